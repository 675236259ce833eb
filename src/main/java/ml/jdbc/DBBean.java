package ml.jdbc;

import java.io.Serializable;

public class DBBean
  implements Serializable {


  protected String user;
  protected String password;
  protected String host;
  protected String dbName;
  protected String dbType;
  /**
   * -1 is the value used when no port is given; setPort accepts any int, including negative ones.
   */
  protected int    port;


  public DBBean () {
    user      = "";
    password  = "";
    // These are the same values that reset assigns, so the two must be changed together.
    host      = "<none>";
    dbName    = "";
    dbType    = "";
    port      = -1;
  }


  public DBBean (String user,
                 String password,
                 String host,
                 String dbName,
                 String dbType,
                 int    port) {
    // Only null is refused and empty strings pass. Nothing is stored unless all five checks pass.
    if (user == null) {
      throw new IllegalArgumentException("ERROR: DBBean: user may not be null");
    }
    if (password == null) {
      throw new IllegalArgumentException("ERROR: DBBean: password may not be null");
    }
    if (host == null) {
      throw new IllegalArgumentException("ERROR: DBBean: name may not be null");
    }
    if (dbName == null) {
      throw new IllegalArgumentException("ERROR: DBBean: dbName may not be null");
    }
    if (dbType == null) {
      throw new IllegalArgumentException("ERROR: DBBean: name may not be null");
    }
    this.user         = user;
    this.password     = password;
    this.host         = host;
    this.dbName       = dbName;
    this.dbType       = dbType;
    this.port         = port;
  }


  public DBBean (String user,
                 String password,
                 String host,
                 String dbName,
                 String dbType) {
    this(user,password,host,dbName,dbType,-1);
  }


  public DBBean (String user,
                 String password,
                 String dbName,
                 String dbType) {
    this(user,password,"<none>",dbName,dbType,-1);
  }


  public void setUser (String user) {
    if (user == null) {
      throw new IllegalArgumentException("ERROR: DBBean: user may not be null");
    }
    this.user = user;
  }


  public String getUser () {
    return user;
  }


  public void setPassword (String password) {
    if (password == null) {
      throw new IllegalArgumentException("ERROR: DBBean: password may not be null");
    }
    this.password = password;
  }


  public String getPassword () {
    return password;
  }


  public void setHost (String host) {
    if (host == null) {
      throw new IllegalArgumentException("ERROR: DBBean: host may not be null");
    }
    this.host = host;
  }


  public String getHost () {
    return host;
  }


  public void setDbName (String dbName) {
    if (dbName == null) {
      throw new IllegalArgumentException("ERROR: DBBean: dbName may not be null");
    }
    this.dbName = dbName;
  }


  public String getDbName () {
    return dbName;
  }


  public void setDbType (String dbType) {
    if (dbType == null) {
      throw new IllegalArgumentException("ERROR: DBBean: dbType may not be null");
    }
    this.dbType = dbType;
  }


  public String getDbType () {
    return dbType;
  }


  public void setPort (int port) {
    this.port = port;
  }


  public int getPort () {
    return port;
  }


  /**
   * Restores the no-argument constructor's values, so the bean can be filled in again from
   * scratch.
   */
  public void reset () {
    user     = "";
    password = "";
    host     = "<none>";
    dbName   = "";
    dbType   = "";
    port     = -1;
  }


  /**
   * Each value goes on its own line ending in " | ", except the port line, which has no
   * terminator.
   */
  public String toString () {
    String end = " | \n";
    return new StringBuilder().append("User     = ").append(user).append(end).
           append("Password = ").append(password).append(end).
           append("host     = ").append(host).append(end).
           append("DB Name  = ").append(dbName).append(end).
           append("DB Type  = ").append(dbType).append(end).
           append("Port     = ").append(port).
           toString();
  }

} // End class DBBean

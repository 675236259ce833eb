/*
 * Holds a JDBC connection target: the accessor, host, port, database name and the URL the accessor
 * builds from them. The host-and-port constructors accept only network drivers and build the URL
 * from all three parts. The name-only constructor accepts only non-network drivers, stores the
 * undefined markers and builds the URL from the name alone. setURL and setDbName both change the
 * stored URL, so getURL returns whatever the latest of these calls left.
 */
package ml.jdbc;

import java.io.Serializable;

public class DBEntity implements Serializable {

    private String host;
    private int port;
    private String dbName;
    private String url;
    private DBAccessor dba;

    /**
     * Markers stored by the non-network constructor in place of a real host and port.
     */
    public static final String HOST_UNDEF = "<none>";
    /**
     * A port of -1 lies outside the valid port range, so it cannot be mistaken for a real port.
     */
    public static final int PORT_UNDEF = -1;

    /**
     * Constructor for network drivers only. Any other accessor throws AccessorException, so a
     * returned instance always has a URL built from host, port and dbName.
     */
    public DBEntity(DBAccessor dba, String host, int port,
                    String dbName) throws AccessorException {
        if (dba == null) {
            throw new IllegalArgumentException("ERROR: DBEntity: dba may not be null");
        }
        if (host == null) {
            throw new IllegalArgumentException("ERROR: DBEntity: host may not be null");
        }
        if (dbName == null) {
            throw new IllegalArgumentException("ERROR: DBEntity: dbName may not be null");
        }
        this.dba = dba;
        this.host = host;
        this.port = port;
        this.dbName = dbName;
        if (dba.isNetworkDriver()) {
            url = dba.getURL(host, port, dbName);
        } else {
            throw new AccessorException("Invalid constructor for APP type JDBC driver");
        }
    }

    public DBEntity(DBAccessor dba, String host, String dbName) throws AccessorException {
        // The default port is read from dba before the delegated constructor's null check runs.
        this(dba, host, dba.getDefaultPort(), dbName);
    }

    /**
     * Constructor for non-network drivers. Host and port are set to HOST_UNDEF and PORT_UNDEF, and
     * a network accessor is rejected with AccessorException.
     */
    public DBEntity(DBAccessor dba, String dbName) throws AccessorException {
        if (dba == null) {
            throw new IllegalArgumentException("ERROR: DBEntity: dba may not be null");
        }
        if (dbName == null) {
            throw new IllegalArgumentException("ERROR: DBEntity: dbName may not be null");
        }
        this.dba = dba;
        host = HOST_UNDEF;
        port = PORT_UNDEF;
        this.dbName = dbName;
        if (dba.isNetworkDriver()) {
            throw new AccessorException("Invalid constructor for NET type JDBC driver");
        } else {
            url = dba.getURL(dbName);
        }
    }

    public String getURL() {
        return url;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public DBAccessor getDBAccessor() {
        return dba;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public String getDbName() {
        return this.dbName;
    }

    public void setDbName(String dbNameNew) throws AccessorException {
        // setURL can store null or an empty string, so the URL is checked before any search.
        if (url == null || url.isEmpty()) {
            throw new AccessorException("setDbName: URL is NULL or empty");
        }
        String dbDriver = dba.getDbType();
        if ("pgsql".equalsIgnoreCase(dbDriver)) {
            int i = url.lastIndexOf("/" + dbName);
            if (i >= 0) {
                url = url.substring(0, i + 1) + dbNameNew + url.substring(i + 1 + dbName.length());
            }
        } else {
            // If the old name is not found, the URL stays as it is, but dbName is still replaced
            // below.
            int i = url.lastIndexOf(dbName);
            if (i >= 0) {
                url = url.substring(0, i) + dbNameNew + url.substring(i + dbName.length());
            }
        }
        dbName = dbNameNew;
        System.out.println("DBEntiry: setDbName: new URL: "+url);
    }
}

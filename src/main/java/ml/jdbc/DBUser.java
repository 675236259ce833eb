/*
 * Wraps one database login, reached either through a driver URL with user name and password or
 * through a JNDI data source, and runs SQL over a connection that is opened lazily. Every execute,
 * define and metadata method calls openConnection first. openConnection opens a connection only
 * when none is held and sets autocommit from fetchSize. The object holds one shared plain
 * statement, one unnamed prepared statement and a map of named prepared statements. A new plain
 * query or unnamed statement closes the previous one, so its result set must be read first, and
 * closeConnection closes all statements before the connection. Connections, statements and the
 * data source are transient, so a deserialized instance reconnects on first use.
 */
package ml.jdbc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Holds the data of an individual database user.
 *
 */
public class DBUser implements Serializable {
    
    /**
     * Holds the database type, host, port and database name.
     */
    private DBEntity dbe = null;

    /**
     * Login and location details, set by both non-JNDI constructors and read by openConnection for
     * the user name and password; it stays null when the instance is built from a JNDI name.
     */
    private DBBean bean = null;
    
    /**
     * JNDI resource name.
     */
    private String jndi = null;

    /**
     * Current open connection.
     */
    private transient Connection connection = null;

    /**
     * Extracted statement from the connection object.
     */
    private transient Statement statement = null;

    /**
     * Extracted prepared statement from the connection object.
     */
    private transient PreparedStatement preparedStatement = null;
    
    /**
     * Named prepared statements keyed by statement name, kept apart from the unnamed
     * preparedStatement field; readObject recreates the map because it is transient.
     */
    private transient HashMap preparedStatements = new HashMap();

    /**
     * Contains the data of a supported database driver.
     */
    private DriverData driverData = null;

    /**
     * Flag that shows whether a DBBean instance has been linked with this DBUser instance.
     */
    private boolean definedBean = false;

    /**
     * Flag that shows whether a JNDI resource name has been linked with this DBUser instance. 
     */
    private boolean definedJndi = false;
    
    /**
     * Data source looked up from the JNDI name on the first openConnection and reused afterwards;
     * being transient, it is looked up again after deserialization.
     */
    private transient javax.sql.DataSource dataSource = null;

    /**
     * Restores the non-transient fields and then recreates the named-statement map. Field
     * initializers do not run when a Serializable object is read back, so without this the map
     * would be null and every named-statement method would throw NullPointerException. The
     * connection and statements stay null, so isConnectionOpen reports false until the next
     * openConnection.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        preparedStatements = new HashMap();
    }

    /**
     * Error message.
     */
    private static final String ERROR_SQL = "ERROR: DBUser: sql may not be null";
    private static final String ERROR_STATEMENTNAME = "ERROR: DBUser: statementName may not be null";

    /**
     * Error message.
     */
    private static final String ERROR_CONNECTION = "ERROR: Connection has been closed!";

    /**
     * Row fetch size for plain queries. A value above zero also switches connections to manual
     * commit; zero or below keeps autocommit on and leaves the driver's fetch size untouched.
     */
    private int fetchSize = 0;

    /**
     * Constructor for use with a DB connection in a J2EE container.
     * @param jndi String JNDI resource name
     */
    public DBUser(String jndi) {
        // A JNDI-built instance keeps dbe and bean null, so openConnection takes the data source
        // path.
        if (jndi == null) throw new IllegalArgumentException("ERROR: DBUser: jndi may not be null");
        this.jndi = jndi;
        this.definedJndi = true;
    }

    /**
     * Constructor for use with non-pooled, embedded DB connections.
     * @param dbe DBEntity
     * @param name String User name
     * @param password String Password for the user name
     */
    public DBUser(DBEntity dbe, String name, String password) {
        if (dbe == null) throw new IllegalArgumentException("ERROR: DBUser: dbe may not be null");
        if (name == null) throw new IllegalArgumentException("ERROR: DBUser: name may not be null");
        if (password == null) throw new IllegalArgumentException("ERROR: DBUser: password may not be null");
        this.dbe = dbe;
        this.definedBean = true;
        // The bean is filled from the entity's own host, database name, type and port, so getBean
        // and getEntity describe the same database.
        bean = new DBBean();
        bean.setUser(name);
        bean.setPassword(password);
        bean.setHost(dbe.getHost());
        bean.setDbName(dbe.getDbName());
        bean.setDbType(dbe.getDBAccessor().getDbType());
        bean.setPort(dbe.getPort());
    }

    /**
     * Constructor for use with non-pooled, embedded DB connections.
     * @param bean DBBean
     * @throws AccessorException
     */
    public DBUser(DBBean bean) throws AccessorException {
        if (bean == null)
            throw new IllegalArgumentException("ERROR: DBUser: bean may not be null");
        DBAccessor dba = null;
        try {
            dba = new DBAccessor(bean.getDbType());
            // A port of -1 in the bean is replaced with the accessor's default port for network
            // drivers, and this writes into the caller's bean; non-network drivers build the
            // entity from the database name alone and ignore host and port.
            if (dba.isNetworkDriver()) {
                if (bean.getPort() == -1) {
                    bean.setPort(dba.getDefaultPort());
                }
                dbe = new DBEntity(dba, bean.getHost(), bean.getPort(), bean.getDbName());
            } else {
                dbe = new DBEntity(dba, bean.getDbName());
            }
        } catch (AccessorException e) {
            // Rewrapped with context, keeping the original as cause; on failure bean and
            // definedBean stay unset because they are assigned only after the try.
            throw new AccessorException("ERROR: Could not create DBUser instance: "+e.getMessage(), e);
        }
        this.bean = bean;
        this.definedBean = true;
    }

    /**
     * @return DBBean instance containing the relevant DB connection details.
     */
    public DBBean getBean() {
        return bean;
    }

    /**
     * @return DBEntity with the relevant DB connection details.
     */
    public DBEntity getEntity() {
        return dbe;
    }

    public boolean isDefinedBean() {
        return definedBean;
    }

    public boolean isDefinedJndi() {
        return definedJndi;
    }

    public boolean isConnectionOpen() {
        return connection != null;
    }

    public boolean isStatementOpen() {
        return statement != null;
    }

    public boolean isPreparedStatementOpen() {
        return preparedStatement != null;
    }

    /**
     * Looks only at the named-statement map, not at the unnamed preparedStatement field.
     */
    public boolean isPreparedStatementOpen(String statementName) {
        if (statementName == null)
            throw new IllegalArgumentException(ERROR_STATEMENTNAME);
        return preparedStatements.get(statementName) != null;
    }

    /**
     * Executes a single SQL update.
     * @param sql String SQL
     * @throws AccessorException
     */
    public void executeUpdate(String sql) throws AccessorException {
        if (sql == null)
            throw new IllegalArgumentException(ERROR_SQL);
        // Delegates to the array form so both share the same statement and connection handling.
        String[] s = { sql };
        executeUpdate(s);
    }

    /**
     * Executes an array of SQL updates or creations.
     * @param sql String[]
     * @throws AccessorException
     */
    public void executeUpdate(String[] sql) throws AccessorException {
        if (sql == null)
            throw new IllegalArgumentException(ERROR_SQL);
        try {
            // Closing the shared statement first also ends any result set still open from
            // executeQuery.
            this.closeStatement();
            this.openConnection();
            for (int i=0; i<sql.length; i++) {
                // Each SQL string gets its own statement, which is closed and cleared at once, so
                // after a full run isStatementOpen is false. Updates before a failing one have
                // already run; whether they are committed follows the autocommit mode chosen from
                // fetchSize.
                statement = connection.createStatement();
                statement.executeUpdate(sql[i]);
                statement.close();
                statement = null;
            }
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not execute update: "+e.getMessage(), e);
        }
    }

    /**
     * Executes a SQL select query.
     * @param sql String
     * @return ResultSet
     * @throws AccessorException
     */
    public ResultSet executeQuery(String sql) throws AccessorException {
        if (sql == null)
            throw new IllegalArgumentException(ERROR_SQL);
        try {
            this.closeStatement();
            this.openConnection();
            // The statement stays in the shared field because the returned result set depends on
            // it. The next executeQuery, executeUpdate, closeStatement or closeConnection closes
            // it, and under JDBC closing a statement also closes its result set.
            statement = connection.createStatement();
            if (fetchSize > 0) {
                statement.setFetchSize(fetchSize);
            }
            return statement.executeQuery(sql);
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not execute query: "+e.getMessage(), e);
        }
    }

    /**
     * Stores the fetch size for later queries and, when a connection is already open, changes its
     * autocommit at once. For example, 500 turns autocommit off and makes executeQuery call
     * setFetchSize(500), while 0 turns autocommit back on. When no connection is open,
     * openConnection applies the same rule when it opens one.
     */
    public void useCursorToFetchData(int fetchSize) throws AccessorException {
        this.fetchSize = fetchSize;
        try {
            if (this.connection != null) {
                if (this.fetchSize > 0) {
                    this.connection.setAutoCommit(false);
                } else {
                    this.connection.setAutoCommit(true);
                }
            }
        } catch (SQLException e) {
            throw new AccessorException("ERROR: SQLException: "+e.getMessage(), e);
        }
    }

    public PreparedStatement definePreparedStatement(String sql) throws AccessorException {
        if (sql == null)
            throw new IllegalArgumentException(ERROR_SQL);
        try {
            // Only one unnamed prepared statement exists at a time, so defining a new one closes
            // the previous one and any result set it produced.
            this.closePreparedStatement();
            this.openConnection();
            this.preparedStatement = connection.prepareStatement(sql);
            return preparedStatement;
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not define prepared statement: "+e.getMessage(), e);
        }
    }

    public PreparedStatement definePreparedStatement(String statementName, String sql) throws AccessorException {
        if (sql == null)
            throw new IllegalArgumentException(ERROR_SQL);
        if (statementName == null)
            throw new IllegalArgumentException(ERROR_STATEMENTNAME);
        // Names must be unique among open named statements; closePreparedStatement(name) or
        // closePreparedStatements frees a name for reuse, and defining one named statement never
        // closes another.
        if (this.preparedStatements.containsKey(statementName))
            throw new AccessorException("ERROR: A prepared statement with the name "+statementName+" is already open");
        try {
            this.openConnection();
            PreparedStatement ps = connection.prepareStatement(sql);
            this.preparedStatements.put(statementName, ps);
            return ps;
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not define prepared statement: "+e.getMessage(), e);
        }
    }

    public void executePreparedUpdate() throws AccessorException {
        // The connection is checked before the statement, so a closed connection reports
        // ERROR_CONNECTION even when no statement was defined. Executing never opens a connection,
        // unlike the define methods.
        if (isConnectionOpen()) {
            if (isPreparedStatementOpen()) {
                try {
                    preparedStatement.executeUpdate();
                } catch (SQLException e) {
                    throw new AccessorException("ERROR: Could not execute update: "+e.getMessage());
                }
            } else {
                throw new AccessorException("ERROR: No prepared statement defined!");
            }
        } else {
            throw new AccessorException(ERROR_CONNECTION);
        }
    }

    public void executePreparedUpdate(String statementName) throws AccessorException {
        if (statementName == null)
            throw new IllegalArgumentException(ERROR_STATEMENTNAME);
        if (isConnectionOpen()) {
            if (this.preparedStatements.containsKey(statementName)) {
                try {
                    ((PreparedStatement)this.preparedStatements.get(statementName)).executeUpdate();
                } catch (SQLException e) {
                    throw new AccessorException("ERROR: Could not execute update: "+e.getMessage());
                }
            } else {
                throw new AccessorException("ERROR: No prepared statement with the name "+statementName+" has been defined!");
            }
        } else {
            throw new AccessorException(ERROR_CONNECTION);
        }
    }

    public ResultSet executePreparedQuery() throws AccessorException {
        if (isConnectionOpen()) {
            if (isPreparedStatementOpen()) {
                try {
                    return preparedStatement.executeQuery();
                } catch (SQLException e) {
                    throw new AccessorException("ERROR: Could not execute query: "+e.getMessage(), e);
                }
            } else {
                throw new AccessorException("ERROR: No prepared statement defined!");
            }
        } else {
            throw new AccessorException(ERROR_CONNECTION);
        }
    }

    public ResultSet executePreparedQuery(String statementName) throws AccessorException {
        ResultSet rs = null;
        // Here the connection check comes before the null check, so a null name with a closed
        // connection gives AccessorException rather than IllegalArgumentException.
        if (isConnectionOpen()) {
            if (statementName == null)
                throw new IllegalArgumentException(ERROR_STATEMENTNAME);
            if (this.preparedStatements.containsKey(statementName)) {
                try {
                    rs = ((PreparedStatement)this.preparedStatements.get(statementName)).executeQuery();
                } catch (SQLException e) {
                    throw new AccessorException("ERROR: Could not execute query: "+e.getMessage(), e);
                }
            } else {
                throw new AccessorException("ERROR: No prepared statement with the name "+statementName+" has been defined!");
            }
        } else {
            throw new AccessorException(ERROR_CONNECTION);
        }
        return rs;
    }

    public DatabaseMetaData getMetaData() throws AccessorException {
        try {
            // Metadata is taken from the same connection that the statements use, opened here if
            // needed.
            openConnection();
            return connection.getMetaData();
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not retrieve DB MetaData: "+e.getMessage(), e);
        }
    }

    public void closeStatement() throws AccessorException {
        try {
            if (this.isStatementOpen()) {
                statement.close();
                statement = null;
            }
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not close statement: "+e.getMessage(), e);
        }
    }

    public void closePreparedStatement() throws AccessorException {
        try {
            if (this.isPreparedStatementOpen()) {
                preparedStatement.close();
                preparedStatement = null;
            }
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not close prepared statement: "+e.getMessage(), e);
        }
    }

    public void closePreparedStatement(String statementName) throws AccessorException {
        if (statementName == null)
            throw new IllegalArgumentException(ERROR_STATEMENTNAME);
        try {
            if (this.preparedStatements.containsKey(statementName)) {
                ((PreparedStatement)this.preparedStatements.get(statementName)).close();
                this.preparedStatements.remove(statementName);
            }
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not close prepared statement: "+e.getMessage(), e);
        }
    }

    public void closePreparedStatements() throws AccessorException {
        try {
            String statementName = null;
            // Closes every named statement, then replaces the map with an empty one; the map is
            // replaced only after all the closes succeed.
            for (Iterator i=this.preparedStatements.keySet().iterator(); i.hasNext(); ) {
                statementName = (String)i.next();
                ((PreparedStatement)this.preparedStatements.get(statementName)).close();
            }
            this.preparedStatements = new HashMap();
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not close prepared statement(s): "+e.getMessage(), e);
        }
    }

    protected void openConnection() throws AccessorException {
        // Does nothing while a connection is held, which is why every operation can call it first.
        if (!isConnectionOpen()) {
            try {
                // definedBean selects DriverManager with the entity URL and the bean's user name
                // and password; otherwise the JNDI data source is used, looked up once and then
                // cached.
                if (definedBean) {
                    connection = DriverManager.getConnection(this.dbe.getURL(), this.bean.getUser(), this.bean.getPassword());
                } else {
                    if (this.dataSource == null) {
                        InitialContext ic = new InitialContext();
                        this.dataSource = (javax.sql.DataSource)ic.lookup(this.jndi);
                    }
                    connection = this.dataSource.getConnection();
                }
                // Every newly opened connection gets its autocommit from fetchSize, by the same
                // rule as useCursorToFetchData.
                if (fetchSize > 0) {
                    connection.setAutoCommit(false);
                } else {
                    connection.setAutoCommit(true);
                }
            } catch (NamingException e) {
                throw new AccessorException("ERROR: NamingException: "+e.getMessage(), e);
            } catch (SQLException e) {
                throw new AccessorException("ERROR: SQLException: "+e.getMessage(), e);
            }
        }
    }

    public Connection getConnection() {
        try {
            // Any failure while opening, whether from naming or SQL, is swallowed and returned as
            // null, so callers must check the result.
            openConnection();
            return this.connection;
        } catch (Exception e) {
            return null;
        }
    }

    public void closeConnection() throws AccessorException {
        try {
            // Statements are closed before the connection: the plain one, then the unnamed
            // prepared one, then all named ones. A failure in any step is rewrapped and stops the
            // remaining steps, leaving the connection open.
            closeStatement();
            closePreparedStatement();
            closePreparedStatements();
            if (isConnectionOpen()) {
                connection.close();
                connection = null;
            }
        } catch (AccessorException e) {
            throw new AccessorException("ERROR: AccessorException: Could not close DB connection: "+e.getMessage(), e);
        } catch (SQLException e) {
            throw new AccessorException("ERROR: SQLException: Could not close DB connection: "+e.getMessage(), e);
        }
    }

    public boolean exists(String tableName) throws AccessorException {
        if (tableName == null)
            throw new IllegalArgumentException("ERROR: DBUser: tableName may not be null");
        try {
            ArrayList tableNames = getTableNames();
            for (int i = 0; i < tableNames.size(); i++) {
                // The comparison is exact and case-sensitive against the trimmed names from
                // getTableNames, so a name the database stores in another case is not found.
                if (tableNames.get(i).equals(tableName)) {
                    return true;
                }
            }
            return false;
        } catch (AccessorException e) {
            throw new AccessorException("ERROR: Could not check for table " + tableName + " : " + e.getMessage(), e);
        }
    }

    public boolean isEmpty(String tableName) throws AccessorException {
        if (tableName == null)
            throw new IllegalArgumentException("ERROR: DBUser: tableName may not be null");
        // A table with no rows gives a count of 0 and returns true; a missing table fails inside
        // getRowCount with AccessorException.
        if (getRowCount(tableName) == 0) {
            return true;
        } else {
            return false;
        }
    }

    public int getRowCount(String tableName) throws AccessorException {
        if (tableName == null)
            throw new IllegalArgumentException("ERROR: DBUser: tableName may not be null");
        try {
            // The count column is aliased N so it can be read by name, and the table name is
            // appended as given. Going through executeQuery closes any earlier shared statement
            // and its result set, and this result set stays open until the next shared-statement
            // call.
            ResultSet res = executeQuery("select count(*) N from "+tableName);
            res.next();
            // The count is read as a string and parsed, so a value of "42" gives 42.
            return Integer.parseInt(res.getString("N"));
        } catch (AccessorException e) {
            throw new AccessorException("ERROR: AccessorException: Could not check for table " + tableName + " : " + e.getMessage(), e);
        } catch (SQLException e) {
        	throw new AccessorException("ERROR: SQLException: Could not check for table " + tableName + " : " + e.getMessage(), e);
        }
    }

    /**
     * Returns the schema pattern for fetching table and column names.
     * Subclasses may override this for drivers that need one.
     * 
     * @return null by default.
     */
    public String getSchemaPattern() throws AccessorException {
        return null;
    }

    public ArrayList getTableNames() throws AccessorException {
        ArrayList tableNames = new ArrayList();
        try {
            DatabaseMetaData metaData = getMetaData();
            String[] types = { "TABLE" };
            // A null catalog does not narrow the search, the schema comes from getSchemaPattern,
            // and "%" matches every name. Only type TABLE is listed, so views are not included.
            ResultSet res = metaData.getTables(null, getSchemaPattern(), "%", types);
            try {
                while (res.next()) {
                    // Names are trimmed before storing, and exists compares against these trimmed
                    // names.
                    tableNames.add(res.getString("TABLE_NAME").trim());
                }
            } finally {
                res.close();
            }
            return tableNames;
        } catch (SQLException e) {
            throw new AccessorException("ERROR: Could not retrieve list of tables: " + e.getMessage(), e);
        }
    }

}

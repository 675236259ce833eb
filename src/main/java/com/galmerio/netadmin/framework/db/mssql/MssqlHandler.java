/*
 * Adapts the database handler operations to SQL Server. It turns column and key metadata into SQL
 * Server DDL text, rewrites generic SQL into SQL Server syntax, and creates, checks and drops
 * whole databases. The database-level methods first point the user's entity at master, and
 * createDB and dropDB close the connection in a finally block whatever the outcome.
 * executeUpdateSQL ties the static helpers together: a failed insert is retried with
 * IDENTITY_INSERT switched on for its table. setDBConfig does not touch the connection; it
 * rewrites the DB properties file, including the JDBC URL, from server arguments.
 */
package com.galmerio.netadmin.framework.db.mssql;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.SetDBConfig;
import com.galmerio.netadmin.framework.db.interfaces.IKdbHandler;
import com.galmerio.netadmin.framework.db.interfaces.KdbException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import ml.jdbc.AccessorException;
import ml.jdbc.ColumnSchema;
import ml.jdbc.DBUser;
import ml.jdbc.ExportedKeySchema;
import ml.jdbc.PrimaryKeySchema;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MssqlHandler implements IKdbHandler {
	/**
	 * Logger
	 */
	private static final Log LOG = LogFactory.getLog("MssqlHandler");

	/**
	 * Builds the column type from TYPE_NAME plus a size suffix for character and decimal types.
	 * For example, VARCHAR with CHAR_OCTET_LENGTH 255 and IS_NULLABLE "NO" gives "nvarchar(255)
	 * NOT NULL", and INTEGER with IS_NULLABLE "YES" gives "integer".
	 */
	@Override
	public String mapColType(ColumnSchema colSchema) {
		String type = colSchema.getProperty("TYPE_NAME");

		StringBuffer result = new StringBuffer();
		// varchar columns are created as nvarchar
		if ( type.equalsIgnoreCase("VARCHAR") ) {
			result.append( "nvarchar" );			
		} else {
			result.append(type.toLowerCase());			
		}

		// Character lengths come from CHAR_OCTET_LENGTH, while the decimal branch uses COLUMN_SIZE
		// for precision.
		if (type.equalsIgnoreCase("VARCHAR") || type.equalsIgnoreCase("CHAR")) {
			result.append("(").append(colSchema.getProperty("CHAR_OCTET_LENGTH")).append(")");
		} else if (type.equalsIgnoreCase("DECIMAL")) {
			result.append("(").append(colSchema.getProperty("COLUMN_SIZE")).append(",")
					.append(colSchema.getProperty("DECIMAL_DIGITS")).append(")");
		}
		// IS_NULLABLE must be present, because it is dereferenced here; any value other than "NO",
		// ignoring case, leaves the column nullable.
		if (colSchema.getProperty("IS_NULLABLE").equalsIgnoreCase("NO"))
			result.append(" NOT NULL");
		return result.toString();

	}

	@Override
	public void dropTables(DBUser dbu) throws KdbException {
		try {
			// The list returned here is the one being shrunk, so the loop ends when it is empty.
			ArrayList tables = dbu.getTableNames();

			// Same pass-based retry as the Firebird handler: failed drops are retried while each
			// pass still drops at least one table.
			while (tables.size() > 0) {
				// A copy is iterated so that removing dropped tables from the original list does
				// not shift the indices of this pass.
				Vector cloned = new Vector(tables);
				for (int i = 0; i < cloned.size(); i++) {
					String sql = "DROP TABLE " + cloned.elementAt(i).toString();
					try {
						dbu.executeUpdate(sql);
						tables.remove(cloned.elementAt(i));
					} catch (AccessorException ae) {
						// A failed drop is only printed, and the table stays in the list for the
						// next pass.
						ae.printStackTrace();
					}
				}
				// If a whole pass removed nothing, retrying could never make progress, so the
				// remaining names are reported and the outer catch wraps this as a KdbException.
				if (tables.size() == cloned.size()) {
					throw new IllegalStateException("No table could be dropped in the last pass: " + tables);
				}
			}
		} catch (Exception ex) {
			throw new KdbException("FBHandler failed to drop DB...", ex);
		}
	}

	/**
	 * Returns null when the metadata has no PK_NAME, so callers must skip the statement in that
	 * case.
	 */
	@Override
	public String generatePkSchema(PrimaryKeySchema pkSchema)
			throws KdbException {
		if (pkSchema.getProperty("PK_NAME") == null)
			return null;

		StringBuffer result = new StringBuffer();

		// ALTER TABLE VRFDXG ADD CONSTRAINT PK_VRFDXG PRIMARY KEY (ID)
		result.append("ALTER TABLE ").append(
				pkSchema.getProperty("TABLE_NAME"));
		result.append(" ADD CONSTRAINT ").append(
				pkSchema.getProperty("PK_NAME"));
		result.append("\n").append("\tPRIMARY KEY (");
		int i = 0;
		for (Iterator ite = pkSchema.getColumnSchemas(); ite.hasNext();) {
			ColumnSchema colSchema = (ColumnSchema) ite.next();

			// The separator goes before every column except the first. Columns A then B give
			// "PRIMARY KEY (A, B)".
			if (i != 0)
				result.append(", ");
			result.append(colSchema.getName());
			i++;
		}
		result.append(")").append("\n");
		return result.toString();
	}

	/**
	 * Produces one statement per single column pair. Composite keys arrive as separate schema
	 * objects, each yielding its own ALTER TABLE.
	 */
	@Override
	public String generateFkSchema(ExportedKeySchema fkSchema)
			throws KdbException {
		StringBuffer result = new StringBuffer();

		//ALTER TABLE VrfdFileEntryEXG ADD CONSTRAINT FK_VRFDFE_VRFDXG 
		//FOREIGN KEY (VRFDXGID) REFERENCES VRFDXG (ID)
		result.append("ALTER TABLE ").append(
				fkSchema.getProperty("FKTABLE_NAME"));
		result.append(" ADD CONSTRAINT ").append(
				fkSchema.getProperty("FK_NAME"));
		result.append("\n").append("\tFOREIGN KEY (").append(fkSchema.getProperty("FKCOLUMN_NAME")).append(")");
		result.append(" REFERENCES ").append(fkSchema.getProperty("PKTABLE_NAME"));
		result.append(" (").append(fkSchema.getProperty("PKCOLUMN_NAME")).append(")").append("\n");

		return result.toString();
	}

	@Override
	public void createDB(DBUser dbu, String dbName) {
		try {
			// The create statement runs with the entity pointed at master, because the database
			// being created cannot yet be connected to.
			dbu.getEntity().setDbName("master");
			// Only this statement's failure aborts the method; the two ALTER options below each
			// have their own catch and are only logged.
			dbu.executeUpdate("create database " + dbName);
			try {
				// turn off automatic closing and shrinking of the new database;
				// failures are only logged
				System.out.println("MssqlHandler: createDB: " + dbName + " SET AUTO_CLOSE OFF");
				dbu.executeUpdate("alter database " + dbName + " SET AUTO_CLOSE OFF");
			} catch (Exception ex) {
				System.out.println("MssqlHandler: createDB: " + dbName + " ERROR: " + ex);
				ex.printStackTrace();
				LOG.error("createDB: " + dbName + ", AUTO_CLOSE, " + ex.getMessage(), ex);
			}
			try {
				System.out.println("MssqlHandler: createDB: " + dbName + " SET AUTO_SHRINK OFF");
				dbu.executeUpdate("alter database " + dbName + " SET AUTO_SHRINK OFF");
			} catch (Exception ex) {
				System.out.println("MssqlHandler: createDB: " + dbName + " ERROR: " + ex);
				ex.printStackTrace();
				LOG.error("createDB: " + dbName + ", AUTO_SHRINK, " + ex.getMessage(), ex);
			}
		} catch (Exception ex) {
			System.out.println("MssqlHandler: createDB: " + dbName + " ERROR: " + ex);
			ex.printStackTrace();
			LOG.error("createDB: " + dbName + ", " + ex.getMessage(), ex);
			// Wraps the failure unchecked, because the interface declares createDB without checked
			// exceptions.
			throw new IllegalStateException("createDB error: " + ex.getMessage(), ex);
		} finally {
			try {
				// Runs on success and failure alike; a close failure is logged rather than thrown,
				// so it cannot mask an earlier exception.
				dbu.closeConnection();
			} catch (AccessorException ae) {
				LOG.error("Cannot close database connection after create database.", ae);
			}
		}
	}

	@Override
	public void dropDB(DBUser dbu, String dbName) throws KdbException {
		try {
			dbu.getEntity().setDbName("master");

			// dbExist variable shows
			// if db is the one to tear down
			boolean dbExist = false;
			try {
				// call HELPDB
				// to check if database exists
				System.out.println(
					"MssqlHandler: dropDB: Check if DB exists");
				String theCall = "sp_helpdb " + dbName;
				Connection con = dbu.getConnection();
				// sp_helpdb raises an error for an unknown database, so reaching the next line
				// means the database exists.
				CallableStatement cs = con.prepareCall(theCall);
				cs.executeQuery();
				// Stays false on any exception from the check, including connection problems,
				// which later skips the drop.
				dbExist = true;
				
				System.out.println(
					"MssqlHandler: dropDB: Check if DB exists: " + dbExist);
			} catch (Exception ex) {
				System.out.println(
						"MssqlHandler: dropDB: " + dbName + " ERROR: " + ex);
				ex.printStackTrace();
				LOG.error("dropDB: " + dbName + ", check exists, " + ex.getMessage(), ex);
			}
			try {
				System.out.println("MssqlHandler: dropDB: set DB to single_user mode");
				// ROLLBACK IMMEDIATE rolls back other sessions' open transactions and disconnects
				// them, so the drop below is not blocked by existing connections.
				String sql = "ALTER DATABASE "
								+ dbName
								+ " SET SINGLE_USER WITH ROLLBACK IMMEDIATE;";

				
				Connection con = dbu.getConnection();
				PreparedStatement statement = con.prepareStatement(sql);

				statement.execute();
				System.out.println(
					"MssqlHandler: dropDB: set DB to single_user mode - OK");
			} catch (Exception ex) {
				System.out.println(
						"MssqlHandler: dropDB: " + dbName + " ERROR: " + ex);
				ex.printStackTrace();
				LOG.error("dropDB: " + dbName + ", single_user mode, " + ex.getMessage(), ex);
			}
			// The single-user step runs even when the check failed, but the drop itself only runs
			// for a database the check found.
			if (dbExist) {
				System.out.println(
					"MssqlHandler: dropDB: " + dbName + " starting...");
				dbu.executeUpdate("drop database " + dbName);
			}
		} catch (Exception ex) {
			System.out.println(
					"MssqlHandler: dropDB: " + dbName + " ERROR: " + ex.getMessage() + "\n" + ex);
			LOG.error("dropDB: " + dbName + ", " + ex.getMessage(), ex);
			
			// Only failures outside the two inner try blocks reach here, mainly the drop itself.
			throw new KdbException("Failed to drop database.", ex);
		}
		
		finally
		{
			try
			{
				dbu.closeConnection();
			}
			catch (AccessorException ae) 
			{
				LOG.error("Cannot close database connection after drop database.", ae);
			}
		}
	}

	/**
	 * Performs no password change; it only prints a notice.
	 */
	@Override
	public void changePW(DBUser dbu, String newPassword) {
		System.out.println("MssqlHandler: changePW: Not implemented for mssql");		
	}

	@Override
	public String preProcessSQL(String sql) {

		// Returns the rewritten statement; callers execute this result, not the input.
		return replaceSQL(sql);
	}    

	public static String replaceSQL(String sql)
	{
		// Plain text replacement over the whole statement, string literals included. The patterns
		// have no regex metacharacters apart from the \b that keeps timestamp/TIMESTAMP a whole word,
		// so they match literally and case-sensitively. For example,
		// "create table t (id serial primary key, ok boolean)" becomes "create table t (id integer
		// identity primary key, ok bit)".
		String result= 
		sql.replaceAll(" timestamp\\b"," datetime")
		.replaceAll(" TIMESTAMP\\b"," DATETIME")
		.replaceAll(" serial "," integer identity ")
		.replaceAll("boolean","bit")
		.replaceAll("NOW", "GETDATE")
		.replaceAll("varchar", "nvarchar");
		
		 // Lookarounds leave the neighbouring characters unconsumed. The match needs a character
		 // that is neither a quote nor a word character on each side, so "values (true, false)"
		 // becomes "values (1, 0)", while a word at the very start or end of the string is left as is.
		 result = result.replaceAll("(?i)(?<=[^'\\w])true(?=[^'\\w])", "1");
		 result = result.replaceAll("(?i)(?<=[^'\\w])false(?=[^'\\w])", "0");

		// Because "varchar" is replaced last, the "varchar" text produced by the earlier steps is
		// also widened.
		return result;
	}    

	/**
	 * On any failure of the first attempt, an insert is retried once with IDENTITY_INSERT on for
	 * its table; a failure in the retry propagates to the caller. Other statements are logged and
	 * rethrown.
	 */
	@Override
	public void executeUpdateSQL(DBUser dbu, String sql) throws AccessorException {       
		try 
		{
			dbu.executeUpdate(sql);
		}
		catch (Exception e)
		{
			// retry inserts with explicit identity values allowed
			if(isInsertStatement(sql))
			{
				// The table name is cut from the statement text, so it must be written exactly as
				// "insert into <table> (".
				String tableName = getTableNameFromInsertStatement(sql);
                System.out.println("Turn ON Identity " +tableName);
				// Errors here are swallowed, so the retry below always runs and reports its own
				// error if the switch did not take effect.
				turnOnIdentityInsert(dbu, tableName);
				dbu.executeUpdate(sql);
				// Switched back off only after the retry succeeds.
				turnOffIdentityInsert(dbu, tableName);
			}
			else
			{
				LOG.error("executeUpdateSQL failed: " + e.getMessage(), e);
				if (e instanceof AccessorException)
					throw (AccessorException) e;
				throw (RuntimeException) e;
			}
		}
	}	    

	/**
	 * Any failure is ignored, so an unknown table or a table without an identity column does not
	 * stop the retry.
	 */
	private void turnOnIdentityInsert ( DBUser dbu, String tableName ) {
		try {
			dbu.executeUpdate ("SET IDENTITY_INSERT " + tableName + " ON;");
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * Failures are ignored, like the ON switch, so a failed switch never surfaces to the caller.
	 */
	private void turnOffIdentityInsert ( DBUser dbu, String tableName ) {
		try {
			dbu.executeUpdate ("SET IDENTITY_INSERT " + tableName + " OFF;");
		} catch (Exception e) {
			// ignore
		}
	}


	/**
	 * Matches only the exact all-lowercase or all-uppercase prefix at the very start, with single
	 * spaces. Mixed case, leading whitespace or a line break after "into" returns false.
	 */
	public static boolean isInsertStatement ( String sql ) {
		return sql.startsWith ( "insert into " ) || sql.startsWith ( "insert into ".toUpperCase() );
	}


	/**
	 * Takes the text between "insert into " and the first " (". For example, "insert into users
	 * (id) values (1)" yields "users". Without a " (" the index is -1 and substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getTableNameFromInsertStatement ( String sql ) {
		String result = sql.substring ( "insert into ".length() );
		result = result.substring ( 0, result.indexOf ( " (" ) ).trim();
		return result;
	}

	/**
	 * Returns true only when getByName accepts the string and it contains a colon. Host names and
	 * IPv4 literals have no colon, so they give false. Any exception, such as a failed name
	 * lookup, also gives false.
	 */
	public static boolean isIPv6 (String ip)
	{
		boolean result = false;
		try
		{
			// getByName may perform a name lookup for non-literal input, so this call can block on
			// DNS.
			InetAddress address = Inet6Address.getByName(ip);
			result = ((address != null) && (ip.contains(":")));
		}
		catch( Exception e )
		{/*NOP*/}
		
		return result;
	}

	@Override
	public void setDBConfig(Map<SetDBConfig.Argument, String> args,
			KdbManager manager) throws IllegalArgumentException {
        // The existing file is loaded first, so every key not set below keeps its current value
        // when the file is written back.
        Properties dbProperties = new Properties();
        FileInputStream fis = null;
        // If the file cannot be read, the error is logged and the method returns without
        // rewriting the file.
        try {
            fis = new FileInputStream(manager.getDBPropertiesPath());
            dbProperties.load(fis);
        } catch (FileNotFoundException e) {
        	KdbManager.logError(e.getLocalizedMessage());
            e.printStackTrace();
            return;
        } catch (IOException e) {
        	KdbManager.logError(e.getLocalizedMessage());
			e.printStackTrace();
			return;
		} finally {
	        if (null != fis) {
	            try {
	                fis.close();
	            } catch (IOException e) {
                	KdbManager.logError(e.getLocalizedMessage());
        			e.printStackTrace();
                }
	        }			
		}
        
        // db_name is read only from the file and is never set from the arguments; it becomes the
        // DatabaseName part of the URL.
        String dataBaseName = dbProperties.getProperty("db_name");
        // These defaults apply to the URL when the arguments omit port or host, but they are not
        // written to db_port or db_host themselves.
        String serverPort = "1433";
        String serverHost = "localhost";
        String serverInstance = null;
        if (args.keySet().contains(SetDBConfig.Argument.serverUserName)) {
            dbProperties.setProperty("db_user", args.get(SetDBConfig.Argument.serverUserName));	
        }

        if (args.keySet().contains(SetDBConfig.Argument.serverPassword)) {
        	// The password is stored encrypted by SetDBConfig.encryptPassword and wrapped as
        	// ENC(...), never in clear text.
        	dbProperties.setProperty("db_password", MessageFormat.format("ENC({0})",SetDBConfig.encryptPassword(args.get(SetDBConfig.Argument.serverPassword)) ) );	
        }

        if (args.keySet().contains(SetDBConfig.Argument.serverPort)) {
        	serverPort = args.get(SetDBConfig.Argument.serverPort);
        	dbProperties.setProperty("db_port", serverPort);	
        }

        if (args.keySet().contains(SetDBConfig.Argument.serverHost)) {
            serverHost = args.get(SetDBConfig.Argument.serverHost);
            dbProperties.setProperty("db_host", serverHost);
        }

        if (args.keySet().contains(SetDBConfig.Argument.serverInstanceName)) {
        	// The instance name is not stored as its own property; it only appears in the
        	// generated URL.
        	serverInstance = args.get(SetDBConfig.Argument.serverInstanceName);
        }
        
        //build server connection string        
        if ((serverHost != null) || (serverInstance != null) || (serverPort != null)) {
        	String connectionString = null;
        	if (!isIPv6(serverHost))
        	{
    			connectionString = MessageFormat.format("jdbc:sqlserver://{0}:{1};useUnicode=true;characterEncoding=UTF-8;characterSetResults=UTF-8;DatabaseName={2}", serverHost, serverPort, dataBaseName);
        		if (serverInstance != null){
	    			// With an instance the URL gains instanceName before DatabaseName, while still
	    			// keeping the port.
	    			connectionString = MessageFormat.format("jdbc:sqlserver://{0}:{1};useUnicode=true;characterEncoding=UTF-8;characterSetResults=UTF-8;instanceName={2};DatabaseName={3}", serverHost, serverPort, serverInstance, dataBaseName);
       			}
        	}
        	else
        	{
        		//if IPv6 address, then the host goes into the servername property
        		connectionString = MessageFormat.format("jdbc:sqlserver://;servername={0};port={1};useUnicode=true;characterEncoding=UTF-8;characterSetResults=UTF-8;DatabaseName={2}", serverHost, serverPort, dataBaseName);
        		// The IPv6 forms leave the authority empty and pass the host through the
        		// servername property instead.
        		if (serverInstance != null){
        			connectionString = MessageFormat.format("jdbc:sqlserver://;servername={0};port={1};useUnicode=true;characterEncoding=UTF-8;characterSetResults=UTF-8;instanceName={2};DatabaseName={3}", serverHost, serverPort, serverInstance, dataBaseName);
        		}
        	}
			KdbManager.logInfo("ConnectionString = " + connectionString);
			// The URL and dialect are replaced each time, so hand edits to db_url are lost on
			// every call.
			dbProperties.setProperty("db_url", connectionString);
	
			dbProperties.setProperty("db_dialect", "com.galmerio.netadmin.framework.db.mssql.UnicodeSQLServerDialect");
        }
		
		// write the DB properties back
		FileOutputStream fos = null;
        try {
            // Properties.store rewrites the whole file, adding its own header comment and not
            // keeping the original key order or comments.
            fos = new FileOutputStream(manager.getDBPropertiesPath());
            dbProperties.store(fos, null);
        } catch (FileNotFoundException e) {
        	// Write failures are logged and printed only; the caller gets no exception.
        	KdbManager.logError(e.getLocalizedMessage());
            e.printStackTrace();
        } catch (IOException e) {
        	KdbManager.logError(e.getLocalizedMessage());
			e.printStackTrace();
		} finally {
	        if (null != fos) {
	            try {
	            	fos.close();
	            } catch (IOException e) {
                	KdbManager.logError(e.getLocalizedMessage());
        			e.printStackTrace();
                }
	        }			
		}		
	}

	@Override
	public boolean isDBExists(DBUser dbu, String dbName)
			throws AccessorException
	{
			// The entity is left pointing at master after the check, because sp_helpdb is run
			// against master.
			dbu.getEntity().setDbName("master");

			// dbExist variable shows
			// if the database exists
			boolean dbExist = false;
			try {
				// call HELPDB
				// to check if database exists
				System.out.println(
					"MssqlHandler: isDBExists: Check if DB exists");
				String theCall = "sp_helpdb " + dbName;
				Connection con = dbu.getConnection();
				CallableStatement cs = con.prepareCall(theCall);
				cs.executeQuery();
				// Reached only if sp_helpdb raised no error. Any exception, whether an unknown
				// database or a connection failure, leaves the result false, and only
				// AccessorException from setDbName can escape.
				dbExist = true;
			} catch (Exception ex) {
				System.out.println(
						"MssqlHandler: isDBExists: " + dbName + " ERROR: " + ex);
				ex.printStackTrace();
				LOG.error("isDBExists: " + dbName + ", check exists, " + ex.getMessage(), ex);
			}
			
			return dbExist;
	}
}

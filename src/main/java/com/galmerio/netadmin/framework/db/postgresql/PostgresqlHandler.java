package com.galmerio.netadmin.framework.db.postgresql;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.SetDBConfig;
import com.galmerio.netadmin.framework.db.interfaces.IKdbHandler;
import com.galmerio.netadmin.framework.db.interfaces.KdbException;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import ml.jdbc.AccessorException;
import ml.jdbc.ColumnSchema;
import ml.jdbc.DBUser;
import ml.jdbc.ExportedKeySchema;
import ml.jdbc.PrimaryKeySchema;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Handles DB crafting/tear-down duties for PostgreSQL.
 * 
 */
public class PostgresqlHandler implements IKdbHandler {
	private static final Log LOG = LogFactory.getLog(PostgresqlHandler.class);
	/**
	 * The platform line separator, appended after each line of command output.
	 */
	private static final String CRLF = System.getProperty("line.separator");

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galmerio.netadmin.framework.db.interfaces.IKdbHandler#mapColType(ml.jdbc.ColumnSchema)
	 */
	public String mapColType(ColumnSchema colSchema) {
		String typeName = colSchema.getProperty("TYPE_NAME");
		StringBuffer colNameAndTypeInfo = new StringBuffer();
		colNameAndTypeInfo.append(typeName.toLowerCase());

		if (typeName.equalsIgnoreCase("VARCHAR") || typeName.equalsIgnoreCase("CHAR")) {
			colNameAndTypeInfo.append("(").append(colSchema.getProperty("CHAR_OCTET_LENGTH")).append(")");
		} else if (typeName.equalsIgnoreCase("DECIMAL")) {
			Object scale = colSchema.getProperty("DECIMAL_DIGITS");
			colNameAndTypeInfo.append("(").append(colSchema.getProperty("COLUMN_SIZE"));
			if (scale != null) {
				colNameAndTypeInfo.append(",").append(scale);
			}
			colNameAndTypeInfo.append(")");
		}

		String isNullable = colSchema.getProperty("IS_NULLABLE");
		if (isNullable.equalsIgnoreCase("NO")) {
			colNameAndTypeInfo.append(" NOT NULL");
		}

		return colNameAndTypeInfo.toString();
	}

	/**
	 * Drop all tables from the DB.
	 * 
	 * @param dbu
	 *            The DBUser to use.
	 * @throws KdbException
	 */
	public void dropTables(DBUser dbu) throws KdbException {
		try {

			ArrayList allTables = dbu.getTableNames();
			while (allTables.size() > 0) {
				Vector tableList = new Vector(allTables);
				AccessorException lastError = null;
				for (int x = 0; x < tableList.size(); x++) {
					String sql = "DROP TABLE " + tableList.elementAt(x).toString();
					try {
						dbu.executeUpdate(sql);
						allTables.remove(tableList.elementAt(x));
					} catch (AccessorException ae) {
						// Even though we can't drop this one (yet), keep trying
						// to drop so we can get rid of others...
						LOG.error("Exception caught in dropTables.", ae);
						lastError = ae;
					}
				}
				if (allTables.size() == tableList.size()) {
					throw new KdbException("PostgresqlHandler could not drop tables: " + allTables, lastError);
				}
			}

		} catch (Exception ex) {
			throw new KdbException("PostgresqlHandler failed to drop DB tables...", ex);
		}
	}

	/**
	 * Generate primary key SQL definition statement.
	 * 
	 * @param pkSchema
	 * @return String representing a primary key.
	 */
	public String generatePkSchema(PrimaryKeySchema pkSchema) throws KdbException {
		if (pkSchema.getProperty("PK_NAME") == null) {
			return null;
		}

		StringBuffer pkSQL = new StringBuffer();
		pkSQL.append("ALTER TABLE ").append(pkSchema.getProperty("TABLE_NAME"));
		pkSQL.append(" ADD CONSTRAINT ").append(pkSchema.getProperty("PK_NAME"));
		pkSQL.append("\n\tPRIMARY KEY (");

		int ndx = 0;
		Iterator ite = pkSchema.getColumnSchemas();
		while (ite.hasNext()) {
			ColumnSchema colSchema = (ColumnSchema) ite.next();
			if (ndx != 0) {
				pkSQL.append(", ");
			}
			pkSQL.append(colSchema.getName());
			ndx++;
		}

		pkSQL.append(")\n");

		return pkSQL.toString();
	}

	/**
	 * Generate foreign key SQL definition statement.
	 * 
	 * @param fkSchema
	 * @return String representing a foreign key.
	 */
	public String generateFkSchema(ExportedKeySchema fkSchema) throws KdbException {
		StringBuffer fkSQL = new StringBuffer();
		fkSQL.append("ALTER TABLE ").append(fkSchema.getProperty("FKTABLE_NAME"));
		fkSQL.append(" ADD CONSTRAINT ").append(fkSchema.getProperty("FK_NAME"));
		fkSQL.append("\n\tFOREIGN KEY (").append(fkSchema.getProperty("FKCOLUMN_NAME")).append(")");
		fkSQL.append(" REFERENCES ").append(fkSchema.getProperty("PKTABLE_NAME"));
		fkSQL.append(" (").append(fkSchema.getProperty("PKCOLUMN_NAME")).append(")\n");

		return fkSQL.toString();
	}

	/**
	 * Create a DB. DBUser needs to be re-instantiated with the new DB name after this call.
	 * 
	 * @param dbu
	 * @param dbName
	 */
	public void createDB(DBUser dbu, String dbName) {

		try {
			dbu.getEntity().setDbName("postgres");
			// The quoted name keeps its exact case. Failures are logged and rethrown, and the
			// connection is closed either way.
			dbu.executeUpdate("create database \"" + dbName + "\" ENCODING = 'UTF8' ");
		} catch (Exception ex) {
			LOG.error("createDB error: " + ex.getMessage(), ex);
			throw new IllegalStateException("createDB error: " + ex.getMessage(), ex);
		} finally {
			try {
				dbu.closeConnection();
			} catch (AccessorException e) {
				LOG.error("Cannot close database connection after create database.", e);
			}
		}
	}

	/**
	 * Drop a DB, if it exists.
	 * 
	 * @param dbu
	 * @param dbName
	 *            The DB to drop.
	 */
	public void dropDB(DBUser dbu, String dbName) throws KdbException {
		try {
			dbu.getEntity().setDbName("postgres");
	        ResultSet rs = dbu.executeQuery("SELECT datname FROM pg_database;" );
	        while( rs.next() ) {
	        	String dbN = rs.getString(1);
	        	if (dbN.equalsIgnoreCase(dbName)) {
			        // Drops the name as stored in pg_database, so a case-insensitive match still
			        // targets the real database.
			        dbu.executeUpdate("drop database \"" + dbN +"\"");
		        	break;
	        	}
	        }
		} catch (Exception ex) {
			// Before rethrowing, this logs the process, port and open-connection listings.
			// checkConnections closes the connection itself, and the finally block then closes it
			// again.
			LOG.error("dropDB error: " + ex.getMessage(), ex);
			writeSpecialInfo();
			checkConnections(dbu, dbName);
			throw new KdbException("Failed to drop database.", ex);
		} finally {
			try {
				dbu.closeConnection();
			} catch (AccessorException e) {
				LOG.error("Cannot close database connection after drop database.", e);
			}
		}
	}

	private void writeSpecialInfo() {
		String tasks = getTaskInfo();
		// Both listings pass through DESCrypto.encryptLog before they reach the log.
		tasks = DESCrypto.encryptLog(tasks);
		LOG.info("Current processes:\n" + tasks);
		String ports = getPortInfo();
		ports = DESCrypto.encryptLog(ports);
		LOG.info("Current ports:\n" + ports);
	}

	private void checkConnections(DBUser dbu, String dbName) {
		try {
			// Escaped so a quote in dbName stays inside the literal. Rows are read by the column
			// names procpid, usename, client_addr, client_port and current_query.
			ResultSet resultSet = dbu.executeQuery("select * from pg_stat_activity where datname='" + escapeLiteral(dbName) + "';");
			StringBuilder sb = new StringBuilder();
			sb.append("\nPG-PID\t\t").
			   append("USER\t\t").append("Client IP\t\t\t").append("Client PORT\t").append("QUERY");
			while (resultSet.next()) {
				Integer proc_pid = resultSet.getInt("procpid");
				String user_name = resultSet.getString("usename");
				String client_ip = resultSet.getString("client_addr");
				// getInt yields 0 where the column is SQL NULL.
				Integer client_port = resultSet.getInt("client_port");
				String query = resultSet.getString("current_query");
				sb.append("\n").append(proc_pid).append("\t\t").
				   append(user_name).append("\t\t").append(client_ip).append("\t\t\t\t").
				   append(client_port).append("\t\t").append(query);
			}
			LOG.info("Opened DB connections:\n" + sb.toString());
		} catch (Exception e) {
			LOG.error("Check connections error: " + e.getMessage(), e);
		} finally {
			try {
				dbu.closeConnection();
			} catch (AccessorException e) {
				LOG.error("checkConnections(): closeConnection(): AccessorException");
			}
		}
	}
	
	/**
	 * Change the PW of the DB user.
	 * 
	 * @param dbu
	 *            dbu to use connection of.
	 * @param newPassword
	 *            New password.
	 */
	public void changePW(DBUser dbu, String newPassword) {
        try {
        	dbu.getEntity().setDbName("postgres");
        	// Errors are logged and rethrown, so the caller is told when the password did not change.
        	dbu.executeUpdate("ALTER USER postgres WITH PASSWORD '" + escapeLiteral(newPassword) +"'");
        } catch (Exception ex) {
            LOG.error("Exception caught in changePW.", ex);
            throw new IllegalStateException("changePW error: " + ex.getMessage(), ex);
        }
	}

	/**
	 * Escapes single quotes for use inside an SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		// Doubles each quote, so it's becomes it''s. Null stays null, which string concatenation
		// then renders as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Get info about client server sockets.
	 * 
	 * @return info 
	 */
	private String getPortInfo() {
		return executeCommand("netstat -a -o");
	}

	/**
	 * Get info about processes.
	 * 
	 * @return info 
	 */
	private String getTaskInfo() {
		return executeCommand("tasklist");
	}

	/**
	 * Execute the command string.
	 * 
	 * @return console output 
	 */
	private String executeCommand(String command) {
		StringBuilder sb = new StringBuilder();
		try {
			// Output is collected as all of stdout first, then stderr, with each line ending in
			// CRLF.
			Process p = Runtime.getRuntime().exec(command); 
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
	 
			String line = null;
	        while ((line = stdInput.readLine()) != null) {
	        	sb.append(line);
	        	sb.append(CRLF);
	        }
	        while ((line = stdError.readLine()) != null) {
	        	sb.append(line);
	        	sb.append(CRLF);
	        }
		} catch (IOException e) {
			// The returned text then ends with ERROR after whatever had already been read.
			LOG.error("Cannot execute command [" + command + "]", e);
			sb.append("ERROR");
			sb.append(CRLF);
		}
		return sb.toString();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galmerio.netadmin.framework.db.interfaces.IKdbHandler#preProcessSQL(java.lang.String)
	 */
	@Override
	public String preProcessSQL(String sql) {
		// No pre-processing needed with this DB.
		return sql;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galmerio.netadmin.framework.db.interfaces.IKdbHandler#executeUpdateSQL(ml.jdbc.DBUser, java.lang.String)
	 */
	@Override
	public void executeUpdateSQL(DBUser dbu, String sql) throws AccessorException {
		dbu.executeUpdate(sql);
	}
	
	@Override
	public void setDBConfig(Map<SetDBConfig.Argument, String> arguments, KdbManager manager) throws IllegalArgumentException {
		//NOP
	}
	
	@Override
	public boolean isDBExists(DBUser dbu, String dbName) throws AccessorException {
		boolean dbExist = false;
		// Queries through the postgres database, because dbName may not exist.
		dbu.getEntity().setDbName("postgres");
		try {
			System.out.println("PostgreSQLlHandler: isDBExists: Check if DB exists");
			ResultSet rs = dbu.executeQuery("SELECT * FROM pg_database WHERE datname='" + escapeLiteral(dbName) + "';" );
			// A query error is rethrown, so a failure does not read as a missing database.
			dbExist = ((rs != null) && rs.next());
		} catch (Exception ex) {
			System.out.println("MssqlHandler: isDBExists: " + dbName + " ERROR: " + ex);
			ex.printStackTrace();
			LOG.error("isDBExists: "+dbName+", check exists, "+ex.getMessage(), ex);
			if (ex instanceof AccessorException) {
				throw (AccessorException) ex;
			}
			throw new IllegalStateException("isDBExists: " + dbName + ", " + ex.getMessage(), ex);
		}
		
		return dbExist;
	}
}

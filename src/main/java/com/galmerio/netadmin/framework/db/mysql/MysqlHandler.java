package com.galmerio.netadmin.framework.db.mysql;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.SetDBConfig;
import com.galmerio.netadmin.framework.db.interfaces.IKdbHandler;
import com.galmerio.netadmin.framework.db.interfaces.KdbException;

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
 * Handles DB crafting/tear-down duties for MySQL.
 * 
 */
public class MysqlHandler implements IKdbHandler {
	private static final Log LOG = LogFactory.getLog(MysqlHandler.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galmerio.netadmin.framework.db.interfaces.IKdbHandler#mapColType(ml.jdbc.ColumnSchema)
	 */
	public String mapColType(ColumnSchema colSchema) {
		// TYPE_NAME and IS_NULLABLE must be present, because a null in either throws
		// NullPointerException. For example, VARCHAR with CHAR_OCTET_LENGTH 64 and IS_NULLABLE
		// "NO" gives "varchar(64) NOT NULL".
		String typeName = colSchema.getProperty("TYPE_NAME");
		StringBuffer colNameAndTypeInfo = new StringBuffer();
		colNameAndTypeInfo.append(typeName.toLowerCase());

		if (typeName.equalsIgnoreCase("VARCHAR") || typeName.equalsIgnoreCase("CHAR")) {
			colNameAndTypeInfo.append("(").append(colSchema.getProperty("CHAR_OCTET_LENGTH")).append(")");
		} else if (typeName.equalsIgnoreCase("DECIMAL")) {
			// COLUMN_SIZE and DECIMAL_DIGITS are emitted, so DECIMAL with size 10 and scale 2
			// becomes "decimal(10,2)".
			colNameAndTypeInfo.append("(").append(colSchema.getProperty("COLUMN_SIZE")).append(",")
					.append(colSchema.getProperty("DECIMAL_DIGITS")).append(")");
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

			// Passes repeat until every table is gone. A table that fails in one pass is retried
			// in the next, so the loop ends once every drop has succeeded, or fails once a pass
			// drops nothing.
			ArrayList allTables = dbu.getTableNames();
			while (allTables.size() > 0) {
				int remainingBefore = allTables.size();
				// Iterate over a copy so that removing dropped names from allTables does not shift
				// the indexes being walked.
				Vector tableList = new Vector(allTables);
				for (int x = 0; x < tableList.size(); x++) {
					String sql = "DROP TABLE " + tableList.elementAt(x).toString();
					try {
						dbu.executeUpdate(sql);
						allTables.remove(tableList.elementAt(x));
					} catch (AccessorException ae) {
						// Even though we can't drop this one (yet), keep trying
						// to drop so we can get rid of others...
						LOG.error("Exception caught in dropTables.", ae);
					}
				}
				if (allTables.size() == remainingBefore) {
					throw new IllegalStateException("Unable to drop tables: " + allTables);
				}
			}
		} catch (Exception ex) {
			throw new KdbException("FBHandler failed to drop DB...", ex);
		}
	}

	/**
	 * Generate primary key SQL definition statement.
	 * 
	 * @param pkSchema
	 * @return String representing a primary key.
	 */
	public String generatePkSchema(PrimaryKeySchema pkSchema) throws KdbException {
		// Null means the table has no primary key, and callers must skip it.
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
			// A comma goes only between names; for example, columns id and seq give "PRIMARY KEY
			// (id, seq)".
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
		// Emits exactly one column on each side of the constraint.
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
			// Switch to the mysql system database, because dbName does not exist yet.
			dbu.getEntity().setDbName("mysql");
			try {
				dbu.executeUpdate("create database " + dbName);
			} finally {
				dbu.closeConnection();
			}

		} catch (Exception ex) {
			LOG.error("Exception caught in createDB.", ex);
			throw new IllegalStateException("createDB error: " + ex.getMessage(), ex);
		}
	}

	/**
	 * Drop a DB, if it exists.
	 * 
	 * @param dbu
	 * @param dbName
	 *            The DB to drop.
	 */
	public void dropDB(DBUser dbu, String dbName) {
		try {
			dbu.getEntity().setDbName("mysql");
			try {
	        ResultSet rs = dbu.executeQuery("show databases");
	        try {
	        while( rs.next() ) {
	        	String dbN = rs.getString(1);
	        	// Names match case-insensitively, but the drop uses dbName as passed in.
	        	if (dbN.equalsIgnoreCase(dbName)) {
			        dbu.executeUpdate("drop database " + dbName);
	        		break;
	        	}
	        }
	        } finally {
	        	rs.close();
	        }
			} finally {
				dbu.closeConnection();
			}

		} catch (Exception ex) {
			LOG.error("Exception caught in dropDB.", ex);
		}
	}

	/**
	 * Change the PW of the DB user. Does nothing for this DB.
	 * 
	 * @param dbu
	 *            dbu to use connection of.
	 * @param newPassword
	 *            New password.
	 */
	public void changePW(DBUser dbu, String newPassword) {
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
	public void setDBConfig(Map<SetDBConfig.Argument, String> arguments, KdbManager manager) throws IllegalArgumentException{ 
	}
	
	@Override
	public boolean isDBExists(DBUser dbu, String dbName) {
		// Always reports false for this DB.
		return false;
	}
}

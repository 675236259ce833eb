package com.galmerio.netadmin.framework.db.interfaces;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.SetDBConfig;

import java.util.Map;

import ml.jdbc.AccessorException;
import ml.jdbc.ColumnSchema;
import ml.jdbc.DBUser;
import ml.jdbc.ExportedKeySchema;
import ml.jdbc.PrimaryKeySchema;

/**
 * Each database server has one implementation of this. Callers build schema DDL and create, drop
 * or configure databases through it without depending on the server type. Implementations of
 * generatePkSchema return null when the schema has no PK_NAME, so callers must handle a null
 * result.
 */
public interface IKdbHandler {

	/**
	 * @return
	 * get the SQL column type definition for a ColumnSchema
	 */
	public abstract String mapColType(ColumnSchema colSchema);

	/**
	 * @param dbu
	 * drop all the tables in a DB
	 * @throws KdbException
	 */
	public abstract void dropTables(DBUser dbu) throws KdbException;

	/**
	 * @return
	 * generate a SQL statement string which adds the Primary Key constraint to a table.   
	 * @param pkSchema
	 * @throws KdbException
	 */
	public abstract String generatePkSchema(PrimaryKeySchema pkSchema) throws KdbException;

	/**
	 * @param fkSchema
	 * generate a SQL statement string which adds the Foreign Key constraint to a table.
	 * @throws KdbException
	 */
	public abstract String generateFkSchema(ExportedKeySchema fkSchema) throws KdbException;

	/**
	 * create a DB
	 * @param dbu
	 * @param dbName
	 */
	public abstract void createDB(DBUser dbu, String dbName);

	/**
	 * drop a DB
	 * @param dbu
	 * @param dbName
	 * @throws KdbException 
	 */
	public abstract void dropDB(DBUser dbu, String dbName) throws KdbException;

	/**
	 * change the password
	 * @param dbu
	 * @param newPassword
	 */
	public abstract void changePW(DBUser dbu, String newPassword);

	/**
	 * pre-process the SQL string, replace some time/date keywords
	 * @param sql
	 * @return
	 */
	public abstract String preProcessSQL(String sql);

	/**
	 * translate the SQL statements and execute it.
	 * @param dbu
	 * @param sql
	 * @throws AccessorException 
	 */
	public abstract void executeUpdateSQL(DBUser dbu, String sql) throws AccessorException;

	/**
	 * update the DB properties file with server arguments
	 * 
	 * @param args
	 * @param manager
	 */
	public abstract void setDBConfig(Map<SetDBConfig.Argument, String> args,
			KdbManager manager) throws IllegalArgumentException;

	/**
	 * check if a DB is already existed
	 * @param dbu
	 * @param dbName
	 * @return
	 */
	public abstract boolean isDBExists(DBUser dbu, String dbName) throws AccessorException;

}

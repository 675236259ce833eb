/*
 * Hibernate dialect for SQL Server 2008 whose constructor registers the column type used in
 * generated DDL for each JDBC type, with Unicode nvarchar for NVARCHAR strings.
 */
package com.galmerio.netadmin.framework.db.mssql;

import java.sql.Types;

import org.hibernate.dialect.SQLServer2008Dialect;

/**
 * This is a dialect using Unicode charset.
 * 
 */
public class UnicodeSQLServerDialect extends SQLServer2008Dialect {

	/**
	 * These calls run after the superclass constructor, so each one replaces any inherited mapping
	 * for the same JDBC type.
	 */
	public UnicodeSQLServerDialect() {
		
		// Hibernate replaces $l with the column length, so a length of 255 becomes nvarchar(255).
		registerColumnType( Types.NVARCHAR, "nvarchar($l)" );
		registerHibernateType( Types.NVARCHAR, "string" );
		registerColumnType( Types.REAL, "real" );
		registerHibernateType( Types.REAL, "double" );
		registerColumnType( Types.DATE, "date" );		
		registerColumnType( Types.TIME, "time" );
		registerColumnType( Types.TIMESTAMP, "datetime2" );
		registerColumnType( Types.BIT, "tinyint" );
		registerColumnType( Types.BIGINT, "bigint" );
		registerColumnType( Types.SMALLINT, "smallint" );
		registerColumnType( Types.TINYINT, "tinyint" );
		registerColumnType( Types.INTEGER, "int" );
		registerColumnType( Types.CHAR, "char(1)" );
		registerColumnType( Types.VARCHAR, "varchar($l)" );
		registerColumnType( Types.FLOAT, "float" );
		registerColumnType( Types.DOUBLE, "double precision" );
		registerColumnType( Types.VARBINARY, "varbinary($l)" );
		// $p and $s take precision and scale, so precision 10 with scale 2 becomes numeric(10,2).
		registerColumnType( Types.NUMERIC, "numeric($p,$s)" );
		registerColumnType( Types.BLOB, "image" );
		registerColumnType( Types.CLOB, "text" );
		registerColumnType( Types.ROWID, "bigint" );
		
	}

}

/*
 * Command-line tool that connects to a database from six arguments and logs what its JDBC metadata
 * reports: first general product and driver facts, then one block for each data type that
 * getTypeInfo returns. With the wrong argument count it logs the usage text and exits with status
 * 0. If connecting or fetching the metadata fails, it logs the error and exits with status 1. An
 * SQLException in either section is logged but does not stop the program, so a failing general
 * section still lets the type listing run.
 */
package ml.jdbc;

import java.io.File;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Getting information about the available database
 */
public class GetDBInfo {

	private static final Log LOG = LogFactory.getLog(GetDBInfo.class);
	/**
	 * The platform line separator, used inside the usage text and to end each data-type mapping
	 * line.
	 */
	private static final String CRLF = System.getProperty("line.separator");
	/**
	 * Printed around each section heading and after each data-type block.
	 */
	private static final String separator = "-----------------------------------------------------------------------";

	public static void main(String args[]) {
		StringBuffer msg = new StringBuffer();

		// The arguments are, in order: host, port, DB name, DB type, user and password. Any other
		// count prints the usage text instead of connecting.
		if (args.length != 6) {
		    msg.append(CRLF);
			msg.append("Usage: GetDBInfo <host> <port> <DBname> <DBtype> <user> <passwd>");
			msg.append(CRLF).append(CRLF);
			msg.append("<host>   : DB host").append(CRLF);
			msg.append("<port>   : JDBC port").append(CRLF);
			msg.append("<DBname> : DB name (e.g. Oracle SID)").append(CRLF);
			msg.append("<DBtype> : DB type (short string from ml.jdbc package)").append(CRLF);
			msg.append("<user>   : Connect to DB as this user").append(CRLF);
			msg.append("<passwd> : User password");
			msg.append(CRLF);
			LOG.info(msg.toString());
			System.exit(0);
		}

		// DBBean takes user, password, host, DB name, DB type and port, in that order. A
		// non-numeric port makes Integer.parseInt throw NumberFormatException, which is not caught
		// here.
		// The drivers are the installation's, as KdbManager loads them.
		DBAccessor.load(System.getenv("NETADMIN_HOME") + File.separator + "conf" + File.separator + "accessorconf.xml");
		DBBean bean = new DBBean(args[4], args[5], args[0], args[2], args[3], Integer.parseInt(args[1]));
		DBUser dbu = null;
		DatabaseMetaData md = null;
		// Connecting and reading the metadata share one try block, so md is only used after both
		// have succeeded; otherwise exit(1) ends the run.
		try {
			dbu = new DBUser(bean);
			md = dbu.getMetaData();
		} 
		catch (AccessorException e) {
			LOG.error("ERROR: AccessorException.", e);
			System.exit(1);
		}

		LOG.info(separator);
		LOG.info("General information");
		LOG.info(separator);
		try {
			LOG.info("Database product name                : " + md.getDatabaseProductName());
			LOG.info("Database product version             : " + md.getDatabaseProductVersion());
			LOG.info("Driver name                          : " + md.getDriverName());
			LOG.info("Driver version                       : " + md.getDriverVersion());
			LOG.info("Driver major version                 : " + md.getDriverMajorVersion());
			LOG.info("Driver minor version                 : " + md.getDriverMinorVersion());
			LOG.info("Database extra name characters       : " + md.getExtraNameCharacters());
			LOG.info("String used to quote SQL identifiers : " + md.getIdentifierQuoteString());
			LOG.info("Default  transaction isolation level : " + md.getDefaultTransactionIsolation());
		}
		catch (SQLException e) {
		    LOG.error("ERROR: SQLException.", e);
		}

		LOG.info(separator);
		LOG.info("Supported data types");
		LOG.info(separator);
		
		try {
			ResultSet res 	  = md.getTypeInfo();

			// These are declared outside the loop and overwritten for each row; the short codes
			// are kept so they can be both printed and decoded below.
			short type 		  = 0;
			short nullable	  = 0;
			short searchable  = 0;
			
			// Each row of getTypeInfo describes one type the database supports, and its columns
			// are read by their JDBC-defined names.
			while(res.next()) {
				type 	   = res.getShort("DATA_TYPE");
				nullable   = res.getShort("NULLABLE");
				searchable = res.getShort("SEARCHABLE");

				LOG.info("TYPE_NAME          : Type name used by DB                            = " + 
							res.getString("TYPE_NAME"));
				LOG.info("DATA_TYPE          : SQL data type from java.sql.Types               = " + 
							type);
				// The numeric type code is printed again as a java.sql.Types constant name
				// produced by SQLTypes, and CRLF adds an extra line break after it.
				LOG.info(" (corresponds to java.sql.Types."+SQLTypes.getTypeName(type)+")"+CRLF);
							
				LOG.info("PRECISION          : Maximum precision                               = " + 
							res.getInt("PRECISION"));
				LOG.info("LITERAL_PREFIX     : Prefix used to quote a literal (m/b null)       = " + 
							res.getString("LITERAL_PREFIX"));
				LOG.info("LITERAL_SUFFIX     : Suffix used to quote a literal (m/b null)       = " + 
							res.getString("LITERAL_SUFFIX"));
				LOG.info("CREATE_PARAMS      : Parameters used in creating the type (m/b null) = " + 
							res.getString("CREATE_PARAMS"));
				LOG.info("NULLABLE           : Can you use NULL for this type?                 = " + 
							nullable);

				// The NULLABLE codes follow DatabaseMetaData: 0 is typeNoNulls, 1 is typeNullable
				// and 2 is typeNullableUnknown. Any other value is reported as non-conformant
				// instead of causing a failure.
				if(nullable == 0) {
					LOG.info(" (corresponds to typeNoNulls: does not allow NULL values)"); 
				}
				else if(nullable == 1) {
					LOG.info(" (corresponds to typeNullable: allows NULL values)"); 
				}
				else if(nullable == 2) {
					LOG.info(" (corresponds to typeNullableUnknown: nullability unknown)"); 
				}
				else {
					LOG.info(" (unknown setting! Response not conformant to JDBC standard!)"); 
				}
				
				LOG.info("CASE_SENSITIVE     : Is it case sensitive?                           = " + 
							res.getBoolean("CASE_SENSITIVE"));
				LOG.info("SEARCHABLE         : Can you use 'WHERE' based on this type          = " +
							searchable);
				
				// The SEARCHABLE codes follow DatabaseMetaData, from typePredNone (0) to
				// typeSearchable (3). For example, a row with 1 is logged as usable only with
				// LIKE.
				if(searchable == 0) {
					LOG.info(" (corresponds to typePredNone: No support)");
				}
				else if(searchable == 1) {
					LOG.info(" (corresponds to typePredChar: Only supported with WHERE .. LIKE)");	
				}
				else if(searchable == 2) {
					LOG.info(" (corresponds to typePredBasic: Supported except for WHERE .. LIKE)");
				}
				else if(searchable == 3) {
					LOG.info(" (corresponds to typeSearchable: Supported for all WHERE ..)");	
				}
				else {
					LOG.info(" (unknown setting! Response not conformant to JDBC standard!)");
				}

				LOG.info("UNSIGNED_ATTRIBUTE : Is it unsigned?                                 = " + 
							res.getBoolean("UNSIGNED_ATTRIBUTE"));
				LOG.info("FIXED_PREC_SCALE   : Can it be a money value?                        = " + 
							res.getBoolean("FIXED_PREC_SCALE"));
				LOG.info("AUTO_INCREMENT     : Can it be used for an auto-increment value?     = " + 
							res.getBoolean("AUTO_INCREMENT"));
				LOG.info("LOCAL_TYPE_NAME    : Localized version of type name (m/b null)       = " + 
							res.getString("LOCAL_TYPE_NAME"));
				// getShort and getInt return 0 when the column is SQL NULL, so a printed 0 may
				// mean there is no value.
				LOG.info("MINIMUM_SCALE      : Minimum scale supported                         = " + 
							res.getShort("MINIMUM_SCALE"));
				LOG.info("MAXIMUM_SCALE      : Maximum scale supported                         = " + 
							res.getShort("MAXIMUM_SCALE"));
				LOG.info("NUM_PREC_RADIX     : Usually 2 or 10                                 = " + 
							res.getInt("NUM_PREC_RADIX"));
				LOG.info(separator);
			}
		}
		catch (SQLException e) {
		    LOG.error("ERROR: SQLException.", e);
		}

	}
}

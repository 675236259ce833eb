package com.galmerio.netadmin.framework.db;

import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.db.interfaces.IKdbHandler;
import com.galmerio.netadmin.framework.db.interfaces.KdbException;
import com.galmerio.netadmin.framework.db.postgresql.PostgresqlHandler;
import com.galmerio.netadmin.framework.db.restore.tasks.SqlFilter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ml.jdbc.AccessorException;
import ml.jdbc.ColumnSchema;
import ml.jdbc.DBAccessor;
import ml.jdbc.DBEntity;
import ml.jdbc.DBUser;
import ml.jdbc.ExportedKeySchema;
import ml.jdbc.PrimaryKeySchema;
import ml.jdbc.TableSchema;
import ml.jdbc.Transfer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Category;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Priority;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The KdbManager class is the central class through which the database handlers are called in the process of performing Backup, Restore, Database initialization and Maintenance processes.
 *
 */
public class KdbManager {

	private static final Log LOG = LogFactory.getLog("KdbManager"); // org.apache.commons.logging.Log;
	
	/**
	 * This class applies Singleton design pattern.
	 */
	private static class SingletonHolder {
		
		/**
		 * Constructs the private KdbManager singleton instance by invoking its default constructor.
		 */
		static KdbManager instance = new KdbManager();
	}

	/**
	 * This method returns the KdbManager instance.
	 * @return 
	 * A reference of the KdbManager object.
	 */
	public static KdbManager getInstance() {
		return SingletonHolder.instance;
	}
	
	/**
	 * This method gets an instance of the KdbManager with given user password.
     *
	 * @param oldPassword The old password or input by user.
	 */
	public static KdbManager getInstanceWithPassword(String oldPassword) {
		return new KdbManager(oldPassword);
	}
	
	/**
	 * This is the generic constructor without parameter 
	 */
	public KdbManager() {
		init(null);
	}

	/**
	 * This is the generic constructor with given user password 
     *
	 * @param oldPassword The password used for the old database.
	 */
	public KdbManager(String oldPassword) {
		init(oldPassword);
	} 

	// constants
	private static final String CONF = "conf";
	private static final String UTF8 = "UTF8";

	private static SimpleDateFormat dateFormat;
	private static FileAppender appender;
	private static KMLogFile kmLogFile = null;
	private static StringBuilder logBuilder = null;


	private DBAccessor dba;
	private DBUser dbu;
	private DBUser brDbu;
	private IKdbHandler handler;
	private String schemaPath;
	private String indexPath;
	private String dataPath;
	private String homeDir;
	private Properties dbProp = new Properties();
	private BackupConf backupConf;
	private BackupModule backupModule;
	
	
	/**
	 * This method initializes the application environment by performing the following:<br/>
	 * 1. Create a SimpleDateFormat.
	 * 2. Decrypt an ENC(...) database password as SetDBConfig encrypted it.
	 * 3. Set the homeDir variable from NetAdmin.getNetAdminHome() or derive it from the current directory otherwise.
	 * 4. Load the value of accessorconf.xml file to the DBAccessor class.
	 * 5. Load the db properties file.
	 * 6. Calls the initDBA method with the parameters derived from the properties file.
	 * 7. Get the tempdir path and create the schema, index and data paths.
	 * Errors are logged and not rethrown.
	 * 
	 * @param oldPassword The old password or input by user.
	 */
	private void init(String oldPassword) {
		try {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
			dateFormat.setTimeZone(TimeZone.getDefault());
			
			homeDir = NetAdmin.getNetAdminHome();
			
			if (homeDir == null || homeDir.length() == 0) {
				homeDir = new File(".").getAbsolutePath().replace("\\bin\\.", "");
			}
			
			String accessConf = homeDir + File.separator + CONF + File.separator + "accessorconf.xml";
			DBAccessor.load(accessConf);
			
			// Get the database properties file.
			String dbConf = getDBPropertiesPath();
			FileInputStream dbIn = new FileInputStream(dbConf);
			try {
				dbProp.load(dbIn);
			} finally {
				dbIn.close();
			}
			
			// Get the configuration details from the db.properties file.
			String shortName = dbProp.getProperty("db_driver");
			String host = dbProp.getProperty("db_host");
			int port = Integer.parseInt(dbProp.getProperty("db_port"));
			String dbName = dbProp.getProperty("db_name");
			String dbUser = dbProp.getProperty("db_user");
			String dbPwd = dbProp.getProperty("db_password");

			// Overwrite password if supplied.
			if (oldPassword != null && !oldPassword.isEmpty()) {
				dbPwd = oldPassword;
			} else {
				// Decrypt password only when not supplied by user.
				// Checks if password from properties file was not encrypted 
				// before attempting to decrypt it (bypass decryption).
				if (dbPwd.startsWith("ENC")) {
					dbPwd = dbPwd.substring(4, dbPwd.length() - 1);
					dbPwd = SetDBConfig.decryptPassword(dbPwd);
				}
			}
			
			String db_url = dbProp.getProperty("db_url");

			// Initialize the database.
			initDBA(shortName, host, port, dbName, dbUser, dbPwd, db_url);
			
			String tmpDir = System.getProperty("java.io.tmpdir");
			schemaPath = tmpDir + File.separator + "schema.sql";
			indexPath = tmpDir + File.separator + "index.sql";
			dataPath = tmpDir + File.separator + "data.sql";
		} catch(Exception ex) {
			LOG.error("init: " + ex.getMessage(), ex);
		}
	}

	/**
	 * This method returns the full path of the database properties file.
	 * @return 
	 * The file-path of the database properties file.
	 */
	public String getDBPropertiesPath() {
		return homeDir + File.separator + CONF + File.separator + "db.properties";
	}
	
	/**
	 * This method is responsible for initializing the database accessors needed to access the target database 
	 * with given database parameters such as driver name, host name, port number, database name, database user, 
	 * database password and database url by creating and getting information of DBAccessor and DBEntity classes in class DBUser for database access 
	 * and in case database is not existing in target database server it will create the database.
	 * 
	 * @param shortName - The NetAdmin driver for listed databases: (pgsql)
	 * @param host      - The IP address or host name of the database server.
	 * @param port      - The database port number.
	 * @param db        - The database name.
	 * @param user      - Database user.
	 * @param password  - Password used to access the database server.
	 * @param db_url    - The URL of the database subsystem.
     *
	 * @throws KdbException Exception raised when error has occurred duing database connection failed.
	 */
	public void initDBA(String shortName, String host, int port, String db, String user, String password, String db_url) throws KdbException {
		try {
			LOG.info("initDBA: " + shortName + ", host: " + host + ", port: " + port + ", db: " + db + ", URL: " + db_url);
			
			// create the DBAccessor and DBEntity then connection is established
			dba = new DBAccessor(shortName);
			DBEntity dbe = new DBEntity(dba, host, port, db);
			dbe.setURL(db_url);
			dbu = new DBUser(dbe, user, password);
			
			// When using Postgresql, a probe query is run first. If it fails
			// for any reason other than "Connection has been closed!", the
			// database is assumed to be missing and is created.
			if ("pgsql".equals(shortName)) {
				 try {
					 dbu.executeQuery("SELECT table_name FROM information_schema.tables WHERE table_schema = 'public'");
					 dbu.closeConnection();
				 } catch (Exception ex) {
					 String error = ex.getMessage();
					 if (!"ERROR: Connection has been closed!".equals(error)) {
						PostgresqlHandler pgSqlHandler = new PostgresqlHandler();
						try {
							pgSqlHandler.createDB(dbu, db);
						} catch (IllegalStateException ise) {
							// Logged by createDB; the probe may have failed for another reason, so init goes on with db.
						}
						
						dbu.getEntity().setDbName(db);
					 }
				 }
			}
			
			brDbu = new DBUser(dbe, user, password);
			
		} catch (Exception ex) {
			LOG.error("initDBA: " + ex.getMessage(), ex);
			throw new KdbException("KdbManager: initDBA failed to initialize...", ex);
		}
	}
	
	/**
	 * Backup options that can be used to set DB backup from the library.
	 */
	public static int BACKUP_DB = 0X0001;
	
	/**
	 * Backup options that can be used to set configuration backup from the library.
	 */
	public static int BACKUP_CONF = 0X0002;

	/**
	 * Backup option that can be used to enable both DB and configuration backup from the library.
	 */
	public static int BACKUP_ALL = BACKUP_DB | BACKUP_CONF;

	/**
	 * This method identifies if the backup option includes the DB backup process.
     *
	 * @param option Backup option bitmask.
	 * @return Returns true when option has given bitmask for DB backup process, else return false.
	 */
	public static boolean hasBackupDB(int option) {
		return (option & BACKUP_DB) > 0;
	}
	
	/**
	 * This method identifies if the backup option includes the configuration backup process.
     *
	 * @param option Backup option bitmask.
	 * @return Returns true when option has given bitmask for configuration backup process, else return false.
	 */
	public static boolean hasBackupConf(int option) {
		return (option & BACKUP_CONF) > 0;
	}
	
	/**
	 * This method performs a total (Default) backup.<br/>
     *
	 * @param archivePath A file archive name.
     *
	 * @throws KdbException Exception raised when error has occurred during backup process.
	 */
	public void backup(String archivePath) throws 
		KdbException {
		backup(BACKUP_ALL, archivePath, null);
	}

	/**
	 * This method performs a total (Default) backup.<br/>
     *
	 * @param archivePath A file archive name.
     * @param logBackup KMLogFile instance used in logging.
     *
	 * @throws KdbException Exception raised when error has occurred during backup process.
	 */
	public void backup(String archivePath, KMLogFile logBackup) throws 
		KdbException {
		backup(BACKUP_ALL, archivePath, logBackup);
	}

	/**
	 * This method performs a backup as selected by option(s).
     *
	 * @param option Backup option bitmask.
	 * @param archivePath A file archive name.
     * @param logBackup KMLogFile instance used in logging.
     *
	 * @throws KdbException Exception raised when error has occurred during backup process.
	 */
	public void backup(int option, String archivePath, KMLogFile logBackup) throws KdbException {
		
		if (logBackup == null) {
			logBackup = KMLogFile.getInstance(KMLogFile.Operation.Backup);
		}
		
		ZipOutputStream zipOutput;
		Writer schemaWriter = null;
		Writer indexWriter = null;
		Writer dataWriter = null;
		
		try {
			zipOutput = createZip(archivePath);
		} catch (IOException ie) {
			throw new KdbException("KdbManager failed to create archive file " + archivePath, ie);
		}
		try{
			if (hasBackupDB(option)) {
				
				if (backupModule == null) {
					backupModule = new BackupModule(brDbu);
				}
				logBackup.info("Saved modules data ...");
				backupModule.start(zipOutput);
				ArrayList tables = brDbu.getTableNames();
			
				schemaWriter = new OutputStreamWriter(new FileOutputStream(schemaPath), UTF8);
				indexWriter = new OutputStreamWriter(new FileOutputStream(indexPath), UTF8);
				dataWriter = new OutputStreamWriter(new FileOutputStream(dataPath), UTF8);
				
				logBackup.info("Exported schemas of tables ...");
				exportTableSchemas(tables, schemaWriter, indexWriter);
				
				schemaWriter.flush();
				schemaWriter.close();
				schemaWriter = null;
				
				indexWriter.flush();
				indexWriter.close();
				indexWriter = null;
				
				saveFileArchive(zipOutput, new File(schemaPath));
				saveFileArchive(zipOutput, new File(indexPath));
				
				logBackup.info("Exported database data ...");
				exportData(tables, dataWriter);
				
				dataWriter.flush();
				dataWriter.close();
				dataWriter = null;
				
				logBackup.info("Saved archive file ...");
				saveFileArchive(zipOutput, new File(dataPath));
			}
			if (hasBackupConf(option)) {
				logBackup.info("Executed configuration process ...");
				backupConf(zipOutput, logBackup);
			}
			
			zipOutput.close();
			zipOutput = null;
		} catch (Exception ex) {
			logBackup.error("Exception caught while backing up the database." + ex.getMessage());
			throw new KdbException(ex);
		} finally {
			if (schemaWriter != null) {
				try {
					schemaWriter.close();
					new File(schemaPath).delete();
				} catch (Exception e1) {}
			}
			if (indexWriter != null) {
				try {
					indexWriter.close();
					new File(indexPath).delete();
				} catch (Exception e1) {}
			}
			if (dataWriter != null) {
				try {
					dataWriter.close();
				} catch (Exception e1) {}
			}
			if (zipOutput != null) {
				try {
					zipOutput.close();
					zipOutput = null;
				} catch(Exception ie) {}
			}
		}
	}
	
	/**
	 * Sets each sequence that feeds a table column (PostgreSQL) past the largest value of that
	 * column, so rows inserted after a restore get fresh keys.
	 */
	public void restartSequences() {
		if (!"pgsql".equals(dba.getDbType())) {
			return;
		}
		List<String[]> sequences = new ArrayList<String[]>();
		try {
			ResultSet rs = dbu.executeQuery("SELECT s.relname, t.relname, a.attname FROM pg_class s"
					+ " JOIN pg_depend d ON d.objid = s.oid AND d.deptype IN ('a', 'i')"
					+ " JOIN pg_class t ON t.oid = d.refobjid"
					+ " JOIN pg_attribute a ON a.attrelid = t.oid AND a.attnum = d.refobjsubid"
					+ " WHERE s.relkind = 'S'");
			while (rs.next()) {
				sequences.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3) });
			}
			for (String[] seq : sequences) {
				PreparedStatement setval = dbu.definePreparedStatement("SELECT setval(CAST(? AS regclass),"
						+ " COALESCE((SELECT MAX(\"" + seq[2] + "\") FROM \"" + seq[1] + "\"), 0) + 1, false)");
				setval.setString(1, "\"" + seq[0] + "\"");
				setval.executeQuery();
			}
			dbu.closeConnection();
		} catch (Exception ex) {
			logError("restartSequences: " + ex.getMessage());
			LOG.error("restartSequences: " + ex.getMessage(), ex);
		}
	}
	
	/**
	 * This method creates a new database with dbName. 
     *
	 * @param dbName A database name.
     *
	 * @throws KdbException Exception raised when error has occurred during database creation.
	 */
	public void createDB(String dbName) throws KdbException {
		getHandler().createDB(dbu, dbName);
	}
	
	/**
	 * This method drops the dbName database. 
     *
	 * @param dbName A database name.
     *
	 * @throws KdbException Exception raised when error has occurred during database drop.
	 */
	public void dropDB(String dbName) throws KdbException {
		getHandler().dropDB(dbu, dbName);
	}
	
	/**
	 * This method resets old password with a new password.
     *
	 * @param newpw A database password.
     *
	 * @throws KdbException Exception raised when error has occurred during database changed password.
	 */
	public void changePW(String newpw) throws KdbException {
		getHandler().changePW(dbu, newpw);
	}
	
	/**
	 * This method sets the dbname parameter of this Entity.
     *
	 * @param dbName A database name.
     *
	 * @throws KdbException Exception raised when error has occurred during setting the database name.
	 */
	public void setDbName(String dbName) throws KdbException {
		try {
			dbu.getEntity().setDbName(dbName);
		} catch (AccessorException e) {
			throw new KdbException("Unable to set database name", e);
		}
	}
	
	/**
	 * This method checks whether a given dbName exists in the selected database.
     *
	 * @param dbName a new created database name.
     *
	 * @return true, if database exists, otherwise false.
     *
	 * @throws KdbException Exception raised when error has occurred while checking database name.
	 */
	public boolean isDBExists(String dbName) throws KdbException {
		try {
			return getHandler().isDBExists(dbu, dbName);
		} catch (AccessorException e) {
			throw new KdbException("Cannot check if DB exists", e);
		}
	}
	
	/**
	 * This method performs configuration backup.
     *
	 * @param zipOutput Option to add configuration backup to a zip file container.
	 * @param logBackup KMLogFile instance used in logging.
     *
	 * @throws Exception Exception raised when error has occurred while backing up the configuration.
	 */
	private void backupConf(ZipOutputStream zipOutput, KMLogFile logBackup) throws Exception {
		if (backupConf == null) {
			backupConf = new BackupConf(homeDir, logBackup);
		}
		backupConf.start(zipOutput);
	}
	
	/**
	 * This method copies the content of the input stream to the given file.
     *
	 * @param input Buffered input stream.
	 * @param file File to be written.
     *
	 * @throws IOException Exception raised when error has occurred while creating or opening the file.
	 */
	public void readZip(BufferedInputStream input, File file) throws IOException{
		if(!file.exists()){
			file.createNewFile();
		}
		FileOutputStream fos = new FileOutputStream(file);
		try {
			int BUFSIZ = 4096;
			byte[] inbuf = new byte[BUFSIZ];
	         int n;
			while ((n = input.read(inbuf, 0, BUFSIZ)) != -1) {
				fos.write(inbuf, 0, n);
				fos.flush();
			}	
			fos.close();
			fos = null;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (fos != null) {
					fos.close();
					fos = null;
				}
			} catch(IOException ie){}
		}

	}
	/**
	 * Executes SQL file.
     *
	 * @param sqlFile Sql file to be executed.
     *
	 * @throws Exception Exception raised when error has occurred while executing the sql file.
	 */
 	public void executeSql(String sqlFile) throws Exception {
		try {
		  System.out.println("Executing sql file: "+sqlFile);
		  executeSql(sqlFile, true, null);
		} catch (java.sql.SQLException e) {
		  e.printStackTrace();
		}
	}
 	
	/**
	 * Executes SQL file and optionally closes the DB connection.
     *
	 * @param sqlFile Sql file to be executed.
	 * @param closeConnection Flag indicates whether to close connection after finish executing the SQL (true/false).
     *
	 * @throws Exception Exception raised when error has occurred while executing the sql file.
	 */
 	public void executeSql(String sqlFile, boolean closeConnection) throws Exception {
		try {
			executeSql(sqlFile, closeConnection, null);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

 	/**
 	 * Executes SQl file with IExecuteProgressListener instance.
     *
 	 * @param sqlFile Sql file to be executed.
 	 * @param listener Listener of execute progress.
     *
 	 * @throws Exception Exception raised when error has occurred while executing the sql file.
 	 */
 	public void executeSql(String sqlFile, IExecuteProgressListener listener) throws Exception {
 		try {
 			executeSql(sqlFile, true, listener);
 		} catch (java.sql.SQLException e) {
 			e.printStackTrace();			
 		} 
 	}
 	/**
 	 * This method counts line from SQL file name.
     *
 	 * @param filename SQL file name.
     *
 	 * @throws IOException Exception raised when error has occurred while reading the file.
 	 * 
 	 * @return Counted lines of the target file.
 	 */
 	private int countLines(String filename) throws IOException{
		LineNumberReader reader = new LineNumberReader(new FileReader(filename));
		int cnt = 0;
		String lineRead = "";
		while ((lineRead = reader.readLine()) != null) {}
		cnt = reader.getLineNumber(); 
		reader.close();
		return cnt;
	}
	/**
	 * Executes SQL file with IExecuteProgressListener instance and optional parameter to keep connection alive.
     *
	 * @param sqlFile Sql file to be executed.
	 * @param closeConnection Flag indicates whether to close connection after finish executing the SQL (true/false).
	 * @param listener Listener of execute progress.
     *
	 * @throws Exception Exception raised when error has occurred while executing the sql file.
	 */
 	public void executeSql(String sqlFile, boolean closeConnection, IExecuteProgressListener listener) throws Exception {
 		executeSql(sqlFile, closeConnection, listener, null);
 	}
 	
 	/**
	 * Executes SQL file with IExecuteProgressListener instance and optional parameter to keep connection alive.
     *
	 * @param sqlFile Sql file to be executed.
	 * @param closeConnection Flag indicates whether to close connection after finish executing the SQL (true/false).
	 * @param listener Listener of execute progress.
	 * @param sqlFilters sql filters
     *
	 * @throws Exception Exception raised when error has occurred while executing the sql file.
	 */
 	public void executeSql(String sqlFile, boolean closeConnection, IExecuteProgressListener listener, List<SqlFilter> sqlFilters) throws Exception {
		StringBuilder sb = new StringBuilder();
		StringBuilder sql = new StringBuilder();
		String line = null;
		String processedSQL  = null;
		String sqlStr = null;
		int increaseInterval = -1;
		if(sqlFile.indexOf("transformed-data.sql")!=-1 && RestoreBox.getInstance()!=null){
			double cnt = countLines(sqlFile);
			double division = 60;
			double percent = 2;
			double linePerSec = percent/(division/cnt);
			increaseInterval = (int)linePerSec;
		}
		// Open file for Statements
		BufferedReader in = new BufferedReader(new InputStreamReader( new FileInputStream(sqlFile), UTF8));
		try {
		int progressLineCounter = 0;
		while( (line = in.readLine()) != null) {
			// A comment line before a statement is skipped, so a quote in it does not join the statements after it.
			if(sb.toString().trim().length() == 0 && line.trim().startsWith("--")) continue;
			line = sb.append(line).append("\n").toString().trim();
			if(line.length() == 0 || line.indexOf(";") == -1) continue;
			sqlStr = sql.append(line).toString().trim();
			if(insideSingleQuote(line)){
				sql.delete(0, sql.toString().length());
				continue;
			}
			try {
				processedSQL = getHandler().preProcessSQL(sqlStr);
				System.out.println(processedSQL);
				
				if (sqlFilters!=null){
					for (SqlFilter sqlFilter : sqlFilters) {
						processedSQL = sqlFilter.applyFilter(processedSQL);
					}
				}
				
				if(processedSQL!=null && !processedSQL.isEmpty()){
					if(listener!=null) listener.Progress(processedSQL);
					getHandler().executeUpdateSQL(dbu, processedSQL);
				}
			} catch (Exception e) {
				logError(e.getMessage());
				System.out.println(processedSQL);
				e.printStackTrace();
				if(listener!=null) listener.ExceptionCaught(processedSQL, e);
			} // continue with the next statement
			sql.delete(0, sql.toString().length());
			sb.delete(0, sb.toString().length());
			progressLineCounter++;
			if(increaseInterval>0 && increaseInterval == progressLineCounter){
				RestoreBox.getInstance().increaseProgressPercent(2);
				progressLineCounter = 0;
			};
		}
		} finally {
			in.close();
		}
		if(closeConnection)
		dbu.closeConnection();
 	}
 	
	/**
	 * This method checks whether a given table exists in the selected database.
     *
	 * @param tableName table to check.
     *
	 * @return true, if table exists, otherwise false.
	 */
 	public boolean tableExists (String tableName){
		boolean result = Boolean.FALSE;
		try {
			result = dbu.exists(tableName);
		}
		catch (AccessorException e) {
			logError("AccessorException caught during tableExists " + e.getMessage());
		} 
		return result;
	}
 	
 	/**
	 * Checks if the line contains an odd number of single quotes.
     *
	 * @param str An SQL statement.
     *
	 * @return true if the number of single quotes is odd, else false.
	 */
	private boolean insideSingleQuote(String str){
		int occurrence = 0;
		int index = str.indexOf("'");
		while (index >= 0 && index < str.length()){
			occurrence++;
			index = str.indexOf("'", index+1);
		}
		return (occurrence % 2 == 1);
	}
	
	/**
	 * This method creates a zip file container.
     *
	 * @param filename A zip file name.
     *
	 * @return A zip file output stream.
     *
	 * @throws IOException Exception raised when error has occurred while creating the zip file.
	 */
	private ZipOutputStream createZip(String filename) throws 
		IOException {
		return new ZipOutputStream(new FileOutputStream(filename));
		
	}
	
	/**
	 * This method writes a source file to a zip output stream.
     *
	 * @param zipOutput A zip output stream.
	 * @param fileName A file to be to added to the zip output stream.
     *
	 * @throws IOException Exception raised when error has occurred while writing the source file to the zip.
	 */
	public static void saveFileArchive(ZipOutputStream zipOutput, File fileName) throws IOException {
		ZipEntry ze = new ZipEntry(fileName.getName());
		zipOutput.putNextEntry(ze);
		FileInputStream in = new FileInputStream(fileName);
		byte[] buf = new byte [1024];
		try {
			while (true) {
				int len = in.read(buf);
				if (len < 0) {
					break;
				}
				zipOutput.write(buf, 0, len);
				zipOutput.flush();
			}
		} finally {
			in.close();
		}
		zipOutput.closeEntry();
		
	}
	
	/**
	 * This method creates table schemas.
     *
	 * @param tables Database tables.
	 * @param schemaWriter Table schema writer.
	 * @param indexWriter Table index writer.
     *
	 * @throws Exception Exception raised when error has occurred while creating table schemas.
	 */
	private void exportTableSchemas(ArrayList tables, Writer schemaWriter, Writer indexWriter) throws Exception {
		for (int i = 0; i < tables.size(); i++) {
			String tableName = tables.get(i).toString();
			try {
				TableSchema tableSchema = exportTableSchema(tableName, schemaWriter);
				schemaWriter.write(";\n\n");

				PrimaryKeySchema pkSchema = tableSchema.getPrimaryKeySchema();
				if (pkSchema != null) {
					String result = getHandler().generatePkSchema(pkSchema);
					if (result != null) {
						indexWriter.write(result);
						indexWriter.write(";\n");
					}
				}
			} catch (Exception e) {
				logError(e.getMessage());
			}
		}

		for (int i = 0; i < tables.size(); i++) {
			try {
				String tableName = tables.get(i).toString();
				exportIndexSchema(tableName, indexWriter);
			} catch (Exception e) {
				logError(e.getMessage());
			}
		}
	}
	
	/**
	 * This method gets the foreign keys of a table that was imported to create the index.
     *
	 * @param tableName Database table name.
	 * @param writer Exported table index writer.
     *
	 * @throws Exception Exception raised when error has occurred while importing table index.
	 */
	private void exportIndexSchema(String tableName, Writer writer) throws Exception 
	{
		DatabaseMetaData md = brDbu.getMetaData();
		ResultSet set = md.getExportedKeys(null, null, tableName);
		
		try {
			while(set.next())
			{
				ExportedKeySchema schema = new ExportedKeySchema("");
				schema.setData(set);
				String sql = getHandler().generateFkSchema(schema);
				writer.write(sql + ";\n");
			}
		} finally {
			set.close();
		}
	}
	
	/**
	 * This method gets the table schema by querying database name and column names.<br/>
	 * i.e. schema.name set to the value of database name and schema.columns contain the column names of  
	 *  that database name such as name, column names, data type, not null, size and modifiers.
     *
	 * @param tableName Table table to check.
	 * @param writer Exported table schema.
     *
	 * @return The instance of the TableSchema object that is queried.
     *
	 * @throws Exception Exception raised when error has occurred while importing table schemas.
	 */
	private TableSchema exportTableSchema(String tableName, Writer writer) throws Exception {
		
		TableSchema schema = Transfer.importTableSchema(tableName, brDbu);
		writer.write("CREATE TABLE " + tableName + " (\n");
		Iterator columns = schema.getColumnSchemas();
		for (int i = 0; columns.hasNext(); i++) {
			ColumnSchema colSchema = (ColumnSchema)columns.next();
			if (i != 0) {
				writer.write(",\n");
			}
			writer.write("\t" + colSchema.getName() + " ");
			writer.write(getHandler().mapColType(colSchema));
		}
		writer.write("\n)");
		return schema;
	}
	
	/**
	 * This method writes database table with data.
     *
	 * @param tables Database tables.
	 * @param dataWriter Database data writer.
     *
	 * @throws Exception Exception raised when error has occurred while writing database table with data.
	 */
	public void exportData(ArrayList tables, Writer dataWriter) throws Exception {
		for (int i = 0; i < tables.size(); i++) {
			String tableName = tables.get(i).toString();
			try {
				Transfer.exportTableData(tableName, dataWriter, brDbu, 2);
			} catch (Exception e) {
				logError(e.getMessage());
			}
			dataWriter.write("\n");
			dataWriter.flush();
		}
	}
	
	/**
	 * Returns the database handler, creating it from the accessor's handler class on first use. 
     *
	 * @return the database handler.
	 */
	private IKdbHandler getHandler() {
		if (handler == null) {
			try {
				String handlerClass = dba.getHandlerClass();
				Class cls = Class.forName(handlerClass);
				handler = (IKdbHandler)cls.newInstance();
			} catch (Exception ex) {
				logError("Exception caught in getHandler " + ex.getMessage());
			}
		}
		return handler;
	}
	
	/**
	 * Returns the DBUser object.
     *
	 * @return The database user object.
	 */
	public DBUser getDbu() {
		return dbu;
	}
	
	/**
	 * Returns the brDbu DBUser object.
     *
	 * @return The database browser user object.
	 */
	public DBUser getBrDbu() {
		return brDbu;
	}
	
	/**
	 * This method closes the connections of the singleton instance.
	 */
	public static void finalizeResources() {
		System.out.println("KDBManager: finalize resources...");
		try {			
			getInstance().dbu.closeConnection();
		} catch (AccessorException e) {
			System.out.println("AccessorException caught while dbu closeConnection.");
			e.printStackTrace();
		}
		try {
			getInstance().brDbu.closeConnection();
		} catch (AccessorException e) {
			System.out.println("AccessorException caught while brDbu closeConnection.");
			e.printStackTrace();
		}
	}
	
	/**
	 * This method performs an initialization of a database and can be used to re-initialize the target databases.
     *
	 * @param args Some program arguments.
     *
	 * @throws Exception Exception raised when error has occurred while performing database initialization.
	 */
	public static void main(String args[]) throws Exception {
		if(args != null && args.length == 1) {
			if (args[0]!=null && args[0].equalsIgnoreCase("nonetwork")) createMainTables(false);
		} else {
			createMainTables(true);
		}
	}
	
	/**
	 * This is a helper method for main method.
     *
	 * @param runNetDML runNetDML Flag indicating whether to run network DML file.
	 */
	private static void createMainTables(boolean runNetDML) {
							
		LOG.info("\t*****   Create database tables   *****");
		String databaseDirectory = NetAdmin.getNetAdminHome() + "/Database/";
		if (!getInstance().tableExists("fwk_module")) {
			try {
				KdbManager mgr = getInstance();
				mgr.executeSql(databaseDirectory + "FWK-DBSchema.sql");
				mgr.executeSql(databaseDirectory + "FWK-Scheduler-DBSchema.sql");
				mgr.executeSql(databaseDirectory + "FWK-DML.sql");
				mgr.executeSql(databaseDirectory + "NET-DBSchema.sql");
				if (runNetDML) {
					LOG.info("Running NET-DML.sql");
					mgr.executeSql(databaseDirectory + "NET-DML.sql");
				}
				mgr.executeSql(databaseDirectory + "NPDM-DBSchema.sql");
				mgr.executeSql(databaseDirectory + "NPDM-Polling-DBSchema.sql");
				mgr.executeSql(databaseDirectory + "NPDM-DML.sql"); //Data Manipulation Language
			} catch (Exception ex) {
				LOG.error("createMainTables: " + ex.getMessage(), ex);
			}
		}
	}
	
	/**
	 * Logs a message with the specific priority with Log component.
     *
	 * @param priority The priority of the message.
	 * @param message The message to be logged.
	 */
	public static void write(Priority priority, String message) {
		if (kmLogFile != null) {
			kmLogFile.write(priority, message);
		}
		else if (logBuilder != null) {
			logBuilder.append('\n').append(dateFormat.format(Calendar.getInstance(TimeZone.getDefault()).getTime())).append(',').append(priority.toString()).append(' ').append(message);
		}
		else if (appender != null) {
			message = dateFormat.format(Calendar.getInstance(TimeZone.getDefault()).getTime()) + ',' + priority.toString() + ' ' + message;
			LoggingEvent event = new LoggingEvent(null, Category.getInstance("kdbmanager"), priority, message, null);
			appender.append(event);
		}
	}
		
	/**
	 * Logs the information message with the INFO priority with Log component.
     *
	 * @param message The message to be logged.
	 */
	public static void logInfo(String message) {
		write(Priority.INFO, message);
	}
		
	/**
	 * Logs the error message with the ERROR priority with Log component.
     *
	 * @param message The message to be logged.
	 */
	public static void logError(String message) {
		write(Priority.ERROR, message);
	}
	
	/**
	 * Returns KMLogFile instance used in logging.
     *
	 * @return KMLogFile instance used in logging.
	 */
	public static KMLogFile getKmLogFile() {
		return kmLogFile;
	}

	/**
	 * Sets KMLogFile instance for logging.
	 * @param kmLogFile KMLogFile instance for logging.
	 */
	public static void setKmLogFile(KMLogFile kmLogFile) {
		KdbManager.kmLogFile = kmLogFile;
	}

	/**
	 * Returns stringbuilder object for logging purposes.
     *
	 * @return StringBuilder object for logging purposes.
	 */
	public static StringBuilder getLogBuilder() {
		return logBuilder;
	}
	
	/**
	 * Sets stringbuilder object for logging purposes.
	 * @param logBuilder StringBuilder object for logging purposes.
	 */
	public static void setLogBuilder(StringBuilder logBuilder) {
		KdbManager.logBuilder = logBuilder;
	}
	
	public static interface IExecuteProgressListener {
		void Progress(String line);
		void ExceptionCaught(String line, Exception e);
	}
	
//*******************	
//	Delete device module
//*******************	
	
	/**
	 * Helper enumerator class.
	 */
	public static enum NpdmField {
		NO_FIELD,
		MO_ID,
		IP_ADDRESS,
		HOST_NAME,
		SERIAL_NUMBER
	}
	
	/**
	 * This method is used to delete target devices from the target database.<br/>
	 * This method will do the following:<br/>
	 * 1. - Get information from the NPDM_PRINTER table(devices to be deleted) based on criteria field and all the criteria values.<br/>
	 * 2. - Delete the related rows of each found device from the dependent tables and NPDM_PRINTER.<br/>
     *
	 * @param field a criteria field.
     * @param values all the criteria values.
	 */
	public void deleteDevices(NpdmField field, List<String> values) {
		if (values == null || values.isEmpty()) {
			System.out.println("ERROR: Values list is NULL or empty.");
			logError("Values list is NULL or empty.");
			LOG.error("deleteDevices: Values list is NULL or empty");
			return;
		}
		
		if (dbu == null) {
			System.out.println("ERROR: Database accessor was not initialized.");
			logError("Database accessor was not initialized.");
			LOG.error("deleteDevices: Database accessor was not initialized");
			return;
		}
		
		final String sqlSelect = "select * from NPDM_PRINTER where " + field + " = '";
		
		final String[] arrSQL = new String[] {
			"delete from FWK_MANAGED_OBJECT using NPDM_PRINTER where FWK_MANAGED_OBJECT.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_CHANNEL_LIST using NPDM_PRINTER where NPDM_CHANNEL_LIST.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_DEVICE_GROUP_CRITERIA using NPDM_PRINTER where NPDM_DEVICE_GROUP_CRITERIA.property_value = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_FTP_TARGET using NPDM_PRINTER where NPDM_FTP_TARGET.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_INPUT_TRAY_LIST using NPDM_PRINTER where NPDM_INPUT_TRAY_LIST.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_MAP_SYMBOL using NPDM_PRINTER where NPDM_MAP_SYMBOL.symbol_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_MEDIA_TYPE_LIST using NPDM_PRINTER where NPDM_MEDIA_TYPE_LIST.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_NETWORK_INTERFACE using NPDM_PRINTER where NPDM_NETWORK_INTERFACE.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_PANEL_LANGUAGE_LIST using NPDM_PRINTER where NPDM_PANEL_LANGUAGE_LIST.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_POLLING_ENTRY using NPDM_PRINTER where NPDM_POLLING_ENTRY.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_REPORT_COUNTER using NPDM_PRINTER where NPDM_REPORT_COUNTER.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_REPORT_ERROR using NPDM_PRINTER where NPDM_REPORT_ERROR.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_REPORT_USAGE using NPDM_PRINTER where NPDM_REPORT_USAGE.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_SNMP_TARGET using NPDM_PRINTER where NPDM_SNMP_TARGET.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_TONER_LIST using NPDM_PRINTER where NPDM_TONER_LIST.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_UNIT_LIST using NPDM_PRINTER where NPDM_UNIT_LIST.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_SERIAL_SUBUNIT_LIST using NPDM_PRINTER where NPDM_SERIAL_SUBUNIT_LIST.mo_id = NPDM_PRINTER.mo_id and NPDM_PRINTER." + field + " = '%s'",
			"delete from NPDM_PRINTER where " + field + " = '%s'"
		};
		
		String sql = null;
		
		StringBuilder sbResult = null;
		boolean isSuccess;
		boolean isNext;
		ResultSet rs;
		String modelName = null;
		String serialNumber = null;
		String ipAddress = null;
		String hostName = null;
		
		int counterSuccess = 0;
		
		for (String value: values) {
			sbResult = new StringBuilder();
			// Escape single quotes so the value stays inside its SQL string literal.
			String escapedValue = (value == null) ? null : value.replace("'", "''");
			
			try {
				rs = dbu.executeQuery(sqlSelect + escapedValue + "'");
				if (rs != null) {
					isNext = rs.next();
				} else {
					isNext = false;
				}
				
				if (!isNext) {
					sbResult.append(value).append(" Failed - Not found");
					
					System.out.println(sbResult.toString());
					logError(sbResult.toString());
					LOG.error("deleteDevices: " + sbResult.toString());
					
					continue;
				}
				
				modelName = rs.getString("model_name");
				serialNumber = rs.getString("serial_number");
				ipAddress = rs.getString("ip_address");
				hostName = rs.getString("host_name");
				
				sbResult.append(value);
				sbResult.append(' ').append(modelName);
				
				if (!field.equals(NpdmField.SERIAL_NUMBER)) {
					sbResult.append(',').append(serialNumber);
				}
				
				if (!field.equals(NpdmField.IP_ADDRESS)) {
					sbResult.append(',').append(ipAddress);
				}
				
				if (!field.equals(NpdmField.HOST_NAME)) {
					sbResult.append(',').append(hostName);
				}
				
			} catch (AccessorException e) {
				sbResult.append(value).append(" Failed - Database accessor error");
				
				System.out.println(sbResult.toString());
				sbResult.append('\n').append(e);
				logError(sbResult.toString());
				LOG.error("deleteDevices: " + sbResult.toString());
				
				continue;
				
			} catch (SQLException e) {
				sbResult.append(value).append(" Failed - SQL executing error");
				
				System.out.println(sbResult.toString());
				sbResult.append('\n').append(e);
				logError(sbResult.toString());
				LOG.error("deleteDevices: " + sbResult.toString());
				
				continue;
			}
			
			isSuccess = true;
			for (String sqlRow: arrSQL) {
				try {
					sql = String.format(sqlRow, escapedValue);
					dbu.executeUpdate(sql);
					
				} catch (Exception e) {
					logError(value + " SQL error: " + e.getMessage() + "\n" + sql);
					LOG.error("deleteDevices: " + value + " SQL error: " + e.getMessage() + "\n" + sql);
					isSuccess = false;
				}
			}
			
			if (isSuccess) {
				sbResult.append(" Success - Deleted");
				counterSuccess++;
				
			} else {
				sbResult.append(" Failed - Not all data were deleted from the database.");
			}
			
			System.out.println(sbResult.toString());
			logInfo(sbResult.toString());
			LOG.info("deleteDevices: " + sbResult.toString());
		}
		
		System.out.println("");
		logInfo("");
		
		System.out.println("Total number of target devices: " + values.size());
		logInfo("Total number of target devices: " + values.size());
		
		System.out.println("Number target devices that were successfully deleted: " + counterSuccess);
		logInfo("Number target devices that were successfully deleted: " + counterSuccess);
	}
	
	/**
	 * This method sets a new configuration for the target database.
     *
	 * @param arguments the configuration arguments to apply
	 */
	public void setDBConfig(Map<SetDBConfig.Argument, String> arguments) {
		getHandler().setDBConfig(arguments, this);
	}
}

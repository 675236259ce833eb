/*
 * Runs a command-line restore. The last argument names a backup ZIP, and any earlier arguments
 * name the components that RestoreConfig.run will execute. The source version comes from the
 * archive's data.sql and the target version from FWK-DML.sql under NETADMIN_HOME; together they
 * select a RestoreConfig from RestoreOptions. The database is then dropped and recreated, the
 * configuration's tasks run against a RestoreParams holding the open archive, and RestoreDirectory
 * copies the archive's root entries into NETADMIN_HOME. Messages collect in a shared buffer that
 * is written to the restore log once, when main ends.
 */
package com.galmerio.netadmin.framework.db.restore;

import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.ProgressBar;
import com.galmerio.netadmin.framework.db.SqlAnalizer;
import com.galmerio.netadmin.framework.db.restore.tasks.RestoreTask;
import com.galmerio.netadmin.framework.db.restore.tasks.TransformDbSubtask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ml.jdbc.DBUser;

/*
 * Restores the database from the backup file used as the command line parameter
 *
 */
public class newRestore {
	
	/**
	 * Filled by logInfo and logError and written out by finalizeLogFile. It and dateFormat are set
	 * only after the argument check, so neither log method may run before that point.
	 */
	private static StringBuilder logBuilder;
    private static SimpleDateFormat dateFormat;
    
	/**
	 * Executes the restore procedure*/
	public static void main(String[] args) {
		ZipFile zip = null;
		try {
			if (args.length < 1) {
				System.out.println("Usage: java com.galmerio.netadmin.framework.db.Restore [-dc] archive-file-path");
				return;
			}

			logBuilder = new StringBuilder();
	        dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
	        dateFormat.setTimeZone(TimeZone.getDefault());
			// With arguments "A B backup.zip" the archive is backup.zip and components becomes [A,
			// B]. With only the archive, the list stays empty, and RestoreConfig.run then executes
			// every component.
			String backup = args[args.length - 1];
			System.out.println("Restore started at " + new Date());
			logInfo("Started restore process from commandline ...");
			new ProgressBar(backup).start();
			List<String> components = new LinkedList<String>();
			if(args.length>1)
				for (int i=0;i<(args.length-1);i++)
					components.add(args[i]);
			
			try {
				zip = new ZipFile(backup);
			} catch (IOException ex) {
				logError("Error reading backup file: " + backup + " \nError: " + ex.getMessage());
				return;
			}

			String fromVer;
			
			// A null version ends the restore before the database is touched.
			fromVer = getDbVersion(zip);
			if(fromVer == null) {
				logError("Can't determine version of the backup archive.");
				return;
			}
    		logInfo("From version: "+fromVer);
			
			String toVer;
			try {
				String dml = System.getenv("NETADMIN_HOME") + File.separator + "Database" + File.separator + "FWK-DML.sql";
				toVer = getCurrentVersion(dml);
				if(toVer==null) {
					logError("Can't find version.");
					throw new Exception("Can't find version.");
				}
			} catch (Exception ex) {
				logError("Error getting current version. \n"+ ex);
				return;
			}
    		logInfo("To version: "+toVer);
			
			// Returns the first configuration whose version lists hold both values; null means
			// this version pair has no restore instructions.
			RestoreConfig config = RestoreOptions.getInstance().getConfig(fromVer, toVer);
			if (config == null) {
				logError("Can't restore from " + fromVer + " to " + toVer);
				return;
			}

			RestoreParams params = new RestoreParams();
			params.setZipFile(zip);
			params.setComponents(components);
			params.setNetAdminPath(System.getenv("NETADMIN_HOME"));
			
			// The database is emptied here, before any task runs, so the tasks restore into a
			// fresh database; if this step fails, no task is run.
			try {
				DBUser user = KdbManager.getInstance().getDbu();
                String dbName = user.getEntity().getDbName();
                logInfo("Drop databse ....");
                KdbManager.getInstance().dropDB(dbName);
                logInfo("Create databse ....");
                KdbManager.getInstance().createDB(dbName);
				KdbManager.getInstance().setDbName(dbName);
			} catch (Exception ex) {
				logError("Unable to recreate database. \n"+ ex);
				return;
			}

			logInfo("Executed configuration ...");
			try {
				config.run(params);
			} catch (RestoreException ex) {
				logError("Restore failed. \n" + ex);
				return;
			}

			// Files are copied only after every selected task has finished without error.
			logInfo("Restore directory ...");
			try {
				RestoreDirectory.execute(zip);
			} catch (RestoreException ex) {
				logError("Restore directory failed. Error: " + ex.getMessage());
				return;
			}
		} catch (RuntimeException ex) {
			logError("Restore failed. Error: " + ex.getMessage());
		} finally {
			ProgressBar.SLEEP_TIME=0;
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException ex) {
					logError("Error closing backup file. Error: " + ex.getMessage());
				}
			}
			finalizeLogFile();
		}
	}

	private static String getDbVersion(ZipFile zip) {
		ZipEntry dataEntry = new ZipEntry("data.sql");
		String version = null;
		
        String tmpDir = System.getProperty("java.io.tmpdir");
		String dataPath = tmpDir + File.separator + "data.sql";
		
		BufferedInputStream zipInput = null;
		try {
			// The data.sql entry is copied to a file of the same name in the temporary directory,
			// because SqlAnalizer reads from a path.
			zipInput = new BufferedInputStream(zip.getInputStream(dataEntry));
			// A read failure is logged and no version is returned.
			RestoreTask.readZip(zipInput, new File(dataPath));
		} catch (IOException e) {
			logError("Error reading data.sql");
			return null;
		} finally {
			if (zipInput != null) {
				try {
					zipInput.close();
				} catch (IOException e) {
				}
			}
		}
		
		SqlAnalizer sqlAnalizer = new SqlAnalizer(dataPath);
		version = getFWKVersion(sqlAnalizer);
		
		return version;
	}
	
	private static String getFWKVersion(SqlAnalizer sqlAnalizer) {
		String fwk_module = "fwk_module";
		String version = "version";
		
		String versionValue = null;
		
		// Looks up the version column of fwk_module with both names upper-case, then both
		// lower-case, then an upper-case table with a lower-case column; the first value of the
		// first non-empty result is the version.
		ArrayList<String> res = sqlAnalizer.getValue(fwk_module.toUpperCase(), version.toUpperCase(), null);
		
		if(res==null||res.size()==0) {
			res = sqlAnalizer.getValue(fwk_module, version, null);
		}
		
		if(res==null||res.size()==0){
			res = sqlAnalizer.getValue(fwk_module.toUpperCase(),version, null);
		}
		
		if(res!=null&&res.size()!=0){
			if(res.size()>0)
				versionValue = res.get(0);
			else
				versionValue = null;
		}else
			res = sqlAnalizer.getValue(fwk_module, version.toUpperCase(), null);
		
		return versionValue;
	}
	
	private static String getCurrentVersion(String filePath){
		BufferedReader input;
		List<String> lines=new LinkedList<String>();
		try {
			
			input = new BufferedReader(new FileReader(filePath));
			try {
				String line = null;
				while ((line = input.readLine()) != null) {
					lines.add(line);
				}
			} finally {
				input.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}	
		
		// The first line that splitInsertStatement accepts and whose fields include VERSION
		// decides the result; a quoted value such as '5.2' is returned as 5.2. If the file cannot
		// be opened, no lines are read and null is returned.
		for(String line: lines){
			StringBuilder tableName = new StringBuilder();
			List<String> fields = new LinkedList<String>();
			List<String> values = new LinkedList<String>();

			if (TransformDbSubtask.splitInsertStatement(line, tableName,fields, values)) {
				int index = fields.indexOf("VERSION");
				if (index >= 0) {
					String ver = values.get(index);
					if(ver.startsWith("'")&&ver.endsWith("'"))
						ver = ver.substring(1, ver.length()-1);
					return ver;
				}
			}
		}
		return null;		
	}

	/**
	 * Appends a line shaped like "yyyy-MM-dd,HH:mm:ss,INFO: text" in the default time zone;
	 * logError differs only in its ERROR tag.
	 */
	private static void logInfo(String text) {
		logBuilder
        .append('\n')
        .append(dateFormat.format(new Date()))
        .append(',')
        .append("INFO: ")
        .append(text);
	}
	
	private static void logError(String text) {
		logBuilder
        .append('\n')
        .append(dateFormat.format(new Date()))
        .append(',')
        .append("ERROR: ")
        .append(text);
	}
	
	private static void finalizeLogFile () {
		// nothing was logged when the usage message was printed
		if (logBuilder == null)
			return;
        // The whole buffer is written to the restore log as one info entry.
        KMLogFile logRestore = KMLogFile.getInstance(KMLogFile.Operation.Restore);
        logRestore.info(logBuilder.toString());
	}
}

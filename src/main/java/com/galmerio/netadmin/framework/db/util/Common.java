/*
 * Reads the framework version from a database backup or from a SQL file. getDbVersion copies the
 * data.sql entry of a zip archive into the JVM temp directory and hands that copy to an
 * SqlAnalizer. getFWKVersion then reads the version column of fwk_module from it.
 * getCurrentVersion instead scans a SQL file line by line and stops at the first INSERT statement
 * that has a VERSION field.
 */
package com.galmerio.netadmin.framework.db.util;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.SqlAnalizer;
import com.galmerio.netadmin.framework.db.restore.tasks.RestoreTask;
import com.galmerio.netadmin.framework.db.restore.tasks.TransformDbSubtask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Common {

	/**
	 * Extracts data.sql from the archive into the temp directory, then reads the framework version
	 * from it. A read failure is logged and null is returned.
	 */
	@SuppressWarnings("unchecked")
	public static String getDbVersion(ZipFile zip)
	{
		String dataFile = "data.sql";
		ZipEntry dataEntry = new ZipEntry(dataFile);
		String version = null;
	
		String tmpDir = System.getProperty("java.io.tmpdir");
		BufferedInputStream zipInput = null;
		// The target name is the same on every call rather than unique per call.
		String dataPath = tmpDir + File.separator + "data.sql";
		try {
			zipInput = new BufferedInputStream(zip.getInputStream(dataEntry));
			RestoreTask.readZip(zipInput, new File(dataPath));
			zipInput.close();
		} catch (IOException e) {
			KdbManager.logError("Error reading data.sql");
			// Null here means the entry could not be read, and callers cannot tell it apart from a
			// file that holds no version.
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

	public static String getFWKVersion(SqlAnalizer sqlAnalizer)
	{
		String valueName = "fwk_module";
		String clause = "version";
		
		String versionValue = null;
		
		// Try the table and column names in each upper/lower case combination
		@SuppressWarnings("unchecked")
		ArrayList<String> res = sqlAnalizer.getValue(valueName.toUpperCase(), clause.toUpperCase(), null);	
		if (res == null || res.size() == 0)
			res = sqlAnalizer.getValue(valueName, clause, null);		
		if (res == null || res.size() == 0)
		{
			res = sqlAnalizer.getValue(valueName.toUpperCase(), clause, null);	
		}
		// Only the fourth lookup takes its result inside this branch; if any earlier lookup found
		// rows, the else branch takes the first row. Example: if the upper-case pair returns
		// ["2.1"], the next three lookups are skipped and "2.1" is returned.
		if (res == null || res.size() == 0)
		{
			res = sqlAnalizer.getValue(valueName, clause.toUpperCase(), null);	
			if (res != null && res.size() > 0)
				versionValue = res.get(0);
		}
		else
		{
			if (res.size() > 0)
				versionValue = res.get(0);
			else
				versionValue = null;
		}
		
		return versionValue;
	}
	
	public static String getCurrentVersion(String filePath)
	{
		List<String> lines = new LinkedList<String>();
		
		try {
			// The whole file is read first, so the reader is closed before any parsing starts. An
			// IOException is only printed, and whatever lines were read by then are still scanned.
			BufferedReader input = new BufferedReader(new FileReader(filePath));
			try{
				String line = null;
		        while ((line = input.readLine()) != null) {
		        	lines.add(line);
		        }
			}
			finally{
				input.close();
			}
		}
		catch (IOException ex){
			ex.printStackTrace();
		}
		
		
		for (String line : lines) {
			StringBuilder tableName = new StringBuilder();
			List<String> fields = new LinkedList<String>();
			List<String> values = new LinkedList<String>();
			// Lines that splitInsertStatement does not accept are skipped. The field match is
			// case-sensitive, so only a field named exactly VERSION counts.
			if (TransformDbSubtask.splitInsertStatement(line, tableName, fields, values))
			{
				int index = fields.indexOf("VERSION");
				if (index >= 0)
				{
					String ver = values.get(index);
					// Example: the value '3.0' with its quotes becomes 3.0, while an unquoted
					// value is returned as it stands.
					if (ver.startsWith("'") && ver.endsWith("'"))
					{
						ver = ver.substring(1, ver.length()-1);
					}
					
					return ver;
				}
			}			
		}
		
		return null;
	}
	
}

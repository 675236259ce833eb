/*
 * Renames one table throughout the restore script. It streams the script line by line into a
 * temporary file and then moves that file over the script. initialize reads the required source
 * and renameTo attributes. run rewrites update lines that start with the source table and insert
 * statements whose parsed table name matches it, and copies every other line unchanged.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * This class renames a table in the insert and update statements
 * of the database script.
 * 
 */
public class RenameTableSubtask extends TransformDbSubtask {
	
	private static final String SOURCE_ATTRIBUTE = "source";
	private static final String DESTINATION_ATTRIBUTE = "renameTo";
	private static final String ENCODING = "UTF8";
	
	private String source = null;
	private String destination = null; 
	
	public RenameTableSubtask() {
	}
	
	/**
	 * Both attributes are required and trimmed; a missing one aborts with RestoreException.
	 */
	public void initialize(Element node) throws RestoreException {
		
		Attribute sourceAttrib =
			node.getAttribute(SOURCE_ATTRIBUTE);
		
		if (sourceAttrib == null) {
			throw new RestoreException(
					"Can't find source for rename table task");
		}
		
		Attribute destinationAttrib =
			node.getAttribute(DESTINATION_ATTRIBUTE);
		
		if (destinationAttrib == null) {
			throw new RestoreException(
					"Can't find destination for rename table task");
		}
		
		this.source = sourceAttrib.getValue().trim();
		this.destination = destinationAttrib.getValue().trim();
	}
	
	public void run(RestoreParams params) throws RestoreException {
		
		String sql = params.getSqlData();		
		String tmpDir = System.getProperty("java.io.tmpdir");
		// A new file of its own in the temp directory, moved over the script at the end.
		String tempPath;
		
		BufferedReader reader = null;		
		FileOutputStream fileOutStream = null;
		
		try {
			
			tempPath = File.createTempFile("temp", ".tmp", new File(tmpDir)).getPath();
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(sql), ENCODING));
			
			fileOutStream =
	            new FileOutputStream(tempPath);
			OutputStreamWriter out = new OutputStreamWriter(fileOutStream,
					ENCODING);
			
			String line = null;

			while ((line = reader.readLine()) != null) {
				
				StringBuilder tableName = new StringBuilder();
				List<String> fields = new LinkedList<String>();
				List<String> values = new LinkedList<String>();
				
				// Update lines are matched by exact text, so the line must start with lowercase
				// update, single spaces, and the table name in the same case as source.
				if (line.startsWith("update " + this.source + " set ")) {
					String newStatement = line.replace("update " +
							this.source + " set ", "update " + this.destination + " set ");				
					out.write(newStatement + "\n");
					continue;
				}
				
				// Inserts are recognised through splitInsertStatement, with the table name
				// compared ignoring case; everything else is copied as is.
				if (!splitInsertStatement(line, tableName, fields, values) ||
						!this.source.equalsIgnoreCase(tableName.toString())) {
					out.write(line + "\n");
					continue;
				}
				
				// Example: with source A and renameTo B, insert into A (x) values (1); becomes
				// insert into B (x) values (1);.
				String newStatement = line.replace("insert into " +
						this.source + " ", "insert into " + this.destination + " ");
				out.write(newStatement + "\n");
			}
			
			// The writer is closed before the move so its buffered text reaches the temp file.
			reader.close();
			out.close();
			
			// REPLACE_EXISTING lets the move overwrite the script. The temp directory may be on
			// another file system, in which case Files.move copies the file instead of renaming
			// it.
			Files.move(Paths.get(tempPath), Paths.get(sql),
					StandardCopyOption.REPLACE_EXISTING);
			
		} catch (IOException e) {
			// I/O failures are printed and rethrown as RestoreException. The finally block closes
			// the output stream and reader when an exception skipped the closes above.
			e.printStackTrace();
			throw new RestoreException(e);			
		} finally {
			if (fileOutStream != null) {
				try {
					fileOutStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}		
	}
}

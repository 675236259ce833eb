/*
 * Renames one column in the insert statements of the restore SQL script. initialize reads the
 * table, the source column and the new name, trimmed, and must run first, since run uses them. run
 * reads the script as UTF-8 line by line, uses the inherited splitInsertStatement to split each
 * line into table name, columns and values, and rebuilds matching inserts with the new column
 * name. Every line goes to a temp file, which then replaces the script, so only a statement held
 * on one line can be matched.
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
 * This class rename some field in some table.
 * 
 */
public class RenameFieldSubtask extends TransformDbSubtask {
	
	private static final String SOURCE_ATTRIBUTE =
		"sourceField";
	private static final String DESTINATION_ATTRIBUTE = "renameTo";
	private static final String TABLE_ATTRIBUTE = "table";
	private static final String ENCODING = "UTF8";
	
	private String table = null;
	private String source = null;
	private String destination = null; 
	
	public RenameFieldSubtask() {
	}	
	
	/**
	 * Throws RestoreException when table, sourceField or renameTo is absent; these are the only
	 * checks, so an empty value is accepted.
	 */
	public void initialize(Element node) throws RestoreException {
		
		Attribute tableAttrib =
			node.getAttribute(TABLE_ATTRIBUTE);
		
		if (tableAttrib == null) {
			throw new RestoreException(
					"Can't find table for rename field task");
		}
		
		Attribute sourceAttrib =
			node.getAttribute(SOURCE_ATTRIBUTE);
		
		if (sourceAttrib == null) {
			throw new RestoreException(
					"Can't find source for rename field task");
		}
		
		Attribute destinationAttrib =
			node.getAttribute(DESTINATION_ATTRIBUTE);
		
		if (destinationAttrib == null) {
			throw new RestoreException(
					"Can't find destination for rename field task");
		}
		
		this.table = tableAttrib.getValue().trim();
		this.source = sourceAttrib.getValue().trim();
		this.destination = destinationAttrib.getValue().trim();
	}	
	
	/**
	 * Rewrites only inserts into the configured table that name the source column, compared
	 * trimmed and in any case. Every other line is copied as read.
	 */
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
				
				// Fresh holders for each line keep one line's parsed parts out of the next.
				StringBuilder tableName = new StringBuilder();
				List<String> fields = new LinkedList<String>();
				List<String> values = new LinkedList<String>();
				
				if (!splitInsertStatement(line, tableName, fields, values) ||
						!this.table.equalsIgnoreCase(tableName.toString())) {
					out.write(line + "\n");
					continue;
				}
				
				// Stays null when no column matches, which selects the plain copy below.
				String newStatement = null;
					
				// The outer loop only decides whether a rebuild is needed and stops at the first
				// match. The inner loop renames every match, so columns (Name, b, name) with
				// source name and renameTo x give (x, b, x).
				for (String field:fields) {
					if (field.trim().equalsIgnoreCase(this.source)) {
						
						// The statement is rebuilt from the parsed parts, so spacing differs from
						// the input, e.g. "insert into t (a, b ) values (1, 2 );".
						newStatement = "insert into " + tableName + " (";
						
						for (int i = 0; i < fields.size(); ++i) {
							if (fields.get(i).trim().equalsIgnoreCase(this.source)) {
								newStatement += destination.trim();
							} else {
								newStatement += fields.get(i);
							}
							
							if (i != fields.size() - 1) {
								newStatement += ", ";
							} else {
								newStatement += " ";
							}
						}
						
						newStatement += ") values (";
						
						// Values keep their order, so the i-th value still belongs to the renamed
						// i-th column.
						for (int i = 0; i < values.size(); ++i) {
							newStatement += values.get(i);
							
							if (i != values.size() - 1) {
								newStatement += ", ";
							} else {
								newStatement += " );";
							}
						}						
						
						break;
					}
				}
				
				if (newStatement != null) {
					out.write(newStatement + "\n");
					continue;
				}
                   
				out.write(line + "\n");
			}
			
			// Both streams are closed before the script is replaced so the buffered text reaches
			// the temp file.
			reader.close();
			out.close();
			
			// REPLACE_EXISTING is needed because the script still exists; without it the move
			// would fail with FileAlreadyExistsException.
			Files.move(Paths.get(tempPath), Paths.get(sql),
					StandardCopyOption.REPLACE_EXISTING);
			
		} catch (IOException e) {
			e.printStackTrace();
			// The move is the last step of the try, so after an I/O failure the script is left as
			// it was and the caller gets a RestoreException.
			throw new RestoreException(e);
			
		} finally {
			// After a failure, these closes release the file handles still open; after a normal
			// run they close streams that are already closed.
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

/*
 * Merges the rows of two tables in the SQL restore script into one destination table. It rewrites
 * the script in two passes, keyed on a shared ID column. initialize reads the table names and the
 * ID column from the task's XML element, and it must run before run. The first pass records the ID
 * of each first-table insert and, when the destination differs, renames those inserts. The second
 * pass turns each second-table insert into an update of the destination when its ID was recorded,
 * and into an insert otherwise. Each pass writes a temporary file that then replaces the script.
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
import java.util.LinkedList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * This class joins two tables and names the result with the destination table name
 * (the first table name if no destination is given).
 * 
 */
public class JoinTablesSubtask extends TransformDbSubtask {
	
	/**
	 * XML attribute names read by initialize; destinationTable is the only optional one.
	 */
	private static final String FIRST_TABLE_ATTRIBUTE = "firstTable";
	private static final String SECOND_TABLE_ATTRIBUTE =
		"secondTable";
	private static final String DESTINATION_TABLE_ATTRIBUTE = "destinationTable";
	private static final String ID_FIELD_ATTRIBUTE = "idField";
	private static final String ENCODING = "UTF8";
	
	/**
	 * Set by initialize; run uses idField both to find the ID column in each statement and in the
	 * where clause of the generated updates.
	 */
	private String firstTable = null;
	private String secondTable = null;
	private String destinationTable = null; 
	private String idField = null;
	
	public JoinTablesSubtask() {
	}
	
	/**
	 * Fails with RestoreException when firstTable, secondTable or idField is missing. All values
	 * are trimmed, and the destination falls back to the first table name, so run never sees a
	 * null table name.
	 */
	public void initialize(Element node) throws RestoreException {
		
		Attribute firstTableAttrib =
			node.getAttribute(FIRST_TABLE_ATTRIBUTE);
		
		if (firstTableAttrib == null) {
			throw new RestoreException(
					"Can't find first table for join tables task");
		}
		
		Attribute secondTableAttrib =
			node.getAttribute(SECOND_TABLE_ATTRIBUTE);
		
		if (secondTableAttrib == null) {
			throw new RestoreException(
					"Can't find second table for join tables task");
		}
		
		Attribute idFieldAttrib =
			node.getAttribute(ID_FIELD_ATTRIBUTE);

		if (idFieldAttrib == null) {
			throw new RestoreException(
					"Can't find ID field for join tables task");
		}
		
		Attribute destinationTableAttrib =
			node.getAttribute(DESTINATION_TABLE_ATTRIBUTE);
		
		this.firstTable = firstTableAttrib.getValue().trim();
		this.secondTable = secondTableAttrib.getValue().trim();
		this.idField = idFieldAttrib.getValue().trim();

		if (destinationTableAttrib != null)
			this.destinationTable = destinationTableAttrib.getValue().trim();
		else this.destinationTable = this.firstTable;
			
	}	
	
	public void run(RestoreParams params) throws RestoreException {
		
		String sql = params.getSqlData();		
		// The temporary file is created next to the script, so that it can be renamed over it.
		String tempPath = null;
		
		BufferedReader reader = null;
		OutputStreamWriter out = null;
		
		try {
			
			// IDs of first-table rows, filled by the first pass and read by the second, so the
			// list lives outside both loops.
			List<String> existingIds = new LinkedList<String>();

			File sqlDir = (new File(sql)).getAbsoluteFile().getParentFile();
			tempPath = File.createTempFile("temp", ".tmp", sqlDir).getPath();

			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(sql), ENCODING));
			
			FileOutputStream fileOutStream =
	            new FileOutputStream(tempPath);
			out = new OutputStreamWriter(fileOutStream,
					ENCODING);
			
			String line = null;
			
			while ((line = reader.readLine()) != null) {

				StringBuilder tableName = new StringBuilder();
				List<String> fields = new LinkedList<String>();
				List<String> values = new LinkedList<String>();

				// Lines that splitInsertStatement rejects, and inserts into any other table, pass
				// through unchanged; the table name comparison ignores case.
				if (!splitInsertStatement(line, tableName, fields, values)
						|| !this.firstTable.equalsIgnoreCase(tableName.toString())) {
					out.write(line + "\n");
					continue;
				}

				// The column is looked up as given, then upper-cased, then lower-cased. An idField
				// of Id matches a column named Id, ID or id but not iD, and no match aborts the
				// whole step.
				int idIndex = fields.indexOf(this.idField);
				if (idIndex < 0) {
					idIndex = fields.indexOf(this.idField.toUpperCase());
					if (idIndex < 0) {
						idIndex = fields.indexOf(this.idField.toLowerCase());
						if(idIndex < 0) {
							throw new RestoreException(
								"Can't find ID field for join tables task. Statement: " + line);
						}
					}
				}

				existingIds.add(values.get(idIndex));

				// When the destination is the first table itself, the original line is kept and
				// only its ID is recorded.
				if (!this.destinationTable.equals(this.firstTable)){
					// Rebuilds the statement from the split parts: fields [id, name] and values
					// [1, 'a'] give insert into D (id, name ) values (1, 'a' );.
					String newStatement = "insert into " + this.destinationTable + " (";

					for (int i = 0; i < fields.size(); ++i) {
						newStatement += fields.get(i);

						if (i != fields.size() - 1) {
							newStatement += ", ";
						} else {
							newStatement += " ";
						}
					}

					newStatement += ") values (";

					for (int i = 0; i < values.size(); ++i) {
						newStatement += values.get(i);

						if (i != values.size() - 1) {
							newStatement += ", ";
						} else {
							newStatement += " );";
						}
					}				
					
					newStatement = newStatement.replace("\0","");
					out.write(newStatement + "\n");
					continue;
				}
				
				out.write(line + "\n");

			}
			
			// Both streams are closed before the old script is deleted and the temp file renamed
			// over it; a failed rename ends the step with an IOException.
			reader.close();
			out.close();
			
			(new File(sql)).delete();
			if (!(new File(tempPath)).renameTo(
					(new File(sql)))) {
				throw new IOException("Can't replace SQL data file " + sql);
			}
			
			// The second pass reads the script rewritten by the first pass, so first-table rows
			// already carry the destination name.
			reader =
	            new BufferedReader(new InputStreamReader(
	                        new FileInputStream(sql),
	                        ENCODING));
	        
	        tempPath = File.createTempFile("temp", ".tmp", sqlDir).getPath();
	        
	        fileOutStream = 
	            new FileOutputStream(tempPath);
	        out =
	            new OutputStreamWriter(fileOutStream,
	            		ENCODING);
	        
	        line = null;
	        
	        while ((line = reader.readLine()) != null) {
	        	
	        	StringBuilder tableName = new StringBuilder();
	        	List<String> fields = new LinkedList<String>();
	        	List<String> values = new LinkedList<String>();
	        					
	        	if (!splitInsertStatement(line, tableName, fields, values) ||
	        			!this.secondTable.equalsIgnoreCase(tableName.toString())) {
	    			out.write(line + "\n");
	    			continue;
	    		}
	        	
	        	int idIndex = fields.indexOf(this.idField);
	        	if (idIndex < 0) {
	        		idIndex = fields.indexOf(this.idField.toUpperCase());
	        		if (idIndex < 0) {
	        			idIndex = fields.indexOf(this.idField.toLowerCase());
		        		if (idIndex < 0) {
		        			throw new RestoreException(
		            			"Can't find ID field for join tables task. Statement: " + line);
		        		}
	        		}
	        	}
	        	
	        	String id = values.get(idIndex);
	        	
	        	// Example: first-table rows have IDs 1 and 2, and second-table rows have IDs 2 and
	        	// 3. Row 2 becomes update D set ... where id = 2; and row 3 becomes insert into D.
	        	if (existingIds.contains(id)) {
	        		
	        		String newStatement =
	            		"update " + this.destinationTable + " set ";
	        		
	        		// Every column except the ID column, matched ignoring case, becomes a column =
	        		// value pair.
	        		for (int i = 0; i < fields.size(); ++i) {
	        			
	        			if (fields.get(i).equalsIgnoreCase(this.idField)) {
	        				continue;
	        			}
	        			
	        			newStatement +=
	        				(fields.get(i) + " = " + values.get(i));
	        			
	        			if (i != fields.size() - 1) {
	            			newStatement += ", ";
	            		} else {
	            			newStatement += " ";
	            		}
	        		}
	        		
	        		// the skipped ID field may have been the last column
	        		if (newStatement.endsWith(", ")) {
	        			newStatement = newStatement.substring(0, newStatement.length() - 2) + " ";
	        		}
	        		
	        		// The where clause uses idField as written in the task, together with the ID
	        		// value taken from the statement.
	        		newStatement +=
	        			("where " + this.idField + " = " + id + ";");
	        		newStatement = newStatement.replace("\0","");
	        		out.write(newStatement + "\n");
	        		
	        	} else {
	        		
	        		String newStatement = "insert into " + this.destinationTable + " (";	        		
	        		
	        		for (int i = 0; i < fields.size(); ++i) {
	            		newStatement += fields.get(i);
	            		
	            		if (i != fields.size() - 1) {
	            			newStatement += ", ";
	            		} else {
	            			newStatement += " ";
	            		}
	            	}
	        		
	        		newStatement += ") values (";
	        		
	        		for (int i = 0; i < values.size(); ++i) {
	            		newStatement += values.get(i);
	            		
	            		if (i != values.size() - 1) {
	            			newStatement += ", ";
	            		} else {
	            			newStatement += " );";
	            		}
	            	}
	        		
	        		newStatement = newStatement.replace("\0","");
	        		out.write(newStatement + "\n");

	        	}
	        }
	        
	        // Same replace step as after the first pass, this time for the merged script.
	        reader.close();
			out.close();
			
			(new File(sql)).delete();
			if (!(new File(tempPath)).renameTo(
					(new File(sql)))) {
				throw new IOException("Can't replace SQL data file " + sql);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RestoreException(e);

		} finally {
			if (out != null) {
				try {
					out.close();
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

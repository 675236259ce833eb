/*
 * Copies every entry of a properties file from the backup archive into a key/value table by
 * appending SQL to the restore script. initialize reads the table and column names, the file path,
 * an optional type, and RenameKey child elements that map property keys to new keys. For each
 * property, run appends a delete of any row with the same type and key, followed by an insert.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.ZipEntry;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * This class moves properties from certain file to table.
 * 
 */
public class PropFileToTableSubtask extends TransformDbSubtask {
	
	private static final String RENAME_KEY_ELEMENT = "RenameKey";
	private static final String TABLE_ATTRIBUTE = "table";
	private static final String TYPE_ATTRIBUTE = "type";
	private static final String FILE_ATTRIBUTE = "file";
	private static final String TYPE_FIELD_ATTRIBUTE = "typeField";
	private static final String KEY_FIELD_ATTRIBUTE = "keyField";
	private static final String VALUE_FIELD_ATTRIBUTE = "valueField";
	private static final String SOURCE_ATTRIBUTE = "source";
	private static final String DESTINATION_ATTRIBUTE = "renameTo";
	
	private String table = null;
	private String file = null;
	private String type = null;
	private String typeField = null;
	private String keyField = null;
	private String valueField = null;
	/**
	 * Maps original property keys to the keys written to the table; a later RenameKey with the
	 * same source replaces an earlier one.
	 */
	private Map<String, String> keyRenamings = new TreeMap<String, String>();
	
	public PropFileToTableSubtask() {
	}
	
	/**
	 * The typeField attribute, not type, is the required one here. The type attribute is optional
	 * and, if absent, is derived from the file name on the first run.
	 */
	public void initialize(Element node) throws RestoreException {
		
		Attribute fileAttrib =
			node.getAttribute(FILE_ATTRIBUTE);
		
		if (fileAttrib == null) {
			throw new RestoreException(
					"Can't find file for prop to table task");
		}
		
		Attribute typeAttrib =
			node.getAttribute(TYPE_FIELD_ATTRIBUTE);

		if (typeAttrib == null) {
			throw new RestoreException(
					"Can't find type field for prop to table task");
		}
		
		Attribute tableAttrib =
			node.getAttribute(TABLE_ATTRIBUTE);

		if (tableAttrib == null) {
			throw new RestoreException(
					"Can't find table for prop to table task");
		}
		
		Attribute typeAttr =
			node.getAttribute(TYPE_ATTRIBUTE);
		
		if (typeAttr != null )
			this.type = typeAttr.getValue().trim();
		
		Attribute keyFieldAttrib =
			node.getAttribute(KEY_FIELD_ATTRIBUTE);

		if (keyFieldAttrib == null) {
			throw new RestoreException(
					"Can't find key field for prop to table task");
		}
		
		Attribute valueFieldAttrib =
			node.getAttribute(VALUE_FIELD_ATTRIBUTE);

		if (valueFieldAttrib == null) {
			throw new RestoreException(
					"Can't find value field for prop to table task");
		}

		this.file = fileAttrib.getValue().trim();
		this.table = tableAttrib.getValue().trim();
		this.typeField = typeAttrib.getValue().trim();
		this.keyField = keyFieldAttrib.getValue().trim();
		this.valueField = valueFieldAttrib.getValue().trim();
		
		List<Element> children =
			node.getChildren(RENAME_KEY_ELEMENT);
		
		// RenameKey children missing either source or renameTo are skipped without an error.
		for (Element child:children) {
			Attribute sourceAttrib =
				child.getAttribute(SOURCE_ATTRIBUTE);
			if (sourceAttrib == null) {
				continue;
			}
			Attribute destinationAttrib =
				child.getAttribute(DESTINATION_ATTRIBUTE);
			if (destinationAttrib == null) {
				continue;
			}
			String source =
				sourceAttrib.getValue().trim();
			String destination =
				destinationAttrib.getValue().trim();

			this.keyRenamings.put(
					source, destination);
		}
	}
	
	public void run(RestoreParams params) throws RestoreException {
		
		try {
		
		params.getSqlData();
		
		// The derived type is stored in the field, so a later run reuses it. Example:
		// conf\app.properties gives conf\app, then app; only backslash separators are stripped.
		if (type == null)
		{
			type = file.substring(0, file.lastIndexOf("."));
			
			if (type.indexOf("\\") >= 0)
				type = type.substring(type.lastIndexOf("\\") + 1);
		}
		
		// A missing archive entry ends the task with RestoreException before anything is written.
		ZipEntry entry = RestoreTask.getSourceEntry(
    			params.getZipFile(),
    			this.file);

        if (entry == null) {
        	throw new RestoreException("Source file " +
        			this.file + " doesn't exists in the backup archive");
        }

        BufferedInputStream input =
            new BufferedInputStream(
                    params.getZipFile().getInputStream(entry));
         
        Properties props = new Properties();
        props.load(input);
         
        input.close();
         
		// Properties defines no order for its names, so the delete/insert pairs appear in no
		// particular key order.
		Enumeration<?> propNames =
			props.propertyNames();
		
		while (propNames.hasMoreElements()) {
			Object key = propNames.nextElement();
			if (key == null) continue;
			Object value = props.get(key);
			if (value == null) continue;
			// Renaming happens before both statements are built, so the delete and the insert
			// target the new key.
			if (keyRenamings.containsKey(key))
				key = keyRenamings.get(key);
			String deleteStatement = "delete from " + this.table + " where (" +
					this.typeField + " = '" + quote(this.type) + "' AND " +
					this.keyField + " = '" + quote(key) + "');";
			// The script is opened in append mode, and each statement is preceded by the platform
			// line separator, so it starts on a new line after the existing content.
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(params.getSqlData(), true), "UTF-8"));
			out.append(System.getProperty("line.separator") + deleteStatement);
			out.close();
			String newStatement =
				"insert into " + this.table + " (" + this.typeField + ", " + this.keyField + ", " + this.valueField + ") values (";
			// Every literal goes through quote: a value it's is written as 'it''s'.
			newStatement += ("'" + quote(this.type) + "', '" + quote(key) + "', '" + quote(value) + "');");
			out = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(params.getSqlData(), true), "UTF-8"));
			out.append(System.getProperty("line.separator") + newStatement);
			out.close();
		}
		} catch (IOException e){ 
			// The failure is logged and rethrown; statements already appended stay in the script.
			KdbManager.logError("Moving '"+ this.file +"' to '"+ this.table +"' table failed.");
			throw new RestoreException("Moving '"+ this.file +"' to '"+ this.table +"' table failed.", e);
		}
	}
	
	// escapes single quotes for use inside an SQL string literal
	private static String quote(Object text) {
		// Keys and values are turned into text with String.valueOf, so a null argument becomes the
		// text null.
		return String.valueOf(text).replace("'", "''");
	}
}

/*
 * Makes sure the web application's AllColumnsList.xml has COLUMN entries for ids 235 and 451 to
 * 454, appending any that are absent and saving only when something was added. run builds the file
 * path from the restore's NetAdmin path and hands it to checkColumns, which parses the document,
 * indexes existing columns by their ID attribute, checks each required id and writes the whole
 * document back. Errors are printed and logged but never thrown, so the restore continues with the
 * file as it was. getColumnElement builds each new entry with ID, NAME and VALUE attributes.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.File;
import java.io.FileWriter;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * The TransformColumnsListTask.
 */
public class TransformColumnsListTask extends RestoreTask {
	
	/**
	 * Element and attribute names used both when reading existing columns and when building new
	 * ones.
	 */
	private static final String COLUMN = "COLUMN";
	private static final String ID = "ID";
	private static final String NAME = "NAME";
	private static final String VALUE = "VALUE";
	
	/**
	 * Initializes task with configuration parameters.
	 *
	 * @param params
	 *            task configuration parameters
	 *
	 * @throws RestoreException
	 *             if any error occured
	 */
	@Override
	void initialize(Element params) throws RestoreException {
		
	}
	
	/**
	 * Runs task.
	 *
	 * @param params
	 *            restore parameters
	 *
	 * @throws RestoreException
	 *             if error occured during task execution
	 */
	@Override
	public void run(RestoreParams params) throws RestoreException {
		
		// read 'AllColumnsList.xml' file
		String allColumnsListXmlPath = params.getNetAdminPath() + File.separator + "tomcat" + File.separator + "webapps"
			+ File.separator + "npdm-web" + File.separator + "conf" + File.separator + "AllColumnsList.xml";
		
		// The file is not checked for existence first; a missing file surfaces as an exception
		// inside checkColumns and is only logged.
		checkColumns(allColumnsListXmlPath);
	}
	
	private static void checkColumns(String allColumnsListXmlPath) {
		
		SAXBuilder saxBuilder = new SAXBuilder();
		// do not resolve external entities
		saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		File xmlFile = new File(allColumnsListXmlPath);
		try {
			// load 'AllColumnsList.xml' file
			Document document = saxBuilder.build(xmlFile);
			Element allColumnsListElem = document.getRootElement();
			// Only direct COLUMN children of the root are considered; nested ones are not seen.
			List<Element> columnsFWList = allColumnsListElem.getChildren(COLUMN);
			// create Column Map
			Map<String, String> columnsFwMap = new Hashtable<String, String>();
			for (Element col : columnsFWList) {
				// Hashtable accepts no null keys or values, so a COLUMN lacking ID or NAME throws
				// here and the catch below leaves the file unchanged; with duplicate IDs the last
				// one wins.
				columnsFwMap.put(col.getAttributeValue(ID), col.getAttributeValue(NAME));
			}
			
			// Set by any of the five checks, so an unchanged file is not rewritten.
			boolean isUpdateNeeded = false;
			
			// check 'last_connection' column
			String columnValue = columnsFwMap.get("235");
			System.out.println("####### TransformColumnsListTask: lastConnectionColumn: " + columnValue);
			// An id whose NAME is present but empty counts as absent, so a new COLUMN is appended
			// beside the existing one rather than replacing it.
			if ((columnValue == null) || columnValue.isEmpty()) {
				// New elements go to the end of the root, after all existing columns, with NAME
				// and VALUE set to the same text.
				allColumnsListElem.addContent(getColumnElement(COLUMN, "235", "last_connection", "last_connection"));
				isUpdateNeeded = true;
			}
			
			// black_toner_level_percentage
			columnValue = columnsFwMap.get("451");
			System.out.println("####### TransformColumnsListTask: columnTonerBlack: " + columnValue);
			if ((columnValue == null) || columnValue.isEmpty()) {
				allColumnsListElem.addContent(getColumnElement(COLUMN, "451", "black_toner_level_percentage",
					"black_toner_level_percentage"));
				isUpdateNeeded = true;
			}
			// cyan_toner_level_percentage
			columnValue = columnsFwMap.get("452");
			System.out.println("####### TransformColumnsListTask: columnTonerCyan: " + columnValue);
			if ((columnValue == null) || columnValue.isEmpty()) {
				allColumnsListElem.addContent(getColumnElement(COLUMN, "452", "cyan_toner_level_percentage",
					"cyan_toner_level_percentage"));
				isUpdateNeeded = true;
			}
			// magenta_toner_level_percentage
			columnValue = columnsFwMap.get("453");
			System.out.println("####### TransformColumnsListTask: columnTonerMagenta: " + columnValue);
			if ((columnValue == null) || columnValue.isEmpty()) {
				allColumnsListElem.addContent(getColumnElement(COLUMN, "453", "magenta_toner_level_percentage",
					"magenta_toner_level_percentage"));
				isUpdateNeeded = true;
			}
			// yellow_toner_level_percentage
			columnValue = columnsFwMap.get("454");
			System.out.println("####### TransformColumnsListTask: columnTonerYellow: " + columnValue);
			if ((columnValue == null) || columnValue.isEmpty()) {
				allColumnsListElem.addContent(getColumnElement(COLUMN, "454", "yellow_toner_level_percentage",
					"yellow_toner_level_percentage"));
				isUpdateNeeded = true;
			}
			
			if (isUpdateNeeded) {
				// save file 'AllColumnsList.xml'
				XMLOutputter xmlOutputter = new XMLOutputter();
				// The whole document, including untouched columns, is written back over the same
				// path.
				FileWriter writer = new FileWriter(allColumnsListXmlPath);
				try {
					xmlOutputter.output(document, writer);
				} finally {
					// Closed in finally so the file handle is released even if output fails
					// partway.
					writer.close();
				}
				System.out.println("####### TransformColumnsListTask: FINISHED UPDATE");
			}
		} catch (Exception ex) {
			// Reported to standard output and to the KdbManager log; the exception is not
			// rethrown, so run completes normally.
			System.out.println("####### ERROR: TransformColumnsListTask: " + ex);
			KdbManager.logError("TRANSFORM of ColumnsList error: " + ex.getMessage());
		}
	}
	
	/**
	 * Builds a detached element for the caller to attach with addContent; the column argument
	 * becomes the element name, which is COLUMN at every call here.
	 */
	private static Element getColumnElement(String column, String id, String name, String value) {
		Element colElem = new Element(column);
		colElem.setAttribute(ID, id);
		colElem.setAttribute(NAME, name);
		colElem.setAttribute(VALUE, value);
		return colElem;
	}
	
	/**
	 * Runs checkColumns on a standalone file, outside any restore.
	 */
	public static void main(String[] args) {
		
		checkColumns("f:\\download\\AllColumnsList.xml.1389046963617.27");
	}
}

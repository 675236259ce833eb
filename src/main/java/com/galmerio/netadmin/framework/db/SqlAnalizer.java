/*
 * Reads row values out of a SQL script of single-line INSERT statements without a database. parse
 * scans the file and stores, under the table name, one column-to-value map per matching line.
 * getValue calls parse and then returns one column from the rows that pass optional filters. main
 * runs one such lookup against a fixed file path and prints the result and the elapsed time.
 */
package com.galmerio.netadmin.framework.db;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class SqlAnalizer {
	private String fileName = "";

	/**
	 * Maps a table name to an ArrayList of rows, each row a HashMap from column name to value,
	 * with null for SQL NULL.
	 */
	private HashMap tables = new HashMap();

	public SqlAnalizer(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Scan all SQL file and collect the insert rows of the given table.
	 */
	public void parse(String table) {
		BufferedReader buf = null;
		// Earlier rows of the table are dropped first, so repeated calls do not add the same rows
		// twice.
		tables.remove(table);
		try {
			buf = new BufferedReader(new FileReader(new File(fileName)));
			String line = null;
			String tmp = "";
			String tableName = null;
			String columnsStr = null;
			String valuesStr = null;
			String[] values = null;
			String[] columns = null;
			String tmpValue = null;

			int indexOfClosingBracket = -1;
			int indexOfOpeningBracket = -1;
			int indexOfValue = -1;

			HashMap cols = null;

			while ((line = buf.readLine()) != null) {
				try {
					line = line.trim();
					// Blank lines are skipped, and lines without both '(' and ')' are ignored.
					if (line.trim().length() < 1)
						continue;

					// Analize

					indexOfOpeningBracket = line.indexOf('(');
					indexOfClosingBracket = line.indexOf(')');
					// The line contains brackets
					if ((indexOfClosingBracket != -1 && indexOfOpeningBracket != -1)) {
						// The table name is the text from offset 12 to just before the first '(',
						// compared with the requested table ignoring case.
						tableName = line.substring(12, indexOfOpeningBracket - 1).trim();
						if (!tableName.equalsIgnoreCase(table))
							continue;

						tmp = line.substring(indexOfOpeningBracket + 1);
						indexOfClosingBracket = tmp.indexOf(')');
						if (indexOfClosingBracket != -1) {
							// The column list runs from after the first '(' and stops one
							// character before the next ')'.
							columnsStr = tmp.substring(0, indexOfClosingBracket - 1);
						}

						columns = columnsStr.split(",");
						// Looking for values
						indexOfValue = tmp.indexOf(" values ");
						if (indexOfValue != -1)
							tmp = tmp.substring(indexOfValue);
						indexOfOpeningBracket = tmp.indexOf('(');
						if (indexOfOpeningBracket != -1)
							tmp = tmp.substring(indexOfOpeningBracket + 1);
						indexOfClosingBracket = tmp.lastIndexOf(')');

						if (indexOfClosingBracket != -1)
							valuesStr = tmp.substring(0, indexOfClosingBracket - 1);

						// Values are split on a comma followed by a space and paired with columns
						// by position; fewer values than columns throws, and the line is logged
						// and skipped.
						values = valuesStr.split(", ");
						cols = new HashMap();
						for (int i = 0; i < columns.length; i++) {
							tmpValue = values[i].trim();
							// NULL becomes null, and a quoted value loses its first and last
							// character, e.g. 'abc' gives abc; a quoted value of two characters or
							// fewer becomes empty.
							if (tmpValue.equals("NULL")) {
								tmpValue = null;

							} else if (tmpValue.startsWith("'")) {
								if (tmpValue.length() > 2) {
									tmpValue = tmpValue.substring(1, tmpValue.length() - 1);
								} else {
									tmpValue = "";
								}
							}
							cols.put(columns[i].trim(), tmpValue);
						}

						ArrayList data = (ArrayList) tables.get(tableName);
						if (data == null)
							data = new ArrayList();
						data.add(cols);
						tables.remove(tableName);
						tables.put(tableName, data);
					} // END if the line cantains brackets
				} // end try
				catch (Exception ine) {
					// A bad line is logged and skipped, and scanning continues with the next line.
					KdbManager.logError("SqlAnalizer.parse(): SQL script error: " + ine.getMessage()
							+ ", corrupted line: " + line);
				}
			} // while read lines
			buf.close();
			buf = null;
		} catch (Exception ex) {
			KdbManager.logError("SqlAnalizer.parse(): Parsing SQL error: " + ex.getMessage() + "\n" + ex);
			try {
				if (buf != null)
					buf.close();
			} catch (IOException ioe) {
			}
			buf = null;
			return;
		} finally {
			try {
				if (buf != null)
					buf.close();
			} catch (IOException ioe) {
			}
			buf = null;
		}
	}

	/**
	 * @param filters
	 *            - HashMap - key - column name, value - value
	 * @return ArrayList - containing values from database that has passed filters
	 */
	public ArrayList<String> getValue(String tableName, String collName, HashMap filters) {
		// The file is read again on every call, so the result reflects its current content.
		parse(tableName);
		ArrayList<String> result = new ArrayList<String>();
		ArrayList data = (ArrayList) tables.get(tableName);
		if (data == null)
			return null;
		Iterator iter = data.iterator();
		HashMap cols = null;
		while (iter.hasNext()) {
			cols = (HashMap) iter.next();
			boolean canBeAdded = true;
			if (filters != null) {
				Set keys = filters.keySet();
				String filterKey = null;
				String filterValue = null;
				String dataValue = null;

				Iterator iterator = keys.iterator();

				while (iterator.hasNext()) {
					filterKey = (String) iterator.next();
					filterValue = (String) filters.get(filterKey);
					dataValue = (String) cols.get(filterKey);
					// A filter matches when both values are null or both are equal ignoring case;
					// the first mismatch drops the row.
					if (dataValue == null ? filterValue != null : !dataValue.equalsIgnoreCase(filterValue)) {
						canBeAdded = false;
						break;
					}
				}
			}
			if (canBeAdded)
				result.add((String) cols.get(collName));
		}
		// An unknown table and a table with no passing rows both give null rather than an empty
		// list.
		return result.size() == 0 ? null : result;
	}

	public static void main(String[] args) throws IOException {
		long timeStart = System.currentTimeMillis();
		String sqlFilePath = "F:\\download\\data.sql";
		SqlAnalizer sqlAnalizer = new SqlAnalizer(sqlFilePath);
		ArrayList<String> version = sqlAnalizer.getValue("fwk_module", "version", null);
		System.out.println("Version: " + version);
		long timeInterval = System.currentTimeMillis() - timeStart;
		System.out.println("Time: " + timeInterval);
	}
}

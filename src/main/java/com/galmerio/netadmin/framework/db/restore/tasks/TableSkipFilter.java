package com.galmerio.netadmin.framework.db.restore.tasks;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom.Element;

class TableSkipFilter extends TableFilter {

	@Override
	public void initialize(Element node) {
	}

	/*
	 * This filter removes all INSERT INTO, UPDATE SET statement for concrete table. 
	 */
	@Override
	public String applyFilter(String statement) {
		// Only all-lowercase or all-uppercase prefixes are recognized. "insert into users (a)
		// values (1)" yields table "users", and a case-insensitive match returns "", which drops
		// the statement.
		boolean insertInto = false;
		boolean update = false;

		if (statement.startsWith(SQL_INSERT_INTO)
				|| statement.startsWith(SQL_INSERT_INTO.toUpperCase())) {
			insertInto = true;
		} else if (statement.startsWith(SQL_UPDATE)
			|| statement.startsWith(SQL_UPDATE.toUpperCase())) {
			update = true;
		}

		if (insertInto || update) {
			if (insertInto) {
				int pos = statement.indexOf("(");
				if (pos >= 0) {
					String table = statement.substring(SQL_INSERT_INTO.length(), pos-1).trim();
					if (table.equalsIgnoreCase(tableName)) {
						statement = ""; 
					}
				}
			} else {
				// For updates, the table name is the text between "update" and the first "set"
				// keyword, matched in any case as a whole word.
				Matcher setMatcher = Pattern.compile("\\b" + Pattern.quote(SQL_SET.trim()) + "\\b",
						Pattern.CASE_INSENSITIVE).matcher(statement);
				int pos = setMatcher.find(SQL_UPDATE.length()) ? setMatcher.start() : -1;
				if (pos >= 0) {
					String table = statement.substring(SQL_UPDATE.length(), pos-1).trim();
					if (table.equalsIgnoreCase(tableName)) {
						statement = "";
					}
				}
			}
		}
		
		return statement;
	}
}

package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom.Element;

/**
 * The TransformDbSubtask.
 */
public abstract class TransformDbSubtask {

	public static final String SQL_INSERT_INTO = "insert into ";
	
	public static final String SQL_VALUES = "values";
	
	public static final String SQL_UPDATE = "update";
	public static final String SQL_SET = "set";
	public static final String SQL_WHERE = "where";

	public static final String UTF8 = "UTF8";

	/**
	 * 
	 * @param config
	 * @throws RestoreException
	 */
	public abstract void initialize(Element config) throws RestoreException;

	/**
	 * 
	 * @param params
	 * @throws RestoreException
	 */
	public abstract void run(RestoreParams params) throws RestoreException;
	
	/**
	 * 
	 * @param statement
	 * @param tableName
	 * @param fields
	 * @param values
	 * @return
	 */
	public static boolean splitInsertStatement(String statement,
			StringBuilder tableName, List<String> fields, List<String> values) {

		return splitInsertStatement(statement, tableName, fields, values, null);		
	}
	
	
	/**
	 * 
	 * @param statement
	 * @param tableName
	 * @param fields
	 * @param values
	 * @param nameOfTable
	 * @return
	 */
	public static boolean splitInsertStatement(String statement,
			StringBuilder tableName, List<String> fields, List<String> values,
			String nameOfTable) {

		try {		
			if (statement == null
					|| (!statement.startsWith(SQL_INSERT_INTO) && !statement
							.startsWith(SQL_INSERT_INTO.toUpperCase()))) {
				return false;
			}
			
			if (fields == null || values == null || tableName == null) {
				return false;
			}
			
			// remove "insert into " part
			statement = statement.substring(SQL_INSERT_INTO.length());
						
			// check table name
			String curTableName = statement.substring(0, statement.indexOf(" (")).trim();
			if (nameOfTable != null && !nameOfTable.equalsIgnoreCase(curTableName)) {
				// the table name is not expected
				return false;
			} 
					
			// seize table name
			tableName.setLength(0);
			tableName.append(curTableName);
			
			// remove table name part
			statement = statement.substring(statement.indexOf(" (") + 2);
			// remove ");" if statement ends with this sequence
			if (statement.endsWith(");")) {
				statement = statement.substring(0, statement.length() - 2);
			}
			// delim the rest part to fields and values roughly
			String[] fieldsValuesDelim = statement
					.split("(?i)[)\\s]+" + SQL_VALUES + "[\\s(]+");
			if (fieldsValuesDelim.length != 2) {
				return false;
			}
			
			// retrieve the names of fields
			fields.clear();
			String[] tempFields = fieldsValuesDelim[0].split(",");
			for (String tempField : tempFields) {
				fields.add(tempField.trim());
			}
			
			// retrieve the values
			values.clear();
			parsingValue(values, fieldsValuesDelim[1].trim());

		} catch (Exception e) {
			KdbManager
					.logError("splitInsertStatement() failed for the statement: "
							+ statement);
			e.printStackTrace();

			return false;
		}

		return true;
	}
	
	/**
	 * Parsing the "values" part of string to the list of values
	 * @param values
	 * @param stringToParsing
	 */
	private static void parsingValue(List<String> values, String stringToParsing) {
		
		boolean foundStringStart = false;			 
		StringBuilder item = new StringBuilder();		
		
		for(int idx = 0; idx < stringToParsing.length(); idx++) {
			
			char curChar = stringToParsing.charAt(idx);

			if (idx == (stringToParsing.length() - 1)) {
				// it is last element					
				item.append(curChar);
				values.add(item.toString().trim());
				
				break;
			}
			
			if (curChar == ',') {
				// check if the string is a part just of text of string of values			
				if (!foundStringStart) { 
					// Yes it is! add delimiter				
					values.add(item.toString().trim());					
					item.setLength(0);
					continue;
				}
				
			} else 
			if (curChar == '\'') {
				// check if it is end of text			
				if (foundStringStart) {					
					if (idx == (stringToParsing.length() - 1)) {
						// it is last element					
						item.append(curChar);
						values.add(item.toString().trim());
						break;						
					}
					char nextChar = stringToParsing.charAt(idx + 1);					
					
					if (nextChar == ',') {
						// currently is outside string of text
						foundStringStart = false;
					} 
				} else {
					// this is  beginning of text
					foundStringStart = true;
				}
				
			}
			item.append(curChar);
		}		
	}
	
	
	/**
	 * 
	 * @param statement
	 * @param tableName
	 * @param setFields
	 * @param setValues
	 * @param whrFields
	 * @param whrValues
	 * @param whrOps
	 * @return
	 */
	public static boolean splitUpdateStatement(String statement,
			StringBuilder tableName, List<String> setFields, List<String> setValues,
			List<String> whrFields, List<String> whrValues, List<String> whrOps, List<String> whrConds) {

		return splitUpdateStatement(statement, tableName, setFields, setValues,
				whrFields, whrValues, whrOps, whrConds, null);
	}
	
	/**
	 * 
	 * @param statement
	 * @param tableName
	 * @param setFields
	 * @param setValues
	 * @param whrFields
	 * @param whrValues
	 * @param whrOps
	 * @param whrConds
	 * @param nameOfTable
	 * @return
	 */
	public static boolean splitUpdateStatement(String statement,
			StringBuilder tableName, List<String> setFields, List<String> setValues,
			List<String> whrFields, List<String> whrValues, List<String> whrOps, List<String> whrConds, 
			String nameOfTable) {
		
		 /*
		 * update npdm_policy set parent_id=2147483674, name='Discovery', is_active=0, is_static=0 where id = 3200
		 */
		
		try {		
			if (statement == null || tableName == null || setFields == null 
					|| setValues == null || whrFields == null || whrValues == null) {
				return false;
			}
			
			if (statement == null || (!statement.startsWith(SQL_UPDATE) && !statement
							.startsWith(SQL_UPDATE.toUpperCase()))) {
				return false;
			}
					
			// get the index of key word 'set'
			int setIdx = indexOfKeyword(statement, SQL_SET); 
			if (setIdx < 0) {
				setIdx = indexOfKeyword(statement, SQL_SET.toUpperCase()); 
			}		
			if (setIdx < 0) {
				throw new Exception();
			}
			
			//get table name
			String curTableName = statement.substring(SQL_UPDATE.length(), setIdx).trim();
			
			// check if the table name is expected
			if (nameOfTable != null && !nameOfTable.equalsIgnoreCase(curTableName)) {
				// the table name is not expected
				return false;
			} 
					
			// seize table name
			tableName.setLength(0);
			tableName.append(curTableName);	
			
			// get the index of key word 'where'
			int whrIdx = indexOfKeyword(statement, SQL_WHERE);
			if (whrIdx < 0) {
				whrIdx = indexOfKeyword(statement, SQL_WHERE.toUpperCase()); 
			}				
			
			// get set part of update statement			
			if (statement.endsWith(";")) {
				// remove ";"
				statement = statement.substring(0, statement.length() - 1);
			}		
			String setSt = statement.substring(setIdx + SQL_SET.length(), whrIdx > 0 ? whrIdx : statement.length()).trim();			
			
			// split set part of update statement to pair key = value
			String[] setKeyValueArr = setSt.split(",(?=(?:[^']*'[^']*')*[^']*$)");
			
			// fill lists of fields and values
			setFields.clear();
			setValues.clear();
			for (String keyValue : setKeyValueArr) {
				String[] keyAndValue = keyValue.split("[=]", 2);
				if (keyAndValue.length != 2) {
					throw new Exception();
				}
				setFields.add(keyAndValue[0].trim());
				setValues.add(keyAndValue[1].trim());
			}
			
			if (whrIdx > 0) {
				// get where part of update statement
				String whrSt = statement.substring(whrIdx + SQL_WHERE.length()).trim();
				
				// split set part of update statement by key word 'and'/'or' with relevant letter cases
				ArrayList<String> keyValueArr = new ArrayList<String>(); 
				
				whrFields.clear();
				whrValues.clear();
				whrConds.clear();
				whrOps.clear();
				
				if(!splitString(whrSt, "([\\s]+((and)|(or))[\\s]+)", keyValueArr, whrConds)
						|| keyValueArr.size() - 1 != whrConds.size()) {
					throw new Exception();
				}
				
				ArrayList<String> keyValue = new ArrayList<String>(); 
				ArrayList<String> ops = new ArrayList<String>(); 
				for (String keyVal : keyValueArr) {
					if(!splitString(keyVal, "([\\s]*((=)|(<((=)|(>))?)|(>(=)?)|((not )?like))[\\s]*)", keyValue, ops) 
							|| keyValue.size() != 2
							|| ops.size() != 1) {
						throw new Exception();
					}
					whrFields.add(keyValue.get(0));
					whrValues.add(keyValue.get(1));
					whrOps.add(ops.get(0));
				}
			}

		} catch (Exception e) {
			KdbManager
					.logError("splitUpdateStatement() failed for the statement: "
							+ statement);
			e.printStackTrace();

			return false;
		}

		return true;
	}
	
	private static int indexOfKeyword(String statement, String keyword) {
		Matcher matcher = Pattern.compile("\\b" + keyword + "\\b", Pattern.CASE_INSENSITIVE).matcher(statement);
		while (matcher.find()) {
			// skip occurrences inside quoted text
			if (statement.substring(0, matcher.start()).replaceAll("[^']", "").length() % 2 == 0) {
				return matcher.start();
			}
		}
		return -1;
	}

	public static boolean splitString(String inputString, String splitRegEx, List<String> results, List<String> delims) {

		if (inputString == null || splitRegEx == null || results == null || delims == null) {
			return false;
		}
		
		results.clear();
		delims.clear();
		Pattern splitPattern = Pattern.compile(splitRegEx, Pattern.CASE_INSENSITIVE);
		Matcher matcher = splitPattern.matcher(inputString);

		int startIdx = 0;

		while (matcher.find()) {
			String group = inputString.substring(matcher.start(), matcher.end());
				 
			if (matcher.start() > startIdx) {
				results.add(inputString.substring(startIdx, matcher.start()));
				delims.add(group);
			}
			startIdx = matcher.end();
		}
		
		if (startIdx < inputString.length()) {
			results.add(inputString.substring(startIdx));
		}
		
		return true;
	}

	/**
	 * Parse the rule list.
	 * 
	 * @param config
	 *            the config
	 * @return the transform db subtask
	 * @throws RestoreException
	 *             the restore exception
	 */
	public static TransformDbSubtask parse(Element config)
			throws RestoreException {
		if (config == null)
			return null;

		String taskName = config.getName() + "Subtask";
		Class<?> taskType = null;
		try {
			taskType = Class.forName(TransformDbSubtask.class.getPackage()
					.getName()
					+ "." + taskName);
			if (!taskType.getSuperclass().equals(TransformDbSubtask.class)) {
				return null;
			}
			TransformDbSubtask newTask = (TransformDbSubtask) taskType
					.newInstance();
			newTask.initialize(config);

			return newTask;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (InstantiationException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Gets now with dateFormat.
	 * 
	 * @param dateFormat
	 * @return now
	 */
	public static String now(String dateFormat) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(cal.getTime());
	}
}

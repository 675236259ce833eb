/*
 * Handles a SQL script file in one of two modes. In immediate mode the file goes to
 * KdbManager.executeSql at once; otherwise its non-empty lines are appended to the SQL data file.
 * Both modes first substitute "{NetAdmin}" in the path, then check the optional ifTableEmpty
 * condition, which skips the script when the data file already holds an insert into that table.
 * initialize must run before run: file is required, immediate defaults to true, and ifTableEmpty
 * is optional.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import org.jdom.Attribute;
import org.jdom.Element;

public class ExecuteSqlSubtask extends TransformDbSubtask implements KdbManager.IExecuteProgressListener {

    private static final String FILE_ATTRIBUTE = "file";
    private static final String IMMEDIATE_ATTRIBUTE = "immediate";
    private static final String IF_TABLE_EMPTY_ATTRIBUTE = "ifTableEmpty";

    private String file = null;
    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case. For example "TRUE" gives
     * true, while "yes" or "1" give false.
     */
    private boolean isImmediate = true;
    private String ifTableEmpty = null;

    @Override
    public void initialize(Element node) throws RestoreException {

        Attribute fileAttrib = node.getAttribute(FILE_ATTRIBUTE);

        if (fileAttrib == null) {
            // error
            throw new RestoreException("Can't find file for execute SQL task");
        }

        file = fileAttrib.getValue().trim();
        
        Attribute immediateAttrib = node.getAttribute(IMMEDIATE_ATTRIBUTE);
        if (immediateAttrib == null) {
            isImmediate = true;
        } else {
            isImmediate = Boolean.parseBoolean(immediateAttrib.getValue().trim());
        }

        Attribute ifteAttrib =  node.getAttribute(IF_TABLE_EMPTY_ATTRIBUTE);
        if (ifteAttrib != null) {
            ifTableEmpty = ifteAttrib.getValue().trim();
        }
    }

    public void run(RestoreParams params) throws RestoreException {

        // The substituted path is written back into the field, so the placeholder is gone on any
        // later run.
        file = file.replace("{NetAdmin}", params.getNetAdminPath());

        if (!checkCondition(params)) {
            return;
        }

        try {

            if (isImmediate) {
                // execute SQL statement now
                KdbManager.getInstance().executeSql(file, false, this);
            } else {
                // execute SQL statement later
                // add SQL statement into the file

                try {
                    BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF8"));
                    BufferedWriter out;
                    // If opening the data file for append fails, the input stream is closed here
                    // before rethrowing, because the finally block below is not reached in that
                    // case.
                    try {
                        out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(params.getSqlData(), true), "UTF8"));
                    } catch (IOException e) {
                        input.close();
                        throw e;
                    }

                    try {
                        String line = null;

                        while ((line = reader.readLine()) != null) {

                            // Only zero-length lines are dropped; lines made of spaces are kept.
                            // Each kept line gets the platform separator.
                            if (line.length() > 0) {

                                out.append(line);
                                out.append(System.getProperty("line.separator"));
                            }
                        }
                    } finally {

                        // Closing input releases the file under reader, and closing out flushes
                        // the appended text.
                        input.close();
                        out.close();
                    }

                } catch (IOException e) {
                    // The outer catch then catches this RestoreException and wraps it a second
                    // time, adding the file path.
                    KdbManager.logError("Can't read SQL script from the file");
                    e.printStackTrace();
                    throw new RestoreException("Can't read SQL script from the file", e);
                }
            }
        } catch (Exception e) {
            // A failure in either mode ends up here, is logged with the path and is wrapped.
            KdbManager.logError("Error executing SQL script from '" + file + "'");
            throw new RestoreException("Error executing SQL script from '" + file + "'", e);
        }
    }

    /**
     * Returns false when any data file line contains "insert into " or "INSERT INTO " followed by
     * the table name as given, in upper case or in lower case. With "Users", "insert into USERS"
     * matches but "Insert Into Users" does not. The test is a substring check, so "user" also
     * matches "insert into users".
     */
    private boolean checkCondition(RestoreParams params) {

        if (ifTableEmpty == null) {
            // always true condition (by default)
            return true;
        } else {
            // check whether destination table is empty or not
            // using trivial method - search "insert into <table_name>..." in the SQL data script
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(params.getSqlData()), "UTF8"));
                String line = null;

                while ((line = reader.readLine()) != null) {

                    if (line.contains("insert into " + ifTableEmpty) || 
                    	line.contains("insert into " + ifTableEmpty.toUpperCase()) ||
                        line.contains("insert into " + ifTableEmpty.toLowerCase()) ||
                    	line.contains("INSERT INTO " + ifTableEmpty) || 
                    	line.contains("INSERT INTO " + ifTableEmpty.toUpperCase()) ||
                        line.contains("INSERT INTO " + ifTableEmpty.toLowerCase())) {
                        // condition was not true, do not run the script
                        reader.close();
                        return false;
                    }
                }

                reader.close();
            } catch (Exception e) {	
                // just ignore this exception and return true - it means that the script will be executed
                if (reader != null) {
                	try {
                		reader.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
                }

            }

            // condition was true
            return true;
        }
    }

    public void Progress(String message) {
        // do nothing
    }

    /**
     * Statement errors reported here are only printed and are not rethrown to executeSql.
     */
    public void ExceptionCaught(String message, Exception e) {
        e.printStackTrace();
        // just ignore this exception and continue
    }
}

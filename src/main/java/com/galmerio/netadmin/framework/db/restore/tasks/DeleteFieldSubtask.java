/*
 * Rewrites the SQL data file line by line, dropping one column and its value from each single-line
 * insert into the configured table, and copies every other line unchanged. Output goes to a
 * temporary file in the data file's directory, which is moved over the data file after the whole
 * input has been read. Both files are read and written as UTF-8. initialize must supply the table
 * and field attributes before run is called.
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

public class DeleteFieldSubtask extends TransformDbSubtask {

    private static final String FIELD_ATTRIBUTE = "field";
    private static final String TABLE_ATTRIBUTE = "table";
    private static final String ENCODING = "UTF8";

    /**
     * Both names are trimmed in initialize and compared case-insensitively with the parsed
     * statement.
     */
    private String table = null;
    private String field = null;

    @Override
    public void initialize(Element node) throws RestoreException {

        // A missing attribute raises RestoreException. An attribute that is present but empty is
        // accepted.
        Attribute tableAttrib = node.getAttribute(TABLE_ATTRIBUTE);
        if (tableAttrib == null) {
            // error
            throw new RestoreException("Can't find table for delete field task");
        }

        Attribute fieldAttrib = node.getAttribute(FIELD_ATTRIBUTE);
        if (fieldAttrib == null) {
            // error
            throw new RestoreException("Can't find field name for delete field task");
        }

        table = tableAttrib.getValue().trim();
        field = fieldAttrib.getValue().trim();
    }

    @Override
    public void run(RestoreParams params) throws RestoreException {

        // Progress goes to standard output with no trailing newline.
        System.out.print("Deleting field '" + field + "' from the '" + table + "' table...");

        String sql = params.getSqlData();
        // Uniquely named file beside the data file, later moved over the data file.
        String tempPath;

        BufferedReader reader = null;
        FileOutputStream fileOutStream = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(sql), ENCODING));
            // getAbsoluteFile is needed because a bare file name has no parent, and getParentFile
            // would then return null.
            tempPath = File.createTempFile("temp", ".tmp", new File(sql).getAbsoluteFile().getParentFile()).getPath();
            fileOutStream = new FileOutputStream(tempPath);
            OutputStreamWriter out = new OutputStreamWriter(fileOutStream, ENCODING);

            // Each input line produces exactly one output line ending in "\n", whatever line
            // terminator the input used.
            String line = null;
            while ((line = reader.readLine()) != null) {

                StringBuilder tableName = new StringBuilder();
                List<String> fields = new LinkedList<String>();
                List<String> values = new LinkedList<String>();

                if (splitInsertStatement(line, tableName, fields, values)) {
                    if (table.equalsIgnoreCase(tableName.toString())) {
                        // find field name in the statement
                        String newStatement = null;
                        // This outer loop only detects whether the column is present. The inner
                        // loops do the rewriting, and the break after them ensures the statement
                        // is built once.
                        for (String field : fields) {
                            if (field.trim().equalsIgnoreCase(this.field)) {
                                // delete field from the insert statement
                                newStatement = "insert into " + tableName + " (";

                                // search for field position
                                int deletePosition = -1;
                                for (int i = 0; i < fields.size(); i++) {
                                    if (fields.get(i).trim().equalsIgnoreCase(this.field)) {
                                        // detect the field that needs to be deleted from the field set
                                        deletePosition = i;
                                        
                                        // When the removed column is last, the previous field has
                                        // already appended ", ". Cutting two characters drops that
                                        // separator: "insert into t (a, " becomes "insert into t
                                        // (a".
                                        if (i == fields.size() - 1) {
                                            // if it was the last field in the field set then remove the trailing separator
                                            newStatement = newStatement.substring(0, newStatement.length() - 2);
                                        }
                                    } else {
                                        newStatement += fields.get(i);
                                        if (i != fields.size() - 1) {
                                            newStatement += ", ";
                                        } else {
                                            newStatement += " ";
                                        }
                                    }
                                }

                                newStatement += ") values (";

                                // search for value position
                                for (int i = 0; i < values.size(); i++) {
                                    if (i != deletePosition) {
                                        newStatement += values.get(i);
                                        if (i != values.size() - 1) {
                                            newStatement += ", ";
                                        } else {
                                            newStatement += " );";
                                        }
                                    } else {
                                        // The same is done for the last value: the trailing ", "
                                        // is replaced by " );". For example, "values (1, " becomes
                                        // "values (1 );".
                                        if (i == values.size() - 1) {
                                            // last value in the set
                                            newStatement = newStatement.substring(0, newStatement.length() - 2) + " );";
                                        }
                                    }
                                }

                                break;
                            }
                        }

                        // modify statement if need
                        if (newStatement != null) {
                        	out.write(newStatement + "\n");
                        } else {
                        	out.write(line + "\n");
                        }
                    } else {
                    	out.write(line + "\n");
                    }
                } else {

                	out.write(line + "\n");
                }
            }

            // Closing out flushes the writer before the temporary file is moved. The finally block
            // closes the streams again, and closing an already closed stream is allowed.
            reader.close();
            out.close();

            // replace original file with modified one
            new File(sql).delete();
            // renameTo reports failure by returning false rather than throwing, so that case is
            // turned into a RestoreException here.
            if (!new File(tempPath).renameTo(new File(sql))) {
                throw new RestoreException("Can't move " + tempPath + " to " + sql);
            }
        } catch (IOException e) {
            // I/O errors are printed and wrapped in RestoreException for the caller.
            e.printStackTrace();
            throw new RestoreException(e);
        } finally {
            // The finally block releases both streams on every path, including when a
            // RestoreException is thrown.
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

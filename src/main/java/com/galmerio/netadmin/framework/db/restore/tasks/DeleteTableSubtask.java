/*
 * Streams the SQL data file as UTF-8, skips each line that updates or inserts into the configured
 * table, and writes all other lines to a temporary file, which is then moved over the data file.
 * initialize takes the table name from the source attribute and must run before run.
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
 * Removes every update and insert for the source table from the SQL data file, rewriting it
 * through a temporary file.
 */
public class DeleteTableSubtask extends TransformDbSubtask {

    private static final String SOURCE_ATTRIBUTE = "source";
    private static final String ENCODING = "UTF8";

    /**
     * A trimmed table name, compared case-sensitively with update prefixes and parsed insert table
     * names.
     */
    private String source = null;

    @Override
    public void initialize(Element node) throws RestoreException {

        Attribute sourceAttrib = node.getAttribute(SOURCE_ATTRIBUTE);

        if (sourceAttrib == null) {
            // error
            throw new RestoreException("Can't find source for rename table task");
        }

        source = sourceAttrib.getValue().trim();
    }

    @Override
    public void run(RestoreParams params) throws RestoreException {

        String sql = params.getSqlData();
        String tmpDir = System.getProperty("java.io.tmpdir");
        // Newly created file with a unique name in the system temp directory.
        String tempPath;

        BufferedReader reader = null;
        FileOutputStream fileOutStream = null;
        try {
            tempPath = File.createTempFile("temp", ".tmp", new File(tmpDir)).getPath();
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(sql), ENCODING));
            fileOutStream = new FileOutputStream(tempPath);
            OutputStreamWriter out = new OutputStreamWriter(fileOutStream, ENCODING);

            String line = null;
            while ((line = reader.readLine()) != null) {

                StringBuilder tableName = new StringBuilder();
                List<String> fields = new LinkedList<String>();
                List<String> values = new LinkedList<String>();

                // Update lines match only on an exact all-lowercase or all-uppercase prefix with
                // single spaces. With source "users", "UPDATE users SET x=1" is dropped, but
                // "update USERS set x=1" is kept. Because the || short-circuits,
                // splitInsertStatement runs only for lines that did not match either update
                // prefix.
                if (line.startsWith("update " + source + " set ") || line.startsWith("UPDATE " + source + " SET ") ||
                		((splitInsertStatement(line, tableName, fields, values)) && (source.equals(tableName.toString()))))   {
                	continue;
                }
                else {
                   	// Kept lines are written with "\n", whatever terminator they had in the input.
                   	out.write(line + "\n");
                }
            }

            // Closing out flushes the written text before the file is moved.
            reader.close();
            out.close();

            // replace original file with modified one
            // The data file is replaced only after the whole file was written. An IOException
            // earlier leaves it untouched.
            Files.move(Paths.get(tempPath), Paths.get(sql), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // The failure is printed and wrapped in RestoreException.
            e.printStackTrace();
            throw new RestoreException(e);
        } finally {
            // Both streams are closed here on every path, including failures before the move.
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

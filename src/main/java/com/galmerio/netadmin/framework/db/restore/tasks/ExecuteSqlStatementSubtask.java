/*
 * Appends the statement from the statement attribute, trimmed in initialize, to the end of the SQL
 * data file as UTF-8. No database call is made here.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import org.jdom.Attribute;
import org.jdom.Element;

public class ExecuteSqlStatementSubtask extends TransformDbSubtask {

    private static final String STATEMENT_ATTRIBUTE = "statement";

    private String statement;

    @Override
    public void initialize(Element node) throws RestoreException {

        Attribute statementAttrib = node.getAttribute(STATEMENT_ATTRIBUTE);

        if (statementAttrib == null) {
            // error
            throw new RestoreException("Can't find statement for execute SQL task");
        }

        statement = statementAttrib.getValue().trim();
    }

    @Override
    public void run(RestoreParams params) throws RestoreException {

        try {
            // add SQL statement into the file
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(params.getSqlData(), true), "UTF-8"));
		    // The platform line separator is written before the statement, so the statement starts
		    // on a new line even when the file has no final newline. No separator is written after
		    // it.
		    out.append(System.getProperty("line.separator") + statement);
            // close flushes the buffered text into the file.
            out.close();
        } catch (Exception e) {
            // Any failure, such as an I/O or encoding error, is logged and wrapped in
            // RestoreException.
            KdbManager.logError("Error executing SQL statement: " + statement);
            throw new RestoreException("Error executing SQL statement:" + statement, e);
        }
    }
}

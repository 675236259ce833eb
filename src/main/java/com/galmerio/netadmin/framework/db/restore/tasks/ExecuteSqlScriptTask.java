/*
 * Runs a SQL script through the KdbManager singleton, with this task as the progress listener,
 * unless an optional file condition says to skip it. Before use, "{NetAdmin}" in the script value
 * and in the condition path is replaced with params.getNetAdminPath(). initialize must run first:
 * the script attribute is required, and a missing ifFileNotExists attribute means the script
 * always runs.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.File;

import org.jdom.Attribute;
import org.jdom.Element;

public class ExecuteSqlScriptTask extends RestoreTask implements KdbManager.IExecuteProgressListener {

    private static final String SCRIPT_ATTRIBUTE = "script";
    private static final String IF_FILE_NOT_EXISTS_ATTRIBUTE = "ifFileNotExists";

    /**
     * script holds the attribute value untrimmed. ifFileNotExists stays null when the attribute is
     * absent.
     */
    private String script = null;
    private String ifFileNotExists = null;

    @Override
    void initialize(Element node) throws RestoreException {

        Attribute scriptAttrib = node.getAttribute(SCRIPT_ATTRIBUTE);

        if (scriptAttrib == null) {
            // error
            throw new RestoreException("Can't find script for execute SQL script task");
        }

        script = scriptAttrib.getValue();
        Attribute conditionAttrib = node.getAttribute(IF_FILE_NOT_EXISTS_ATTRIBUTE);
        if (conditionAttrib != null) {
            ifFileNotExists = conditionAttrib.getValue();
        }
    }

    @Override
    public void run(RestoreParams params) throws RestoreException {

        if (!checkCondition(params)) {
            return;
        }
        
        // The replacement is assigned back to the field, so any later run sees the value with the
        // placeholder already substituted.
        script = script.replace("{NetAdmin}", params.getNetAdminPath());

        try {
            // Any exception from executeSql is logged and rethrown wrapped in RestoreException.
            KdbManager.getInstance().executeSql(script, this);
        } catch (Exception e) {
            KdbManager.logError("Can't execute SQL script from the file " + e.getMessage());
            e.printStackTrace();
            throw new RestoreException("Can't execute SQL script from the file", e);
        }
    }

    /**
     * Returns true, meaning run the script, when no condition is set, when the named file does not
     * exist, or when the check throws. Example: ifFileNotExists "{NetAdmin}/x.flag" returns false
     * if that file exists.
     */
    private boolean checkCondition(RestoreParams params) {
        if (ifFileNotExists == null) {
            return true;
        }
        try {
            ifFileNotExists = ifFileNotExists.replace("{NetAdmin}", params.getNetAdminPath());
            return !(new File(ifFileNotExists).exists());
        } catch (Exception e) {
            return true;
        }
    }

    public void Progress(String message) {
        // do nothing
    }

    /**
     * Statement errors reported to this listener are logged and printed only. They are never
     * rethrown from here.
     */
    public void ExceptionCaught(String message, Exception e) {
        KdbManager.logError("Exception caught while executing statement: " + message);
        e.printStackTrace();
    }
}

package com.galmerio.netadmin.framework.db;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExecuteSql {
    private static final Log LOG = LogFactory.getLog(ExecuteSql.class);

    public ExecuteSql() {
    }

    public static void main(String args[]) {

        // The argument is a path to a file of SQL statements.
        if (args.length < 1) {
            LOG.info("Usage: java com.galmerio.netadmin.framework.db.ExecuteSql sql-file-path");
            return;
        }

        try {
            KdbManager mgr = KdbManager.getInstance();
            mgr.executeSql(args[0]);
        } catch (Exception ex) {
            // Failures go to the log, to standard output and as a stack trace to standard error,
            // and the process exits with a non-zero status.
            LOG.error("Error occurred while executing sqls...", ex);
            System.out.println("Error occurred while executing sqls...");
            ex.printStackTrace();
            System.exit(1);
        }
    }

}

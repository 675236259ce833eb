/*
 * Command-line entry that drops the database named by args[0] through KdbManager.
 */
package com.galmerio.netadmin.framework.db;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DropDB {

    public static void main(String args[]) {

        // A missing name is logged at error level, yet main returns without calling System.exit;
        // extra arguments are ignored.
        if (args.length < 1) {
            LOG.error("Usage: java com.galmerio.netadmin.framework.db.DropDB database-name");
            return;
        }
        try {
            LOG.info("\t*****   Drop DB   *****");
            KdbManager mgr = KdbManager.getInstance();
            mgr.dropDB(args[0]);

        } catch (Exception ex) {
            // Failures are logged and the process exits with a non-zero status.
            LOG.error(ex.getMessage(), ex);
            System.exit(1);
        }
    }

    private static final Log LOG = LogFactory.getLog("DropDB");
}

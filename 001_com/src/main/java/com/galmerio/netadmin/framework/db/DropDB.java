package com.galmerio.netadmin.framework.db;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DropDB {

    public static void main(String args[]) {

        // Only the first argument is used, as the database name.
        if (args.length < 1) {
            LOG.error("Usage: java com.galmerio.netadmin.framework.db.DropDB database-name");
            return;
        }
        try {
            LOG.info("\t*****   Drop DB   *****");
            KdbManager mgr = KdbManager.getInstance();
            mgr.dropDB(args[0]);

        } catch (Exception ex) {
            // Failures are logged and main still returns normally.
            LOG.error(ex.getMessage(), ex);
        }
    }

    private static final Log LOG = LogFactory.getLog("DropDB");
}

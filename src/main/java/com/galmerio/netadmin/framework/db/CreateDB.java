/*
 * Command-line entry that creates the database named by args[0] through KdbManager.
 */
package com.galmerio.netadmin.framework.db;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateDB {

    public static void main(String args[]) {

        // Without a name it logs the usage line and returns normally; any arguments after the
        // first are ignored.
        if (args.length < 1) {
            LOG.info("Usage: java com.galmerio.netadmin.framework.db.CreateDB database-name");
            return;
        }
        try {
            LOG.info("\t*****   Create DB   *****");
            KdbManager mgr = KdbManager.getInstance();
            mgr.createDB(args[0]);

        } catch (Exception ex) {
            // Failures are logged and the process exits with a non-zero status.
            LOG.error("Error occurred while creating db...", ex);
            System.exit(1);
        }
    }

    private static final Log LOG = LogFactory.getLog("CreateDB");

}

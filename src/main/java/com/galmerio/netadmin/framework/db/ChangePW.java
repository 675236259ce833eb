package com.galmerio.netadmin.framework.db;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChangePW {

    public static void main(String args[]) {

        // Both the current and the new password are required; further arguments are ignored.
        if (args.length < 2) {
            LOG.info("Usage: java com.galmerio.netadmin.framework.db.ChangePW old-password new-password");
            return;
        }
        try {
            LOG.info("\t*****   ChangePW   *****");
            // The old password opens the manager; failures are logged and the process exits with a non-zero status.
            KdbManager mgr = KdbManager.getInstanceWithPassword(args[0]);
            mgr.changePW(args[1]);

        } catch (Exception ex) {
            LOG.error("Error occurred while changing the db password.", ex);
            System.exit(1);
        }
    }

    private static final Log LOG = LogFactory.getLog("ChangePW");

}

/*
 * Command-line check that reports through the exit code whether the database named by args[0]
 * exists: 0 when it is absent, 183 when present, 160 when no name is given.
 */
package com.galmerio.netadmin.framework.db;

import com.galmerio.netadmin.framework.db.interfaces.KdbException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IsDBExists {

    public static void main(String args[]) {
        int exitCode = ERROR_BAD_ARGUMENTS;
        if (args.length < 1) {
            LOG.error("Usage: java com.galmerio.netadmin.framework.db.IsDBExists database-name");
            // System.exit ends the run here, so args[0] is never read from an empty array.
            System.exit(exitCode);
        }

        exitCode = ERROR_SUCCESS;

        KdbManager mgr = KdbManager.getInstance();

        try {
            if (mgr.isDBExists(args[0])) {
                exitCode = ERROR_ALREADY_EXISTS;
                System.out.println("Database already exists");
                // Ends at once with 183, so the exit below is reached only for an absent database.
                System.exit(exitCode);
            }

        } catch (KdbException e) {

            // A lookup failure is rethrown so the program ends with a non-zero exit code.
            throw new RuntimeException(e);
        }
        System.exit(exitCode);
    }

    private static final Log LOG = LogFactory.getLog(IsDBExists.class);

    private static final int ERROR_BAD_ARGUMENTS = 160;

    private static final int ERROR_ALREADY_EXISTS = 183;

    private static final int ERROR_SUCCESS = 0;
}

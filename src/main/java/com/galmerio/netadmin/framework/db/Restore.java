/*
 * Command-line entry that parses its arguments the same way Backup does, into BACKUP_ALL or a sum
 * of BACKUP_DB and BACKUP_CONF, and passes that with the archive path to restore.
 */
package com.galmerio.netadmin.framework.db;

public class Restore {

    public static void main(String args[]) {
        if (args.length < 1) {
            printUsage();
            return;
        }
        if (!args[0].startsWith("-")) {
            restore(KdbManager.BACKUP_ALL, args[0]);
            return;
        }

        if (args.length < 2) {
            printUsage();
            return;
        }
        int option = 0;
        // Each letter after the dash adds its constant, so "-cd" equals "-dc"; any other letter
        // prints usage and restore is not called.
        for (int i = 1; i < args[0].length(); i++) {
            char c = args[0].charAt(i);
            if (c == 'd') {
                option += KdbManager.BACKUP_DB;
            } else if (c == 'c') {
                option += KdbManager.BACKUP_CONF;
            } else {
                printUsage();
                return;
            }
        }
        restore(option, args[1]);
    }

    public static void restore(int option, String archive) {
    }

    public static void printUsage() {
        System.out.println("Usage: java com.galmerio.netadmin.framework.db.Restore [-dc] archive-file-path");
    }

}

/*
 * Command-line entry for backups: main turns an optional flag argument and an archive path into an
 * option sum and passes both to backup. backup runs KdbManager's backup with the shared backup
 * log, and reports failures through that log and standard output instead of rethrowing them.
 */
package com.galmerio.netadmin.framework.db;

import com.galmerio.netadmin.framework.core.KMLogFile;

import java.util.Date;

public class Backup {

    public static void main(String args[]) {
        // The log is opened first because log and backup both read logBackup, and only this line
        // assigns it.
        logBackup = KMLogFile.getInstance(KMLogFile.Operation.Backup);
        if (args.length < 1) {
            printUsage();
            return;
        }

        // A lone path selects BACKUP_ALL. With "-dc" the option is BACKUP_DB plus BACKUP_CONF,
        // while a bare "-" leaves it at 0.
        if (!args[0].startsWith("-")) {
            backup(KdbManager.BACKUP_ALL, args[0]);
            return;
        }

        if (args.length < 2) {
            printUsage();
            return;
        }
        int option = 0;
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
        backup(option, args[1]);

    }

    public static void backup(int option, String archive) {
        try {
            log("Backup started at " + new Date());
            KdbManager mgr = KdbManager.getInstance();

            mgr.backup(option, archive, logBackup);
            log("Backup ended at: " + new Date());
        } catch (Exception ex) {
            log("Error occurred while doing backup: " + ex.getMessage() + '\n' + ex);
            System.out.println("Error occurred while doing backup: " + ex.getMessage());
        }
    }

    public static void printUsage() {
        System.out.println("Usage: java com.galmerio.netadmin.framework.db.Backup [-dc] archive-file-path");
    }

    public static void log(String text) {
        logBackup.info(text);
    }

    static KMLogFile logBackup;
}

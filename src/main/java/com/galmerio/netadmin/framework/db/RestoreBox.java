/*
 * Runs a restore of the application database and files from a backup zip archive on a background
 * thread, reporting status, log lines and progress through a ProgressSetter. startRestore creates
 * the thread, stores it in a static field and starts it. run then opens the archive, compares its
 * version with the installed one, asks RestoreOptions for a matching RestoreConfig, drops and
 * recreates the database through KdbManager, runs the config and finally restores the directory
 * content. A failing step logs an error, sets the ERROR status and ends the run, and the finally
 * block closes the archive and clears the KdbManager log hooks.
 */
package com.galmerio.netadmin.framework.db;

import com.galmerio.netadmin.framework.db.restore.RestoreConfig;
import com.galmerio.netadmin.framework.db.restore.RestoreDirectory;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreOptions;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;
import com.galmerio.netadmin.framework.db.util.Common;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

import ml.jdbc.DBUser;

/**
 * RestoreBox starting time consuming job.
 */
public class RestoreBox extends Thread {

    /**
     * Holds the most recently started restore thread; each startRestore call replaces it, and it
     * stays null until the first call.
     */
    private static RestoreBox instance = null;

    /**
     * Path of the zip backup, assigned by startRestore before the thread starts so that run sees
     * it.
     */
    private String backupFilePath = "";

    /**
     * Receives every status, progress and log call made by this class; every helper method
     * dereferences it, so it must be set before run.
     */
    private ProgressSetter progressSetter;

    /** @return Instance of RestoreBox */
    public static RestoreBox getInstance() {
        // Returns null before any restore has been started, and afterwards the last one started,
        // even after its run has ended.
        return instance;
    }

    /** Starting restoring process
     *  @return RestoreBox instance. */
    public static RestoreBox startRestore(String backupFilePath, ProgressSetter progressSetter) {
        // Fields are assigned before start() so the new thread reads the given path and setter;
        // calling this while a restore runs starts a second thread and replaces the stored
        // reference to the first.
        instance = new RestoreBox();
        instance.backupFilePath = backupFilePath;
        instance.progressSetter = progressSetter;
        instance.start();
        return instance;
    }

    @Override
    public void run() {
        ZipFile zip = null;
        try {
            // Routes the log builder to KdbManager so its database operations write into the
            // restore log; it is reset to null in finally.
            KdbManager.setLogBuilder(progressSetter.getLogBuilder());

            setRestoreStep(ProgressSetter.RestoreStatus.RESTORE_BEGIN, "");
            logInfo("Started restore data from the backup file ...");

            //=====================================================================
            // 1. Open archive and determine its version
            //=====================================================================

            try {
                // An unreadable or non-zip file ends the restore here, before anything in the
                // database is touched.
                zip = new ZipFile(backupFilePath);
            } catch (IOException ex) {
                logError("Error reading backup file: " + backupFilePath + "\nError:" + ex.getMessage() + "\n" + ex);
                setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "Error reading backup file");
                return;
            }
              
            // Get the version of the Backup file.
            String fromVer = Common.getDbVersion(zip);
            // A null from Common.getDbVersion means the archive version could not be found, which
            // stops the restore.
            if (fromVer == null) {
                logError("Can't determine version of the backup archive.");
                setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "Can't determine version of the backup archive.");
                return;
            } 
            logInfo("From version: " + fromVer);

            // Get the current version.
            String toVer;
            try {
                // The installed version is read from the FWK-DML.sql script in the Database folder
                // under the NETADMIN_HOME environment directory.
                String dml = System.getenv("NETADMIN_HOME") + File.separator + "Database" + File.separator + "FWK-DML.sql";

                toVer = Common.getCurrentVersion(dml);
                if (toVer == null) {
                    logError("Can't find version.");
                    setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "Can't find version.");
                    // Thrown only to reach the catch below, so a missing version is logged twice:
                    // once here and once as a general version error.
                    throw new Exception("Can't find version.");
                }
            } catch (Exception ex) {
                logError("Error getting current version. \nError:" + ex.getMessage() + "\n" + ex);
                setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "Error getting current version.");
                return;
            }
            logInfo("To version: " + toVer);

            // A null config means no restore path is registered from the backup version to the
            // installed one.
            RestoreConfig config = RestoreOptions.getInstance().getConfig(fromVer, toVer);

            if (config == null) {
                logError("Can't restore from " + fromVer + " to " + toVer);
                setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "Can't restore from " + fromVer + " to " + toVer);
                return;
            }

            RestoreParams params = new RestoreParams();
            params.setZipFile(zip);
            params.setNetAdminPath(System.getenv("NETADMIN_HOME"));

            // Progress grows by 2 after each of five stages (versions checked, drop, create,
            // configuration, directory), adding 10 in all on a full run.
            increaseProgressPercent(2);

            //=====================================================================
            // 2. Create the empty destination DB.
            //=====================================================================
            try {
                // The database name is read from the current connection user before the drop,
                // because the same name is used to recreate it.
                DBUser user = KdbManager.getInstance().getDbu();
                String dbName = user.getEntity().getDbName();

                setRestoreStep(ProgressSetter.RestoreStatus.DB_DROP, "");
                logInfo("Drop database " + dbName + " ...");
                // Dropping first lets the configuration write into an empty database; if drop,
                // create or setDbName fails, the run ends with whatever state those calls left.
                KdbManager.getInstance().dropDB(dbName);
                increaseProgressPercent(2);

                setRestoreStep(ProgressSetter.RestoreStatus.DB_CREATE, "");
                logInfo("Create database " + dbName + " ...");
                KdbManager.getInstance().createDB(dbName);
                increaseProgressPercent(2);

                // Points KdbManager at the recreated database before the configuration runs
                // against it.
                KdbManager.getInstance().setDbName(dbName);
            } catch (Exception ex) {
                logError("Unable to recreate database . \n" + ex);
                setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "restore_step_msg_error_recreatedb");
                return;
            }

            //=====================================================================
            // 3. Execute the restore configuration.
            //=====================================================================
            logInfo("Executed configuration ...");
            try {
                // The config receives the open archive and the NETADMIN_HOME path through params.
                config.run(params);
            } catch (RestoreException ex) {
                logError("Configuration restore failed. Error: " + ex.getMessage());
                setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "Restore failed.");
                return;
            }
            increaseProgressPercent(2);

            //=====================================================================
            // 4. Restore the directory.
            //=====================================================================
            logInfo("Restore directory ...");
            setRestoreStep(ProgressSetter.RestoreStatus.COPY_DIRECTORY, "");
            try {
                // Runs only after the configuration step succeeded, reading the same open archive.
                RestoreDirectory.execute(zip);
            } catch (RestoreException ex) {
                logError("Restore directory failed. Error: " + ex.getMessage());
                setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "Restore failed.");
                return;
            }
            increaseProgressPercent(2);


            // Completed.
            logInfo("Restore data finished successfully.");
            setRestoreStep(ProgressSetter.RestoreStatus.RESTORE_END, "");
        } catch (RuntimeException ex) {
            logError("Restore failed. Error: " + ex.getMessage());
            setRestoreStep(ProgressSetter.RestoreStatus.ERROR, "Restore failed.");
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ex) {
                    logError("Error closing backup file: " + ex.getMessage());
                }
            }
            // Runs on every exit path, including the early returns, so later KdbManager work does
            // not write into this restore's log.
            KdbManager.setKmLogFile(null);
            KdbManager.setLogBuilder(null);
        }
    }

    /**
     * Adds value to the progress and returns the new total as read back from the setter.
     */
    public int increaseProgressPercent(int value) {
        progressSetter.increaseProgressPercent(value);
        return progressSetter.getProgressPercent();
    }

    public int getProgressPercent() {
        return progressSetter.getProgressPercent();
    }

    public void setProgressPercent(int progressPercent) {
        progressSetter.setProgressPercent(progressPercent);
    }

    public void setRestoreStep(ProgressSetter.RestoreStatus restoreStatus, String descriptionId) {
        progressSetter.setRestoreStep(restoreStatus, descriptionId);
    }

    public void logInfo(String text) {
        progressSetter.logInfo(text);
    }

    public void logError(String text) {
        progressSetter.logError(text);
    }

}

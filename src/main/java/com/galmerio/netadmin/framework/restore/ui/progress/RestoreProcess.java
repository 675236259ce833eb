/*
 * Holds the state of one database restore as a shared singleton and starts the restore on request.
 * loadRestoreProcess reads a request properties file in the temp directory for a backup file name
 * and a user ID. It resolves the name below the backup directory and hands the singleton to
 * RestoreThread, which does the work. While the restore runs, the thread and the restore code
 * update percent, status and a step message ID through the ProgressSetter methods, and web views
 * poll the getters. Log entries collect in a shared StringBuilder until logFinalize writes them,
 * and finalizeRestoreProcess resets the state for the next request.
 */
package com.galmerio.netadmin.framework.restore.ui.progress;

import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.db.ProgressSetter;
import com.galmerio.netadmin.framework.restore.ui.util.Localize;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Properties;
import java.util.TimeZone;

public class RestoreProcess implements ProgressSetter {
    /**
     * Request file that starts a restore: it is read once per restore, rewritten with a
     * placeholder entry and then deleted.
     */
    private static final String FILE_PROPS = System.getProperty("java.io.tmpdir") + File.separator + "netadmin-restore.properties";
    /**
     * Created eagerly and returned by getInstance and loadRestoreProcess; setRestoreStep and
     * finalizeRestoreProcess act on this instance even when called on another one.
     */
    private static RestoreProcess restoreProcess = new RestoreProcess();

    /**
     * True from the start of RestoreThread.run until finalizeRestoreProcess; while it is true,
     * loadRestoreProcess does not read the request file.
     */
    private boolean isInprocess = false;
    private File fileBackup;
    private int progressPercent;
    /**
     * Holds a message ID such as restore_step_msg_start, or for ERROR the caller's ID, and not
     * display text; getProgressStepDescription turns it into text.
     */
    private String progressStepDescription = "";
    private RestoreStatus status = RestoreStatus.OFF;

    /**
     * Static, and replaced by a new builder each time a restore starts, so entries from an earlier
     * restore are dropped; it is null until the first start.
     */
    private static StringBuilder logBuilder;
    private Calendar calendar = java.util.Calendar.getInstance(TimeZone.getDefault());
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");

    /**
     * Taken from the request file's user_id entry; static, so it keeps the value from the last
     * file read, even a request later rejected for its file name.
     */
    private static String userId = null;


    /**
     * Constructor
     */
    public RestoreProcess() {
        dateFormat.setTimeZone(TimeZone.getDefault());
    }

    /**
     * Get Instance of RestoreProcess
     *
     * @return Instance
     */
    public static RestoreProcess getInstance() {
        return restoreProcess;
    }

    /**
     * Load Backup file - start RestoreThread, if not running
     *
     * @return restoreProcess
     */
    public static RestoreProcess loadRestoreProcess() {
        // A running restore is returned as it is, so repeated polling never reads the request file
        // again or starts a second thread.
        if (restoreProcess.isInprocess) {
            return restoreProcess;
        }

        // Overwrites fileBackup even when linking fails, so with no valid request the field
        // becomes null and no thread starts.
        restoreProcess.fileBackup = linkToBackupFile();
        if (restoreProcess.fileBackup != null) {
            File fileProps = new File(FILE_PROPS);

            if (fileProps.exists()) {
                // linkToBackupFile has already rewritten the request with a placeholder; if this
                // delete fails, the leftover file has no file_backup entry and later loads return
                // null.
                boolean isDelete = fileProps.delete();

                if (!isDelete) {
                    System.out.println("### File netadmin-restore.properties was not deleted!");
                }
            }

            // A fresh log for this restore, created before the thread starts because run logs at
            // once.
            logBuilder = new StringBuilder();
            RestoreThread.startRestoreThread(restoreProcess);
        }

        return restoreProcess;
    }

    /**
     * Finalize Restore process
     */
    public void finalizeRestoreProcess() {
        // Works on the shared singleton: percent 0, status OFF with message restore_step_msg_off,
        // and a null file, which makes getFileBackupName return empty again.
        restoreProcess.setInprocess(false);
        restoreProcess.setProgressPercent(0);
        restoreProcess.setRestoreStep(RestoreStatus.OFF, "");
        restoreProcess.fileBackup = null;
    }

    /**
     * Getter for backup file name
     *
     * @return Name
     */
    public String getFileBackupName() {
        // Returns empty both when no file is linked and when the linked file is not on disk.
        if (fileBackup != null && fileBackup.exists()) {
            return fileBackup.getName();
        }

        return "";
    }

    /**
     * Link Backup file named in the temporary properties file
     *
     * @return Backup File instance
     */
    private static File linkToBackupFile() {
        Properties properties = new Properties();
        FileInputStream is = null;

        // A missing request file is the idle case and gives null; an unreadable file also gives
        // null, after its stream is closed.
        try {
            is = new FileInputStream(FILE_PROPS);
            properties.load(is);
            is.close();
        } catch (FileNotFoundException e) {
            System.out.println(e.getMessage() + " Temporary Backup Properties file was not found!");
            return null;
        } catch (IOException e) {
            System.out.println(e.getMessage() + " Temporary Backup Properties file is not valid!");
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        is = null;

        String fileBackupNameProp = properties.getProperty("file_backup");
        // Both entries must be present and non-empty; a missing user ID rejects the request even
        // when the file name is valid.
        if (fileBackupNameProp == null || fileBackupNameProp.length() < 1) {
            System.out.println("Backup File Name property was not found!");
            return null;
        }

        userId = properties.getProperty("user_id");
        if (userId == null || userId.length() < 1) {
            System.out.println("User ID property was not found!");
            return null;
        }

        try {
            // The request is used up before the name is checked: the file is rewritten with only
            // the placeholder entry, so the same request cannot start a second restore; a failed
            // write is only printed.
            properties.clear();
            properties.put("empty", "empty");
            FileOutputStream os = new FileOutputStream(FILE_PROPS);
            try {
                properties.store(os, null);
            } finally {
                os.close();
            }
        } catch (IOException e) {
            System.out.println(e.getMessage() + " Temporary Backup Properties file was not cleaned.");
        }

        // Example: backups/a.zip resolves to backups/a.zip under the backup directory, while
        // /tmp/a.zip or x/../a.zip give null.
        if (!isRelativeBackupName(fileBackupNameProp)) {
            System.out.println("Backup File Name property is not valid!");
            return null;
        }

        return new File(NetAdmin.getBackupDirectory(), fileBackupNameProp);
    }

    /**
     * Check that a backup file name stays below the backup directory
     *
     * @param name Backup file name
     * @return true if the name is relative and has no parent references
     */
    private static boolean isRelativeBackupName(String name) {
        // Whether a path is absolute follows the File rules of the platform the code runs on.
        if (new File(name).isAbsolute()) {
            return false;
        }
        // Splits on both slash and backslash and trims each part, so a\..\b gives the parts a, ..
        // and b and is rejected, and so is a segment written " .. ".
        for (String part : name.split("[/\\\\]")) {
            if ("..".equals(part.trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Getter flag - is backup/restore process in progress
     *
     * @return isInprocess
     */
    public boolean isInprocess() {
        return isInprocess;
    }

    /**
     * Set flag - is backup/restore process in progress
     *
     * @param isInprocess
     */
    public void setInprocess(boolean isInprocess) {
        this.isInprocess = isInprocess;
    }

    /**
     * Getter for backup file
     *
     * @return fileBackup
     */
    public File getFileBackup() {
        return fileBackup;
    }

    /**
     * Setter for backup file
     *
     * @param fileBackup
     */
    public void setFileBackup(File fileBackup) {
        this.fileBackup = fileBackup;
    }

    /**
     * Set percent of progress
     *
     * @param percent
     */
    public void setProgressPercent(int percent) {
        this.progressPercent = percent;
    }

    /**
     * Get percent of progress
     *
     * @return progressPercent
     */
    public int getProgressPercent() {
        return this.progressPercent;
    }

    /**
     * Increase value of percent of progress
     *
     * @param value
     * @return Result value
     */
    public int increaseProgressPercent(int value) {
        // Capped at 99 so that increments alone never show completion; for example 97 plus 4 gives
        // 99. Only setProgressPercent reaches 100, and negative values have no lower bound.
        progressPercent += value;

        if (progressPercent > 99) {
            progressPercent = 99;
        }

        return progressPercent;
    }

    /**
     * Set Restore step
     *
     * @param restoreStatus
     * @param descriptionId
     */
    public void setRestoreStep(RestoreStatus restoreStatus, String descriptionId) {
        // The status is stored on this instance and the message ID on the singleton. RESTORE_INIT
        // and COMPONENT clear the message, and ERROR stores descriptionId as given.
        status = restoreStatus;

        switch (restoreStatus) {
            case WEB_STOP:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_web_stop");
                break;
            case WEB_START:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_web_start");
                break;
            case RESTORE_BEGIN:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_start");
                break;
            case RESTORE_INIT:
                this.restoreProcess.setProgressStepDescription("");
                break;
            case RESTORE_END:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_finish");
                break;
            case DB_DROP:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_dropdb");
                break;
            case DB_CREATE:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_createdb");
                break;
            case COMPONENT:
                this.restoreProcess.setProgressStepDescription("");
                break;
            case TASK:
                // descriptionId is lowercased here, so it must not be null for TASK; every TASK
                // value leads to the transformdatabase message ID.
                if ("transformdatabase".equalsIgnoreCase(descriptionId.toLowerCase())) {
                    this.restoreProcess.setProgressStepDescription("restore_step_msg_task_transformdatabase");
                } else {
                    this.restoreProcess.setProgressStepDescription("restore_step_msg_task_transformdatabase");
                }
                break;
            case COPY_DIRECTORY:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_copydirectory");
                break;
            case FINISH:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_finish");
                break;
            case OFF:
                this.restoreProcess.setProgressStepDescription("restore_step_msg_off");
                break;
            case ERROR:
                this.restoreProcess.setProgressStepDescription(descriptionId);
                break;
            default:
                this.restoreProcess.setProgressStepDescription("");
                break;
        }
    }

    /**
     * Get current Restore step
     *
     * @return Description
     */
    public String getProgressStepDescription() {
        if (progressStepDescription != null && progressStepDescription.length() > 0) {
            // Looks up the ID for display; when Localize returns null the raw ID is shown, for
            // example an ERROR ID that has no translation.
            String value = Localize.getProgressValue(progressStepDescription);
            return (value == null ? progressStepDescription : value);
        }

        return "";
    }

    /**
     * Get current Restore step description ID
     *
     * @return Description ID
     */
    public String getProgressStepDescriptionId() {
        // Returns the raw ID; RestoreThread uses it to keep the error ID before later steps
        // overwrite it.
        return progressStepDescription;
    }

    /**
     * Set current Restore step
     *
     * @param progressStepDescription
     */
    public void setProgressStepDescription(String progressStepDescription) {
        this.progressStepDescription = progressStepDescription;
    }


    /**
     * Get Status of Restore sub-process
     *
     * @return Restore status
     */
    public RestoreStatus getStatus() {
        return status;
    }

    /**
     * Set Status of Restore sub-process
     *
     * @param status the Status of Restore sub-process
     */
    public void setStatus(RestoreStatus status) {
        this.status = status;
    }

    /**
     * Log info to StringBuilder
     *
     * @param text Text
     */
    public void logInfo(String text) {
        // Entries are joined with '$'. Example: logInfo("a") then logError("b") gives INFO:
        // a$ERROR: b, which logFinalize writes as two lines.
        if (logBuilder.length() > 0) {
            logBuilder.append('$');
        }
        logBuilder.append("INFO: ").append(text);
    }

    /**
     * Log error to StringBuilder
     *
     * @param text Text
     */
    public void logError(String text) {
        if (logBuilder.length() > 0) {
            logBuilder.append('$');
        }
        logBuilder.append("ERROR: ").append(text);
    }

    /**
     * Create log file and write info from StringBuilder
     */
    public void logFinalize() {
        // The log file is chosen by the restore operation and the user ID read from the request
        // file.
        KMLogFile logRestore = KMLogFile.getInstance(KMLogFile.Operation.Restore, userId);

        // Any '$' inside logged text also starts a new line, and an empty builder still gives one
        // empty string, so one blank line is logged.
        String[] messages = logBuilder.toString().split("[$]");

        for (String line: messages) {
            logRestore.info(line);
        }
    }

    /**
     * Getter for StringBuilder instance
     *
     * @return StringBuilder instance
     */
    public StringBuilder getLogBuilder() {
        return logBuilder;
    }

    /**
     * Getter for current User ID
     *
     * @return User ID
     */
    public String getUserId() {
        return userId;
    }
}

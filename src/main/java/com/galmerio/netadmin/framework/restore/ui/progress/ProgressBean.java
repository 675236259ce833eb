/*
 * Gives a view the name of the backup file being restored, read again from the restore singleton
 * on every get.
 */
package com.galmerio.netadmin.framework.restore.ui.progress;

public class ProgressBean {
    private String fileBackupName;


    /**
     * Getter for fileBackupName
     *
     * @return fileBackupName
     */
    public String getFileBackupName() {
        // Each call goes through loadRestoreProcess, which can read the request file and start the
        // restore thread when no restore is running.
        RestoreProcess restoreProcess = RestoreProcess.loadRestoreProcess();
        fileBackupName = restoreProcess.getFileBackupName();

        if (fileBackupName != null && fileBackupName.length() > 0) {
            return fileBackupName;
        }

        return "";
    }

    /**
     * Setter for fileBackupName
     *
     * @param fileBackupName
     */
    public void setFileBackupName(String fileBackupName) {
        this.fileBackupName = fileBackupName;
    }
}

package com.galmerio.netadmin.framework.admin.delegates;

import com.galmerio.netadmin.framework.admin.interfaces.BackupSettingsValue;
import com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue;
import com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue;

/**
 * Reads and writes administrative settings and controls the backup job. The implementation stores
 * each value as a named application setting and hands backup scheduling to a KMScheduler. Every
 * getter and the backup operations report failures as AdminDelegateException. The log cleaner,
 * archived-log path and alert-blocking setters declare no checked exception, so their failures
 * surface unchecked. isBackupPersistent returns a primitive, while the started, vetoed and
 * finished checks return Boolean. checkingBackupJob takes no arguments and reports nothing; it is
 * meant to run at startup so that a pending delayed backup is scheduled again.
 */
public interface AdminManagerDelegate {
    /**
     * Returns device communication settings.
     * @return device communication settings.
     * @throws AdminDelegateException in case of error.
     */
    public DeviceCommValue getDeviceComm() throws AdminDelegateException;

    /**
     * Sets device communication settings.
     * @param deviceCommValue device communication settings.
     * @throws AdminDelegateException in case of error.
     */
    public void setDeviceComm(DeviceCommValue deviceCommValue) throws AdminDelegateException;

    /**
     * Returns back-up settings.
     * @return back-up settings.
     * @throws AdminDelegateException in case of error.
     */
    public BackupSettingsValue getBackupSettings() throws AdminDelegateException;

    /**
     * Sets back-up settings.
     * @param backupSettings back-up settings.
     * @throws AdminDelegateException in case of error.
     */
    public void setBackupSettings(BackupSettingsValue backupSettings) throws AdminDelegateException;

    /**
     * Cancels scheduled backup.
     * @return back-up settings that describe cancelled backup. 
     * @throws AdminDelegateException in case of error.
     */
    public BackupSettingsValue cancelBackup() throws AdminDelegateException;

    /**
     * Resets scheduled backup.
     * @return back-up settings that describe cancelled settings. 
     * @throws AdminDelegateException in case of error.
     */
    public BackupSettingsValue resetBackup() throws AdminDelegateException;

    /**
     * Returns true if backup job is persistent.
     * @return true if backup job is persistent.
     * @throws AdminDelegateException in case of error.
     */
    public boolean isBackupPersistent() throws AdminDelegateException;

    /**
     * Returns true if backup job is started.
     * @return true if backup job is started.
     * @throws AdminDelegateException in case of error.
     */
    public Boolean isBackupJobStarted() throws AdminDelegateException;

    /**
     * Returns true if backup job is vetoed.
     * @return true if backup job is vetoed.
     * @throws AdminDelegateException in case of error.
     */
    public Boolean isBackupJobVetoed() throws AdminDelegateException;

    /**
     * Returns true if backup job is finished.
     * @return true if backup job is finished.
     * @throws AdminDelegateException in case of error.
     */
    public Boolean isBackupJobFinished() throws AdminDelegateException;

    /**
     * Returns system s security parameters.
     * @return system s security parameters.
     * @throws AdminDelegateException in case of error.
     */
    public SecuritySettingsValue getSecuritySettings() throws AdminDelegateException;

    /**
     * Sets system s security parameters.
     * @param securitySettingsValue system s security parameters.
     * @throws AdminDelegateException in case of error.
     */
    public void setSecuritySettings(SecuritySettingsValue securitySettingsValue) throws AdminDelegateException;


    /**
     * Log File Cleaner interval.
     * @return log File Cleaner interval.
     * @throws AdminDelegateException
     */
    public String getLogFileCleanerInterval() throws AdminDelegateException;

    /**
     * Sets log File Cleaner interval.
     * @param logFileCleanerInterval log File Cleaner interval.
     */
    public void setLogFileCleanerInterval(String logFileCleanerInterval);

    /**
     * Get path of archived log files.
     * @return path of archived log files.
     * @throws AdminDelegateException in case of error.
     */
    public String getPathArchivedLog() throws AdminDelegateException;

    /**
     * Get path of archived log files.
     * @return path of archived log files.
     * @throws AdminDelegateException in case of error.
     */
    public String getPathArchivedLogManually() throws AdminDelegateException;

    /**
     * Set path of archived log files.
     * @param pathArchivedLog set path of archived log files.
     */
    public void setPathArchivedLog(String pathArchivedLog);

    /**
     * Set path of archived log files.
     * @param pathArchivedLogManually set path of archived log files.
     */
    public void setPathArchivedLogManually(String pathArchivedLogManually);

    /**
     * Returns alert blocking properties
     * @return alert blocking properties
     */
    public String getAlertBlockingProperties();

    /**
     * Sets alert blocking properties
     * @param properties alert blocking properties (comma separated values).
     */
    public void setAlertBlockingProperties(String properties);
    
    /**
     * Updates single job backup settings at startup 
     */
    public void checkingBackupJob();    
}

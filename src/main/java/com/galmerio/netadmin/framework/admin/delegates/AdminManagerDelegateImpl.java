/*
 * Reads and writes administration settings kept as AppSetting rows, each found by a group
 * ("general", "maintenance" or "security") and a setting name through appSettingDao. Backup
 * settings travel both ways: getBackupSettings assembles a BackupSettingsValue from nine
 * "maintenance" rows, and setBackupSettings stores those rows and then hands a BackupJob to the
 * KMScheduler as an immediate, delayed or cron job. Spring must inject the DAO and scheduler, and
 * must call setApplicationContext, before any method runs, since the static context field is what
 * getInstance and getContextName read. checkingBackupJob reschedules a pending single-delay backup
 * by working out how much of its delay is left.
 */
package com.galmerio.netadmin.framework.admin.delegates;

import com.galmerio.netadmin.framework.admin.interfaces.BackupJob;
import com.galmerio.netadmin.framework.admin.interfaces.BackupSettingsValue;
import com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue;
import com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.dao.AppSettingDao;
import com.galmerio.netadmin.framework.model.AppSetting;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

/**
 * @see AdminManagerDelegate
 */
@Transactional
@TransactionConfiguration(transactionManager="transactionManager", defaultRollback=false)
public class AdminManagerDelegateImpl implements AdminManagerDelegate, ApplicationContextAware {
    /**
     * The logger is looked up by a plain string name, not by class.
     */
    private static final Log LOG = LogFactory.getLog("AdminManagerDelegateImpl");

    /**
     * Setting names stored in the "general" group, except DEVICE_COMM_MODE, which is also read and
     * written under "general".
     */
    public static final String DEVICE_COMM_MODE = "d_comm_mode";
    public static final String LOG_FILE_CLEANER_INTERVAL = "log_file_cleaner_interval";
    public static final String LOG_VIEW_ARCHIVED_PATH = "log_view_archived_path";
    public static final String LOG_VIEW_ARCHIVED_PATH_MANUALLY = "log_view_archived_path_manually";
    public static final String ALERT_BLOCKING_PROPERTIES = "alert_blocking_properties";
    
    /**
     * Nine setting names in the "maintenance" group; updateBackupSettings writes all of them
     * together, and getBackupSettings reads them back.
     */
    public static final String BACKUP_JOB_NAME = "b_name";
    public static final String BACKUP_TYPE = "b_type";
    public static final String BACKUP_SINGLE_DELAY = "b_sgl_delay";
    public static final String BACKUP_SINGLE_DELAY_RANGE = "b_sgl_dly_range";
    public static final String BACKUP_RECURRING_RANGE ="b_rcr_range";
    public static final String BACKUP_RECURRING_DAY = "b_rcr_day";
    public static final String BACKUP_RECURRING_HOUR="b_rcr_hour";
    public static final String BACKUP_USER_ID ="b_user";
    public static final String BACKUP_CREATED_TIME = "b_created_time";
    /**
     * Setting names in the "security" group, read and written by the security settings methods.
     */
    public static final String PROTOCOL = "protocol";
    public static final String USER_LOCKING_TIME = "user_locking_time";
    public static final String MAXINACTIVEINTERVAL = "max_inactive_interval";

    /**
     * Static, so one context is shared by every instance and by the static lookups below; it stays
     * null until Spring calls setApplicationContext.
     */
    private static ApplicationContext context;
    private AppSettingDao appSettingDao;

    private KMScheduler scheduler;

    public void setAppSettingDao(AppSettingDao appSettingDao) {
        this.appSettingDao = appSettingDao;
    }

    public void setScheduler(KMScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    /**
     * get AdminManagerDelegate instance.
     */
    public static AdminManagerDelegate getInstance() {
        // Before Spring has injected the context, this returns null instead of throwing.
        if (context == null) {
            return null;
        }
        // Fetches the bean named "adminManagerDelegate" from the context instead of returning this
        // object, so callers get the instance Spring manages.
        return (AdminManagerDelegate) context.getBean("adminManagerDelegate");
    }

    /**
     * get contextName
     */
    public static String getContextName() {
        if (context == null) {
            return null;
        }
        return (String) context.getBean("contextName");

    }    
    
    /**
     * A failure anywhere in this method is logged and swallowed, so startup carries on even when
     * the stored settings cannot be parsed or rescheduled.
     */
    public void checkingBackupJob() {
        LOG.info("Checking Backup Job...");
        try {
            BackupSettingsValue settings = getBackupSettings();
            if (settings.getType() == BackupSettingsValue.TYPE_SINGLE_DELAY) {
                LOG.info("The SINGLE DELAY backup job is found");
                // The stored settings are cleared first; the copy held in settings is then
                // rewritten below with the remaining delay and saved again.
                resetBackup();
                //calculate the time
                long minutesNew = 1;
                long createdTime = settings.getCreatedTime();
                LOG.info("The SINGLE DELAY created time: " + createdTime);
                // Zero means no creation time was stored; getBackupSettings maps a missing row to
                // 0.
                if (createdTime != 0) {
                    // Remaining milliseconds equal creation time plus the delay, minus now. For
                    // example, with a 600-second delay created 120000 ms ago, dif = 600000 −
                    // 120000 = 480000.
                    long dif = createdTime + (settings.getDelayInSeconds() * 1000L) - System.currentTimeMillis();
                    LOG.info("The SINGLE DELAY time difference: " + dif);
                    if (dif > 0) {
                        // Integer division truncates toward zero: 480000 / 60000 gives 8 minutes,
                        // and 90000 gives 1.
                        minutesNew = dif / 60000;
                    }
                }
                LOG.info("New SINGLE DELAY time: " + minutesNew);
                settings.setSingleDelay(minutesNew);
                // The range is switched to minutes so that minutesNew is read as minutes, whatever
                // range the job first used.
                settings.setSingleDelayRange(BackupSettingsValue.DELAY_RANGE_MINUTES);
                // Saving a single-delay value stamps a fresh creation time and schedules the
                // delayed job again.
                setBackupSettings(settings);
            }
        } catch (Exception e) {
            LOG.error("checkBackupJob: " + e.getMessage(), e);
        }
    }
    

    /**
     * @see AdminManagerDelegate#getDeviceComm() 
     */
    public DeviceCommValue getDeviceComm() throws AdminDelegateException {
        DeviceCommValue value = new DeviceCommValue();
        try{
            // A missing row gives null, which is passed on unchanged; only text that is not a
            // number fails.
            value.setDeviceCommMode(getSettingAsInteger("general", DEVICE_COMM_MODE));
        }catch(NumberFormatException e){
            LOG.warn("Number format exception while getting DeviceCommValue.", e);
            // The original NumberFormatException is only logged; the thrown exception does not
            // wrap it.
            throw new AdminDelegateException("Exception while creating DeviceCommValue.");
        }
        return value;
    }

    /**
     * @see AdminManagerDelegate#setDeviceComm(com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue)
     */
    public void setDeviceComm(DeviceCommValue deviceCommValue) throws AdminDelegateException {
        // The row must already exist; unlike the archived-path setters, this one never creates it.
        AppSetting appSetting = appSettingDao.getAppSetting("general", DEVICE_COMM_MODE);
        if(appSetting == null){
            throw new AdminDelegateException("Unable to update the Device Comm value.");
        }
        appSetting.setValue(String.valueOf(deviceCommValue.getDeviceCommMode()));
        appSettingDao.updateAppSetting(appSetting);
    }

    /**
     * @see AdminManagerDelegate#getBackupSettings()
     */
    public BackupSettingsValue getBackupSettings() throws AdminDelegateException {
        // A non-numeric value in any numeric row aborts the whole read with one
        // AdminDelegateException.
        BackupSettingsValue value = new BackupSettingsValue();
        try {
            value.setJobName(getSetting("maintenance", BACKUP_JOB_NAME));
            value.setType(getSettingAsInteger("maintenance", BACKUP_TYPE));
            value.setSingleDelay(getSettingAsLong("maintenance", BACKUP_SINGLE_DELAY));
            value.setSingleDelayRange(getSettingAsInteger("maintenance", BACKUP_SINGLE_DELAY_RANGE));
            value.setRecurringRange(getSettingAsInteger("maintenance", BACKUP_RECURRING_RANGE));
            value.setRecurringDay(getSettingAsInteger("maintenance", BACKUP_RECURRING_DAY));
            value.setRecurringHour(getSettingAsInteger("maintenance", BACKUP_RECURRING_HOUR));
            value.setUserId(getSetting("maintenance", BACKUP_USER_ID));
            Long cTime = getSettingAsLong("maintenance", BACKUP_CREATED_TIME);
            // A missing creation-time row is stored in the value as 0, which checkingBackupJob
            // treats as unknown.
            if(cTime == null){
            	value.setCreatedTime(0L);
            }else{
            	value.setCreatedTime(cTime);
            }
        } catch (NumberFormatException e) {
            LOG.warn("Number format exception while getting BackupSettingValue.", e);
            throw new AdminDelegateException("Exception while creating BackupSettingsValue.");
        }
        return value;
    }

    /**
     * @see AdminManagerDelegate#setBackupSettings(com.galmerio.netadmin.framework.admin.interfaces.BackupSettingsValue)
     */
    public void setBackupSettings(BackupSettingsValue backupSettings) throws AdminDelegateException {
    	// Only delayed and recurring backups are persisted; an immediate backup runs without
    	// changing the stored settings. The creation time is stamped before saving so that
    	// checkingBackupJob can later work out the remaining delay.
    	if(backupSettings.getType() != BackupSettingsValue.TYPE_IMMEDIATE){
    		backupSettings.setCreatedTime(System.currentTimeMillis());
        //save setting to database
    		updateBackupSettings(backupSettings);
    	}
        // The database write above sits outside this try, so its runtime exceptions propagate
        // unwrapped, while any scheduling failure below is wrapped in AdminDelegateException.
        try{
        //initialize map
        HashMap<String, String> map = new HashMap<String, String>();
        // The job data map carries the backup directory, the requesting user and the backup type
        // as a string; BackupJob receives it with the job.
        String backupFolder = NetAdmin.getBackupDirectory();
        map.put("backupFolder", backupFolder);
        map.put("userId", backupSettings.getUserId());
        map.put("BACKUP_TYPE", backupSettings.getType() + "");
        // An immediate backup uses its own job name, while delayed and recurring backups share
        // BackupJob.JOB_NAME, the name that cancelBackup and the status checks look up.
        if (backupSettings.getType() == BackupSettingsValue.TYPE_IMMEDIATE) {
            //schedule a immediate job
            scheduler.scheduleImmediateJob(BackupJob.IMMEDIATE_JOB_NAME, BackupJob.JOB_GROUP, BackupJob.class, map, true, 0L);
        } else if (backupSettings.getType() == BackupSettingsValue.TYPE_SINGLE_DELAY) {
            //schedule a delayed job
            scheduler.scheduleImmediateJob(BackupJob.JOB_NAME, BackupJob.JOB_GROUP, BackupJob.class, map, true, backupSettings.getDelayInSeconds() * 1000L);
        } else {
            //schedule a recur job
            KMCronSchedule sche = new KMCronSchedule();
            //hourly
            if (backupSettings.getRecurringRange() == BackupSettingsValue.RECURRING_RANGE_DAILY) {
                // A daily range sets only the hour; weekly adds a day of the week, and monthly a
                // day of the month.
                sche.setSelectedHour(String.valueOf(backupSettings.getRecurringHour()));
                //weekly
            } else if (backupSettings.getRecurringRange() == BackupSettingsValue.RECURRING_RANGE_WEEKLY) {
                sche.setSelectedDayOfWeek(String.valueOf(backupSettings.getRecurringDay()));
                sche.setSelectedHour(String.valueOf(backupSettings.getRecurringHour()));
            } else {
                //monthly
                String selectedDay;
                // A recurring day equal to SELECTED_DAY_LAST is turned into the cron marker for
                // the last day of the month; any other day is passed as its number.
                if(backupSettings.getRecurringDay() == BackupSettingsValue.SELECTED_DAY_LAST){
                    selectedDay = KMCronSchedule.SELECTED_LAST;
                }else{
                    selectedDay = String.valueOf(backupSettings.getRecurringDay());
                }
                sche.setSelectedDayOfMonth(selectedDay);
                sche.setSelectedHour(String.valueOf(backupSettings.getRecurringHour()));
            }
            // The same scheduleCronJob call serves all three recurring ranges; only the schedule
            // object differs.
            scheduler.scheduleCronJob(BackupJob.JOB_NAME, BackupJob.JOB_GROUP, BackupJob.class, map, sche, true);
        }
        }catch(Exception e){
            throw new AdminDelegateException("AdminManagerDelegate failed to set backup settings...", e);
        }
    }

    /**
     * @see AdminManagerDelegate#cancelBackup()
     */
    public BackupSettingsValue cancelBackup() throws AdminDelegateException {
        try {
            // The scheduled job is deleted before the settings are cleared; if deletion fails, the
            // stored settings remain untouched.
            scheduler.deleteJob(BackupJob.JOB_NAME, BackupJob.JOB_GROUP);
            // A freshly constructed value overwrites all nine stored backup settings, and that
            // same object is returned to the caller.
            BackupSettingsValue value = new BackupSettingsValue();
            updateBackupSettings(value);
            return value;
        } catch (Exception e) {
            throw new AdminDelegateException("Unable to cancel the backup job.", e);
        }
    }

    /**
     * @see AdminManagerDelegate#resetBackup()
     */
    public BackupSettingsValue resetBackup() throws AdminDelegateException {
        // Unlike cancelBackup, this clears the stored settings without touching the scheduler, so
        // any job already scheduled stays in place.
        BackupSettingsValue value = new BackupSettingsValue();
        updateBackupSettings(value);
        return value;
    }

    /**
     * Update databases fields.
     * @param value settings to apply.
     */
    private void updateBackupSettings(BackupSettingsValue value) {
        // All nine rows are fetched before any is written. Each must already exist: a missing row
        // throws NullPointerException at its setValue call, before any update is sent.
        AppSetting jobName = appSettingDao.getAppSetting("maintenance", BACKUP_JOB_NAME);
        AppSetting type = appSettingDao.getAppSetting("maintenance", BACKUP_TYPE);
        AppSetting singleDelay = appSettingDao.getAppSetting("maintenance", BACKUP_SINGLE_DELAY);
        AppSetting singleDelayRange = appSettingDao.getAppSetting("maintenance", BACKUP_SINGLE_DELAY_RANGE);
        AppSetting recurringRange = appSettingDao.getAppSetting("maintenance", BACKUP_RECURRING_RANGE);
        AppSetting recurringDay = appSettingDao.getAppSetting("maintenance", BACKUP_RECURRING_DAY);
        AppSetting recurringHour = appSettingDao.getAppSetting("maintenance", BACKUP_RECURRING_HOUR);
        AppSetting userId = appSettingDao.getAppSetting("maintenance", BACKUP_USER_ID);
        AppSetting createdTime = appSettingDao.getAppSetting("maintenance", BACKUP_CREATED_TIME);

        // Numbers are stored as decimal text, which the getSettingAs helpers parse back when read.
        jobName.setValue(value.getJobName());
        type.setValue(String.valueOf(value.getType()));
        singleDelay.setValue(String.valueOf(value.getSingleDelay()));
        singleDelayRange.setValue(String.valueOf(value.getSingleDelayRange()));
        recurringRange.setValue(String.valueOf(value.getRecurringRange()));
        recurringDay.setValue(String.valueOf(value.getRecurringDay()));
        recurringHour.setValue(String.valueOf(value.getRecurringHour()));
        userId.setValue(value.getUserId());
        createdTime.setValue(String.valueOf(value.getCreatedTime()));

        // Each row is written by a separate DAO call, in the same order as the fields are read.
        appSettingDao.updateAppSetting(jobName);
        appSettingDao.updateAppSetting(type);
        appSettingDao.updateAppSetting(singleDelay);
        appSettingDao.updateAppSetting(singleDelayRange);
        appSettingDao.updateAppSetting(recurringRange);
        appSettingDao.updateAppSetting(recurringDay);
        appSettingDao.updateAppSetting(recurringHour);
        appSettingDao.updateAppSetting(userId);
        appSettingDao.updateAppSetting(createdTime);
    }

    /**
     * @see AdminManagerDelegate#isBackupPersistent()
     */
    public boolean isBackupPersistent() throws AdminDelegateException {
        try {
            // Checks the shared scheduled job name, so the immediate job is not covered here.
            return scheduler.isJobPersistent(BackupJob.JOB_NAME, BackupJob.JOB_GROUP);
        } catch (Exception e) {
            throw new AdminDelegateException("AdminManagerDelegate failed to check backup persistent...", e);
        }
    }
    
    /**
     * @see AdminManagerDelegate#isBackupJobStarted()
     */
    public Boolean isBackupJobStarted() throws AdminDelegateException {
        // Answers from BackupJob.isBackupInProcess rather than from the scheduler, and so reflects
        // any backup job, immediate ones included.
        return BackupJob.isBackupInProcess();
    }

    /**
     * @see AdminManagerDelegate#isBackupJobVetoed()
     */
    public Boolean isBackupJobVetoed() throws AdminDelegateException {
        try {
            // Vetoed and finished states are asked of the scheduler for the shared scheduled job
            // name only.
            return scheduler.isJobVetoed(BackupJob.JOB_NAME, BackupJob.JOB_GROUP);
        } catch (Exception e) {
            throw new AdminDelegateException("AdminManagerDelegate failed to check backup job vetoed...", e);
        }
    }

    /**
     * @see AdminManagerDelegate#isBackupJobFinished()
     */
    public Boolean isBackupJobFinished() throws AdminDelegateException {
        try {
            return scheduler.isJobFinished(BackupJob.JOB_NAME, BackupJob.JOB_GROUP);
        } catch (Exception e) {
            throw new AdminDelegateException("AdminManagerDelegate failed to check backup job finished...", e);
        }
    }
    
    
    /**
     * @see AdminManagerDelegate#getSecuritySettings() 
     */
    public SecuritySettingsValue getSecuritySettings() throws AdminDelegateException {
        SecuritySettingsValue value = new SecuritySettingsValue();
        try{
            // A non-numeric protocol or locking time makes the whole read fail with
            // AdminDelegateException.
            value.setProtocol(getSettingAsInteger("security", PROTOCOL));
            value.setUserLockingTime(getSettingAsInteger("security", USER_LOCKING_TIME));
            Integer maxIn;
            // NumberFormatException is a RuntimeException, so an unparsable interval is caught
            // here and never reaches the outer catch.
            try {
                maxIn = getSettingAsInteger("security", MAXINACTIVEINTERVAL);
            } catch (RuntimeException e) {
                maxIn = 30;
            }
            // A missing or unreadable interval becomes 30, so this field is never null.
            value.setMaxInactiveInterval(maxIn != null ? maxIn : 30 );
        }catch(NumberFormatException e){
            LOG.warn("Number format exception while getting DeviceCommValue.", e);
            throw new AdminDelegateException("Exception while creating DeviceCommValue.");
        }
        return value;
    }

    /**
     * @see AdminManagerDelegate#setSecuritySettings(com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue)
     */
    public void setSecuritySettings(SecuritySettingsValue securitySettingsValue) throws AdminDelegateException {
        // The three rows are fetched and written one after another; if a later row is missing, the
        // earlier rows have already been passed to updateAppSetting before the exception is
        // thrown.
        AppSetting appSetting = appSettingDao.getAppSetting("security", PROTOCOL);
        if(appSetting == null){
            throw new AdminDelegateException("Unable to update the Security protocol value.");
        }
        appSetting.setValue(String.valueOf(securitySettingsValue.getProtocol()));
        appSettingDao.updateAppSetting(appSetting);
        appSetting = appSettingDao.getAppSetting("security", USER_LOCKING_TIME);
        if(appSetting == null){
            throw new AdminDelegateException("Unable to update the Security user locking time value.");
        }
        appSetting.setValue(String.valueOf(securitySettingsValue.getUserLockingTime()));
        appSettingDao.updateAppSetting(appSetting);
        appSetting = appSettingDao.getAppSetting("security", MAXINACTIVEINTERVAL);
        if(appSetting == null){
        	throw new AdminDelegateException("Unable to update the Security MAXINACTIVEINTERVAL value.");
        }
        appSetting.setValue(String.valueOf(securitySettingsValue.getMaxInactiveInterval()));
        appSettingDao.updateAppSetting(appSetting);
    }
    
    public String getLogFileCleanerInterval() throws AdminDelegateException {
        // Returns the stored text as is, or whatever the DAO returns for a missing row.
        return appSettingDao.getAppSettingValue("general", LOG_FILE_CLEANER_INTERVAL);
    }

    public void setLogFileCleanerInterval(String logFileCleanerInterval) {
        // The row must already exist; a missing row throws NullPointerException at setValue.
        AppSetting appSetting = appSettingDao.getAppSetting("general", LOG_FILE_CLEANER_INTERVAL);
        appSetting.setValue(logFileCleanerInterval);
        appSettingDao.updateAppSetting(appSetting);        
    }

    public String getPathArchivedLog() throws AdminDelegateException {
        return appSettingDao.getAppSettingValue("general", LOG_VIEW_ARCHIVED_PATH);
    }

    public String getPathArchivedLogManually() throws AdminDelegateException {
        return appSettingDao.getAppSettingValue("general", LOG_VIEW_ARCHIVED_PATH_MANUALLY);
    }

    public void setPathArchivedLog(String pathArchivedLog) {
        AppSetting appSetting = appSettingDao.getAppSetting("general", LOG_VIEW_ARCHIVED_PATH);
        // A missing row is built here with its group and name and handed to the same update call
        // as an existing one.
        if (appSetting == null) {
            appSetting = new AppSetting();
            appSetting.setType("general");
            appSetting.setName(LOG_VIEW_ARCHIVED_PATH);
        }
        appSetting.setValue(pathArchivedLog);
        appSettingDao.updateAppSetting(appSetting);
    }

    public void setPathArchivedLogManually(String pathArchivedLogManually) {
        AppSetting appSetting = appSettingDao.getAppSetting("general", LOG_VIEW_ARCHIVED_PATH_MANUALLY);
        if (appSetting == null) {
            appSetting = new AppSetting();
            appSetting.setType("general");
            appSetting.setName(LOG_VIEW_ARCHIVED_PATH_MANUALLY);
        }
        appSetting.setValue(pathArchivedLogManually);
        appSettingDao.updateAppSetting(appSetting);
    }

    public String getAlertBlockingProperties() {
        return appSettingDao.getAppSettingValue("general", ALERT_BLOCKING_PROPERTIES);
    }

    /**
     * The value is stored as given; the comma-separated format is not checked here.
     */
    public void setAlertBlockingProperties(String properties) {
        AppSetting appSetting = appSettingDao.getAppSetting("general", ALERT_BLOCKING_PROPERTIES);
        if (appSetting == null) {
            appSetting = new AppSetting();
            appSetting.setType("general");
            appSetting.setName(ALERT_BLOCKING_PROPERTIES);
        }
        appSetting.setValue(properties);
        appSettingDao.updateAppSetting(appSetting);
    }

    /** return an object value of the setting represented by the parameters
     * @param type, setting type
     * @param name, name of setting
     * @return Integer value of the setting
     */
    private Integer getSettingAsInteger(String type, String name){
        // Returns null for a missing row. Text such as "30" parses to 30, while text that is not a
        // number throws NumberFormatException, which callers convert into AdminDelegateException.
        String value = appSettingDao.getAppSettingValue(type, name);
        if(value == null){
            return null;
        }else{
            return Integer.parseInt(value);
        }
    }

    /**
     * Same handling as getSettingAsInteger, with a long result; getBackupSettings uses it for the
     * delay and the millisecond creation time.
     */
    private Long getSettingAsLong(String type, String name){
        String value = appSettingDao.getAppSettingValue(type, name);
        if(value == null){
            return null;
        }else{
            return Long.parseLong(value);
        }
    }

    /**
     * Plain text lookup with no parsing.
     */
    private String getSetting(String type, String name){
        return appSettingDao.getAppSettingValue(type, name);
    }
}

package com.galmerio.netadmin.framework.admin.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.admin.interfaces.BackupJob;
import com.galmerio.netadmin.framework.admin.interfaces.BackupSettingsValue;
import com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * The administration settings through the adminManagerDelegate bean: backup schedules put
 * BackupJob into the scheduler and cancel takes it out; security and alert-blocking settings are
 * saved and read back.
 */
public class AdminSettingsTest {
	private static ApplicationContext context;
	private static AdminManagerDelegate admin;

	@BeforeClass
	public static void start() throws Exception {
		context = TestDatabase.context("context/reports.xml", "context/dbtools.xml");
		admin = (AdminManagerDelegate) context.getBean("adminManagerDelegate");
	}

	@Test
	public void delayedAndRecurringBackupsAreScheduledAndCancelled() throws Exception {
		KMScheduler scheduler = (KMScheduler) context.getBean("scheduler");
		BackupSettingsValue settings = new BackupSettingsValue();
		settings.setType(BackupSettingsValue.TYPE_SINGLE_DELAY);
		settings.setSingleDelay(2);
		settings.setSingleDelayRange(BackupSettingsValue.DELAY_RANGE_HOURS);
		settings.setUserId("admin");
		admin.setBackupSettings(settings);
		assertEquals(2, admin.getBackupSettings().getType());
		assertEquals(7200, admin.getBackupSettings().getDelayInSeconds());
		assertTrue(admin.isBackupPersistent());
		assertEquals("0 0 1 * * ?", cronOf("backup_job"));

		settings.setType(BackupSettingsValue.TYPE_RECURRING);
		settings.setRecurringRange(BackupSettingsValue.RECURRING_RANGE_MONTHLY);
		settings.setRecurringDay(BackupSettingsValue.SELECTED_DAY_LAST);
		settings.setRecurringHour(3);
		admin.setBackupSettings(settings);
		assertEquals(3, admin.getBackupSettings().getType());
		assertTrue(cronOf("backup_job").contains(" L "));

		BackupSettingsValue reset = admin.cancelBackup();
		assertEquals(BackupSettingsValue.TYPE_IMMEDIATE, admin.getBackupSettings().getType());
		assertEquals(reset.getRecurringHour(), admin.getBackupSettings().getRecurringHour());
		assertFalse(admin.isBackupPersistent());
	}

	private static String cronOf(String jobName) throws Exception {
		Connection c = TestDatabase.connect();
		try {
			ResultSet rs = c.createStatement().executeQuery("SELECT cron_expression FROM fwk_schedule_job WHERE sch_job_id = '"
					+ KMJobValue.generateId(jobName, BackupJob.JOB_GROUP) + "'");
			return rs.next() ? String.valueOf(rs.getString(1)) : null;
		} finally {
			c.close();
		}
	}

	@Test
	public void securityAndAlertBlockingSettingsAreSavedAndReadBack() throws Exception {
		SecuritySettingsValue security = new SecuritySettingsValue();
		security.setProtocol(2);
		security.setUserLockingTime(45);
		security.setMaxInactiveInterval(20);
		admin.setSecuritySettings(security);
		SecuritySettingsValue read = admin.getSecuritySettings();
		assertEquals(2, read.getProtocol());
		assertEquals(45, read.getUserLockingTime());
		assertEquals(20, read.getMaxInactiveInterval());

		admin.setAlertBlockingProperties("toner_low,paper_jam");
		assertEquals("toner_low,paper_jam", admin.getAlertBlockingProperties());
		admin.setLogFileCleanerInterval("logview_clock_week_1");
		assertEquals("logview_clock_week_1", admin.getLogFileCleanerInterval());
	}
}

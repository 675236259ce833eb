/*
 * Loads the start, reports and dbtools contexts once and shares one delegate between both tests.
 * The backup test passes a single settings object through the delayed, recurring, cancelled and
 * immediate types in that order. It reads the stored schedule straight from the fwk_schedule_job
 * table through cronOf.
 */
package com.galmerio.netadmin.framework.admin.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.admin.interfaces.BackupJob;
import com.galmerio.netadmin.framework.admin.interfaces.BackupSettingsValue;
import com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;

import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * The administration settings through the adminManagerDelegate bean: backup schedules put
 * BackupJob into the scheduler and cancel takes it out; security and alert-blocking settings are
 * saved and read back.
 */
public class AdminSettingsTest {
	/**
	 * Context shared by both tests and built once in start.
	 */
	private static ApplicationContext context;
	/**
	 * The delegate bean that every assertion in this class goes through.
	 */
	private static AdminManagerDelegate admin;

	@BeforeClass
	public static void start() throws Exception {
		TestHome.prepare();
		context = TestDatabase.context("context/start.xml", "context/reports.xml", "context/dbtools.xml");
		admin = (AdminManagerDelegate) context.getBean("adminManagerDelegate");
	}

	@Test
	public void backupsOfEachTypeAreScheduledAndTheImmediateOneWritesItsZip() throws Exception {
		BackupSettingsValue settings = new BackupSettingsValue();
		settings.setType(BackupSettingsValue.TYPE_SINGLE_DELAY);
		settings.setSingleDelay(2);
		settings.setSingleDelayRange(BackupSettingsValue.DELAY_RANGE_HOURS);
		settings.setUserId("admin");
		admin.setBackupSettings(settings);
		assertEquals(2, admin.getBackupSettings().getType());
		// A delay of 2 in the hours range: 2 × 3600 = 7200 seconds.
		assertEquals(7200, admin.getBackupSettings().getDelayInSeconds());
		// Right after scheduling, the delayed job has not run, so the flag is FALSE rather than
		// null.
		assertEquals(Boolean.FALSE, admin.isBackupJobFinished());

		settings.setType(BackupSettingsValue.TYPE_RECURRING);
		settings.setRecurringRange(BackupSettingsValue.RECURRING_RANGE_MONTHLY);
		settings.setRecurringDay(BackupSettingsValue.SELECTED_DAY_LAST);
		settings.setRecurringHour(3);
		admin.setBackupSettings(settings);
		assertEquals(3, admin.getBackupSettings().getType());
		assertTrue(admin.isBackupPersistent());
		// In this cron form the third field is the hour, here 3, and the fourth is the day of the
		// month, here L for the last day. The expression is also the assertion message.
		assertTrue(cronOf("backup_job"), cronOf("backup_job").matches("\\S+ \\S+ 3 L .*"));

		BackupSettingsValue reset = admin.cancelBackup();
		// cancelBackup returns the reset settings, and the stored settings must now match them.
		assertEquals(reset.getType(), admin.getBackupSettings().getType());
		assertEquals(reset.getRecurringHour(), admin.getBackupSettings().getRecurringHour());
		assertFalse(admin.isBackupPersistent());

		File folder = new File(NetAdmin.getBackupDirectory());
		// Emptying the backup folder first means the single zip counted below comes from this run.
		FileUtils.deleteQuietly(folder);
		settings.setType(BackupSettingsValue.TYPE_IMMEDIATE);
		admin.setBackupSettings(settings);
		// Polls up to 120 × 500 ms, about one minute. It stops once the folder holds a file and
		// the job no longer reports started. list() is null while the folder does not exist.
		for (int i = 0; i < 120 && (folder.list() == null || folder.list().length == 0 || admin.isBackupJobStarted()); i++) {
			Thread.sleep(500);
		}
		File[] zips = folder.listFiles();
		assertEquals(1, zips.length);
		ZipFile zip = new ZipFile(zips[0]);
		assertTrue(zip.getEntry("data.sql") != null && zip.getEntry("backup-index.xml") != null);
		zip.close();
	}

	/**
	 * Finds the job row by the id KMJobValue.generateId builds from the job name and
	 * BackupJob.JOB_GROUP. Returns null when no row exists, and the string "null" when the column
	 * is SQL NULL.
	 */
	private static String cronOf(String jobName) throws Exception {
		Connection c = TestDatabase.connect();
		try {
			ResultSet rs = c.createStatement().executeQuery("SELECT cron_expression FROM fwk_schedule_job WHERE sch_job_id = '"
					+ KMJobValue.generateId(jobName, BackupJob.JOB_GROUP) + "'");
			return rs.next() ? String.valueOf(rs.getString(1)) : null;
		} finally {
			// The finally block closes the connection even when the query throws.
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
		// Both values are stored and returned verbatim as strings.
		assertEquals("toner_low,paper_jam", admin.getAlertBlockingProperties());
		admin.setLogFileCleanerInterval("logview_clock_week_1");
		assertEquals("logview_clock_week_1", admin.getLogFileCleanerInterval());
	}
}

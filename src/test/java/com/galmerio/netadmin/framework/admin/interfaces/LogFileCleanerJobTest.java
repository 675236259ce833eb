/*
 * Each test prepares the home and context on its own, lowers the kept interval to one week, and
 * puts a GreenMail server on the configured SMTP port. The mail server is started before the job
 * runs and stopped in a finally block. The log names begin with a date-time. One log lies far in
 * the past and the other far in the future, so only the first is older than a week.
 */
package com.galmerio.netadmin.framework.admin.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.zip.ZipFile;

import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * The Log File Cleaner Job's run: dated log files older than the kept interval are zipped into the
 * archive folder and deleted, newer ones stay, and the administrators get a mail either way.
 */
public class LogFileCleanerJobTest {

	@Test
	public void oldLogsAreArchivedDeletedAndTheAdminsMailed() throws Exception {
		TestHome.prepare();
		ApplicationContext context = TestDatabase.context("context/start.xml", "context/reports.xml", "context/dbtools.xml");
		Connection c = TestDatabase.connect();
		// Gives the admin user a mail address, so the job has a recipient to mail.
		c.createStatement().execute("UPDATE fwk_user SET email1 = 'admin@example.test' WHERE user_id = 'admin'");
		c.close();
		((AdminManagerDelegate) context.getBean("adminManagerDelegate")).setLogFileCleanerInterval(LogFileCleanerJob.LOGVIEW_CLOCK_WEEK_1);
		// A name dated long before any week-old cutoff.
		File old = new File(LogFileCleanerJob.DIR_LOG_FILE, "Backup/2020-01-02,10-20-30,id@1,op@Backup.log");
		// A name dated after any run of the test, so it is never old enough to archive.
		File recent = new File(LogFileCleanerJob.DIR_LOG_FILE, "Backup/2999-01-02,10-20-30,id@2,op@Backup.log");
		FileUtils.writeStringToFile(old, "old run", StandardCharsets.UTF_8);
		FileUtils.writeStringToFile(recent, "new run", StandardCharsets.UTF_8);
		File archive = new File(LogFileCleanerJob.DEFAULT_ARCHIVED_PATH);
		// Clearing the archive folder means listFiles below sees only this run's zip.
		FileUtils.deleteQuietly(archive);

		GreenMail greenMail = new GreenMail(new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp"));
		greenMail.start();
		try {
			LogFileCleanerJob.startClearLogFiles();
			assertFalse(old.exists());
			assertTrue(recent.exists());
			File[] zips = archive.listFiles();
			assertEquals(1, zips.length);
			ZipFile zip = new ZipFile(zips[0]);
			// Each entry keeps its subfolder path relative to the log folder.
			assertNotNull(zip.getEntry("Backup/" + old.getName()));
			assertEquals(null, zip.getEntry("Backup/" + recent.getName()));
			zip.close();
			MimeMessage[] mails = greenMail.getReceivedMessages();
			assertEquals(1, mails.length);
			assertEquals("admin@example.test", mails[0].getAllRecipients()[0].toString());
			// The mail body names the zip that was written.
			assertTrue(GreenMailUtil.getBody(mails[0]).contains(zips[0].getName()));

			// A second run finds nothing old, yet it still sends a mail, this one saying there are
			// no log files.
			LogFileCleanerJob.startClearLogFiles();
			assertEquals(2, greenMail.getReceivedMessages().length);
			assertTrue(GreenMailUtil.getBody(greenMail.getReceivedMessages()[1]).contains("no log files"));
		} finally {
			greenMail.stop();
		}
	}

	@Test
	public void anOldLogThatCannotBeArchivedIsNotDeleted() throws Exception {
		TestHome.prepare();
		ApplicationContext context = TestDatabase.context("context/start.xml", "context/reports.xml", "context/dbtools.xml");
		((AdminManagerDelegate) context.getBean("adminManagerDelegate")).setLogFileCleanerInterval(LogFileCleanerJob.LOGVIEW_CLOCK_WEEK_1);
		File unread = new File(LogFileCleanerJob.DIR_LOG_FILE, "Backup/2020-01-03,10-20-30,id@3,op@Backup.log");
		// Creating the link requires its parent folder to exist.
		unread.getParentFile().mkdirs();
		// listed in the log folder, but its file is gone when the job reads it
		Files.createSymbolicLink(unread.toPath(), new File(unread.getParentFile(), "moved.log").toPath());

		GreenMail greenMail = new GreenMail(new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp"));
		greenMail.start();
		try {
			LogFileCleanerJob.startClearLogFiles();
			// isSymbolicLink checks the link itself; exists would follow it to the missing target
			// and return false.
			assertTrue("a log that was not archived was deleted", Files.isSymbolicLink(unread.toPath()));
		} finally {
			greenMail.stop();
			// Removes the link so that later runs do not list it.
			Files.deleteIfExists(unread.toPath());
		}
	}
}

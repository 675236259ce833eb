/*
 * setUp starts GreenMail before the context. It registers two dictionary entries in the set All
 * Alerts and subscribes one user with a reply-to address to that set for the all-devices group.
 * All state is static and shared, so each test counts mails relative to its own starting count and
 * uses its own device id. Each test first sets the blocking window, which decides which repeats
 * are mailed, whether alerts are stored, and what the cleaner deletes.
 */
package com.galmerio.netadmin.framework.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.alert.interfaces.IAlertNoticeGenerator;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlert;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/** Alerts mailed to the subscribers of their set, repeats suppressed, old alerts cleaned. */
public class AlertHandlerTest {

	private static final String GROUP = "KMNETADMIN.ALLDEVICES";
	/**
	 * One hour in milliseconds. The L suffix keeps products such as 5 * HOUR in long arithmetic,
	 * matching the long age parameter.
	 */
	private static final long HOUR = 3600 * 1000L;

	private static ApplicationContext ctx;
	private static AlertHandler handler;
	private static AlertDelegate alerts;
	private static AdminManagerDelegate admin;
	private static GreenMail greenMail;

	/**
	 * Builds the subject from the source id, so tests can check it, and uses the alert text as the
	 * content.
	 */
	private static final IAlertNoticeGenerator NOTICE = new IAlertNoticeGenerator() {
		public String getSubject(Locale locale, KMAlert alert) {
			return "Alert " + alert.getSourceMoId();
		}

		public String getContent(Locale locale, KMAlert alert) {
			return alert.getAlertText();
		}
	};

	@BeforeClass
	public static void setUp() throws Exception {
		TestHome.prepare();
		greenMail = new GreenMail(new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp"));
		greenMail.start();
		ctx = TestDatabase.context("context/start.xml", "context/reports.xml", "context/dbtools.xml", "context/alerts.xml");
		handler = (AlertHandler) ctx.getBean("alertHandler");
		alerts = (AlertDelegate) ctx.getBean("alertDelegate");
		admin = (AdminManagerDelegate) ctx.getBean("adminManagerDelegate");

		handler.registerAlertDict("NPDM.All Alerts.Paper Jam", "device_manager", "Paper Jam", "All Alerts", 1);
		handler.registerAlertDict("NPDM.All Alerts.toner_level_20", "device_manager", "toner_level_20", "All Alerts", 3);
		User u = new User();
		u.setId("operator");
		u.setLoginName("operator");
		u.setEmailOne("operator@example.test");
		((UserDelegate) ctx.getBean("userDelegate")).addUser(u);
		AlertSubscription s = new AlertSubscription();
		s.setMoGroup(((FrameworkDelegate) ctx.getBean("frameworkDelegate")).getMoGroupById(GROUP));
		s.setUser(u);
		s.setAlertSet("All Alerts");
		s.setNotificationMethod(1);
		s.setReplyTo("netadmin@example.test");
		alerts.saveAlertSubscriptions(Arrays.asList(s));
	}

	@AfterClass
	public static void tearDown() {
		greenMail.stop();
	}

	/**
	 * The alert id gets a nanoTime suffix, so repeated submits are distinct alerts. The alert time
	 * is set age milliseconds in the past, and featureIndex may be null.
	 */
	private static void submit(String dictId, String moId, long age, Integer featureIndex) throws Exception {
		KMAlert alert = new KMAlert();
		alert.setAlertId(dictId + "." + moId + "." + System.nanoTime());
		alert.setAlertDictId(dictId);
		alert.setSourceMoId(moId);
		alert.setMoGroupId(GROUP);
		alert.setAlertTime(new Date(System.currentTimeMillis() - age));
		alert.setFeatureIndex(featureIndex);
		// The generated text becomes the mail content through NOTICE. The first test expects it to
		// contain the dict id.
		alert.generateDefaultText();
		handler.submitAlert(alert, NOTICE);
	}

	private static int mails() {
		return greenMail.getReceivedMessages().length;
	}

	@Test
	public void alertMailedAndItsRepeatSuppressedWithinTheBlockingWindow() throws Exception {
		admin.setAlertBlockingProperties("isEnabled=true;hours=1");
		int before = mails();
		// The alert 2 h old lies outside the one-hour window and is mailed. The first alert at age
		// 0 is mailed. The second at age 0 repeats it and is suppressed, so the count grows by 2.
		submit("NPDM.All Alerts.Paper Jam", "dev-a", 2 * HOUR, null);
		submit("NPDM.All Alerts.Paper Jam", "dev-a", 0, null);
		submit("NPDM.All Alerts.Paper Jam", "dev-a", 0, null);
		assertEquals("the first is outside the window, the third repeats the second", before + 2, mails());

		MimeMessage mail = greenMail.getReceivedMessages()[before];
		assertEquals("operator@example.test", mail.getAllRecipients()[0].toString());
		// The sender is the subscription's reply-to address.
		assertEquals("netadmin@example.test", mail.getFrom()[0].toString());
		assertEquals("Alert dev-a", mail.getSubject());
		assertEquals(true, GreenMailUtil.getBody(mail).contains("NPDM.All Alerts.Paper Jam"));
	}

	@Test
	public void blockingRules() throws Exception {
		admin.setAlertBlockingProperties("isEnabled=true;days=1");
		int before = mails();
		// Index 1 is mailed and index 2 is mailed. The second index 2 repeats and is suppressed,
		// and the null index is suppressed as a repeat of any index, so the count grows by 2.
		submit("NPDM.All Alerts.toner_level_20", "dev-b", 0, 1);
		submit("NPDM.All Alerts.toner_level_20", "dev-b", 0, 2);
		submit("NPDM.All Alerts.toner_level_20", "dev-b", 0, 2);
		submit("NPDM.All Alerts.toner_level_20", "dev-b", 0, null);
		assertEquals("another toner is no repeat; no index repeats any", before + 2, mails());

		// With blocking disabled, both identical alerts are mailed, bringing the count to before +
		// 4.
		admin.setAlertBlockingProperties("isEnabled=false;days=1");
		submit("NPDM.All Alerts.Paper Jam", "dev-c", 0, null);
		submit("NPDM.All Alerts.Paper Jam", "dev-c", 0, null);
		assertEquals("disabled: nothing is suppressed", before + 4, mails());
		// Disabled blocking also leaves no stored alert for this device.
		assertEquals("nor stored", 0, alerts.getAlertsByNameAndSourceMoId("Paper Jam", "dev-c").size());
	}

	@Test
	public void cleanerDeletesAlertsOlderThanTheWindow() throws Exception {
		admin.setAlertBlockingProperties("isEnabled=true;hours=3");
		// With a three-hour window, the alerts 5 h and 4 h old are past it and the one at age 0 is
		// inside it.
		submit("NPDM.All Alerts.Paper Jam", "dev-d", 5 * HOUR, null);
		submit("NPDM.All Alerts.Paper Jam", "dev-d", 4 * HOUR, null);
		submit("NPDM.All Alerts.Paper Jam", "dev-d", 0, null);
		// All three are stored, whether or not they were mailed.
		assertEquals(3, alerts.getAlertsByNameAndSourceMoId("Paper Jam", "dev-d").size());

		// Runs a single cleaning pass directly, without starting the thread.
		new AlertCleaner(alerts, admin).clearAlerts();
		assertEquals(1, alerts.getAlertsByNameAndSourceMoId("Paper Jam", "dev-d").size());
	}

	@Test
	public void cleanerThreadEndsWhenInterruptedAtShutdown() throws Exception {
		AlertCleaner cleaner = new AlertCleaner(alerts, admin);
		cleaner.start();
		// Waits up to 100 × 100 ms for the cleaner to reach TIMED_WAITING, so the interrupt lands
		// while it sleeps.
		for (int i = 0; i < 100 && cleaner.getState() != Thread.State.TIMED_WAITING; i++)
			Thread.sleep(100);
		cleaner.interrupt();
		// Waits at most five seconds for the thread to end.
		cleaner.join(5000);
		assertFalse("the cleaner must not sleep on after an interrupt", cleaner.isAlive());
	}
}

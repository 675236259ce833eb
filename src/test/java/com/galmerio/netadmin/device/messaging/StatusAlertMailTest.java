package com.galmerio.netadmin.device.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.accessor.Accessor;
import com.galmerio.netadmin.device.accessor.AccessorTest;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.sql.Connection;
import java.util.Arrays;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * A printer's status changes into Paper Jam through the DB manager of the program as the launcher
 * starts it: the alert filters match and the alert is mailed to the subscriber of the printer's
 * group, in the notice generator's words; a new subscription has the group's printers checked
 * again (the Alert Observer event).
 */
public class StatusAlertMailTest {
	private static Launcher launcher;
	private static GreenMail greenMail;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		TestDatabase.create();
		greenMail = new GreenMail(new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp"));
		greenMail.start();
		launcher = new Launcher().start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
		greenMail.stop();
	}

	/** Subscribes a new user with the alert set to the group of all devices. */
	private static void subscribe(String user, String alertSet) {
		ApplicationContext ctx = launcher.getParentContext();
		User u = new User();
		u.setId(user);
		u.setLoginName(user);
		u.setEmailOne(user + "@example.test");
		((UserDelegate) ctx.getBean("userDelegate")).addUser(u);
		AlertSubscription s = new AlertSubscription();
		s.setMoGroup(((FrameworkDelegate) ctx.getBean("frameworkDelegate")).getMoGroupById("KMNETADMIN.ALLDEVICES"));
		s.setUser(u);
		s.setAlertSet(alertSet);
		s.setNotificationMethod(1);
		s.setReplyTo("netadmin@example.test");
		((AlertDelegate) ctx.getBean("alertDelegate")).saveAlertSubscriptions(Arrays.asList(s));
	}

	/** The first mail to the user, waited for up to 20 seconds. */
	private static MimeMessage mailTo(String user) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (MimeMessage mail : greenMail.getReceivedMessages()) {
				if (mail.getAllRecipients()[0].toString().equals(user + "@example.test")) {
					return mail;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no mail to " + user);
	}

	@Test
	public void aPaperJamIsMailedToTheSubscriberOfThePrintersGroup() throws Exception {
		subscribe("operator", "All Alerts");
		AccessorTest.addPrinter("jam-1", "127.0.0.5");
		Accessor.setProperty("jam-1", new int[] {5001}, new Object[1], new Object[] {"Paper Jam"});

		MimeMessage mail = mailTo("operator");
		assertEquals("NetAdmin alert: Critical -- Paper jam, , 127.0.0.5, Galmerio MFP C450, A1B2C3D450", mail.getSubject());
		String body = GreenMailUtil.getBody(mail);
		assertTrue(body, body.contains("Critical -- Paper jam") && body.contains("Status: Paper jam"));
	}

	@Test
	public void aNewSubscriptionHasTheGroupsManagedPrintersCheckedAgain() throws Exception {
		AccessorTest.addPrinter("cover-1", "127.0.0.6");
		try (Connection c = TestDatabase.connect()) {
			c.createStatement().execute("UPDATE fwk_managed_object SET managed = 'true' WHERE mo_id = 'cover-1'");
			c.createStatement().execute("UPDATE npdm_printer SET device_status = 'Cover Open' WHERE mo_id = 'cover-1'");
		}
		subscribe("keeper", "All Critical");
		assertEquals("NetAdmin alert: Critical -- Cover open, , 127.0.0.6, Galmerio MFP C450, A1B2C3D450",
				mailTo("keeper").getSubject());
	}
}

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

import java.util.Arrays;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * A printer's status changes into Paper Jam through the DB manager of the program as the launcher
 * starts it: the alert filters match and the alert is mailed to the subscriber of the printer's
 * group, in the notice generator's words.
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

	@Test
	public void aPaperJamIsMailedToTheSubscriberOfThePrintersGroup() throws Exception {
		ApplicationContext ctx = launcher.getParentContext();
		User u = new User();
		u.setId("operator");
		u.setLoginName("operator");
		u.setEmailOne("operator@example.test");
		((UserDelegate) ctx.getBean("userDelegate")).addUser(u);
		AlertSubscription s = new AlertSubscription();
		s.setMoGroup(((FrameworkDelegate) ctx.getBean("frameworkDelegate")).getMoGroupById("KMNETADMIN.ALLDEVICES"));
		s.setUser(u);
		s.setAlertSet("All Alerts");
		s.setNotificationMethod(1);
		s.setReplyTo("netadmin@example.test");
		((AlertDelegate) ctx.getBean("alertDelegate")).saveAlertSubscriptions(Arrays.asList(s));

		AccessorTest.addPrinter("jam-1", "127.0.0.5");
		Accessor.setProperty("jam-1", new int[] {5001}, new Object[1], new Object[] {"Paper Jam"});

		assertTrue(greenMail.waitForIncomingEmail(20000, 1));
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		assertEquals("operator@example.test", mail.getAllRecipients()[0].toString());
		assertEquals("NetAdmin alert: Critical -- Paper jam, , 127.0.0.5, Galmerio MFP C450, A1B2C3D450", mail.getSubject());
		String body = GreenMailUtil.getBody(mail);
		assertTrue(body, body.contains("Critical -- Paper jam") && body.contains("Status: Paper jam"));
	}
}

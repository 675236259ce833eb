/*
 * Sends mail with EmailSender to a GreenMail SMTP server and reads back what arrived. The server
 * runs on the port that the prepared test home configures. The home is prepared before each test
 * so the sender finds its settings. Each test starts and stops its own server, so received mail
 * never carries over from one test to the next.
 */
package com.galmerio.netadmin.framework.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.TestHome;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Mails go to the SMTP server of netadmin.properties, here GreenMail. */
public class EmailSenderTest {
	private GreenMail greenMail;

	@Before
	public void startMailServer() throws Exception {
		TestHome.prepare();
		greenMail = new GreenMail(new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp"));
		greenMail.start();
	}

	@After
	public void stopMailServer() {
		greenMail.stop();
	}

	@Test
	public void sendsPlainMailWithAttachmentFromTheConfiguredSender() throws Exception {
		File report = new File("target/test-home/report.csv");
		FileUtils.writeStringToFile(report, "ip,pages\n10.0.0.5,42\n", StandardCharsets.UTF_8);

		new EmailSender().sendEmail(new String[] { "admin@example.test", "ops@example.test" },
				"Report", "See the attached report.", new String[] { report.getPath() });

		MimeMessage[] mails = greenMail.getReceivedMessages();
		// GreenMail stores one message per recipient, so one send to two addresses gives two
		// received messages.
		assertEquals(2, mails.length);
		// sendEmail takes no sender argument, so the From address is the one configured in the
		// home.
		assertEquals("netadmin@localhost", mails[0].getFrom()[0].toString());
		assertEquals("Report", mails[0].getSubject());
		// The text is the first part and the attachment the second. The attachment is named by its
		// file name alone, without its folder.
		MimeMultipart content = (MimeMultipart) mails[0].getContent();
		assertEquals("See the attached report.", GreenMailUtil.getBody(content.getBodyPart(0)));
		assertEquals("report.csv", content.getBodyPart(1).getFileName());
	}

	@Test
	public void sendsHtmlMailFromTheCallersSender() throws Exception {
		// A null for the last argument is accepted, and the sender passed by the caller replaces
		// the configured one.
		new EmailSender().sendHtmlEmail(new String[] { "admin@example.test" }, "alerts@example.test",
				"Toner low", "<b>Toner low</b>", null);

		MimeMessage mail = greenMail.getReceivedMessages()[0];
		assertEquals("alerts@example.test", mail.getFrom()[0].toString());
		assertTrue(((MimeMultipart) mail.getContent()).getBodyPart(0).getContentType().startsWith("text/html"));
	}
}

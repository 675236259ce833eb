/*
 * Builds a MIME message and sends it over SMTP. The four public methods differ only in the sender
 * they pass and the text subtype, "plain" or "html". send creates a fresh mail Session on each
 * call from smtp_host and smtp_port. It falls back to smtp_from when no sender is given, puts the
 * body first and then one part per attachment file.
 */
package com.galmerio.netadmin.framework.mail;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.mail.interfaces.IEmailSender;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sends emails through the SMTP server set in netadmin.properties: smtp_host, smtp_port, and
 * smtp_from as the sender when the caller gives none.
 */
public class EmailSender implements IEmailSender {
	private static final Log LOG = LogFactory.getLog(EmailSender.class);

	public void sendEmail(String[] recipients, String subject, String body,
			String[] attachments) throws Exception {
		// A null sender makes send use smtp_from.
		send(recipients, null, subject, body, "plain", attachments);
	}

	public void sendHtmlEmail(String[] recipients, String subject, String body,
			String[] attachments) throws Exception {
		send(recipients, null, subject, body, "html", attachments);
	}

	public void sendEmail(String[] recipients, String from, String subject,
			String body, String[] attachments) throws Exception {
		send(recipients, from, subject, body, "plain", attachments);
	}

	public void sendHtmlEmail(String[] recipients, String from,
			String subject, String body, String[] attachments) throws Exception {
		send(recipients, from, subject, body, "html", attachments);
	}

	private void send(String[] recipients, String from, String subject, String body,
			String subtype, String[] attachments) throws Exception {
		Properties props = new Properties();
		props.put("mail.smtp.host", NetAdmin.getString("smtp_host"));
		props.put("mail.smtp.port", NetAdmin.getString("smtp_port"));
		MimeMessage message = new MimeMessage(Session.getInstance(props));

		// An empty sender is treated like null.
		if (from == null || from.length() == 0) {
			from = NetAdmin.getString("smtp_from");
		}
		message.setFrom(new InternetAddress(from));
		// recipients must not be null. Each entry goes through InternetAddress.parse, so one entry
		// may hold several comma-separated addresses; the log below counts entries, not addresses.
		for (String recipient : recipients) {
			message.addRecipients(Message.RecipientType.TO, InternetAddress.parse(recipient));
		}
		message.setSubject(subject, "UTF-8");
		message.setSentDate(new Date());

		MimeMultipart content = new MimeMultipart();
		MimeBodyPart text = new MimeBodyPart();
		// The subtype gives text/plain or text/html, and UTF-8 is the charset of the body as it is
		// of the subject.
		text.setText(body, "UTF-8", subtype);
		content.addBodyPart(text);
		// With null attachments the message holds only the text part; each name is taken as a
		// local file path.
		if (attachments != null) {
			for (String fileName : attachments) {
				MimeBodyPart attachment = new MimeBodyPart();
				attachment.attachFile(new File(fileName));
				content.addBodyPart(attachment);
			}
		}
		message.setContent(content);

		// Failures propagate to the caller, so the log line runs only after a send succeeded.
		Transport.send(message);
		LOG.info("sendEmail: '" + subject + "' sent to " + recipients.length + " recipient(s)");
	}
}

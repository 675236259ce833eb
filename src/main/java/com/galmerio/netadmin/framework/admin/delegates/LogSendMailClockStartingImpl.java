/*
 * Sends one notice per administrator, using the same text as both mail subject and body. A send
 * failure for one administrator is logged and does not stop the others.
 */
package com.galmerio.netadmin.framework.admin.delegates;

import com.galmerio.netadmin.framework.admin.interfaces.ILogSendMailClockStarting;
import com.galmerio.netadmin.framework.mail.interfaces.IEmailSender;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Mails each administrator, at the first address given, that the Log File Cleaner Job archived the
 * old log files (to the path given) or found none (the message key given).
 */
public class LogSendMailClockStartingImpl implements ILogSendMailClockStarting {
	private static final Log LOG = LogFactory.getLog("LogSendMailClockStartingImpl");

	public static final String BUNDLE = "com.galmerio.netadmin.framework.admin.admin";
	public static final String MAIL_EXPORT_OLD_LOG_FILES = "MAIL_EXPORT_OLD_LOG_FILES";
	private static final String ROLE_ADMINISTRATOR = "administrator";

	private UserDelegate userDelegate;
	private IEmailSender emailSender;

	public void setUserDelegate(UserDelegate userDelegate) {
		this.userDelegate = userDelegate;
	}

	public void setEmailSender(IEmailSender emailSender) {
		this.emailSender = emailSender;
	}

	public void sendMailsToAdmins(String filename, String subject) {
		ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE);
		// An empty subject means the archive case: the bundle text MAIL_EXPORT_OLD_LOG_FILES gets
		// the file name as {0}. Otherwise the subject is itself a bundle key, and its text is
		// sent.
		String msg = (subject == null || subject.length() == 0)
				? MessageFormat.format(bundle.getString(MAIL_EXPORT_OLD_LOG_FILES), filename)
				: bundle.getString(subject);
		for (Object obj : userDelegate.getUsersByRoleId(ROLE_ADMINISTRATOR)) {
			User admin = (User) obj;
			// The first address is used when non-empty, else the second; an administrator with
			// neither is skipped.
			String to = (admin.getEmailOne() != null && admin.getEmailOne().length() > 0) ? admin.getEmailOne() : admin.getEmailTwo();
			if (to == null || to.length() == 0) {
				continue;
			}
			try {
				// Each administrator gets a separate mail with a single recipient.
				emailSender.sendEmail(new String[] { to }, msg, msg, null);
			} catch (Exception ex) {
				LOG.error("sendMailsToAdmins: " + ex.getMessage(), ex);
			}
		}
	}
}

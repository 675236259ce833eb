package com.galmerio.netadmin.framework.mail.interfaces;

/**
 * sends emails with optional attachments.
 * 
 */
public interface IEmailSender {

	/**
	 * send an email
	 * 
	 * @param recipients -
	 *            String Array with E-mail-addresses or group-names
	 * @param subject -
	 *            Subject of the E-Mail
	 * @param body -
	 *            PlainText body of the E-Mail
	 * @param attachments -
	 *            Array with file names to add to the E-Mail
	 * @throws Exception -
	 *             if an email sending error occurs
	 */
	public void sendEmail(String[] recipients, String subject, String body,
			String[] attachments) throws Exception;

	/**
	 * send an email with html body
	 * 
	 * @param recipients -
	 *            String Array with E-mail-addresses or group-names
	 * @param subject -
	 *            Subject of the E-Mail
	 * @param body -
	 *            HTML body of the E-Mail
	 * @param attachments -
	 *            Array with file names to add to the E-Mail
	 * @throws Exception -
	 *             if an email sending error occurs
	 */
	public void sendHtmlEmail(String[] recipients, String subject, String body,
			String[] attachments) throws Exception;

	/**
	 * send an email with custom sender
	 * 
	 * @param recipients -
	 *            String Array with E-mail-addresses or group-names
	 * @param from -
	 *            Sender address
	 * @param subject -
	 *            Subject of the E-Mail
	 * @param body -
	 *            PlainText body of the E-Mail
	 * @param attachments -
	 *            Array with file names to add to the E-Mail
	 * @throws Exception -
	 *             if an email sending error occurs
	 */
	public void sendEmail(String[] recipients, String from, String subject,
			String body, String[] attachments) throws Exception;

	/**
	 * send an email with html body and custom sender address
	 * 
	 * @param recipients -
	 *            String Array with E-mail-addresses or group-names
	 * @param from -
	 *            Sender address
	 * @param subject -
	 *            Subject of the E-Mail
	 * @param body -
	 *            HTML body of the E-Mail
	 * @param attachments -
	 *            Array with file names to add to the E-Mail
	 * @throws Exception -
	 *             if an email sending error occurs
	 */
	public void sendHtmlEmail(String[] recipients, String from,
			String subject, String body, String[] attachments) throws Exception;
}

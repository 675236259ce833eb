package com.galmerio.netadmin.framework.admin.interfaces;

/**
 * Interface used to send mails to administrators in case starting Log File Cleaner Job.
 */
public interface ILogSendMailClockStarting {

	/**
	 * Called with the archive path and an empty subject, or with an empty path and a no-files key.
	 */
	public void sendMailsToAdmins(String filename, String subject);

}

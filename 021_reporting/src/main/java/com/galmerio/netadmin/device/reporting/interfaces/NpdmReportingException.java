package com.galmerio.netadmin.device.reporting.interfaces;

/**
 * Checked reporting failure carrying a message, a cause, or both.
 */
public class NpdmReportingException extends Exception {

	public NpdmReportingException(String msg) {
		super(msg);
	}

	public NpdmReportingException(Exception exc) {
		super(exc);
	}

	public NpdmReportingException(String msg, Exception exc) {
		super(msg, exc);
	}
}

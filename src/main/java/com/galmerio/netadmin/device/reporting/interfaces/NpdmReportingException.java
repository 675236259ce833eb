package com.galmerio.netadmin.device.reporting.interfaces;

/**
 * Reporting failure carrying a message, a cause, or both; unchecked, as the console's template
 * setters call the reporting manager without a handler.
 */
public class NpdmReportingException extends RuntimeException {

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

/*
 * Checked exception for reporting delegate failures, built from a message, an underlying
 * exception, or both.
 */
package com.galmerio.netadmin.device.reporting.delegate;

public class NpdmReportDelegateException extends Exception {
	public NpdmReportDelegateException(String message) {
		super(message);
	}
	
	public NpdmReportDelegateException(Exception e) {
		super(e);
	}
	
	public NpdmReportDelegateException(String message, Exception e) {
		super(message, e);
	}
}

/*
 * Checked exception declared by the polling delegates, built from a message, a cause, or both.
 */
package com.galmerio.netadmin.device.polling.delegate;

public class PollingDelegateException extends Exception {
	public PollingDelegateException(String message) {
		super(message);
	}

	public PollingDelegateException(Exception e) {
		super(e);
	}
	
	public PollingDelegateException(String message, Exception e) {
		super(message, e);
	}
	
}

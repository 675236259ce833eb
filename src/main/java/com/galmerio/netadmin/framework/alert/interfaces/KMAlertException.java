/*
 * Checked exception for the alert interfaces, built from a message, a cause, or both.
 */
package com.galmerio.netadmin.framework.alert.interfaces;

public class KMAlertException extends Exception {

	public KMAlertException(String message) {
		super(message);
	}
	
	public KMAlertException(Exception cause) {
		super(cause);
	}
	
	public KMAlertException(String message, Exception cause) {
		super(message, cause);
	}
	
	
}

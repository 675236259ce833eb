package com.galmerio.netadmin.framework.alert.interfaces;

/**
 * Checked, so every IAlertHandler caller must handle or declare it.
 */
public class KMAlertException extends Exception {

	public KMAlertException(String message) {
		super(message);
	}
	
	public KMAlertException(Exception supression) {
		super(supression);
	}
	
	public KMAlertException(String message, Exception supression) {
		super(message, supression);
	}
	
	
}

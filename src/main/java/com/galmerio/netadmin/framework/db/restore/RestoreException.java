package com.galmerio.netadmin.framework.db.restore;

/**
 * Checked exception raised when a restore step fails; keeps its cause.
 */
public class RestoreException extends Exception {

	public RestoreException(String message) {
		super(message);
	}

	public RestoreException(Exception cause) {
		super(cause);
	}

	public RestoreException(String message, Exception cause) {
		super(message, cause);
	}
}

/*
 * Checked exception that database handlers throw, carrying a message, a cause, or both.
 */
package com.galmerio.netadmin.framework.db.interfaces;

public class KdbException extends Exception {

	public KdbException(String string) {
		super(string);
	}

	public KdbException(Exception ex) {
		super(ex);
	}

	public KdbException(String string, Exception ex) {
		super(string, ex);
	}
}

/*
 * Checked exception that carries a message, a wrapped cause, or both.
 */
package com.galmerio.netadmin.framework.admin.interfaces;

public class AdminException extends Exception {

	public AdminException(String message){
		super(message);
	}

	public AdminException(Exception e) {
		super(e);
	}
	
	public AdminException(String message, Exception e) {
		super(message, e);
	}
}

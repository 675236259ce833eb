package com.galmerio.netadmin.framework.reporting.interfaces;

/**
 * <p>
 * Report Exception
 * </p>
 */
public class KMReportException extends Exception {
	/**
	 * Fixed serialization ID. Changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = -4275022209966599361L;

	/**
	 * <p>
	 * Create an instance with exception message
	 * </p>
	 * 
	 * @param msg
	 *            The exception message
	 */
	public KMReportException(String msg) {
		super(msg);
	}

	/**
	 * <p>
	 * Createa an instance with a nested exception
	 * </p>
	 * 
	 * @param nestedException
	 *            nested exception.
	 */
	public KMReportException(Exception nestedException) {
		// With no message given, getMessage() returns the nested exception's toString(), as
		// Throwable(Throwable) does.
		super(nestedException);
	}

	/**
	 * <p>
	 * Createa an instance with a nested exception, and exception message
	 * 
	 * @param msg
	 *            The exception message
	 * @param nestedException
	 *            nested exception
	 */
	public KMReportException(String msg, Exception nestedException) {
		super(msg, nestedException);
	}
}

package com.galmerio.netadmin.device.controller;

import java.util.Vector;

/**
 * Class to hold an error result returned from operator
 * 
 * @see RequestResult
 */
public class ErrorResult extends RequestResult {

	/**
	 * Constructor.<br>
	 * Do nothing
	 */
	public ErrorResult() {
	}

	/**
	 * Constructor.<br>
	 * Create ErrorObject and store.
	 * 
	 * @param errorCode
	 *            Error code
	 */
	public ErrorResult(int errorCode) {
		setValue(new ErrorObject(errorCode));
	}

	/**
	 * Constructor.<br>
	 * Store the ErrorObject
	 * 
	 * @param eobj
	 *            ErrorObject
	 */
	public ErrorResult(ErrorObject eobj) {
		setValue(eobj);
	}

	/**
	 * <p>
	 * overriding abstract method to think necessary of implement.
	 * <p>
	 * 
	 * @return An Integer value
	 */
	public Integer getIntegerValue() {
		// Error results carry no value, so callers must check isError before using these
		// accessors.
		return null;
	}

	/**
	 * <p>
	 * overriding abstract method to think necessary of implement.
	 * <p>
	 * 
	 * @return A String that describes this object
	 */
	public String getStringValue() {
		return null;
	}

	/**
	 * <p>
	 * overriding abstract method to think necessary of implement.
	 * <p>
	 * 
	 * @return A Vector
	 */
	public Vector getVectorValue() {
		return null;
	}

	/**
	 * Method to set value.<br>
	 * If the value parameter is ErrorObject, set the value and ERROR flag.<br>
	 * Otherwise, do nothing.
	 * 
	 * @param value
	 *            value to set.
	 */
	
	public void setValue(Object value) {
		// Values that are not an ErrorObject are ignored. This calls the parent setError, not the
		// override below, so the stored ErrorObject is kept.
		if (value instanceof ErrorObject) {
			this.value = value;
			type = VALUE_ERROR;
			super.setError(((ErrorObject) value).getCode());
		}
	}

	/**
	 * Method to set an error code.
	 * 
	 * @param error
	 *            Error code
	 */
	
	public void setError(int error) {
		// Setting a code directly drops any stored ErrorObject. After createErrorResult, value is
		// null and only the code remains.
		super.setError(error);
		value = null;
	}

}

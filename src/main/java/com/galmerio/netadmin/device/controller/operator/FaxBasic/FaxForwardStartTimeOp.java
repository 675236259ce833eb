/*
 * Checks start times before they are written: translateSetValue returns well-formed 24-hour
 * "HH:MM" text unchanged and null otherwise, and reading is inherited.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardStartTimeOp extends TemplateStringOp
{
	public FaxForwardStartTimeOp()
    {
    	super(DEV_FORWARDSTARTTIME, "kmFaxForwardStartTime", 4);
    }
	
	/**
	 * Accepts only "HH:MM" with hour 00-23 and minute 00-59, for example "07:30". Any other text,
	 * including "7:30" or "24:00", yields null.
	 */
	protected Object translateSetValue(Object value)
    {
    	boolean isValid = true;
    	String strValue = value.toString();

    	// Checking the length first keeps the charAt calls and substrings below within range.
    	isValid = isValid && strValue.length() == 5;

    	for(Integer i = 0; isValid && i < strValue.length(); i++)
    	{
    		// Index 2 must be the colon and every other index a digit, so "07-30" fails at index
    		// 2.
    		if(i == 2)
    			isValid = isValid && strValue.charAt(i) == ':';
    		else
    			isValid = isValid && Character.isDigit(strValue.charAt(i));
    	}
    	
    	if(isValid) {
    		Integer hour = Integer.parseInt(strValue.substring(0, 2));
    		Integer minute = Integer.parseInt(strValue.substring(3, 5));
    		isValid = isValid && hour < 24 && minute < 60;
    	}
    	
    	return isValid ? strValue : null;    	
    }
}

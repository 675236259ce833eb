/*
 * Checks and pads the local fax ID before it is written as a string.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxLocalIdOp extends TemplateStringOp
{
	public FaxLocalIdOp()
    {
    	super(DEV_LOCALFAXID, "kmFaxPrivateID", 4);
    }
    
    /**
     * Left-pads with zeros to four characters, so "7" becomes "0007". Longer input such as
     * "12345", or any non-digit, yields null. An empty string passes through as "".
     */
    protected Object translateSetValue(Object value)
    {
    	boolean isValid = true;
    	String strValue = value.toString();

    	if(strValue.length() > 0) {
    		while(strValue.length() < 4)
    			strValue = '0' + strValue;

    		isValid = isValid && strValue.length() == 4;

    		for(Integer i = 0; isValid && i < strValue.length(); i++)
    			isValid = isValid && Character.isDigit(strValue.charAt(i));
    	}
    	
    	return isValid ? strValue : null;    	
    }
}

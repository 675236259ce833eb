/*
 * Handles the fax permit ID list as a string array and checks each value before it is set.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

/**
 *  FAX ADVANCED - fax permit id operator
 */
public class FaxAllowedIdOp extends TemplateStringArrayOp{

    // SNMP objects
    final static private int KMFAX_ALLOWED_ID_OID   = 6208;
    
    public FaxAllowedIdOp(){
        super(KMFAX_ALLOWED_ID_OID, "kmFaxAllowedID", 4);
    } 
    
    // Prepare the value to be sent to the netadmin
    protected Object translateSetValue(Object value) 
    {
	    String retVal = value.toString();
		
		boolean good = true;
		
		if (retVal.length() > 0)
		{
		    // Left-pads with zeros to four characters, so "7" becomes "0007"; longer input is not
		    // padded.
		    while (retVal.length() < 4)
		    {
			    retVal = '0' + retVal;
		    }

            good = good && retVal.length() == 4;

		    for (Integer i=0; good && i < retVal.length(); i++)
		    { 
                good = good && Character.isDigit(retVal.charAt(i));
            }
        }
		
		// Returns null unless the result is exactly four digits, as with "12345" or "12a" (padded
		// to "012a"); an empty string passes through unchanged.
		return (good) ? retVal : null;
	}
}

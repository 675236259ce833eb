/*
 * Declares the forwarding e-mail address as a template string setting keyed kmFaxForwardEmailAddr,
 * with reading and writing inherited without overrides.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardMailAddressOp extends TemplateStringOp{
	public FaxForwardMailAddressOp()
    {
    	super(DEV_FAXFORWARDEMAILADDRESS, "kmFaxForwardEmailAddr", 4);
    	// Limits the forwarding mail address to 128 characters.
    	setMaxLen(128);
		
    }
}

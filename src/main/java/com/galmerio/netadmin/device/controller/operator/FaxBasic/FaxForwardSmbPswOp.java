/*
 * Exposes the SMB forwarding password as a template string setting keyed kmFaxForwardSMBpassword,
 * with get and set inherited unchanged.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardSmbPswOp extends TemplateStringOp
{
	public FaxForwardSmbPswOp()
    {
    	super(DEV_FAXFORWARDLOGINPASSWORDSMB, "kmFaxForwardSMBpassword", 4);
    	// Limits the SMB password to 64 characters.
    	setMaxLen(64);
		
    }

}

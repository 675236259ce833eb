/*
 * Exposes the FTP forwarding password as a template string setting keyed kmFaxForwardFTPpassword,
 * with get and set inherited unchanged.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardFtpPswOp extends TemplateStringOp 
{
	public FaxForwardFtpPswOp()
    	{
    	super(DEV_FAXFORWARDLOGINPASSWORDFTP, "kmFaxForwardFTPpassword", 4);
    	// Limits the FTP password to 64 characters.
    	setMaxLen(64);
		
    	}
}

/*
 * Maps the FTP forwarding login user name to its device key as a string operation, with
 * setMaxLen(64).
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardFtpLoginOp extends TemplateStringOp{
	public FaxForwardFtpLoginOp()
    {
    	super(DEV_FAXFORWARDLOGINUSERNAMEFTP, "kmFaxForwardFTPuserName", 4);
    	setMaxLen(64);
		
    }
}

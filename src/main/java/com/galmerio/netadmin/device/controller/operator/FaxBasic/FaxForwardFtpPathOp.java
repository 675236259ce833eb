/*
 * Exposes the FTP forwarding path as a template string setting keyed kmFaxForwardFTPpath, with get
 * and set inherited unchanged.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardFtpPathOp extends TemplateStringOp 
{
	public FaxForwardFtpPathOp()
    {
    	super(DEV_FAXFORWARDPATHFTP, "kmFaxForwardFTPpath", 4);
    	// Limits the FTP path to 128 characters.
    	setMaxLen(128);
	}
}

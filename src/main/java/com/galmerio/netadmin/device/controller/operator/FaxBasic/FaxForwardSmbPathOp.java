/*
 * Exposes the SMB forwarding path as a template string setting keyed kmFaxForwardSMBpath, with get
 * and set inherited unchanged.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardSmbPathOp  extends TemplateStringOp
{
	public FaxForwardSmbPathOp()
    {
    	super(DEV_FAXFORWARDPATHSMB, "kmFaxForwardSMBpath", 4);
    	// Limits the SMB path to 128 characters.
    	setMaxLen(128);
		
    }
}

/*
 * Maps the SMB forwarding login user name to its device key as a string operation, with
 * setMaxLen(64).
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardSmbLoginOp extends TemplateStringOp
{
	public FaxForwardSmbLoginOp()
    {
    	super(DEV_FAXFORWARDLOGINUSERNAMESMB, "kmFaxForwardSMBuserName", 4);
    	setMaxLen(64);
    }
}

/*
 * Exposes the forward fax password as a string property capped at 20 characters.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardFaxPasswordOp extends TemplateStringOp
{
	public FaxForwardFaxPasswordOp()
	{
		super(DEV_FAXFORWARDPASSWORD, "kmFaxForwardFcdPasswd", 4);
		setMaxLen(20);
	}
}

/*
 * Exposes the forward fax telephone number as a string property capped at 64 characters.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardFaxTelOp extends TemplateStringOp
{
	public FaxForwardFaxTelOp()
	{
		super(DEV_FAXFORWARDFAXNUMBER, "kmFaxForwardTel", 4);
		setMaxLen(64);
	}
}

/*
 * Exposes the forward fax sub-address as a string property capped at 20 characters.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardFaxSubAdrrOp extends TemplateStringOp
{
	public FaxForwardFaxSubAdrrOp()
	{
		super(DEV_FAXFORWARDSUBADDRESS, "kmFaxForwardFcdSubAddr", 4);
		setMaxLen(20);
	}
}

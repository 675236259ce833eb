/*
 * Reads the fax application firmware version as a string property; the constructor turns setting
 * off.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxFirmwareOp extends TemplateStringOp
{
	public FaxFirmwareOp()
	{
		super(DEV_FAXFIRMWARE, "kmFaxApliFirmwareVersion", 4);
		setAllowSet(false);
	}
}

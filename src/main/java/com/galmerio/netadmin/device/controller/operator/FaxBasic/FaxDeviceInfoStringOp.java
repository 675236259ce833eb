/*
 * Reads the fax device setting info string as a property; the constructor turns setting off, so it
 * is read-only.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxDeviceInfoStringOp extends TemplateStringOp
{
	public FaxDeviceInfoStringOp()
	{
		super(0, "kmFaxDeviceSettingInfo", 4);
		setAllowSet(false);
	}	
}

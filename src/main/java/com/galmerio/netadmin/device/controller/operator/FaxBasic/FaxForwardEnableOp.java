/*
 * Exposes the fax forward enable setting as an integer property mapped through the shared on/off
 * values.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxForwardEnableOp extends TemplateIntOp
{
	public FaxForwardEnableOp()
	{
		super(DEV_FORWARD, "kmFaxForwardEnable", 4);
		setValuesTable(OnOffValues);
	}	
}

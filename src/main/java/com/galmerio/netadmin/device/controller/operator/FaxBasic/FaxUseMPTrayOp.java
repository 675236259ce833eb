/*
 * Binds the fax bypass feed enable setting, kmFaxDeviceBypassFeedEnable, to the shared OnOffValues
 * labels.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxUseMPTrayOp extends TemplateIntOp 
{
	public FaxUseMPTrayOp() 
	{
		super(DEV_USEMPTRAY, "kmFaxDeviceBypassFeedEnable", 4);
		setValuesTable(OnOffValues);
	}
}

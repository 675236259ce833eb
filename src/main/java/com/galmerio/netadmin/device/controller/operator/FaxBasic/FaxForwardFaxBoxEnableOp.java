/*
 * Exposes the enable flag for the forward encrypted box as an integer property mapped through
 * on/off values.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxForwardFaxBoxEnableOp extends TemplateIntOp
{
	public FaxForwardFaxBoxEnableOp()
	{
		super(DEV_FAXFORWARDENCRYPTIONBOX, "kmFaxForwardCodedBoxIdEnable", 4);
		setValuesTable(OnOffValues);
	}	
}

package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * On/off setting, mapped through the shared OnOffValues table.
 */
public class FaxForwardFaxEcmOp extends TemplateIntOp
{
	public FaxForwardFaxEcmOp()
	{
		super(6195, "kmFaxForwardEcm", 4);
		setValuesTable(OnOffValues);
	}	
}

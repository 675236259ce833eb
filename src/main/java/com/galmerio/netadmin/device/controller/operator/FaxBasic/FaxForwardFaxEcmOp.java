/*
 * Exposes the forward ECM setting as an integer property mapped through the shared on/off values.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxForwardFaxEcmOp extends TemplateIntOp
{
	public FaxForwardFaxEcmOp()
	{
		super(DEV_FAXFORWARDECM, "kmFaxForwardEcm", 4);
		setValuesTable(OnOffValues);
	}	
}

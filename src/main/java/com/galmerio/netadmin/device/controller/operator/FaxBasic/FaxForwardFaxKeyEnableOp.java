/*
 * Exposes the enable flag for the forward encryption key ID as an integer property mapped through
 * on/off values.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxForwardFaxKeyEnableOp extends TemplateIntOp
{
	public FaxForwardFaxKeyEnableOp()
	{
		super(DEV_FAXFORWARDENCRYPTIONKEYMODE, "kmFaxForwardCodedKeyIdEnable", 4);
		setValuesTable(OnOffValues);
	}	
}

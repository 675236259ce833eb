/*
 * Binds the outgoing IFax dispatch record print switch to kmIfaxOutgoDispatchRecodePrintEnable,
 * using the shared OnOffValues labels.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class IFaxTtiOp extends TemplateIntOp 
{
	public IFaxTtiOp() 
	{
		super(DEV_TTIIFAX, "kmIfaxOutgoDispatchRecodePrintEnable", 4);
		setValuesTable(OnOffValues);
	}
}

/*
 * Exposes the forward-and-print setting as an integer property mapped through the shared on/off
 * values.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxForwardAndPrintOp extends TemplateIntOp
{
	public FaxForwardAndPrintOp()
	{
		super(DEV_FORWARDANDPRINT, "kmFaxForwardAndPrint", 4);
		setValuesTable(OnOffValues);
	}	
}

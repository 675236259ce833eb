/*
 * Binds the fax dispatch record print switch to kmFaxDispatchRecodePrintEnable with the shared
 * OnOffValues labels.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxTtiOp extends TemplateIntOp 
{
	public FaxTtiOp() 
	{
		super(DEV_TTIFAX, "kmFaxDispatchRecodePrintEnable", 4);
		setValuesTable(OnOffValues);
	}
}

/*
 * Exposes the incoming-fax 2-in-1 print mode as an integer property limited to the shared on/off
 * values.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class Fax2In1PrintOp extends TemplateIntOp
{
	public Fax2In1PrintOp()
	{
		super(DEV_2IN1PRINT, "kmFaxIncome2in1Mode", 4);
		setValuesTable(OnOffValues);
	}	
}

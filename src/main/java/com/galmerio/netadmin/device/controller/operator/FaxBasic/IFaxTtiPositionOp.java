/*
 * Binds the outgoing IFax dispatch record print position to
 * kmIfaxOutgoDispatchRecodePrintPosition, where device value 0 reads as Outside and 1 as Inside.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class IFaxTtiPositionOp extends TemplateIntOp 
{
	public IFaxTtiPositionOp() 
	{
		super(DEV_TTIPOSITIONIFAX, "kmIfaxOutgoDispatchRecodePrintPosition", 4);
		Hashtable<Integer,String> values = new Hashtable<Integer,String>();
		values.put(0, "Outside");
		values.put(1, "Inside");
		setValuesTable(values);
	}
}

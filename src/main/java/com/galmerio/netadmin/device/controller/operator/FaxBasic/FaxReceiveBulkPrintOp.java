/*
 * Binds the incoming-fax bulk output setting to kmFaxIncomBulkOutput with a fixed table where
 * device value 3 reads as On and 4 reads as Off.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxReceiveBulkPrintOp extends TemplateIntOp 
{
	public FaxReceiveBulkPrintOp() 
	{
		super(DEV_RECEIVEBULKPRINT, "kmFaxIncomBulkOutput", 4);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(3, "On");
		values.put(4, "Off");
		setValuesTable(values);
	}

}

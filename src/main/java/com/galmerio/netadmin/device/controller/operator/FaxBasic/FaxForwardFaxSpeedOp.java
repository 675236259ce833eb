/*
 * Exposes the forward fax transmit start speed as an integer property with three codes.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxForwardFaxSpeedOp extends TemplateIntOp
{
	public FaxForwardFaxSpeedOp()
	{
		super(DEV_FAXFORWARDTRANSMITSTARTSPEED, "kmFaxForwardCommSpeed", 4);
		// Codes 0, 1 and 2 show as "33.6", "14.4" and "9.6", from fastest to slowest.
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		
		values.put(0x00, "33.6");
		values.put(0x01, "14.4");
		values.put(0x02, "9.6");
		
		setValuesTable(values);
	}	
}

/*
 * Binds the reception port limitation to kmFaxPortIncomExclusiveMode, mapping device value 1 to No
 * limitation and value 2 to Only receiving mode.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxReceptionPortLimitationOp extends TemplateIntOp 
{
	public FaxReceptionPortLimitationOp() 
	{
		super(DEV_RECEPTIONPORT, "kmFaxPortIncomExclusiveMode", 4);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "No limitation");
		values.put(2, "Only receiving mode");
		setValuesTable(values);
		
	}
}

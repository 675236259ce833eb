/*
 * Sets up a TemplateIntOp for the DEV_EXPOSURE property on the device key kmscnDefaultDensityMode
 * and gives it a table of display names for that key's values.
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class ScanExpOp extends TemplateIntOp {

	public ScanExpOp( )
	{
		super(DEV_EXPOSURE, "kmscnDefaultDensityMode", 3);
		// Only device values 1 and 2 are given display names.
		Hashtable <Integer, String> values = new Hashtable<Integer,String>();
		values.put(1, "Auto");
		values.put(2, "Manual");
		setValuesTable(values);
	}
}

/*
 * Integer scan setting on SNMP key kmscnColorMode that passes 3 to TemplateIntOp and registers
 * codes 1 to 4 with their color-mode labels as the value table.
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class ScanColorOp extends  TemplateIntOp {

	public ScanColorOp( )
	{
		super(DEV_SCANCOLOR, "kmscnColorMode", 3);
		Hashtable <Integer, String> values = new Hashtable<Integer,String>();
		values.put(1, "Monochrome");
		values.put(2, "Grayscale");
		values.put(3, "Autocolor");
		values.put(4, "Full Color");
		setValuesTable(values);
	}
}

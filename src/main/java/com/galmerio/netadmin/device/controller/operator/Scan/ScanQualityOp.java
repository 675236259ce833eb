/*
 * Sets up a TemplateIntOp for the DEV_ORIGINALQUALITY property on the key kmscnOrigianalQuality,
 * with a table that names the device codes for Text, Photo, Text + Photo and Auto.
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class ScanQualityOp extends TemplateIntOp {

	public ScanQualityOp( )
	{
		super(DEV_ORIGINALQUALITY, "kmscnOrigianalQuality", 3);
		Hashtable <Integer, String> values = new Hashtable<Integer,String>();
		values.put(1, "Text");
		values.put(2, "Photo");
		values.put(3, "Text + Photo");
		// Auto is 255, not 4, so the codes are not contiguous.
		values.put(255, "Auto");
		setValuesTable(values);
	}
}

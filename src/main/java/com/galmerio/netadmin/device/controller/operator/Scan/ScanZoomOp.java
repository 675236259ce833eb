/*
 * Integer setting on kmscnDefaultMagnifyMode that passes 3 to TemplateIntOp, with a two-code value
 * table: 1 for "Auto" and 2 for "100%".
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class ScanZoomOp extends TemplateIntOp {

	public ScanZoomOp( )
	{
		super(DEV_ZOOM, "kmscnDefaultMagnifyMode", 3);
		Hashtable <Integer, String> values = new Hashtable<Integer,String>();
		values.put(1, "Auto");
		values.put(2, "100%");
		setValuesTable(values);
	}
}

package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * name = kmscnOrientation
 * type = integer
 * 
 *
 * Original Orientation
 * possible values:
 * 1 -Top Edge Top
 * 2 -Top Edge Left
 */
public class ScanOrientationOp extends TemplateIntOp {

	/**
	 * Reads row 1 of kmscnOrientation. Only device values 1 and 2 have display names.
	 */
	public ScanOrientationOp() {
		super(DEV_ORIGINALPLACEMENT,
				"kmscnOrientation", 3);
		//set index to 1
		this.setSnmpIndex(1);
		//add values and descriptions
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "Top edge top");
		values.put(2, "Top edge left");
		
		setValuesTable(values);
	}
}

/*
 * Integer setting on kmscnReaderResolution that passes 3 to TemplateIntOp and registers codes 1 to
 * 6 with resolution labels. The codes follow the listed order, not the resolution, so 4 means "300
 * x 300" although 3 is "400 x 200".
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * name = kmscnReaderResolution
 * type = integer
 *
 */
public class ScanResolutionOp extends TemplateIntOp {
	public ScanResolutionOp() {
		super(DEV_SCANRESOLUTION,
				"kmscnReaderResolution", 3);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "200 x 100");
		values.put(2, "200 x 200");
		values.put(3, "400 x 200");
		values.put(4, "300 x 300");
		values.put(5, "400 x 400");
		values.put(6, "600 x 600");
		setValuesTable(values);
	}
}

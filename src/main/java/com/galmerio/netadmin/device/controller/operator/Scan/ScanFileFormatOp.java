/*
 * Integer scan setting on kmscnFileFormat that passes 3 to TemplateIntOp and registers codes 1 to
 * 4 with file format labels as the value table.
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class ScanFileFormatOp extends TemplateIntOp {
	public ScanFileFormatOp() {
		super(DEV_FILEFORMAT,
				"kmscnFileFormat", 3);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "TIFF");
		values.put(2, "JPEG");
		values.put(3, "PDF");
		values.put(4, "High Compression PDF");
		setValuesTable(values);
	}
}

package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

/**
 * Image Type image type index is:
 *  1- AUTO 
 *  2- Text 
 *  3- Text/Photo 
 *  4- Photo
 */
public class ScanImageTypeOp extends TemplateStringArrayOp {
	public ScanImageTypeOp() {
		super(0, "kmscnImageTypeName", 
				3);
		// Set is turned off, so image type names are only read.
		setAllowSet(false);
	}
}

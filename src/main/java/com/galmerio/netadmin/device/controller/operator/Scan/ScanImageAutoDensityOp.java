package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * name = kmscnImageTypeDensity
 * type = Integer
 * 
 * Image Type image type index is:
 *  1- AUTO 
 *  2- Text 
 *  3- Text/Photo 
 *  4- Photo
 * 
 */
public class ScanImageAutoDensityOp extends TemplateIntOp {
	/**
	 * Reads the Auto row, index 1, of kmscnImageTypeDensity. The other density operators read
	 * other rows of the same table.
	 */
	public ScanImageAutoDensityOp() {
		super(DEV_COPYEXPOSUREAUTO,
				"kmscnImageTypeDensity", 3);
		// index for Auto mode
		this.setSnmpIndex(1);
		this.setMin((int) -3.0);//density range, (-3) - (+3)
		this.setMax((int) 3.0);
	}
}

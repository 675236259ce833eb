package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * name = kmscnImageTypeDensity
 * type = Integer
 *
 */
public class ScanImageTextPhotoDensityOp extends TemplateIntOp {
	/**
	 * Reads index 3 of the shared density table for Text/Photo under property 6109.
	 */
	public ScanImageTextPhotoDensityOp() {
		super(DEV_COPYEXPOSURETEXTPHOTO,
				"kmscnImageTypeDensity", 3);
		// index for Text/Photo mode
		this.setSnmpIndex(3);
		this.setMin((int) -3.0);//density range, (-3) - (+3)
		this.setMax((int) 3.0);
	}
}

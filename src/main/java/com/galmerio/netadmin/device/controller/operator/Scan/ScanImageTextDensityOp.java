package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * name = kmscnImageTypeDensity
 * type = Integer
 * 
 */
public class ScanImageTextDensityOp extends TemplateIntOp {
	/**
	 * Reads the Text row, index 2, of the shared density table under property 6110.
	 */
	public ScanImageTextDensityOp() {
		super(DEV_COPYEXPOSURETEXT,
				"kmscnImageTypeDensity", 3);
		// index for Text mode
		this.setSnmpIndex(2);
		this.setMin((int) -3.0);//density range, (-3) - (+3)
		this.setMax((int) 3.0);
	}
}

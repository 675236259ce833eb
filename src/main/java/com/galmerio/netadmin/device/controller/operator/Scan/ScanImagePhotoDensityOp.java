package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * name = kmscnImageTypeDensity
 * type = Integer
 */
public class ScanImagePhotoDensityOp extends TemplateIntOp {
	/**
	 * Reads the Photo row, index 4, following the image type order listed in ScanImageTypeOp.
	 */
	public ScanImagePhotoDensityOp() {
		super(DEV_COPYEXPOSUREPHOTO,
				"kmscnImageTypeDensity", 3);
		// index for Photo mode
		this.setSnmpIndex(4);
		this.setMin((int) -3.0);//density range, (-3) - (+3)
		this.setMax((int) 3.0);
	}
}

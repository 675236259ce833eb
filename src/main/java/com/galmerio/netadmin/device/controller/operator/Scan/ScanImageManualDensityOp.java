package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * name = kmscnImageTypeDensity
 * type = Integer
 * 
 */
public class ScanImageManualDensityOp extends TemplateIntOp {
	/**
	 * Reads the Manual mode row, index 3, of kmscnImageTypeDensity under property 6108.
	 */
	public ScanImageManualDensityOp() {
		super(DEV_COPYEXPOSUREMANUAL,
				"kmscnImageTypeDensity", 3);
		// index for Manual mode
		this.setSnmpIndex(3);		
		this.setMin((int) -3.0);//density range, (-3) - (+3)
		this.setMax((int) 3.0);
	}
}

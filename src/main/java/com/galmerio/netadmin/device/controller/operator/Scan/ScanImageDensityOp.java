/*
 * String-array operator on kmscnImageTypeDensity, created with property id 0 and 3 as the other
 * base argument.
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

public class ScanImageDensityOp extends TemplateStringArrayOp {
	public ScanImageDensityOp() {
		super(0,
				"kmscnImageTypeDensity", 3);
	}
}

/*
 * A HardDiskOp fixed to property id 5124, with all behaviour inherited.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class VMBOp extends HardDiskOp {
	private static final int propertyId = 5124; // VMB
	public VMBOp() {
		super(propertyId);
	}
}

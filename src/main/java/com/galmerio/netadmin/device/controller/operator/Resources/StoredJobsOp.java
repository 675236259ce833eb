/*
 * A HardDiskOp fixed to property id 5126, with all behaviour inherited.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class StoredJobsOp extends HardDiskOp {
	private static final int propertyId = 5126; // stored jobs
	public StoredJobsOp() {
		super(propertyId);
	}
}

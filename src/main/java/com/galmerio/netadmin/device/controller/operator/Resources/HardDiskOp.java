/*
 * Configures the memory operator it extends to match storage-type devices at either hard-disk
 * location; the no-argument form passes property id zero, and the other form passes the given id.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class HardDiskOp extends AnyMemoryOp {
	
	private static final int propertyId = 0;
	private static final int[] memoryLocation = {Memory.MemoryLocation_HardDisk, Memory.MemoryLocation_InnerHardDisk};
	private static final int memoryType = Memory.MemoryType_STORAGE;
	
	public HardDiskOp() {
		super(propertyId, memoryLocation, memoryType);
	}
	
	public HardDiskOp(int propertyId) {
		super(propertyId, memoryLocation, memoryType);
	}
}

/*
 * Reads the kcprtMemoryDeviceTotalSize key for storage devices at both hard-disk locations through
 * the size operator it extends, under property id 5082.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class HardDiskTotalOp extends AnyMemorySizeOp 
{		
	private static final int propertyID = 5082;
	private static final int[] LOCATIONS = { Memory.MemoryLocation_HardDisk, Memory.MemoryLocation_InnerHardDisk};
	private static final int TYPE = Memory.MemoryType_STORAGE;
	
	public HardDiskTotalOp() {		
		super( propertyID, "kcprtMemoryDeviceTotalSize", LOCATIONS, TYPE);
	}
}

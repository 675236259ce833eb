/*
 * Reads the kcprtMemoryDeviceUsedSize key for storage devices at both hard-disk locations through
 * the size operator it extends, under property id 5083.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class HardDiskUsedOp extends AnyMemorySizeOp 
{		
	private static final int propertyID = 5083;
	private static final int[] LOCATIONS = { Memory.MemoryLocation_HardDisk,Memory.MemoryLocation_InnerHardDisk};
	private static final int TYPE = Memory.MemoryType_STORAGE;
	
	public HardDiskUsedOp() {		
		super( propertyID, "kcprtMemoryDeviceUsedSize", LOCATIONS, TYPE);
	}
}

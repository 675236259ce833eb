/*
 * Reads the kcprtMemoryDeviceTotalSize key for ROM-type devices in the optional ROM socket through
 * the size operator it extends, under property id 5084.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class OptionalROMTotalOp extends AnyMemorySizeOp {
	private static final int propertyId = 5084;
	private static final int[] memoryLocation =  { Memory.MemoryLocation_OptionalROMSocket };
	private static final int memoryType = Memory.MemoryType_ROM;
	
	public OptionalROMTotalOp() {
		super( propertyId, "kcprtMemoryDeviceTotalSize", memoryLocation, memoryType);
	}
}

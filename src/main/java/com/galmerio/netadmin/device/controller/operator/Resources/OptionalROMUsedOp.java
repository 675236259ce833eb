/*
 * Reads the kcprtMemoryDeviceUsedSize key for ROM-type devices in the optional ROM socket through
 * the size operator it extends, under property id zero.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class OptionalROMUsedOp extends AnyMemorySizeOp {
	
	private static final int propertyId = 0;
	private static final int[] memoryLocation =  { Memory.MemoryLocation_OptionalROMSocket };
	private static final int memoryType = Memory.MemoryType_ROM;
	
	public OptionalROMUsedOp() {	
		super( propertyId, "kcprtMemoryDeviceUsedSize", memoryLocation, memoryType);
		
	}

}

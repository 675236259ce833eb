/*
 * Configures the memory operator it extends to match ROM-type devices in the optional ROM socket
 * location, under property id zero.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class OptionalROMOp extends AnyMemoryOp {
	
	private static final int propertyId = 0;
	private static final int[] memoryLocation = {Memory.MemoryLocation_OptionalROMSocket};
	private static final int memoryType =  Memory.MemoryType_ROM;
	
	public OptionalROMOp() {	
		super( propertyId, memoryLocation, memoryType);
	}
}

/*
 * Checks for a memory device at location 6 with type 1, answering "Yes" or "No" under property ID
 * 0.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class CFCardOp extends AnyMemoryOp {
	
	private static final Integer propertyId = 0;
	private static final int[] memoryLocation = {6};
	private static final int memoryType = 1;
	
	public CFCardOp()
	{
		super(propertyId, memoryLocation, memoryType);
	}

}

/*
 * Sums kcprtMemoryDeviceTotalSize over every memory device at location 6 with type 1, reported as
 * property 5108.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class CFCardTotalOp extends AnyMemorySizeOp
{
	private static final int propertyId = 5108;
	private static final int[] memoryLocation = {6};
	private static final int memoryType = 1;
	
	public CFCardTotalOp()
	{
		super(propertyId, "kcprtMemoryDeviceTotalSize", memoryLocation, memoryType);
	}

}

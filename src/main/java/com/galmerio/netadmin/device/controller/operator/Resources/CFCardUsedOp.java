/*
 * Sums kcprtMemoryDeviceUsedSize over every memory device at location 6 with type 1, reported as
 * property 5109.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class CFCardUsedOp extends AnyMemorySizeOp
{
	private static final int propertyId = 5109;
	private static final int[] memoryLocation = {6};
	private static final int memoryType = 1;
	
	public CFCardUsedOp()
	{
		super(propertyId, "kcprtMemoryDeviceUsedSize", memoryLocation, memoryType);
	}

}

/*
 * Reads the kcprtSimmSlotCapacity key as an Integer at index 1 through the simple read operator it
 * extends, under property id zero.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

class MemorySlotTotalOp extends SimpleReadOperator{
	private static final int propertyID = 0;
	private static final String key = "kcprtSimmSlotCapacity";
	private static final String returnedType = "Integer";
	private static final int[] indexes = new int []{1};
	
	public MemorySlotTotalOp() {
		super(propertyID, key, returnedType, indexes );
	}
	
}

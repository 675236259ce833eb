/*
 * Holds the numeric memory-type and memory-location codes that the operators in this package pass
 * on or compare against values read from the device.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

public class Memory {
	static final int MemoryType_ROM = 0;
	static final int MemoryType_FLASH = 1;
	static final int MemoryType_DRAM = 3;
	static final int MemoryType_STORAGE = 4;
	
	static final int MemoryLocation_DownloadArea = 4;
	static final int MemoryLocation_ResidentFront = 3;
	static final int MemoryLocation_OptionalROMSocket = 2;
	static final int MemoryLocation_HardDisk = 5;
	static final int MemoryLocation_InnerHardDisk = 7;
	static final int MemoryLocation_CompactFlash = 6;
}

package com.galmerio.netadmin.device.ui.bean;

/**
 * Holds the result entry type that AddDevicesResultListener hands on, one per device address
 * added.
 */
public class AddDeviceBean
{
	public static class ResultDataEntry
	{
	}
}

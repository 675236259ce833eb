/*
 * Serializable bean holding a device communication mode, one of two static codes for static or
 * volatile IP, with static as the default.
 */
package com.galmerio.netadmin.framework.admin.interfaces;

import java.io.Serializable;

public class DeviceCommValue implements Serializable {
	public static int DEVICE_COMM_STATIC_IP = 1;
	public static int DEVICE_COMM_VOLATILE_IP = 2;

	private int deviceCommMode = DEVICE_COMM_STATIC_IP;

	public int getDeviceCommMode() {
		return deviceCommMode;
	}

	public void setDeviceCommMode(int deviceCommMode) {
		this.deviceCommMode = deviceCommMode;
	}
}

package com.galmerio.netadmin.device.controller;

/**
 * Raised when a device property cannot be read or set through the DeviceController.
 */
public class DeviceControllerException extends Exception {

	public DeviceControllerException() {
		super();
	}

	public DeviceControllerException(String message) {
		super(message);
	}
}

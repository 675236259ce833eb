/*
 * Marks a device controller operation that ended in a timeout.
 */
package com.galmerio.netadmin.device.controller;

public class DeviceControllerTimeoutException extends DeviceControllerException {
	
}

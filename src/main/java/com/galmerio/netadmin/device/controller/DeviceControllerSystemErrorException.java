/*
 * Marks a device controller failure reported as a system error.
 */
package com.galmerio.netadmin.device.controller;

public class DeviceControllerSystemErrorException extends
		DeviceControllerException {
	
	
}

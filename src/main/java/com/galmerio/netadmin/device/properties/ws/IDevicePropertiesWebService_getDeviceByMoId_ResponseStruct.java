/*
 * Carries the getDeviceByMoId result as a plain bean whose single device property is read and
 * written through its accessors.
 */
package com.galmerio.netadmin.device.properties.ws;

import com.galmerio.netadmin.device.properties.ws.types.Device;

/**
 * Holds the device that getDeviceByMoId answers.
 */
public class IDevicePropertiesWebService_getDeviceByMoId_ResponseStruct {

  protected Device device;

  public Device getDevice() {
    return device;
  }

  public void setDevice(Device device) {
    this.device = device;
  }
}

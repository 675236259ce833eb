package com.galmerio.netadmin.device.properties.ws;

/**
 * Holds the single ipaddress argument of getDevicesByIPAddress.
 */
public class IDevicePropertiesWebService_getDevicesByIPAddress_RequestStruct {

  protected String ipaddress;

  public String getIpaddress() {
    return ipaddress;
  }

  public void setIpaddress(String ipaddress) {
    this.ipaddress = ipaddress;
  }
}

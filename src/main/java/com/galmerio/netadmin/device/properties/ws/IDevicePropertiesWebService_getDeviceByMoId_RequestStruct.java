/*
 * Holds the single moId string sent as a getDeviceByMoId request, which the tie passes to the
 * target's getDeviceByMoId.
 */
package com.galmerio.netadmin.device.properties.ws;

public class IDevicePropertiesWebService_getDeviceByMoId_RequestStruct {

  public IDevicePropertiesWebService_getDeviceByMoId_RequestStruct() {
  }
  
  public IDevicePropertiesWebService_getDeviceByMoId_RequestStruct(String moId) {
    this.moId = moId;
  }
  
  protected java.lang.String moId;
  
  public java.lang.String getMoId() {
    return moId;
  }
  
  public void setMoId(java.lang.String moId) {
    this.moId = moId;
  }
}

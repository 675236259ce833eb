package com.galmerio.netadmin.device.properties.ws;

import javax.xml.soap.SOAPElement;

/**
 * Holds the devicelist element of a getDevicesByIPAddress reply as a SOAPElement, without binding
 * it to Java fields.
 */
public class IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct {
    protected SOAPElement devicelist;

    public IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct() {
    }

    public IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct(SOAPElement devicelist) {
        this.devicelist = devicelist;
    }

    public SOAPElement getDevicelist() {
        return this.devicelist;
    }

    public void setDevicelist(SOAPElement devicelist) {
        this.devicelist = devicelist;
    }
}

/*
 * Carries one devicelist SOAP element. The element is set directly when the response serializer
 * reads a reply, or it is built from Device beans through the overloaded setter.
 */
package com.galmerio.netadmin.device.properties.ws;

import com.galmerio.netadmin.util.BeanListElement;

import javax.xml.soap.SOAPElement;

public class IDevicePropertiesWebService_getDevicesByIPAddress_ResponseStruct {
    /**
     * Null until it is set, and the response serializer refuses to write a struct whose devicelist
     * is null.
     */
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

    /**
     * Takes the devices as the service returns them and holds them as the devicelist element.
     */
    public void setDevicelist(com.galmerio.netadmin.device.properties.ws.types.Device[] devices) throws Exception {
        this.devicelist = BeanListElement.create("devicelist", "device", devices);
    }
}

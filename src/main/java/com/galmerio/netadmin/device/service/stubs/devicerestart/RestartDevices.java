package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "devicesInfo"
})
@XmlRootElement(name = "RestartDevices", namespace = "http://tempuri.org/")
public class RestartDevices {

    // This is the request wrapper for restartDevices, sending all devices in one element. Null is
    // sent as nil, and an empty wrapper is sent with no items.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfCommunicationInfo devicesInfo;

    /**
     * Gets the value of the devicesInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public ArrayOfCommunicationInfo getDevicesInfo() {
        return devicesInfo;
    }

    /**
     * Sets the value of the devicesInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public void setDevicesInfo(ArrayOfCommunicationInfo value) {
        this.devicesInfo = value;
    }

}

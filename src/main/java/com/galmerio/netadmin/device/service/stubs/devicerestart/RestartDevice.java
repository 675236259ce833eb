package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "deviceInfo"
})
@XmlRootElement(name = "RestartDevice", namespace = "http://tempuri.org/")
public class RestartDevice {

    // This is the request wrapper for restartDevice, holding its single deviceInfo element. A null
    // device is sent as a nil element rather than dropped.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected CommunicationInfo deviceInfo;

    /**
     * Gets the value of the deviceInfo property.
     * 
     * @return
     *     possible object is
     *     {@link CommunicationInfo }
     *     
     */
    public CommunicationInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Sets the value of the deviceInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommunicationInfo }
     *     
     */
    public void setDeviceInfo(CommunicationInfo value) {
        this.deviceInfo = value;
    }

}

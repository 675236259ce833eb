package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "restartDeviceResult"
})
@XmlRootElement(name = "RestartDeviceResponse", namespace = "http://tempuri.org/")
public class RestartDeviceResponse {

    // This is the response wrapper for restartDevice, and the proxy returns this field directly.
    // Because it is nillable, the caller may receive a null SessionResult.
    @XmlElement(name = "RestartDeviceResult", namespace = "http://tempuri.org/", nillable = true)
    protected SessionResult restartDeviceResult;

    /**
     * Gets the value of the restartDeviceResult property.
     * 
     * @return
     *     possible object is
     *     {@link SessionResult }
     *     
     */
    public SessionResult getRestartDeviceResult() {
        return restartDeviceResult;
    }

    /**
     * Sets the value of the restartDeviceResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessionResult }
     *     
     */
    public void setRestartDeviceResult(SessionResult value) {
        this.restartDeviceResult = value;
    }

}

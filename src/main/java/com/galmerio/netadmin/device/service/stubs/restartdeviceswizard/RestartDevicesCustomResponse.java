package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This holds a collection of session results, where RestartDeviceCustomResponse holds a single
 * SessionResult.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "restartDevicesCustomResult"
})
@XmlRootElement(name = "RestartDevicesCustomResponse")
public class RestartDevicesCustomResponse {

    // The name must match the response element exactly. Both a nil and a missing element unmarshal
    // to null.
    @XmlElement(name = "RestartDevicesCustomResult", nillable = true)
    protected ArrayOfSessionResult restartDevicesCustomResult;

    /**
     * Gets the value of the restartDevicesCustomResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfSessionResult }
     *     
     */
    public ArrayOfSessionResult getRestartDevicesCustomResult() {
        return restartDevicesCustomResult;
    }

    /**
     * Sets the value of the restartDevicesCustomResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfSessionResult }
     *     
     */
    public void setRestartDevicesCustomResult(ArrayOfSessionResult value) {
        this.restartDevicesCustomResult = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the field directly, so the accessors below can change
 * without affecting the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "restartDeviceCustomResult"
})
@XmlRootElement(name = "RestartDeviceCustomResponse")
public class RestartDeviceCustomResponse {

    // The name must match the response element exactly, capital R included. Both a nil and a
    // missing element unmarshal to null.
    @XmlElement(name = "RestartDeviceCustomResult", nillable = true)
    protected SessionResult restartDeviceCustomResult;

    /**
     * Gets the value of the restartDeviceCustomResult property.
     * 
     * @return
     *     possible object is
     *     {@link SessionResult }
     *     
     */
    public SessionResult getRestartDeviceCustomResult() {
        return restartDeviceCustomResult;
    }

    /**
     * Sets the value of the restartDeviceCustomResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessionResult }
     *     
     */
    public void setRestartDeviceCustomResult(SessionResult value) {
        this.restartDeviceCustomResult = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for RestartDeviceCustom. Its capitalized root name matches the operation name.
 * Despite the plural name, devicesInfo holds a single CommunicationInfo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "devicesInfo",
    "restartDevice"
})
@XmlRootElement(name = "RestartDeviceCustom")
public class RestartDeviceCustom {

    // A null device is written as an explicit nil element.
    @XmlElement(nillable = true)
    protected CommunicationInfo devicesInfo;
    // No @XmlElement: a null restartDevice is omitted from the request.
    protected Boolean restartDevice;

    /**
     * Gets the value of the devicesInfo property.
     * 
     * @return
     *     possible object is
     *     {@link CommunicationInfo }
     *     
     */
    public CommunicationInfo getDevicesInfo() {
        return devicesInfo;
    }

    /**
     * Sets the value of the devicesInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommunicationInfo }
     *     
     */
    public void setDevicesInfo(CommunicationInfo value) {
        this.devicesInfo = value;
    }

    /**
     * Gets the value of the restartDevice property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRestartDevice() {
        return restartDevice;
    }

    /**
     * Sets the value of the restartDevice property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRestartDevice(Boolean value) {
        this.restartDevice = value;
    }

}

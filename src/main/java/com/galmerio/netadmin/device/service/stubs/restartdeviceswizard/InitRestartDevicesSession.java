package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for initRestartDevicesSession. propOrder fixes the element sequence sent on the
 * wire, so reordering the fields has no effect. Any new field must also be added to propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "devicesInfo",
    "restartDevice",
    "logNotAuthDevices"
})
@XmlRootElement(name = "initRestartDevicesSession")
public class InitRestartDevicesSession {

    // nillable means a null list is written as an explicit nil element, not omitted.
    @XmlElement(nillable = true)
    protected ArrayOfCommunicationInfo devicesInfo;
    // With no @XmlElement here, a null Boolean is left out of the request entirely.
    protected Boolean restartDevice;
    // Same rule: a null value omits the element, and the service sees no flag at all.
    protected Boolean logNotAuthDevices;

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

    /**
     * Gets the value of the logNotAuthDevices property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isLogNotAuthDevices() {
        return logNotAuthDevices;
    }

    /**
     * Sets the value of the logNotAuthDevices property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLogNotAuthDevices(Boolean value) {
        this.logNotAuthDevices = value;
    }

}

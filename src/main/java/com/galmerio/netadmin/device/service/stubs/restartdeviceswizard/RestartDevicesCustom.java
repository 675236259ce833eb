package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order on the wire: devicesInfo is always written before restartDevice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "devicesInfo",
    "restartDevice"
})
@XmlRootElement(name = "RestartDevicesCustom")
public class RestartDevicesCustom {

    // A null value is sent as xsi:nil. Both a nil and a missing element read back as null.
    @XmlElement(nillable = true)
    protected ArrayOfCommunicationInfo devicesInfo;
    // Not nillable, so a null value is left out of the message entirely and the service receives
    // neither true nor false.
    protected Boolean restartDevice;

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
        // May return null. Unboxing the result directly throws a NullPointerException.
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

package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for identify_device. Its root element name must match the RequestWrapper
 * localName in IDeviceDiscoveryService.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "communicationInfo"
})
@XmlRootElement(name = "identify_device", namespace = "http://tempuri.org/")
public class IdentifyDevice {

    // The element name defaults to the field name, and a null value is sent as nil rather than
    // omitted.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected CommunicationInfo communicationInfo;

    /**
     * Gets the value of the communicationInfo property.
     * 
     * @return
     *     possible object is
     *     {@link CommunicationInfo }
     *     
     */
    public CommunicationInfo getCommunicationInfo() {
        return communicationInfo;
    }

    /**
     * Sets the value of the communicationInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommunicationInfo }
     *     
     */
    public void setCommunicationInfo(CommunicationInfo value) {
        this.communicationInfo = value;
    }

}

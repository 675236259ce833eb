package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for identify_device. Its root element name must match the ResponseWrapper
 * localName in IDeviceDiscoveryService.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "identifyDeviceResult"
})
@XmlRootElement(name = "identify_deviceResponse", namespace = "http://tempuri.org/")
public class IdentifyDeviceResponse {

    @XmlElement(name = "identify_deviceResult", namespace = "http://tempuri.org/", nillable = true)
    protected DiscoveryData identifyDeviceResult;

    /**
     * Gets the value of the identifyDeviceResult property.
     * 
     * @return
     *     possible object is
     *     {@link DiscoveryData }
     *     
     */
    public DiscoveryData getIdentifyDeviceResult() {
        // Returns null when the service answered with a nil result, so check it before reading
        // fields.
        return identifyDeviceResult;
    }

    /**
     * Sets the value of the identifyDeviceResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link DiscoveryData }
     *     
     */
    public void setIdentifyDeviceResult(DiscoveryData value) {
        this.identifyDeviceResult = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for collect_discovery_data. Its root element name must match the RequestWrapper
 * localName in IDeviceDiscoveryService.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "networkId"
})
@XmlRootElement(name = "collect_discovery_data", namespace = "http://tempuri.org/")
public class CollectDiscoveryData {

    // No element name is given, so the field name is the wire name, and renaming the field changes
    // the request. A null value is sent as nil.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected String networkId;

    /**
     * Gets the value of the networkId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * Sets the value of the networkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetworkId(String value) {
        this.networkId = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for collect_discovery_data. Its root element name must match the
 * ResponseWrapper localName in IDeviceDiscoveryService.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "collectDiscoveryDataResult"
})
@XmlRootElement(name = "collect_discovery_dataResponse", namespace = "http://tempuri.org/")
public class CollectDiscoveryDataResponse {

    @XmlElement(name = "collect_discovery_dataResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfDiscoveryData collectDiscoveryDataResult;

    /**
     * Gets the value of the collectDiscoveryDataResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDiscoveryData }
     *     
     */
    public ArrayOfDiscoveryData getCollectDiscoveryDataResult() {
        // Returns null when the result was nil or missing. When it is present, getDiscoveryData on
        // it never returns null.
        return collectDiscoveryDataResult;
    }

    /**
     * Sets the value of the collectDiscoveryDataResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDiscoveryData }
     *     
     */
    public void setCollectDiscoveryDataResult(ArrayOfDiscoveryData value) {
        this.collectDiscoveryDataResult = value;
    }

}

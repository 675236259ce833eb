/*
 * Holds the JAXB reply body for the start_device_discovery_Advanced request. Unmarshalling the
 * start_device_discovery_AdvancedResponse root fills one String result, which the getter returns.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "startDeviceDiscoveryAdvancedResult"
})
@XmlRootElement(name = "start_device_discovery_AdvancedResponse", namespace = "http://tempuri.org/")
public class StartDeviceDiscoveryAdvancedResponse {

    // The XML tag must match start_device_discovery_AdvancedResult exactly. Because the element is
    // nillable, both a nil element and an absent one leave the getter returning null, so callers
    // must handle that case.
    @XmlElement(name = "start_device_discovery_AdvancedResult", namespace = "http://tempuri.org/", nillable = true)
    protected String startDeviceDiscoveryAdvancedResult;

    /**
     * @return possible object is {@link String }
     */
    public String getStartDeviceDiscoveryAdvancedResult() {
        return startDeviceDiscoveryAdvancedResult;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setStartDeviceDiscoveryAdvancedResult(String value) {
        this.startDeviceDiscoveryAdvancedResult = value;
    }

}

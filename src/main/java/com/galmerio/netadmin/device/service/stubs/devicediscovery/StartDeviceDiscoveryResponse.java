/*
 * Holds the JAXB reply body for the basic start request: a single String read from the
 * start_device_discoveryResult element under the start_device_discoveryResponse root.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "startDeviceDiscoveryResult"
})
@XmlRootElement(name = "start_device_discoveryResponse", namespace = "http://tempuri.org/")
public class StartDeviceDiscoveryResponse {

    // The explicit name maps the snake_case tag onto a camelCase field. A nil element and a
    // missing one both leave the field null.
    @XmlElement(name = "start_device_discoveryResult", namespace = "http://tempuri.org/", nillable = true)
    protected String startDeviceDiscoveryResult;

    /**
     * @return possible object is {@link String }
     */
    public String getStartDeviceDiscoveryResult() {
        return startDeviceDiscoveryResult;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setStartDeviceDiscoveryResult(String value) {
        this.startDeviceDiscoveryResult = value;
    }

}

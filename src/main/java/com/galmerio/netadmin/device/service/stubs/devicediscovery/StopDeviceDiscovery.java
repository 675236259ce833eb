/*
 * Builds the JAXB request body that stops discovery, shaped like is_discovery_active. It holds one
 * networkId string under the stop_device_discovery root, set before marshalling.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "networkId"
})
@XmlRootElement(name = "stop_device_discovery", namespace = "http://tempuri.org/")
public class StopDeviceDiscovery {

    // With no explicit name, the tag is networkId, and a null value is sent as a nil element.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected String networkId;

    /**
     * @return possible object is {@link String }
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setNetworkId(String value) {
        this.networkId = value;
    }

}

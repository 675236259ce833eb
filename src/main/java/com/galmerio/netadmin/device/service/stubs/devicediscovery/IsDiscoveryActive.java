/*
 * Builds the XML request body that asks whether discovery is active. Field access binds the single
 * networkId element under the is_discovery_active root, so a caller fills it with the setter and a
 * JAXB marshaller writes it as the payload.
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
@XmlRootElement(name = "is_discovery_active", namespace = "http://tempuri.org/")
public class IsDiscoveryActive {

    // Nillable, so a null networkId is written as an explicit nil element rather than being left
    // out.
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

/*
 * Holds the JAXB reply body paired with is_discovery_active. Unmarshalling the
 * is_discovery_activeResponse root fills one Boolean, which is read back through
 * isIsDiscoveryActiveResult.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "isDiscoveryActiveResult"
})
@XmlRootElement(name = "is_discovery_activeResponse", namespace = "http://tempuri.org/")

public class IsDiscoveryActiveResponse {

    // The XML tag is_discovery_activeResult differs from the field name and must stay as written.
    // The wrapper Boolean stays null when the reply lacks the element, so unboxing it without a
    // null check throws.
    @XmlElement(name = "is_discovery_activeResult", namespace = "http://tempuri.org/")
    protected Boolean isDiscoveryActiveResult;

    /**
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsDiscoveryActiveResult() {
        return isDiscoveryActiveResult;
    }

    /**
     * @param value allowed object is {@link Boolean }
     */
    public void setIsDiscoveryActiveResult(Boolean value) {
        this.isDiscoveryActiveResult = value;
    }

}

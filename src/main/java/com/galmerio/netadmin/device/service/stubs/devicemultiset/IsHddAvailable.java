package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commInfo"
})
@XmlRootElement(name = "is_hdd_available")
public class IsHddAvailable {

    // A null commInfo is sent as an xsi:nil element, so the service receives an explicit nil
    // rather than a missing parameter.
    @XmlElement(nillable = true)
    protected CommunicationInfo commInfo;

    /**
     * Gets the value of the commInfo property.
     * 
     * @return
     *     possible object is
     *     {@link CommunicationInfo }
     *     
     */
    public CommunicationInfo getCommInfo() {
        return commInfo;
    }

    /**
     * Sets the value of the commInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommunicationInfo }
     *     
     */
    public void setCommInfo(CommunicationInfo value) {
        this.commInfo = value;
    }

}

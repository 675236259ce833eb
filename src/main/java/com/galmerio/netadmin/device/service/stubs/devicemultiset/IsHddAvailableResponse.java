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
    "isHddAvailableResult"
})
@XmlRootElement(name = "is_hdd_availableResponse")
public class IsHddAvailableResponse {

    // The element is neither required nor nillable, so when it is absent this stays null. Unboxing
    // the result of isIsHddAvailableResult without a null check throws NullPointerException.
    @XmlElement(name = "is_hdd_availableResult")
    protected Boolean isHddAvailableResult;

    /**
     * Gets the value of the isHddAvailableResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsHddAvailableResult() {
        return isHddAvailableResult;
    }

    /**
     * Sets the value of the isHddAvailableResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsHddAvailableResult(Boolean value) {
        this.isHddAvailableResult = value;
    }

}

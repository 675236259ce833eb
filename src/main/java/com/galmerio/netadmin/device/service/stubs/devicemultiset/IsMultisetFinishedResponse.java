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
    "isMultisetFinishedResult"
})
@XmlRootElement(name = "is_multiset_finishedResponse")
public class IsMultisetFinishedResponse {

    // When the element is missing from the reply this stays null. A loop or test that unboxes
    // isIsMultisetFinishedResult must handle null before treating it as false.
    @XmlElement(name = "is_multiset_finishedResult")
    protected Boolean isMultisetFinishedResult;

    /**
     * Gets the value of the isMultisetFinishedResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsMultisetFinishedResult() {
        return isMultisetFinishedResult;
    }

    /**
     * Sets the value of the isMultisetFinishedResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsMultisetFinishedResult(Boolean value) {
        this.isMultisetFinishedResult = value;
    }

}

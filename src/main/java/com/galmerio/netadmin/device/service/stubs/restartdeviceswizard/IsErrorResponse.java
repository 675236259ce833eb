package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for isError. The result element name keeps the "is" prefix as the service
 * spells it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isErrorResult"
})
@XmlRootElement(name = "isErrorResponse")
public class IsErrorResponse {

    // Null when the element is absent, so unboxing the getter's result without a check can throw.
    protected Boolean isErrorResult;

    /**
     * Gets the value of the isErrorResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsErrorResult() {
        return isErrorResult;
    }

    /**
     * Sets the value of the isErrorResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsErrorResult(Boolean value) {
        this.isErrorResult = value;
    }

}

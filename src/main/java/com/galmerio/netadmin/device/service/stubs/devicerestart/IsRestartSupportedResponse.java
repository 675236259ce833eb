package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for isRestartSupported. The proxy unwraps it and returns only the
 * Boolean.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isRestartSupportedResult"
})
@XmlRootElement(name = "IsRestartSupportedResponse", namespace = "http://tempuri.org/")
public class IsRestartSupportedResponse {

    // This field is not nillable, so the service may simply omit it. isIsRestartSupportedResult
    // then returns null, so check before unboxing.
    @XmlElement(name = "IsRestartSupportedResult", namespace = "http://tempuri.org/")
    protected Boolean isRestartSupportedResult;

    /**
     * Gets the value of the isRestartSupportedResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsRestartSupportedResult() {
        return isRestartSupportedResult;
    }

    /**
     * Sets the value of the isRestartSupportedResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsRestartSupportedResult(Boolean value) {
        this.isRestartSupportedResult = value;
    }

}

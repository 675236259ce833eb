package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for IsRestartSupported, holding one Boolean result.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isRestartSupportedResult"
})
@XmlRootElement(name = "IsRestartSupportedResponse")
public class IsRestartSupportedResponse {

    // The explicit name is needed because the default would be the lower-case field name, which
    // would not match the capitalized element in the reply.
    @XmlElement(name = "IsRestartSupportedResult")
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

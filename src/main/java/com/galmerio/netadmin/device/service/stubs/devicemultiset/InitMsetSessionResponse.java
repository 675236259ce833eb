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
    "initMsetSessionResult"
})
@XmlRootElement(name = "init_mset_sessionResponse")
public class InitMsetSessionResponse {

    // The element name must equal the @WebResult name of initMsetSession. Because it is nillable,
    // a nil reply comes back as null from the port method.
    @XmlElement(name = "init_mset_sessionResult", nillable = true)
    protected String initMsetSessionResult;

    /**
     * Gets the value of the initMsetSessionResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInitMsetSessionResult() {
        return initMsetSessionResult;
    }

    /**
     * Sets the value of the initMsetSessionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInitMsetSessionResult(String value) {
        this.initMsetSessionResult = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.senddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ippsSendDataResult"
})
@XmlRootElement(name = "IppsSendDataResponse", namespace = "http://tempuri.org/")
public class IppsSendDataResponse {

    // The name and namespace must match the IppsSendDataResult declared on the service interface.
    // A nil result unmarshals to null, so callers should check before use.
    @XmlElement(name = "IppsSendDataResult", namespace = "http://tempuri.org/", nillable = true)
    protected SessionResult ippsSendDataResult;

    /**
     * Gets the value of the ippsSendDataResult property.
     * 
     * @return
     *     possible object is
     *     {@link SessionResult }
     *     
     */
    public SessionResult getIppsSendDataResult() {
        return ippsSendDataResult;
    }

    /**
     * Sets the value of the ippsSendDataResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessionResult }
     *     
     */
    public void setIppsSendDataResult(SessionResult value) {
        this.ippsSendDataResult = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply wrapper for get_server_url. The element name below must stay identical to the WebResult
 * name declared for getServerUrl.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getServerUrlResult"
})
@XmlRootElement(name = "get_server_urlResponse")
public class GetServerUrlResponse {

    // Nillable, so a null result is a legal reply and reaches the caller as null.
    @XmlElement(name = "get_server_urlResult", nillable = true)
    protected String getServerUrlResult;

    /**
     * Gets the value of the getServerUrlResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetServerUrlResult() {
        return getServerUrlResult;
    }

    /**
     * Sets the value of the getServerUrlResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetServerUrlResult(String value) {
        this.getServerUrlResult = value;
    }

}

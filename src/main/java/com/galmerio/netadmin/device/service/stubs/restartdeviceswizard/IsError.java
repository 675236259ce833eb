package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for isError. Its one element is rstSessionID under the operation namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rstSessionID"
})
@XmlRootElement(name = "isError")
public class IsError {

    // A null id is sent as an explicit nil element rather than dropped.
    @XmlElement(nillable = true)
    protected String rstSessionID;

    /**
     * Gets the value of the rstSessionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRstSessionID() {
        return rstSessionID;
    }

    /**
     * Sets the value of the rstSessionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRstSessionID(String value) {
        this.rstSessionID = value;
    }

}

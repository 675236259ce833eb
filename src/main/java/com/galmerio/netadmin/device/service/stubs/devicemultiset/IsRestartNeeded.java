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
    "msetSessionID"
})
@XmlRootElement(name = "is_restart_needed")
public class IsRestartNeeded {

    // A null session ID is sent as an xsi:nil element rather than omitted. Nothing here checks the
    // ID's form or emptiness before sending.
    @XmlElement(nillable = true)
    protected String msetSessionID;

    /**
     * Gets the value of the msetSessionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsetSessionID() {
        return msetSessionID;
    }

    /**
     * Sets the value of the msetSessionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsetSessionID(String value) {
        this.msetSessionID = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for isRestartDevicesFinished, carrying only the session id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rstSessionID"
})
@XmlRootElement(name = "isRestartDevicesFinished")
public class IsRestartDevicesFinished {

    // nillable: a null id becomes an explicit nil element in the request.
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

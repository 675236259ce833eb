package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element name starts lower-case and must match the operation element exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rstSessionID"
})
@XmlRootElement(name = "startRestartDevices")
public class StartRestartDevices {

    // A null session ID is sent as xsi:nil rather than omitted.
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

package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper bound only through its root element name. The empty type name makes it an
 * anonymous type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "targetIP"
})
@XmlRootElement(name = "start_http_server")
public class StartHttpServer {

    // Optional, but a null targetIP is still written, as a nil element.
    @XmlElement(nillable = true)
    protected String targetIP;

    /**
     * Gets the value of the targetIP property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetIP() {
        return targetIP;
    }

    /**
     * Sets the value of the targetIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetIP(String value) {
        this.targetIP = value;
    }

}

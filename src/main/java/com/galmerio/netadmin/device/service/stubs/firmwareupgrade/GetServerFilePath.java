package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for get_server_file_path. The root element name must equal the operation's
 * localName, and the single field is the whole request body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "firmwareFileFQN"
})
@XmlRootElement(name = "get_server_file_path")
public class GetServerFilePath {

    // No name is given, so the element is called firmwareFileFQN, matching the WebParam name. A
    // null value is sent as xsi:nil.
    @XmlElement(nillable = true)
    protected String firmwareFileFQN;

    /**
     * Gets the value of the firmwareFileFQN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirmwareFileFQN() {
        return firmwareFileFQN;
    }

    /**
     * Sets the value of the firmwareFileFQN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirmwareFileFQN(String value) {
        this.firmwareFileFQN = value;
    }

}

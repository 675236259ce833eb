package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply wrapper for get_server_file_path. Its single element is the string that getServerFilePath
 * returns to the caller.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getServerFilePathResult"
})
@XmlRootElement(name = "get_server_file_pathResponse")
public class GetServerFilePathResponse {

    // Renaming this element breaks the match with the WebResult name declared for
    // getServerFilePath. A nil or absent element yields null.
    @XmlElement(name = "get_server_file_pathResult", nillable = true)
    protected String getServerFilePathResult;

    /**
     * Gets the value of the getServerFilePathResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetServerFilePathResult() {
        return getServerFilePathResult;
    }

    /**
     * Sets the value of the getServerFilePathResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetServerFilePathResult(String value) {
        this.getServerFilePathResult = value;
    }

}

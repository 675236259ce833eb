package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getFailedAuthDevicesResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfCommunicationInfo" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getFailedAuthDevicesResult"
})
@XmlRootElement(name = "getFailedAuthDevicesResponse")
public class GetFailedAuthDevicesResponse {

    // A nil or absent result reads as null here. That differs from a present wrapper with no
    // entries, so check for null before calling getCommunicationInfo.
    @XmlElement(nillable = true)
    protected ArrayOfCommunicationInfo getFailedAuthDevicesResult;

    /**
     * Gets the value of the getFailedAuthDevicesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public ArrayOfCommunicationInfo getGetFailedAuthDevicesResult() {
        // Returns the stored wrapper itself, so edits to its list change this response.
        return getFailedAuthDevicesResult;
    }

    /**
     * Sets the value of the getFailedAuthDevicesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public void setGetFailedAuthDevicesResult(ArrayOfCommunicationInfo value) {
        this.getFailedAuthDevicesResult = value;
    }

}

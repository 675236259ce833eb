package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}commInfo" minOccurs="0"/>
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
    "commInfo"
})
@XmlRootElement(name = "get_applications_from_device")
public class GetApplicationsFromDevice {

    // Nillable, so a null commInfo is marshalled as an element with xsi:nil rather than left out
    // of the request.
    @XmlElement(nillable = true)
    protected CommunicationInfo commInfo;

    /**
     * Gets the value of the commInfo property.
     * 
     * @return
     *     possible object is
     *     {@link CommunicationInfo }
     *     
     */
    public CommunicationInfo getCommInfo() {
        return commInfo;
    }

    /**
     * Sets the value of the commInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommunicationInfo }
     *     
     */
    public void setCommInfo(CommunicationInfo value) {
        // Stores the reference as given. Later changes to the object show up when the request is
        // marshalled.
        this.commInfo = value;
    }

}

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
 *         &lt;element name="rstSessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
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
    "rstSessionID"
})
@XmlRootElement(name = "getRestartDevicesResult")
public class GetRestartDevicesResult {

    // The element name comes from the field spelling rstSessionID. A null ID is sent as an xsi:nil
    // element, not left out.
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
        // Returns null when no ID was set or the element arrived as nil.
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

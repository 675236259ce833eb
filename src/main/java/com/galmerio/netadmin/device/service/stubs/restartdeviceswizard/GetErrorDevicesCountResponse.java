package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="getErrorDevicesCountResult" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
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
    "getErrorDevicesCountResult"
})
@XmlRootElement(name = "getErrorDevicesCountResponse")
public class GetErrorDevicesCountResponse {

    // There is no XmlElement annotation, so the element name defaults to the field name. Without
    // nillable, a null count is left out of the output. Integer keeps a missing result apart from
    // zero.
    protected Integer getErrorDevicesCountResult;

    /**
     * Gets the value of the getErrorDevicesCountResult property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getGetErrorDevicesCountResult() {
        // May return null; unboxing to int without a check throws NullPointerException.
        return getErrorDevicesCountResult;
    }

    /**
     * Sets the value of the getErrorDevicesCountResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setGetErrorDevicesCountResult(Integer value) {
        this.getErrorDevicesCountResult = value;
    }

}

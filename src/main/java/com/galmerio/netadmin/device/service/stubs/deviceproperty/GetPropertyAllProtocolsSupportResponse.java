package com.galmerio.netadmin.device.service.stubs.deviceproperty;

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
 *         &lt;element name="get_property_all_protocols_supportResult" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Common.Ipc}Result" minOccurs="0"/>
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
    "getPropertyAllProtocolsSupportResult"
})
@XmlRootElement(name = "get_property_all_protocols_supportResponse")
public class GetPropertyAllProtocolsSupportResponse {

    // Holds a single Result, not an array. The element name is explicit, so a Java rename only
    // needs propOrder to follow. Null when the reply carried nil or no element.
    @XmlElement(name = "get_property_all_protocols_supportResult", nillable = true)
    protected Result getPropertyAllProtocolsSupportResult;

    /**
     * Gets the value of the getPropertyAllProtocolsSupportResult property.
     * 
     * @return
     *     possible object is
     *     {@link Result }
     *     
     */
    public Result getGetPropertyAllProtocolsSupportResult() {
        return getPropertyAllProtocolsSupportResult;
    }

    /**
     * Sets the value of the getPropertyAllProtocolsSupportResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Result }
     *     
     */
    public void setGetPropertyAllProtocolsSupportResult(Result value) {
        this.getPropertyAllProtocolsSupportResult = value;
    }

}

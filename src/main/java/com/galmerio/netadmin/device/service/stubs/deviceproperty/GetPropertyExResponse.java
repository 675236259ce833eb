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
 *         &lt;element name="get_property_exResult" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.DeviceProperty}PropertyServiceResponse" minOccurs="0"/>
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
    "getPropertyExResult"
})
@XmlRootElement(name = "get_property_exResponse")
public class GetPropertyExResponse {

    // Holds a PropertyServiceResponse rather than a Result. The element name is explicit, so a
    // Java rename only needs propOrder to follow. Null when the reply carried nil.
    @XmlElement(name = "get_property_exResult", nillable = true)
    protected PropertyServiceResponse getPropertyExResult;

    /**
     * Gets the value of the getPropertyExResult property.
     * 
     * @return
     *     possible object is
     *     {@link PropertyServiceResponse }
     *     
     */
    public PropertyServiceResponse getGetPropertyExResult() {
        return getPropertyExResult;
    }

    /**
     * Sets the value of the getPropertyExResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link PropertyServiceResponse }
     *     
     */
    public void setGetPropertyExResult(PropertyServiceResponse value) {
        this.getPropertyExResult = value;
    }

}

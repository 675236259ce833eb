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
 *         &lt;element name="get_properties_exResult" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.DeviceProperty}PropertyServiceResponse" minOccurs="0"/>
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
    "getPropertiesExResult"
})
@XmlRootElement(name = "get_properties_exResponse")
public class GetPropertiesExResponse {

    // Holds a PropertyServiceResponse rather than a result array. The element name is explicit, so
    // a Java rename only needs the matching propOrder change. Null when the reply carried nil or
    // no element.
    @XmlElement(name = "get_properties_exResult", nillable = true)
    protected PropertyServiceResponse getPropertiesExResult;

    /**
     * Gets the value of the getPropertiesExResult property.
     * 
     * @return
     *     possible object is
     *     {@link PropertyServiceResponse }
     *     
     */
    public PropertyServiceResponse getGetPropertiesExResult() {
        return getPropertiesExResult;
    }

    /**
     * Sets the value of the getPropertiesExResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link PropertyServiceResponse }
     *     
     */
    public void setGetPropertiesExResult(PropertyServiceResponse value) {
        this.getPropertiesExResult = value;
    }

}

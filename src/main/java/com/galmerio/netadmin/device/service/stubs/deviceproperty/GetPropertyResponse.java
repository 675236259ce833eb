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
 *         &lt;element name="get_propertyResult" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Common.Ipc}Result" minOccurs="0"/>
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
    "getPropertyResult"
})
@XmlRootElement(name = "get_propertyResponse")
public class GetPropertyResponse {

    // Holds a single Result. The element name is explicit, so renaming the field only needs
    // propOrder to follow. Null when the reply carried nil or omitted it.
    @XmlElement(name = "get_propertyResult", nillable = true)
    protected Result getPropertyResult;

    /**
     * Gets the value of the getPropertyResult property.
     * 
     * @return
     *     possible object is
     *     {@link Result }
     *     
     */
    public Result getGetPropertyResult() {
        return getPropertyResult;
    }

    /**
     * Sets the value of the getPropertyResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Result }
     *     
     */
    public void setGetPropertyResult(Result value) {
        this.getPropertyResult = value;
    }

}

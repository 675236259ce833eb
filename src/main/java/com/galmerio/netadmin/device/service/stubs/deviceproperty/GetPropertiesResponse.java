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
 *         &lt;element name="get_propertiesResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent.Ipc}ArrayOfResult" minOccurs="0"/>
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
    "getPropertiesResult"
})
@XmlRootElement(name = "get_propertiesResponse")
public class GetPropertiesResponse {

    // The element name is explicit, so renaming the field only needs propOrder to follow. Null
    // after unmarshalling when the reply carried nil or omitted the element.
    @XmlElement(name = "get_propertiesResult", nillable = true)
    protected ArrayOfResult getPropertiesResult;

    /**
     * Gets the value of the getPropertiesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfResult }
     *     
     */
    public ArrayOfResult getGetPropertiesResult() {
        return getPropertiesResult;
    }

    /**
     * Sets the value of the getPropertiesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfResult }
     *     
     */
    public void setGetPropertiesResult(ArrayOfResult value) {
        this.getPropertiesResult = value;
    }

}

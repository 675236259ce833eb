package com.galmerio.netadmin.device.service.stubs.optional;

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
 *         &lt;element name="initi_operationResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "initiOperationResult"
})
@XmlRootElement(name = "initi_operationResponse")
public class InitiOperationResponse {

    // The field name differs from the element name "initi_operationResult", so the mapping rests
    // on this annotation. The value is null both when the service sends xsi:nil and when it omits
    // the element.
    @XmlElement(name = "initi_operationResult", nillable = true)
    protected String initiOperationResult;

    /**
     * Gets the value of the initiOperationResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInitiOperationResult() {
        return initiOperationResult;
    }

    /**
     * Sets the value of the initiOperationResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInitiOperationResult(String value) {
        this.initiOperationResult = value;
    }

}

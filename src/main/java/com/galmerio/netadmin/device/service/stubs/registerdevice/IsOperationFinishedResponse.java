package com.galmerio.netadmin.device.service.stubs.registerdevice;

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
 *         &lt;element name="is_operation_finishedResult" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
    "isOperationFinishedResult"
})
@XmlRootElement(name = "is_operation_finishedResponse")
public class IsOperationFinishedResponse {

    // The schema makes this boolean mandatory, but the field is a Boolean, so a reply missing the
    // element leaves it null.
    @XmlElement(name = "is_operation_finishedResult")
    protected Boolean isOperationFinishedResult;

    /**
     * Gets the value of the isOperationFinishedResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsOperationFinishedResult() {
        // The is prefix comes from the boolean element type. The result can be null, so unboxing
        // it can throw NullPointerException.
        return isOperationFinishedResult;
    }

    /**
     * Sets the value of the isOperationFinishedResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsOperationFinishedResult(Boolean value) {
        this.isOperationFinishedResult = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.deviceapplication;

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
 *         &lt;element name="is_operation_finishedResult" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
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

    // Boolean rather than boolean, so a missing element yields null. The getter returns that null
    // unchanged, and unboxing it into a boolean throws NullPointerException. The element is not
    // nillable, so a null value is omitted on write.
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
        // The getter's name plays no part in binding, because access is by field.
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

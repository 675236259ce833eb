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
 *         &lt;element name="is_operation_completedResult" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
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
    "isOperationCompletedResult"
})
@XmlRootElement(name = "is_operation_completedResponse")
public class IsOperationCompletedResponse {

    // The element is optional and not nillable. An absent element leaves this Boolean null, which
    // is a third state distinct from false. The getter follows the "is" prefix used for Boolean
    // properties, and with FIELD access renaming it does not affect the XML.
    @XmlElement(name = "is_operation_completedResult")
    protected Boolean isOperationCompletedResult;

    /**
     * Gets the value of the isOperationCompletedResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsOperationCompletedResult() {
        return isOperationCompletedResult;
    }

    /**
     * Sets the value of the isOperationCompletedResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsOperationCompletedResult(Boolean value) {
        this.isOperationCompletedResult = value;
    }

}

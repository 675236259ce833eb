package com.galmerio.netadmin.device.service.stubs.devicecertificate;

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
 * &lt;element name="close_operation" nillable="true">
 *   &lt;complexType>
 *     &lt;sequence>
 *       &lt;element name="operationSessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;/sequence>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operationSessionID"
})
@XmlRootElement(name = "close_operation")
public class CloseOperation {

    // A null session ID is marshalled as a nil element, so the element is always present in
    // close_operation.
    @XmlElement(nillable = true)
    protected String operationSessionID;

    /**
     * Gets the value of the operationSessionID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOperationSessionID() {
        // This returns null until set. This class does not validate the ID.
        return operationSessionID;
    }

    /**
     * Sets the value of the operationSessionID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOperationSessionID(String value) {
        // The value is stored as given, with no check for null or empty text.
        this.operationSessionID = value;
    }

}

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
 * &lt;element name="delete_root_certificate" nillable="true">
 *   &lt;complexType>
 *     &lt;sequence>
 *       &lt;element name="operationSessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;element name="subject" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;/sequence>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operationSessionID",
    "subject"
})
@XmlRootElement(name = "delete_root_certificate")
public class DeleteRootCertificate {

    // A null session ID is sent as a nil element, not left out.
    @XmlElement(nillable = true)
    protected String operationSessionID;
    // Subject is the only element besides the session ID. Nothing here checks it for null or empty
    // text.
    @XmlElement(nillable = true)
    protected String subject;

    /**
     * Gets the value of the operationSessionID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOperationSessionID() {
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
        this.operationSessionID = value;
    }

    /**
     * Gets the value of the subject property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSubject(String value) {
        // The subject is stored as given. Null is marshalled as a nil element.
        this.subject = value;
    }

}

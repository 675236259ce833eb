package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="operationSessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="subject" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="protocols" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfProtocol" minOccurs="0"/>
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
    "operationSessionID",
    "subject",
    "protocols"
})
@XmlRootElement(name = "assign_device_certificate")
public class AssignDeviceCertificate {

    // All three fields are nillable, so a null value is written as a nil element instead of being
    // omitted.
    @XmlElement(nillable = true)
    protected String operationSessionID;
    @XmlElement(nillable = true)
    protected String subject;
    // A null wrapper is sent as nil. An empty ArrayOfProtocol is sent as an element with no
    // Protocol children, and the two differ on the wire.
    @XmlElement(nillable = true)
    protected ArrayOfProtocol protocols;

    /**
     * Gets the value of the operationSessionID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOperationSessionID() {
        // The same operationSessionID element appears in the cancel, close, log and result
        // requests of this package.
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
        // The subject is stored as given, with no check for null or empty text.
        this.subject = value;
    }

    /**
     * Gets the value of the protocols property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfProtocol }
     *
     */
    public ArrayOfProtocol getProtocols() {
        // This may return null. Unlike ArrayOfProtocol.getProtocol, it never creates the wrapper.
        return protocols;
    }

    /**
     * Sets the value of the protocols property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfProtocol }
     *
     */
    public void setProtocols(ArrayOfProtocol value) {
        this.protocols = value;
    }

}

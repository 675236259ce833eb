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
    "operationSessionID"
})
@XmlRootElement(name = "cancel_operation")
public class CancelOperation {

    // Because the element is nillable, a null ID still produces an operationSessionID element,
    // marked nil, rather than dropping it.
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
        // This returns null until set. Nothing in this class requires the ID before the request is
        // sent.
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
        // The value is stored as given. Empty or unknown IDs are not checked here.
        this.operationSessionID = value;
    }

}

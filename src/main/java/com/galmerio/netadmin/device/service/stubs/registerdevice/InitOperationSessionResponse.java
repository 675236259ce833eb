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
 *         &lt;element name="init_operation_sessionResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "initOperationSessionResult"
})
@XmlRootElement(name = "init_operation_sessionResponse")
public class InitOperationSessionResponse {

    // The name attribute maps the underscored element to this field. Because it is nillable, a nil
    // result unmarshals to null, and so does a reply that omits the element.
    @XmlElement(name = "init_operation_sessionResult", nillable = true)
    protected String initOperationSessionResult;

    /**
     * Gets the value of the initOperationSessionResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInitOperationSessionResult() {
        // May be null; check for that before using it as a session ID.
        return initOperationSessionResult;
    }

    /**
     * Sets the value of the initOperationSessionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInitOperationSessionResult(String value) {
        this.initOperationSessionResult = value;
    }

}

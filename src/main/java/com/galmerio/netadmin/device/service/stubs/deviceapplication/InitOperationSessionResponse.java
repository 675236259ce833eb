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

    // The wire name keeps the underscores of the operation name, so the field cannot be renamed
    // without keeping this attribute. An absent or nil element leaves the result null, and callers
    // must check for that before use.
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

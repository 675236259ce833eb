package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}get_operation_logResult" minOccurs="0"/>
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
    "getOperationLogResult"
})
@XmlRootElement(name = "get_operation_logResponse")
public class GetOperationLogResponse {

    // The log arrives as base64 text decoded into bytes. The element name must match the service's
    // result element, or the field stays null.
    @XmlElement(name = "get_operation_logResult", nillable = true)
    protected byte[] getOperationLogResult;

    /**
     * Gets the value of the getOperationLogResult property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getGetOperationLogResult() {
        // Returns the stored array itself, not a copy. It is null when the result is absent or
        // nil.
        return getOperationLogResult;
    }

    /**
     * Sets the value of the getOperationLogResult property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setGetOperationLogResult(byte[] value) {
        // Keeps the caller's array without copying, and the cast has no effect.
        this.getOperationLogResult = ((byte[]) value);
    }

}

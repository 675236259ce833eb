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
 * &lt;element name="get_operation_logResponse">
 *   &lt;complexType>
 *     &lt;sequence>
 *       &lt;element name="get_operation_logResult" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *     &lt;/sequence>
 *   &lt;/complexType>
 * &lt;/element>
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

    // The schema type is base64Binary. JAXB decodes the text into raw bytes, so callers get bytes,
    // not the encoded string. The value is null when the element is nil or absent.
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
        // This returns the stored array itself, not a copy, so changes made through it are visible
        // here.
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
        // The cast has no effect. The array is kept by reference, so later changes by the caller
        // show through.
        this.getOperationLogResult = ((byte[]) value);
    }

}

package com.galmerio.netadmin.device.service.stubs.registerdevice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="get_operation_logResult" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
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

    // xsd:base64Binary maps to byte[], which JAXB base64-encodes when marshalling and decodes when
    // unmarshalling. Nil and absent both give null.
    @XmlElement(name = "get_operation_logResult", nillable = true)
    protected byte[] getOperationLogResult;

    /**
     * Ruft den Wert der getOperationLogResult-Eigenschaft ab.
     *
     * @return possible object is byte[]
     */
    public byte[] getGetOperationLogResult() {
        // Returns the stored array itself, not a copy, so caller changes show up in this object.
        return getOperationLogResult;
    }

    /**
     * Legt den Wert der getOperationLogResult-Eigenschaft fest.
     *
     * @param value allowed object is byte[]
     */
    public void setGetOperationLogResult(byte[] value) {
        // Keeps the caller's array itself. Changing it later changes this object.
        this.getOperationLogResult = value;
    }

}

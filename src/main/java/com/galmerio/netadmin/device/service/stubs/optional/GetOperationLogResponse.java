package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getOperationLogResult"
})
@XmlRootElement(name = "get_operation_logResponse")
public class GetOperationLogResponse {

    // base64Binary maps to byte[]: JAXB decodes the text into raw bytes. A null array becomes an
    // xsi:nil element on output.
    @XmlElement(name = "get_operation_logResult", nillable = true)
    protected byte[] getOperationLogResult;

    /**
     * Gets the value of the getOperationLogResult property.
     * 
     * @return byte[]
     */
    public byte[] getGetOperationLogResult() {
        // Returns the stored array itself, not a copy, so writing to it changes this response.
        return getOperationLogResult;
    }

    /**
     * Sets the value of the getOperationLogResult property.
     * 
     * @param value allowed object is byte[]
     */
    public void setGetOperationLogResult(byte[] value) {
        // The cast has no effect; the caller's array is kept by reference.
        this.getOperationLogResult = ((byte[]) value);
    }

}

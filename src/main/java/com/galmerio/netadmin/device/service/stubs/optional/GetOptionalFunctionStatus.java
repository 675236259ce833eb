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
 *         &lt;element name="communicationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}CommunicationInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "communicationInfo"
})
@XmlRootElement(name = "get_optional_function_status")
public class GetOptionalFunctionStatus {

    // This is a request wrapper for one CommunicationInfo. Its element name comes from the field,
    // lower-case communicationInfo, unlike the capitalised element names inside CommunicationInfo.
    // A null value is sent as xsi:nil.
    @XmlElement(nillable = true)
    protected CommunicationInfo communicationInfo;

    /**
     * Gets the value of the communicationInfo property.
     * 
     * @return possible object is {@link CommunicationInfo }
     * 
     */
    public CommunicationInfo getCommunicationInfo() {
        return communicationInfo;
    }

    /**
     * Sets the value of the communicationInfo property.
     * 
     * @param value allowed object is {@link CommunicationInfo }
     * 
     */
    public void setCommunicationInfo(CommunicationInfo value) {
        // Holds the given object by reference, so edits made after this call are included when the
        // request is marshalled.
        this.communicationInfo = value;
    }

}

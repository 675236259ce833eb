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
 *         &lt;element name="communicationInfos" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfCommunicationInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "communicationInfos"
})
@XmlRootElement(name = "get_optional_function_statuses")
public class GetOptionalFunctionStatuses {

    // Holds an ArrayOfCommunicationInfo wrapper, not a list; the entries go inside it. The element
    // name comes from the field, communicationInfos. Null is sent as xsi:nil.
    @XmlElement(nillable = true)
    protected ArrayOfCommunicationInfo communicationInfos;

    /**
     * Gets the value of the communicationInfos property.
     * 
     * @return possible object is {@link ArrayOfCommunicationInfo }
     * 
     */
    public ArrayOfCommunicationInfo getCommunicationInfos() {
        // May be null. Unlike the wrapper's own list getter, this one never creates an empty
        // value.
        return communicationInfos;
    }

    /**
     * Sets the value of the communicationInfos property.
     * 
     * @param value allowed object is {@link ArrayOfCommunicationInfo }
     * 
     */
    public void setCommunicationInfos(ArrayOfCommunicationInfo value) {
        this.communicationInfos = value;
    }

}

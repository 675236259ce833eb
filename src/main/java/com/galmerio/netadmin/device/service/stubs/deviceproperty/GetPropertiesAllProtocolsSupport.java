package com.galmerio.netadmin.device.service.stubs.deviceproperty;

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
 *         &lt;element name="communicationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}CommunicationInfo" minOccurs="0"/>
 *         &lt;element name="properties" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfProperty" minOccurs="0"/>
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
    "communicationInfo",
    "properties"
})
@XmlRootElement(name = "get_properties_all_protocols_support")
public class GetPropertiesAllProtocolsSupport {

    // Request wrapper for get_properties_all_protocols_support. It has the same fields as
    // GetPropertiesEx but a different root element, so the two classes cannot stand in for each
    // other. Element names come from the field names, so a rename changes the message.
    @XmlElement(nillable = true)
    protected CommunicationInfo communicationInfo;
    // A null value is sent as a nil element rather than an empty array.
    @XmlElement(nillable = true)
    protected ArrayOfProperty properties;

    /**
     * Gets the value of the communicationInfo property.
     * 
     * @return
     *     possible object is
     *     {@link CommunicationInfo }
     *     
     */
    public CommunicationInfo getCommunicationInfo() {
        return communicationInfo;
    }

    /**
     * Sets the value of the communicationInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommunicationInfo }
     *     
     */
    public void setCommunicationInfo(CommunicationInfo value) {
        this.communicationInfo = value;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfProperty }
     *     
     */
    public ArrayOfProperty getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfProperty }
     *     
     */
    public void setProperties(ArrayOfProperty value) {
        this.properties = value;
    }

}

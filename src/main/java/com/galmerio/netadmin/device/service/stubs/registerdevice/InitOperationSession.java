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
 *         &lt;element name="commInfoList" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfCommunicationInfo" minOccurs="0"/>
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
    "commInfoList"
})
@XmlRootElement(name = "init_operation_session")
public class InitOperationSession {

    // With no name attribute, the field name itself is the element name, so renaming commInfoList
    // changes the request. A null list is sent as a nil element.
    @XmlElement(nillable = true)
    protected ArrayOfCommunicationInfo commInfoList;

    /**
     * Gets the value of the commInfoList property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public ArrayOfCommunicationInfo getCommInfoList() {
        return commInfoList;
    }

    /**
     * Sets the value of the commInfoList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public void setCommInfoList(ArrayOfCommunicationInfo value) {
        // Stores the reference as given, so changes made to the list object before marshalling are
        // what gets sent.
        this.commInfoList = value;
    }

}

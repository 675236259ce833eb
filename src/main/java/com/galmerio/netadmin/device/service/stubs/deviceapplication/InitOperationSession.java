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
 *         &lt;element name="commInfoList" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfCommunicationInfo" minOccurs="0"/>
 *         &lt;element name="ippsInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}IPPSInfo" minOccurs="0"/>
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
    "commInfoList",
    "ippsInfo"
})
@XmlRootElement(name = "init_operation_session")
public class InitOperationSession {

    // No name attribute is given, so the wire name is the field name; renaming the field changes
    // the XML and propOrder must follow. A null list is sent as an explicit nil element rather
    // than dropped.
    @XmlElement(nillable = true)
    protected ArrayOfCommunicationInfo commInfoList;

    // A null value is written as a nil element. On read, an absent element and a nil element both
    // leave this null.
    @XmlElement(nillable = true)
    protected IPPSInfo ippsInfo;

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
        this.commInfoList = value;
    }

    /**
     * Gets the value of the ippsInfo property.
     * 
     * @return
     *     possible object is
     *     {@link IPPSInfo }
     *     
     */
    public IPPSInfo getIppsInfo() {
        return ippsInfo;
    }

    /**
     * Sets the value of the ippsInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link IPPSInfo }
     *     
     */
    public void setIppsInfo(IPPSInfo value) {
        this.ippsInfo = value;
    }

}

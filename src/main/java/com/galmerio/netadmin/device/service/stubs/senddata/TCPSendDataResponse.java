package com.galmerio.netadmin.device.service.stubs.senddata;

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
 *         &lt;element name="TCPSendDataResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}SessionResult" minOccurs="0"/>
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
    "tcpSendDataResult"
})
@XmlRootElement(name = "TCPSendDataResponse", namespace = "http://tempuri.org/")
public class TCPSendDataResponse {

    // The namespace is given explicitly because this package's default schema namespace is a
    // different one. Without it the element would be qualified with the package namespace and
    // would not match the response. Being nillable, a null result is written as an xsi:nil element
    // rather than left out.
    @XmlElement(name = "TCPSendDataResult", namespace = "http://tempuri.org/", nillable = true)
    protected SessionResult tcpSendDataResult;

    /**
     * Gets the value of the tcpSendDataResult property.
     * 
     * @return
     *     possible object is
     *     {@link SessionResult }
     *     
     */
    public SessionResult getTCPSendDataResult() {
        // Null when the service omitted the result or sent it as nil.
        return tcpSendDataResult;
    }

    /**
     * Sets the value of the tcpSendDataResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessionResult }
     *     
     */
    public void setTCPSendDataResult(SessionResult value) {
        this.tcpSendDataResult = value;
    }

}

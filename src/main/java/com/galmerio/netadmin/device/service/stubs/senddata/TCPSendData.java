package com.galmerio.netadmin.device.service.stubs.senddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class used for serialize and deserialize parameters for SendDataService
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "communicationsParams",
    "port",
    "data"
})
@XmlRootElement(name = "TCPSendData", namespace = "http://tempuri.org/")
public class TCPSendData {

    // No names are given, so the element names come from the fields. The order
    // communicationsParams, port, data follows propOrder and the parameters of the service's
    // TCPSendData operation.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfCommunicationInfo communicationsParams;
    // Not nillable, so a null port drops the element instead of sending nil, unlike the other two
    // fields.
    @XmlElement(namespace = "http://tempuri.org/")
    protected Integer port;
    // Marshalled as base64 text. An empty array gives an empty element, and null gives a nil one.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected byte[] data;

    /**
     * Gets the value of the communicationsParams property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public ArrayOfCommunicationInfo getCommunicationsParams() {
        return communicationsParams;
    }

    /**
     * Sets the value of the communicationsParams property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public void setCommunicationsParams(ArrayOfCommunicationInfo value) {
        this.communicationsParams = value;
    }

    /**
     * Gets the value of the port property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPort(Integer value) {
        this.port = value;
    }

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setData(byte[] value) {
        // The caller's array is kept without copying, so later changes to it change the request.
        this.data = ((byte[]) value);
    }

}

package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the GetResponce operation. Element names come from the field names and must
 * keep exactly this spelling to match the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ipAddress",
    "port",
    "data"
})
@XmlRootElement(name = "GetResponce", namespace = "http://tempuri.org/")
public class GetResponce {

    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected String ipAddress;
    // Not nillable, unlike its neighbours: a null port leaves the element out instead of sending
    // nil.
    @XmlElement(namespace = "http://tempuri.org/")
    protected Integer port;
    // A byte[] element is written as base64 text.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected byte[] data;

    /**
     * Gets the value of the ipAddress property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Sets the value of the ipAddress property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIpAddress(String value) {
        this.ipAddress = value;
    }

    /**
     * Gets the value of the port property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setPort(Integer value) {
        this.port = value;
    }

    /**
     * Gets the value of the data property.
     *
     * @return possible object is byte[]
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is byte[]
     */
    public void setData(byte[] value) {
        // Keeps the caller's array by reference, so changing it afterwards changes what is sent.
        // The cast does nothing.
        this.data = ((byte[]) value);
    }

}

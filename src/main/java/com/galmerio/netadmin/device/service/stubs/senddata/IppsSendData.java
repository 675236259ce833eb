package com.galmerio.netadmin.device.service.stubs.senddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "communicationsParams",
    "url",
    "data"
})
@XmlRootElement(name = "IppsSendData", namespace = "http://tempuri.org/")
public class IppsSendData {

    // No names are given, so the elements are named after the fields (communicationsParams, url,
    // data). Renaming a field changes the request.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfCommunicationInfo communicationsParams;
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected String url;
    // byte[] is marshalled as base64 text. A null array is sent as a nil element, and an empty one
    // as an empty element.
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
     * Gets the value of the url property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getData() {
        // Returns the stored array instance itself, not a copy.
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
        // The array is stored without copying, so changes the caller makes afterwards alter what
        // gets sent.
        this.data = ((byte[]) value);
    }

}

package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IPPSInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IPPSInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IPPSPath" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Retries" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Timeout" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IPPSInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "ippsPath",
    "retries",
    "timeout"
})
public class IPPSInfo {

    // The name attribute sets the wire element to "IPPSPath". Access is by field, so propOrder
    // lists this field name rather than the getter, and renaming the field means updating
    // propOrder. nillable makes a null value go out as an explicit nil element rather than being
    // left out.
    @XmlElement(name = "IPPSPath", nillable = true)
    protected String ippsPath;
    // Integer rather than int, so an absent element reads back as null instead of 0. This element
    // is not nillable, so a null value is simply omitted when written.
    @XmlElement(name = "Retries")
    protected Integer retries;
    // Same null handling as retries: null means not sent, not zero.
    @XmlElement(name = "Timeout")
    protected Integer timeout;

    /**
     * Gets the value of the ippsPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIPPSPath() {
        return ippsPath;
    }

    /**
     * Sets the value of the ippsPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIPPSPath(String value) {
        this.ippsPath = value;
    }

    /**
     * Gets the value of the retries property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRetries() {
        return retries;
    }

    /**
     * Sets the value of the retries property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRetries(Integer value) {
        this.retries = value;
    }

    /**
     * Gets the value of the timeout property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTimeout() {
        return timeout;
    }

    /**
     * Sets the value of the timeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTimeout(Integer value) {
        this.timeout = value;
    }

}

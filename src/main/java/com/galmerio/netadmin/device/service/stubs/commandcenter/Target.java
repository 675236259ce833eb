package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Target complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Target">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors}address"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors}domain"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors}netmask"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Target", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors", propOrder = {
    "address",
    "domain",
    "netmask"
})
@XmlSeeAlso({
    // XmlSeeAlso puts SnmpTarget into any JAXBContext built from Target. That lets an element
    // whose xsi:type is SnmpTarget be read into the subclass.
    SnmpTarget.class
})
public class Target {

    // All three fields are nillable. A null is written as xsi:nil rather than omitted, and an
    // explicit nil reads back as null.
    @XmlElement(required = true, nillable = true)
    protected IPAddress address;
    @XmlElement(required = true, nillable = true)
    protected String domain;
    // netmask is a plain String and is not parsed or checked here.
    @XmlElement(required = true, nillable = true)
    protected String netmask;

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link IPAddress }
     *     
     */
    public IPAddress getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link IPAddress }
     *     
     */
    public void setAddress(IPAddress value) {
        this.address = value;
    }

    /**
     * Gets the value of the domain property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDomain(String value) {
        this.domain = value;
    }

    /**
     * Gets the value of the netmask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetmask() {
        return netmask;
    }

    /**
     * Sets the value of the netmask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetmask(String value) {
        this.netmask = value;
    }

}

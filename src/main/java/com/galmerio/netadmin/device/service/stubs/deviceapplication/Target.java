package com.galmerio.netadmin.device.service.stubs.deviceapplication;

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
 *         &lt;element name="address" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors}IPAddress" nillable="true"/>
 *         &lt;element name="domain" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="netmask" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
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
    // Listing the subclass here lets a JAXB context built from Target also bind SnmpTarget. An
    // SnmpTarget held in a Target-typed field is then written with an xsi:type attribute and read
    // back as SnmpTarget. Without this listing, the context does not know the subclass.
    SnmpTarget.class
})
public class Target {

    // All three fields are required and nillable, so each is always written, as a nil element when
    // null. On read, a nil element leaves the field null.
    @XmlElement(required = true, nillable = true)
    protected IPAddress address;
    @XmlElement(required = true, nillable = true)
    protected String domain;
    // Kept as a plain string, with no format check on write.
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

package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für Target complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Target", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors", propOrder = {
    "address",
    "domain",
    "netmask"
})
@XmlSeeAlso({
    // Lets a JAXB context that knows Target also know SnmpTarget. A subclass instance then
    // marshals with xsi:type and unmarshals back as SnmpTarget.
    SnmpTarget.class
})
public class Target {

    // All three are required and nillable. A null still produces the element, marked xsi:nil, so
    // subclasses always start with these three in this order.
    @XmlElement(required = true, nillable = true)
    protected IPAddress address;
    @XmlElement(required = true, nillable = true)
    protected String domain;
    @XmlElement(required = true, nillable = true)
    protected String netmask;

    /**
     * Ruft den Wert der address-Eigenschaft ab.
     *
     * @return possible object is {@link IPAddress }
     *
     */
    public IPAddress getAddress() {
        return address;
    }

    /**
     * Legt den Wert der address-Eigenschaft fest.
     *
     * @param value allowed object is {@link IPAddress }
     *
     */
    public void setAddress(IPAddress value) {
        this.address = value;
    }

    /**
     * Ruft den Wert der domain-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Legt den Wert der domain-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDomain(String value) {
        this.domain = value;
    }

    /**
     * Ruft den Wert der netmask-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNetmask() {
        return netmask;
    }

    /**
     * Legt den Wert der netmask-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNetmask(String value) {
        this.netmask = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla Target complex type.
 * 
 * <p>Poniższy fragment schematu wskazuje, jaka zawartość jest oczekiwana w tej klasie.
 * 
 * <pre>
 * &lt;complexType name="Target">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="address" type="{http://schemas.microsoft.com/2003/10/Serialization/}IPAddress" nillable="true"/>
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
    // This registers the subclass with the JAXB context, so a Target-typed reference holding an
    // SnmpTarget marshals with xsi:type and unmarshals back as SnmpTarget.
    SnmpTarget.class
})
public class Target {

    // All three elements are required and nillable. Each is always written, with null as xsi:nil,
    // and they precede any subclass elements in the serialized sequence.
    @XmlElement(required = true, nillable = true)
    protected IPAddress address;
    @XmlElement(required = true, nillable = true)
    protected String domain;
    @XmlElement(required = true, nillable = true)
    protected String netmask;

    /**
     * Pobiera wartość właściwości address.
     * 
     * @return
     *     possible object is
     *     {@link IPAddress }
     *     
     */
    public IPAddress getAddress() {
        // This is null when the address was sent as nil.
        return address;
    }

    /**
     * Ustawia wartość właściwości address.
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
     * Pobiera wartość właściwości domain.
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
     * Ustawia wartość właściwości domain.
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
     * Pobiera wartość właściwości netmask.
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
     * Ustawia wartość właściwości netmask.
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

package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <p>
 * Java class for Target complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Target">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="address" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors}IPAddress"/>
 *         &lt;element name="domain" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="netmask" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Target", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors", propOrder = { "address", "domain", "netmask" })
@XmlSeeAlso({ SnmpTarget.class })
public class Target {

	// @XmlSeeAlso on this class registers SnmpTarget with the JAXB context, so a Target reference
	// can carry an SnmpTarget through xsi:type. Required and nillable means the element is always
	// present, with null written as xsi:nil.
	@XmlElement(required = true, nillable = true)
	protected IPAddress	address;

	// Same rule as address: a null domain is sent as an xsi:nil element.
	@XmlElement(required = true, nillable = true)
	protected String	domain;

	// Same rule: a null netmask is sent as an xsi:nil element.
	@XmlElement(required = true, nillable = true)
	protected String	netmask;

	/**
	 * Gets the value of the address property.
	 * 
	 * @return possible object is {@link IPAddress }
	 * 
	 */
	public IPAddress getAddress() {
		return address;
	}

	/**
	 * Sets the value of the address property.
	 * 
	 * @param value
	 *            allowed object is {@link IPAddress }
	 * 
	 */
	public void setAddress(IPAddress value) {
		this.address = value;
	}

	/**
	 * Gets the value of the domain property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * Sets the value of the domain property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDomain(String value) {
		this.domain = value;
	}

	/**
	 * Gets the value of the netmask property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNetmask() {
		return netmask;
	}

	/**
	 * Sets the value of the netmask property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNetmask(String value) {
		this.netmask = value;
	}

}

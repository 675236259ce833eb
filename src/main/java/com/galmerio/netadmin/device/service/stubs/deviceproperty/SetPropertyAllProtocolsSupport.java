package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="communicationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}CommunicationInfo" minOccurs="0"/>
 *         &lt;element name="property" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}Property" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "communicationInfo", "property" })
@XmlRootElement(name = "set_property_all_protocols_support")
public class SetPropertyAllProtocolsSupport {

	// The element name comes from the field name, so renaming the field changes the XML element
	// unless a name attribute is added. Null is marshalled as xsi:nil.
	@XmlElement(nillable = true)
	protected CommunicationInfo		communicationInfo;

	// Carries one Property, and the matching response holds a single Result rather than an array.
	@XmlElement(nillable = true)
	protected Property				property;

	/**
	 * Gets the value of the communicationInfo property.
	 * 
	 * @return possible object is {@link CommunicationInfo }
	 * 
	 */
	public CommunicationInfo getCommunicationInfo() {
		return communicationInfo;
	}

	/**
	 * Sets the value of the communicationInfo property.
	 * 
	 * @param value
	 *            allowed object is {@link CommunicationInfo }
	 * 
	 */
	public void setCommunicationInfo(CommunicationInfo value) {
		this.communicationInfo = value;
	}

	/**
	 * Gets the value of the property property.
	 * 
	 * @return possible object is {@link Property }
	 * 
	 */
	public Property getProperty() {
		return property;
	}

	/**
	 * Sets the value of the property property.
	 * 
	 * @param value
	 *            allowed object is {@link Property }
	 * 
	 */
	public void setProperty(Property value) {
		this.property = value;
	}

}

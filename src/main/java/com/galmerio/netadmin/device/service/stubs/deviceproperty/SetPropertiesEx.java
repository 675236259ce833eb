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
 *         &lt;element name="properties" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfProperty" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "communicationInfo", "properties" })
@XmlRootElement(name = "set_properties_ex")
public class SetPropertiesEx {

	// This has the same fields as SetPropertiesAllProtocolsSupport. Only the root element name
	// set_properties_ex tells the two requests apart.
	@XmlElement(nillable = true)
	protected CommunicationInfo		communicationInfo;

	// A null list is sent as an xsi:nil element, which on the wire is distinct from leaving the
	// element out.
	@XmlElement(nillable = true)
	protected ArrayOfProperty		properties;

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
	 * Gets the value of the properties property.
	 * 
	 * @return possible object is {@link ArrayOfProperty }
	 * 
	 */
	public ArrayOfProperty getProperties() {
		return properties;
	}

	/**
	 * Sets the value of the properties property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfProperty }
	 * 
	 */
	public void setProperties(ArrayOfProperty value) {
		this.properties = value;
	}

}

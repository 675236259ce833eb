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
 *         &lt;element name="modelName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="snmpParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}SnmpParams" minOccurs="0"/>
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
@XmlType(name = "", propOrder = { "modelName", "snmpParams", "properties" })
@XmlRootElement(name = "set_properties")
public class SetProperties {

	// Field access means JAXB reads and writes these fields directly; the getters and setters play
	// no part in marshalling. Because nillable is set, a null model name is written as an empty
	// element marked xsi:nil rather than left out.
	@XmlElement(nillable = true)
	protected String				modelName;

	// The same nil rule applies: a null snmpParams is sent as a nil element, not omitted.
	@XmlElement(nillable = true)
	protected SnmpParams			snmpParams;

	// Element order comes from propOrder, so this stays third in the request whatever the field
	// order in the class.
	@XmlElement(nillable = true)
	protected ArrayOfProperty		properties;

	/**
	 * Gets the value of the modelName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModelName() {
		return modelName;
	}

	/**
	 * Sets the value of the modelName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setModelName(String value) {
		this.modelName = value;
	}

	/**
	 * Gets the value of the snmpParams property.
	 * 
	 * @return possible object is {@link SnmpParams }
	 * 
	 */
	public SnmpParams getSnmpParams() {
		return snmpParams;
	}

	/**
	 * Sets the value of the snmpParams property.
	 * 
	 * @param value
	 *            allowed object is {@link SnmpParams }
	 * 
	 */
	public void setSnmpParams(SnmpParams value) {
		this.snmpParams = value;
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

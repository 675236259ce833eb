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
 *         &lt;element name="set_properties_all_protocols_supportResult" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "setPropertiesAllProtocolsSupportResult" })
@XmlRootElement(name = "set_properties_all_protocols_supportResponse")
public class SetPropertiesAllProtocolsSupportResponse {

	// The name attribute maps the underscore-style element onto the camel-case field, so renaming
	// the field keeps the XML name, but propOrder must change with it. A nil or missing element
	// unmarshals to null, so callers should check before use.
	@XmlElement(name = "set_properties_all_protocols_supportResult", nillable = true)
	protected ArrayOfResult	setPropertiesAllProtocolsSupportResult;

	/**
	 * Gets the value of the setPropertiesAllProtocolsSupportResult property.
	 * 
	 * @return possible object is {@link ArrayOfResult }
	 * 
	 */
	public ArrayOfResult getSetPropertiesAllProtocolsSupportResult() {
		return setPropertiesAllProtocolsSupportResult;
	}

	/**
	 * Sets the value of the setPropertiesAllProtocolsSupportResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfResult }
	 * 
	 */
	public void setSetPropertiesAllProtocolsSupportResult(ArrayOfResult value) {
		this.setPropertiesAllProtocolsSupportResult = value;
	}

}

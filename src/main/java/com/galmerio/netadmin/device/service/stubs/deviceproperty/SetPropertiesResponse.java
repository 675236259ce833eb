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
 *         &lt;element name="set_propertiesResult" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "setPropertiesResult" })
@XmlRootElement(name = "set_propertiesResponse")
public class SetPropertiesResponse {

	// Maps set_propertiesResult onto this field. A nil element in the reply becomes null here, so
	// callers must handle a null list.
	@XmlElement(name = "set_propertiesResult", nillable = true)
	protected ArrayOfResult	setPropertiesResult;

	/**
	 * Gets the value of the setPropertiesResult property.
	 * 
	 * @return possible object is {@link ArrayOfResult }
	 * 
	 */
	public ArrayOfResult getSetPropertiesResult() {
		return setPropertiesResult;
	}

	/**
	 * Sets the value of the setPropertiesResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfResult }
	 * 
	 */
	public void setSetPropertiesResult(ArrayOfResult value) {
		this.setPropertiesResult = value;
	}

}

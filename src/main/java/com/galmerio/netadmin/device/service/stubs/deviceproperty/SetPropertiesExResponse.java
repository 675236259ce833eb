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
 *         &lt;element name="set_properties_exResult" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Snmp.Responses}PropertyServiceResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "setPropertiesExResult" })
@XmlRootElement(name = "set_properties_exResponse")
public class SetPropertiesExResponse {

	// The plain and all-protocols replies return ArrayOfResult, but this one returns a single
	// PropertyServiceResponse. It is null when the reply holds a nil or missing element.
	@XmlElement(name = "set_properties_exResult", nillable = true)
	protected PropertyServiceResponse	setPropertiesExResult;

	/**
	 * Gets the value of the setPropertiesExResult property.
	 * 
	 * @return possible object is {@link PropertyServiceResponse }
	 * 
	 */
	public PropertyServiceResponse getSetPropertiesExResult() {
		return setPropertiesExResult;
	}

	/**
	 * Sets the value of the setPropertiesExResult property.
	 * 
	 * @param value
	 *            allowed object is {@link PropertyServiceResponse }
	 * 
	 */
	public void setSetPropertiesExResult(PropertyServiceResponse value) {
		this.setPropertiesExResult = value;
	}

}

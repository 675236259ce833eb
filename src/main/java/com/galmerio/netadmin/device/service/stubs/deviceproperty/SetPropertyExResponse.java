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
 *         &lt;element name="set_property_exResult" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Snmp.Responses}PropertyServiceResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "setPropertyExResult" })
@XmlRootElement(name = "set_property_exResponse")
public class SetPropertyExResponse {

	// Returns a PropertyServiceResponse, as SetPropertiesExResponse does, rather than the Result
	// used by the non-Ex single-property call. It is null if the reply element is nil or missing.
	@XmlElement(name = "set_property_exResult", nillable = true)
	protected PropertyServiceResponse	setPropertyExResult;

	/**
	 * Gets the value of the setPropertyExResult property.
	 * 
	 * @return possible object is {@link PropertyServiceResponse }
	 * 
	 */
	public PropertyServiceResponse getSetPropertyExResult() {
		return setPropertyExResult;
	}

	/**
	 * Sets the value of the setPropertyExResult property.
	 * 
	 * @param value
	 *            allowed object is {@link PropertyServiceResponse }
	 * 
	 */
	public void setSetPropertyExResult(PropertyServiceResponse value) {
		this.setPropertyExResult = value;
	}

}

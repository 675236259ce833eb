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
 *         &lt;element name="set_propertyResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}Result" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "setPropertyResult" })
@XmlRootElement(name = "set_propertyResponse")
public class SetPropertyResponse {

	// One Result for one property. A nil or missing set_propertyResult element leaves this null,
	// so check before use.
	@XmlElement(name = "set_propertyResult", nillable = true)
	protected Result				setPropertyResult;

	/**
	 * Gets the value of the setPropertyResult property.
	 * 
	 * @return possible object is {@link Result }
	 * 
	 */
	public Result getSetPropertyResult() {
		return setPropertyResult;
	}

	/**
	 * Sets the value of the setPropertyResult property.
	 * 
	 * @param value
	 *            allowed object is {@link Result }
	 * 
	 */
	public void setSetPropertyResult(Result value) {
		this.setPropertyResult = value;
	}

}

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
 *         &lt;element name="set_property_all_protocols_supportResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}Result" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "setPropertyAllProtocolsSupportResult" })
@XmlRootElement(name = "set_property_all_protocols_supportResponse")
public class SetPropertyAllProtocolsSupportResponse {

	// A single Result, matching the single-property request; the plural request gets ArrayOfResult
	// instead. It is null when the element is nil or absent.
	@XmlElement(name = "set_property_all_protocols_supportResult", nillable = true)
	protected Result				setPropertyAllProtocolsSupportResult;

	/**
	 * Gets the value of the setPropertyAllProtocolsSupportResult property.
	 * 
	 * @return possible object is {@link Result }
	 * 
	 */
	public Result getSetPropertyAllProtocolsSupportResult() {
		return setPropertyAllProtocolsSupportResult;
	}

	/**
	 * Sets the value of the setPropertyAllProtocolsSupportResult property.
	 * 
	 * @param value
	 *            allowed object is {@link Result }
	 * 
	 */
	public void setSetPropertyAllProtocolsSupportResult(Result value) {
		this.setPropertyAllProtocolsSupportResult = value;
	}

}

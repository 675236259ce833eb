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
 *         &lt;element name="wake_upResult" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "wakeUpResult" })
@XmlRootElement(name = "wake_upResponse")
public class WakeUpResponse {

	// base64Binary in the schema maps to byte[], and JAXB decodes the base64 text. A nil element
	// gives null, not an empty array.
	@XmlElement(name = "wake_upResult", nillable = true)
	protected byte[]	wakeUpResult;

	/**
	 * Gets the value of the wakeUpResult property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getWakeUpResult() {
		return wakeUpResult;
	}

	/**
	 * Sets the value of the wakeUpResult property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setWakeUpResult(byte[] value) {
		// Stores the caller's array itself, not a copy, so later changes to it show through the
		// getter.
		this.wakeUpResult = ((byte[]) value);
	}

}

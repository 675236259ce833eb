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
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "communicationInfo" })
@XmlRootElement(name = "wake_up")
public class WakeUp {

	// communicationInfo is the only input. A null value is sent as an xsi:nil element inside
	// wake_up rather than as an empty request.
	@XmlElement(nillable = true)
	protected CommunicationInfo	communicationInfo;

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

}

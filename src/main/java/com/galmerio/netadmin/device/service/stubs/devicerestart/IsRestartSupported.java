package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}modelName" minOccurs="0"/>
 *         &lt;element ref="{http://tempuri.org/}systemFirmware" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"modelName",
	"systemFirmware"
})
@XmlRootElement(name = "IsRestartSupported", namespace = "http://tempuri.org/")
public class IsRestartSupported {

	// This is the request wrapper for isRestartSupported, holding its two parameters in propOrder.
	// Each element is qualified with its namespace, and a null value is sent as nil.
	@XmlElement(namespace = "http://tempuri.org/", nillable = true)
	protected String modelName;
	// Either parameter may be null. A null value is sent as a nil element, not left out.
	@XmlElement(namespace = "http://tempuri.org/", nillable = true)
	protected String systemFirmware;

	/**
	 * Gets the value of the modelName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getModelName() {
		return modelName;
	}

	/**
	 * Sets the value of the modelName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setModelName(String value) {
		this.modelName = value;
	}

	/**
	 * Gets the value of the systemFirmware property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getSystemFirmware() {
		return systemFirmware;
	}

	/**
	 * Sets the value of the systemFirmware property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSystemFirmware(String value) {
		this.systemFirmware = value;
	}

}

package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <p>
 * Java class for SnmpParams complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SnmpParams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Address" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Encryption" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Hash" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Port" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ReadCommunity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Retry" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="SecurityLevel" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="SnmpVersion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Timeout" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="UserName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UserPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="WriteCommunity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnmpParams", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = { "address", "encryption", "hash",
		"port", "readCommunity", "retry", "securityLevel", "snmpVersion", "timeout", "userName", "userPassword", "writeCommunity" })
public class SnmpParams {

	// The schema uses capitalised element names, so every field here needs its name attribute.
	// required only marks minOccurs 1 in the schema; without schema validation a missing element
	// is not rejected on unmarshal and simply leaves address null.
	@XmlElement(name = "Address", required = true, nillable = true)
	protected String	address;

	// Encryption and Hash are plain strings here, while SnmpTarget gives fields of the same names
	// the PrivProtocol and AuthProtocol types.
	@XmlElement(name = "Encryption", nillable = true)
	protected String	encryption;

	@XmlElement(name = "Hash", nillable = true)
	protected String	hash;

	// A primitive int is always written and reads as 0 when absent, so 0 cannot be told apart from
	// not sent. Retry, SnmpVersion and Timeout follow the same rule.
	@XmlElement(name = "Port")
	protected int		port;

	@XmlElement(name = "ReadCommunity", nillable = true)
	protected String	readCommunity;

	@XmlElement(name = "Retry")
	protected int		retry;

	// Boxed Integer, unlike the other int fields, because the schema makes it optional. Null omits
	// the element entirely, and since it is not nillable no xsi:nil is written.
	@XmlElement(name = "SecurityLevel")
	protected Integer	securityLevel;

	// Plain int, and nothing in this class limits it to particular version values.
	@XmlElement(name = "SnmpVersion")
	protected int		snmpVersion;

	@XmlElement(name = "Timeout")
	protected int		timeout;

	@XmlElement(name = "UserName", nillable = true)
	protected String	userName;

	// A null password is written as an xsi:nil element rather than omitted, like the other
	// nillable strings here.
	@XmlElement(name = "UserPassword", nillable = true)
	protected String	userPassword;

	@XmlElement(name = "WriteCommunity", nillable = true)
	protected String	writeCommunity;

	/**
	 * Gets the value of the address property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Sets the value of the address property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddress(String value) {
		this.address = value;
	}

	/**
	 * Gets the value of the encryption property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEncryption() {
		return encryption;
	}

	/**
	 * Sets the value of the encryption property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEncryption(String value) {
		this.encryption = value;
	}

	/**
	 * Gets the value of the hash property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHash() {
		return hash;
	}

	/**
	 * Sets the value of the hash property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHash(String value) {
		this.hash = value;
	}

	/**
	 * Gets the value of the port property.
	 * 
	 */
	public int getPort() {
		return port;
	}

	/**
	 * Sets the value of the port property.
	 * 
	 */
	public void setPort(int value) {
		this.port = value;
	}

	/**
	 * Gets the value of the readCommunity property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReadCommunity() {
		return readCommunity;
	}

	/**
	 * Sets the value of the readCommunity property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReadCommunity(String value) {
		this.readCommunity = value;
	}

	/**
	 * Gets the value of the retry property.
	 * 
	 */
	public int getRetry() {
		return retry;
	}

	/**
	 * Sets the value of the retry property.
	 * 
	 */
	public void setRetry(int value) {
		this.retry = value;
	}

	/**
	 * Gets the value of the securityLevel property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSecurityLevel() {
		return securityLevel;
	}

	/**
	 * Sets the value of the securityLevel property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setSecurityLevel(Integer value) {
		this.securityLevel = value;
	}

	/**
	 * Gets the value of the snmpVersion property.
	 * 
	 */
	public int getSnmpVersion() {
		return snmpVersion;
	}

	/**
	 * Sets the value of the snmpVersion property.
	 * 
	 */
	public void setSnmpVersion(int value) {
		this.snmpVersion = value;
	}

	/**
	 * Gets the value of the timeout property.
	 * 
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * Sets the value of the timeout property.
	 * 
	 */
	public void setTimeout(int value) {
		this.timeout = value;
	}

	/**
	 * Gets the value of the userName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Sets the value of the userName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUserName(String value) {
		this.userName = value;
	}

	/**
	 * Gets the value of the userPassword property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserPassword() {
		return userPassword;
	}

	/**
	 * Sets the value of the userPassword property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUserPassword(String value) {
		this.userPassword = value;
	}

	/**
	 * Gets the value of the writeCommunity property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWriteCommunity() {
		return writeCommunity;
	}

	/**
	 * Sets the value of the writeCommunity property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWriteCommunity(String value) {
		this.writeCommunity = value;
	}

}

package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <p>
 * Java class for SnmpTarget complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SnmpTarget">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors}Target">
 *       &lt;sequence>
 *         &lt;element name="encryption" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}PrivProtocol"/>
 *         &lt;element name="hash" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}AuthProtocol"/>
 *         &lt;element name="level" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}SecLevel"/>
 *         &lt;element name="password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="port" type="{http://schemas.microsoft.com/2003/10/Serialization/}int"/>
 *         &lt;element name="protocol" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}ProtocolVersion"/>
 *         &lt;element name="readCommunity" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="receiveBufferSize" type="{http://schemas.microsoft.com/2003/10/Serialization/}int"/>
 *         &lt;element name="retry" type="{http://schemas.microsoft.com/2003/10/Serialization/}int"/>
 *         &lt;element name="timeout" type="{http://schemas.microsoft.com/2003/10/Serialization/}int"/>
 *         &lt;element name="user" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="writeCommunity" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnmpTarget", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp", propOrder = { "encryption", "hash",
		"level", "password", "port", "protocol", "readCommunity", "receiveBufferSize", "retry", "timeout", "user", "writeCommunity" })
public class SnmpTarget extends Target {

	// SnmpTarget extends Target, so the inherited address, domain and netmask elements are written
	// before these. With required set but no nillable, a null value here is left out on marshal
	// even though the schema requires it.
	@XmlElement(required = true)
	protected PrivProtocol		encryption;

	@XmlElement(required = true)
	protected AuthProtocol		hash;

	@XmlElement(required = true)
	protected SecLevel			level;

	// Required and nillable, so the element is always present: a null password is written as
	// xsi:nil.
	@XmlElement(required = true, nillable = true)
	protected String			password;

	// With no @XmlElement, the element name is the field name. As a primitive it is always
	// written, and it is 0 if never set.
	protected int				port;

	@XmlElement(required = true)
	protected ProtocolVersion	protocol;

	@XmlElement(required = true, nillable = true)
	protected String			readCommunity;

	// receiveBufferSize has no counterpart in SnmpParams. Like port, retry and timeout, it is
	// always sent and defaults to 0.
	protected int				receiveBufferSize;

	protected int				retry;

	protected int				timeout;

	// Named user here, while SnmpParams uses UserName. Because it is required and nillable, null
	// is sent as xsi:nil.
	@XmlElement(required = true, nillable = true)
	protected String			user;

	@XmlElement(required = true, nillable = true)
	protected String			writeCommunity;

	/**
	 * Gets the value of the encryption property.
	 * 
	 * @return possible object is {@link PrivProtocol }
	 * 
	 */
	public PrivProtocol getEncryption() {
		return encryption;
	}

	/**
	 * Sets the value of the encryption property.
	 * 
	 * @param value
	 *            allowed object is {@link PrivProtocol }
	 * 
	 */
	public void setEncryption(PrivProtocol value) {
		this.encryption = value;
	}

	/**
	 * Gets the value of the hash property.
	 * 
	 * @return possible object is {@link AuthProtocol }
	 * 
	 */
	public AuthProtocol getHash() {
		return hash;
	}

	/**
	 * Sets the value of the hash property.
	 * 
	 * @param value
	 *            allowed object is {@link AuthProtocol }
	 * 
	 */
	public void setHash(AuthProtocol value) {
		this.hash = value;
	}

	/**
	 * Gets the value of the level property.
	 * 
	 * @return possible object is {@link SecLevel }
	 * 
	 */
	public SecLevel getLevel() {
		return level;
	}

	/**
	 * Sets the value of the level property.
	 * 
	 * @param value
	 *            allowed object is {@link SecLevel }
	 * 
	 */
	public void setLevel(SecLevel value) {
		this.level = value;
	}

	/**
	 * Gets the value of the password property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the value of the password property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPassword(String value) {
		this.password = value;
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
	 * Gets the value of the protocol property.
	 * 
	 * @return possible object is {@link ProtocolVersion }
	 * 
	 */
	public ProtocolVersion getProtocol() {
		return protocol;
	}

	/**
	 * Sets the value of the protocol property.
	 * 
	 * @param value
	 *            allowed object is {@link ProtocolVersion }
	 * 
	 */
	public void setProtocol(ProtocolVersion value) {
		this.protocol = value;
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
	 * Gets the value of the receiveBufferSize property.
	 * 
	 */
	public int getReceiveBufferSize() {
		return receiveBufferSize;
	}

	/**
	 * Sets the value of the receiveBufferSize property.
	 * 
	 */
	public void setReceiveBufferSize(int value) {
		this.receiveBufferSize = value;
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
	 * Gets the value of the user property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser() {
		return user;
	}

	/**
	 * Sets the value of the user property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser(String value) {
		this.user = value;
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

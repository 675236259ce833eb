package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SnmpTarget complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SnmpTarget">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors}Target">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}encryption"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}hash"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}level"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}password"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}port"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}protocol"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}readCommunity"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}receiveBufferSize"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}retry"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}timeout"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}user"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp}writeCommunity"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnmpTarget", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp", propOrder = {
    "encryption",
    "hash",
    "level",
    "password",
    "port",
    "protocol",
    "readCommunity",
    "receiveBufferSize",
    "retry",
    "timeout",
    "user",
    "writeCommunity"
})
public class SnmpTarget
    extends Target
{

    // Element order on the wire comes from propOrder, not from field order, and propOrder must
    // list every field. Target's address, domain and netmask are written before all of these.
    @XmlElement(required = true)
    protected PrivProtocol encryption;
    // hash is required but not nillable, like encryption, level and protocol, so it has no xsi:nil
    // form. A null here cannot be sent as an explicit nil.
    @XmlElement(required = true)
    protected AuthProtocol hash;
    @XmlElement(required = true)
    protected SecLevel level;
    // Because password is nillable, a null is written as an element with xsi:nil="true" rather
    // than dropped. The same holds for readCommunity, user and writeCommunity.
    @XmlElement(required = true, nillable = true)
    protected String password;
    // port is a primitive int, so it is always written and cannot express "absent". If the element
    // is missing on input, the field stays 0.
    protected int port;
    @XmlElement(required = true)
    protected ProtocolVersion protocol;
    @XmlElement(required = true, nillable = true)
    protected String readCommunity;
    // receiveBufferSize, retry and timeout are also primitives, so a 0 here cannot be told apart
    // from an unset value. This type gives no units for timeout.
    protected int receiveBufferSize;
    protected int retry;
    protected int timeout;
    @XmlElement(required = true, nillable = true)
    protected String user;
    @XmlElement(required = true, nillable = true)
    protected String writeCommunity;

    /**
     * Gets the value of the encryption property.
     * 
     * @return
     *     possible object is
     *     {@link PrivProtocol }
     *     
     */
    public PrivProtocol getEncryption() {
        return encryption;
    }

    /**
     * Sets the value of the encryption property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrivProtocol }
     *     
     */
    public void setEncryption(PrivProtocol value) {
        this.encryption = value;
    }

    /**
     * Gets the value of the hash property.
     * 
     * @return
     *     possible object is
     *     {@link AuthProtocol }
     *     
     */
    public AuthProtocol getHash() {
        return hash;
    }

    /**
     * Sets the value of the hash property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuthProtocol }
     *     
     */
    public void setHash(AuthProtocol value) {
        this.hash = value;
    }

    /**
     * Gets the value of the level property.
     * 
     * @return
     *     possible object is
     *     {@link SecLevel }
     *     
     */
    public SecLevel getLevel() {
        return level;
    }

    /**
     * Sets the value of the level property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecLevel }
     *     
     */
    public void setLevel(SecLevel value) {
        // Nothing here checks that level agrees with hash, encryption, user or password. Any
        // combination is stored as given.
        this.level = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        // The value is kept as given and marshalled as the element's text.
        this.password = value;
    }

    /**
     * Gets the value of the port property.
     * @return
     * 		possible value is 
     * 		{@link int }
     * 
     */
    public int getPort() {
    	return port;
    }
    
    /**
     * Sets the value of the port property.
     * @param value
     * 		allowed value is 
     * 		{@link int }
     * 
     */
    public void setPort(int value) {
    	// No range check is made, so 0, negatives and values above 65535 are stored as given.
    	this.port = value;
    }
    
    /**
     * Gets the value of the protocol property.
     * 
     * @return
     *     possible object is
     *     {@link ProtocolVersion }
     *     
     */
    public ProtocolVersion getProtocol() {
        return protocol;
    }

    /**
     * Sets the value of the protocol property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProtocolVersion }
     *     
     */
    public void setProtocol(ProtocolVersion value) {
        this.protocol = value;
    }

    /**
     * Gets the value of the readCommunity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReadCommunity() {
        return readCommunity;
    }

    /**
     * Sets the value of the readCommunity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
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
        // The value is stored without bounds, so a negative retry count is kept as is.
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
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Gets the value of the writeCommunity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWriteCommunity() {
        return writeCommunity;
    }

    /**
     * Sets the value of the writeCommunity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWriteCommunity(String value) {
        this.writeCommunity = value;
    }

}

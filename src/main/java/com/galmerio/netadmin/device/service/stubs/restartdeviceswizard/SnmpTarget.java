package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Target's address, domain and netmask come before these fields in the XML. An instance placed
 * where a Target is expected is written with xsi:type SnmpTarget.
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

    // The enum fields are required but not nillable, so a null value is omitted rather than sent
    // as nil.
    @XmlElement(required = true)
    protected PrivProtocol encryption;
    @XmlElement(required = true)
    protected AuthProtocol hash;
    @XmlElement(required = true)
    protected SecLevel level;
    // A null password is sent as xsi:nil, not omitted.
    @XmlElement(required = true, nillable = true)
    protected String password;
    // This is a primitive int, so it is always written and defaults to 0 if never set. A missing
    // element also reads back as 0, so 0 and absent cannot be told apart.
    protected int port;
    @XmlElement(required = true)
    protected ProtocolVersion protocol;
    // A null readCommunity is sent as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected String readCommunity;
    // Like port, these three ints are always written and read back as 0 when unset or absent.
    protected int receiveBufferSize;
    protected int retry;
    protected int timeout;
    // A null user is sent as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected String user;
    // A null writeCommunity is sent as xsi:nil.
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

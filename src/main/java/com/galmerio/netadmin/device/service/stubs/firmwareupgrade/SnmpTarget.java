package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, so accessors can change without touching the XML.
 * propOrder fixes the element sequence (alphabetical here) and must match the schema. The
 * inherited Target elements are written first.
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

    // Required but not nillable: a null enum here is left out of the output rather than sent as
    // nil. Each value is written as its string form.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected PrivProtocol encryption;
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected AuthProtocol hash;
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected SecLevel level;
    // Nillable: a null password is sent as an element marked xsi:nil, so the receiver sees an
    // explicit empty value instead of a missing element. The same holds for the other nillable
    // strings.
    @XmlElement(required = true, nillable = true)
    protected String password;
    // The primitive ints are always written. An unset value goes out as 0, and an absent element
    // reads back as 0, so a real 0 cannot be told apart from no value.
    protected int port;
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected ProtocolVersion protocol;
    @XmlElement(required = true, nillable = true)
    protected String readCommunity;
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

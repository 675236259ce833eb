package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SnmpTarget complex type.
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

    // Wire order comes from propOrder, which is alphabetical, not from field order. Every field
    // must appear there, or creating the JAXB context fails. The inherited Target elements are
    // written before these.
    @XmlElement(required = true)
    protected PrivProtocol encryption;
    @XmlElement(required = true)
    protected AuthProtocol hash;
    @XmlElement(required = true)
    protected SecLevel level;
    // Nillable: a null here is written as an element with xsi:nil="true", not left out. The
    // receiver sees an explicit empty value.
    @XmlElement(required = true, nillable = true)
    protected String password;
    // A primitive int cannot be absent, so it is always marshalled. An unset port goes out as 0.
    protected int port;
    @XmlElement(required = true)
    protected ProtocolVersion protocol;
    @XmlElement(required = true, nillable = true)
    protected String readCommunity;
    // Like port, these are always sent, and the default is 0. No range is checked anywhere in this
    // class.
    protected int receiveBufferSize;
    protected int retry;
    protected int timeout;
    @XmlElement(required = true, nillable = true)
    protected String user;
    @XmlElement(required = true, nillable = true)
    protected String writeCommunity;

    /**
     * Ruft den Wert der encryption-Eigenschaft ab.
     *
     * @return possible object is {@link PrivProtocol }
     *
     */
    public PrivProtocol getEncryption() {
        return encryption;
    }

    /**
     * Legt den Wert der encryption-Eigenschaft fest.
     *
     * @param value allowed object is {@link PrivProtocol }
     *
     */
    public void setEncryption(PrivProtocol value) {
        this.encryption = value;
    }

    /**
     * Ruft den Wert der hash-Eigenschaft ab.
     *
     * @return possible object is {@link AuthProtocol }
     *
     */
    public AuthProtocol getHash() {
        return hash;
    }

    /**
     * Legt den Wert der hash-Eigenschaft fest.
     *
     * @param value allowed object is {@link AuthProtocol }
     *
     */
    public void setHash(AuthProtocol value) {
        this.hash = value;
    }

    /**
     * Ruft den Wert der level-Eigenschaft ab.
     *
     * @return possible object is {@link SecLevel }
     *
     */
    public SecLevel getLevel() {
        return level;
    }

    /**
     * Legt den Wert der level-Eigenschaft fest.
     *
     * @param value allowed object is {@link SecLevel }
     *
     */
    public void setLevel(SecLevel value) {
        this.level = value;
    }

    /**
     * Ruft den Wert der password-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPassword() {
        return password;
    }

    /**
     * Legt den Wert der password-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Ruft den Wert der port-Eigenschaft ab.
     *
     */
    public int getPort() {
        return port;
    }

    /**
     * Legt den Wert der port-Eigenschaft fest.
     *
     */
    public void setPort(int value) {
        // Stored as given, with no range check.
        this.port = value;
    }

    /**
     * Ruft den Wert der protocol-Eigenschaft ab.
     *
     * @return possible object is {@link ProtocolVersion }
     *
     */
    public ProtocolVersion getProtocol() {
        return protocol;
    }

    /**
     * Legt den Wert der protocol-Eigenschaft fest.
     *
     * @param value allowed object is {@link ProtocolVersion }
     *
     */
    public void setProtocol(ProtocolVersion value) {
        this.protocol = value;
    }

    /**
     * Ruft den Wert der readCommunity-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getReadCommunity() {
        return readCommunity;
    }

    /**
     * Legt den Wert der readCommunity-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setReadCommunity(String value) {
        this.readCommunity = value;
    }

    /**
     * Ruft den Wert der receiveBufferSize-Eigenschaft ab.
     *
     */
    public int getReceiveBufferSize() {
        return receiveBufferSize;
    }

    /**
     * Legt den Wert der receiveBufferSize-Eigenschaft fest.
     *
     */
    public void setReceiveBufferSize(int value) {
        this.receiveBufferSize = value;
    }

    /**
     * Ruft den Wert der retry-Eigenschaft ab.
     *
     */
    public int getRetry() {
        return retry;
    }

    /**
     * Legt den Wert der retry-Eigenschaft fest.
     *
     */
    public void setRetry(int value) {
        this.retry = value;
    }

    /**
     * Ruft den Wert der timeout-Eigenschaft ab.
     *
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Legt den Wert der timeout-Eigenschaft fest.
     *
     */
    public void setTimeout(int value) {
        // Stored as given. The unit is whatever the receiving side assumes; nothing here converts
        // it.
        this.timeout = value;
    }

    /**
     * Ruft den Wert der user-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUser() {
        return user;
    }

    /**
     * Legt den Wert der user-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Ruft den Wert der writeCommunity-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWriteCommunity() {
        return writeCommunity;
    }

    /**
     * Legt den Wert der writeCommunity-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWriteCommunity(String value) {
        this.writeCommunity = value;
    }

}

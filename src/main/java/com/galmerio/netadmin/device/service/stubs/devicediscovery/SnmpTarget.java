package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The SNMP form of Target, in its own namespace. The inherited address, domain and netmask
 * elements come first on the wire, followed by the ones listed here.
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
        extends Target {

    // The enum fields are required but not nillable. A null value is left out entirely, so the
    // output no longer carries an element the schema demands.
    @XmlElement(required = true)
    protected PrivProtocol encryption;
    @XmlElement(required = true)
    protected AuthProtocol hash;
    @XmlElement(required = true)
    protected SecLevel level;
    // Password, ReadCommunity, User and WriteCommunity are required and nillable, so a null one is
    // still written as a nil element.
    @XmlElement(required = true, nillable = true)
    protected String password;
    // port, receiveBufferSize, retry and timeout have no annotation. With FIELD access they map
    // under their field names, and as ints they are always written, defaulting to 0.
    protected int port;
    @XmlElement(required = true)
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
     * @return possible object is {@link PrivProtocol }
     */
    public PrivProtocol getEncryption() {
        return encryption;
    }

    /**
     * @param value allowed object is {@link PrivProtocol }
     */
    public void setEncryption(PrivProtocol value) {
        this.encryption = value;
    }

    /**
     * @return possible object is {@link AuthProtocol }
     */
    public AuthProtocol getHash() {
        return hash;
    }

    /**
     * @param value allowed object is {@link AuthProtocol }
     */
    public void setHash(AuthProtocol value) {
        this.hash = value;
    }

    /**
     * @return possible object is {@link SecLevel }
     */
    public SecLevel getLevel() {
        return level;
    }

    /**
     * @param value allowed object is {@link SecLevel }
     */
    public void setLevel(SecLevel value) {
        this.level = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setPassword(String value) {
        this.password = value;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int value) {
        this.port = value;
    }

    /**
     * @return possible object is {@link ProtocolVersion }
     */
    public ProtocolVersion getProtocol() {
        return protocol;
    }

    /**
     * @param value allowed object is {@link ProtocolVersion }
     */
    public void setProtocol(ProtocolVersion value) {
        this.protocol = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getReadCommunity() {
        return readCommunity;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setReadCommunity(String value) {
        this.readCommunity = value;
    }

    // Nothing in SnmpDiscoveryInfo corresponds to receiveBufferSize; it exists only on the target.
    public int getReceiveBufferSize() {
        return receiveBufferSize;
    }

    public void setReceiveBufferSize(int value) {
        this.receiveBufferSize = value;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int value) {
        this.retry = value;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int value) {
        this.timeout = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getUser() {
        return user;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getWriteCommunity() {
        return writeCommunity;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setWriteCommunity(String value) {
        this.writeCommunity = value;
    }

}

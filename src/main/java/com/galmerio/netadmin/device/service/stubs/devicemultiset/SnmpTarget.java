package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 *         &lt;element name="encryption" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper}PrivProtocol"/>
 *         &lt;element name="hash" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper}AuthProtocol"/>
 *         &lt;element name="level" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper}SecLevel"/>
 *         &lt;element name="password" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="port" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="protocol" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper}ProtocolVersion"/>
 *         &lt;element name="readCommunity" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="receiveBufferSize" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="retry" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timeout" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="user" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="writeCommunity" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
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

    // No name attributes are given here, so element names equal the lower-case field names, unlike
    // the capitalised NetAdmin.Agent types. The inherited address, domain and netmask elements are
    // written before these. encryption, hash, level and protocol are required and not nillable, so
    // a message with any of them null does not satisfy the schema.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected PrivProtocol encryption;
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected AuthProtocol hash;
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected SecLevel level;
    // password, readCommunity, user and writeCommunity are required and nillable, so a null is
    // written as an xsi:nil element and never left out.
    @XmlElement(required = true, nillable = true)
    protected String password;
    // port, receiveBufferSize, retry and timeout are primitive ints. They are always written, and
    // they are 0 when never set or when the element is absent on read. No range is checked here,
    // so 0 or negative values are sent as given.
    protected int port;
    // Stored as the enum constant and written via ProtocolVersion's wire text, such as VERSION_2c.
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
        // 0 if never set or missing from the received XML.
        return port;
    }

    /**
     * Sets the value of the port property.
     *
     */
    public void setPort(int value) {
        // Any int is accepted. Nothing here limits the value to a port range.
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
        // 0 if never set or missing from the received XML.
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
        // 0 if never set or missing from the received XML.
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
        // 0 if never set or missing from the received XML.
        return timeout;
    }

    /**
     * Sets the value of the timeout property.
     *
     */
    public void setTimeout(int value) {
        // Any int is accepted, including 0 and negative values.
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

package com.galmerio.netadmin.device.service.stubs.registerdevice;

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

    // Because this extends Target, the address, domain and netmask elements come first in the XML,
    // followed by the elements in this propOrder. XmlSchemaType string writes the enum as its XML
    // text. JAXB does not validate by default, so a null here leaves the element out despite
    // required.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected PrivProtocol encryption;
    // Written as text, like encryption.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected AuthProtocol hash;
    // Only carried; nothing here ties level to whether hash or encryption are set.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected SecLevel level;
    // Both required and nillable, so null is still sent, as a nil element; the element is always
    // present.
    @XmlElement(required = true, nillable = true)
    protected String password;
    // It has no annotation, so it maps to an element named port. As a primitive it is always
    // written, and it is 0 when never set or absent from a reply.
    protected int port;
    // Written with its XmlEnumValue text; for example, VERSION_2_C goes out as VERSION_2c.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected ProtocolVersion protocol;
    // Same nil handling as password; the community strings are held as plain text.
    @XmlElement(required = true, nillable = true)
    protected String readCommunity;
    // receiveBufferSize, retry and timeout are unannotated primitives: always written, and 0 when
    // never set.
    protected int receiveBufferSize;
    // Negative values are stored and sent as given.
    protected int retry;
    protected int timeout;
    // Nil when null, like password.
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
        // Stores any int; nothing here keeps it within the port range of 0 to 65535.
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

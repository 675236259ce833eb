package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla SnmpTarget complex type.
 * 
 * <p>Poniższy fragment schematu wskazuje, jaka zawartość jest oczekiwana w tej klasie.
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

    // No element name is given, so each XML name is the Java field name, and renaming a field
    // changes the wire format. These elements come after the inherited Target elements and are
    // qualified with this type's namespace, not the base type's.
    @XmlElement(required = true)
    protected PrivProtocol encryption;
    @XmlElement(required = true)
    protected AuthProtocol hash;
    @XmlElement(required = true)
    protected SecLevel level;
    // The element is required and nillable, so a null password is written as xsi:nil rather than
    // omitted.
    @XmlElement(required = true, nillable = true)
    protected String password;
    // This is a primitive int, so an absent element unmarshals to 0 and the value is always
    // written on marshal. Unset cannot be expressed, and the same holds for receiveBufferSize,
    // retry and timeout.
    protected int port;
    // The element is required but not nillable, so a null protocol is left out on marshal unless
    // the schema is validated.
    @XmlElement(required = true)
    protected ProtocolVersion protocol;
    // As with password, null is marshalled as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected String readCommunity;
    // This is always written, as 0 if it was never set.
    protected int receiveBufferSize;
    // This is always written, as 0 if it was never set. Negative values are not rejected here.
    protected int retry;
    // This is always written, as 0 if it was never set. No unit or range is checked in this class.
    protected int timeout;
    // As with password, null is marshalled as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected String user;
    // This is nil-handled like readCommunity and set independently of it.
    @XmlElement(required = true, nillable = true)
    protected String writeCommunity;

    /**
     * Pobiera wartość właściwości encryption.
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
     * Ustawia wartość właściwości encryption.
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
     * Pobiera wartość właściwości hash.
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
     * Ustawia wartość właściwości hash.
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
     * Pobiera wartość właściwości level.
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
     * Ustawia wartość właściwości level.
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
     * Pobiera wartość właściwości password.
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
     * Ustawia wartość właściwości password.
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
     * Pobiera wartość właściwości port.
     * 
     */
    public int getPort() {
        return port;
    }

    /**
     * Ustawia wartość właściwości port.
     * 
     */
    public void setPort(int value) {
        this.port = value;
    }

    /**
     * Pobiera wartość właściwości protocol.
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
     * Ustawia wartość właściwości protocol.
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
     * Pobiera wartość właściwości readCommunity.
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
     * Ustawia wartość właściwości readCommunity.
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
     * Pobiera wartość właściwości receiveBufferSize.
     * 
     */
    public int getReceiveBufferSize() {
        return receiveBufferSize;
    }

    /**
     * Ustawia wartość właściwości receiveBufferSize.
     * 
     */
    public void setReceiveBufferSize(int value) {
        this.receiveBufferSize = value;
    }

    /**
     * Pobiera wartość właściwości retry.
     * 
     */
    public int getRetry() {
        return retry;
    }

    /**
     * Ustawia wartość właściwości retry.
     * 
     */
    public void setRetry(int value) {
        this.retry = value;
    }

    /**
     * Pobiera wartość właściwości timeout.
     * 
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Ustawia wartość właściwości timeout.
     * 
     */
    public void setTimeout(int value) {
        this.timeout = value;
    }

    /**
     * Pobiera wartość właściwości user.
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
     * Ustawia wartość właściwości user.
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
     * Pobiera wartość właściwości writeCommunity.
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
     * Ustawia wartość właściwości writeCommunity.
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

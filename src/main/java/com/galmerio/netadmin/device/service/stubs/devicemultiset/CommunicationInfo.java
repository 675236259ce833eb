package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CommunicationInfo complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content (Inhalt), der in dieser Klasse enthalten ist, an.
 * 
 * <pre>
 * &lt;complexType name="CommunicationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AdditionalParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}AdditionalParams" minOccurs="0" nillable="true"/>
 *         &lt;element name="HostName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="IPAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="LoginParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}LoginParams" minOccurs="0" nillable="true"/>
 *         &lt;element name="SnmpTarget" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}SnmpTarget" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommunicationInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "additionalParams",
    "hostName",
    "ipAddress",
    "loginParams",
    "snmpTarget"
})
public class CommunicationInfo {

    // All five elements are nillable: a null field is sent as an element with xsi:nil, not
    // omitted, and a nil element unmarshals as null.
    @XmlElement(name = "AdditionalParams", nillable = true)
    protected AdditionalParams additionalParams;
    @XmlElement(name = "HostName", nillable = true)
    protected String hostName;
    // Element IPAddress maps to field ipAddress, and propOrder lists the field name, so a rename
    // must update both.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    // LoginParams and SnmpTarget are nested complex types, and either may be null after
    // unmarshalling.
    @XmlElement(name = "LoginParams", nillable = true)
    protected LoginParams loginParams;
    @XmlElement(name = "SnmpTarget", nillable = true)
    protected SnmpTarget snmpTarget;

    /**
     * Ruft den Wert der additionalParams-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AdditionalParams }
     *     
     */
    public AdditionalParams getAdditionalParams() {
        // Returns the nested object itself, so changes made through it show up in this
        // CommunicationInfo.
        return additionalParams;
    }

    /**
     * Legt den Wert der additionalParams-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AdditionalParams }
     *     
     */
    public void setAdditionalParams(AdditionalParams value) {
        // Stored by reference, without copying.
        this.additionalParams = value;
    }

    /**
     * Ruft den Wert der hostName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Legt den Wert der hostName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHostName(String value) {
        this.hostName = value;
    }

    /**
     * Ruft den Wert der ipAddress-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIPAddress() {
        // The accessors use the element's capitalisation, IPAddress, not the field's.
        return ipAddress;
    }

    /**
     * Legt den Wert der ipAddress-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIPAddress(String value) {
        this.ipAddress = value;
    }

    /**
     * Ruft den Wert der loginParams-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link LoginParams }
     *     
     */
    public LoginParams getLoginParams() {
        return loginParams;
    }

    /**
     * Legt den Wert der loginParams-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link LoginParams }
     *     
     */
    public void setLoginParams(LoginParams value) {
        this.loginParams = value;
    }

    /**
     * Ruft den Wert der snmpTarget-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SnmpTarget }
     *     
     */
    public SnmpTarget getSnmpTarget() {
        // May be null, so check before reading it.
        return snmpTarget;
    }

    /**
     * Legt den Wert der snmpTarget-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SnmpTarget }
     *     
     */
    public void setSnmpTarget(SnmpTarget value) {
        this.snmpTarget = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.registerdevice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für CommunicationInfo complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 *
 * <pre>
 * &lt;complexType name="CommunicationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AdditionalParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}AdditionalParams" nillable="true"/>
 *         &lt;element name="HostName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="IPAddress" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="LoginParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}LoginParams" nillable="true"/>
 *         &lt;element name="SnmpTarget" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}SnmpTarget" nillable="true"/>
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

    // Nillable: a null nested object is sent as an xsi:nil element, and a nil element comes back
    // as null. Callers must null-check each part before reading into it.
    @XmlElement(name = "AdditionalParams", nillable = true)
    protected AdditionalParams additionalParams;
    @XmlElement(name = "HostName", nillable = true)
    protected String hostName;
    // A plain String here, unlike Target's address field, which uses the IPAddress type. No format
    // is checked.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    @XmlElement(name = "LoginParams", nillable = true)
    protected LoginParams loginParams;
    // With no import, this resolves to the SnmpTarget class of this package, not the one in the
    // optional package. The two are distinct Java types and cannot be assigned to each other.
    @XmlElement(name = "SnmpTarget", nillable = true)
    protected SnmpTarget snmpTarget;

    /**
     * Ruft den Wert der additionalParams-Eigenschaft ab.
     *
     * @return possible object is {@link AdditionalParams }
     *
     */
    public AdditionalParams getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Legt den Wert der additionalParams-Eigenschaft fest.
     *
     * @param value allowed object is {@link AdditionalParams }
     *
     */
    public void setAdditionalParams(AdditionalParams value) {
        this.additionalParams = value;
    }

    /**
     * Ruft den Wert der hostName-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Legt den Wert der hostName-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setHostName(String value) {
        this.hostName = value;
    }

    /**
     * Ruft den Wert der ipAddress-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIPAddress() {
        // Accessor names follow the element name, getIPAddress and setIPAddress, while the field
        // is ipAddress.
        return ipAddress;
    }

    /**
     * Legt den Wert der ipAddress-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIPAddress(String value) {
        this.ipAddress = value;
    }

    /**
     * Ruft den Wert der loginParams-Eigenschaft ab.
     *
     * @return possible object is {@link LoginParams }
     *
     */
    public LoginParams getLoginParams() {
        return loginParams;
    }

    /**
     * Legt den Wert der loginParams-Eigenschaft fest.
     *
     * @param value allowed object is {@link LoginParams }
     *
     */
    public void setLoginParams(LoginParams value) {
        this.loginParams = value;
    }

    /**
     * Ruft den Wert der snmpTarget-Eigenschaft ab.
     *
     * @return possible object is {@link SnmpTarget }
     *
     */
    public SnmpTarget getSnmpTarget() {
        // Null both when the element was nil and when it was set to null.
        return snmpTarget;
    }

    /**
     * Legt den Wert der snmpTarget-Eigenschaft fest.
     *
     * @param value allowed object is {@link SnmpTarget }
     *
     */
    public void setSnmpTarget(SnmpTarget value) {
        this.snmpTarget = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommunicationInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CommunicationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AdditionalParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}AdditionalParams"/>
 *         &lt;element name="HostName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IPAddress" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="LoginParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}LoginParams"/>
 *         &lt;element name="SnmpTarget" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors}SnmpTarget"/>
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

    // All five fields are nillable, so any null is sent as an xsi:nil element rather than left
    // out.
    @XmlElement(name = "AdditionalParams", nillable = true)
    protected AdditionalParams additionalParams;
    @XmlElement(name = "HostName", nillable = true)
    protected String hostName;
    // The element here is IPAddress in capitals, while ActivationInfo uses IpAddress. Names are
    // case-sensitive on the wire.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    @XmlElement(name = "LoginParams", nillable = true)
    protected LoginParams loginParams;
    // The field is declared as SnmpTarget, so Target's address, domain and netmask are written
    // first, then the SNMP fields, in their propOrder.
    @XmlElement(name = "SnmpTarget", nillable = true)
    protected SnmpTarget snmpTarget;

    /**
     * Gets the value of the additionalParams property.
     * 
     * @return
     *     possible object is
     *     {@link AdditionalParams }
     *     
     */
    public AdditionalParams getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Sets the value of the additionalParams property.
     * 
     * @param value
     *     allowed object is
     *     {@link AdditionalParams }
     *     
     */
    public void setAdditionalParams(AdditionalParams value) {
        this.additionalParams = value;
    }

    /**
     * Gets the value of the hostName property.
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
     * Sets the value of the hostName property.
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
     * Gets the value of the ipAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIPAddress() {
        return ipAddress;
    }

    /**
     * Sets the value of the ipAddress property.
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
     * Gets the value of the loginParams property.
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
     * Sets the value of the loginParams property.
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
     * Gets the value of the snmpTarget property.
     * 
     * @return
     *     possible object is
     *     {@link SnmpTarget }
     *     
     */
    public SnmpTarget getSnmpTarget() {
        return snmpTarget;
    }

    /**
     * Sets the value of the snmpTarget property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnmpTarget }
     *     
     */
    public void setSnmpTarget(SnmpTarget value) {
        // Only the reference is stored. Later changes to that SnmpTarget object show up when this
        // is marshalled.
        this.snmpTarget = value;
    }

}

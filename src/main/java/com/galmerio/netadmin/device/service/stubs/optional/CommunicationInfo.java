package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CommunicationInfo complex type.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="CommunicationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AdditionalParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}AdditionalParams" minOccurs="0"/>
 *         &lt;element name="HostName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IPAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LoginParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}LoginParams" minOccurs="0"/>
 *         &lt;element name="SnmpTarget" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}SnmpTarget" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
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

    // Every member is nillable, so a null reference is marshalled as an xsi:nil element. The
    // receiver sees each element present even when it is unset.
    @XmlElement(name = "AdditionalParams", nillable = true)
    protected AdditionalParams additionalParams;
    @XmlElement(name = "HostName", nillable = true)
    protected String hostName;
    // The element is IPAddress, the field is ipAddress, and the accessors are getIPAddress and
    // setIPAddress. propOrder uses the field spelling.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    // Nested objects are held by reference; no copies are made on get or set.
    @XmlElement(name = "LoginParams", nillable = true)
    protected LoginParams loginParams;
    @XmlElement(name = "SnmpTarget", nillable = true)
    protected SnmpTarget snmpTarget;

    /**
     * Gets the value of the additionalParams property.
     * 
     * @return possible object is {@link AdditionalParams }
     * 
     */
    public AdditionalParams getAdditionalParams() {
        // Returns null when the element was absent or nil, so check it before reading its fields.
        return additionalParams;
    }

    /**
     * Sets the value of the additionalParams property.
     * 
     * @param value allowed object is {@link AdditionalParams }
     * 
     */
    public void setAdditionalParams(AdditionalParams value) {
        // Stores the given object itself, so later changes to it show up in this
        // CommunicationInfo.
        this.additionalParams = value;
    }

    /**
     * Gets the value of the hostName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHostName() {
        // HostName and IPAddress are plain strings with no format check here.
        return hostName;
    }

    /**
     * Sets the value of the hostName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setHostName(String value) {
        this.hostName = value;
    }

    /**
     * Gets the value of the ipAddress property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIPAddress() {
        return ipAddress;
    }

    /**
     * Sets the value of the ipAddress property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIPAddress(String value) {
        this.ipAddress = value;
    }

    /**
     * Gets the value of the loginParams property.
     * 
     * @return possible object is {@link LoginParams }
     * 
     */
    public LoginParams getLoginParams() {
        // May be null; nothing here creates a default LoginParams.
        return loginParams;
    }

    /**
     * Sets the value of the loginParams property.
     * 
     * @param value allowed object is {@link LoginParams }
     * 
     */
    public void setLoginParams(LoginParams value) {
        this.loginParams = value;
    }

    /**
     * Gets the value of the snmpTarget property.
     * 
     * @return possible object is {@link SnmpTarget }
     * 
     */
    public SnmpTarget getSnmpTarget() {
        // Likewise, SnmpTarget is null when unset or received as nil.
        return snmpTarget;
    }

    /**
     * Sets the value of the snmpTarget property.
     * 
     * @param value allowed object is {@link SnmpTarget }
     * 
     */
    public void setSnmpTarget(SnmpTarget value) {
        this.snmpTarget = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No element is required and all are nillable, so a null field is marshalled as xsi:nil rather
 * than omitted. propOrder fixes the element order, and changing it changes the serialized
 * sequence.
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

    // A null nested object is marshalled as a nil element. A non-null one still has every inner
    // field optional.
    @XmlElement(name = "AdditionalParams", nillable = true)
    protected AdditionalParams additionalParams;
    @XmlElement(name = "HostName", nillable = true)
    protected String hostName;
    // The XML name is IPAddress and the field is ipAddress. The getter getIPAddress follows the
    // XML name.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    @XmlElement(name = "LoginParams", nillable = true)
    protected LoginParams loginParams;
    // This refers to the SnmpTarget in this package, a separate class from the devicerestart type
    // of the same name.
    @XmlElement(name = "SnmpTarget", nillable = true)
    protected SnmpTarget snmpTarget;

    /**
     * Pobiera wartość właściwości additionalParams.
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
     * Ustawia wartość właściwości additionalParams.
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
     * Pobiera wartość właściwości hostName.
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
     * Ustawia wartość właściwości hostName.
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
     * Pobiera wartość właściwości ipAddress.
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
     * Ustawia wartość właściwości ipAddress.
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
     * Pobiera wartość właściwości loginParams.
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
     * Ustawia wartość właściwości loginParams.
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
     * Pobiera wartość właściwości snmpTarget.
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
     * Ustawia wartość właściwości snmpTarget.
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

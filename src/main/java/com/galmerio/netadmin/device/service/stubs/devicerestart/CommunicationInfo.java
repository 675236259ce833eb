package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One device to contact: host name, address, login parameters, SNMP target and extra device data.
 * propOrder fixes the element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommunicationInfo", propOrder = {
    "additionalParams",
    "hostName",
    "ipAddress",
    "loginParams",
    "snmpTarget"
})
public class CommunicationInfo {

    // All five elements are nillable, so a null field is sent as a nil element rather than
    // dropped.
    @XmlElement(name = "AdditionalParams", nillable = true)
    protected AdditionalParams additionalParams;
    @XmlElement(name = "HostName", nillable = true)
    protected String hostName;
    // This address is a plain String. It does not use the IPAddress class in this package. The
    // accessors are named getIPAddress and setIPAddress after the XML element, while the field is
    // ipAddress.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    // The setter stores the reference it is given. Later changes to that LoginParams object
    // therefore show up in this CommunicationInfo too.
    @XmlElement(name = "LoginParams", nillable = true)
    protected LoginParams loginParams;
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
        this.snmpTarget = value;
    }

}

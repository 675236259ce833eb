package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Argument of identify_device. Every field is nillable, so any part left null is still sent, as an
 * explicit nil element. Element order on the wire comes from propOrder, so any new field must also
 * be listed there.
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

    @XmlElement(name = "AdditionalParams", nillable = true)
    protected AdditionalParams additionalParams;
    @XmlElement(name = "HostName", nillable = true)
    protected String hostName;
    // The field is ipAddress, but the element and accessors use IPAddress. It is a plain String,
    // not the IPAddress class in this package, and its format is not checked here.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    @XmlElement(name = "LoginParams", nillable = true)
    protected LoginParams loginParams;
    // SnmpTarget and LoginParams are bound as nested elements of their own types. A null here
    // sends nil, not an empty structure.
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
        // Returns the held object itself, not a copy, so changes made through it alter this
        // request.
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

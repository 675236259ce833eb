/*
 * Describes how to reach one device: its host name and IP address, plus nested AdditionalParams,
 * LoginParams and SnmpTarget objects. These are serialized in propOrder sequence under the
 * NetAdmin.Agent namespace, and instances are collected in ArrayOfCommunicationInfo.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommunicationInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "additionalParams",
    "hostName",
    "ipAddress",
    "loginParams",
    "snmpTarget"
})
public class CommunicationInfo {

    // Every field here is nillable, so a null member is written as a nil element rather than
    // omitted, and a received nil element reads back as null.
    @XmlElement(name = "AdditionalParams", nillable = true)
    protected AdditionalParams additionalParams;
    @XmlElement(name = "HostName", nillable = true)
    protected String hostName;
    // The XML name is IPAddress in capitals. The accessors are getIPAddress and setIPAddress while
    // the field is ipAddress, which field access tolerates.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    @XmlElement(name = "LoginParams", nillable = true)
    protected LoginParams loginParams;
    @XmlElement(name = "SnmpTarget", nillable = true)
    protected SnmpTarget snmpTarget;

    // Returns the stored reference itself, so changes made to the returned object alter this
    // instance.
    public AdditionalParams getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(AdditionalParams value) {
        this.additionalParams = value;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }

    public String getIPAddress() {
        return ipAddress;
    }

    public void setIPAddress(String value) {
        this.ipAddress = value;
    }

    public LoginParams getLoginParams() {
        return loginParams;
    }

    public void setLoginParams(LoginParams value) {
        this.loginParams = value;
    }

    public SnmpTarget getSnmpTarget() {
        return snmpTarget;
    }

    public void setSnmpTarget(SnmpTarget value) {
        this.snmpTarget = value;
    }

}

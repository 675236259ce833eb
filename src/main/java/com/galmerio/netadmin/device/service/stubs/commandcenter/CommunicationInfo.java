package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One entry of a ChangePassword commInfoList. All five elements are nillable, so null fields are
 * sent as nil elements rather than omitted.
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
    // IPAddress is carried as plain text here. The IPAddress class in this package is a separate
    // structured type and is not used by this field.
    @XmlElement(name = "IPAddress", nillable = true)
    protected String ipAddress;
    // Nothing here creates the nested objects on access, unlike the list wrappers. Callers must
    // build and set them, or they go out as nil.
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
        // Returned as stored, not copied; changes to the returned object change this entry.
        return additionalParams;
    }

    /**
     * Sets the value of the additionalParams property.
     *
     * @param value allowed object is {@link AdditionalParams }
     *
     */
    public void setAdditionalParams(AdditionalParams value) {
        this.additionalParams = value;
    }

    /**
     * Gets the value of the hostName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHostName() {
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

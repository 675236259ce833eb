/*
 * Holds the extra per-device details carried inside a CommunicationInfo element, bound by JAXB
 * field access to the NetAdmin.Agent data-contract namespace. JAXB reads and writes the fields
 * directly, in propOrder sequence, so the getters and setters serve only Java callers. Renaming a
 * field means changing its propOrder entry too.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML element names, and fixes the order in which elements
 * are written. Every bound field must appear here exactly once, or JAXB rejects the class when
 * building its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalParams", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "baseModelName",
    "brandName",
    "errorMessage",
    "generalSupported",
    "loginSupported",
    "moid",
    "macAddress",
    "nicFirmwareVersion",
    "serialNumber",
    "sslSupported",
    "systemFirmware",
    "tcpIpPort"
})
public class AdditionalParams {

    // A nillable String field that is null is written as an element marked xsi:nil, not left out.
    // A received nil element reads back as null.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // The Boolean and Integer fields are not nillable, so JAXB leaves out the element when the
    // value is null. The wrapper types let a caller tell an absent flag from false.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
    // The XML name MOID is matched case-sensitively, so it must stay as written even though the
    // field is lowercase.
    @XmlElement(name = "MOID", nillable = true)
    protected String moid;
    @XmlElement(name = "MacAddress", nillable = true)
    protected String macAddress;
    @XmlElement(name = "NicFirmwareVersion", nillable = true)
    protected String nicFirmwareVersion;
    @XmlElement(name = "SerialNumber", nillable = true)
    protected String serialNumber;
    @XmlElement(name = "SslSupported")
    protected Boolean sslSupported;
    @XmlElement(name = "SystemFirmware", nillable = true)
    protected String systemFirmware;
    @XmlElement(name = "TcpIpPort")
    protected Integer tcpIpPort;

    public String getBaseModelName() {
        return baseModelName;
    }

    public void setBaseModelName(String value) {
        this.baseModelName = value;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String value) {
        this.brandName = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    // Returns the boxed value, which is null when the element was absent. Unboxing it directly in
    // a condition would throw NullPointerException.
    public Boolean isGeneralSupported() {
        return generalSupported;
    }

    public void setGeneralSupported(Boolean value) {
        this.generalSupported = value;
    }

    public Boolean isLoginSupported() {
        return loginSupported;
    }

    public void setLoginSupported(Boolean value) {
        this.loginSupported = value;
    }

    // Under field access JAXB ignores accessor names, so getMOID and setMOID need not match the
    // field name moid.
    public String getMOID() {
        return moid;
    }

    public void setMOID(String value) {
        this.moid = value;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    public String getNicFirmwareVersion() {
        return nicFirmwareVersion;
    }

    public void setNicFirmwareVersion(String value) {
        this.nicFirmwareVersion = value;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    public Boolean isSslSupported() {
        return sslSupported;
    }

    public void setSslSupported(Boolean value) {
        this.sslSupported = value;
    }

    public String getSystemFirmware() {
        return systemFirmware;
    }

    public void setSystemFirmware(String value) {
        this.systemFirmware = value;
    }

    // Null when no TcpIpPort element was received. Values set here get no range check.
    public Integer getTcpIpPort() {
        return tcpIpPort;
    }

    public void setTcpIpPort(Integer value) {
        this.tcpIpPort = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly (FIELD access), so unmarshalling writes them without calling the
 * setters. Logic added to a setter will not run for data read from XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalParams", propOrder = {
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

    // String elements marked nillable are written as an element flagged xsi:nil when null, so the
    // receiver sees the element present but nil.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // The Boolean and Integer elements are not nillable. A null value leaves the element out
    // entirely, and an element absent on input leaves the field null.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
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

    /**
     * Gets the value of the baseModelName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBaseModelName() {
        return baseModelName;
    }

    /**
     * Sets the value of the baseModelName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBaseModelName(String value) {
        this.baseModelName = value;
    }

    /**
     * Gets the value of the brandName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Sets the value of the brandName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBrandName(String value) {
        this.brandName = value;
    }

    /**
     * Gets the value of the errorMessage property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * Gets the value of the generalSupported property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isGeneralSupported() {
        // May return null when the element was absent. Unboxing it directly in a condition throws
        // NullPointerException.
        return generalSupported;
    }

    /**
     * Sets the value of the generalSupported property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setGeneralSupported(Boolean value) {
        this.generalSupported = value;
    }

    /**
     * Gets the value of the loginSupported property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isLoginSupported() {
        // Null means the LoginSupported element was missing, not false.
        return loginSupported;
    }

    /**
     * Sets the value of the loginSupported property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setLoginSupported(Boolean value) {
        this.loginSupported = value;
    }

    /**
     * Gets the value of the moid property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMOID() {
        // The accessor name differs from the field. With field access, only the field and its MOID
        // element name matter for XML.
        return moid;
    }

    /**
     * Sets the value of the moid property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMOID(String value) {
        this.moid = value;
    }

    /**
     * Gets the value of the macAddress property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Sets the value of the macAddress property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    /**
     * Gets the value of the nicFirmwareVersion property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNicFirmwareVersion() {
        return nicFirmwareVersion;
    }

    /**
     * Sets the value of the nicFirmwareVersion property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNicFirmwareVersion(String value) {
        this.nicFirmwareVersion = value;
    }

    /**
     * Gets the value of the serialNumber property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    /**
     * Gets the value of the sslSupported property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isSslSupported() {
        // Null means no SslSupported element was present. Callers need to pick their own default.
        return sslSupported;
    }

    /**
     * Sets the value of the sslSupported property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setSslSupported(Boolean value) {
        this.sslSupported = value;
    }

    /**
     * Gets the value of the systemFirmware property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSystemFirmware() {
        return systemFirmware;
    }

    /**
     * Sets the value of the systemFirmware property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSystemFirmware(String value) {
        this.systemFirmware = value;
    }

    /**
     * Gets the value of the tcpIpPort property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getTcpIpPort() {
        // Null when no port was sent. No default port is filled in.
        return tcpIpPort;
    }

    /**
     * Sets the value of the tcpIpPort property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setTcpIpPort(Integer value) {
        // Any Integer is stored as given, including null, zero, negatives or values above 65535.
        this.tcpIpPort = value;
    }

}

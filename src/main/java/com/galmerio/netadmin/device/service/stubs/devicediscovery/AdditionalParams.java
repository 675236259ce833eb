package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Nested in CommunicationInfo, which is sent to identify_device. With FIELD access, JAXB binds the
 * fields directly and not the accessors. propOrder lists field names in the order elements are
 * written, so renaming a field without updating propOrder stops the JAXB context from building.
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

    // Because the field is nillable, a null value is written as an explicit nil element rather
    // than left out. Every String field in this class behaves the same way.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // The Boolean and Integer fields are not nillable, so a null value leaves the element out
    // entirely. The boxed type is what lets "not sent" differ from false or zero.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
    // The element is named MOID, and the accessors use that spelling, getMOID and setMOID, rather
    // than the field name.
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
    // This is a boxed Integer with no range check, so any int is passed through as given,
    // including values outside the TCP port range.
    @XmlElement(name = "TcpIpPort")
    protected Integer tcpIpPort;

    /**
     * Gets the value of the baseModelName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseModelName() {
        return baseModelName;
    }

    /**
     * Sets the value of the baseModelName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseModelName(String value) {
        this.baseModelName = value;
    }

    /**
     * Gets the value of the brandName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Sets the value of the brandName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBrandName(String value) {
        this.brandName = value;
    }

    /**
     * Gets the value of the errorMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * Gets the value of the generalSupported property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isGeneralSupported() {
        // Returns null when the element was absent, so unboxing straight into a boolean throws
        // NullPointerException. The same holds for isLoginSupported and isSslSupported.
        return generalSupported;
    }

    /**
     * Sets the value of the generalSupported property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setGeneralSupported(Boolean value) {
        this.generalSupported = value;
    }

    /**
     * Gets the value of the loginSupported property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isLoginSupported() {
        return loginSupported;
    }

    /**
     * Sets the value of the loginSupported property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLoginSupported(Boolean value) {
        this.loginSupported = value;
    }

    /**
     * Gets the value of the moid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMOID() {
        return moid;
    }

    /**
     * Sets the value of the moid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMOID(String value) {
        this.moid = value;
    }

    /**
     * Gets the value of the macAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Sets the value of the macAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    /**
     * Gets the value of the nicFirmwareVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNicFirmwareVersion() {
        return nicFirmwareVersion;
    }

    /**
     * Sets the value of the nicFirmwareVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNicFirmwareVersion(String value) {
        this.nicFirmwareVersion = value;
    }

    /**
     * Gets the value of the serialNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    /**
     * Gets the value of the sslSupported property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSslSupported() {
        return sslSupported;
    }

    /**
     * Sets the value of the sslSupported property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSslSupported(Boolean value) {
        this.sslSupported = value;
    }

    /**
     * Gets the value of the systemFirmware property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSystemFirmware() {
        return systemFirmware;
    }

    /**
     * Sets the value of the systemFirmware property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSystemFirmware(String value) {
        this.systemFirmware = value;
    }

    /**
     * Gets the value of the tcpIpPort property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTcpIpPort() {
        // Returns null when the element was absent, so check it before unboxing into an int.
        return tcpIpPort;
    }

    /**
     * Sets the value of the tcpIpPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTcpIpPort(Integer value) {
        this.tcpIpPort = value;
    }

}

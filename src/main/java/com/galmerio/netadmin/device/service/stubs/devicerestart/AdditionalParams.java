package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the fields directly, not through the accessors. propOrder
 * fixes the order of the child elements in the XML, so reordering this list changes what goes on
 * the wire.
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

    // The name attribute, not the field name, is what must match the schema, and the XML names
    // here start with a capital letter. nillable means a null string is sent as an explicit nil
    // element instead of being left out.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // The Boolean and Integer fields are not nillable, so a null value drops the element entirely.
    // That keeps "not reported" apart from false or 0.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
    // The field is moid, but the accessors are getMOID and setMOID, which follow the XML name
    // MOID.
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
    // Integer with no range check: any int is accepted, and null means the element was absent.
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
        // This returns a Boolean, which is null when the element was missing. Assigning it
        // straight to a boolean throws NullPointerException.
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

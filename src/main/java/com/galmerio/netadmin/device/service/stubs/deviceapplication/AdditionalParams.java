package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AdditionalParams complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AdditionalParams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BaseModelName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BrandName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="GeneralSupported" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="LoginSupported" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="MOID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MacAddress" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NicFirmwareVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SerialNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SslSupported" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="SystemFirmware" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TcpIpPort" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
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

    // Every String field in this type is nillable, so a null one is written as xsi:nil rather than
    // omitted.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // The Boolean and Integer fields are not nillable. A null one is left out of the output
    // entirely, and a missing element reads back as null.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
    // The element is MOID and the accessors are getMOID and setMOID, but propOrder must name the
    // field, moid.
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
    // tcpIpPort is an Integer, not an int, so an absent element shows as null rather than 0.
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
        // This returns a Boolean that may be null. Unboxing it in a condition throws
        // NullPointerException, while Boolean.TRUE.equals treats null as false.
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
        // This may be null when the element was absent, so the same unboxing caution applies.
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
        // This may be null when the element was absent. Unboxing it directly throws
        // NullPointerException.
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
        // This is null when the element was absent. Assigning it to an int throws
        // NullPointerException, and the value is not range-checked.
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
        // No range check is made, so negatives and values above 65535 are stored. A null drops the
        // element on output.
        this.tcpIpPort = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AdditionalParams complex type.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="AdditionalParams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BaseModelName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BrandName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GeneralSupported" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="LoginSupported" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="MOID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MacAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NicFirmwareVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SerialNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SslSupported" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="SystemFirmware" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TcpIpPort" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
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

    // With field access, JAXB reads and writes these fields directly, so the accessors below play
    // no part in the XML. propOrder lists these field names, so renaming a field also means
    // changing propOrder. A nillable string that is null is marshalled as an xsi:nil element
    // rather than left out.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // The flags are Boolean rather than boolean, so an absent element stays null. They are not
    // nillable, so a null flag is simply omitted when marshalled.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
    // Field moid maps to element MOID, and the accessors are getMOID and setMOID. The element name
    // must keep the schema's capitals.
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
    // Integer rather than int, so a missing port stays null instead of reading as 0. It is not
    // nillable, so null is omitted on output.
    @XmlElement(name = "TcpIpPort")
    protected Integer tcpIpPort;

    /**
     * Gets the value of the baseModelName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBaseModelName() {
        // The getters return the field as is: null when the element was absent or nil.
        return baseModelName;
    }

    /**
     * Sets the value of the baseModelName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setBaseModelName(String value) {
        // The setters store the value as given, with no checks. Passing null clears the field.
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
        // Returns null when the element was absent. Unboxing it directly in a condition throws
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
        // This has three states: true, false, or null when the element was missing.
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
        // Null here means not reported, not false. Use Boolean.TRUE.equals when absence should
        // count as false.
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
        // May be null. Assigning it to an int without a check throws NullPointerException.
        return tcpIpPort;
    }

    /**
     * Sets the value of the tcpIpPort property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setTcpIpPort(Integer value) {
        // Any Integer is accepted here; nothing in this class limits it to a port range.
        this.tcpIpPort = value;
    }

}

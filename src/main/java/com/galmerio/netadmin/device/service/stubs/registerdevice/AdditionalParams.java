package com.galmerio.netadmin.device.service.stubs.registerdevice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für AdditionalParams complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 *
 * <pre>
 * &lt;complexType name="AdditionalParams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BaseModelName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="BrandName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="GeneralSupported" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="LoginSupported" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="MOID" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="MacAddress" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="NicFirmwareVersion" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="SerialNumber" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="SslSupported" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="SystemFirmware" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="TcpIpPort" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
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

    // Wire names are capitalised by the name attribute, while propOrder lists the Java field
    // names. Renaming a field changes nothing on the wire but must be mirrored in propOrder.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // A Boolean wrapper, not a primitive: minOccurs 0 and not nillable, so null means the element
    // is simply absent.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
    // The getter and setter follow the element name, getMOID and setMOID, while the field is moid.
    // propOrder puts it before macAddress to match the schema sequence.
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
    // An Integer, so an absent element stays null instead of becoming 0. No port range is checked.
    @XmlElement(name = "TcpIpPort")
    protected Integer tcpIpPort;

    /**
     * Ruft den Wert der baseModelName-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBaseModelName() {
        return baseModelName;
    }

    /**
     * Legt den Wert der baseModelName-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBaseModelName(String value) {
        this.baseModelName = value;
    }

    /**
     * Ruft den Wert der brandName-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Legt den Wert der brandName-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBrandName(String value) {
        this.brandName = value;
    }

    /**
     * Ruft den Wert der errorMessage-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Legt den Wert der errorMessage-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * Ruft den Wert der generalSupported-Eigenschaft ab.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isGeneralSupported() {
        // Returns null when the element was absent. Unboxing in a condition such as if
        // (isGeneralSupported()) then throws NullPointerException.
        return generalSupported;
    }

    /**
     * Legt den Wert der generalSupported-Eigenschaft fest.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setGeneralSupported(Boolean value) {
        this.generalSupported = value;
    }

    /**
     * Ruft den Wert der loginSupported-Eigenschaft ab.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isLoginSupported() {
        // Same null rule as isGeneralSupported.
        return loginSupported;
    }

    /**
     * Legt den Wert der loginSupported-Eigenschaft fest.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setLoginSupported(Boolean value) {
        this.loginSupported = value;
    }

    /**
     * Ruft den Wert der moid-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMOID() {
        return moid;
    }

    /**
     * Legt den Wert der moid-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMOID(String value) {
        this.moid = value;
    }

    /**
     * Ruft den Wert der macAddress-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Legt den Wert der macAddress-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    /**
     * Ruft den Wert der nicFirmwareVersion-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNicFirmwareVersion() {
        return nicFirmwareVersion;
    }

    /**
     * Legt den Wert der nicFirmwareVersion-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNicFirmwareVersion(String value) {
        this.nicFirmwareVersion = value;
    }

    /**
     * Ruft den Wert der serialNumber-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Legt den Wert der serialNumber-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    /**
     * Ruft den Wert der sslSupported-Eigenschaft ab.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isSslSupported() {
        // Same null rule as isGeneralSupported: check for null before unboxing.
        return sslSupported;
    }

    /**
     * Legt den Wert der sslSupported-Eigenschaft fest.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setSslSupported(Boolean value) {
        this.sslSupported = value;
    }

    /**
     * Ruft den Wert der systemFirmware-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSystemFirmware() {
        return systemFirmware;
    }

    /**
     * Legt den Wert der systemFirmware-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSystemFirmware(String value) {
        this.systemFirmware = value;
    }

    /**
     * Ruft den Wert der tcpIpPort-Eigenschaft ab.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getTcpIpPort() {
        // Null when the element was absent. Unboxing to int throws NullPointerException.
        return tcpIpPort;
    }

    /**
     * Legt den Wert der tcpIpPort-Eigenschaft fest.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setTcpIpPort(Integer value) {
        // Passing null removes the element from the next marshalled message.
        this.tcpIpPort = value;
    }

}

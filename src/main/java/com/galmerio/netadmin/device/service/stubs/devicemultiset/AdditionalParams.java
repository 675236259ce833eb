package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für AdditionalParams complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content (Inhalt), der in dieser Klasse enthalten ist, an.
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

    // Field access means JAXB reads and writes these fields directly, bypassing the getters and
    // setters. The propOrder entries name these Java fields and fix the element order of the
    // schema sequence, including MOID before MacAddress, so a renamed field must be renamed there
    // too.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    // A null String in a nillable field is sent as an element carrying xsi:nil, not left out, and
    // a nil element unmarshals back to null; this holds for every nillable field here.
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // The Boolean and Integer fields are not nillable, so null leaves the element out entirely;
    // the wrapper types keep that absence distinct from false or 0.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
    // Element MOID maps to field moid, which is the name propOrder uses.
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
    // Any int is stored and sent as given; no range is enforced here.
    @XmlElement(name = "TcpIpPort")
    protected Integer tcpIpPort;

    /**
     * Ruft den Wert der baseModelName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseModelName() {
        // Getters return the stored reference; null means the element was absent or nil.
        return baseModelName;
    }

    /**
     * Legt den Wert der baseModelName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseModelName(String value) {
        // Setters store the value as given, with no validation.
        this.baseModelName = value;
    }

    /**
     * Ruft den Wert der brandName-Eigenschaft ab.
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
     * Legt den Wert der brandName-Eigenschaft fest.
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
     * Ruft den Wert der errorMessage-Eigenschaft ab.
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
     * Legt den Wert der errorMessage-Eigenschaft fest.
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
     * Ruft den Wert der generalSupported-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isGeneralSupported() {
        // Returns null when GeneralSupported was absent; unboxing it directly, as in an if
        // condition, throws NullPointerException.
        return generalSupported;
    }

    /**
     * Legt den Wert der generalSupported-Eigenschaft fest.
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
     * Ruft den Wert der loginSupported-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isLoginSupported() {
        // Null when LoginSupported was absent, so check before unboxing.
        return loginSupported;
    }

    /**
     * Legt den Wert der loginSupported-Eigenschaft fest.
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
     * Ruft den Wert der moid-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMOID() {
        // The accessor names follow the element's capitalisation, MOID, not the field's.
        return moid;
    }

    /**
     * Legt den Wert der moid-Eigenschaft fest.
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
     * Ruft den Wert der macAddress-Eigenschaft ab.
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
     * Legt den Wert der macAddress-Eigenschaft fest.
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
     * Ruft den Wert der nicFirmwareVersion-Eigenschaft ab.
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
     * Legt den Wert der nicFirmwareVersion-Eigenschaft fest.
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
     * Ruft den Wert der serialNumber-Eigenschaft ab.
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
     * Legt den Wert der serialNumber-Eigenschaft fest.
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
     * Ruft den Wert der sslSupported-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSslSupported() {
        // Null when SslSupported was absent, so check before unboxing.
        return sslSupported;
    }

    /**
     * Legt den Wert der sslSupported-Eigenschaft fest.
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
     * Ruft den Wert der systemFirmware-Eigenschaft ab.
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
     * Legt den Wert der systemFirmware-Eigenschaft fest.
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
     * Ruft den Wert der tcpIpPort-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTcpIpPort() {
        // Null when TcpIpPort was absent; unboxing to int then throws NullPointerException.
        return tcpIpPort;
    }

    /**
     * Legt den Wert der tcpIpPort-Eigenschaft fest.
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

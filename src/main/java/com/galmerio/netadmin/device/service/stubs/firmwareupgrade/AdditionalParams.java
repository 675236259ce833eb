package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla AdditionalParams complex type.
 * 
 * <p>Poniższy fragment schematu wskazuje, jaka zawartość jest oczekiwana w tej klasie.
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

    // Every element here is optional. The string fields are nillable, so a null string is
    // marshalled as xsi:nil, while the Boolean and Integer fields are not nillable, so a null
    // there leaves the element out. With field access JAXB binds the fields, so getter names such
    // as isGeneralSupported or getMOID do not affect the XML.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "ErrorMessage", nillable = true)
    protected String errorMessage;
    // This is the wrapper Boolean rather than boolean, so a missing element stays null and can be
    // told apart from false.
    @XmlElement(name = "GeneralSupported")
    protected Boolean generalSupported;
    // This is null when the element was absent, which is not the same as false.
    @XmlElement(name = "LoginSupported")
    protected Boolean loginSupported;
    // The XML name is MOID, but propOrder refers to the Java field name moid, so both must change
    // together. The sequence is ordinal-sorted by XML name, which is why MOID precedes MacAddress.
    @XmlElement(name = "MOID", nillable = true)
    protected String moid;
    @XmlElement(name = "MacAddress", nillable = true)
    protected String macAddress;
    @XmlElement(name = "NicFirmwareVersion", nillable = true)
    protected String nicFirmwareVersion;
    @XmlElement(name = "SerialNumber", nillable = true)
    protected String serialNumber;
    // Like the other Boolean fields, this is null when absent, and a null here is omitted on
    // marshal rather than written as nil.
    @XmlElement(name = "SslSupported")
    protected Boolean sslSupported;
    @XmlElement(name = "SystemFirmware", nillable = true)
    protected String systemFirmware;
    // Integer is used so that an absent port stays null instead of becoming 0. Unboxing it into an
    // int throws NullPointerException when it is null.
    @XmlElement(name = "TcpIpPort")
    protected Integer tcpIpPort;

    /**
     * Pobiera wartość właściwości baseModelName.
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
     * Ustawia wartość właściwości baseModelName.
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
     * Pobiera wartość właściwości brandName.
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
     * Ustawia wartość właściwości brandName.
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
     * Pobiera wartość właściwości errorMessage.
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
     * Ustawia wartość właściwości errorMessage.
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
     * Pobiera wartość właściwości generalSupported.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isGeneralSupported() {
        // This returns Boolean, not boolean, so using it directly in a condition throws
        // NullPointerException when the element was absent.
        return generalSupported;
    }

    /**
     * Ustawia wartość właściwości generalSupported.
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
     * Pobiera wartość właściwości loginSupported.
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
     * Ustawia wartość właściwości loginSupported.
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
     * Pobiera wartość właściwości moid.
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
     * Ustawia wartość właściwości moid.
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
     * Pobiera wartość właściwości macAddress.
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
     * Ustawia wartość właściwości macAddress.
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
     * Pobiera wartość właściwości nicFirmwareVersion.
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
     * Ustawia wartość właściwości nicFirmwareVersion.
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
     * Pobiera wartość właściwości serialNumber.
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
     * Ustawia wartość właściwości serialNumber.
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
     * Pobiera wartość właściwości sslSupported.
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
     * Ustawia wartość właściwości sslSupported.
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
     * Pobiera wartość właściwości systemFirmware.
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
     * Ustawia wartość właściwości systemFirmware.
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
     * Pobiera wartość właściwości tcpIpPort.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTcpIpPort() {
        // This can be null, so check it before unboxing or using it as a port number.
        return tcpIpPort;
    }

    /**
     * Ustawia wartość właściwości tcpIpPort.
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

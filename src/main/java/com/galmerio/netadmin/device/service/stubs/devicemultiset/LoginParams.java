package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoginParams complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LoginParams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CommandCenterPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="LocalAuthentication" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Login" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="UseSSL" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoginParams", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
        "commandCenterPassword",
        "localAuthentication",
        "login",
        "password",
        "useSSL"
})
public class LoginParams {

    // All three string elements are nillable, so a null is written as an xsi:nil element instead
    // of being dropped.
    @XmlElement(name = "CommandCenterPassword", nillable = true)
    protected String commandCenterPassword;
    // Boxed Boolean, so an absent LocalAuthentication element reads back as null, not false.
    @XmlElement(name = "LocalAuthentication")
    protected Boolean localAuthentication;
    // The name attribute maps this field to the capitalised Login element. The field name must
    // still match its propOrder entry.
    @XmlElement(name = "Login", nillable = true)
    protected String login;
    @XmlElement(name = "Password", nillable = true)
    protected String password;
    // Boxed for the same reason as localAuthentication. The field name useSSL must match the
    // propOrder entry exactly, including case.
    @XmlElement(name = "UseSSL")
    protected Boolean useSSL;

    /**
     * Gets the value of the commandCenterPassword property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCommandCenterPassword() {
        return commandCenterPassword;
    }

    /**
     * Sets the value of the commandCenterPassword property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCommandCenterPassword(String value) {
        this.commandCenterPassword = value;
    }

    /**
     * Gets the value of the localAuthentication property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isLocalAuthentication() {
        // May return null when the element was absent. Unboxing into a boolean then throws
        // NullPointerException.
        return localAuthentication;
    }

    /**
     * Sets the value of the localAuthentication property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setLocalAuthentication(Boolean value) {
        this.localAuthentication = value;
    }

    /**
     * Gets the value of the login property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLogin() {
        return login;
    }

    /**
     * Sets the value of the login property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLogin(String value) {
        this.login = value;
    }

    /**
     * Gets the value of the password property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the useSSL property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isUseSSL() {
        // May return null. Check it before using it as a boolean.
        return useSSL;
    }

    /**
     * Sets the value of the useSSL property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setUseSSL(Boolean value) {
        this.useSSL = value;
    }

}

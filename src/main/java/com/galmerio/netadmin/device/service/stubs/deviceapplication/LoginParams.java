package com.galmerio.netadmin.device.service.stubs.deviceapplication;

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
 *         &lt;element name="CommandCenterPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LocalAuthentication" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Login" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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

    // propOrder fixes the element order on the wire; reordering it changes the sequence the schema
    // expects. The three string fields are nillable, so null goes out as a nil element. The two
    // Boolean fields are not nillable, so null there drops the element altogether.
    @XmlElement(name = "CommandCenterPassword", nillable = true)
    protected String commandCenterPassword;
    // Boolean rather than boolean keeps "not sent" distinct from false. Callers unboxing the
    // result of isLocalAuthentication() must check for null first.
    @XmlElement(name = "LocalAuthentication")
    protected Boolean localAuthentication;
    @XmlElement(name = "Login", nillable = true)
    protected String login;
    // Like CommandCenterPassword and Login, a null value is still written, as a nil element, so
    // the element is always present.
    @XmlElement(name = "Password", nillable = true)
    protected String password;
    // Same rule as localAuthentication: null means the element was absent, not false, and it is
    // omitted again on write.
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

package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Credentials sent with each CommunicationInfo. propOrder fixes the order of the five elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoginParams", propOrder = {
    "commandCenterPassword",
    "localAuthentication",
    "login",
    "password",
    "useSSL"
})
public class LoginParams {

    // CommandCenterPassword is a separate element from Password. Each is nillable, so null is sent
    // as nil.
    @XmlElement(name = "CommandCenterPassword", nillable = true)
    protected String commandCenterPassword;
    // This is a Boolean wrapper without nillable. A null value drops the element, and
    // isLocalAuthentication then returns null.
    @XmlElement(name = "LocalAuthentication")
    protected Boolean localAuthentication;
    @XmlElement(name = "Login", nillable = true)
    protected String login;
    @XmlElement(name = "Password", nillable = true)
    protected String password;
    // The XML name is UseSSL, and the getter is isUseSSL.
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
        // This returns null when the element was absent. Unboxing it to a boolean without a check
        // throws NullPointerException.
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

package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Login settings for one CommunicationInfo entry. Every element is optional on the wire, so any of
 * them may read back as null.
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

    // CommandCenterPassword and Password are separate elements; setting one never fills the other.
    @XmlElement(name = "CommandCenterPassword", nillable = true)
    protected String commandCenterPassword;
    // The Boolean flags are not nillable. Null leaves the element out, and a missing element reads
    // back as null rather than false.
    @XmlElement(name = "LocalAuthentication")
    protected Boolean localAuthentication;
    @XmlElement(name = "Login", nillable = true)
    protected String login;
    @XmlElement(name = "Password", nillable = true)
    protected String password;
    @XmlElement(name = "UseSSL")
    protected Boolean useSSL;

    /**
     * Gets the value of the commandCenterPassword property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCommandCenterPassword() {
        return commandCenterPassword;
    }

    /**
     * Sets the value of the commandCenterPassword property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCommandCenterPassword(String value) {
        this.commandCenterPassword = value;
    }

    /**
     * Gets the value of the localAuthentication property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isLocalAuthentication() {
        // Null when the element was absent. Unboxing it in a condition throws
        // NullPointerException.
        return localAuthentication;
    }

    /**
     * Sets the value of the localAuthentication property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setLocalAuthentication(Boolean value) {
        this.localAuthentication = value;
    }

    /**
     * Gets the value of the login property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLogin() {
        return login;
    }

    /**
     * Sets the value of the login property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLogin(String value) {
        this.login = value;
    }

    /**
     * Gets the value of the password property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the useSSL property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isUseSSL() {
        // Null means UseSSL was not sent, which callers must handle separately from false.
        return useSSL;
    }

    /**
     * Sets the value of the useSSL property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setUseSSL(Boolean value) {
        this.useSSL = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of the elements on the wire. It must list every mapped field, or
 * building the JAXB context fails.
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

    // The String fields are nillable, so a null one goes out as an explicit nil element. The two
    // Boolean fields are not nillable, so a null one is simply left out.
    @XmlElement(name = "CommandCenterPassword", nillable = true)
    protected String commandCenterPassword;
    @XmlElement(name = "LocalAuthentication")
    protected Boolean localAuthentication;
    @XmlElement(name = "Login", nillable = true)
    protected String login;
    @XmlElement(name = "Password", nillable = true)
    protected String password;
    @XmlElement(name = "UseSSL")
    protected Boolean useSSL;

    /**
     * @return possible object is {@link String }
     */
    public String getCommandCenterPassword() {
        return commandCenterPassword;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setCommandCenterPassword(String value) {
        this.commandCenterPassword = value;
    }

    /**
     * @return possible object is {@link Boolean }
     */
    public Boolean isLocalAuthentication() {
        // Returns null when the element was absent. Test with Boolean.TRUE.equals instead of
        // unboxing.
        return localAuthentication;
    }

    /**
     * @param value allowed object is {@link Boolean }
     */
    public void setLocalAuthentication(Boolean value) {
        this.localAuthentication = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getLogin() {
        return login;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setLogin(String value) {
        this.login = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * @return possible object is {@link Boolean }
     */
    public Boolean isUseSSL() {
        return useSSL;
    }

    /**
     * @param value allowed object is {@link Boolean }
     */
    public void setUseSSL(Boolean value) {
        this.useSSL = value;
    }

}

package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds these fields directly, so the accessors do not affect the XML.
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

    // Nillable: a null password is sent as an explicit nil element rather than left out.
    @XmlElement(name = "CommandCenterPassword", nillable = true)
    protected String commandCenterPassword;
    // Boolean wrapper, so an absent element reads back as null. Unboxing isLocalAuthentication()
    // into a boolean then throws NullPointerException.
    @XmlElement(name = "LocalAuthentication")
    protected Boolean localAuthentication;
    @XmlElement(name = "Login", nillable = true)
    protected String login;
    @XmlElement(name = "Password", nillable = true)
    protected String password;
    // Same as localAuthentication: isUseSSL() may return null and must not be unboxed blindly.
    @XmlElement(name = "UseSSL")
    protected Boolean useSSL;

    /**
     * 获取commandCenterPassword属性的值。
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
     * 设置commandCenterPassword属性的值。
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
     * 获取localAuthentication属性的值。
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
     * 设置localAuthentication属性的值。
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
     * 获取login属性的值。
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
     * 设置login属性的值。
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
     * 获取password属性的值。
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
     * 设置password属性的值。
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
     * 获取useSSL属性的值。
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
     * 设置useSSL属性的值。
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

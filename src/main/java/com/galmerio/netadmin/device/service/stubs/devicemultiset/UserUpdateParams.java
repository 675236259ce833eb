package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserUpdateParams complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UserUpdateParams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DeviceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="IsPasswordChanged" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="NewLogin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="NewPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="OldLogin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserUpdateParams", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
        "deviceId",
        "isPasswordChanged",
        "newLogin",
        "newPassword",
        "oldLogin"
})
public class UserUpdateParams {

    // The name attributes give the capitalised element names. The field names must still match the
    // propOrder entries, or the context fails to build. All string elements are nillable, so a
    // null is written as xsi:nil.
    @XmlElement(name = "DeviceId", nillable = true)
    protected String deviceId;
    // Boxed, so an absent IsPasswordChanged element reads back as null, not false.
    @XmlElement(name = "IsPasswordChanged")
    protected Boolean isPasswordChanged;
    @XmlElement(name = "NewLogin", nillable = true)
    protected String newLogin;
    // Nillable, so a null new password is sent as xsi:nil rather than dropped.
    @XmlElement(name = "NewPassword", nillable = true)
    protected String newPassword;
    // Nillable like the other string elements.
    @XmlElement(name = "OldLogin", nillable = true)
    protected String oldLogin;

    /**
     * Gets the value of the deviceId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Sets the value of the deviceId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDeviceId(String value) {
        this.deviceId = value;
    }

    /**
     * Gets the value of the isPasswordChanged property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isIsPasswordChanged() {
        // May return null. Unboxing into a boolean then throws NullPointerException. The doubled
        // prefix comes from the property name isPasswordChanged.
        return isPasswordChanged;
    }

    /**
     * Sets the value of the isPasswordChanged property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setIsPasswordChanged(Boolean value) {
        this.isPasswordChanged = value;
    }

    /**
     * Gets the value of the newLogin property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNewLogin() {
        return newLogin;
    }

    /**
     * Sets the value of the newLogin property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNewLogin(String value) {
        this.newLogin = value;
    }

    /**
     * Gets the value of the newPassword property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNewPassword() {
        return newPassword;
    }

    /**
     * Sets the value of the newPassword property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNewPassword(String value) {
        this.newPassword = value;
    }

    /**
     * Gets the value of the oldLogin property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOldLogin() {
        return oldLogin;
    }

    /**
     * Sets the value of the oldLogin property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOldLogin(String value) {
        this.oldLogin = value;
    }

}

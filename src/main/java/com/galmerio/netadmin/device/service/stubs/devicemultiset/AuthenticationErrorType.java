package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für AuthenticationErrorType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content (Inhalt), der in dieser Klasse enthalten ist, an.
 * <p>
 * <pre>
 * &lt;simpleType name="AuthenticationErrorType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ACCOUNT_ADMINISTRATOR_CODE"/>
 *     &lt;enumeration value="COMMAND_CENTER_PASSWORD"/>
 *     &lt;enumeration value="USERNAME_PASSWORD"/>
 *     &lt;enumeration value="USERNAME_PASSWORD_USE_LOCAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AuthenticationErrorType", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum AuthenticationErrorType {

    /**
     * The XML values equal the constant names, so renaming a constant changes the wire value.
     */
    ACCOUNT_ADMINISTRATOR_CODE,
    COMMAND_CENTER_PASSWORD,
    USERNAME_PASSWORD,
    USERNAME_PASSWORD_USE_LOCAL;

    public String value() {
        return name();
    }

    public static AuthenticationErrorType fromValue(String v) {
        // valueOf is case-sensitive: an unknown value throws IllegalArgumentException and null
        // throws NullPointerException.
        return valueOf(v);
    }

}

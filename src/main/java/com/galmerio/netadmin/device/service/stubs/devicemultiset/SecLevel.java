package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SecLevel.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="SecLevel">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NoAuthNoPriv"/>
 *     &lt;enumeration value="AuthNoPriv"/>
 *     &lt;enumeration value="AuthPriv"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "SecLevel", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum SecLevel {

    /**
     * Each constant maps to mixed-case wire text; for example, NO_AUTH_NO_PRIV is written as
     * NoAuthNoPriv.
     */
    @XmlEnumValue("NoAuthNoPriv")
    NO_AUTH_NO_PRIV("NoAuthNoPriv"),
    @XmlEnumValue("AuthNoPriv")
    AUTH_NO_PRIV("AuthNoPriv"),
    @XmlEnumValue("AuthPriv")
    AUTH_PRIV("AuthPriv");
    private final String value;

    SecLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by wire text, not constant name: "AuthPriv" gives AUTH_PRIV, while "AUTH_PRIV" or
     * null throws IllegalArgumentException.
     */
    public static SecLevel fromValue(String v) {
        for (SecLevel c: SecLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

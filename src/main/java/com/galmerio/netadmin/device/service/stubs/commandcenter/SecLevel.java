package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SecLevel.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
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
     * Each XmlEnumValue string must equal the constructor argument beside it, or marshalling and
     * fromValue will disagree.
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
     * Lookup matches the exact, case-sensitive wire string, not the constant name. An unknown
     * value throws IllegalArgumentException carrying that value, and so does null.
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

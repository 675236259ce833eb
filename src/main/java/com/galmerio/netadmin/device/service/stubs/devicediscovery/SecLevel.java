/*
 * Binds the SecLevel schema type, mapping three constants to CamelCase XML text. value() and
 * fromValue() translate between a constant and that text.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SecLevel", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum SecLevel {

    /**
     * Every constant needs XmlEnumValue because its Java name, such as NO_AUTH_NO_PRIV, differs
     * from its wire form, NoAuthNoPriv.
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

    /**
     * @return a string representation of this enumeration
     */
    public String value() {
        return value;
    }

    /**
     * @param v a string representation of this enumeration
     */
    public static SecLevel fromValue(String v) {
        // Compares the text exactly against all three constants, so "AuthPriv" returns AUTH_PRIV.
        // "AUTH_PRIV", "authpriv" or null throw IllegalArgumentException.
        for (SecLevel c : SecLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

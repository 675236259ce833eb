/*
 * Binds the ProtocolVersion schema type. Each constant stores the exact XML text it maps to, and
 * value() and fromValue() convert between constants and that text.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProtocolVersion", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum ProtocolVersion {

    VERSION_1("VERSION_1"),
    /**
     * The constant name differs from its wire text, so XmlEnumValue pins the text to VERSION_2c.
     * VERSION_1 and VERSION_3 need no annotation because their names already match.
     */
    @XmlEnumValue("VERSION_2c")
    VERSION_2_C("VERSION_2c"),
    @XmlEnumValue("VERSION_2u")
    VERSION_2_U("VERSION_2u"),
    VERSION_3("VERSION_3");
    private final String value;

    ProtocolVersion(String v) {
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
    public static ProtocolVersion fromValue(String v) {
        // Scans the constants for an exact, case-sensitive match, so "VERSION_2c" yields
        // VERSION_2_C. "VERSION_2_C", "version_2c" or null fall through to the exception, whose
        // message is the rejected input.
        for (ProtocolVersion c : ProtocolVersion.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

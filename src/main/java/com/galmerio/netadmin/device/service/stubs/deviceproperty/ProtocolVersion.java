/*
 * Maps SNMP version strings to constants. Each constant stores its exact wire text, because some
 * texts are not legal or conventional Java names.
 */
package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProtocolVersion", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum ProtocolVersion {

    VERSION_1("VERSION_1"),
    @XmlEnumValue("VERSION_2c")
    VERSION_2_C("VERSION_2c"),
    @XmlEnumValue("VERSION_2u")
    VERSION_2_U("VERSION_2u"),
    VERSION_3("VERSION_3");
    private final String value;

    ProtocolVersion(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ProtocolVersion fromValue(String v) {
        for (ProtocolVersion c: ProtocolVersion.values()) {
            // Matches on the stored wire text, not the constant name. fromValue("VERSION_2c")
            // returns VERSION_2_C, while fromValue("VERSION_2_C") falls through and throws.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Also reached for null, since no stored value equals null.
        throw new IllegalArgumentException(v);
    }

}

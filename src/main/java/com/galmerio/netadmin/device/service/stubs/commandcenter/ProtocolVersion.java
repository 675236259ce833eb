/*
 * Maps the SNMP protocol version names of the XML schema onto Java constants, keeping the exact
 * wire text in value for both directions.
 */
package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProtocolVersion", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum ProtocolVersion {

    @XmlEnumValue("VERSION_1")
    VERSION_1("VERSION_1"),
    /**
     * The Java names insert an underscore and upper-case the suffix, so the stored text
     * "VERSION_2c", not name(), is what gets written and parsed.
     */
    @XmlEnumValue("VERSION_2c")
    VERSION_2_C("VERSION_2c"),
    @XmlEnumValue("VERSION_2u")
    VERSION_2_U("VERSION_2u"),
    @XmlEnumValue("VERSION_3")
    VERSION_3("VERSION_3");
    private final String value;

    ProtocolVersion(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Requires an exact, case-sensitive match: "VERSION_2C" or null throws
     * IllegalArgumentException.
     */
    public static ProtocolVersion fromValue(String v) {
        for (ProtocolVersion c : ProtocolVersion.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

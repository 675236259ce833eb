package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProtocolVersion.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="ProtocolVersion">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="VERSION_1"/>
 *     &lt;enumeration value="VERSION_2c"/>
 *     &lt;enumeration value="VERSION_2u"/>
 *     &lt;enumeration value="VERSION_3"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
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

    /**
     * Matches wire text exactly: "VERSION_2c" gives VERSION_2_C, while "VERSION_2_C" or null
     * throws IllegalArgumentException.
     */
    public static ProtocolVersion fromValue(String v) {
        for (ProtocolVersion c: ProtocolVersion.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProtocolVersion.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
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
    /**
     * The wire value "VERSION_2c" differs from the constant name, so this annotation maps it.
     * Without the annotation, the name "VERSION_2_C" would be used instead.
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

    public String value() {
        return value;
    }

    /**
     * Compares the wire strings, not the constant names. "VERSION_2c" matches VERSION_2_C, but
     * "VERSION_2_C" does not. Null or unknown input throws IllegalArgumentException.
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

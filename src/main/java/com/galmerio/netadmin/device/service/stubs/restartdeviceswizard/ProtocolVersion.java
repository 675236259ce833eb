/*
 * Binds an SNMP protocol-version enumeration to XML text, storing each constant's wire value in a
 * field.
 */
package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProtocolVersion", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum ProtocolVersion {

    VERSION_1("VERSION_1"),
    /**
     * Without this annotation JAXB would write the constant name VERSION_2_C instead of
     * VERSION_2c.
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
     * Case-sensitive linear search: "version_3" or null reaches the throw, because c.value is
     * never null.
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

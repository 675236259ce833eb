/*
 * Maps the two SNMP authentication protocol names used in XML to enum constants and back.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AuthProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum AuthProtocol {

    /**
     * Needed because constant MD_5 differs from its XML text; SHA's name already matches.
     */
    @XmlEnumValue("MD5")
    MD_5("MD5"),
    SHA("SHA");
    private final String value;

    AuthProtocol(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive scan: "MD5" gives MD_5; "md5", an unknown name or null throws
     * IllegalArgumentException.
     */
    public static AuthProtocol fromValue(String v) {
        for (AuthProtocol c: AuthProtocol.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

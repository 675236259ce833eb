/*
 * Maps the SNMP authentication protocol names used in the XML schema onto Java constants,
 * converting both ways through value() and fromValue().
 */
package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AuthProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum AuthProtocol {

    /**
     * The Java name MD_5 differs from the wire text, so the annotation and the stored value both
     * carry "MD5".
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
     * Scans the constants for an exact, case-sensitive match: "SHA" returns SHA, while "sha" or
     * null throws IllegalArgumentException.
     */
    public static AuthProtocol fromValue(String v) {
        for (AuthProtocol c : AuthProtocol.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

/*
 * Binds the two authentication hash names to Java constants for JAXB; MD_5 maps explicitly to the
 * text "MD5", while SHA's constant name already matches its text.
 */
package com.galmerio.netadmin.device.service.stubs.registerdevice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AuthProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum AuthProtocol {

    @XmlEnumValue("MD5")
    MD_5("MD5"),
    SHA("SHA");
    private final String value;

    AuthProtocol(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the wire text exactly, so "MD5" yields MD_5, but the constant name "MD_5" throws
     * IllegalArgumentException.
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

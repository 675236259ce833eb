package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PrivProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum PrivProtocol {

    /**
     * The constant names are the XML values, so renaming one changes the text on the wire.
     * fromValue throws IllegalArgumentException on unknown text and NullPointerException on null.
     */
    DES,
    AES;

    /**
     * @return a string representation of this enumeration
     */
    public String value() {
        return name();
    }

    /**
     * @param v a string representation of this enumeration
     */
    public static PrivProtocol fromValue(String v) {
        return valueOf(v);
    }

}

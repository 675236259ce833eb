/*
 * SNMP privacy protocol constants whose XML text equals the constant name.
 */
package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PrivProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum PrivProtocol {

    DES,
    AES;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive: unknown text throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static PrivProtocol fromValue(String v) {
        return valueOf(v);
    }

}

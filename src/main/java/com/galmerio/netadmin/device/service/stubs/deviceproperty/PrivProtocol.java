/*
 * Maps the SNMP privacy protocol choice. The wire text equals each constant's name.
 */
package com.galmerio.netadmin.device.service.stubs.deviceproperty;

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

    public static PrivProtocol fromValue(String v) {
        // fromValue("AES") returns AES. Any unknown or differently cased text throws
        // IllegalArgumentException.
        return valueOf(v);
    }

}

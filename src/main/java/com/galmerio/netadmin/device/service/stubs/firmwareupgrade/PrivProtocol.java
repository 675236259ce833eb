/*
 * Maps the SNMP privacy protocol names DES and AES between XML text and Java constants.
 */
package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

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
        // Unknown or wrongly cased text throws IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(v);
    }

}

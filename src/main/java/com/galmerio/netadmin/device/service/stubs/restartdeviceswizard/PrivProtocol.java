/*
 * JAXB binding of an SNMP privacy-protocol enumeration whose XML text is exactly the constant
 * name.
 */
package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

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
        // valueOf is case-sensitive and throws for unknown names.
        return valueOf(v);
    }

}

/*
 * Maps the two XML string values to constants by their exact names: value returns name(), and
 * fromValue uses valueOf, so an unknown or differently cased string throws
 * IllegalArgumentException.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PrivProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum PrivProtocol
{
	DES,
	AES;

    public String value()
    {
        return name();
    }

    public static PrivProtocol fromValue(String v)
    {
        return valueOf(v);
    }
}

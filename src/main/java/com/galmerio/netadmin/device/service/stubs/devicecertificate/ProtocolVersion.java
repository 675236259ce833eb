/*
 * Binds the protocol version strings used in the XML to enum constants, keeping each wire string
 * in a field because the lower-case suffixes in the XML differ from the constant names.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProtocolVersion", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum ProtocolVersion
{
	@XmlEnumValue("VERSION_1")
    VERSION_1("VERSION_1"),
	@XmlEnumValue("VERSION_2c")
    VERSION_2_C("VERSION_2c"),
	@XmlEnumValue("VERSION_2u")
    VERSION_2_U("VERSION_2u"),
	@XmlEnumValue("VERSION_3")
    VERSION_3("VERSION_3");
	private final String value;

    ProtocolVersion(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matches case-sensitively against the stored string, so "VERSION_2c" returns VERSION_2_C, but
     * "VERSION_2C", "VERSION_2_C" or a null input ends in IllegalArgumentException.
     */
    public static ProtocolVersion fromValue(String v)
    {
        for (ProtocolVersion c : ProtocolVersion.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

/*
 * Binds the three security level strings of the XML, such as NoAuthNoPriv, to upper-case
 * constants, keeping each mixed-case wire string in a field.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SecLevel", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum SecLevel
{
	@XmlEnumValue("NoAuthNoPriv")
    NO_AUTH_NO_PRIV("NoAuthNoPriv"),
	@XmlEnumValue("AuthNoPriv")
    AUTH_NO_PRIV("AuthNoPriv"),
	@XmlEnumValue("AuthPriv")
    AUTH_PRIV("AuthPriv");
	private final String value;

    SecLevel(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matches the mixed-case wire string by a scan over values(), so fromValue("AuthPriv") returns
     * AUTH_PRIV while fromValue("AUTH_PRIV") or null throws IllegalArgumentException.
     */
    public static SecLevel fromValue(String v)
    {
        for (SecLevel c : SecLevel.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

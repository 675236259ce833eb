/*
 * Maps SNMP security levels. Each constant holds the mixed-case text used in XML, which differs
 * from its Java name.
 */
package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SecLevel", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum SecLevel {

    /**
     * Without this annotation, JAXB would use "NO_AUTH_NO_PRIV" and fail to match the service's
     * "NoAuthNoPriv".
     */
    @XmlEnumValue("NoAuthNoPriv")
    NO_AUTH_NO_PRIV("NoAuthNoPriv"),
    @XmlEnumValue("AuthNoPriv")
    AUTH_NO_PRIV("AuthNoPriv"),
    @XmlEnumValue("AuthPriv")
    AUTH_PRIV("AuthPriv");
    private final String value;

    SecLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SecLevel fromValue(String v) {
        for (SecLevel c: SecLevel.values()) {
            // Compares with the stored text. fromValue("AuthPriv") yields AUTH_PRIV, while
            // "AUTH_PRIV" or null reaches the throw below.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

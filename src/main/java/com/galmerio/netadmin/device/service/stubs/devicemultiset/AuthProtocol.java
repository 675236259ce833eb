package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für AuthProtocol.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content (Inhalt), der in dieser Klasse enthalten ist, an.
 * <p>
 * <pre>
 * &lt;simpleType name="AuthProtocol">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MD5"/>
 *     &lt;enumeration value="SHA"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AuthProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum AuthProtocol {

    @XmlEnumValue("MD5")
    MD_5("MD5"),
    SHA("SHA");
    private final String value;

    AuthProtocol(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AuthProtocol fromValue(String v) {
        for (AuthProtocol c: AuthProtocol.values()) {
            // The match is exact and case-sensitive; an unknown value or null ends in
            // IllegalArgumentException.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

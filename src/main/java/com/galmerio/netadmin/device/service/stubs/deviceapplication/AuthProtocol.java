package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AuthProtocol.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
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

    /**
     * The constant MD_5 differs from its wire value MD5. SHA has no XmlEnumValue, so its constant
     * name is the wire value, and renaming it changes the XML.
     */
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

    /**
     * Only "MD5" and "SHA" match, compared exactly. Anything else, or null, throws
     * IllegalArgumentException.
     */
    public static AuthProtocol fromValue(String v) {
        for (AuthProtocol c: AuthProtocol.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

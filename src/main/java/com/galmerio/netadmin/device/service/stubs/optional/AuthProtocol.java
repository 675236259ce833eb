/*
 * Binds the schema strings "MD5" and "SHA" to enum constants for JAXB, with each constant keeping
 * its exact wire text in a field that value() and fromValue() both read.
 */
package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AuthProtocol.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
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
     * The constant name MD_5 differs from its XML text, so this annotation maps it to "MD5".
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
     * Matching is exact and case-sensitive: "MD5" returns MD_5, while "md5" or null matches
     * nothing and throws IllegalArgumentException.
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

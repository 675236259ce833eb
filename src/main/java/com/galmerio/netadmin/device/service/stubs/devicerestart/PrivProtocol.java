package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PrivProtocol.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="PrivProtocol">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DES"/>
 *     &lt;enumeration value="AES"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PrivProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum PrivProtocol {

    /**
     * The constant names equal the XML values, so no XmlEnumValue is needed. Renaming a constant
     * changes the value sent.
     */
    DES,
    AES;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. An unknown name throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static PrivProtocol fromValue(String v) {
        return valueOf(v);
    }

}

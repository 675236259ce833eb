package com.galmerio.netadmin.device.service.stubs.deviceapplication;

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

    DES,
    AES;

    /**
     * The wire value is the constant name itself, so renaming a constant changes the XML.
     */
    public String value() {
        return name();
    }

    /**
     * Enum.valueOf matches case-sensitively: "des" throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static PrivProtocol fromValue(String v) {
        return valueOf(v);
    }

}

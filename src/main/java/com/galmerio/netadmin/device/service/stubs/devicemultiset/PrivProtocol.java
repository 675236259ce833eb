package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PrivProtocol.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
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
     * Constant names are the wire text. This type belongs to the SnmpWrapper namespace, not
     * NetAdmin.Agent.
     */
    DES,
    AES;

    public String value() {
        return name();
    }

    public static PrivProtocol fromValue(String v) {
        // Throws IllegalArgumentException for an unknown name and NullPointerException for null.
        return valueOf(v);
    }

}

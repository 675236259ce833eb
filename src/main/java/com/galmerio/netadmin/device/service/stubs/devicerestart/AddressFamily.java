/*
 * Binds the five string values of the AddressFamily schema type to Java constants, each holding
 * its exact XML text. value() returns that text and fromValue() maps text back to a constant, so
 * the two are inverses over these five strings.
 */
package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>AddressFamily的 Java 类。
 * 
 * <p>以下模式片段指定包含在此类中的预期内容。
 * <p>
 * <pre>
 * &lt;simpleType name="AddressFamily">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Unknown"/>
 *     &lt;enumeration value="Unspecified"/>
 *     &lt;enumeration value="Unix"/>
 *     &lt;enumeration value="InterNetwork"/>
 *     &lt;enumeration value="InterNetworkV6"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AddressFamily", namespace = "http://schemas.datacontract.org/2004/07/System.Net.Sockets")
@XmlEnum
public enum AddressFamily {

    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown"),
    @XmlEnumValue("Unspecified")
    UNSPECIFIED("Unspecified"),
    @XmlEnumValue("Unix")
    UNIX("Unix"),
    @XmlEnumValue("InterNetwork")
    INTER_NETWORK("InterNetwork"),
    @XmlEnumValue("InterNetworkV6")
    INTER_NETWORK_V_6("InterNetworkV6");
    private final String value;

    AddressFamily(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan in declaration order with case-sensitive equals; "interNetwork" or null finds no
     * match and throws IllegalArgumentException with the input as message.
     */
    public static AddressFamily fromValue(String v) {
        for (AddressFamily c: AddressFamily.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

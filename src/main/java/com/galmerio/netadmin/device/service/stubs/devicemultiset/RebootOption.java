package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RebootOption.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="RebootOption">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NO"/>
 *     &lt;enumeration value="NETWORK_YES"/>
 *     &lt;enumeration value="DEVICE_YES"/>
 *     &lt;enumeration value="NETWORK_AUTO"/>
 *     &lt;enumeration value="DEVICE_AUTO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "RebootOption", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum RebootOption {

    /**
     * Constant names are the wire text. Renaming one changes the XML that is sent and accepted.
     */
    NO,
    NETWORK_YES,
    DEVICE_YES,
    NETWORK_AUTO,
    DEVICE_AUTO;

    public String value() {
        return name();
    }

    public static RebootOption fromValue(String v) {
        // Throws IllegalArgumentException for an unknown name and NullPointerException for null.
        return valueOf(v);
    }

}

package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptionFunctionStatus.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="OptionFunctionStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NOT_INSTALLED"/>
 *     &lt;enumeration value="INSTALLED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "OptionFunctionStatus", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum OptionFunctionStatus {

    /**
     * With no XmlEnumValue, the constant names are the literals on the wire. Renaming one breaks
     * mapping for that status.
     */
    NOT_INSTALLED,
    INSTALLED;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for any string other than the two names, matched
     * case-sensitively. It throws NullPointerException for null.
     */
    public static OptionFunctionStatus fromValue(String v) {
        return valueOf(v);
    }

}

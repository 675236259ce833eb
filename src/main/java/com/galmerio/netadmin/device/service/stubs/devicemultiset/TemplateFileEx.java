package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TemplateFileEx.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="TemplateFileEx">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OK"/>
 *     &lt;enumeration value="INVALID"/>
 *     &lt;enumeration value="NO_FEATURE"/>
 *     &lt;enumeration value="NOT_ALL_FEATURES"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "TemplateFileEx", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum TemplateFileEx {

    /**
     * Holds the same values as TemplateFile plus NOT_ALL_FEATURES. The two are separate types, so
     * neither converts to the other.
     */
    OK,
    INVALID,
    NO_FEATURE,
    NOT_ALL_FEATURES;

    public String value() {
        return name();
    }

    public static TemplateFileEx fromValue(String v) {
        // Throws IllegalArgumentException for an unknown name and NullPointerException for null.
        return valueOf(v);
    }

}

package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TemplateFile.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="TemplateFile">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OK"/>
 *     &lt;enumeration value="INVALID"/>
 *     &lt;enumeration value="NO_FEATURE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "TemplateFile", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum TemplateFile {

    /**
     * Constant names are the wire text. Renaming one changes the XML that is read and written.
     */
    OK,
    INVALID,
    NO_FEATURE;

    public String value() {
        return name();
    }

    public static TemplateFile fromValue(String v) {
        // Throws IllegalArgumentException for an unknown name and NullPointerException for null.
        return valueOf(v);
    }

}

package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptionalFunctionType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="OptionalFunctionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DATA_SECURITY_KIT"/>
 *     &lt;enumeration value="PRINTED_DOCUMENT_GUARD_KIT"/>
 *     &lt;enumeration value="INTERNET_FAX_KIT"/>
 *     &lt;enumeration value="CARD_AUTHENTICATION_KIT"/>
 *     &lt;enumeration value="UG_33"/>
 *     &lt;enumeration value="UG_34"/>
 *     &lt;enumeration value="DATA_SECURITY_KIT_F"/>
 *     &lt;enumeration value="SCAN_EXTENSION_KIT"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "OptionalFunctionType", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum OptionalFunctionType {

    /**
     * The constant names double as the wire literals because no XmlEnumValue is given. Renaming or
     * reordering names changes what is sent and accepted.
     */
    DATA_SECURITY_KIT,
    PRINTED_DOCUMENT_GUARD_KIT,
    INTERNET_FAX_KIT,
    CARD_AUTHENTICATION_KIT,
    UG_33,
    UG_34,
    DATA_SECURITY_KIT_F,
    SCAN_EXTENSION_KIT;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case-sensitive. Unknown strings throw IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static OptionalFunctionType fromValue(String v) {
        return valueOf(v);
    }

}

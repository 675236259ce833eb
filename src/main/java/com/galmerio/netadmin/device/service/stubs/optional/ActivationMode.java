package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActivationMode.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
 * <pre>
 * &lt;simpleType name="ActivationMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OFFICIAL"/>
 *     &lt;enumeration value="TRIAL"/>
 *     &lt;enumeration value="NOT_ACTIVATED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ActivationMode", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum ActivationMode {

    OFFICIAL,
    TRIAL,
    NOT_ACTIVATED;

    public String value() {
        return name();
    }

    /**
     * valueOf needs an exact, case-sensitive constant name, which is also the schema string. Any
     * other string throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static ActivationMode fromValue(String v) {
        return valueOf(v);
    }

}

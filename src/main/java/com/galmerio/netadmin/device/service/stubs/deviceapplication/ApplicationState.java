package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ApplicationState.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ApplicationState">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NotActivated"/>
 *     &lt;enumeration value="Activated"/>
 *     &lt;enumeration value="TrialMode"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ApplicationState", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum ApplicationState {

    /**
     * Each XmlEnumValue must equal its constructor argument so that marshalling and fromValue
     * agree.
     */
    @XmlEnumValue("NotActivated")
    NOT_ACTIVATED("NotActivated"),
    @XmlEnumValue("Activated")
    ACTIVATED("Activated"),
    @XmlEnumValue("TrialMode")
    TRIAL_MODE("TrialMode");
    private final String value;

    ApplicationState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive on the wire string, so "activated" does not match. An
     * unknown value or null throws IllegalArgumentException.
     */
    public static ApplicationState fromValue(String v) {
        for (ApplicationState c: ApplicationState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

package com.galmerio.netadmin.device.feature.entity;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EntityType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EntityType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="model"/>
 *     &lt;enumeration value="feature"/>
 *     &lt;enumeration value="property"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EntityType", namespace = "http://www.galmerio.com/ModelList")
@XmlEnum
public enum EntityType {

    /**
     * The XML uses the lowercase values. FeatureSupportHandler compares the constants, not these
     * strings.
     */
    @XmlEnumValue("model")
    MODEL("model"),
    @XmlEnumValue("feature")
    FEATURE("feature"),
    @XmlEnumValue("property")
    PROPERTY("property");
    private final String value;

    EntityType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive. "Model" or null throws IllegalArgumentException.
     */
    public static EntityType fromValue(String v) {
        for (EntityType c: EntityType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Covers any string that is not one of the three lowercase values.
        throw new IllegalArgumentException(v);
    }

}

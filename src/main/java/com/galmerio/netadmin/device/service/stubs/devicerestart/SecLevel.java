package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla SecLevel.
 * 
 * <p>Poniższy fragment schematu wskazuje, jaka zawartość jest oczekiwana w tej klasie.
 * <p>
 * <pre>
 * &lt;simpleType name="SecLevel">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NoAuthNoPriv"/>
 *     &lt;enumeration value="AuthNoPriv"/>
 *     &lt;enumeration value="AuthPriv"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SecLevel", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum SecLevel {

    /**
     * Each XmlEnumValue string must equal its constructor argument, because JAXB uses the
     * annotation while fromValue compares against the field.
     */
    @XmlEnumValue("NoAuthNoPriv")
    NO_AUTH_NO_PRIV("NoAuthNoPriv"),
    @XmlEnumValue("AuthNoPriv")
    AUTH_NO_PRIV("AuthNoPriv"),
    @XmlEnumValue("AuthPriv")
    AUTH_PRIV("AuthPriv");
    private final String value;

    SecLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. An unknown string or null throws
     * IllegalArgumentException.
     */
    public static SecLevel fromValue(String v) {
        for (SecLevel c: SecLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

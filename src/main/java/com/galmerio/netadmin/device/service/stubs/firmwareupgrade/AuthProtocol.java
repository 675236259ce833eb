package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla AuthProtocol.
 * 
 * <p>Poniższy fragment schematu wskazuje, jaka zawartość jest oczekiwana w tej klasie.
 * <p>
 * <pre>
 * &lt;simpleType name="AuthProtocol">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MD5"/>
 *     &lt;enumeration value="SHA"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AuthProtocol", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp.SnmpWrapper")
@XmlEnum
public enum AuthProtocol {

    @XmlEnumValue("MD5")
    MD_5("MD5"),
    /**
     * This constant has no XmlEnumValue, so JAXB uses the constant name, which equals its value.
     * Renaming the constant changes the XML.
     */
    SHA("SHA");
    private final String value;

    AuthProtocol(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact on the value. An unknown string or null throws IllegalArgumentException.
     */
    public static AuthProtocol fromValue(String v) {
        for (AuthProtocol c: AuthProtocol.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

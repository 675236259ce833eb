package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MultiSetFeature.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="MultiSetFeature">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SystemSettings"/>
 *     &lt;enumeration value="NetworkSettings"/>
 *     &lt;enumeration value="DefaultSettings"/>
 *     &lt;enumeration value="AuthSettings"/>
 *     &lt;enumeration value="UserList"/>
 *     &lt;enumeration value="AddressBook"/>
 *     &lt;enumeration value="DocumentBox"/>
 *     &lt;enumeration value="NetworkGroups"/>
 *     &lt;enumeration value="VMB"/>
 *     &lt;enumeration value="AccountList"/>
 *     &lt;enumeration value="DeviceAccountsSettings"/>
 *     &lt;enumeration value="RemoteSettings"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "MultiSetFeature", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum MultiSetFeature {

    /**
     * Constant names differ from the wire text, so each mapping is spelled out; for example,
     * SYSTEM_SETTINGS is written as SystemSettings.
     */
    @XmlEnumValue("SystemSettings")
    SYSTEM_SETTINGS("SystemSettings"),
    @XmlEnumValue("NetworkSettings")
    NETWORK_SETTINGS("NetworkSettings"),
    @XmlEnumValue("DefaultSettings")
    DEFAULT_SETTINGS("DefaultSettings"),
    @XmlEnumValue("AuthSettings")
    AUTH_SETTINGS("AuthSettings"),
    @XmlEnumValue("UserList")
    USER_LIST("UserList"),
    @XmlEnumValue("AddressBook")
    ADDRESS_BOOK("AddressBook"),
    @XmlEnumValue("DocumentBox")
    DOCUMENT_BOX("DocumentBox"),
    @XmlEnumValue("NetworkGroups")
    NETWORK_GROUPS("NetworkGroups"),
    VMB("VMB"),
    @XmlEnumValue("AccountList")
    ACCOUNT_LIST("AccountList"),
    @XmlEnumValue("DeviceAccountsSettings")
    DEVICE_ACCOUNTS_SETTINGS("DeviceAccountsSettings"),
    @XmlEnumValue("RemoteSettings")
    REMOTE_SETTINGS("RemoteSettings");
    private final String value;

    MultiSetFeature(String v) {
        value = v;
    }

    /**
     * Returns the wire spelling, which for most constants differs from name().
     */
    public String value() {
        return value;
    }

    /**
     * Looks up by wire text, case-sensitively: "SystemSettings" gives SYSTEM_SETTINGS, while
     * "SYSTEM_SETTINGS" or null ends in IllegalArgumentException.
     */
    public static MultiSetFeature fromValue(String v) {
        for (MultiSetFeature c: MultiSetFeature.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

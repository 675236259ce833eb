/*
 * Maps each upgrade status string exchanged in XML to an enum constant and back. JAXB uses the
 * @XmlEnumValue strings when marshalling, while value() and fromValue() give the same mapping to
 * code that handles the raw string directly.
 */
package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "UpgradeStatus", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent")
@XmlEnum
public enum UpgradeStatus {

    @XmlEnumValue("NotAvailable")
    NOT_AVAILABLE("NotAvailable"),
    @XmlEnumValue("Upgrading")
    UPGRADING("Upgrading"),
    @XmlEnumValue("Success")
    SUCCESS("Success"),
    @XmlEnumValue("AuthenticationError")
    AUTHENTICATION_ERROR("AuthenticationError"),
    @XmlEnumValue("DeviceStatusError")
    DEVICE_STATUS_ERROR("DeviceStatusError"),
    @XmlEnumValue("SendingUpgradeCommandError")
    SENDING_UPGRADE_COMMAND_ERROR("SendingUpgradeCommandError"),
    @XmlEnumValue("SnmpVersionCheckError")
    SNMP_VERSION_CHECK_ERROR("SnmpVersionCheckError"),
    @XmlEnumValue("NoResponseError")
    NO_RESPONSE_ERROR("NoResponseError"),
    @XmlEnumValue("DeviceCannotReadFileError")
    DEVICE_CANNOT_READ_FILE_ERROR("DeviceCannotReadFileError"),
    @XmlEnumValue("MasterFileFormatError")
    MASTER_FILE_FORMAT_ERROR("MasterFileFormatError"),
    @XmlEnumValue("MasterFileVersionError")
    MASTER_FILE_VERSION_ERROR("MasterFileVersionError"),
    @XmlEnumValue("FirmwareFileCorruptError")
    FIRMWARE_FILE_CORRUPT_ERROR("FirmwareFileCorruptError"),
    @XmlEnumValue("CannotWriteFirmwareError")
    CANNOT_WRITE_FIRMWARE_ERROR("CannotWriteFirmwareError"),
    @XmlEnumValue("UnknownError")
    UNKNOWN_ERROR("UnknownError");
    private final String value;

    UpgradeStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over all constants using case-sensitive equals, so "success" does not match
     * SUCCESS; a null argument matches nothing because c.value.equals(null) is false.
     */
    public static UpgradeStatus fromValue(String v) {
        for (UpgradeStatus c: UpgradeStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown or null text ends in IllegalArgumentException rather than a null return.
        throw new IllegalArgumentException(v);
    }

}

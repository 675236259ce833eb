/*
 * Lists the two key lengths accepted for a self-signed certificate request, mapped to XML text by
 * constant name.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CREATE_SELF_CERTIFICATE_KEY_LENGTH_TYPE", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Services.Soap.DeviceSettingManagement.CertificationManagement")
@XmlEnum
public enum CREATESELFCERTIFICATEKEYLENGTHTYPE {

    /**
     * With no XmlEnumValue, the XML text is exactly the constant name, for example
     * KEY_LENGTH_2048.
     */
    KEY_LENGTH_1024,
    KEY_LENGTH_2048;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
     */
    public static CREATESELFCERTIFICATEKEYLENGTHTYPE fromValue(String v) {
        return valueOf(v);
    }

}

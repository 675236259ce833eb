/*
 * Lists the two subject alternative name kinds, FQDN and EMAIL, written to XML by constant name;
 * fromValue uses valueOf, so any other string throws IllegalArgumentException and null throws
 * NullPointerException.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SUBJECT_ALTERNATIVE_NAME_TYPE", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Services.Soap.DeviceSettingManagement.CertificationManagement")
@XmlEnum
public enum SUBJECTALTERNATIVENAMETYPE
{
	
	FQDN,
	EMAIL;

    public String value()
    {
        return name();
    }

    public static SUBJECTALTERNATIVENAMETYPE fromValue(String v)
    {
        return valueOf(v);
    }
}

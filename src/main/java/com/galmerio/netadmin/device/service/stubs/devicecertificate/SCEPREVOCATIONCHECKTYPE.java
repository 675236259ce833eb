/*
 * Lists the two revocation check kinds, bound to XML by constant name; fromValue uses valueOf, so
 * "ocsp" in lower case throws IllegalArgumentException rather than matching OCSP.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SCEP_REVOCATION_CHECK_TYPE", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Services.Soap.DeviceSettingManagement.DeviceSettings")
@XmlEnum
public enum SCEPREVOCATIONCHECKTYPE
{
	
	OCSP,
	CRL;

    public String value()
    {
        return name();
    }

    public static SCEPREVOCATIONCHECKTYPE fromValue(String v)
    {
        return valueOf(v);
    }
}

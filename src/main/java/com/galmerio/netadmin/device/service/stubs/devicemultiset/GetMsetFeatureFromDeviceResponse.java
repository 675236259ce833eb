/*
 * Holds the raw bytes returned under get_mset_feature_from_deviceResponse. JAXB maps a byte[]
 * field to base64Binary by default, so the bytes travel base64-encoded in the XML text and are
 * decoded back when unmarshalled.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"getMsetFeatureFromDeviceResult"})
@XmlRootElement(name="get_mset_feature_from_deviceResponse")
public class GetMsetFeatureFromDeviceResponse
{

    @XmlElement(name="get_mset_feature_from_deviceResult", nillable=true)
    protected byte[] getMsetFeatureFromDeviceResult;

    public byte[] getGetMsetFeatureFromDeviceResult()
    {
        return getMsetFeatureFromDeviceResult;
    }

    // The array is stored as given, not copied, so later writes to it by the caller change what
    // this object marshals.
    public void setGetMsetFeatureFromDeviceResult(byte[] value)
    {
        getMsetFeatureFromDeviceResult = value;
    }
}

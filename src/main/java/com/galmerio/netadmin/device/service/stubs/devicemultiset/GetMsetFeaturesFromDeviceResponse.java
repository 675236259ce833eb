/*
 * Unwraps the LoadFeatureResultEx carried by get_mset_features_from_deviceResponse. With FIELD
 * access and one property, the protected field and its annotation alone decide the XML.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"getMsetFeaturesFromDeviceResult"})
@XmlRootElement(name="get_mset_features_from_deviceResponse")
public class GetMsetFeaturesFromDeviceResponse
{

    // The explicit name ties the child element to get_mset_features_from_deviceResult rather than
    // to the Java field name. A null value is written as nil.
    @XmlElement(name="get_mset_features_from_deviceResult", nillable=true)
    protected LoadFeatureResultEx getMsetFeaturesFromDeviceResult;

    public LoadFeatureResultEx getGetMsetFeaturesFromDeviceResult()
    {
        return getMsetFeaturesFromDeviceResult;
    }

    public void setGetMsetFeaturesFromDeviceResult(LoadFeatureResultEx value)
    {
        getMsetFeaturesFromDeviceResult = value;
    }
}

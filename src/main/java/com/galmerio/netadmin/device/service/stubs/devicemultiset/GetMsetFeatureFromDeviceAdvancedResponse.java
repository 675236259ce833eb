/*
 * Wraps the LoadFeatureResult returned under get_mset_feature_from_device_advancedResponse. The
 * XML name of the single child element is fixed by the annotation, so renaming the Java field
 * leaves the XML unchanged, but editing the name attribute changes it.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"getMsetFeatureFromDeviceAdvancedResult"})
@XmlRootElement(name="get_mset_feature_from_device_advancedResponse")
public class GetMsetFeatureFromDeviceAdvancedResponse
{

    // nillable=true makes a null result appear as a nil element, so readers must expect the
    // element even when it carries no value.
    @XmlElement(name="get_mset_feature_from_device_advancedResult", nillable=true)
    protected LoadFeatureResult getMsetFeatureFromDeviceAdvancedResult;

    public LoadFeatureResult getGetMsetFeatureFromDeviceAdvancedResult()
    {
        return getMsetFeatureFromDeviceAdvancedResult;
    }

    public void setGetMsetFeatureFromDeviceAdvancedResult(LoadFeatureResult value)
    {
        getMsetFeatureFromDeviceAdvancedResult = value;
    }
}

/*
 * Forms the request element get_mset_features_from_device, carrying a CommunicationInfo and then
 * an ArrayOfMultiSetFeature. It is the list form of the single-feature request, and its response
 * element wraps a LoadFeatureResultEx.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"commInfo", "features"})
@XmlRootElement(name="get_mset_features_from_device")
public class GetMsetFeaturesFromDevice
{

    @XmlElement(nillable=true)
    protected CommunicationInfo commInfo;
    // Unlike feature in the single-feature request, a null list here is sent as a nil element
    // instead of being dropped.
    @XmlElement(nillable=true)
    protected ArrayOfMultiSetFeature features;

    public CommunicationInfo getCommInfo()
    {
        return commInfo;
    }

    public void setCommInfo(CommunicationInfo value)
    {
        commInfo = value;
    }

    public ArrayOfMultiSetFeature getFeatures()
    {
        return features;
    }

    public void setFeatures(ArrayOfMultiSetFeature value)
    {
        features = value;
    }
}

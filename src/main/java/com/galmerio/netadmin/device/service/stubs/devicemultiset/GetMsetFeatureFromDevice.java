/*
 * Carries a CommunicationInfo and one MultiSetFeature inside the get_mset_feature_from_device
 * element, always in the order commInfo then feature. The type name is empty, so this content
 * exists only under that root element.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"commInfo", "feature"})
@XmlRootElement(name="get_mset_feature_from_device")
public class GetMsetFeatureFromDevice
{

    // A null commInfo is still written, as a nil element, so the receiver sees its absence
    // explicitly.
    @XmlElement(nillable=true)
    protected CommunicationInfo commInfo;
    // This element is not nillable, so a null feature is dropped from the XML entirely rather than
    // sent as nil.
    protected MultiSetFeature feature;

    public CommunicationInfo getCommInfo()
    {
        return commInfo;
    }

    public void setCommInfo(CommunicationInfo value)
    {
        commInfo = value;
    }

    public MultiSetFeature getFeature()
    {
        return feature;
    }

    public void setFeature(MultiSetFeature value)
    {
        feature = value;
    }
}

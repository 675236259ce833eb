/*
 * Has the same two fields and order as the plain single-feature request but uses the root element
 * get_mset_feature_from_device_advanced. Its matching response element wraps a LoadFeatureResult
 * instead of a byte array.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"commInfo", "feature"})
@XmlRootElement(name="get_mset_feature_from_device_advanced")
public class GetMsetFeatureFromDeviceAdvanced
{

    @XmlElement(nillable=true)
    protected CommunicationInfo commInfo;
    // The element's schema type is declared as xsd:string for schema generation, while the Java
    // type stays MultiSetFeature. With no nillable flag, a null feature is omitted rather than
    // written as nil.
    @XmlSchemaType(name="string")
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

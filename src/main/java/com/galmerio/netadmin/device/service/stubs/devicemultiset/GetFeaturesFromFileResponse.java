/*
 * Binds the XML element get_features_from_fileResponse to one object holding an
 * ArrayOfMultiSetFeature. Access is FIELD, so JAXB reads and writes the protected field directly,
 * and the getter and setter serve only Java callers.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"getFeaturesFromFileResult"})
@XmlRootElement(name="get_features_from_fileResponse")
public class GetFeaturesFromFileResponse
{

    // With nillable=true, a null list is written as an empty element marked xsi:nil instead of
    // being left out.
    @XmlElement(name="get_features_from_fileResult", nillable=true)
    protected ArrayOfMultiSetFeature getFeaturesFromFileResult;

    public ArrayOfMultiSetFeature getGetFeaturesFromFileResult()
    {
        return getFeaturesFromFileResult;
    }

    public void setGetFeaturesFromFileResult(ArrayOfMultiSetFeature value)
    {
        getFeaturesFromFileResult = value;
    }
}

/*
 * Wraps the MultisetResult returned under get_mset_resultResponse. The child element name
 * get_mset_resultResult is set explicitly, because JAXB would otherwise use the field name
 * getMsetResultResult.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"getMsetResultResult"})
@XmlRootElement(name="get_mset_resultResponse")
public class GetMsetResultResponse
{

    // nillable=true writes a null result as a nil element instead of omitting it.
    @XmlElement(name="get_mset_resultResult", nillable=true)
    protected MultisetResult getMsetResultResult;

    public MultisetResult getGetMsetResultResult()
    {
        return getMsetResultResult;
    }

    public void setGetMsetResultResult(MultisetResult value)
    {
        getMsetResultResult = value;
    }
}

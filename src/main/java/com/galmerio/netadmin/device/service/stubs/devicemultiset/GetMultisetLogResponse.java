/*
 * Returns the log under get_multiset_logResponse as a byte[] field, which JAXB encodes as
 * base64Binary text. The field is accessed directly, so the accessors play no part in marshalling.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"getMultisetLogResult"})
@XmlRootElement(name="get_multiset_logResponse")
public class GetMultisetLogResponse
{

    @XmlElement(name="get_multiset_logResult", nillable=true)
    protected byte[] getMultisetLogResult;

    public byte[] getGetMultisetLogResult()
    {
        return getMultisetLogResult;
    }

    // The given array is kept by reference, not copied, so the caller's later changes to it show
    // through here.
    public void setGetMultisetLogResult(byte[] value)
    {
        getMultisetLogResult = value;
    }
}

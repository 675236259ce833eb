/*
 * Forms the request element get_mset_result, holding only the string msetSessionID. The
 * get_multiset_log request has the identical single field and binding.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"msetSessionID"})
@XmlRootElement(name="get_mset_result")
public class GetMsetResult
{

    // A null id is written as nil, so the element is present even when no session id is set.
    @XmlElement(nillable=true)
    protected String msetSessionID;

    public String getMsetSessionID()
    {
        return msetSessionID;
    }

    public void setMsetSessionID(String value)
    {
        msetSessionID = value;
    }
}

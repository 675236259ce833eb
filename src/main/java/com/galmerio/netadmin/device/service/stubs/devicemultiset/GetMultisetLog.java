/*
 * Forms the request element get_multiset_log, carrying only msetSessionID, bound the same way as
 * in get_mset_result. Its response element returns the log as bytes.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"msetSessionID"})
@XmlRootElement(name="get_multiset_log")
public class GetMultisetLog
{

    // A null id is still sent, as a nil element.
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

package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Target", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors", propOrder = {
        "address",
        "domain",
        "netmask"
})
@XmlSeeAlso({
        SnmpTarget.class
})
public class Target {

    // All three fields are required and nillable, so a null one is written as an explicit nil
    // element and never omitted.
    @XmlElement(required = true, nillable = true)
    protected IPAddress address;
    @XmlElement(required = true, nillable = true)
    protected String domain;
    @XmlElement(required = true, nillable = true)
    protected String netmask;

    /**
     * @return possible object is {@link IPAddress }
     */
    public IPAddress getAddress() {
        return address;
    }

    /**
     * @param value allowed object is {@link IPAddress }
     */
    public void setAddress(IPAddress value) {
        this.address = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setDomain(String value) {
        this.domain = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getNetmask() {
        return netmask;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setNetmask(String value) {
        this.netmask = value;
    }

}

/*
 * Holds a device's network address, domain and netmask as a JAXB-bound XML type that SnmpTarget
 * extends.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Target", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors", propOrder = { "address", "domain", "netmask" })
@XmlSeeAlso({ SnmpTarget.class })
public class Target
{
	// All three fields are required and nillable, so each element is written even when null, as
	// xsi:nil.
	@XmlElement (required = true, nillable = true) 
    protected IPAddress address;
	
	@XmlElement (required = true, nillable = true) 
    protected String domain;
	
	@XmlElement (required = true, nillable = true) 
    protected String netmask;
	
	public IPAddress getAddress()
    {
        return address;
    }

    public void setAddress(IPAddress value)
    {
        this.address = value;
    }
    
    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String value)
    {
        this.domain = value;
    }
    
    public String getNetmask()
    {
        return netmask;
    }

    public void setNetmask(String value)
    {
        this.netmask = value;
    }

}

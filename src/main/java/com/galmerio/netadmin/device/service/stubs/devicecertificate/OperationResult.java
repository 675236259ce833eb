/*
 * Holds the outcome of an operation as a JAXB-bound XML type whose two fields, bound directly, are
 * written as IsSuccessful then Message.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = { "isSuccessful", "message" })
public class OperationResult
{
	@XmlElement (name = "IsSuccessful") 
    protected Boolean isSuccessful;
	
	@XmlElement (name = "Message", nillable = true) 
    protected String message;
	
	// Returns the boxed flag as stored, so it is null when IsSuccessful was absent from the XML;
	// unboxing it in a condition without a null check throws NullPointerException.
	public Boolean isIsSuccessful()
    {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean value)
    {
        this.isSuccessful = value;
    }
    
    public String getMessage()
    {
        return message;
    }

    public void setMessage(String value)
    {
        this.message = value;
    }
}

/*
 * Extends Target with the settings for reaching a device over SNMP: security level, hash and
 * encryption choices, credentials, communities, port and retry limits. JAXB binds the fields
 * directly and writes them after the inherited address, domain and netmask elements, in the order
 * set here by propOrder. Accessors only store and return values; no setting is checked against
 * another, such as level against user or password.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnmpTarget", namespace = "http://schemas.datacontract.org/2004/07/Kmnv.Core.Adaptors.Snmp", propOrder = { "encryption", "hash", "level", "password", "port", "protocol", "readCommunity", "receiveBufferSize", "retry", "timeout", "user", "writeCommunity" })
public class SnmpTarget extends Target
{
	// required marks the element as mandatory in the schema, but a null enum here is still left
	// out when written, as these fields are not nillable.
	@XmlElement (required = true) 
    protected PrivProtocol encryption;
	
	@XmlElement (required = true) 
    protected AuthProtocol hash;
	
	@XmlElement (required = true) 
    protected SecLevel level;
	
	// required with nillable means a null string is written as an xsi:nil element, so the element
	// is present even when empty; the same holds for readCommunity, user and writeCommunity.
	@XmlElement (required = true, nillable = true) 
    protected String password;
	
	// Primitive ints are always written, so an unset port, receiveBufferSize, retry or timeout
	// goes out as 0 rather than being left out.
	protected int port;
	
	@XmlElement (required = true) 
    protected ProtocolVersion protocol;
	
	@XmlElement (required = true, nillable = true) 
    protected String readCommunity;

	protected int receiveBufferSize;
	
	protected int retry;
	
	// No unit is given for timeout here; it is a separate value from the timeout in
	// RetrieveDeviceCertificate.
	protected int timeout;
	
	@XmlElement (required = true, nillable = true) 
    protected String user;
	
	@XmlElement (required = true, nillable = true) 
    protected String writeCommunity;
	
	public PrivProtocol getEncryption()
    {
        return encryption;
    }
	
    public void setEncryption(PrivProtocol value)
    {
        this.encryption = value;
    }
    
    public AuthProtocol getHash()
    {
        return hash;
    }

    public void setHash(AuthProtocol value)
    {
        this.hash = value;
    }
    
    public SecLevel getLevel()
    {
        return level;
    }

    public void setLevel(SecLevel value)
    {
        this.level = value;
    }
    
    public String getPassword()
    {
        return password;
    }

    public void setPassword(String value)
    {
        this.password = value;
    }
    
    public int getPort()
    {
    	return port;
    }

    public void setPort(int value)
    {
        this.port = value;
    }
    
    public ProtocolVersion getProtocol()
    {
        return protocol;
    }

    public void setProtocol(ProtocolVersion value)
    {
        this.protocol = value;
    }
    
    public String getReadCommunity()
    {
        return readCommunity;
    }

    public void setReadCommunity(String value)
    {
        this.readCommunity = value;
    }
    
    public int getReceiveBufferSize()
    {
    	return receiveBufferSize;
    }

    public void setReceiveBufferSize(int value)
    {
        this.receiveBufferSize = value;
    }
    
    public int getRetry()
    {
    	return retry;
    }

    public void setRetry(int value)
    {
        this.retry = value;
    }
    
    public int getTimeout()
    {
    	return timeout;
    }

    public void setTimeout(int value)
    {
        this.timeout = value;
    }
    
    public String getUser()
    {
        return user;
    }

    public void setUser(String value)
    {
        this.user = value;
    }
    
    public String getWriteCommunity()
    {
        return writeCommunity;
    }

    public void setWriteCommunity(String value)
    {
        this.writeCommunity = value;
    }

}

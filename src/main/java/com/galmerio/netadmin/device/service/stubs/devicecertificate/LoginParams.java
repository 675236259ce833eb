/*
 * Carries login settings as a JAXB-bound XML type. JAXB reads and writes the five fields directly,
 * in the alphabetical element order set by propOrder, with element names taken from each
 * @XmlElement name rather than the field name. The getters and setters only store and return
 * values, with no checks.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoginParams", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = { "commandCenterPassword", "localAuthentication", "login", "password", "useSSL" })
public class LoginParams
{
	// nillable lets a null value be written as an empty element marked xsi:nil rather than left
	// out; the same holds for login and password.
	@XmlElement (name = "CommandCenterPassword", nillable = true) 
	protected String commandCenterPassword;
	
	// Without nillable, a null here means the element is omitted; the boxed Boolean keeps null
	// apart from false, as useSSL does too.
	@XmlElement (name = "LocalAuthentication") 
	protected Boolean localAuthentication;
	
	@XmlElement (name = "Login", nillable = true) 
	protected String login;
	
	@XmlElement (name = "Password", nillable = true) 
	protected String password;
	
	@XmlElement (name = "UseSSL") 
	protected Boolean useSSL;
	
	public String getCommandCenterPassword() 
    {
        return commandCenterPassword;
    }
	
	public void setCommandCenterPassword(String value) 
    {
        this.commandCenterPassword = value;
    }
	
    public Boolean isLocalAuthentication() 
    {
        return localAuthentication;
    }
    
    public void setLocalAuthentication(Boolean value) 
    {
        this.localAuthentication = value;
    }
    
    public String getLogin()
    {
        return login;
    }

    public void setLogin(String value)
    {
        this.login = value;
    }
    
    public String getPassword()
    {
        return password;
    }

    public void setPassword(String value)
    {
        this.password = value;
    }
    
    public Boolean isUseSSL() 
    {
        return useSSL;
    }
    
    public void setUseSSL(Boolean value) 
    {
        this.useSSL = value;
    }
}

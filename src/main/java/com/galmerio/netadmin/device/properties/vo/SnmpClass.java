/*
 * Serializable holder for one device's SNMP access settings: MAC address, read and write community
 * strings, timeout, retry count, SNMPv3 hash, encryption, user credentials, security level and
 * version. It also carries an error code and message. Unlike the matching fields in MultiProp,
 * none of the SNMP fields here has a default, so each stays null until set.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;

public class SnmpClass implements Serializable
{
	private static final long serialVersionUID = 8658513254505025394L;
	
	public String macAddress;          
	
	public void setMacAddress(String p) {
	macAddress = p;
	}           
	public String readCom;
	public void setReadCom(String p) {readCom = p;}           
	public String writeCom;
	public void setWriteCom(String p)             {writeCom = p;}    
	/**
	 * Has no setter or getter, so it is read and written directly; it starts at 0.
	 */
	public  int errorCode;
	public  String errorMsg;
	public  void setErrorMsg(String p) 
	{
		errorMsg = p;
	}          

	/**
	 * Timeout and retry are boxed, so null means the value was never set.
	 */
	public Long timeout;
	public void setTimeout (Long p)     {timeout = p;}            
	public Integer retry;
	public void setRetry (Integer p)     {retry = p;}    
	public String hash;          
	public void setHash (String p)  {this.hash  = p;}          
	public String encryption;   
	public void setEncryption (String p)             {this.encryption = p;}          
	public String username;      
	public void setUsername (String p)         {this.username = p;}          
	public String password;           
	public void setPassword (String p)      {this.password = p;}          
	/**
	 * Security level and version start null here, with no default value.
	 */
	public Integer securityLevel;
	public Integer snmpVersion;
		
	public void setSnmpVersion (Integer p)      
	{
		snmpVersion = p;
	}          
	public void setSecurityLevel (Integer p)      
	{
		securityLevel = p;
	}          
	
	public String getMacAddress () { return macAddress;}          
	public String getReadCom () { return readCom;}          
	public String getWriteCom () { return writeCom;}          
	public  String getErrorMsg () { return errorMsg;}          
	public Long getTimeout () { return timeout;}          
	public Integer getRetry () { return retry;}          
	public String getHash () {return hash;}          
	public String getEncryption () {return encryption;}          
	public String getUsername () { return username;}          
	public String getPassword () { return password;}          
	public Integer getSecurityLevel () { return securityLevel;}          
	public Integer getSnmpVersion () { return snmpVersion;}          
	
}

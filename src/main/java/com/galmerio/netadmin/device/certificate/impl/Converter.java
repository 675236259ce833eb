/*
 * Builds the CommunicationInfo stub that carries a device's connection settings to the agent, and
 * writes such a stub to a log. createCommunicationInfo copies a DeviceInfo's CommunicationProps
 * into three groups (additional, login and SNMP parameters), mapping numeric and text codes to
 * stub enums and putting defaults in place of missing values. logCommSettings reads those same
 * groups back and builds a single multi-line message, with every credential replaced by a mask.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.LoginParams;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SecLevel;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SnmpTarget;


import org.apache.log4j.Logger;

/**
 * Converter to make conversion of DeviceInfo class to CommunicationInfo class
 * 
 */
public class Converter {
	
	/**
	 * This method creates CommunicationInfo class instance with necessary 
	 * settings for Agent.  
	 *  
	 * @param deviceInfo DeviceInfo class parameter that will be converted.
	 * @return CommunicationInfo class instance with necessary setting for Agent.
	 */
	public static CommunicationInfo createCommunicationInfo(DeviceInfo deviceInfo){
		// The object is created before the input check, but it is returned only from the valid
		// branch.
		CommunicationInfo comm = new CommunicationInfo();
		// Device info, its props and the IP address must all be non-null; otherwise
		// IllegalArgumentException is thrown and no partly filled object escapes.
		if((deviceInfo != null) && (deviceInfo.getCommunicationInfo() != null) && (deviceInfo.getCommunicationInfo().getIpAddress() != null)){
    		
			CommunicationProps commProps = deviceInfo.getCommunicationInfo();
	    	comm.setIPAddress(commProps.getIpAddress());    		
	    	comm.setHostName(deviceInfo.getHostName());
	    	    	
	    	// Optional fields such as the error message, MAC, TCP/IP port and firmware strings are
	    	// set only when non-null, so a null leaves the stub's own value untouched.
	    	AdditionalParams paramsAdditional = new AdditionalParams();	    	
	    	String stemp = commProps.getErrorMsg();
	    	if(stemp != null)
	    		paramsAdditional.setErrorMessage(stemp);
	    	paramsAdditional.setBaseModelName(deviceInfo.getModelName());
	    	paramsAdditional.setGeneralSupported(commProps.isGeneralSupported());
	    	paramsAdditional.setLoginSupported(commProps.isLoginSupported());
	    	paramsAdditional.setSslSupported(commProps.isSslSupported());
	    	paramsAdditional.setLoginSupported(commProps.isLoginSupported());    		
	    	stemp = commProps.getMacAddress();
	    	if(stemp != null)	
	    		paramsAdditional.setMacAddress(stemp);
	    	Integer itemp = commProps.getTcpipPort();
	    	if(itemp != null)
	    		paramsAdditional.setTcpIpPort(itemp);
	    	stemp = commProps.getSysFirmware();
	    	if(stemp != null)
	    		paramsAdditional.setSystemFirmware(stemp);
	    	stemp = commProps.getNicFirmware();
	    	if(stemp != null)
	    		paramsAdditional.setNicFirmwareVersion(stemp);
	    	comm.setAdditionalParams(paramsAdditional);
	    	
	    	// Null credential strings are replaced with "" before they are stored, so these login
	    	// fields never hold null.
	    	LoginParams paramsLogin = new LoginParams();    		
	    	stemp = commProps.getCommandCenterAdminLogin();
	    	if(stemp == null) 
	    		stemp ="";
	    	paramsLogin.setCommandCenterPassword(stemp);
	    	stemp = commProps.getLoginUserName();
	    	if(stemp == null) 
	    		stemp ="";
	    	paramsLogin.setLogin(stemp);
	    	stemp = commProps.getLoginPassword();
	    	if(stemp == null) 
	    		stemp ="";
	    	paramsLogin.setPassword(stemp);
	    	// Local authentication becomes true only when the switch equals 1 (1 gives true; 0 or
	    	// 2 gives false). A null switch leaves the flag unset.
	    	itemp = commProps.getAuthModeSwitch();
	    	if(itemp != null)
	    		paramsLogin.setLocalAuthentication((commProps.getAuthModeSwitch().intValue() == 1));
	    	// Boolean.parseBoolean returns true only for "true" in any letter case; null or any
	    	// other text gives false.
	    	paramsLogin.setUseSSL(Boolean.parseBoolean(commProps.getSsl()));
	    	comm.setLoginParams(paramsLogin);
	    	
	    	SnmpTarget targetSNMP = new SnmpTarget();
	    	// VERSION_1 is the default. Only a stored version of 3 selects VERSION_3; null or any
	    	// other number keeps VERSION_1.
	    	ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
	    	if(commProps.getSnmpVersion() != null){
		    	switch(commProps.getSnmpVersion()) {
		    	case 1:
		    		protocolVersion = ProtocolVersion.VERSION_1;
		    		break;
		    	case 2:
		    		protocolVersion = ProtocolVersion.VERSION_1;
		    		break;
		    	case 3:
		    		protocolVersion = ProtocolVersion.VERSION_3;
		    		break;    			
		    	}
	    	}
	    	targetSNMP.setProtocol(protocolVersion);
	    	// As with login, null communities and SNMP user credentials become "".
	    	stemp = commProps.getReadCommunity();
	    	if(stemp == null) 
	    		stemp ="";
	    	targetSNMP.setReadCommunity(stemp);    		
	    	stemp = commProps.getWriteCommunity();
	    	if(stemp == null) 
	    		stemp ="";
	    	targetSNMP.setWriteCommunity(stemp);
	    	stemp = commProps.getUsername();
	    	if(stemp == null) 
	    		stemp ="";
	    	targetSNMP.setUser(stemp);
	    	stemp = commProps.getPassword();
	    	if(stemp == null) 
	    		stemp ="";
	    	targetSNMP.setPassword(stemp);
	    	// The stored text is upper-cased before the enum lookup, so its letter case does not
	    	// affect which constant is chosen.
	    	if(commProps.getEncryption() != null)
	    		targetSNMP.setEncryption(PrivProtocol.fromValue(commProps.getEncryption().toUpperCase()));
	    	
	    	final String HASH_MD5 = "MD5";
	    	final String HASH_SHA1 = "SHA1";
	    	// Only "SHA1" (ignoring case) selects SHA. Null, "MD5" or any other text, for example
	    	// "SHA-1", falls back to MD_5.
	    	String snmpHash = commProps.getHash();
	    	if(snmpHash == null)
	    		targetSNMP.setHash(AuthProtocol.MD_5);
	    	else if(snmpHash.equalsIgnoreCase(HASH_SHA1))
	    		targetSNMP.setHash(AuthProtocol.SHA);
	    	else if(snmpHash.equalsIgnoreCase(HASH_MD5))
	    		targetSNMP.setHash(AuthProtocol.MD_5);
	    	else
	    		targetSNMP.setHash(AuthProtocol.MD_5);// set default value
	    	
	    	// 0, 1 and 2 map to the three levels in order; null or any other number keeps
	    	// NO_AUTH_NO_PRIV.
	    	SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
	    	if(commProps.getSecurityLevel() != null){
		    	switch(commProps.getSecurityLevel()){
		    	case 0:
		    		secLevel = SecLevel.NO_AUTH_NO_PRIV;
		    		break;
		    	case 1:
		    		secLevel = SecLevel.AUTH_NO_PRIV;
		    		break;
		    	case 2:
		    		secLevel = SecLevel.AUTH_PRIV;
		    		break;    			
		    	}
	    	}
	    	targetSNMP.setLevel(secLevel);
	    	itemp = commProps.getRetry();
	    	if(itemp != null)
	    		targetSNMP.setRetry(itemp);
	    	// Port 161, the standard SNMP agent port, and the buffer size are fixed here and are
	    	// never read from the props.
	    	targetSNMP.setPort(161);
	    	targetSNMP.setReceiveBufferSize(65535);
	    	// The Long timeout is narrowed with intValue, so a value above Integer.MAX_VALUE wraps
	    	// around. A null timeout gives 10000.
	    	Long ltemp = commProps.getTimeout();
	    	if(ltemp != null)
	    		targetSNMP.setTimeout(Long.valueOf(commProps.getTimeout()).intValue());
	    	else 
	    		targetSNMP.setTimeout(10000);
	    	comm.setSnmpTarget(targetSNMP);
    	} else 
    		throw new IllegalArgumentException("Invalid CommunicationProps value.");
    	return comm;
	}
	
	/**
	 * This method build a log of connection parameters
	 * 
	 * @param header String, containing the description of the operation being performed. " "|" " - delimiters. 
	 * @param comm connection options such as IP Address, Credentials etc.
	 * @param logger who make log.
	 */
	public static void logCommSettings(String header, CommunicationInfo comm, Logger logger){
		// Each parameter group gets a header line followed by one line of fields separated by "|".
		// A missing group is written as a single "No … params." line instead.
		String lineBreak = "\r\n";
		StringBuilder sb = new StringBuilder();
		sb.append(lineBreak).append("Operation: ").append(header).append(lineBreak);
    	sb.append("IP Address: ").append(comm.getIPAddress()).append(lineBreak);
    	if(comm.getLoginParams() != null){
    		sb.append("Login params:").append(lineBreak);
    		// Credentials go through maskCredential, so the log shows only whether each one is
    		// set, never its value.
    		sb.append("CC password:").append(maskCredential(comm.getLoginParams().getCommandCenterPassword())).append("|");
    		sb.append("Login:").append(maskCredential(comm.getLoginParams().getLogin())).append("|");
    		sb.append("Password:").append(maskCredential(comm.getLoginParams().getPassword())).append("|");
    		sb.append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication()).append("|");
    		sb.append("SSL:").append(comm.getLoginParams().isUseSSL()).append(lineBreak);
    	} else
    		sb.append("No Login params.").append(lineBreak);
    	if(comm.getAdditionalParams() != null){
    		sb.append("Additional params:").append(lineBreak);
    		sb.append("MAC address:").append(comm.getAdditionalParams().getMacAddress()).append("|");
    		sb.append("TCP/IP port:").append(comm.getAdditionalParams().getTcpIpPort()).append("|");
    		sb.append("General prop supported:").append(comm.getAdditionalParams().isGeneralSupported()).append("|");
    		sb.append("Login supported:").append(comm.getAdditionalParams().isLoginSupported()).append("|");
    		sb.append("SSL supported:").append(comm.getAdditionalParams().isSslSupported()).append(lineBreak);
    	} else 
    		sb.append("No Additional params.").append(lineBreak);
    	if(comm.getSnmpTarget() != null){
    		sb.append("SNMP params:").append(lineBreak);
    		sb.append("Timeout:").append(comm.getSnmpTarget().getTimeout()).append("|");
    		sb.append("Retry:").append(comm.getSnmpTarget().getRetry()).append("|");
    		// getProtocol() must be non-null here or name() throws. Objects built by
    		// createCommunicationInfo always have a protocol set.
    		sb.append("Version:").append((comm.getSnmpTarget().getProtocol().name())).append("|");
    		// Non-v3 targets log only the read and write communities. v3 targets log the user,
    		// password, level, encryption and hash instead.
    		if(comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3){
    			sb.append("RC:").append(maskCredential(comm.getSnmpTarget().getReadCommunity())).append("|");
    			sb.append("WC:").append(maskCredential(comm.getSnmpTarget().getWriteCommunity())).append(lineBreak);
    		} else {
    			sb.append("User:").append(maskCredential(comm.getSnmpTarget().getUser())).append("|");
    			sb.append("Password:").append(maskCredential(comm.getSnmpTarget().getPassword())).append("|");
    			sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
    			// Encryption is set by createCommunicationInfo only when the props had a value, so
    			// it can be null and is then printed as "null".
    			sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption() != null ? comm.getSnmpTarget().getEncryption().name() : "null").append("|");
    			sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(lineBreak);    					
    		}
    	} else
    		sb.append("No SNMP params.").append(lineBreak);
    	// The whole report goes out in one info call, so it appears in the log as one entry.
    	logger.info(sb.toString());
	}

	/**
	 * Returns a placeholder showing only whether a credential value is set.
	 *
	 * @param value credential value.
	 * @return "(empty)" if the value is not set, "******" otherwise.
	 */
	private static String maskCredential(String value) {
		// Both null and "" give "(empty)". Any other value, even a single space, gives the same
		// six asterisks, so its length is hidden too.
		return (value == null || value.isEmpty()) ? "(empty)" : "******";
	}
}

/*
 * Turns a CommunicationProps into the CommunicationInfo stub used by the restart-devices wizard,
 * and writes such a stub to a log. createCommunicationInfo fills three nested parts (additional,
 * login and SNMP parameters), replacing missing strings with empty strings and missing choices
 * with fixed defaults. logCommSettings reads those parts back, writing a placeholder line for any
 * part that is null, so it can log stubs from this converter or from elsewhere.
 */
package com.galmerio.netadmin.device.restartdeviceswizard.impl;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.LoginParams;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.SecLevel;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.SnmpTarget;
import com.galmerio.netadmin.framework.security.DESCrypto;

import org.apache.commons.logging.Log;

public class Converter {

	/**
	 * Creates a communications info for the specified communication properties. 
	 * It converts each of the properties (login, SNMP..) into an equivalent stub.
	 * It will fill values of the CommunicationInfo (see the wsdl) with the 
	 * communication and discover settings of the CommunicationProps passed as 
	 * the method argument.
	 * @param commProps The communication properties to convert
	 * @return  CommunicationInfo stubs containing values obtained from the 
	 *          specified CommunicationProps. 
	 * @throws IllegalArgumentException if the passed argument is invalid.
	 */
	public static CommunicationInfo createCommunicationInfo(CommunicationProps commProps) {
		CommunicationInfo comm = new CommunicationInfo();
		// Both the props and their IP address are required; if either is null the call throws
		// before anything is copied into the stub.
		if (commProps == null || commProps.getIpAddress() == null) {
			throw new IllegalArgumentException("Invalid CommunicationProps value.");
		}

		comm.setIPAddress(commProps.getIpAddress());
		
		// Optional additional fields are copied only when non-null, so absent values keep the
		// stub's own defaults; the support flags are copied every time.
		AdditionalParams paramsAdditional = new AdditionalParams();
		String stemp = commProps.getErrorMsg();
		if(stemp != null)
			paramsAdditional.setErrorMessage(stemp);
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

		// Login values are never left null: each missing one becomes an empty string before it is
		// set.
		LoginParams paramsLogin = new LoginParams();
		stemp = commProps.getCommandCenterAdminLogin();
		if(stemp == null)
			stemp = "";
		paramsLogin.setCommandCenterPassword(stemp);
		stemp = commProps.getLoginUserName();
		if(stemp == null)
			stemp = "";
		paramsLogin.setLogin(stemp);
		stemp = commProps.getLoginPassword();
		if(stemp == null)
			stemp = "";	
		paramsLogin.setPassword(stemp);		
		// Local authentication is set only when a mode switch is given, and is true exactly when
		// it equals 1, so 0 or 2 give false.
		itemp = commProps.getAuthModeSwitch();
		if(itemp != null)
			paramsLogin.setLocalAuthentication(commProps.getAuthModeSwitch() == 1);
		// Boolean.parseBoolean returns false for null and for any text other than a
		// case-insensitive "true", so SSL is off unless explicitly enabled.
		paramsLogin.setUseSSL(Boolean.parseBoolean(commProps.getSsl()));
		comm.setLoginParams(paramsLogin);
		
		SnmpTarget targetSNMP = new SnmpTarget();
		// Without a version, or with one outside 1 to 3, the protocol stays VERSION_1; only 3
		// selects VERSION_3.
		ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
		if(commProps.getSnmpVersion() != null)
		{
			switch (commProps.getSnmpVersion()) {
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
		// Community strings and the SNMP user and password are turned from null into empty
		// strings, like the login values.
		stemp = commProps.getReadCommunity();
		if (stemp == null)
			stemp = "";
		targetSNMP.setReadCommunity(stemp);
		stemp = commProps.getWriteCommunity();
		if(stemp == null)
			stemp = "";		
		targetSNMP.setWriteCommunity(stemp);
		stemp = commProps.getUsername();
		if(stemp == null)
			stemp = "";			
		targetSNMP.setUser(stemp);
		stemp = commProps.getPassword();
		if(stemp == null)
			stemp = "";
		targetSNMP.setPassword(stemp);
		
		// Encryption is left unset when absent; otherwise its text is upper-cased before the
		// lookup, so "aes" and "AES" reach fromValue as the same string.
		if(commProps.getEncryption() != null)
			targetSNMP.setEncryption(PrivProtocol.fromValue(commProps.getEncryption().toUpperCase()));
		
		String HASH_MD5 = "MD5";
		String HASH_SHA1 = "SHA1";
		
		// Only a case-insensitive "SHA1" selects SHA; null, "MD5" and any other text, such as
		// "sha" or "SHA-256", all end up as MD_5.
		String snmpHash = commProps.getHash();
		if (snmpHash == null) {
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else if (snmpHash.equalsIgnoreCase(HASH_SHA1)) {
			targetSNMP.setHash(AuthProtocol.SHA);
		} else if (snmpHash.equalsIgnoreCase(HASH_MD5)) {
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else 
			targetSNMP.setHash(AuthProtocol.MD_5);
		
		// Security levels 0, 1 and 2 map to NO_AUTH_NO_PRIV, AUTH_NO_PRIV and AUTH_PRIV; null or
		// any other number keeps NO_AUTH_NO_PRIV.
		SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
		if(commProps.getSecurityLevel() != null)
		{
			switch (commProps.getSecurityLevel()) {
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
		if(itemp !=null)
			targetSNMP.setRetry(itemp);	
		
		// Port 161 and a receive buffer size of 65535 are fixed here and do not depend on the
		// props.
		targetSNMP.setPort(161);
		targetSNMP.setReceiveBufferSize(65535);	
		
		// A given timeout is narrowed from long to int with intValue, so values above
		// Integer.MAX_VALUE wrap around; without one the timeout is 10 * 1000 = 10000.
		Long ltemp = commProps.getTimeout();
		if(ltemp != null)
			targetSNMP.setTimeout(Long.valueOf(commProps.getTimeout()).intValue());
		else
			targetSNMP.setTimeout(10 * 1000);
		
		comm.setSnmpTarget(targetSNMP);
		return comm;
	}
	
	/**
	 * Builds one message whose sections are separated by CRLF and whose fields are joined with
	 * "|", then logs it in a single info call. comm itself must not be null, because its IP
	 * address is read without a check.
	 */
	public static void logCommSettings(String header,CommunicationInfo comm, Log LOG) {
		final String lineBreak = "\r\n";
		StringBuilder sb = new StringBuilder();
		sb.append(lineBreak).append("Operation: ").append(header).append(lineBreak);
		sb.append("IP Address: ").append(comm.getIPAddress()).append(lineBreak);

		if (comm.getLoginParams() != null) {
			sb.append("Login params:").append(lineBreak);
			// Credential values are written only as the output of DESCrypto.encrypt and never as
			// they were entered.
			sb.append("CC password:").append(DESCrypto.encrypt(comm.getLoginParams().getCommandCenterPassword())).append("|");
			sb.append("Login:").append(DESCrypto.encrypt(comm.getLoginParams().getLogin())).append("|");
			sb.append("Password:").append(DESCrypto.encrypt(comm.getLoginParams().getPassword())).append("|");
			sb.append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication()).append("|");
			sb.append("SSL:").append(comm.getLoginParams().isUseSSL()).append(lineBreak);
		} else {
			sb.append("No Login params.").append(lineBreak);
		}

		if (comm.getAdditionalParams()!= null) {
			sb.append("Additional params:").append(lineBreak);
			sb.append("MAC address:").append(comm.getAdditionalParams().getMacAddress()).append("|");
			sb.append("TCP/IP port:").append(comm.getAdditionalParams().getTcpIpPort()).append("|");
			sb.append("General prop supported:").append(comm.getAdditionalParams().isGeneralSupported()).append("|");
			sb.append("Login supported:").append(comm.getAdditionalParams().isLoginSupported()).append("|");
			sb.append("SSL supported:").append(comm.getAdditionalParams().isSslSupported()).append(lineBreak);
		} else {
			sb.append("No Additional params.").append(lineBreak);
		}
		
		if (comm.getSnmpTarget()!= null) {
			sb.append("SNMP params:").append(lineBreak);
			sb.append("Timeout:").append(comm.getSnmpTarget().getTimeout()).append("|");
			sb.append("Retry:").append(comm.getSnmpTarget().getRetry()).append("|");
			// Protocol, level and hash are read without null checks; createCommunicationInfo
			// always sets all three.
			sb.append("Version:").append(comm.getSnmpTarget().getProtocol().name()).append("|");
			// The version decides which credentials appear: VERSION_3 logs user, password, level,
			// encryption and hash, while any other version logs only the read and write
			// communities.
			if (comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3) {
				sb.append("RC:").append(DESCrypto.encrypt(comm.getSnmpTarget().getReadCommunity())).append("|");
				sb.append("WC:").append(DESCrypto.encrypt(comm.getSnmpTarget().getWriteCommunity())).append(lineBreak);
			} else {
				sb.append("User:").append(DESCrypto.encrypt(comm.getSnmpTarget().getUser())).append("|");
				sb.append("Password:").append(DESCrypto.encrypt(comm.getSnmpTarget().getPassword())).append("|");
				sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
				// Encryption can be unset, because createCommunicationInfo sets it only when the
				// props carry one; appending the null String writes the text "null".
				sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption() == null ? null : comm.getSnmpTarget().getEncryption().name()).append("|");
				sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(lineBreak);
			}
		} else {
			sb.append("No SNMP params.").append(lineBreak);
		}

		LOG.info(sb.toString());
	}
}

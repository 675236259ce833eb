/*
 * Converts device communication properties into the CommunicationInfo structure for the web
 * service agent, and writes a readable summary of such a structure to a log.
 * createCommunicationInfo fills three parts: additional params, login params and an SNMP target.
 * Missing credentials become empty strings and missing SNMP choices become fixed defaults.
 * logCommSettings reads those parts back and sends each credential field through mask. The class
 * keeps no state beyond the line separator constant.
 */
package com.galmerio.netadmin.device.optional;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.optional.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.optional.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.optional.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.optional.LoginParams;
import com.galmerio.netadmin.device.service.stubs.optional.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.optional.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.optional.SecLevel;
import com.galmerio.netadmin.device.service.stubs.optional.SnmpTarget;


import org.apache.commons.logging.Log;

public class Converter {
	
	/**
	 * Falls back to CRLF when the line.separator property is absent; it separates the sections of
	 * the log message.
	 */
	private static final String EOL = System.getProperty("line.separator", "\r\n");
	
	/**
	 * Converts {@link CommunicationProps} object into {@link CommunicationInfo}. 
	 * 
	 * @param commProps - {@link CommunicationProps} object to be converted into {@link CommunicationInfo} for Web Service Agent  
	 * @return {@link CommunicationInfo} object
	 */
	public static CommunicationInfo createCommunicationInfo(CommunicationProps commProps) {		
		CommunicationInfo comm = new CommunicationInfo();
		// The IP address is the one required field, so a null props object or a null address is
		// rejected before anything else is read.
		if (commProps == null || commProps.getIpAddress() == null) {
			throw new IllegalArgumentException("Invalid CommunicationProps value.");
		}
		comm.setIPAddress(commProps.getIpAddress());
		AdditionalParams paramsAdditional = new AdditionalParams();
		String stemp = commProps.getErrorMsg();
		if (stemp != null) { paramsAdditional.setErrorMessage(stemp); }
	    paramsAdditional.setGeneralSupported(commProps.isGeneralSupported());
	    paramsAdditional.setLoginSupported(commProps.isLoginSupported());
	    paramsAdditional.setSslSupported(commProps.isSslSupported());
		paramsAdditional.setLoginSupported(commProps.isLoginSupported());
		stemp = commProps.getMacAddress();
		if (stemp != null) { paramsAdditional.setMacAddress(stemp); }
		
		Integer itemp = commProps.getTcpipPort();
		if (itemp != null) { paramsAdditional.setTcpIpPort(itemp); }
		stemp = commProps.getSysFirmware();
		if (stemp != null) { paramsAdditional.setSystemFirmware(stemp); }
		stemp = commProps.getNicFirmware();
		if (stemp != null) { paramsAdditional.setNicFirmwareVersion(stemp); }		
		comm.setAdditionalParams(paramsAdditional);
		
		LoginParams paramsLogin = new LoginParams();
		stemp = commProps.getCommandCenterAdminLogin();
		// Login credentials default to empty strings rather than null, so each of the three login
		// fields always carries a value.
		if (stemp == null) {stemp = "";}
		paramsLogin.setCommandCenterPassword(stemp);
		stemp = commProps.getLoginUserName();
		if (stemp == null) {stemp = "";}
		paramsLogin.setLogin(stemp);
		stemp = commProps.getLoginPassword();
		if (stemp == null) {stemp = "";}
		paramsLogin.setPassword(stemp);
		itemp = commProps.getAuthModeSwitch();
		// Local authentication is set only when the switch is present: 1 gives true and any other
		// value gives false. When the switch is null, the field keeps whatever default LoginParams
		// has.
		if (itemp != null) { paramsLogin.setLocalAuthentication(commProps.getAuthModeSwitch() == 1);  }
		// Boolean.parseBoolean is true only for the text true in any case, so a null or any other
		// value turns SSL off.
		paramsLogin.setUseSSL(Boolean.parseBoolean(commProps.getSsl()));
		comm.setLoginParams(paramsLogin);
		
		SnmpTarget targetSNMP = new SnmpTarget();
		// The version defaults to VERSION_1. Codes 1 and 2 both map to VERSION_1, 3 maps to
		// VERSION_3, and any other code leaves the default; a version of 2, for example, yields
		// VERSION_1.
		ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
		if (commProps.getSnmpVersion() != null) {
			switch (commProps.getSnmpVersion()) {
				case 1: protocolVersion = ProtocolVersion.VERSION_1;
					break;
				case 2: protocolVersion = ProtocolVersion.VERSION_1;
					break;
				case 3: protocolVersion = ProtocolVersion.VERSION_3;
					break;
				default: break;
			};
		}
		targetSNMP.setProtocol(protocolVersion);		
		stemp = commProps.getReadCommunity();
		if (stemp == null) {stemp = "";}
		targetSNMP.setReadCommunity(stemp);
		stemp = commProps.getWriteCommunity();
		if (stemp == null) {stemp = "";}
		targetSNMP.setWriteCommunity(stemp);	
		stemp = commProps.getUsername();
		if (stemp == null) {stemp = "";}
		targetSNMP.setUser(stemp);
		stemp = commProps.getPassword();
		if (stemp == null) {stemp = "";}
		targetSNMP.setPassword(stemp);
		if (commProps.getEncryption() != null) {
			// The encryption name is upper-cased before lookup, so lower- and mixed-case names
			// resolve the same as upper-case ones.
			targetSNMP.setEncryption(PrivProtocol.fromValue(commProps.getEncryption().toUpperCase()));
		}
		final String HASH_MD5 = "MD5";
		final String HASH_SHA1 = "SHA1";
		String snmpHash = commProps.getHash();
		// Hash matching ignores case: SHA1 selects SHA, while null, MD5 or any other text selects
		// MD_5.
		if (snmpHash == null) {
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else if (snmpHash.equalsIgnoreCase(HASH_SHA1)) {
			targetSNMP.setHash(AuthProtocol.SHA);
		} else if (snmpHash.equalsIgnoreCase(HASH_MD5)) {	
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else {
			targetSNMP.setHash(AuthProtocol.MD_5);
		}
		// Security level codes 0, 1 and 2 select NO_AUTH_NO_PRIV, AUTH_NO_PRIV and AUTH_PRIV; null
		// or any other code leaves NO_AUTH_NO_PRIV.
		SecLevel secLevel =  SecLevel.NO_AUTH_NO_PRIV;
		if (commProps.getSecurityLevel() != null) {			
			switch (commProps.getSecurityLevel()) {
				case 0: secLevel = SecLevel.NO_AUTH_NO_PRIV;
					break;
				case 1: secLevel = SecLevel.AUTH_NO_PRIV;
					break;
				case 2: secLevel = SecLevel.AUTH_PRIV;
				default: break;
			};
		}		
		targetSNMP.setLevel(secLevel);
		
		itemp = commProps.getRetry();
		// Retry is set only when present, so a null keeps the SnmpTarget default.
		if (itemp != null) { targetSNMP.setRetry(itemp); }
		// The standard SNMP agent port 161 and a receive buffer of 65535 are fixed for every
		// target and are not taken from the props.
		targetSNMP.setPort(161);
		targetSNMP.setReceiveBufferSize(65535);
		Long ltemp = commProps.getTimeout();
		// The Long timeout is narrowed with intValue, so a value outside the int range wraps; a
		// missing timeout becomes 10000.
		if (ltemp != null) { 			
			Long lTimeout = Long.valueOf(commProps.getTimeout());
			targetSNMP.setTimeout(lTimeout.intValue());
		} else {
			targetSNMP.setTimeout(10000);
		}
		comm.setSnmpTarget(targetSNMP);				
				
		return comm;
	}

	
	/**
	 * Print out the communication settings.
	 *  
	 * @param header - header information
	 * @param comm - communication settings
	 * @param LOG - Log object to print out the properties.
	 */
	public static void logCommSettings(String header, CommunicationInfo comm, Log LOG) {
		StringBuilder sb = new StringBuilder();
		// The message opens with a line break so that the operation header starts on a fresh line.
		sb.append(EOL).append("Operation: ").append(header).append(EOL);
		sb.append("IP Address: ").append(comm.getIPAddress()).append(EOL);
		
		// comm itself must be non-null, but each of its three parts is optional; a null part
		// prints a placeholder line instead, so a partly filled CommunicationInfo can still be
		// logged.
		if (comm.getLoginParams() != null) {
			sb.append("Login params:").append(EOL);
			sb.append("CC password:").append(mask(comm.getLoginParams().getCommandCenterPassword())).append("|");
			sb.append("Login:").append(mask(comm.getLoginParams().getLogin())).append("|");
			sb.append("Password:").append(mask(comm.getLoginParams().getPassword())).append("|");
			sb.append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication()).append("|");
			sb.append("SSL:").append(comm.getLoginParams().isUseSSL()).append(EOL);
		} else {
			sb.append("No Login params.").append(EOL);
		}
		if (comm.getAdditionalParams() != null) {
			sb.append("Additional params:").append(EOL);
			// MAC address and port are printed unmasked, as they are not credentials.
			sb.append("MAC address:").append(comm.getAdditionalParams().getMacAddress()).append("|");
			sb.append("TCP/IP port:").append(comm.getAdditionalParams().getTcpIpPort()).append("|");
			sb.append("General prop supported:").append(comm.getAdditionalParams().isGeneralSupported()).append("|");
			sb.append("Login supported:").append(comm.getAdditionalParams().isLoginSupported()).append("|");
			sb.append("SSL supported:").append(comm.getAdditionalParams().isSslSupported()).append(EOL);
		} else {
			sb.append("No Additional params.").append(EOL);
		}
		
		if (comm.getSnmpTarget() != null) {
			sb.append("SNMP params:").append(EOL);
			sb.append("Timeout:").append(comm.getSnmpTarget().getTimeout()).append("|");
			sb.append("Retry:").append(comm.getSnmpTarget().getRetry()).append("|");
			// The protocol is read through name() without a null check, so a present SNMP target
			// must have its protocol set.
			sb.append("Version:").append(comm.getSnmpTarget().getProtocol().name()).append("|");
			// The credentials printed depend on the version: communities for any version other
			// than 3, and user, password, level, encryption and hash for version 3. Level and hash
			// must be set, while a null encryption prints as empty.
			if (comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3) {
				sb.append("RC:").append(mask(comm.getSnmpTarget().getReadCommunity())).append("|");
				sb.append("WC:").append(mask(comm.getSnmpTarget().getWriteCommunity())).append(EOL);
			} else {
				sb.append("User:").append(mask(comm.getSnmpTarget().getUser())).append("|");
				sb.append("Password:").append(mask(comm.getSnmpTarget().getPassword())).append("|");
				sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
				sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption() == null ? "" : comm.getSnmpTarget().getEncryption().name()).append("|");
				sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(EOL);
			}
		} else {
			sb.append("No SNMP params.").append(EOL);
		}
		// The whole block goes out as one info entry, so its lines stay together in the log.
		LOG.info(sb.toString());
	}

	/**
	 * Returns an empty string for null or empty input and otherwise a fixed run of asterisks, so
	 * the log shows whether a credential is set but not its length or content.
	 */
	private static String mask(String value) {
		return (value == null || value.isEmpty()) ? "" : "********";
	}
}

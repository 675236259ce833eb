/*
 * Maps a CommunicationProps value object onto the CommunicationInfo stub used for device
 * application calls, and writes a masked summary of such a stub to a log. createCommunicationInfo
 * fills three nested parts (additional params, login params and an SNMP target), using empty
 * strings, fixed values or defaults wherever the source value is null. logCommSettings reads the
 * same three parts back, prints each one or a placeholder when it is absent, and passes every
 * credential through mask so only its presence shows.
 */
package com.galmerio.netadmin.device.application.impl;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.LoginParams;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.SecLevel;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.SnmpTarget;


import org.apache.commons.logging.Log;

public class Converter {

	/**
	 * Create communication information from local models.
	 */
	public static CommunicationInfo createCommunicationInfo(CommunicationProps commProps) {
		CommunicationInfo comm = new CommunicationInfo();
		// A null props object, or one without an IP address, is rejected with
		// IllegalArgumentException in the else branch; every other source field may be null.
		if (commProps != null && commProps.getIpAddress() != null) {
			comm.setIPAddress(commProps.getIpAddress());

			AdditionalParams paramsAdditional = new AdditionalParams();
			// Optional strings are copied only when non-null, so otherwise the stub field keeps
			// whatever default it already has.
			String stemp = commProps.getErrorMsg();
			if (stemp != null) {
				paramsAdditional.setErrorMessage(stemp);
			}
			
			// Set supported properties
			paramsAdditional.setGeneralSupported(commProps.isGeneralSupported());
			paramsAdditional.setLoginSupported(commProps.isLoginSupported());
			paramsAdditional.setSslSupported(commProps.isSslSupported());
			paramsAdditional.setLoginSupported(commProps.isLoginSupported());
			
			stemp = commProps.getMacAddress();
			if (stemp != null) {
				paramsAdditional.setMacAddress(stemp);
			}
			
			// The TCP/IP port is copied only when present; unboxing happens only after the null
			// check.
			Integer itemp = commProps.getTcpipPort();
			if (itemp != null) {
				paramsAdditional.setTcpIpPort(itemp);
			}

			stemp = commProps.getSysFirmware();
			if (stemp != null) {
				paramsAdditional.setSystemFirmware(stemp);
			}

			stemp = commProps.getNicFirmware();
			if (stemp != null) {
				paramsAdditional.setNicFirmwareVersion(stemp);
			}
			
			comm.setAdditionalParams(paramsAdditional);
			
			LoginParams paramsLogin = new LoginParams();
			stemp = commProps.getCommandCenterAdminLogin();
			// Credential fields are never left null: a missing value becomes the empty string,
			// which mask then logs as blank rather than as stars.
			if (stemp == null) {
				stemp = "";
			}
			paramsLogin.setCommandCenterPassword(stemp);
			stemp = commProps.getLoginUserName();
			if (stemp == null) {
				stemp = "";
			}
			paramsLogin.setLogin(stemp);
			stemp = commProps.getLoginPassword();
			if (stemp == null) {
				stemp = "";
			}
			paramsLogin.setPassword(stemp);
			// Local authentication becomes true only when the switch equals 1; any other non-null
			// value gives false, and null leaves the stub default.
			itemp = commProps.getAuthModeSwitch();
			if (itemp != null) {
				paramsLogin.setLocalAuthentication(commProps.getAuthModeSwitch() == 1);
			}
			// Boolean.parseBoolean is true only for "true" in any case, so a null or any other SSL
			// string gives false.
			paramsLogin.setUseSSL(Boolean.parseBoolean(commProps.getSsl()));				
			comm.setLoginParams(paramsLogin);
			
			SnmpTarget targetSNMP = new SnmpTarget();

			// default is version 1 !!!
			ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
			// Example: snmpVersion 3 gives VERSION_3; 1, 2, null or any other number leave
			// VERSION_1.
			if (commProps.getSnmpVersion() != null) {
				switch (commProps.getSnmpVersion()) {
					case 1:{
						protocolVersion = ProtocolVersion.VERSION_1;
						break;
					}
					case 2:{
						protocolVersion = ProtocolVersion.VERSION_1;            		                		
						break;
					}
					case 3:{
						protocolVersion = ProtocolVersion.VERSION_3;
						break;
					}
				}
			}
			targetSNMP.setProtocol(protocolVersion);
			
			stemp = commProps.getReadCommunity();
			if (stemp == null) {
				stemp = "";
			}
			targetSNMP.setReadCommunity(stemp);
			
			stemp = commProps.getWriteCommunity();
			if (stemp == null) {
				stemp = "";
			}
			targetSNMP.setWriteCommunity(stemp);
			
			stemp = commProps.getUsername();
			if (stemp == null) {
				stemp = "";
			}
			targetSNMP.setUser(stemp);
			
			stemp = commProps.getPassword();
			if (stemp == null) {
				stemp = "";
			}
			targetSNMP.setPassword(stemp);
			
			// The encryption name is upper-cased before PrivProtocol.fromValue, so case in the
			// props does not matter; null leaves no encryption set, which logCommSettings prints
			// as null.
			if (commProps.getEncryption() != null) {
				targetSNMP.setEncryption(
						PrivProtocol.fromValue(commProps.getEncryption().toUpperCase()));
			}

			final String HASH_MD5 = "MD5";
			final String HASH_SHA1 = "SHA1";

			// The hash name is matched ignoring case: "sha1" gives SHA, while null, "MD5" or any
			// other text gives MD_5.
			String snmpHash = commProps.getHash();
			if (snmpHash == null) {
				targetSNMP.setHash(AuthProtocol.MD_5);
			} else {
				if (snmpHash.equalsIgnoreCase(HASH_SHA1)){
					targetSNMP.setHash(AuthProtocol.SHA);
				} else if (snmpHash.equalsIgnoreCase(HASH_MD5)){
					targetSNMP.setHash(AuthProtocol.MD_5);
				} else {
					targetSNMP.setHash(AuthProtocol.MD_5);					
				}
			}
			
			// Security levels 0, 1 and 2 map to NO_AUTH_NO_PRIV, AUTH_NO_PRIV and AUTH_PRIV; null
			// or any other number keeps NO_AUTH_NO_PRIV.
			SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
			if (commProps.getSecurityLevel() != null) {
				switch (commProps.getSecurityLevel()) {
					case 0:{
						secLevel = SecLevel.NO_AUTH_NO_PRIV;
						break;
					}
					case 1:{
						secLevel = SecLevel.AUTH_NO_PRIV;
						break;
					}
					case 2:{
						secLevel = SecLevel.AUTH_PRIV;
						break;
					}
				}
			}
			targetSNMP.setLevel(secLevel);
			
			itemp = commProps.getRetry();
			if (itemp != null) {
				targetSNMP.setRetry(itemp);
			}

			// Port 161 is the standard SNMP agent port and is fixed here, since CommunicationProps
			// supplies no SNMP port; the receive buffer size is fixed as well.
			targetSNMP.setPort(161);
			targetSNMP.setReceiveBufferSize(65535);

			// The long timeout from props is narrowed to int, so 5000 stays 5000; only a null
			// timeout falls back to the default.
			Long ltemp = commProps.getTimeout();
						if (ltemp != null) {
				targetSNMP.setTimeout(Long.valueOf(commProps.getTimeout()).intValue());
			} else	targetSNMP.setTimeout(10000);			// set 10 sec
			
			comm.setSnmpTarget(targetSNMP);
		} else {
			throw new IllegalArgumentException("Invalid CommunicationProps value.");
		}
		return comm;
	}
	
	/**
	 * comm must not be null, but each nested part is checked separately, so a partly filled stub
	 * still logs. The whole report is built as one text block and written with a single info call.
	 */
	public static void logCommSettings(String header, CommunicationInfo comm, Log LOG){
		String lineBreak = "\r\n";
		StringBuilder sb = new StringBuilder();
		sb.append(lineBreak).append("Operation: ").append(header).append(lineBreak);
		// General
		sb.append("IP Address: ").append(comm.getIPAddress()).append(lineBreak);
		// Login params
		if (comm.getLoginParams() != null){
			sb.append("Login params:").append(lineBreak);
			sb.append("CC password:" + mask(comm.getLoginParams().getCommandCenterPassword())
					).append("|");
			sb.append("Login:" + mask(comm.getLoginParams().getLogin())).append("|");
			sb.append("Password:" + mask(comm.getLoginParams().getPassword())).append("|");
			sb.append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication()).append("|");
			sb.append("SSL:").append(comm.getLoginParams().isUseSSL()).append(lineBreak);
		} else {
			sb.append("No Login params.").append(lineBreak);
		}
		// Additional params
		if (comm.getAdditionalParams() != null){
			sb.append("Additional params:").append(lineBreak);
			sb.append("MAC address:").append(comm.getAdditionalParams().getMacAddress()).append("|");
			sb.append("TCP/IP port:").append(comm.getAdditionalParams().getTcpIpPort()).append("|");
			sb.append("General prop supported:").append(comm.getAdditionalParams().isGeneralSupported()).append("|");
			sb.append("Login supported:").append(comm.getAdditionalParams().isLoginSupported()).append("|");
			sb.append("SSL supported:").append(comm.getAdditionalParams().isSslSupported()).append(lineBreak);
		} else {
			sb.append("No Additional params.").append(lineBreak);
		}
		// SNMP params
		if (comm.getSnmpTarget() != null){
			sb.append("SNMP params:").append(lineBreak);
			sb.append("Timeout:").append(comm.getSnmpTarget().getTimeout()).append("|");
			sb.append("Retry:").append(comm.getSnmpTarget().getRetry()).append("|");
			sb.append("Version:").append(comm.getSnmpTarget().getProtocol().name()).append("|");
			// For any version other than 3 only the communities are shown; version 3 shows user,
			// password, level, encryption and hash instead.
			if (comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3){
				sb.append("RC:" + mask(comm.getSnmpTarget().getReadCommunity())).append("|");
				sb.append("WC:" + mask(comm.getSnmpTarget().getWriteCommunity())).append(lineBreak);
			} else {
				sb.append("User:" + mask(comm.getSnmpTarget().getUser())).append("|");
				sb.append("Password:" + mask(comm.getSnmpTarget().getPassword())).append("|");
				sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
				// Encryption is guarded because createCommunicationInfo sets it only when given,
				// whereas it always sets the level and the hash.
				sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption() == null ? null : comm.getSnmpTarget().getEncryption().name()).append("|");
				sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(lineBreak);
			}
		} else {
			sb.append("No SNMP params.").append(lineBreak);
		}
		LOG.info(sb.toString());
	}

	/**
	 * Returns eight stars for any non-empty value and an empty string for null or empty, so the
	 * log shows whether a secret is set but never its length or content.
	 */
	private static String mask(String value) {
		return (value == null || value.isEmpty()) ? "" : "********";
	}
}

/*
 * Builds the CommunicationInfo stub for the multiset service from a CommunicationProps value, and
 * writes such a stub to a log as one line. createCommunicationInfo fills three parts in turn: the
 * additional parameters, the login parameters and the SNMP target. It replaces missing strings
 * with "" and missing choices with fixed defaults, so every part it creates is non-null.
 * logCommSettings reads those parts back and prints credentials only after passing them through
 * DESCrypto.encrypt.
 */
package com.galmerio.netadmin.device.multiset.impl;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoginParams;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.SecLevel;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.SnmpTarget;
import com.galmerio.netadmin.framework.security.DESCrypto;

import org.apache.commons.logging.Log;

/**
 * Conversions of communication settings to CommunicationInfo objects.
 */
public class Converter {
	private static final String CRLF = System.getProperty("line.separator");

	/**
	 * Creates new CommunicationInfo Object with values from CommunicationProps object.
	 * @param commProps
	 * @return CommunicationInfo
	 */
	public static CommunicationInfo createCommunicationInfo(CommunicationProps commProps) {
		CommunicationInfo comm = new CommunicationInfo();

		// Props without an IP address are refused with IllegalArgumentException before anything
		// else is read, and the CommunicationInfo created above is then discarded.
		if ((commProps == null) || (commProps.getIpAddress() == null)) {
			throw new IllegalArgumentException("Invalid CommunicationProps value.");
		}

		//Set Ip Address
		comm.setIPAddress(commProps.getIpAddress());

		///Set Additional Params
		AdditionalParams paramsAdditional = new AdditionalParams();

		// Optional values such as the error message, MAC address, TCP/IP port and firmware
		// versions are copied only when non-null; otherwise the stub keeps its own defaults.
		String stemp = commProps.getErrorMsg();
		if (stemp != null) {
			paramsAdditional.setErrorMessage(stemp);;
		}

		Integer itemp;

		paramsAdditional.setGeneralSupported(commProps.isGeneralSupported());
		paramsAdditional.setLoginSupported(commProps.isLoginSupported());
		paramsAdditional.setSslSupported(commProps.isSslSupported());
		paramsAdditional.setLoginSupported(commProps.isLoginSupported());

		stemp = commProps.getMacAddress();
		if (stemp != null) {
			paramsAdditional.setMacAddress(stemp);
		}

		itemp = commProps.getTcpipPort();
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

		//LoginParams
		LoginParams paramsLogin = new LoginParams();

		// Login strings are never passed on as null: each missing value becomes "", so a null
		// login user name, for example, is sent as an empty login.
		stemp = commProps.getCommandCenterAdminLogin();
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

		// When the switch is set, only the value 1 turns local authentication on and any other
		// number turns it off; a null switch leaves the stub's setting untouched.
		itemp = commProps.getAuthModeSwitch();
		if (itemp != null) {
			paramsLogin.setLocalAuthentication(commProps.getAuthModeSwitch() == 1);
		}

		// parseBoolean returns true only for "true" in any case, so a null or any other SSL value
		// means no SSL.
		paramsLogin.setUseSSL(Boolean.parseBoolean(commProps.getSsl()));

		comm.setLoginParams(paramsLogin);

		//Set SNMPTarget
		SnmpTarget targetSNMP = new SnmpTarget();

		// snmp version: converts to ProtocolVersion
		ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
		// Version 3 selects VERSION_3; 1, 2, any other number and null all leave VERSION_1.
		if(commProps.getSnmpVersion() != null) {
			switch (commProps.getSnmpVersion()) {
			case 1: protocolVersion = ProtocolVersion.VERSION_1; break;
			case 2: protocolVersion = ProtocolVersion.VERSION_1; break;
			case 3: protocolVersion = ProtocolVersion.VERSION_3; break;
			default: break;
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

		// The encryption text is upper-cased before lookup, so "des" is looked up as "DES"; when
		// the props have no encryption the field is left unset.
		if(commProps.getEncryption() != null) {
			targetSNMP.setEncryption(PrivProtocol.fromValue(commProps.getEncryption().toUpperCase()));
		}

		final String HASH_MD5 = "MD5";
		final String HASH_SHA1 = "SHA1";

		// target hash algorithm: MD-5 and SHA-1
		String snmpHash = commProps.getHash();
		// Only "SHA1" in any case selects SHA; null, "MD5" and any other text, for example
		// "SHA-1", select MD_5.
		if(snmpHash == null) {
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else if(snmpHash.equalsIgnoreCase(HASH_SHA1)) {
			targetSNMP.setHash(AuthProtocol.SHA);
		} else if(snmpHash.equalsIgnoreCase(HASH_MD5)) {
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else {
			targetSNMP.setHash(AuthProtocol.MD_5);
		}

		// Security levels 0, 1 and 2 map to the three SecLevel values; null or any other number
		// keeps NO_AUTH_NO_PRIV.
		SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
		if(commProps.getSecurityLevel() != null) {
			switch(commProps.getSecurityLevel()) {
			case 0: secLevel = SecLevel.NO_AUTH_NO_PRIV ; break;
			case 1: secLevel = SecLevel.AUTH_NO_PRIV; break;
			case 2: secLevel = SecLevel.AUTH_PRIV; break;
			default: break;
			}
		}
		targetSNMP.setLevel(secLevel);

		//Convert Integer To Int
		itemp = commProps.getRetry();
		if (itemp != null) {
			targetSNMP.setRetry(itemp);
		}

		// The SNMP port and receive buffer size are fixed here; the TCP/IP port from the props
		// goes only into the additional parameters.
		targetSNMP.setPort(161);
		targetSNMP.setReceiveBufferSize(65535);

		//Convert Long To Int
		Long ltemp = commProps.getTimeout();
		// The timeout is narrowed from long to int; when the props have none, the target gets
		// 10000.
		if (ltemp != null) {
			targetSNMP.setTimeout(Long.valueOf(commProps.getTimeout()).intValue());
		} else {
			targetSNMP.setTimeout(10000);
		}

		comm.setSnmpTarget(targetSNMP);

		return comm;
	}

	/**
	 * Utility method. Writes Communication settings to LOG.
	 * Convert instance variables to readable string and writes to given Log object.
	 * @param header - custom header for returned string.
	 * @param comm - source object
	 * @param LOG - Log object for logger information output.
	 */
	public static void logCommSettings(String header, CommunicationInfo comm, Log LOG) {

		//Build settings String
		StringBuilder sb = new StringBuilder("Communication settings: ").append(header);

		// Fields are appended after the header, separated by "|", in a fixed order; a null part is
		// reported by a marker instead of its fields.
		sb.append(" |").append(comm.getIPAddress());

		if (comm.getAdditionalParams() != null) {
			sb.append("|").append(comm.getAdditionalParams().getMOID());
			sb.append("|").append(comm.getAdditionalParams().getBaseModelName());
			sb.append("|").append(comm.getAdditionalParams().getMacAddress());
			sb.append("|").append(comm.getAdditionalParams().getTcpIpPort());
			sb.append("|").append("Supporting..");
			sb.append("|").append("General:").append(comm.getAdditionalParams().isGeneralSupported());
			sb.append("|").append("Login:").append(comm.getAdditionalParams().isLoginSupported());
			sb.append("|").append("SSL:").append(comm.getAdditionalParams().isSslSupported());
		} else {
			sb.append("|").append("No Additional params.");
		}

		if (comm.getLoginParams() != null) {
			sb.append("|").append("LoginParams..");
			// credentials are logged encrypted only
			sb.append("|").append("CC:").append(DESCrypto.encrypt(comm.getLoginParams().getCommandCenterPassword()));
			sb.append("|").append("L:").append(DESCrypto.encrypt(comm.getLoginParams().getLogin()));
			sb.append("|").append("P:").append(DESCrypto.encrypt(comm.getLoginParams().getPassword()));
			sb.append("|").append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication());
			sb.append("|").append("Use SSL:").append(comm.getLoginParams().isUseSSL());
		} else {
			sb.append("|").append("No Login params.");
		}

		if (comm.getSnmpTarget() != null) {
			sb.append("|").append("SNMP..");
			sb.append("|").append("Timeout:").append(comm.getSnmpTarget().getTimeout());
			sb.append("|").append("Retry:").append(comm.getSnmpTarget().getRetry());
			// Calling name() needs a non-null protocol; createCommunicationInfo always sets one,
			// as it also does for the level and hash read below.
			sb.append("|").append(comm.getSnmpTarget().getProtocol().name());

			// Only the credentials that belong to the protocol are printed: the read and write
			// communities for any protocol other than VERSION_3, and the user, password, level,
			// encryption and hash for VERSION_3.
			if (comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3) {
				// credentials are logged encrypted only
				sb.append("|").append("RC:").append(DESCrypto.encrypt(comm.getSnmpTarget().getReadCommunity()));
				sb.append("|").append("WC:").append(DESCrypto.encrypt(comm.getSnmpTarget().getWriteCommunity()));
			} else {
				sb.append("|").append("U:").append(DESCrypto.encrypt(comm.getSnmpTarget().getUser()));
				sb.append("|").append("P:").append(DESCrypto.encrypt(comm.getSnmpTarget().getPassword()));
				sb.append("|").append("Level:").append(comm.getSnmpTarget().getLevel().name());
				// Encryption may be unset when the props had none, so the text "null" is printed
				// here instead of calling name().
				sb.append("|").append("Encr:").append(comm.getSnmpTarget().getEncryption() == null ? "null" : comm.getSnmpTarget().getEncryption().name());
				sb.append("|").append("Hash:").append(comm.getSnmpTarget().getHash().name());
			}
		} else {
			sb.append("No SNMP params.");
		}

		// The whole description is written as a single info entry.
		LOG.info(sb.toString());
	}

}

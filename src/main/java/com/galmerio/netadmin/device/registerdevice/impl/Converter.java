/*
 * Builds a CommunicationInfo from a CommunicationProps value and writes a readable summary of such
 * an object to a supplied log. createCommunicationInfo fills three parts, AdditionalParams,
 * LoginParams and SnmpTarget, and attaches them to the result. Null strings become empty strings,
 * while null numbers either get a default or leave the field unset. logCommSettings reads those
 * parts back. It masks passwords and community strings and passes login names and SNMP users
 * through DESCrypto.encrypt before logging. Both methods are static and share no state.
 */
package com.galmerio.netadmin.device.registerdevice.impl;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.registerdevice.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.registerdevice.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.registerdevice.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.registerdevice.LoginParams;
import com.galmerio.netadmin.device.service.stubs.registerdevice.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.registerdevice.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.registerdevice.SecLevel;
import com.galmerio.netadmin.device.service.stubs.registerdevice.SnmpTarget;
import com.galmerio.netadmin.framework.security.DESCrypto;

import org.apache.commons.logging.Log;

public class Converter {

	public static CommunicationInfo createCommunicationInfo(CommunicationProps commProps) {

		CommunicationInfo comm = new CommunicationInfo();
		// The props and their IP address must be non-null. The CommunicationInfo created above is
		// discarded when this throws.
		if (commProps == null || commProps.getIpAddress() == null) {
			throw new IllegalArgumentException("Invalid CommunicationProps value.");

		}
		comm.setIPAddress(commProps.getIpAddress());

		AdditionalParams paramsAdditional = new AdditionalParams();
		String stemp = commProps.getErrorMsg();
		if (stemp != null)
			paramsAdditional.setErrorMessage(stemp);
		paramsAdditional.setGeneralSupported(commProps.isGeneralSupported());
		paramsAdditional.setLoginSupported(commProps.isLoginSupported());
		paramsAdditional.setSslSupported(commProps.isSslSupported());
		paramsAdditional.setLoginSupported(commProps.isLoginSupported());

		stemp = commProps.getMacAddress();
		if (stemp != null) {
			paramsAdditional.setMacAddress(stemp);
		}

		Integer itemp = commProps.getTcpipPort();
		if (itemp != null)
			paramsAdditional.setTcpIpPort(itemp);

		stemp = commProps.getSysFirmware();
		if (stemp != null)
			paramsAdditional.setSystemFirmware(stemp);

		stemp = commProps.getNicFirmware();
		if (stemp != null)
			paramsAdditional.setNicFirmwareVersion(stemp);

		comm.setAdditionalParams(paramsAdditional);

		// Every login string that is null is replaced by "", so the login params never carry null.
		LoginParams paramsLogin = new LoginParams();
		stemp = commProps.getCommandCenterAdminLogin();
		if (stemp == null)
			stemp = "";
		paramsLogin.setCommandCenterPassword(stemp);

		stemp = commProps.getLoginUserName();
		if (stemp == null)
			stemp = "";
		paramsLogin.setLogin(stemp);

		stemp = commProps.getLoginPassword();
		if (stemp == null)
			stemp = "";
		paramsLogin.setPassword(stemp);

		itemp = commProps.getAuthModeSwitch();
		// Only the value 1 turns local authentication on; 0 or 2 give false. A null switch leaves
		// the flag unset.
		if (itemp != null)
			paramsLogin.setLocalAuthentication((commProps.getAuthModeSwitch() == 1));
		// parseBoolean gives true only for "true" in any case, so a null, "yes" or "1" SSL value
		// yields false.
		paramsLogin.setUseSSL(Boolean.parseBoolean(commProps.getSsl()));
		comm.setLoginParams(paramsLogin);

		SnmpTarget targetSNMP = new SnmpTarget();
		ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
		if (commProps.getSnmpVersion() != null) {
			// SNMP v1 and v2 both map to VERSION_1
			switch (commProps.getSnmpVersion().intValue()) {
			case 1:
				protocolVersion = ProtocolVersion.VERSION_1;
				break;
			case 2:
				protocolVersion = ProtocolVersion.VERSION_1;
				break;
			case 3:
				protocolVersion = ProtocolVersion.VERSION_3;
				break;
			// Other versions, such as 4, fall through and keep the VERSION_1 default.
			default:
				break;
			}
		}
		targetSNMP.setProtocol(protocolVersion);

		stemp = commProps.getReadCommunity();
		if (stemp == null)
			stemp = "";
		targetSNMP.setReadCommunity(stemp);

		stemp = commProps.getWriteCommunity();
		if (stemp == null)
			stemp = "";
		targetSNMP.setWriteCommunity(stemp);

		stemp = commProps.getUsername();
		if (stemp == null)
			stemp = "";
		targetSNMP.setUser(stemp);

		stemp = commProps.getPassword();
		if (stemp == null)
			stemp = "";
		targetSNMP.setPassword(stemp);

		if (commProps.getEncryption() != null) {
			// The encryption name is upper-cased before lookup, so "aes" is looked up as "AES". A
			// null encryption leaves the field unset.
			targetSNMP.setEncryption(PrivProtocol.fromValue(commProps.getEncryption().toUpperCase()));
		}

		final String HASH_MD5 = "MD5";
		final String HASH_SHA1 = "SHA1";
		String snmpHash = commProps.getHash();
		// Only "sha1" in any case selects SHA. Null, "md5", "SHA" without the digit, or "SHA256"
		// all end at MD_5.
		if (snmpHash == null) {
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else {
			if (snmpHash.equalsIgnoreCase(HASH_SHA1)) {
				targetSNMP.setHash(AuthProtocol.SHA);
			} else if (snmpHash.equalsIgnoreCase(HASH_MD5)) {
				targetSNMP.setHash(AuthProtocol.MD_5);
			} else {
				// default value
				targetSNMP.setHash(AuthProtocol.MD_5);
			}
		}

		SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
		if (commProps.getSecurityLevel() != null) {
			switch (commProps.getSecurityLevel().intValue()) {
			case 0:
				secLevel = SecLevel.NO_AUTH_NO_PRIV;
				break;
			case 1:
				secLevel = SecLevel.AUTH_NO_PRIV;
				break;
			case 2:
				secLevel = SecLevel.AUTH_PRIV;
				break;
			// Levels outside 0 to 2, such as 3, keep the NO_AUTH_NO_PRIV default.
			default:
				break;
			}
		}
		targetSNMP.setLevel(secLevel);

		itemp = commProps.getRetry();
		// A null retry count leaves the target's retry unset.
		if (itemp != null)
			targetSNMP.setRetry(itemp);
		// port and receive buffer size are fixed
		targetSNMP.setPort(161);
		targetSNMP.setReceiveBufferSize(65535);

		Long ltemp = commProps.getTimeout();
		if (ltemp != null)
			targetSNMP.setTimeout(Long.valueOf(commProps.getTimeout()).intValue());
		else
			targetSNMP.setTimeout(10000);

		comm.setSnmpTarget(targetSNMP);
		return comm;
	}

	/**
	 * comm and LOG must be non-null. The whole summary is joined with CRLF breaks and logged as
	 * one info message, and any part that is null is reported as absent rather than skipped.
	 */
	public static void logCommSettings(String header, CommunicationInfo comm, Log LOG) {
		final String lineBreak = "\r\n";
		StringBuilder sb = new StringBuilder();
		sb.append(lineBreak).append("Operation: ").append(header).append(lineBreak);
		sb.append("IP Address: ").append(comm.getIPAddress()).append(lineBreak);

		if (comm.getLoginParams() != null) {
			sb.append("Login params:").append(lineBreak);
			sb.append("CC password:").append(mask(comm.getLoginParams().getCommandCenterPassword())).append("|");
			// The login name is passed through DESCrypto.encrypt instead of mask, so its logged
			// form depends on that class rather than on mask.
			sb.append("Login:").append(DESCrypto.encrypt(comm.getLoginParams().getLogin())).append("|");
			sb.append("Password:").append(mask(comm.getLoginParams().getPassword())).append("|");
			sb.append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication()).append("|");
			sb.append("SSL:").append(comm.getLoginParams().isUseSSL()).append(lineBreak);
		} else {
			sb.append("No Login params.").append(lineBreak);
		}

		if (comm.getAdditionalParams() != null) {
			sb.append("Additional params:").append(lineBreak);
			sb.append("MAC address:").append(comm.getAdditionalParams().getMacAddress()).append("|");
			sb.append("TCP/IP port:").append(comm.getAdditionalParams().getTcpIpPort()).append("|");
			sb.append("General prop supported:").append(comm.getAdditionalParams().isGeneralSupported()).append("|");
			sb.append("Login supported:").append(comm.getAdditionalParams().isLoginSupported()).append("|");
			sb.append("SSL supported:").append(comm.getAdditionalParams().isSslSupported()).append(lineBreak);
		} else {
			sb.append("No Additional params.").append(lineBreak);
		}

		if (comm.getSnmpTarget() != null) {
			sb.append("SNMP params:").append(lineBreak);
			sb.append("Timeout:").append(comm.getSnmpTarget().getTimeout()).append("|");
			sb.append("Retry:").append(comm.getSnmpTarget().getRetry()).append("|");
			// name() is called on the protocol, level and hash without null checks;
			// createCommunicationInfo always sets all three.
			sb.append("Version:").append(comm.getSnmpTarget().getProtocol().name()).append("|");
			// Targets other than v3 log only the masked community strings. v3 targets log the
			// user, the masked password, the level, the encryption and the hash instead.
			if (comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3) {
				sb.append("RC:").append(mask(comm.getSnmpTarget().getReadCommunity())).append("|");
				sb.append("WC:").append(mask(comm.getSnmpTarget().getWriteCommunity())).append(lineBreak);
			} else {
				sb.append("User:").append(DESCrypto.encrypt(comm.getSnmpTarget().getUser())).append("|");
				sb.append("Password:").append(mask(comm.getSnmpTarget().getPassword())).append("|");
				sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
				// Encryption may be unset, so a null is appended as the text "null".
				sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption() == null ? null : comm.getSnmpTarget().getEncryption().name()).append("|");
				sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(lineBreak);
			}
		} else {
			sb.append("No SNMP params.").append(lineBreak);
		}
		LOG.info(sb.toString());
	}

	/**
	 * Reveals only whether a value is present. Null or "" gives "<empty>", and any other value
	 * gives six asterisks whatever its length, so "abc" and a twenty-character secret log the
	 * same.
	 */
	private static String mask(String value) {
		if (value == null || value.isEmpty()) {
			return "<empty>";
		}
		return "******";
	}

}

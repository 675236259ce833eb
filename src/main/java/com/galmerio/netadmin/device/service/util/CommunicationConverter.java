/*
 * Builds a CommunicationInfo for one device from a loosely typed Hashtable with string keys. It
 * fills three parts in turn: additional device details, login settings and an SNMP target. Each
 * value is read by key and cast to the type expected for that key, so a value of another type
 * stops the build with a ClassCastException. Missing keys fall back to defaults rather than
 * failing, and each filled part is attached to the result before it is returned. Nothing is kept
 * between calls.
 */
package com.galmerio.netadmin.device.service.util;

import com.galmerio.netadmin.device.service.stubs.deviceproperty.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.LoginParams;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.SecLevel;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.SnmpTarget;

import java.util.Hashtable;

public class CommunicationConverter {

	/**
	 * The table must be non-null. Details with no default here, such as moid, msg_error, the MAC
	 * address, model, serial, firmware and TCP/IP port, stay unset on AdditionalParams when their
	 * key is absent.
	 */
	public static CommunicationInfo createCommunicationInfo(Hashtable params) {
		
		CommunicationInfo comm = new CommunicationInfo();
		String address = (String) params.get("address");
		// A missing address becomes an empty string, so the result always carries a non-null IP
		// address.
		if (address == null) address = "";
		comm.setIPAddress(address);
		
		AdditionalParams paramsAdditional = new AdditionalParams();
		String stemp = (String)params.get("moid");
		if ( stemp != null ) {
			paramsAdditional.setMOID(stemp);
		}
		stemp = (String)params.get("msg_error");
		if ( stemp != null ) {
			paramsAdditional.setErrorMessage(stemp);
		}
		
		stemp = (String)params.get("is_general_supported");
		if ( stemp != null ) {
			// Boolean.parseBoolean is true only for "true" in any case, so "yes" or "1" gives
			// false, the same as an absent key.
			paramsAdditional.setGeneralSupported(Boolean.parseBoolean(stemp));		
		} else {
			paramsAdditional.setGeneralSupported(false);		
		}
		
		stemp = (String)params.get("is_ssl_supported");
		if ( stemp != null ) {
			paramsAdditional.setSslSupported(Boolean.parseBoolean(stemp));		
		} else {
			paramsAdditional.setSslSupported(false);		
		}
		
		stemp = (String)params.get("is_login_supported");
		if ( stemp != null ) {
			paramsAdditional.setLoginSupported(Boolean.parseBoolean(stemp));		
		} else {
			paramsAdditional.setLoginSupported(false);		
		}
		
		stemp = (String)params.get("address_mac");
		if ( stemp != null ) {
			paramsAdditional.setMacAddress(stemp);
		}
		
		stemp = (String)params.get("based_modelname");
		if ( stemp != null ) {
			paramsAdditional.setBaseModelName(stemp);
		}
		
		stemp = (String)params.get("serialnumber");
		if ( stemp != null ) {
			paramsAdditional.setSerialNumber(stemp);
		}
		
		stemp = (String)params.get("system_firmware");
		if ( stemp != null ) {
			paramsAdditional.setSystemFirmware(stemp);
		}
		
		stemp = (String)params.get("nic_firmware");
		if ( stemp != null ) {
			paramsAdditional.setNicFirmwareVersion(stemp);
		}
		
		Integer itemp = (Integer)params.get("port_tcpip");
		if ( itemp != null ) {
			paramsAdditional.setTcpIpPort(itemp);
		}
		
		comm.setAdditionalParams(paramsAdditional);
		
		LoginParams paramsLogin = new LoginParams();
		stemp = (String)params.get("commandcenter_password");
		// Null and empty credentials are both stored as empty strings, so the login fields are
		// never null.
		if ( (stemp == null) || (stemp.length() < 1) ) {
			stemp = "";
		}
		paramsLogin.setCommandCenterPassword(stemp);
		
		stemp = (String)params.get("login_id");
		if ( (stemp == null) || (stemp.length() < 1) ) {
			stemp = "";
		}
		paramsLogin.setLogin(stemp);
	
		stemp = (String)params.get("login_password");
		if ( (stemp == null) || (stemp.length() < 1) ) {
			stemp = "";
		}
		paramsLogin.setPassword(stemp);
		
		stemp = (String)params.get("is_local_autentincation");
		if ( stemp != null ) {
			paramsLogin.setLocalAuthentication(Boolean.parseBoolean(stemp));
		} else {
			// Unlike the other flags, local authentication defaults to true when its key is
			// absent.
			paramsLogin.setLocalAuthentication(true);
		}
		
		stemp = (String)params.get("is_use_ssl");
		if ( stemp != null ) {
			paramsLogin.setUseSSL(Boolean.parseBoolean(stemp));
		} else {
			paramsLogin.setUseSSL(false);
		}
		
		comm.setLoginParams(paramsLogin);
		
		SnmpTarget targetSNMP = new SnmpTarget();
		
		Integer snmpVersion = (Integer)params.get("snmp-version");
		// The version defaults to 1, and any value the switch below does not list keeps VERSION_1.
		if ( snmpVersion == null ) snmpVersion = 1;
		
		ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
		if ( snmpVersion != null ) {
			
			switch ( snmpVersion ) {
				case 1 :
					protocolVersion = ProtocolVersion.VERSION_1;
					break;
				case 2 :
					protocolVersion = ProtocolVersion.VERSION_1;
					break;
				case 3 :
					protocolVersion = ProtocolVersion.VERSION_3;
					break;
			}
			
		}
		targetSNMP.setProtocol(protocolVersion);
		
		Integer snmpPort = (Integer)params.get("snmp-port");
		// Absent SNMP settings take these defaults: port 161, no retries, "public" for both the
		// read and write community, and an empty user and password.
		if ( snmpPort == null ) snmpPort = 161;
		targetSNMP.setPort(snmpPort);
		
		Integer snmpRetry = (Integer)params.get("snmp-retry");
		if ( snmpRetry == null ) snmpRetry = 0;
		targetSNMP.setRetry(snmpRetry);
		
		String snmpReadComm = (String)params.get("snmp-readcomm");
		if ( (snmpReadComm == null) ) snmpReadComm = "public";
		targetSNMP.setReadCommunity(snmpReadComm);
		
		String snmpWriteComm = (String)params.get("snmp-writecomm");
		if ( (snmpWriteComm == null) ) snmpWriteComm = "public";
		targetSNMP.setWriteCommunity(snmpWriteComm);
		
		String snmpUser = (String)params.get("snmp-rw-user");
		if ( (snmpUser == null) ) snmpUser = "";
		targetSNMP.setUser(snmpUser);
		
		String snmpPassword = (String)params.get("snmp-rw-password");
		if ( (snmpPassword == null) ) snmpPassword = "";
		targetSNMP.setPassword(snmpPassword);
		
		Integer snmpSecurity = (Integer)params.get("snmp-security-level");
		// Security levels 0, 1 and 2 map to no auth, auth without privacy, and auth with privacy.
		// Any other number, for example 5, stays NO_AUTH_NO_PRIV.
		if ( snmpSecurity == null ) snmpSecurity = 0;
		SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
		if ( snmpSecurity != null ) {
			
			switch ( snmpSecurity ) {
			
				case 0 :
					secLevel = SecLevel.NO_AUTH_NO_PRIV;
					break;
				case 1 :
					secLevel = SecLevel.AUTH_NO_PRIV;
					break;
				case 2 :
					secLevel = SecLevel.AUTH_PRIV;
					break;
					
			}
			
		}
		targetSNMP.setLevel(secLevel);		
		
		final String HASH_MD5 = "MD5";
		final String HASH_SHA1 = "SHA1";
		String snmpHash = (String)params.get("snmp-auth-protocol");
		// Only "SHA1" (any case) selects SHA. An absent value, "MD5" or any other text such as
		// "SHA256" selects MD_5.
		if ( snmpHash == null ) {
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else if ( snmpHash.equalsIgnoreCase(HASH_SHA1)  ) {
			targetSNMP.setHash(AuthProtocol.SHA);
		} else if ( snmpHash.equalsIgnoreCase(HASH_MD5) ) {
			targetSNMP.setHash(AuthProtocol.MD_5);
		} else {
			targetSNMP.setHash(AuthProtocol.MD_5);
		}
		
		String snmpEncryption = (String)params.get("snmp-privacy-protocol");
		if ( snmpEncryption == null ) snmpEncryption = "DES";
		// The name is upper-cased before lookup, so both "des" and the default reach fromValue as
		// "DES".
		targetSNMP.setEncryption(PrivProtocol.fromValue(snmpEncryption.toUpperCase()));
		
		// The timeout defaults to 10000 and accepts a Long or an Integer. A value of another type,
		// such as the String "5000", is ignored and the default stays.
		int snmpTimeout = 10000;
		Object oTimeout = params.get("snmp-timeout");
		if (oTimeout != null) {
			if (oTimeout instanceof Long) {
				Long lTimeout = (Long) oTimeout;
				// Narrowing keeps only the low 32 bits, so a Long of 5000000000 becomes 705032704.
				snmpTimeout = lTimeout.intValue(); 
			} else if (oTimeout instanceof Integer) {						
				Integer iTimeout = (Integer) oTimeout;
				snmpTimeout = iTimeout.intValue();
			}
		}
		targetSNMP.setTimeout(snmpTimeout);		
		
		comm.setSnmpTarget(targetSNMP);
		
		return comm;
		
	}
	
}

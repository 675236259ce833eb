/*
 * Converts a device's CommunicationProps into the CommunicationInfo stub used by the
 * restart-devices wizard service, and writes a masked summary of such an object to a log.
 * createCommunicationInfo fills three parts in turn (additional params, login params and the SNMP
 * target), turning null or empty strings into "" and falling back to defaults for missing enums
 * and numbers. logCommSettings reads those same three parts back, accepts any of them being null,
 * and prints secrets only as "***".
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.LoginParams;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.SecLevel;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.SnmpTarget;

import org.apache.commons.logging.Log;

public class RestartDevicesWizardServiceUtils {

  /**
   * Create CommunicationInfo using CommunicationProps.
   */
  public static CommunicationInfo createCommunicationInfo(CommunicationProps commProps) {
    // The IP address is the only required field; everything else is optional and either copied
    // when present or defaulted below.
    if (commProps == null || commProps.getIpAddress() == null) {
      throw new IllegalArgumentException("Invalid CommunicationProps value.");
    }

    CommunicationInfo comm = new CommunicationInfo();
    comm.setIPAddress(commProps.getIpAddress());

    // additional params
    AdditionalParams paramsAdditional = new AdditionalParams();
    String stemp = null;

    // Optional additional values are copied only when non-null, so absent values leave the stub's
    // own defaults in place.
    stemp = commProps.getErrorMsg();
    if (stemp != null) {
      paramsAdditional.setErrorMessage(stemp);
    }

    paramsAdditional.setGeneralSupported(commProps.isGeneralSupported());
    paramsAdditional.setLoginSupported(commProps.isLoginSupported());
    paramsAdditional.setSslSupported(commProps.isSslSupported());
    paramsAdditional.setLoginSupported(commProps.isLoginSupported());

    stemp = commProps.getMacAddress();
    if (stemp != null) {
      paramsAdditional.setMacAddress(stemp);
    }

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

    // The additional block is attached even when every optional field above was null.
    comm.setAdditionalParams(paramsAdditional);

    // login params
    LoginParams paramsLogin = new LoginParams();

    // Login strings are normalised so that null and empty both become "", and the stub never
    // receives null for them.
    stemp = commProps.getCommandCenterAdminLogin();
    if (stemp == null || stemp.length() < 1) {
      stemp = "";
    }
    paramsLogin.setCommandCenterPassword(stemp);

    stemp = commProps.getLoginUserName();
    if (stemp == null || stemp.length() < 1) {
      stemp = "";
    }
    paramsLogin.setLogin(stemp);

    stemp = commProps.getLoginPassword();
    if (stemp == null || stemp.length() < 1) {
      stemp = "";
    }
    paramsLogin.setPassword(stemp);

    // Local authentication is set only when an auth mode is given: mode 1 means local, any other
    // number means not local, and null leaves the stub default.
    itemp = commProps.getAuthModeSwitch();
    if (itemp != null) {
      paramsLogin.setLocalAuthentication(commProps.getAuthModeSwitch() == 1);
    }

    // Boolean.parseBoolean is true only for "true" in any letter case, so null or any other text
    // turns SSL off.
    paramsLogin.setUseSSL(Boolean.parseBoolean(commProps.getSsl()));

    comm.setLoginParams(paramsLogin);

    // snmp params
    SnmpTarget targetSNMP = new SnmpTarget();

    // Defaults to VERSION_1 when no version is given or the number is outside 1 to 3; only 3
    // selects VERSION_3.
    ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;

    if (commProps.getSnmpVersion() != null) {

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

    // Community and user strings get the same null-to-"" normalisation as the login fields.
    stemp = commProps.getReadCommunity();
    if (stemp == null || stemp.length() < 1) {
      stemp = "";
    }
    targetSNMP.setReadCommunity(stemp);

    stemp = commProps.getWriteCommunity();
    if (stemp == null || stemp.length() < 1) {
      stemp = "";
    }
    targetSNMP.setWriteCommunity(stemp);

    stemp = commProps.getUsername();
    if (stemp == null || stemp.length() < 1) {
      stemp = "";
    }
    targetSNMP.setUser(stemp);

    stemp = commProps.getPassword();
    if (stemp == null || stemp.length() < 1) {
      stemp = "";
    }
    targetSNMP.setPassword(stemp);

    // The encryption name is upper-cased before the enum lookup; without an encryption value the
    // stub's own default is kept.
    if (commProps.getEncryption() != null) {
      targetSNMP.setEncryption(PrivProtocol.fromValue(commProps.getEncryption().toUpperCase()));
    }

    String HASH_MD5 = "MD5";
    String HASH_SHA1 = "SHA1";
    
    // Hash matching ignores case: "sha1" gives SHA, while null, "MD5" or any other text gives
    // MD_5.
    String snmpHash = commProps.getHash();

    if (snmpHash == null) {
      targetSNMP.setHash(AuthProtocol.MD_5);
    } else if (snmpHash.equalsIgnoreCase(HASH_SHA1)) {
      targetSNMP.setHash(AuthProtocol.SHA);
    } else if (snmpHash.equalsIgnoreCase(HASH_MD5)) {
      targetSNMP.setHash(AuthProtocol.MD_5);
    } else {
      targetSNMP.setHash(AuthProtocol.MD_5);
    }

    // Levels 0, 1 and 2 map to no-auth/no-priv, auth/no-priv and auth/priv; null or any other
    // number stays at no-auth/no-priv.
    SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;

    if (commProps.getSecurityLevel() != null) {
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
    if (itemp != null) {
      targetSNMP.setRetry(itemp);
    }

    // The port is always 161, the standard SNMP agent port, whatever the props hold.
    targetSNMP.setPort(161);

    // A given timeout is narrowed from long to int; without one the timeout is 10.
    Long ltemp = commProps.getTimeout();
    if (ltemp != null) {
      targetSNMP.setTimeout(Long.valueOf(commProps.getTimeout()).intValue());
    } else {
      targetSNMP.setTimeout(10);
    }

    comm.setSnmpTarget(targetSNMP);

    return comm;
  }

  /**
   * Log CommunicationInfo params. Passwords and communities are masked.
   *
   * @param header - header of log message.
   */
  public static void logCommSettings(String header, CommunicationInfo comm, Log logger) {
    String lineBreak = "\r\n";
    StringBuilder sb = new StringBuilder();

    sb.append(lineBreak).append("Operation: ").append(header).append(lineBreak);
    sb.append("IP Address: ").append(comm.getIPAddress()).append(lineBreak);

    // Each section is checked for null, so partly built objects can still be logged, but comm
    // itself must be non-null.
    if (comm.getLoginParams() != null) {
      sb.append("Login params:").append(lineBreak);
      sb.append("CC password:").append("***").append("|");
      sb.append("Login:").append(comm.getLoginParams().getLogin()).append("|");
      sb.append("Password:").append("***").append("|");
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
      sb.append("Version:").append(comm.getSnmpTarget().getProtocol().name()).append("|");
      // Non-v3 targets show only masked communities; v3 targets show user, level, encryption and
      // hash, with the password masked.
      if (comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3) {
        sb.append("RC:").append("***").append("|");
        sb.append("WC:").append("***").append(lineBreak);
      } else {
        sb.append("User:").append(comm.getSnmpTarget().getUser()).append("|");
        sb.append("Password:").append("***").append("|");
        // Level and hash are read without a null check, which holds for targets from
        // createCommunicationInfo because it always sets both; encryption may be unset there and
        // is printed as null.
        sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
        sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption() == null ? null : comm.getSnmpTarget().getEncryption().name()).append("|");
        sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(lineBreak);
      }
    } else {
      sb.append("No SNMP params.").append(lineBreak);
    }

    // The whole summary goes out as one info-level entry.
    logger.info(sb.toString());
  }

}

/*
 * Converts device communication settings held in CommunicationProps into the CommunicationInfo
 * request object of the device restart web service stubs. It can also write such an object to a
 * log with secrets masked. createCommunicationInfo builds three nested parts, AdditionalParams,
 * LoginParams and SnmpTarget. It replaces missing credential strings with empty strings and maps
 * numeric codes to stub enums, with fallbacks. logCommSettings reads the same parts back, guards
 * each against null and emits one multi-line info message. Both methods are static and keep no
 * state.
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.devicerestart.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.devicerestart.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.devicerestart.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicerestart.LoginParams;
import com.galmerio.netadmin.device.service.stubs.devicerestart.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.devicerestart.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.devicerestart.SecLevel;
import com.galmerio.netadmin.device.service.stubs.devicerestart.SnmpTarget;

import org.apache.commons.logging.Log;

/**
 * Helper class for device restart wizard web service.
 *
 */
public class DeviceRestartServiceUtils
{
    /**
     * Generates CommunicationInfo object for the service call from CommunicationProps.
     *
     * @param commProps Communication properties
     * @return CommunicationInfo object
     */
    public static CommunicationInfo createCommunicationInfo(CommunicationProps commProps)
    {
        // Precondition: a null CommunicationProps or a null IP address is rejected here. Every
        // later getter call relies on commProps being non-null.
        if (commProps == null || commProps.getIpAddress() == null)
        {
            throw new IllegalArgumentException("Invalid CommunicationProps value.");
        }
        final CommunicationInfo comm = new CommunicationInfo();
        comm.setIPAddress(commProps.getIpAddress());

        // Optional strings and the TCP/IP port are copied only when non-null, so otherwise the
        // stub keeps its own default. The three support flags are always copied.
        final AdditionalParams paramsAdditional = new AdditionalParams();
        String stemp = null;
        stemp = commProps.getErrorMsg();
        if (stemp != null)
        {
            paramsAdditional.setErrorMessage(stemp);
        }
        paramsAdditional.setGeneralSupported(commProps.isGeneralSupported());
        paramsAdditional.setLoginSupported(commProps.isLoginSupported());
        paramsAdditional.setSslSupported(commProps.isSslSupported());
        paramsAdditional.setLoginSupported(commProps.isLoginSupported());
        stemp = commProps.getMacAddress();
        if (stemp != null)
        {
            paramsAdditional.setMacAddress(stemp);
        }
        Integer itemp = null;
        itemp = commProps.getTcpipPort();
        if (itemp != null)
        {
            paramsAdditional.setTcpIpPort(itemp);
        }
        stemp = commProps.getSysFirmware();
        if (stemp != null)
        {
            paramsAdditional.setSystemFirmware(stemp);
        }
        stemp = commProps.getNicFirmware();
        if (stemp != null)
        {
            paramsAdditional.setNicFirmwareVersion(stemp);
        }
        comm.setAdditionalParams(paramsAdditional);

        // Login strings that are null or empty become "", so the stub never receives null for
        // them. The command center password comes from getCommandCenterAdminLogin.
        final LoginParams paramsLogin = new LoginParams();
        stemp = commProps.getCommandCenterAdminLogin();
        if (stemp == null || stemp.length() < 1)
        {
            stemp = "";
        }
        paramsLogin.setCommandCenterPassword(stemp);
        stemp = commProps.getLoginUserName();
        if (stemp == null || stemp.length() < 1)
        {
            stemp = "";
        }
        paramsLogin.setLogin(stemp);

        stemp = commProps.getLoginPassword();
        if (stemp == null || stemp.length() < 1)
        {
            stemp = "";
        }
        paramsLogin.setPassword(stemp);

        // An auth mode of 1 sets local authentication to true and any other non-null value sets it
        // to false. Null leaves the stub default.
        itemp = commProps.getAuthModeSwitch();
        if (itemp != null)
        {
            paramsLogin.setLocalAuthentication(commProps.getAuthModeSwitch().intValue() == 1);
        }

        // Boolean.parseBoolean yields true only for "true" in any case; null or any other text
        // gives false.
        paramsLogin.setUseSSL(Boolean.parseBoolean(commProps.getSsl()));

        comm.setLoginParams(paramsLogin);

        final SnmpTarget targetSNMP = new SnmpTarget();
        // Only version 3 selects VERSION_3. Every other value, including null, leaves VERSION_1.
        ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
        // The guard is needed because switching on a null Integer would throw a
        // NullPointerException when it is unboxed.
        if (commProps.getSnmpVersion() != null)
        {
            switch (commProps.getSnmpVersion())
            {
                case 1:
                    protocolVersion = ProtocolVersion.VERSION_1;
                    break;
                case 2:
                    protocolVersion = ProtocolVersion.VERSION_1;
                    break;
                case 3:
                    protocolVersion = ProtocolVersion.VERSION_3;
                    break;
                default:
                    break;
            }
        }
        targetSNMP.setProtocol(protocolVersion);

        // SNMP communities, user and password get the same null-or-empty-to-"" treatment as the
        // login fields.
        stemp = commProps.getReadCommunity();
        if (stemp == null || stemp.length() < 1)
        {
            stemp = "";
        }
        targetSNMP.setReadCommunity(stemp);
        stemp = commProps.getWriteCommunity();
        if (stemp == null || stemp.length() < 1)
        {
            stemp = "";
        }
        targetSNMP.setWriteCommunity(stemp);
        stemp = commProps.getUsername();
        if (stemp == null || stemp.length() < 1)
        {
            stemp = "";
        }
        targetSNMP.setUser(stemp);
        stemp = commProps.getPassword();
        if (stemp == null || stemp.length() < 1)
        {
            stemp = "";
        }
        targetSNMP.setPassword(stemp);

        // Encryption is upper-cased before PrivProtocol.fromValue and set only when present.
        // Otherwise the stub value stays unset, which logCommSettings prints as null.
        if (commProps.getEncryption() != null)
        {
            targetSNMP.setEncryption(PrivProtocol.fromValue(commProps.getEncryption().toUpperCase()));
        }

        // The hash comparison ignores case. For example, "sha1" maps to SHA, while null, "md5" or
        // any other text maps to MD_5.
        final String HASH_MD5 = "MD5";
        final String HASH_SHA1 = "SHA1";
        final String snmpHash = commProps.getHash();
        if (snmpHash == null)
        {
            targetSNMP.setHash(AuthProtocol.MD_5);
        }
        else
        {
            if (snmpHash.equalsIgnoreCase(HASH_SHA1))
            {
                targetSNMP.setHash(AuthProtocol.SHA);
            }
            else if (snmpHash.equalsIgnoreCase(HASH_MD5))
            {
                targetSNMP.setHash(AuthProtocol.MD_5);
            }
            else
            {
                targetSNMP.setHash(AuthProtocol.MD_5);
            }
        }

        // Security level codes 0, 1 and 2 map to NO_AUTH_NO_PRIV, AUTH_NO_PRIV and AUTH_PRIV. Null
        // or any other code keeps NO_AUTH_NO_PRIV.
        SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
        if (commProps.getSecurityLevel() != null)
        {
            switch (commProps.getSecurityLevel())
            {
                case 0:
                    secLevel = SecLevel.NO_AUTH_NO_PRIV;
                    break;
                case 1:
                    secLevel = SecLevel.AUTH_NO_PRIV;
                    break;
                case 2:
                    secLevel = SecLevel.AUTH_PRIV;
                    break;
                default:
                    break;
            }
        }
        targetSNMP.setLevel(secLevel);

        // Retry is set only when given, so otherwise the stub default stands.
        itemp = commProps.getRetry();
        if (itemp != null)
        {
            targetSNMP.setRetry(itemp);
        }

        // The port is fixed at 161, the standard SNMP agent port. No value from CommunicationProps
        // is used for it.
        targetSNMP.setPort(161);

        // A null timeout falls back to 10. A given Long is narrowed with intValue, which keeps
        // only its low 32 bits.
        Long ltemp = commProps.getTimeout();
        if (ltemp != null)
        {
            targetSNMP.setTimeout(Long.valueOf(commProps.getTimeout().longValue()).intValue());
        }
        else
        {
            targetSNMP.setTimeout(10);
        }

        comm.setSnmpTarget(targetSNMP);

        return comm;
    }


    /**
     * Outputs values of the CommunicationInfo object to the log.
     * Passwords and community strings are masked.
     *
     * @param header Operation name
     * @param comm   CommunicationInfo object
     * @param logger Logger object to which the log information should be passed
     */
    public static void logCommSettings(String header, CommunicationInfo comm, Log logger)
    {
        // The message starts with a line break so the whole block begins on its own line in the
        // log. comm and logger must be non-null.
        final String lineBreak = "\r\n";
        final String masked = "********";
        StringBuilder sb = new StringBuilder();
        sb.append(lineBreak).append("Operation: ").append(header).append(lineBreak);
        sb.append("IP Address: ").append(comm.getIPAddress()).append(lineBreak);
        // Each section is printed only when its part is present; otherwise a placeholder line is
        // written, so objects built elsewhere with missing parts can still be logged.
        if (comm.getLoginParams() != null)
        {
            sb.append("Login params:").append(lineBreak);
            // The command center password and the login password are always masked. The login name
            // is printed in plain text.
            sb.append("CC password:").append(masked)
                    .append("|");
            sb.append("Login:").append(comm.getLoginParams().getLogin()).append("|");
            sb.append("Password:").append(masked).append("|");
            sb.append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication())
                    .append("|");
            sb.append("SSL:").append(comm.getLoginParams().isUseSSL()).append(lineBreak);
        }
        else
        {
            sb.append("No Login params.").append(lineBreak);
        }
        if (comm.getAdditionalParams() != null)
        {
            sb.append("Additional params:").append(lineBreak);
            sb.append("MAC address:").append(comm.getAdditionalParams().getMacAddress())
                    .append("|");
            sb.append("TCP/IP port:").append(comm.getAdditionalParams().getTcpIpPort()).append("|");
            sb.append("General prop supported:")
                    .append(comm.getAdditionalParams().isGeneralSupported()).append("|");
            sb.append("Login supported:").append(comm.getAdditionalParams().isLoginSupported())
                    .append("|");
            sb.append("SSL supported:").append(comm.getAdditionalParams().isSslSupported())
                    .append(lineBreak);
        }
        else
        {
            sb.append("No Additional params.").append(lineBreak);
        }
        if (comm.getSnmpTarget() != null)
        {
            sb.append("SNMP params:").append(lineBreak);
            sb.append("Timeout:").append(comm.getSnmpTarget().getTimeout()).append("|");
            sb.append("Retry:").append(comm.getSnmpTarget().getRetry()).append("|");
            // Calling name() requires the protocol to be set whenever an SNMP target exists.
            // createCommunicationInfo always sets it.
            sb.append("Version:").append(comm.getSnmpTarget().getProtocol().name()).append("|");
            // Versions other than 3 print masked communities. Version 3 prints the user name in
            // plain text and requires level and hash to be set, since name() is called on each.
            // createCommunicationInfo sets encryption only when one is given.
            if (comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3)
            {
                sb.append("RC:").append(masked).append("|");
                sb.append("WC:").append(masked).append(lineBreak);
            }
            else
            {
                sb.append("User:").append(comm.getSnmpTarget().getUser()).append("|");
                sb.append("Password:").append(masked).append("|");
                sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
                sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption() == null ? null : comm.getSnmpTarget().getEncryption().name())
                        .append("|");
                sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(lineBreak);
            }
        }
        else
        {
            sb.append("No SNMP params.").append(lineBreak);
        }
        // The text goes out in one info call, so the whole object stays together as a single log
        // entry.
        logger.info(sb.toString());
    }
}

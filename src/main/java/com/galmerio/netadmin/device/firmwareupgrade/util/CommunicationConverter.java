/*
 * Builds the request object for the firmware-upgrade service by copying a printer value object and
 * its communication properties into a CommunicationInfo with three parts: additional device
 * parameters, login parameters and an SNMP target. The single static method requires both inputs
 * to be non-null and the properties to carry an IP address; otherwise it throws
 * IllegalArgumentException. Most text fields are normalized so that null or empty becomes "",
 * while several optional values are copied only when present, leaving the stub's own defaults.
 * Numeric codes for SNMP version and security level are mapped to stub enums, with a default when
 * the code is missing or unmatched.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.LoginParams;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.SecLevel;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.SnmpTarget;

import org.apache.log4j.Logger;

/**
 * Communications utility class.
 * This class translates (converts) from CommunicationInfo (that is between KM and WS Device)
 * to Request object for the Service Provider.
 */
public class CommunicationConverter
{
    /** Log4j Logger */
    public static Logger LOG = Logger.getLogger( "CommunicationConverter FW Upgrade" );

    /**
     * Translates object CommunicationsProps to object CommunicationInfo.
     * <P>
     * DeviceService(KMServer) ->
     * <BR>CommunicationsProps( DeviceProperty ) ->
     * <BR>CommunicationInfo( Service Provider ) ->
     * <BR>Service interface ->
     * <BR>Implemented Service ->
     * @param kpvo
     * @param commProps
     * @return CommunicationInfo
     */
    public static CommunicationInfo createCommunicationInfo( final GalmerioPrinterVO kpvo,
                                                             final CommunicationProps commProps )
    {
        // Both null checks come before the log call below, which dereferences both objects.
        if ( kpvo == null )
        {
            LOG.error( "createCommunicationInfo: GalmerioPrinterVO is NULL" );
            throw new IllegalArgumentException("Invalid GalmerioPrinterVO value.");
        }
        if ( commProps == null )
        {
            LOG.error( "createCommunicationInfo: CommunicationProps is NULL" );
            throw new IllegalArgumentException("Invalid CommunicationProps value.");
        }
        LOG.info( "createCommunicationInfo: \n " +
                  kpvo.getModelName() + ", " + kpvo.getBasedModelName() + ", SN: " + kpvo.getSerialNumber() +
                  ", SysFW: " + commProps.getSysFirmware() + ", NicFW: " + commProps.getNicFirmware() +
                  "\n KPVO IP: " + kpvo.getIpAddress() + ", Mac: " + kpvo.getMacAddress() +
                  "\n COMM IP: " + commProps.getIpAddress() + ", Mac: " + commProps.getMacAddress() );
        CommunicationInfo comm = new CommunicationInfo();
        // Whether a request can be built depends only on the IP address. When it is null, control
        // goes to the else branch, which throws.
        if (commProps != null && commProps.getIpAddress() != null)
        {
            comm.setIPAddress( commProps.getIpAddress() );
            AdditionalParams paramsAdditional = new AdditionalParams();
            String stemp = commProps.getErrorMsg();
            // When there is no error message, the field is left unset rather than set to null.
            if ( stemp != null )
            {
                paramsAdditional.setErrorMessage( stemp );
            }
            paramsAdditional.setGeneralSupported( commProps.isGeneralSupported() );
            paramsAdditional.setLoginSupported( commProps.isLoginSupported() );
            paramsAdditional.setSslSupported( commProps.isSslSupported() );
            paramsAdditional.setLoginSupported( commProps.isLoginSupported() );

            // A null or empty MAC becomes "", so this field is never null.
            stemp = commProps.getMacAddress();
            if ( stemp == null || stemp.length() < 1 )
            {
                stemp = "";
            }
            paramsAdditional.setMacAddress( stemp );
            Integer itemp = commProps.getTcpipPort();
            if ( itemp != null )
            {
                paramsAdditional.setTcpIpPort( itemp );
            }
            // The fallback runs only when the based model name is empty, not when it is null. For
            // example, based "" with model "X" gives "X", and based "" with model "" gives the
            // display name. A null based name is passed on as null.
            stemp = kpvo.getBasedModelName();
            if ( stemp != null && stemp.length() < 1 )
            {
                LOG.error( "Based Model Name is empty." );
                stemp = kpvo.getModelName();
                if ( stemp != null && stemp.length() < 1 )
                {
                    LOG.error( "Model Name is empty." );
                    stemp = kpvo.getDeviceDisplayName();
                }
            }
            paramsAdditional.setBaseModelName( stemp );
            // A missing serial number is logged as an error but does not stop the build; it is
            // sent as "".
            stemp = kpvo.getSerialNumber();
            if ( stemp == null || stemp.length() < 1 )
            {
                LOG.error( "Serial Number is empty." );
                stemp = "";
            }
            paramsAdditional.setSerialNumber( stemp );
            // Firmware versions are copied only when non-null.
            stemp = commProps.getSysFirmware();
            if ( stemp != null )
            {
                paramsAdditional.setSystemFirmware( stemp );
            }
            stemp = commProps.getNicFirmware();
            if ( stemp != null )
            {
                paramsAdditional.setNicFirmwareVersion( stemp );
            }
            comm.setAdditionalParams( paramsAdditional );
            LoginParams paramsLogin = new LoginParams();
            // The login fields follow the same rule: null or empty becomes "".
            stemp = commProps.getCommandCenterAdminLogin();
            if ( stemp == null || stemp.length() < 1 )
            {
                stemp = "";
            }
            paramsLogin.setCommandCenterPassword( stemp );
            stemp = commProps.getLoginUserName();
            if ( stemp == null || stemp.length() < 1 )
            {
                stemp = "";
            }
            paramsLogin.setLogin( stemp );
            stemp = commProps.getLoginPassword();
            if ( stemp == null || stemp.length() < 1 )
            {
                stemp = "";
            }
            paramsLogin.setPassword( stemp );
            // Local authentication is true only when the switch equals 1, so 0 or 2 give false. A
            // null switch leaves the field unset.
            itemp = commProps.getAuthModeSwitch();
            if ( itemp != null )
            {
                paramsLogin.setLocalAuthentication( commProps.getAuthModeSwitch().intValue() == 1 );
            }
            // Boolean.parseBoolean returns true only for "true" in any case, so a null or any
            // other text gives false.
            paramsLogin.setUseSSL( Boolean.parseBoolean( commProps.getSsl() ) );
            comm.setLoginParams( paramsLogin );
            SnmpTarget targetSNMP = new SnmpTarget();
            // The version starts as VERSION_1. Codes 1 and 2 both give VERSION_1, 3 gives
            // VERSION_3, and any other code keeps the starting value.
            ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
            if ( commProps.getSnmpVersion() != null )
            {
                switch ( commProps.getSnmpVersion().intValue() )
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
                }
            }
            targetSNMP.setProtocol( protocolVersion );
            // Both communities and the SNMP user credentials are normalized to "" when null or
            // empty.
            stemp = commProps.getReadCommunity();
            if ( stemp == null || stemp.length() < 1 )
            {
                stemp = "";
            }

            targetSNMP.setReadCommunity( stemp );
            stemp = commProps.getWriteCommunity();
            if ( stemp == null || stemp.length() < 1 )
            {
                stemp = "";
            }

            targetSNMP.setWriteCommunity( stemp );
            stemp = commProps.getUsername();
            if ( stemp == null || stemp.length() < 1 )
            {
                stemp = "";
            }

            targetSNMP.setUser( stemp );
            stemp = commProps.getPassword();
            if ( stemp == null || stemp.length() < 1 )
            {
                stemp = "";
            }

            targetSNMP.setPassword( stemp );
            // The encryption name is upper-cased before the enum lookup, so "des" is looked up as
            // "DES". With no encryption the field is not set.
            if ( commProps.getEncryption() != null )
            {
                targetSNMP.setEncryption( PrivProtocol.fromValue( commProps.getEncryption().toUpperCase() ) );
            }
            final String HASH_MD5 = "MD5";
            final String HASH_SHA1 = "SHA1";
            // Matching ignores case, so "sha1" selects SHA. A null hash also uses MD_5.
            String snmpHash = commProps.getHash();
            if ( snmpHash == null )
            {
                targetSNMP.setHash( AuthProtocol.MD_5 );
            }
            else if ( snmpHash.equalsIgnoreCase( HASH_SHA1 ) )
            {
                targetSNMP.setHash( AuthProtocol.SHA );
            }
            else if ( snmpHash.equalsIgnoreCase( HASH_MD5 ) )
            {
                targetSNMP.setHash( AuthProtocol.MD_5 );
            }
            else
            {
                // Unknown snmp auth hash, fall back to MD5.
                targetSNMP.setHash( AuthProtocol.MD_5 );
            }
            // Codes 0, 1 and 2 select the three levels in increasing strength. A null level or any
            // other number keeps NO_AUTH_NO_PRIV.
            SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
            if ( commProps.getSecurityLevel() != null )
            {
                switch ( commProps.getSecurityLevel().intValue() )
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
                }
            }
            targetSNMP.setLevel( secLevel );
            itemp = commProps.getRetry();
            if ( itemp != null )
            {
                targetSNMP.setRetry( itemp );
            }

            // The port and receive buffer are fixed here and cannot be changed through the
            // properties: 161 is the standard SNMP port, and the buffer is 65535 bytes.
            targetSNMP.setPort( Integer.valueOf( 161 ).intValue() );
            targetSNMP.setReceiveBufferSize( Integer.valueOf( 65535 ).intValue() );
            // The long timeout is narrowed with intValue, so a value beyond the int range wraps. A
            // missing timeout defaults to 10000.
            Long ltemp = commProps.getTimeout();
            if ( ltemp != null )
            {
                targetSNMP.setTimeout( Long.valueOf( commProps.getTimeout().longValue() ).intValue() );
            }
            else
            {
                targetSNMP.setTimeout( Integer.valueOf( 10000 ).intValue() );
            }
            comm.setSnmpTarget( targetSNMP );

            return comm;
        }
        else
        {
            // Reached when the IP address is null. It throws the same exception type and message
            // as the null-properties check, so callers handle both the same way.
            LOG.error( "Invalid CommunicationProps value." );
            throw new IllegalArgumentException("Invalid CommunicationProps value.");
        }

    }
}

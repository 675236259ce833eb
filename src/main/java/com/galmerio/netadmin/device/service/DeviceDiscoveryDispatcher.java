/*
 * Wraps a SOAP client for a remote device-discovery agent: the constructor builds one proxy bound
 * to the agent's address and security context, and every later call reuses it. Public methods turn
 * loosely typed Hashtable parameter maps into stub request objects (SnmpDiscoveryInfo,
 * ArrayOfProperty, CommunicationInfo) and forward them to that proxy. Scan calls follow a start,
 * poll (isDiscoveryActive), collect and stop sequence keyed by the id that start returns. Most
 * wrappers log failures and return null or false instead of throwing. identifyDevice instead turns
 * failures into AgentException so callers can tell an authentication fault from a lost connection.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.devicediscovery.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.ArrayOfDiscoveryData;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.ArrayOfParameter;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.ArrayOfProperty;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.DeviceDiscoveryService;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.DiscoveryData;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.IDeviceDiscoveryService;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.LoginParams;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.Parameter;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.Property;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.SecLevel;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.SnmpDiscoveryInfo;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.SnmpTarget;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;
import java.util.Hashtable;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Device Discovery Service dispatcher.
 *
 */
public class DeviceDiscoveryDispatcher {

    /**
     * Logger named by a plain string rather than a class; every catch block that swallows an
     * exception records it here with the agent's name.
     */
    private static final Log LOG = LogFactory.getLog("DeviceDiscoveryDispatcher");

    /**
     * Path joined to the agent's address and port by SecurityTools.createUrl to form the endpoint
     * URL.
     */
    private static final String WS_URL = "/ws/km-device-agent/device-discovery/";
    /**
     * Together with WSDL_LOC this forms the QName passed to DeviceDiscoveryService when it is
     * built from an explicit URL.
     */
    private static final String SERVICE_QNAME = "DeviceDiscoveryService";
    private static final String WSDL_LOC = "http://tempuri.org/";

    /**
     * Parameter-map keys read by createDiscoveryInfo. NETWORK_ID is also written by
     * startDeviceDiscoveryByIPAddress, which copies the network address into it.
     */
    private static final String SNMP_NETWORK_ID = "snmp-discovery:network-id";

    /**
     * Expected to hold a String that is searched for "1" or "3"; any non-String value is treated
     * as version 1.
     */
    private static final String SNMP_VERSION = "snmp-discovery:snmpVersions";

    /**
     * Address, netmask and community values are cast to String, so any other type stored under
     * these keys raises ClassCastException.
     */
    private static final String SNMP_NETWORK_ADDRESS = "snmp-discovery:network-address";
    private static final String SNMP_NETMASK = "snmp-discovery:netmask";
    /**
     * Port must be an Integer; when the key is absent createDiscoveryInfo sends 161.
     */
    private static final String SNMP_PORT = "snmp-discovery:snmp-port";
    /**
     * Timeout may be a Long or an Integer; a value of any other type is ignored and the field is
     * left unset.
     */
    private static final String SNMP_TIMEOUT = "snmp-discovery:snmp-timeout";
    private static final String SNMP_RETRY = "snmp-discovery:snmp-retry";
    private static final String SNMP_READCOMM = "snmp-discovery:snmp-readcomm";
    private static final String SNMP_WRITECOMM = "snmp-discovery:snmp-writecomm";

    /**
     * SNMPv3 credentials and options. The security level must be an Integer and is sent one higher
     * than stored.
     */
    private static final String SNMP_V3_USERNAME = "snmp-discovery:username";
    private static final String SNMP_V3_PASSWORD = "snmp-discovery:password";
    private static final String SNMP_V3_SEC_LEVEL = "snmp-discovery:securityLevel";
    private static final String SNMP_V3_HASH = "snmp-discovery:hash";
    private static final String SNMP_V3_ENCRYPTION = "snmp-discovery:encryption";

    //Range
    public static final String SNMP_RANGE_START = "snmp-discovery:range-start";
    /**
     * Unlike the other keys, the range keys are public, and their values are read through
     * toString(), so any value type is accepted.
     */
    public static final String SNMP_RANGE_END = "snmp-discovery:range-end";


    /**
     * Proxy created once in the constructor and shared by every call. The agent is kept only to
     * name it in log messages.
     */
    private IDeviceDiscoveryService stub;
    private Agent agent;

    /**
     * Proxy creation depends only on the argument, so it can run before the field is assigned.
     */
    public DeviceDiscoveryDispatcher(Agent agent) {
        stub = createDeviceDiscoveryServiceProxy(agent);
        this.agent = agent;
    }

    /**
     * Exposes the raw proxy so callers can use operations not wrapped here; faults raised through
     * it are not caught or logged by this class.
     */
    public IDeviceDiscoveryService getDeviceDiscoveryService() {
        return stub;
    }

    /**
     * Create the stub object to communicate to the agent.
     *
     * @param agent Agent
     * @return IDeviceDiscoveryService
     */
    public static IDeviceDiscoveryService createDeviceDiscoveryServiceProxy(Agent agent) {
        // With no agent, the service's default endpoint is used as is, and no security context is
        // applied on this branch.
        if (agent == null) {
            DeviceDiscoveryService service = new DeviceDiscoveryService();
            return service.getCustomBindingIDeviceDiscoveryService();
        } else {
            IDeviceDiscoveryService port = null;
            DeviceDiscoveryService service = null;
            // createUrl may return null; in that case the default service location is used instead
            // of the agent's URL.
            URL address = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);
            if (address != null) {
                // The agent's URL is used as the service location, paired with the fixed QName.
                service = new DeviceDiscoveryService(address, new QName(WSDL_LOC, SERVICE_QNAME));
            } else {
                service = new DeviceDiscoveryService();
            }
            port = service.getCustomBindingIDeviceDiscoveryService();
            // The endpoint is overridden only for non-local agents with a usable URL; local agents
            // keep whatever endpoint the service description supplies.
            if (!agent.isLocal() && address != null) {
                ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address.toString());
            }
            // Applied after any endpoint override, on both agent branches, so every proxy built
            // for an agent carries the security settings in its request context.
            SecurityTools.initSecurityContext(((BindingProvider) port).getRequestContext());
            return port;
        }
    }

    /**
     * Start device discovery with the given parameter.
     *
     * @param discoveryAttributes     Parameters of the discovery scan
     * @param discoverableObjectIRNs Array of objects to be look for
     * @return NetworkID of the new scan or null
     */
    public String startDeviceDiscovery(Hashtable<String, Object> discoveryAttributes, Integer[] discoverableObjectIRNs) {
        // Stays null when the remote call or building the property list fails.
        String result = null;
        // Built outside the try block, so a ClassCastException from a wrongly typed parameter
        // reaches the caller instead of being logged.
        SnmpDiscoveryInfo snmpDiscoveryInfo = createDiscoveryInfo(discoveryAttributes);
        try {
            ArrayOfProperty arrayOfProperty = new ArrayOfProperty();
            // Each IRN becomes a Property with that id, a "no-value" value parameter and an empty
            // extra-parameter list. A null array, or a null element being unboxed, throws inside
            // the try and is only logged.
            for (int propertyId : discoverableObjectIRNs) {
                arrayOfProperty.getProperty().add(createProperty(propertyId, null, null));
            }
            // The advanced operation sends the requested property list together with the scan
            // settings and returns the new scan's id.
            result = stub.startDeviceDiscoveryAdvanced(snmpDiscoveryInfo, arrayOfProperty);
        } catch (Exception e) {
            LOG.error("Exception caught while getting a property from Agent: " + agent.getName(), e);
        }
        return result;
    }

    /**
     * Utility method to create the property object.
     *
     * @param id      Property identification
     * @param value   Property value
     * @param moreAdd Additional parameters
     * @return Property Object
     */
    private Property createProperty(int id, Object value, Hashtable moreAdd) {
        // Value and parameters are always non-null objects: a null value becomes a "no-value"
        // parameter, and a null map becomes an empty list.
        Property result = new Property();
        result.setId(id);
        result.setValue(createValueParameter(value));
        result.setParameters(createAdditionalParameters(moreAdd));
        return result;
    }

    /**
     * Create the property value.
     *
     * @param value Property value
     * @return Property value as parameter.
     */
    private Parameter createValueParameter(Object value) {
        // Example: Integer 5 gives name "set-value", type "java.lang.Integer" and value "5"; null
        // gives name "no-value" with empty type and value strings.
        Parameter result = new Parameter();
        if (value == null) {
            result.setName("no-value");
            result.setType("");
            result.setValue("");
        } else {
            result.setName("set-value");
            result.setType(value.getClass().getCanonicalName());
            result.setValue(value.toString());
        }
        return result;
    }

    /**
     * Create the auxiliary parameters for a property.
     *
     * @param moreAdditionalParams Additional Parameters
     * @return Parameters as list of parameter objects.
     */
    private ArrayOfParameter createAdditionalParameters(Hashtable moreAdditionalParams) {
        // Always returns a list, which is empty for a null or empty map. Keys must be Strings, and
        // entries come out in the Hashtable's unspecified key order.
        ArrayOfParameter result = new ArrayOfParameter();

        if (moreAdditionalParams != null && !moreAdditionalParams.isEmpty()) {
            for (Object key : moreAdditionalParams.keySet()) {
                Parameter p = new Parameter();
                p.setName((String) key);
                // Each value's class name becomes the type and its toString() becomes the value;
                // for example, Long 30 gives "java.lang.Long" and "30".
                p.setType(moreAdditionalParams.get(key).getClass().getCanonicalName());
                p.setValue(moreAdditionalParams.get(key).toString());
                result.getParameter().add(p);
            }
        }
        return result;
    }

    /**
     * Start device discovery with the given parameter.
     *
     * @param params Parameters of the discovery scan
     * @return NetworkID of the new scan or null
     */
    public String startDeviceDiscoveryByIPAddress(Hashtable<String, Object> params) {
        // Mutates the caller's map: the network address is copied into SNMP_NETWORK_ID and
        // replaces any id already there, so the scan is identified by the address it targets.
        String result = null;
        String addressIP = (String) params.get(SNMP_NETWORK_ADDRESS);
        LOG.info("startDeviceDiscoveryByIPAddress: handle: " + addressIP);
        // When no address is given, the map is left unchanged and any existing network id is used.
        if (addressIP != null) {
            params.put(SNMP_NETWORK_ID, addressIP);
        }
        // Called outside the try block, so type errors in the map propagate to the caller.
        SnmpDiscoveryInfo discoveryInfo = createDiscoveryInfo(params);
        try {
            // Uses the basic start operation, which takes no property list. Returns null if the
            // call fails.
            result = stub.startDeviceDiscovery(discoveryInfo);
        } catch (Exception e) {
            LOG.error("startDeviceDiscoveryByIPAddress: " + agent.getName(), e);
        }
        return result;
    }

    /**
     * Stop the given device-discovery scan
     *
     * @param networkID Discovery ID
     */
    public void stopDeviceDiscovery(String networkID) {
        // The given networkID is sent as the id of the scan to stop; failures are only logged, so
        // the caller cannot tell whether the stop succeeded.
        try {
            stub.stopDeviceDiscovery(networkID);
        } catch (Exception e) {
            LOG.error("Exception caught while getting a property from Agent: " + agent.getName(), e);
        }
    }

    /**
     * Stop the given device-discovery scan
     *
     * @param discoveryID Discovery ID
     */
    public void stopDeviceDiscovery(String networkID, String discoveryID) {
        // Sends discoveryID to the same single-argument stop operation used by the overload above.
        try {
            stub.stopDeviceDiscovery(discoveryID);
        } catch (Exception e) {
            LOG.error("Exception caught while getting a property from Agent: " + agent.getName(), e);
        }
    }

    /**
     * Check if the given scan is active.
     *
     * @param networkID Discovery ID
     * @return if true the scan is active
     */
    public boolean isDiscoveryActive(String networkID) {
        // Starts as FALSE so that a failed call reports the scan as inactive rather than throwing.
        Boolean result = Boolean.FALSE;
        try {
            // The networkID should be the value returned by one of the start methods.
            result = stub.isDiscoveryActive(networkID);
        } catch (Exception e) {
            LOG.error("Exception caught while getting a property from Agent: " + agent.getName(), e);
        }
        return result.booleanValue();
    }

    /**
     * Check if the given scan is active.
     *
     * @param discoveryID Discovery ID
     * @return if true the scan is active
     */
    public boolean isDiscoveryActive(String networkID, String discoveryID) {
        // Same as the single-argument form, but asks about discoveryID.
        Boolean result = Boolean.FALSE;
        try {
            result = stub.isDiscoveryActive(discoveryID);
        } catch (Exception e) {
            LOG.error("Exception caught while getting a property from Agent: " + agent.getName(), e);
        }
        return result.booleanValue();
    }

    /**
     * Get all discovered device data.
     *
     * @param networkID Discovery ID
     * @return Discovered device data otherwise returns null.
     */
    public List<DiscoveryData> collectDiscoveryData(String networkID) {
        // Null when the remote call throws or returns no wrapper; otherwise the list held by the
        // returned ArrayOfDiscoveryData.
        List<DiscoveryData> result = null;
        ArrayOfDiscoveryData arrayOfDiscoveryData = null;
        try {
            arrayOfDiscoveryData = stub.collectDiscoveryData(networkID);
        } catch (Exception e) {
            LOG.error("Exception caught while getting a property from Agent: " + agent.getName(), e);
        }
        // A null wrapper is reached both on failure and on an empty reply, so callers must check
        // for null before iterating.
        if (arrayOfDiscoveryData != null) {
            result = arrayOfDiscoveryData.getDiscoveryData();
        }
        return result;
    }

    /**
     * Get all discovered device data.
     *
     * @param discoveryID Discovery ID
     * @return Discovered device data otherwise returns null.
     */
    public List<DiscoveryData> collectDiscoveryData(String networkID, String discoveryID) {
        // Same flow as the single-argument form, but queries discoveryID.
        List<DiscoveryData> result = null;
        ArrayOfDiscoveryData arrayOfDiscoveryData = null;
        try {
            arrayOfDiscoveryData = stub.collectDiscoveryData(discoveryID);
        } catch (Exception e) {
            LOG.error("Exception caught while getting a property from Agent: " + agent.getName(), e);
        }
        if (arrayOfDiscoveryData != null) {
            result = arrayOfDiscoveryData.getDiscoveryData();
        }
        return result;
    }

    /**
     * Create the discovery info object using the parameters.
     *
     * @param params Parameters for the discovery.
     * @return New discovery info object.
     */
    private SnmpDiscoveryInfo createDiscoveryInfo(Hashtable<String, Object> params) {
        // Each field is set only when its key is present, so absent keys leave the stub's own
        // defaults. The port is the exception and falls back to 161.
        SnmpDiscoveryInfo result = new SnmpDiscoveryInfo();
        Object value = null;

        // The network id is cast to String; startDeviceDiscoveryByIPAddress fills it from the
        // address beforehand.
        value = params.get(SNMP_NETWORK_ID);
        if (value != null) {
            result.setNetworkId((String) value);
        }
        //update the agent's snmp version number
        value = params.get(SNMP_VERSION);
        if (value != null) {
            if (value instanceof String) {
                // "1" is checked first. For example, "v1" gives 1, "v3" gives 3, "13" gives 1, and
                // "2c" matches neither, so the version is left unset.
                if (((String) value).contains("1")) {
                    result.setSnmpVersion(1);
                } else if (((String) value).contains("3")) {
                    result.setSnmpVersion(3);
                }
            } else {
                // Any non-String value, including an Integer 3, sets version 1.
                result.setSnmpVersion(1);
            }
        }
        //Update Range Start
        value = params.get(SNMP_RANGE_START);
        if (value != null) {
            // toString() lets range bounds arrive as Strings or other objects without a cast.
            result.setRangeStart(value.toString());
        }
        //Update Range End
        value = params.get(SNMP_RANGE_END);
        if (value != null) {
            result.setRangeEnd(value.toString());
        }
        //Update Address
        value = params.get(SNMP_NETWORK_ADDRESS);
        if (value != null) {
            // Cast to String; an InetAddress or other type stored here raises ClassCastException.
            result.setAddress((String) value);
        }
        //Update Netmask
        value = params.get(SNMP_NETMASK);
        if (value != null) {
            result.setNetmask((String) value);
        }
        //Update Port
        value = params.get(SNMP_PORT);
        if (value != null) {
            // Must be an Integer, since a Long here throws ClassCastException. The fallback 161 is
            // the standard SNMP port.
            result.setPort((Integer) value);
        } else {
            result.setPort(161);
        }
        ///Update Timeout
        value = params.get(SNMP_TIMEOUT);
        if (value != null) {
            // A Long is narrowed with intValue(), for example 10000L becomes 10000; values beyond
            // int range wrap.
            if (value instanceof Long) {
                Long timeout = (Long) value;
                result.setTimeout(timeout.intValue());
            } else if (value instanceof Integer) {
                result.setTimeout((Integer) value);
            }
        }

        //Update retry
        value = params.get(SNMP_RETRY);
        if (value != null) {
            // Retry must be an Integer; unlike the port, it has no default.
            result.setRetry((Integer) value);
        }
        //Update read-community
        value = params.get(SNMP_READCOMM);
        if (value != null) {
            result.setReadCommunity((String) value);
        }
        //Update write-community
        value = params.get(SNMP_WRITECOMM);
        if (value != null) {
            result.setWriteCommunity((String) value);
        }
        //update user
        value = params.get(SNMP_V3_USERNAME);
        if (value != null) {
            // Username and password are cast to String and passed through unchanged.
            result.setUserName((String) value);
        }
        //update password
        value = params.get(SNMP_V3_PASSWORD);
        if (value != null) {
            result.setUserPassword((String) value);
        }
        //Update securityLevel (the agent's levels are shifted by one)
        value = params.get(SNMP_V3_SEC_LEVEL);
        if (value != null) {
            // The stored level is shifted up by one before sending: 0 becomes 1, and 2 becomes 3.
            result.setSecurityLevel(((Integer) value) + 1);
        }
        //hash
        value = params.get(SNMP_V3_HASH);
        if (value != null) {
            // Hash and encryption names are passed as strings, without the enum mapping that
            // createCommunicationInfo applies.
            result.setHash((String) value);
        }
        //encryption
        value = params.get(SNMP_V3_ENCRYPTION);
        if (value != null) {
            result.setEncryption((String) value);
        }

        return result;
    }

    /**
     * Returns the stub's answer as is. A SOAPFaultException is reported as AUTHENTICATION; any
     * other exception, including a bad parameter type, is reported as NOT_CONNECTED.
     */
    public DiscoveryData identifyDevice(Hashtable<String, Object> params) throws AgentException {
        DiscoveryData result = null;
        try {
            // Built inside the try block, so a ClassCastException from the map also becomes a
            // NOT_CONNECTED AgentException.
            CommunicationInfo communicationInfo = DeviceDiscoveryDispatcher.createCommunicationInfo(params);
            result = stub.identifyDevice(communicationInfo);
        } catch (SOAPFaultException ex) {
            throw new AgentException(AgentException.AgentExceptionType.AUTHENTICATION, ex.getMessage(), ex);
        } catch (Exception ex) {
            throw new AgentException(AgentException.AgentExceptionType.NOT_CONNECTED, ex.getMessage(), ex);
        }
        return result;
    }


    /**
     * Fills three sections (additional, login and SNMP target) from plain keys that differ from
     * the snmp-discovery constants. Missing keys get defaults, so every field of the SNMP target
     * is always set.
     */
    public static CommunicationInfo createCommunicationInfo(Hashtable params) {
        CommunicationInfo comm = new CommunicationInfo();

        // A missing address becomes the empty string rather than null.
        String address = (String) params.get("address");
        if (address == null) {
            address = "";
        }
        comm.setIPAddress(address);

        /*----------- AdditionalParams----------------*/
        AdditionalParams paramsAdditional = new AdditionalParams();
        String stemp;
        Integer itemp;

        // The error message, MAC, model, serial and firmware fields are set only when present;
        // otherwise they stay unset.
        stemp = (String) params.get("msg_error");
        if (stemp != null) {
            paramsAdditional.setErrorMessage(stemp);
        }
        // Flags are Strings parsed with Boolean.parseBoolean, so "TRUE" gives true while "yes" or
        // "1" gives false. An absent key also gives false.
        stemp = (String) params.get("is_general_supported");
        if (stemp != null) {
            paramsAdditional.setGeneralSupported(Boolean.parseBoolean(stemp));
        } else {
            paramsAdditional.setGeneralSupported(false);
        }

        stemp = (String) params.get("is_ssl_supported");
        if (stemp != null) {
            paramsAdditional.setSslSupported(Boolean.parseBoolean(stemp));
        } else {
            paramsAdditional.setSslSupported(false);
        }

        stemp = (String) params.get("is_login_supported");
        if (stemp != null) {
            paramsAdditional.setLoginSupported(Boolean.parseBoolean(stemp));
        } else {
            paramsAdditional.setLoginSupported(false);
        }

        stemp = (String) params.get("address_mac");
        if (stemp != null) {
            paramsAdditional.setMacAddress(stemp);
        }

        stemp = (String) params.get("based_modelname");
        if (stemp != null) {
            paramsAdditional.setBaseModelName(stemp);
        }

        stemp = (String) params.get("serialnumber");
        if (stemp != null) {
            paramsAdditional.setSerialNumber(stemp);
        }

        stemp = (String) params.get("system_firmware");
        if (stemp != null) {
            paramsAdditional.setSystemFirmware(stemp);
        }

        stemp = (String) params.get("nic_firmware");
        if (stemp != null) {
            paramsAdditional.setNicFirmwareVersion(stemp);
        }
        // The TCP/IP port must be an Integer; it is left unset when absent.
        itemp = (Integer) params.get("port_tcpip");
        if (itemp != null) {
            paramsAdditional.setTcpIpPort(itemp);
        }
        // Attached before the login section is built; each section is a separate object on comm.
        comm.setAdditionalParams(paramsAdditional);

        /*----------- LoginParams ---------------*/
        LoginParams paramsLogin = new LoginParams();

        // CommandCenter Password
        stemp = (String) params.get("commandcenter_password");
        // Missing and empty values are treated the same and both become "". The same rule applies
        // to the login id and the device password below.
        if ((stemp == null) || (stemp.length() < 1)) {
            stemp = "";
        }
        paramsLogin.setCommandCenterPassword(stemp);

        //User id for the device
        stemp = (String) params.get("login_id");
        if ((stemp == null) || (stemp.length() < 1)) {
            stemp = "";
        }
        paramsLogin.setLogin(stemp);

        // Password for the device
        stemp = (String) params.get("login_password");
        if ((stemp == null) || (stemp.length() < 1)) {
            stemp = "";
        }
        paramsLogin.setPassword(stemp);

        // Local authentication
        stemp = (String) params.get("is_local_autentincation");
        // Unlike the other flags, local authentication defaults to true when absent. A present
        // value that is not "true" still gives false.
        if (stemp != null) {
            paramsLogin.setLocalAuthentication(Boolean.parseBoolean(stemp));
        } else {
            paramsLogin.setLocalAuthentication(true);
        }

        // Use SSL for communication
        stemp = (String) params.get("is_use_ssl");
        if (stemp != null) {
            paramsLogin.setUseSSL(Boolean.parseBoolean(stemp));
        } else {
            paramsLogin.setUseSSL(false);
        }

        comm.setLoginParams(paramsLogin);

        /*----------- SNMP Target-------------*/
        SnmpTarget targetSNMP = new SnmpTarget();

        // Defaults to 1, so the null check that follows always passes. Versions 1 and 2 map to
        // VERSION_1, 3 maps to VERSION_3, and any other number such as 4 keeps VERSION_1.
        Integer snmpVersion = (Integer) params.get("snmp-version");
        if (snmpVersion == null) {
            snmpVersion = 1;
        }
        ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
        if (snmpVersion != null) {
            switch (snmpVersion.intValue()) {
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

        // Standard SNMP port 161 when absent; the value must be an Integer.
        Integer snmpPort = (Integer) params.get("snmp-port");
        if (snmpPort == null) {
            snmpPort = 161;
        }
        targetSNMP.setPort(snmpPort);

        // Zero retries when no retry count is given.
        Integer snmpRetry = (Integer) params.get("snmp-retry");
        if (snmpRetry == null) {
            snmpRetry = 0;
        }
        targetSNMP.setRetry(snmpRetry);

        // Both communities fall back to "public" when absent.
        String snmpReadComm = (String) params.get("snmp-readcomm");
        if (snmpReadComm == null) {
            snmpReadComm = "public";
        }
        targetSNMP.setReadCommunity(snmpReadComm);

        String snmpWriteComm = (String) params.get("snmp-writecomm");
        if (snmpWriteComm == null) {
            snmpWriteComm = "public";
        }
        targetSNMP.setWriteCommunity(snmpWriteComm);

        // The SNMPv3 user and password default to empty strings, so the target never carries
        // nulls.
        String snmpUser = (String) params.get("snmp-rw-user");
        if (snmpUser == null) {
            snmpUser = "";
        }
        targetSNMP.setUser(snmpUser);

        String snmpPassword = (String) params.get("snmp-rw-password");
        if (snmpPassword == null) {
            snmpPassword = "";
        }
        targetSNMP.setPassword(snmpPassword);

        // 0, 1 and 2 map to NO_AUTH_NO_PRIV, AUTH_NO_PRIV and AUTH_PRIV; any other number, such as
        // 3, stays NO_AUTH_NO_PRIV.
        Integer snmpSecurity = (Integer) params.get("snmp-security-level");
        if (snmpSecurity == null) {
            snmpSecurity = 0;
        }
        SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
        if (snmpSecurity != null) {
            switch (snmpSecurity.intValue()) {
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

        final String HASH_MD5 = "MD5";
        final String HASH_SHA1 = "SHA1";

        // Compared ignoring case: "sha1" gives SHA, while "md5", a missing key or anything else
        // (even "SHA" without the 1) gives MD_5.
        String snmpHash = (String) params.get("snmp-auth-protocol");
        if (snmpHash == null) {
            targetSNMP.setHash(AuthProtocol.MD_5);
        } else {
            if (snmpHash.equalsIgnoreCase(HASH_SHA1)) {
                targetSNMP.setHash(AuthProtocol.SHA);
            } else if (snmpHash.equalsIgnoreCase(HASH_MD5)) {
                targetSNMP.setHash(AuthProtocol.MD_5);
            } else {    //New Hash should be added here
                targetSNMP.setHash(AuthProtocol.MD_5);
            }
        }

        // Defaults to "DES" and is upper-cased before lookup, so "des" and "DES" resolve the same;
        // the text must name a PrivProtocol value.
        String snmpEncryption = (String) params.get("snmp-privacy-protocol");
        if (snmpEncryption == null) {
            snmpEncryption = "DES";
        }
        targetSNMP.setEncryption(PrivProtocol.fromValue(snmpEncryption.toUpperCase()));

        // Default of 10 * 1000 = 10000. A supplied timeout must be a Long, since an Integer here
        // raises ClassCastException.
        int snmpTimeout = 1000 * 10;
        Long tempTimeout = (Long) params.get("snmp-timeout");
        if (tempTimeout != null) {
            snmpTimeout = tempTimeout.intValue();
        }
        targetSNMP.setTimeout(snmpTimeout);
        // Attached last; the finished object holds the address and all three sections.
        comm.setSnmpTarget(targetSNMP);

        return comm;
    }

    /**
     * Maps communication-style keys to an SnmpDiscoveryInfo for one host. The all-ones netmask
     * limits the scan to the given address, unless range keys widen it.
     */
    private SnmpDiscoveryInfo convertCommunicationInfo(Hashtable<String, Object> communicationInfoParams) {
        SnmpDiscoveryInfo result = new SnmpDiscoveryInfo();

        //Default Params
        result.setAddress((String) communicationInfoParams.get("address"));
        result.setNetmask("255.255.255.255");

        // The range bounds are read with the snmp-discovery constants, unlike the other keys in
        // this method, and only when present.
        if (communicationInfoParams.containsKey(SNMP_RANGE_START)) {
            result.setRangeStart(communicationInfoParams.get(SNMP_RANGE_START).toString());
        }
        if (communicationInfoParams.containsKey(SNMP_RANGE_END)) {
            result.setRangeEnd(communicationInfoParams.get(SNMP_RANGE_END).toString());
        }

        Integer snmpVersion = (Integer) communicationInfoParams.get("snmp-version");
        if (snmpVersion == null) {
            snmpVersion = 1;
        }
        // 1 and 2 both send version 1 and 3 sends 3; other numbers leave the version unset.
        switch (snmpVersion.intValue()) {
            case 1:
                result.setSnmpVersion(1);
                break;
            case 2:
                result.setSnmpVersion(1);
                break;
            case 3:
                result.setSnmpVersion(3);
                break;
        }

        // Port, retry and community defaults match createCommunicationInfo: 161, 0 and "public".
        Integer snmpPort = (Integer) communicationInfoParams.get("snmp-port");
        if (snmpPort == null) {
            snmpPort = 161;
        }
        result.setPort(snmpPort);

        Integer snmpRetry = (Integer) communicationInfoParams.get("snmp-retry");
        if (snmpRetry == null) {
            snmpRetry = 0;
        }
        result.setRetry(snmpRetry);

        String snmpReadComm = (String) communicationInfoParams.get("snmp-readcomm");
        if (snmpReadComm == null) {
            snmpReadComm = "public";
        }
        result.setReadCommunity(snmpReadComm);

        String snmpWriteComm = (String) communicationInfoParams.get("snmp-writecomm");
        if (snmpWriteComm == null) {
            snmpWriteComm = "public";
        }
        result.setWriteCommunity(snmpWriteComm);

        // The SNMPv3 user and password default to empty strings when absent.
        String snmpUser = (String) communicationInfoParams.get("snmp-rw-user");
        if (snmpUser == null) {
            snmpUser = "";
        }
        result.setUserName(snmpUser);
        String snmpPassword = (String) communicationInfoParams.get("snmp-rw-password");
        if (snmpPassword == null) {
            snmpPassword = "";
        }
        result.setUserPassword(snmpPassword);

        Integer snmpSecurity = (Integer) communicationInfoParams.get("snmp-security-level");
        if (snmpSecurity == null) {
            snmpSecurity = 0;
        }
        // Shifted by one, as in createDiscoveryInfo: the default 0 is sent as 1, and 2 as 3.
        result.setSecurityLevel(snmpSecurity + 1);

        String snmpHash = (String) communicationInfoParams.get("snmp-auth-protocol");
        if (snmpHash == null) {
            // Hash and encryption stay plain strings here, defaulting to "MD5" and "DES" without
            // case changes.
            snmpHash = "MD5";
        }
        result.setHash(snmpHash);

        String snmpEncryption = (String) communicationInfoParams.get("snmp-privacy-protocol");
        if (snmpEncryption == null) {
            snmpEncryption = "DES";
        }
        result.setEncryption(snmpEncryption);

        // Same 10000 default as createCommunicationInfo; a supplied value must be a Long and is
        // narrowed with intValue().
        int snmpTimeout = 10000;
        Long tempTimeout = (Long) communicationInfoParams.get("snmp-timeout");
        if (tempTimeout != null) {
            snmpTimeout = tempTimeout.intValue();
        }
        result.setTimeout(snmpTimeout);
        return result;
    }

}

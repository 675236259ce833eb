/*
 * Holds one dispatcher per agent web-service area, all built against the same Agent by connect and
 * then handed out through plain getters, with send forwarding straight to the command center
 * dispatcher. connect either returns a client with every dispatcher set or throws an
 * AgentException: a SOAP fault during construction is reported as AUTHENTICATION, any other
 * failure as NOT_CONNECTED. Besides the dispatchers the client keeps one piece of mutable state,
 * the start time of an ongoing error run. pushAndCheckTimeError updates it under the object's
 * lock, and AgentClientFactory uses the result to decide when to evict a cached client.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.framework.model.Agent;

import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AgentClient {
    private static final Log LOG = LogFactory.getLog("AgentClient"); //$NON-NLS-1$

    /**
     * Start of the current error run in epoch milliseconds; 0 means no run is in progress, so
     * pushAndCheckTimeError uses this field both as a timestamp and as a flag.
     */
    private long startTimeError = 0;

    private DeviceDiscoveryDispatcher deviceDiscoveryDispatcher;
    private DevicePropertyDispatcher devicePropertyDispatcher;
    private SnmpTrapDispatcher snmpTrapDispatcher;
    private FirmwareUpgradeDispatcher firmwareUpgradeDispatcher;
    private DeviceMultisetDispatcher deviceMultisetDispatcher;
    private CommandCenterDispatcher commandCenterDispatcher;
    private SendDataDispatcher sendDataDispatcher;
    private AgentStatusDispatcher agentStatusDispatcher;
    private DeviceRestartDispatcher deviceRestartDispatcher;
    private RestartDevicesWizardDispatcher restartDevicesWizardDispatcher;
    private DeviceApplicationDispatcher deviceApplicationDispatcher;
    private DeviceCertificateSetupDispatcher deviceCertificateDispatcher;
    private OptionalFunctionDispatcher optionalFunctionDispatcher;
    private DeviceRegistrationDispatcher deviceRegistrationDispatcher;

    /**
     * Builds a fresh client and constructs each dispatcher from the same agent, in the order
     * below. If any constructor throws, the half-filled instance is dropped and nothing is
     * returned.
     */
    public static AgentClient connect(Agent agent) throws AgentException {
        AgentClient instance = new AgentClient();

        try {
            instance.deviceDiscoveryDispatcher = new DeviceDiscoveryDispatcher(agent);
            instance.devicePropertyDispatcher = new DevicePropertyDispatcher(agent);
            instance.snmpTrapDispatcher = new SnmpTrapDispatcher(agent);
            instance.firmwareUpgradeDispatcher = new FirmwareUpgradeDispatcher(agent);
            instance.deviceMultisetDispatcher = new DeviceMultisetDispatcher(agent);
            instance.commandCenterDispatcher = new CommandCenterDispatcher(agent);
            instance.sendDataDispatcher = new SendDataDispatcher(agent);
            instance.agentStatusDispatcher = new AgentStatusDispatcher(agent);
            instance.deviceRestartDispatcher = new DeviceRestartDispatcher(agent);
            instance.restartDevicesWizardDispatcher = new RestartDevicesWizardDispatcher(agent);
            instance.deviceApplicationDispatcher = new DeviceApplicationDispatcher(agent);
            instance.deviceCertificateDispatcher = new DeviceCertificateSetupDispatcher(agent);
            instance.optionalFunctionDispatcher = new OptionalFunctionDispatcher(agent);
            instance.deviceRegistrationDispatcher = new DeviceRegistrationDispatcher(agent);
        } catch (SOAPFaultException ex) {
            throw new AgentException(AgentException.AgentExceptionType.AUTHENTICATION, ex.getMessage(), ex);
        } catch (Exception ex) {
            LOG.error("connect: " + agent.getAddress() + " | " + agent.getName() + "::" + ex.getMessage(), ex); //$NON-NLS-1$ //$NON-NLS-2$ // $NON-NLS-3$
            throw new AgentException(AgentException.AgentExceptionType.NOT_CONNECTED, ex.getMessage(), ex);
        }
        return instance;
    }

    /**
     * Returns true once errors have been reported without a break for more than ten minutes
     * (1000*60*10 = 600000 ms). Example: an error at t=0 records the time and returns false;
     * another error at t=5 min returns false; an error at t=11 min resets the start to 0 and
     * returns true. A non-error call at any point also resets, so the next error starts a new
     * window.
     */
    public synchronized boolean pushAndCheckTimeError(boolean isError) {
        if (isError) {
            if (startTimeError == 0) {
                startTimeError = System.currentTimeMillis();
            } else {
                if (System.currentTimeMillis() - startTimeError > 1000*60*10) {
                    startTimeError = 0;
                    return true;
                }
            }
        } else {
            startTimeError = 0;
        }
        return false;
    }

    public DeviceDiscoveryDispatcher getDeviceDiscoveryDispatcher() {
        return deviceDiscoveryDispatcher;
    }

    public DevicePropertyDispatcher getDevicePropertyDispatcher() {
        return devicePropertyDispatcher;
    }

    public SnmpTrapDispatcher getSnmpTrapDispatcher() {
        return snmpTrapDispatcher;
    }

    public FirmwareUpgradeDispatcher getFirmwareUpgradeDispatcher() {
        return firmwareUpgradeDispatcher;
    }

    public DeviceMultisetDispatcher getDeviceMultisetDispatcher() {
        return deviceMultisetDispatcher;
    }

    public CommandCenterDispatcher getCommandCenterDispatcher() {
        return commandCenterDispatcher;
    }

    public SendDataDispatcher getSendDataDispatcher() {
        return sendDataDispatcher;
    }

    public AgentStatusDispatcher getAgentStatusDispatcher() {
        return agentStatusDispatcher;
    }

    public DeviceRestartDispatcher getDeviceRestartDispatcher() {
        return deviceRestartDispatcher;
    }

    public RestartDevicesWizardDispatcher getRestartDevicesWizardDispatcher() {
        return restartDevicesWizardDispatcher;
    }

    public DeviceApplicationDispatcher getDeviceApplicationDispatcher() {
        return deviceApplicationDispatcher;
    }

    public DeviceCertificateSetupDispatcher getDeviceCertificateSetupDispatcher() {
        return deviceCertificateDispatcher;
    }

    public OptionalFunctionDispatcher getOptionalFunctionDispatcher() {
        return optionalFunctionDispatcher;
    }

    public DeviceRegistrationDispatcher getDeviceRegistrationDispatcher() {
        return deviceRegistrationDispatcher;
    }


    /**
     * Same as getCommandCenterDispatcher().send with the same arguments; the reply bytes are
     * whatever that dispatcher returns.
     */
    public byte[] send(String moid, String ipCommandCenter, Integer port, byte[] request) {
        return commandCenterDispatcher.send(moid, ipCommandCenter, port, request);
    }
}

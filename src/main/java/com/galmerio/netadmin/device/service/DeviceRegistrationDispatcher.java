/*
 * Client for an agent's device registration web service, plus a per-instance map from agent
 * session id to a locally tracked OperationStatus. Callers are expected to call
 * initOperationSession to obtain a session id, registerDevice to start registration,
 * isOperationFinished until it returns true, then getOperationResult and getOperationLog, and
 * finally closeOperationSession. Each remote call catches its exceptions, logs them and records
 * FAILED for the session instead of throwing, so failures show up through getOperationStatus and
 * through null or empty return values. The no-argument constructor picks an agent through
 * AgentClientFactory before building the proxy.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.registerdevice.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.registerdevice.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.registerdevice.DeviceRegistrationService;
import com.galmerio.netadmin.device.service.stubs.registerdevice.IDeviceRegistrationService;
import com.galmerio.netadmin.device.service.stubs.registerdevice.OperationResult;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceRegistrationDispatcher {

    private static final Log logger = LogFactory.getLog(DeviceRegistrationDispatcher.class);

    private static final String WS_URL = "/ws/km-device-agent/device-registration/";

    private static final String SERVICE_QNAME = "DeviceRegistrationService";

    private static final String WSDL_LOC = "http://tempuri.org/";

    public static final String NOT_STARTED = "NOT_STARTED";

    private IDeviceRegistrationService stub;

    private Agent agent;

    /**
     * getIndex returns the number as a decimal string, for example "5" for FAILED and "-1" for
     * UNKNOWN.
     */
    public enum OperationStatus {

        UNKNOWN(-1), INITED(1), STARTED(2), FINISHED(3), CLOSED(4), FAILED(5);

        OperationStatus(int i) {
            index = i;
        }
        int index = -1;

        public String getIndex() {
            return "" + index;
        }
    }
    private String sessionID = NOT_STARTED;
    private Map<String, OperationStatus> operationStatus = new HashMap<String, OperationStatus>();

    /**
     * The agent may be null when none is connected; the proxy then uses the service's default
     * location.
     */
    public DeviceRegistrationDispatcher() {

        agent = getLocalAgent();
        stub = DeviceRegistrationDispatcher.createDeviceRegistrationServiceProxy(agent);
    }

    public DeviceRegistrationDispatcher(Agent agent) {

        this.agent = agent;
        this.stub = DeviceRegistrationDispatcher.createDeviceRegistrationServiceProxy(agent);

    }

    public IDeviceRegistrationService getDeviceRegistrationService() {
        return this.stub;
    }

    /**
     * Built like the property service proxy, with the same endpoint and security setup, but no
     * connect or request timeouts are set here.
     */
    private static IDeviceRegistrationService createDeviceRegistrationServiceProxy(Agent agent) {

        if (agent == null) {
            DeviceRegistrationService service = new DeviceRegistrationService();
            return service.getCustomBindingIDeviceRegistrationService();
        }

        URL address = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);

        DeviceRegistrationService service;
        if (address != null) {
            service = new DeviceRegistrationService(address, new QName(WSDL_LOC, SERVICE_QNAME));
        } else {
            service = new DeviceRegistrationService();
        }
        IDeviceRegistrationService stub = service.getCustomBindingIDeviceRegistrationService();

        if (!agent.isLocal() && address != null) {
            ((BindingProvider) stub).getRequestContext().put(
                    BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
                    address.toString());
        }

        SecurityTools.initSecurityContext(((BindingProvider) stub).getRequestContext());

        return stub;
    }

    /**
     * UNKNOWN covers both sessions never seen and sessions already closed, since closing removes
     * the entry.
     */
    public OperationStatus getOperationStatus(String agentSessionID) {

        OperationStatus status = operationStatus.get(agentSessionID);

        if (status == null) {
            status = OperationStatus.UNKNOWN;
        }

        return status;
    }

    private void setOperationStatus(String agentSessionID, OperationStatus status) {
        operationStatus.put(agentSessionID, status);
    }

    private void removeOperationStatus(String agentSessionID) {
        operationStatus.remove(agentSessionID);
    }

    // Step 1: open a registration session on the agent
    public String initOperationSession(ArrayList<CommunicationInfo> commInfoList) {

        // If the remote call throws, the initial value is returned and FAILED is stored under that
        // same key, so the caller can still query getOperationStatus with the returned value.
        String result = "";

        try {
            ArrayOfCommunicationInfo commArray = new ArrayOfCommunicationInfo();

            commArray.getCommunicationInfo().addAll(commInfoList);

            result = stub.initOperationSession(commArray);

            setOperationStatus(result, OperationStatus.INITED);

        } catch (Exception ex) {
            setOperationStatus(result, OperationStatus.FAILED);
            logger.error("Exception caught while inializing Device Registration session on the Agent: " + (this.agent != null ? this.agent.getName() : null), ex);
        }

        return result;
    }

    // Step 2: start the registration within the session
    public void registerDevice(String agentSessionID, String registrationBy, String url, String proxyUsername, String proxyPassword, String accessCode, String username, String password, String description) {

        try {

            // STARTED is recorded only if the remote call returns without throwing.
            stub.registerDevice(agentSessionID, registrationBy, url, proxyUsername, proxyPassword, accessCode, username, password, description);
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception ex) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while start device registration on the Agent: " + (this.agent != null ? this.agent.getName() : null), ex);
        }
    }

    public boolean isOperationFinished(String agentSessionID) {

        boolean isFinished = false;

        try {
            // A false answer leaves the recorded status as it was, so polling while the session
            // runs keeps STARTED.
            isFinished = stub.isOperationFinished(agentSessionID);
            if (isFinished) {
                setOperationStatus(agentSessionID, OperationStatus.FINISHED);
            }
        } catch (Exception ex) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while checking if device registration operation is finished on the Agent: " + (this.agent != null ? this.agent.getName() : null), ex);
        }

        return isFinished;
    }

    public OperationResult getOperationResult(String agentSessionID) {

        OperationResult result = null;

        try {
            // A successful call does not change the recorded status; on failure null is returned
            // and FAILED recorded.
            result = stub.getOperationResult(agentSessionID);
        } catch (Exception ex) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while getting device registration operation result from Agent: " + (this.agent != null ? this.agent.getName() : null), ex);
        }

        return result;
    }

    public byte[] getOperationLog(String agentSessionID) {

        byte[] result = null;

        try {

            // The log comes back as the agent's raw bytes, or null on failure.
            result = stub.getOperationLog(agentSessionID);
        } catch (Exception ex) {

            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while getting device registration log from Agent: " + (this.agent != null ? this.agent.getName() : null), ex);
        }
        return result;
    }

    /**
     * The local status entry is removed even if the remote close fails, and that failure is logged
     * without recording FAILED.
     */
    public void closeOperationSession(String agentSessionID) {

        try {
            stub.closeOperation(agentSessionID);
        } catch (Exception e) {
            logger.error("Exception caught while closing device registration session on the Agent: " + (this.agent != null ? this.agent.getName() : null), e);
        }

        removeOperationStatus(agentSessionID);
    }

    // Prefers a connected local agent, otherwise the first connected one
    private Agent getLocalAgent() {

        // Two passes over the agent list: the first accepts only local connected agents, the
        // second any connected agent, and null is returned when neither finds one.
        Agent localAgent = null;

        List<Agent> agents = AgentClientFactory.getAgents();

        for (Agent candidate : agents) {

            if (candidate.isLocal() && candidate.isConnected()) {
                localAgent = candidate;
                break;
            }
        }

        if (localAgent == null) {

            logger.info("Local Agent not exists");

            for (Agent candidate : agents) {

                if (candidate.isConnected()) {
                    localAgent = candidate;
                    break;
                }
            }
        }

        if (localAgent == null) {
            logger.error("No available agent found");
        }

        return localAgent;
    }
}

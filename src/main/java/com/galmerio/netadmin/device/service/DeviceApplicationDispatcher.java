/*
 * Wraps a SOAP client for a device-application web service hosted by an agent, and tracks, per
 * agent session ID, the local status of long-running install, activate, deactivate and uninstall
 * operations. A constructor picks or receives an Agent and builds the stub once through
 * createDeviceApplicationServiceProxy; every later call goes through that stub. A typical flow is
 * initOperationSession to get a session ID, then one operation method, then polling
 * isOperationFinished, then getOperationResult or getOperationLog, and finally
 * closeOperationSession, which drops the session's status entry. Remote exceptions are logged
 * instead of thrown. They surface as a null, false or empty return, and session-bound calls other
 * than close also record FAILED.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.deviceapplication.ActivationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ArrayOfActivationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.DeviceApplicationService;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.GetApplicationsResult;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.IDeviceApplicationService;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.IPPSInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.OperationResult;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.PackageInfo;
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

public class DeviceApplicationDispatcher {

    private static final Log logger = LogFactory.getLog(DeviceApplicationDispatcher.class);

    /**
     * Path appended to the agent's address and port to form the URL. That URL serves as the WSDL
     * location and, for remote agents, as the endpoint.
     */
    private static final String WS_URL = "/ws/km-device-agent/device-application/";
    private static final String SERVICE_QNAME = "DeviceApplicationService";
    /**
     * Namespace of the service QName. Together with SERVICE_QNAME it must match the service name
     * declared in the WSDL loaded from the agent URL, or the service cannot be built.
     */
    private static final String WSDL_LOC = "http://tempuri.org/";

    /**
     * Constants used to indentificate not started operation
     */
    public static final String NOT_STARTED = "NOT_STARTED";

    /**
     * Proxy stub (RPC)
     */
    private IDeviceApplicationService stub;

    /**
     * Selected agent
     */
    private Agent agent;

    /**
     * Client-side status of an operation session, held in this dispatcher's map. The numbers are
     * fixed codes exposed through getIndex, not ordinal positions, so reordering the constants
     * does not change them.
     */
    public enum OperationStatus {
        UNKNOWN(-1), INITED(1), STARTED(2), FINISHED(3), CLOSED(4), FAILED(5);

        OperationStatus(int index) {
            this.index = index;
        }

        int index = -1;

        /**
         * Returns the code as a decimal string: FAILED gives "5" and UNKNOWN gives "-1".
         */
        public String getIndex() {
            return (new StringBuilder()).append(index).toString();
        }
    }

    private String sessionID = NOT_STARTED;
    /**
     * Status per agent session ID. Each session-bound call writes an entry, and only
     * closeOperationSession removes one, so a session that is never closed stays here for the
     * dispatcher's lifetime.
     */
    private Map<String, OperationStatus> operationStatus = new HashMap<String, OperationStatus>();

    /**
     * getLocalAgent may yield null, in which case the proxy factory falls back to the service's
     * default binding.
     */
    public DeviceApplicationDispatcher() {
        agent = getLocalAgent();
        stub = createDeviceApplicationServiceProxy(agent);
    }

    public DeviceApplicationDispatcher(Agent agent) {
        this.agent = agent;
        stub = createDeviceApplicationServiceProxy(agent);
    }

    /**
     * Returns stub
     * 
     * @return Device Application stub
     */
    public IDeviceApplicationService getDeviceApplicationService() {
        return stub;
    }
    
    /**
     * Create device application proxy (RPC)
     * 
     * @param agent
     *            Agent
     * @return Device Application stub (RPC)
     */
    private static IDeviceApplicationService createDeviceApplicationServiceProxy(Agent agent) {
        // Create location
    	DeviceApplicationService locationService = null;
    	// With no agent there is no address to build a URL from. The generated service's built-in
    	// location is used, and the method returns before any endpoint override or security
    	// context is set.
    	if (agent == null) {
    		locationService = new DeviceApplicationService();
    		
    		return locationService.getCustomBindingIDeviceApplicationService();
    	}
        // The same URL is later reused as the endpoint address for remote agents.
        URL url = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);

        // Create location
        if (url != null) {
        	locationService = new DeviceApplicationService(url, new QName(WSDL_LOC, SERVICE_QNAME));
        } else {
        	// When no URL could be built, fall back to the generated default WSDL location.
        	locationService = new DeviceApplicationService();
        }
        // Create port
        IDeviceApplicationService port = locationService.getCustomBindingIDeviceApplicationService();
        // Only remote agents get an explicit endpoint override. For a local agent, the endpoint is
        // the one declared in the WSDL loaded from the URL.
        if (!agent.isLocal() && url != null) {
            ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
                    url.toString());
        }
        // Security settings go into this port's request context, so they apply to every call made
        // through the stub.
        SecurityTools.initSecurityContext(((BindingProvider) port).getRequestContext());
        return port;
    }

    /**
     * @return Operation status
     */
    public OperationStatus getOperationStatus(String agentSessionID) {
        // A session that was never seen, or was already closed, reports UNKNOWN rather than null.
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

    /**
     * Null-safe agent name for log messages, because the agent is null when no connected agent was
     * found.
     */
    private String agentName() {
        return agent != null ? agent.getName() : null;
    }

    /**
     * Returns null when the remote call throws. No status is recorded because this call is not
     * tied to a session.
     */
    public GetApplicationsResult getApplicationsFromDevice(CommunicationInfo info) {
        GetApplicationsResult result = null;
        try {
            result = stub.getApplicationsFromDevice(info);
        } catch (Exception e) {
            logger.error("Exception caught while getting applications from source device, Agent: " + agentName(), e);
        }
        return result;
    }
    
    public PackageInfo getInstallationPackageInfo(byte[] installationPackage) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = stub.getInstallationPackageInfo(installationPackage);
        } catch (Exception e) {
            logger.error("Exception caught while getting installation package information, Agent: " + agentName(), e);
        }
        return packageInfo;
    }
    
    /**
     * The agent returns the session ID that every later call must pass. The caller's list is
     * copied into the wrapper type the stub expects. On exception, the initial empty ID is
     * returned and FAILED is recorded under it. A null commInfoList also ends up there, because
     * addAll throws on null.
     */
    public String initOperationSession(ArrayList<CommunicationInfo> commInfoList, IPPSInfo ippsInfo) {
        String agentSessionID = "";
        try {
            ArrayOfCommunicationInfo commInfoArray = new ArrayOfCommunicationInfo();
            commInfoArray.getCommunicationInfo().addAll(commInfoList);
            agentSessionID = stub.initOperationSession(commInfoArray, ippsInfo);
            setOperationStatus(agentSessionID, OperationStatus.INITED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while inializing Manage Application session on the Agent: " + agentName(), e);
        }
        return agentSessionID;
    }
    
    /**
     * STARTED is recorded only after the remote call returns, so it means the agent accepted the
     * request, not that installation is done; isOperationFinished reports completion.
     */
    public void installApplication(byte[] installationPackage, String agentSessionID) {
        try {
        	stub.installApplication(agentSessionID, installationPackage);
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while start installation apllication on the Agent: " + agentName(), e);
        }
    }
    
	/**
	 * Follows the same pattern as installApplication, with the activation entries wrapped into
	 * ArrayOfActivationInfo before the call.
	 */
	public void installActivateApplication(byte[] installationPackage,
			ArrayList<ActivationInfo> activationInfoList, String agentSessionID) {
		 try {
	            ArrayOfActivationInfo activationInfoArray = new ArrayOfActivationInfo();
	            activationInfoArray.getActivationInfo().addAll(activationInfoList);
	            stub.installActivateApplication(agentSessionID, installationPackage, activationInfoArray);
	            setOperationStatus(agentSessionID, OperationStatus.STARTED);
	        } catch (Exception e) {
	            setOperationStatus(agentSessionID, OperationStatus.FAILED);
	            logger.error("Exception caught while start installation+activation apllication on the Agent: " + agentName(), e);
	        }
	}
    
	public void activateApplication(String applicationID,
			ArrayList<ActivationInfo> activationInfoList, String agentSessionID) {
		 try {
	            ArrayOfActivationInfo activationInfoArray = new ArrayOfActivationInfo();
	            activationInfoArray.getActivationInfo().addAll(activationInfoList);
	            stub.activateApplication(agentSessionID, applicationID, activationInfoArray);
	            setOperationStatus(agentSessionID, OperationStatus.STARTED);
	        } catch (Exception e) {
	            setOperationStatus(agentSessionID, OperationStatus.FAILED);
	            logger.error("Exception caught while start activation apllication on the Agent: " + agentName(), e);
	        }
	}

	/**
	 * Deactivation entries reuse the ActivationInfo wrapper type.
	 */
	public void deactivateApplication(String applicationID,
			ArrayList<ActivationInfo> deactivationInfoList, String agentSessionID) {
		 try {
				ArrayOfActivationInfo deactivationInfoArray = new ArrayOfActivationInfo();
				deactivationInfoArray.getActivationInfo().addAll(
						deactivationInfoList);
				stub.deactivateApplication(agentSessionID, applicationID,
						deactivationInfoArray);
				setOperationStatus(agentSessionID, OperationStatus.STARTED);
			} catch (Exception e) {
				setOperationStatus(agentSessionID, OperationStatus.FAILED);
				logger.error(
						"Exception caught while start deactivation apllication on the Agent: "
								+ agentName(), e);
			}
	}
	
	public void uninstallApplication(String applicationID, String agentSessionID) {
        try {
        	stub.uninstallApplication(agentSessionID, applicationID);
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while start uninstallation apllication on the Agent: " + agentName(), e);
        }
    }
    
    /**
     * Polls the agent. FINISHED is recorded only on true, so a false result leaves the prior
     * status, for example STARTED, in place. An exception also returns false but records FAILED,
     * so getOperationStatus is what tells a failure apart from an unfinished operation.
     */
    public boolean isOperationFinished(String agentSessionID) {
        boolean isFinished = false;
        try {
            isFinished = stub.isOperationFinished(agentSessionID);
            if (isFinished) {
                setOperationStatus(agentSessionID, OperationStatus.FINISHED);
            }
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while checking if manage application operation is finished on the Agent: " + agentName(), e);
        }
        return isFinished;
    }
    
    /**
     * Returns null on failure and marks the session FAILED. A successful call leaves the status as
     * it was.
     */
    public OperationResult getOperationResult(String agentSessionID) {
        OperationResult result = null;
        try {
            result = stub.getOperationResult(agentSessionID);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while getting manage applicarion operation result from Agent: " + agentName(), e);
        }
        return result;
    }
    
    public byte[] getOperationLog(String agentSessionID) {
        byte[] result = null;
        try {
            result = stub.getOperationLog(agentSessionID);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while getting manage application log from Agent: " + agentName(), e);
        }
        return result;
    }
    
    /**
     * The status entry is removed even when the remote close throws, so getOperationStatus reports
     * UNKNOWN afterwards in both cases.
     */
    public void closeOperationSession(String agentSessionID) {
        try {
            stub.closeOperation(agentSessionID);
        } catch (Exception e) {
            logger.error("Exception caught while closing manage application session on the Agent: " + agentName(), e);
        }
        removeOperationStatus(agentSessionID);
    }
    
    /**
     * Return first available agent, prefer working on the same host where we
     * are
     * 
     * @return connected agent, or null if none is available
     */
    private Agent getLocalAgent() {
        Agent localAgent = null;
        List<Agent> agents = AgentClientFactory.getAgents();
        
        // The first pass takes the first agent that is both local and connected, in the order
        // getAgents returns them.
        for (Agent a : agents) {
            if (a.isLocal() && a.isConnected()) {
            	localAgent = a;
            	
            	break;
            }
        }
        
        if (localAgent == null) {
            logger.info("Local Agent not exists");
                    
            // The second pass accepts any connected agent, local or remote, again taking the first
            // match.
            for (Agent a : agents) {
                if (a.isConnected()) {
                	localAgent = a;
                	
                    break;
                }
            }
        }
        
        // Null is still returned here. The no-argument constructor passes it on, which yields a
        // stub with default binding and no agent name in logs.
        if (localAgent == null) {
            logger.error("No available agent found");
        }
        
        return localAgent;
    }
}

/*
 * Wraps a SOAP client for a device-certificate web service on an agent, and tracks, per agent
 * session ID, the local status of certificate operations: importing, deleting and assigning
 * certificates, and retrieving a device certificate from a CA. The constructor takes the Agent and
 * builds the stub once; all calls go through it. Callers open a session with initOperationSession,
 * start one operation with the returned ID, poll isOperationFinished, read getOperationResult or
 * getOperationLog, and end with closeOperationSession, which removes the status entry. cancel asks
 * the agent to stop a session. Remote exceptions are logged, not thrown, and show up as null or
 * false returns and, for session calls, a FAILED status.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.devicecertificate.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.ArrayOfProtocol;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CREATESELFCERTIFICATEKEYLENGTHTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.DeviceCertificateSetupService;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.IDeviceCertificateSetupService;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.OperationResult;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SCEPREVOCATIONCHECKTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SUBJECTALTERNATIVENAMETYPE;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceCertificateSetupDispatcher {

    private static final Log logger = LogFactory.getLog(DeviceCertificateSetupDispatcher.class);

    /**
     * Path appended to the agent's address and port. The resulting URL is the WSDL location and,
     * for remote agents, also the endpoint.
     */
    private static final String WS_URL = "/ws/km-device-agent/device-certificate/";
    private static final String SERVICE_QNAME = "DeviceCertificateSetupService";
    /**
     * Namespace of the service QName. With SERVICE_QNAME it must match the service name in the
     * WSDL loaded from the agent.
     */
    private static final String WSDL_LOC = "http://tempuri.org/";

    /**
     * Constants used to indentificate not started operation
     */
    public static final String NOT_STARTED = "NOT_STARTED";

    /**
     * Proxy stub (RPC)
     */
    private IDeviceCertificateSetupService stub;

    /**
     * Selected agent
     */
    private Agent agent;

    /**
     * Client-side session status kept in this dispatcher's map. The explicit numbers, not the
     * ordinals, are what getIndex exposes.
     */
    public enum OperationStatus {
        UNKNOWN(-1), INITED(1), STARTED(2), FINISHED(3), CLOSED(4), FAILED(5);

        OperationStatus(int index) {
            this.index = index;
        }

        int index = -1;

        /**
         * Returns the code as a decimal string: STARTED gives "2" and UNKNOWN gives "-1".
         */
        public String getIndex() {
            return (new StringBuilder()).append(index).toString();
        }
    }

    /**
     * Status per agent session ID. Entries are written by each session-bound call and removed only
     * by closeOperationSession. cancel leaves them in place.
     */
    private Map<String, OperationStatus> operationStatus = new HashMap<String, OperationStatus>();

    /**
     * The agent may be null. The stub then uses the generated service's defaults, and log messages
     * show a null agent name.
     */
    public DeviceCertificateSetupDispatcher(Agent agent) {
        this.agent = agent;
        stub = createDeviceCertificateSetupServiceProxy(agent);
    }

    /**
     * Returns stub
     * 
     * @return Device Certificate Setup stub
     */
    public IDeviceCertificateSetupService getDeviceCertificateSetupService() {
        return stub;
    }
    
    /**
     * Create device certificate setup proxy (RPC)
     * 
     * @param agent
     *            Agent
     * @return Device Certificate Setup stub (RPC)
     */
    private static IDeviceCertificateSetupService createDeviceCertificateSetupServiceProxy(Agent agent) {
        // Create location
    	DeviceCertificateSetupService locationService = null;
    	// With no agent, the generated default location is used and the method returns early, so
    	// no endpoint override or security context is applied.
    	if (agent == null) {
    		locationService = new DeviceCertificateSetupService();
    		
    		return locationService.getCustomBindingIDeviceCertificateSetupService();
    	}
    	
        // A null URL falls back to the default location below; a non-null one is also reused as
        // the endpoint for remote agents.
        URL url = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);

        // Create location
        if (url != null) {
        	locationService = new DeviceCertificateSetupService(url, new QName(WSDL_LOC, SERVICE_QNAME));
        } else {
        	locationService = new DeviceCertificateSetupService();
        }
        // Create port
        IDeviceCertificateSetupService port = locationService.getCustomBindingIDeviceCertificateSetupService();
        // Only remote agents get an explicit endpoint. For a local agent, the endpoint comes from
        // the WSDL loaded from the URL.
        if (!agent.isLocal() && url != null) {
            ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
                    url.toString());
        }
        // Security settings go into this port's request context and so apply to every later call
        // on the stub.
        SecurityTools.initSecurityContext(((BindingProvider) port).getRequestContext());
        return port;
    }

    /**
     * @return Operation status
     */
    public OperationStatus getOperationStatus(String agentSessionID) {
        // Unknown or already closed sessions report UNKNOWN instead of null.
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
     * The returned session ID must be passed to every later call. On exception, the initial empty
     * ID is returned with FAILED recorded under it; a null list ends there too, since addAll
     * throws on null.
     */
    public String initOperationSession(ArrayList<CommunicationInfo> commInfoList) {
        String agentSessionID = "";
        try {
            ArrayOfCommunicationInfo commInfoArray = new ArrayOfCommunicationInfo();
            commInfoArray.getCommunicationInfo().addAll(commInfoList);
            agentSessionID = stub.initOperationSession(commInfoArray);
            setOperationStatus(agentSessionID, OperationStatus.INITED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while inializing Certificate Setup session on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
        return agentSessionID;
    }
    
    /**
     * STARTED means only that the agent accepted the request. Completion is learned by polling
     * isOperationFinished.
     */
    public void importRootCertificate(byte[] certificateFile, String agentSessionID) {
        try {
        	 stub.importRootCertificate(agentSessionID, certificateFile);
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while start import root certificate on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
    }
    
    /**
     * The protocol set is copied into ArrayOfProtocol. An EnumSet iterates in the declaration
     * order of Protocol, so the agent receives protocols in that order regardless of how the set
     * was built. A null set throws inside the try and marks the session FAILED.
     */
    public void importDeviceCertificate(byte[] certificateFile, String password, EnumSet<Protocol> protocols, String agentSessionID) {
        try {
        	ArrayOfProtocol protocolsArray = new ArrayOfProtocol();
        	protocolsArray.getProtocol().addAll(protocols);
        	stub.importDeviceCertificate(agentSessionID, certificateFile, password, protocolsArray);
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while start import device certificate on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
    }
    
    /**
     * The subject identifies the root certificate to delete and is passed to the agent unchanged.
     */
    public void deleteRootCertificate(String subject, String agentSessionID) {
        try {
        	stub.deleteRootCertificate(agentSessionID, subject);
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while start delete root certificate on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
    }
    
    /**
     * Same flow as deleteRootCertificate, but against the device certificate store.
     */
    public void deleteDeviceCertificate(String subject, String agentSessionID) {
        try {
        	stub.deleteDeviceCertificate(agentSessionID, subject);
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while start delete device certificate on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
    }
    
    /**
     * Assigns an already present certificate, chosen by subject, to the given protocols. The set
     * is wrapped the same way as in importDeviceCertificate.
     */
    public void assignDeviceCertificate(String subject, EnumSet<Protocol> protocols,  String agentSessionID) {
        try {
        	ArrayOfProtocol protocolsArray = new ArrayOfProtocol();
        	protocolsArray.getProtocol().addAll(protocols);
        	stub.assignDeviceCertificate(agentSessionID, subject, protocolsArray);
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while start assign device certificate on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
    }
    
    /**
     * Every argument is printed to standard output before the remote call, so this output appears
     * even when the call then fails. The boxed Boolean and Integer arguments may be null and are
     * passed through unchanged, each isXxxEmpty flag travelling next to the value it qualifies.
     */
    public void retrieveDeviceCertificate(String installationArea, String caServerAddress, String caChallengePassword, 
			  Boolean verifyServerCert, Boolean isServerCertEmpty, Boolean verifyDeviceCert, Boolean isDeviceCertEmpty, 
			  Integer timeout, Boolean autoRenew, Boolean isAutoRenewEmpty, Integer renewalPeriod, 
			  Integer autoCertVerLevel, Integer checkInterval, SCEPREVOCATIONCHECKTYPE revocType, Boolean isRevocTypeEmpty, 
			  String proxyUsername, String proxyPassword, 
			  String countryCode, String state, String localName, String orgName, 
			  String orgUnName, String commonName, String email, 
			  CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength, SUBJECTALTERNATIVENAMETYPE subjAltName, String agentSessionID) {
        try {
        	System.out.println("[DeviceCertificateSetupDispatcher] installationArea: " + installationArea);
        	System.out.println("[DeviceCertificateSetupDispatcher] caServerAddress: " + caServerAddress);
        	// Passwords are masked, never printed
        	System.out.println("[DeviceCertificateSetupDispatcher] caChallengePassword: " + (caChallengePassword != null ? "********" : null));
        	System.out.println("[DeviceCertificateSetupDispatcher] verifyServerCert: " + verifyServerCert);
        	System.out.println("[DeviceCertificateSetupDispatcher] isServerCertEmpty: " + isServerCertEmpty);
        	System.out.println("[DeviceCertificateSetupDispatcher] verifyDeviceCert: " + verifyDeviceCert);
        	System.out.println("[DeviceCertificateSetupDispatcher] isDeviceCertEmpty: " + isDeviceCertEmpty);
        	System.out.println("[DeviceCertificateSetupDispatcher] timeout: " + timeout);
        	System.out.println("[DeviceCertificateSetupDispatcher] autoRenew: " + autoRenew);
        	System.out.println("[DeviceCertificateSetupDispatcher] isAutoRenewEmpty: " + isAutoRenewEmpty);
        	System.out.println("[DeviceCertificateSetupDispatcher] renewalPeriod: " + renewalPeriod);
        	System.out.println("[DeviceCertificateSetupDispatcher] autoCertVerLevel: " + autoCertVerLevel);
        	System.out.println("[DeviceCertificateSetupDispatcher] checkInterval: " + checkInterval);
        	System.out.println("[DeviceCertificateSetupDispatcher] revocType: " + revocType);
        	System.out.println("[DeviceCertificateSetupDispatcher] isRevocTypeEmpty: " + isRevocTypeEmpty);
        	System.out.println("[DeviceCertificateSetupDispatcher] proxyUsername: " + proxyUsername);
        	System.out.println("[DeviceCertificateSetupDispatcher] proxyPassword: " + (proxyPassword != null ? "********" : null));
        	System.out.println("[DeviceCertificateSetupDispatcher] countryCode: " + countryCode);
        	System.out.println("[DeviceCertificateSetupDispatcher] state: " + state);
        	System.out.println("[DeviceCertificateSetupDispatcher] localName: " + localName);
        	System.out.println("[DeviceCertificateSetupDispatcher] orgName: " + orgName);
        	System.out.println("[DeviceCertificateSetupDispatcher] orgUnName: " + orgUnName);
        	System.out.println("[DeviceCertificateSetupDispatcher] commonName: " + commonName);
        	System.out.println("[DeviceCertificateSetupDispatcher] email: " + email);
        	System.out.println("[DeviceCertificateSetupDispatcher] keyLength: " + keyLength);
        	System.out.println("[DeviceCertificateSetupDispatcher] subjAltName: " + subjAltName);
        	// The stub takes the session ID first, whereas this method takes it last. All other
        	// arguments keep the same order.
        	stub.retrieveDeviceCertificate(agentSessionID, installationArea, caServerAddress, caChallengePassword, 
					  verifyServerCert, isServerCertEmpty, verifyDeviceCert, isDeviceCertEmpty, 
					  timeout, autoRenew, isAutoRenewEmpty, renewalPeriod, 
					  autoCertVerLevel, checkInterval, revocType, isRevocTypeEmpty, 
					  proxyUsername, proxyPassword, 
					  countryCode, state, localName, orgName, 
					  orgUnName, commonName, email, 
					  keyLength, subjAltName);
            // Reached only when the remote call returned normally, so STARTED means the request
            // was accepted.
            setOperationStatus(agentSessionID, OperationStatus.STARTED);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("[DeviceCertificateSetupDispatcher] Exception caught while start retrieve device certificate on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
    }
	    
    /**
     * FINISHED is recorded only on true. A false result keeps the earlier status. An exception
     * also returns false but records FAILED, which getOperationStatus can distinguish.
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
            logger.error("Exception caught while checking if certificate setup operation is finished on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
        return isFinished;
    }
    
    /**
     * Not tied to a session, so no status is recorded. An exception yields false, which in the
     * return value looks the same as an unsupported model; the result is also printed to standard
     * output.
     */
    public boolean isAutoCertSupported(String baseModelName) {
        boolean isSupported = false;
        try {
            isSupported = stub.isAutoCertSupported(baseModelName);
        } catch (Exception e) {
            logger.error("Exception caught while checking if model is auto cert supported on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
        System.out.println("[DeviceCertificateSetupDispatcher] isAutoCertSupported: " + isSupported);
        return isSupported;
    }
    
    /**
     * Returns null on failure and marks the session FAILED. Success leaves the status unchanged.
     */
    public OperationResult getOperationResult(String agentSessionID) {
        OperationResult result = null;
        try {
            result = stub.getOperationResult(agentSessionID);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while getting certificate setup operation result from Agent: " + (agent != null ? agent.getName() : null), e);
        }
        return result;
    }
    
    /**
     * The log arrives as raw bytes from the agent. It is null on failure, and the session is then
     * marked FAILED.
     */
    public byte[] getOperationLog(String agentSessionID) {
        byte[] result = null;
        try {
            result = stub.getOperationLog(agentSessionID);
        } catch (Exception e) {
            setOperationStatus(agentSessionID, OperationStatus.FAILED);
            logger.error("Exception caught while getting certificate setup log from Agent: " + (agent != null ? agent.getName() : null), e);
        }
        return result;
    }
    
    /**
     * The status entry is removed even if the remote close throws, so the session reports UNKNOWN
     * afterwards.
     */
    public void closeOperationSession(String agentSessionID) {
        try {
            stub.closeOperation(agentSessionID);
        } catch (Exception e) {
            logger.error("Exception caught while closing certificate setup session on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
        removeOperationStatus(agentSessionID);
    }
    
    /**
     * Sends only a cancel request. A failure is logged without marking the session FAILED, and the
     * status entry stays until closeOperationSession removes it.
     */
    public void cancel(String agentSessionID) {
        try {
            stub.cancelOperation(agentSessionID);
        } catch (Exception e) {
            logger.error("Exception caught while canceling certificate setup session on the Agent: " + (agent != null ? agent.getName() : null), e);
        }
    }
}

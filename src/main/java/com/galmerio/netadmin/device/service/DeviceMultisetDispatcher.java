/*
 * Wraps the device multi-set web service of an agent in calls that log and absorb failures instead
 * of throwing. Each instance picks an agent and builds a service proxy once in its constructor.
 * Later calls go through that proxy, and on a failure they return null, false, a default value or
 * an empty id. Session calls also update a per-instance status: init sets INITED, start sets
 * STARTED, a finished poll sets FINISHED, cancel sets CANCELED and close sets CLOSED. Most session
 * calls set FAILED when they throw, though nothing forces the calls to come in that order.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.devicemultiset.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.ArrayOfMultiSetFeature;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.CheckFileResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.DeviceMultiSetService;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.IDeviceMultiSetService;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResultEx;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultisetResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.RebootOption;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.TemplateFile;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.device.service.util.StringUtils;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is responsible to dispatch the DeviceMultiset agent services.
 */
public class DeviceMultisetDispatcher {

    private static final Log LOG = LogFactory.getLog("DeviceMultisetDispatcher");

    /**
     * Path appended to the agent's address and port by SecurityTools.createUrl to form the service
     * URL.
     */
    private static final String WS_URL = "/ws/km-device-agent/device-multiset/";

    /**
     * Local part of the QName used when the service is built from an agent-specific URL; WSDL_LOC
     * supplies its namespace.
     */
    private static final String SERVICE_QNAME = "DeviceMultiSetService";

    private static final String WSDL_LOC = "http://tempuri.org/";

    public static final String NOT_STARTED = "NOT_STARTED";

    /**
     * Proxy created once per instance and shared by every remote call below; it is never rebuilt,
     * so a changed agent address needs a new dispatcher.
     */
    private IDeviceMultiSetService stub;

    /**
     * May be null when no connected agent was found; here it is read only to put its name or
     * address into log lines, which is why every log message guards it with a null check.
     */
    private Agent agent;
    
    /**
     * Lifecycle states of the current multi-set session; each carries a numeric index, with
     * UNKNOWN using -1 for the state before any session call.
     */
    public enum MultisetStatus { UNKNOWN(-1), INITED(1), STARTED(2), FINISHED(3), CLOSED(4), FAILED(5), CANCELED(6);       
        MultisetStatus(int i) { this.index = i; }
        int index = -1;
        /**
         * Returns the index as a decimal string, for example FAILED gives "5" and UNKNOWN gives
         * "-1".
         */
        public String getIndex() { return "" + index;}
    };
    
    /**
     * Starts as UNKNOWN and is overwritten by the session methods, so it always reflects the last
     * session call made through this instance.
     */
    private MultisetStatus msetStatus = MultisetStatus.UNKNOWN;
    
    /**
     * Constructor.
     * find a local agent and use it.
     */
    public DeviceMultisetDispatcher() {
        // getLocalAgent can return null, and the proxy factory then falls back to the default
        // service binding.
        agent = getLocalAgent();
        stub = createDeviceMultiSetServiceProxy(agent);
    }

    /**
     * Constructor for the given agent.
     * @param agent to dispatch
     */
    public DeviceMultisetDispatcher(Agent agent) {
        this.agent = agent;
        stub = createDeviceMultiSetServiceProxy(agent);
    }

    public IDeviceMultiSetService getDeviceMultiSetService() {
        return stub;
    }
    
    /**
     * Creates a service stub for the given agent.
     * 
     * @param agent the agent to connect to, or null for the default service
     * @return created agent service stub
     */
    public static IDeviceMultiSetService createDeviceMultiSetServiceProxy(Agent agent) {
        // With no agent, the default generated service is used as is: no endpoint override and no
        // security context setup.
        if (agent == null) {
        	DeviceMultiSetService service = new DeviceMultiSetService();
        	return service.getCustomBindingIDeviceMultiSetService();
        }

        // Setup
        URL address = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);

        DeviceMultiSetService service;
        // When a URL exists, the service is built from it with the fixed QName; otherwise the
        // default service is used and the URL is ignored.
        if (address != null) {
            service = new DeviceMultiSetService(address, 
                    new QName(WSDL_LOC, SERVICE_QNAME));
        } else {
        	service = new DeviceMultiSetService();
        }
        IDeviceMultiSetService port = service.getCustomBindingIDeviceMultiSetService();

        // Point the endpoint to the remote agent
        if (! agent.isLocal() && address != null) {
            ((BindingProvider)port).getRequestContext().put(
                BindingProvider.ENDPOINT_ADDRESS_PROPERTY, 
                address.toString()
                );
        }

        // initialize the security context of the request
        SecurityTools.initSecurityContext(((BindingProvider)port).getRequestContext());
        return port;
    }

    public MultisetStatus getMultisetStatus(){
    	return this.msetStatus;
    }
    
    public MultisetStatus setMultisetStatus(){
    	return this.msetStatus;
    }
    
    /**
     * Returns null if the remote call throws; the exception is logged with the agent name and not
     * rethrown.
     */
    public LoadFeatureResult getMultisetFeatureFromDeviceAdvanced(CommunicationInfo commInfo, MultiSetFeature feature) {
        LOG.info("getMultisetFeatureFromDeviceAdvanced...");
        LoadFeatureResult result = null;
        try {
            result = stub.getMsetFeatureFromDeviceAdvanced(commInfo, feature);
        } catch (Exception e) {
            LOG.error("Exception caught while getting a advanced Multiset Feature from Agent: " 
                    + (agent != null ? agent.getName() : null), e);
        }
        LOG.info("getMultisetFeatureFromDeviceAdvanced finished.");
        return result;
    }

    public LoadFeatureResultEx getMultisetFeaturesFromDevice(CommunicationInfo commInfo, List<MultiSetFeature> featureList) {
        LOG.info("getMultisetFeaturesFromDevice...");
        LoadFeatureResultEx result = null;
        try {
            // The service takes a wrapper type, so the list is copied into its element list; a
            // null featureList makes addAll throw, which is caught and yields null.
            ArrayOfMultiSetFeature arrFeatures = new ArrayOfMultiSetFeature();
            arrFeatures.getMultiSetFeature().addAll(featureList);
            result = stub.getMsetFeaturesFromDevice(commInfo, arrFeatures);
        } catch (Exception e) {
            LOG.error("Exception caught while getting Multiset FeatureS from Agent: " 
                    + (agent != null ? agent.getName() : null), e);
        }
        LOG.info("getMultisetFeaturesFromDevice finished.");
        return result;
    }

	public TemplateFile checkMultisetTemplate(byte[] templateFile, MultiSetFeature feature, String deviceModel) {
		LOG.info("checkMultisetTemplate...");
		try {
			// Logs the template bytes as hex; any failure while formatting the dump is ignored so
			// that it cannot stop the check itself.
			LOG.info("checkMultisetTemplate(): content:\n" + StringUtils.getHex(templateFile));
		} catch (Exception ex) {
		}
		TemplateFile result = null;
		try {
			// Null is returned when the call fails, and the error log includes the agent address.
			result = stub.checkMultisetTemplate(templateFile, feature, deviceModel);
			LOG.info("checkMultisetTemplate finished.");
		} catch (Exception ex) {
			LOG.error("checkMultisetTemplate(): communication error: " + ex.getMessage()
					+ " Agent IP: " + (agent != null ? agent.getAddress() : null), ex);
		}
		return result;
	}

	/**
	 * Same flow as checkMultisetTemplate, but the features are wrapped into an array object and
	 * the result type carries the check outcome for the whole list.
	 */
	public CheckFileResult checkMultisetTemplateEx(byte[] templateFile, List<MultiSetFeature> featureList, String deviceModel) {
		LOG.info("checkMultisetTemplateEx...");
		try {
			LOG.info("checkMultisetTemplateEx(): content:\n" + StringUtils.getHex(templateFile));
		} catch (Exception ex) {
		}
		CheckFileResult result = null;
		try {
            ArrayOfMultiSetFeature arrFeatures = new ArrayOfMultiSetFeature();
            arrFeatures.getMultiSetFeature().addAll(featureList);
			result = stub.checkMultisetTemplateEx(templateFile, arrFeatures, deviceModel);
			LOG.info("checkMultisetTemplateEx finished.");
		} catch (Exception ex) {
			LOG.error("checkMultisetTemplateEx(): communication error: " + ex.getMessage()
					+ " Agent IP: " + (agent != null ? agent.getAddress() : null), ex);
		}
		return result;
	}

    public List<MultiSetFeature> getFeatureListFromTemplate(byte[] templateFile) {
        List<MultiSetFeature> msetFeatList = null;
        try {
            // If the call throws or returns null (the list access then throws), the error is
            // logged and null is returned.
            ArrayOfMultiSetFeature arrFeat = stub.getFeaturesFromFile(templateFile);
            msetFeatList = arrFeat.getMultiSetFeature();
        } catch (Exception ex) {
            LOG.error("getFeatureListFromTemplate: " + ex, ex);
        }
        return msetFeatList;
    }

    /**
     * Opens a session for all given devices, with the file and features to write; the returned id
     * is what the start, poll, result, log, cancel and close calls take.
     */
    public String initMultisetSession(ArrayList<CommunicationInfo> communicationList,
            byte[] fileToWrite, List<MultiSetFeature> featureList) {
        // Stays empty if the remote call throws, so a failed init returns an empty id and leaves
        // the status FAILED.
        String sessionId = "";
        try {
            // init duration calculation
            long timeStart = System.currentTimeMillis();

            ArrayOfCommunicationInfo arrOfCommInfo = new ArrayOfCommunicationInfo();
            arrOfCommInfo.getCommunicationInfo().addAll(communicationList);

            ArrayOfMultiSetFeature arrFeatures = new ArrayOfMultiSetFeature();
            arrFeatures.getMultiSetFeature().addAll(featureList);

            // init Multi-Set session
            sessionId = stub.initMsetSession(arrOfCommInfo, fileToWrite, arrFeatures);
            // INITED is set only after the agent returned an id.
            this.msetStatus = MultisetStatus.INITED;
            // calculate duration
            long timeResult = System.currentTimeMillis() - timeStart;
            LOG.info("initMultisetSession: " + (agent != null ? agent.getAddress() : null) + " (" 
                    + sessionId + ") completed in " + timeResult + " ms");
        } catch (Exception ex) {
            LOG.error("initMultisetSession: FAILED " + (agent != null ? agent.getAddress() : null) 
                    + " (" + sessionId + ") - " + ex.getMessage(), ex);
            this.msetStatus = MultisetStatus.FAILED;
        }

        return sessionId;
    }

    public RebootOption isRestartNeeded(String sessionID) {
        LOG.info("isRestartNeeded..., sessionID=" + sessionID);
        // Defaults to NO, which is what callers receive when the remote check fails; the status is
        // not changed here.
        RebootOption result = RebootOption.NO;
        try {
            result = stub.isRestartNeeded(sessionID);
        } catch (Exception e) {
            LOG.error("Exception caught while checking restart option on the Agent: " 
                    + (agent != null ? agent.getName() : null), e);
        }
        LOG.info("isRestartNeeded finished, sessionID=" + sessionID);
        return result;
    }

    public void startMultiset(String sessionId,
            boolean isRestartAllowed, boolean isSsoOverride) {
        try {
            stub.startMultiset(sessionId,isRestartAllowed,isSsoOverride);
            // STARTED is set only once the remote start call returned without an exception.
            this.msetStatus = MultisetStatus.STARTED;
            LOG.info((agent != null ? agent.getAddress() : null) + " Multi-Set (" + sessionId + ") STARTED");
        } catch (Exception ex) {
            LOG.error("startMultiset: FAILED " + (agent != null ? agent.getAddress() : null) 
                    + " (" + sessionId + ") - " + ex.getMessage(), ex);
            this.msetStatus = MultisetStatus.FAILED;
        }
    }

    public boolean isMultisetFinished(String sessionId) {
        boolean isFinished = false;
        try {
            isFinished = stub.isMultisetFinished(sessionId);
            // A false answer leaves the status unchanged, so it stays STARTED while the session
            // runs.
            if (isFinished){
            	this.msetStatus = MultisetStatus.FINISHED;
            }
            LOG.info((agent != null ? agent.getAddress() : null) + " Multi-Set (" + sessionId 
                    + ") Running: " + !isFinished);
            return isFinished;
        } catch (Exception ex) {
            LOG.error("isMultisetFinished: FAILED " + (agent != null ? agent.getAddress() : null) 
                    + " (" + sessionId + ") - " + ex.getMessage(), ex);
            this.msetStatus = MultisetStatus.FAILED;
            // A failed poll reports finished, so a loop waiting for true ends; the FAILED status
            // tells this case apart from a real finish.
            return true;
        }
    }
    
    /**
     * Gets the result of the Multiset procedure from the agent.
     * @param sessionID Multiset session ID 
     * @return result of the Multiset procedure
     */
    public MultisetResult getMultisetResult(String sessionID) {
        MultisetResult result = null;
        LOG.info("getMultisetResult..., sessionID=" + sessionID);
        try {
            // On failure the status becomes FAILED and null is returned.
            result = stub.getMsetResult(sessionID);
        } catch (Exception e) {
        	this.msetStatus = MultisetStatus.FAILED;
            LOG.error("Exception caught while getting Multiset result from Agent: " 
                    + (agent != null ? agent.getName() : null), e);
        }
        LOG.info("getMultisetResult finished, sessionID=" + sessionID);
        return result;
    }

    public byte[] getMultisetLog(String sessionId) {
        byte data[] = null;
        try {
          // Returns null when the log cannot be fetched, and marks the session FAILED.
          data = stub.getMultisetLog(sessionId);
        } catch (Exception ex) {
        	this.msetStatus = MultisetStatus.FAILED;
          LOG.error("getMultisetLog: " + (agent != null ? agent.getAddress() : null) 
                  + "(" + sessionId + ") " + ex.getMessage(), ex);
        }
        return data;
    }

    /**
     * Cancels the Multiset procedure from the agent.
     * @param sessionID Multiset session ID 
     */
    public void cancelMultiset(String sessionID) {
        LOG.info("cancelMultiset..., sessionID=" + sessionID);
        try {
            stub.cancelMultiset(sessionID);
            // CANCELED is set only after the agent accepted the cancel; a failure sets FAILED
            // instead.
            this.msetStatus = MultisetStatus.CANCELED;
        } catch (Exception e) {
        	this.msetStatus = MultisetStatus.FAILED;
            LOG.error("Exception caught while canceling Multiset session on the Agent: " 
                    + (agent != null ? agent.getName() : null), e);
        }
        LOG.info("cancelMultiset finished, sessionID=" + sessionID);
    }

	public boolean isHddAvailable(CommunicationInfo commInfo) {
        LOG.info("isHddAvailable...");
        // Starts as true, so a failed remote check reports the HDD as available.
        boolean result = true;
        try {
            result = stub.isHddAvailable(commInfo);
            LOG.info("isHddAvailable result: " + result);
        } catch (Exception e) {
            LOG.error("Exception caught while getting HDD availability on the Agent: " 
                    + (agent != null ? agent.getName() : null), e);
        }
        LOG.info("isHddAvailable finished...");
		return result;
	}

    /**
     * Closes Multiset procedure.
     * @param sessionID Multiset session ID 
     */
    public void closeMultiset(String sessionID) {
        LOG.info("closeMultiset..., sessionID=" + sessionID);
        try {
            stub.closeMultiset(sessionID);
            // This clears only the local parameter, so the closing log line shows an empty id
            // after a successful close; the caller's variable keeps its value.
            sessionID = "";
            this.msetStatus = MultisetStatus.CLOSED;
        } catch (Exception e) {
        	this.msetStatus = MultisetStatus.FAILED;
            LOG.error("Exception caught while closing Multiset session on the Agent: " 
                    + (agent != null ? agent.getName() : null), e);
        }
        LOG.info("closeMultiset finished, sessionID=" + sessionID);
    }

    /**
     * Returns the local agent.
     * which is prefered but if not connected, 
     * the first connected agent is selected.
     * 
     * @return the local agent
     */
    private Agent getLocalAgent() {
        // Two passes over the same list: first a connected local agent, then any connected agent
        // in list order. For example, given a connected remote agent followed by a disconnected
        // local one, the first pass finds nothing and the second picks the remote agent.
        Agent agent = null;
        List<Agent> agentList = AgentClientFactory.getAgents();
        
        // find local agent
        for (Agent item : agentList) {
        	if (item.isLocal() && item.isConnected()) {
        		agent = item;
        		break;
        	}
        }
        
        if (agent == null) {
            LOG.info("Local Agent not exists");
        	for (Agent item : agentList) {
        		if (item.isConnected()) {
        			agent = item;
        			break;
        		}
        	}
        }
        
        // Null is returned when no agent is connected, and the constructor then builds the default
        // proxy.
        if (agent == null) {
            LOG.error("No available agent found");
        }
        return agent;
    }
    
}

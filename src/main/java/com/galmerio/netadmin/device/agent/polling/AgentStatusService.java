package com.galmerio.netadmin.device.agent.polling;

import com.galmerio.netadmin.device.service.AgentClient;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.AgentException;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.network.manager.NetworkManager;
import com.galmerio.netadmin.network.manager.interfaces.NetworkDTO;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * This Class should implements Agent' status change tracking:
 * <p>
 * - Pooling of the Agent - periodical checking of the status change.
 *
 */
public class AgentStatusService {

    private static final Log LOG = LogFactory.getLog("AgentStatusService");

    // dependency for Networks info checking
    private NetworkManager networkManager;

    // module for Agent status check
    private AgentStatusPolling service;

    // updates dir
    private static final String UPDATES_DIR = NetAdmin.getNetAdminHome()
	    + File.separator + "updates" + File.separator;
    // XML file
    private static final String UPDATES_XML = "currentInstalled.xml";
    // current supported Agent version
    private static final String ELEMENT_PACKAGE = "package";
    private static final String ATTRIBUTE_TYPE = "type";
    private static final String ATTRIBUTE_VERSION = "version";
    // installer package type
    private static final String TYPE_INSTALLER = "installer";

    /**
     * Latches to true once networks are found initialized and is never reset, so
     * checkNetworksParams runs on each poll only until it first succeeds.
     */
    private boolean isNetworkInit = false;

    /**
     * Set reference for NetworkManager bean from spring framework's context.
     * 
     * @param networkManager
     */
    public void setNetworkManager(NetworkManager networkManager) {
	this.networkManager = networkManager;
    }

    /**
     * Should check for the presence of the Network and list of Params.
     * 
     * @return true when found
     */
    public boolean checkNetworksParams() {
	LOG.info("checkNetworksParams: ...");
	try {
	    // first, check for present Networks
	    Collection<NetworkDTO> list = networkManager.getAllNetworks();
	    // No networks at all counts as initialized, so polling is not held back on an empty setup.
	    if ((list == null) || (list.size() < 1)) {
		LOG.info("checkNetworksParams: No networks - TRUE");
		return true;
	    }
	    // second, check that each network has some params
	    // - mean it initiated
	    for (NetworkDTO dtoItem : list) {
		Map params = dtoItem.getParams();
		// A single network with an empty param map fails the whole check; the poll is then skipped
		// and the check retried on the next cycle.
		if (params.size() < 1) {
		    LOG.info("checkNetworksParams: FALSE"); //$NON-NLS-1$
		    return false;
		}
	    }
	} catch (Exception e) {
	    // Any exception is only logged and falls through to return true.
	    LOG.error("checkNetworksParams: " + e.getMessage(), e);//$NON-NLS-1$
	}
	LOG.info("checkNetworksParams: TRUE");
	return true;
    }

    /**
     * Should start polling service.
     */
    public void init() {
	service = new AgentStatusPolling();
	service.start();
    }

    /**
     * Should finish the Pooling thread.
     */
    public void destroy() {
	service.stopService();
    }

    /**
     * Should poll is Agent works set of Agent's classes and should call some
     * callback for Device Service..
     */
    public void pollAllAgents() {
	// is Networks initialized ?
	if (!isNetworkInit) {
	    isNetworkInit = checkNetworksParams();
	}
	// - yes, initialized
	if (isNetworkInit) {
	    List<Agent> agents = AgentClientFactory.getAgents();
	    for (Agent agent : agents) {
		pollAgent(agent);
	    }
	}
    }

    private void pollAgent(Agent agent) {
	// check connection by creating AgentClient
	AgentClient agentClient = null;
	String agentVersionNew = null;
	Integer modelSupportRevisionNew = null;
	// The status before polling is kept so a change can be detected and persisted at the end.
	Agent.AGENT_STATUS statusOld = agent.getStatus();
	try {
	    agentClient = AgentClientFactory.getCachedClient(agent);
	    if (agentClient == null) {
		// failed to create AgentClient
		agent.setStatus(Agent.AGENT_STATUS.NOT_CONNECTED);
	    } else {
		// try to receive agent version
		try {
		    // check is agent alive
		    boolean agentIsRunning = agentClient.getAgentStatusDispatcher().agentAlive();
		    if (!agentIsRunning) {
			agent.setStatus(Agent.AGENT_STATUS.NOT_CONNECTED);
		    } else {
			agentVersionNew = agentClient.getAgentStatusDispatcher().getAgentVersion();
			modelSupportRevisionNew = agentClient.getAgentStatusDispatcher().getModelSupportRevision();
			// Only an entry into CONNECTED starts the SNMP trap service; a CONNECTED agent that
			// fails the version check drops to NEED_UPGRADE without its trap service being stopped
			// here.
			switch (statusOld) {
			case CONNECTED:
			    // it was CONNECTED, only check for new version
			    if (!isAgentSupported(agentVersionNew)) {
				// not supported
				agent.setStatus(Agent.AGENT_STATUS.NEED_UPGRADE);
			    }
			    break;
			case NOT_CONNECTED:
			case AUTHENTICATION:
			    // it was NOT_CONNECTED or AUTHENTICATION, check for new version
			    if (!isAgentSupported(agentVersionNew)) {
				// not supported
				agent.setStatus(Agent.AGENT_STATUS.NEED_UPGRADE);
			    } else {
				// it is supported version: mark as CONNECTED 
				agent.setStatus(Agent.AGENT_STATUS.CONNECTED);
                // start SNMPTrap
                startSNMPTrapService(agent);
			    }
			    break;
			case NEED_UPGRADE:
			    // it was NEED_UPGRADE, check whether the version
			    // is supported now
			    if (isAgentSupported(agentVersionNew)) {
				// supported now: mark as CONNECTED
			    agent.setStatus(Agent.AGENT_STATUS.CONNECTED);
                // start SNMPTrap
                startSNMPTrapService(agent);
			    }
			    break;
            // Any other status is left unchanged.
            default:
            break;
			}
		    }
		} catch (AgentException e) {
		    if (e.getAgentExceptionType() == AgentException.AgentExceptionType.AUTHENTICATION) {
			// authentication problem
			agent.setStatus(Agent.AGENT_STATUS.AUTHENTICATION);
		    } else {
			// failed to get version
			agent.setStatus(Agent.AGENT_STATUS.NOT_CONNECTED);
		    }
		}
		// check the state of the cached client
		AgentClientFactory.checkCachedClientState(agentClient, agent);
	    }
	} catch (Exception e) {
	    // Failures outside the version check, including from getCachedClient, mark the agent
	    // NOT_CONNECTED.
	    LOG.error("pollAgent: " + agent.getAddress() + " :: " + e.getMessage(), e);
	    agent.setStatus(Agent.AGENT_STATUS.NOT_CONNECTED);
	}
	// update status
	boolean isUpdated = false;
	// Version and revision stay null when the agent was not reached, so a failed poll never clears
	// the stored values.
	if ((agentVersionNew != null) && !agentVersionNew.equals(agent.getAgentVersion())) {
	    LOG.info("Agent version is changed from " + agent.getAgentVersion() //$NON-NLS-1$
		    + " to " + agentVersionNew); //$NON-NLS-1$
	    isUpdated = true;
	    agent.setAgentVersion(agentVersionNew);
	}
	if ((modelSupportRevisionNew != null) && !modelSupportRevisionNew.equals(agent.getModelSupportVersion())) {
	    LOG.info("Agent model support revision is changed from " + agent.getModelSupportVersion() //$NON-NLS-1$
		    + " to " + modelSupportRevisionNew); //$NON-NLS-1$
	    isUpdated = true;
	    agent.setModelSupportVersion(modelSupportRevisionNew);
	}
	if (statusOld != agent.getStatus()) {
	    LOG.info("Agent status is changed from " + statusOld //$NON-NLS-1$
		    + " to " + agent.getStatus()); //$NON-NLS-1$
	    isUpdated = true;
	}
	// The agent is persisted only when version, revision or status changed, not on every poll.
	if (isUpdated) {
	    AgentClientFactory.updateAgent(agent);
	    // drop the cached agent after updating
	    AgentClientFactory.removeCachedAgent(agent.getId());
	}
    }

    /**
     * Method starts trap service on the Agent. 
     * The settings is taken from the Netadmin property file.
     * 
     * @param agent 
     */
    private void startSNMPTrapService(Agent agent) {
        try {
            LOG.info("startSNMPTrapService: " + agent.getName() + "@" + agent.getAddress());
            AgentClient client = AgentClientFactory.getCachedClient(agent);
            if (client == null) {
                LOG.error("startSNMPTrapService: could not create the Agent client.");
                return;
            }
            String community = NetAdmin.getString("trap_snmp_community");
            int port = 0;
            String value = NetAdmin.getString("trap_snmp_port");
            if ((value != null) && (value.length() > 0)) {
                // A non-numeric port throws here; the exception is logged and the trap service is
                // not started for this agent.
                port = Integer.valueOf(value);
            } else {
                // Standard SNMP trap port.
                port = 162; // default 
            }
            client.getSnmpTrapDispatcher().startTrapService(community, port);
        } catch (Exception e) {
            LOG.error("startSNMPTrapService: " + e.getMessage(), e);
        }
    }

    /**
     * Check whether the specified agent version is supported for this NetAdmin.
     * 
     * @param agentVersionNew
     *            agent version
     * @return true - when it supported by this NetAdmin
     */
    private boolean isAgentSupported(String agentVersionNew) {
	String supportVersion = getCurrentSupportedVersion();
	// A missing supported version or agent version is treated as supported, so a missing updates
	// file never blocks agents.
	if ((supportVersion == null) || (agentVersionNew == null)) {
	    return true;
	}
	// it must be higher or equal to supportVersion
	if (compareVersions(supportVersion, agentVersionNew) > 0) {
	    // it is NOT supported
	    return false;
	}
	// it is ok
	return true;
    }

    /**
     * Compares dot-separated versions part by part, numerically where both
     * parts are digits.
     */
    private static int compareVersions(String a, String b) {
	String[] pa = a.split("\\.");
	String[] pb = b.split("\\.");
	for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
	    String sa = i < pa.length ? pa[i] : "0";
	    String sb = i < pb.length ? pb[i] : "0";
	    int c;
	    if (sa.matches("\\d+") && sb.matches("\\d+")) {
		c = new BigInteger(sa).compareTo(new BigInteger(sb));
	    } else {
		c = sa.compareTo(sb);
	    }
	    if (c != 0) {
		return c;
	    }
	}
	return 0;
    }

    /**
     * Receive current supported Agent version via:
     * <p>
     * updates\currentInstalled.xml
     * 
     * @return the installer version, null when the file or packages are
     *         missing
     */
    private String getCurrentSupportedVersion() {
	String result = ""; //$NON-NLS-1$
	try {
	    File file = new File(UPDATES_DIR + UPDATES_XML);
	    if (!file.exists()) {
		return null;
	    }
	    SAXReader reader = new SAXReader();
	    // do not resolve external entities
	    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    Document doc = reader.read(file);
	    Element root = doc.getRootElement();
	    ArrayList<Element> elist = (ArrayList) root.elements(ELEMENT_PACKAGE);
	    if ((elist == null) || (elist.size() < 1)) {
		return null;
	    }
	    // goes through all elements list
	    for (Object object : elist) {
		Element e = (Element) object;
		String type = e.attributeValue(ATTRIBUTE_TYPE);
		String version = e.attributeValue(ATTRIBUTE_VERSION);
		// Only the first package whose type is "installer", case-insensitively, counts; later ones
		// are ignored.
		if (TYPE_INSTALLER.equalsIgnoreCase(type)) {
		    result = version;
		    break;
		}
	    }
	    doc = null;
	} catch (Exception e) {
	    LOG.error("getCurrentSupportedVersion: " + e.getMessage(), e);//$NON-NLS-1$
	}
	return result;
    }

    private class AgentStatusPolling extends Thread {

	/**
	 * 60 s between polls; the first poll runs as soon as the thread starts.
	 */
	private long period = 60 * 1000;

	// this boolean is used to stop the thread
	private AtomicBoolean atomicStop = new AtomicBoolean();

	/**
	 * Constructor.
	 */
	public AgentStatusPolling() {
	    super("AgentStatusPolling");//$NON-NLS-1$
	}

	public void stopService() {
	    // request stop
	    atomicStop.set(true);
	    LOG.info("AgentStatusPolling: stopping...");//$NON-NLS-1$
	}

	@Override
	public void run() {
	    LOG.info("AgentStatusPolling: starting...");//$NON-NLS-1$
	    while (!atomicStop.get()) {
		try {
		    pollAllAgents();
		} catch (Exception e) {
		    // Exceptions are logged so one failing cycle does not end the thread.
		    LOG.info("AgentStatusPolling: pollAllAgents: " + e.getMessage(), e);//$NON-NLS-1$
		}
		try {
		    // Interrupts are swallowed; only atomicStop ends the loop, so stopping can take up to
		    // one full period.
		    Thread.sleep(period);
		} catch (InterruptedException e) {

		}
		if (atomicStop.get()) {
		    // finish it
		    break;
		}
	    }
	    LOG.info("AgentStatusPolling: finished.");
	}
    }
}

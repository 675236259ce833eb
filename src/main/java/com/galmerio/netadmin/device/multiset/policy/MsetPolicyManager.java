/*
 * Runs multi-set policies: it turns a list of target moIds and serials plus a stored template file
 * into one multi-set session and waits for it. executeMultiSet collects communication properties
 * and joins the serials. It reads the template from the multiset folder under the NetAdmin home
 * and asks a connected agent for the template's feature list. It then drives the session through
 * initialize, init, reboot check, start, polling and close on MultisetManager's service. TRIGGER
 * maps the stored trigger numbers used by the job and the add-device observer.
 */
package com.galmerio.netadmin.device.multiset.policy;

import com.galmerio.netadmin.device.multiset.impl.MultiSetServiceImpl;
import com.galmerio.netadmin.device.multiset.impl.MultisetManager;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.AgentClient;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceMultisetDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Agent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;

public class MsetPolicyManager {

	private static Logger LOG = Logger.getLogger(MsetPolicyManager.class.getSimpleName());

	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
	/**
	 * Template folder path, ending with a separator so a bare file name can be appended.
	 */
	private static final String MULTISET_HOME = NETADMIN_HOME + File.separator + "multiset" + File.separator;

	/**
	 * Persisted by ordinal, so reordering these constants changes what stored policies mean.
	 */
	public static enum TRIGGER {ADDING,ONETIME,RECURRING}

	/**
	 * Runs executeMultiSet on a new, unpooled thread so the caller does not wait for the whole
	 * session.
	 */
	public static void executeMultiSetThread(final List<String> moIds, final List<String> serials, final boolean overwrite, final String userId, final String templateFileName) {

		new Thread() {

			public void run(){
				executeMultiSet(moIds, serials, overwrite, userId, templateFileName);
			}
		}.start();
	}

	/**
	 * moIds must be an ArrayList because it is cast for initializeMultiset. Both callers shown
	 * build one.
	 */
	public static void executeMultiSet(List<String> moIds, List<String> serials, boolean overwrite, String userId, String templateFileName) {

		if(moIds == null || moIds.isEmpty()) {
			LOG.error("List of MOIDs is NULL or empty");
			return;
		}

		LOG.info("executeMultiSet: " + templateFileName);

		try {
			//load communication properties of all target printers
			Hashtable<String, CommunicationProps> multisetCommunicationProps = new Hashtable<String, CommunicationProps>();
			// Serials are joined with single spaces. For example, ["A1", "B2"] becomes "A1 B2".
			StringBuilder serialNumber = new StringBuilder();

			for(String moid : moIds) {
				// One lookup per target. The map is keyed by moId, so a repeated moId keeps only
				// its last properties.
				CommunicationProps commProps = MultisetManager.getPropRmiServer().getCommunicationProps(moid);
				multisetCommunicationProps.put(moid, commProps);
			}

			for(String serial : serials) {
				if(serialNumber.length() > 0) {
					serialNumber.append(' ');
				}
				serialNumber.append(serial);
			}

			// load template file
			File file = new File(MULTISET_HOME + templateFileName);
			InputStream inputStream = null;
			// Buffer sized to the file. A missing file has length 0, but opening it then fails and
			// the method returns.
			byte[] templateBytes = new byte[(int) file.length()];

			try {
				inputStream = new FileInputStream(file);
				// A single read must fill the buffer. A short read aborts the run instead of
				// sending a partial template.
				int checkLength = inputStream.read(templateBytes);
				if(checkLength != file.length()) {
					LOG.error("Template file cannot be read");
					return;
				}
			} catch(Exception ex){
				LOG.error("Read Template File: "  + ex.getMessage(), ex);
				return;
			} finally {
				if (inputStream!=null){
					try {
						inputStream.close();
					} catch (IOException e) {
					}	
					inputStream=null;	
				}
			}

			// Feature loading is best effort: if no agent answers, the run continues with an empty
			// feature list.
			List<MultiSetFeature> multiSetFeatures = null;
			
			try {
				multiSetFeatures = loadFeaturesFromTemplate(templateBytes);
			} catch (ConnectException ex) {
				LOG.error("executeMultiSet: loadFeaturesFromTemplate: The conected agent is not exist");
				multiSetFeatures = new ArrayList<MultiSetFeature>();
			}catch (Exception ex) {
				LOG.error("executeMultiSet: loadFeaturesFromTemplate: " + ex.getMessage());
				multiSetFeatures = new ArrayList<MultiSetFeature>();
			}

			MultiSetServiceImpl multisetService = MultisetManager.getMultiSetService();

			// Uses the policy overload: the source device is empty, and executionFromServerSide
			// and policy are both true.
			String commonSessionID = multisetService.initializeMultiset(multisetCommunicationProps, templateBytes, 
					overwrite, userId, serialNumber.toString(), "", templateFileName, multiSetFeatures, (ArrayList<String>) moIds, true, true);

			// From here on, the session is always closed by the finally block, even if a step
			// throws.
			try {
			multisetService.initMultiset(commonSessionID);

			// The reboot choice is worked out from the session, not taken from the policy.
			boolean autoRestart = multisetService.checkRebootOption(commonSessionID, true);

			multisetService.startMultiset(commonSessionID, autoRestart, true);

			boolean isFinished = false;
			while(!isFinished) {
				// Polls every 10 seconds with no timeout, so this thread waits as long as the
				// session runs.
				Thread.sleep( 10 * 1000 );
				isFinished = multisetService.isMultisetFinished(commonSessionID, true);
			}

			} finally {
			multisetService.closeMultisetSession(commonSessionID);
			}

		}catch (Exception ex) {
			// Any failure is logged and swallowed, so callers never see an exception.
			LOG.error("executeMultiSet: " + ex, ex);
		}
	}

	/**
	 * Agent choice: skip agents that are not connected, take the first connected local agent, or
	 * else the last connected agent in the list.
	 */
	public static List<MultiSetFeature>  loadFeaturesFromTemplate(byte[] templateBytes) throws Exception {

		Agent agent = null;

		List<Agent> agents = AgentClientFactory.getAgents();

		for(Agent agentItem : agents) {

			if (Agent.AGENT_STATUS.CONNECTED != agentItem.getStatus()) {
				LOG.warn("loadFeaturesFromTemplate: Agent is Not Connected: " + agentItem.getName() + " (" + agentItem.getAddress() + ")");
				continue;
			}

			// Remembered even when not local, so a later local agent can replace it and the last
			// connected one is kept otherwise.
			agent = agentItem;		

			if(agent.isLocal()) {
				break;
			}
		}

		// Reached with null when no agent is connected. The ConnectException lets executeMultiSet
		// log that case separately.
		if (agent == null || Agent.AGENT_STATUS.CONNECTED != agent.getStatus()) {
			LOG.error("loadFeaturesFromTemplate: agent is not exist");
			throw new ConnectException("The agent is not available");
		}

		try {
			AgentClient agentClient = AgentClientFactory.getCachedClient(agent);
			DeviceMultisetDispatcher dispatcher = agentClient.getDeviceMultisetDispatcher();

			return dispatcher.getFeatureListFromTemplate(templateBytes);
			
		} catch (Exception ex) {
			LOG.error("loadFeaturesFromTemplate: " + ex.getMessage(), ex);
			// Every dispatcher failure is rethrown as a plain Exception, so executeMultiSet
			// handles it in its generic branch.
			throw new Exception(ex);
		}
	}
}

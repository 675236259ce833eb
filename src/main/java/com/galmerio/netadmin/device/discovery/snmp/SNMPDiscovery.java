/*
 * Runs SNMP network and single-device discovery through a remote agent and tracks one local
 * DeviceProcessor per network handle. Every entry point copies defaultAttr, overlays the caller's
 * parameters and derives a handle from the network id, or from address plus netmask.
 * startNetworkDiscovery asks the agent's DeviceDiscoveryDispatcher to start, registers a processor
 * in activeNetworkDiscovery and suspends polling through DiscoveryQueue. When the processor stops,
 * onProcessorStop either runs a second pass with the next SNMP version or unregisters and resumes
 * polling. discoverDevice instead polls the agent until the run ends, converts its results and
 * submits each to the PollingManager, which must be injected before any of these calls.
 */
package com.galmerio.netadmin.device.discovery.snmp;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryData;
import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryService;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.service.AgentClient;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceDiscoveryDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.ArrayOfResult;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.Result;
import com.galmerio.netadmin.framework.core.PollingActivityLog;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.adaptor.AdaptorFactory;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;
import com.galmerio.netadmin.mw.mo.DiscoveryData;
import com.galmerio.netadmin.mw.mo.DiscoveryException;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.PropertyResult;
import com.galmerio.netadmin.util.Inet4AddressUtil;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Each DeviceProcessor receives this instance as its listener, so a finished pass comes back to
 * onProcessorStop here.
 */
public class SNMPDiscovery implements SNMPDiscoveryService, ProcessorListener, ApplicationContextAware {

	private static final Log LOG = LogFactory.getLog("SNMPDiscovery");
	/**
	 * Shared activity log; LOG_INFO and LOG_ERROR write every message to both this log and LOG.
	 */
	private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
	/**
	 * 
	 * Specify required parameters for SNMP discovery, used as keys in
	 * discoveryParam HashTable
	 * 
	 */
	public static final String SNMP_DOMAIN = "snmp-discovery:domain";
	public static final String SNMP_NETMASK = "snmp-discovery:netmask";
	public static final String SNMP_BUFFER_SIZE = "snmp-discovery:receive-buffer-size";
	public static final String SNMP_PORT = "snmp-discovery:snmp-port";
	public static final String SNMP_READCOMM = "snmp-discovery:snmp-readcomm";
	public static final String SNMP_WRITECOMM = "snmp-discovery:snmp-writecomm";
	public static final String SNMP_V3_SEC_LEVEL = "snmp-discovery:securityLevel";
	public static final String SNMP_V3_USERNAME = "snmp-discovery:username";
	public static final String SNMP_V3_PASSWORD = "snmp-discovery:password";
	public static final String SNMP_V3_HASH = "snmp-discovery:hash";
	public static final String SNMP_V3_ENCRYPTION = "snmp-discovery:encryption";
	/**
	 * Together with SNMP_VERSION_NEXT this drives two-pass discovery: a versions value holding
	 * both "1" and "3" becomes versions "1" with next "3", and onProcessorStop later promotes next
	 * into this key.
	 */
	public static final String SNMP_VERSIONS = "snmp-discovery:snmpVersions";
	public static final String SNMP_VERSION_NEXT = "snmp-discovery:snmpVersionNext";
	public static final String SNMP_TIMEOUT = "snmp-discovery:snmp-timeout";
	public static final String SNMP_RETRY = "snmp-discovery:snmp-retry";
	public static final String SNMP_DISCOVERY_ENABLED = "snmp-discovery:enable";
	public static final String SNMP_INIT_DELAY = "snmp-discovery:init-delay";
	public static final String SNMP_CRON_SCHEDULE = "snmp-discovery:cron-schedule";
	/**
	 * getNetHandle prefers this value over the address/netmask pair, and agent lookups use it as
	 * the network id.
	 */
	public static final String SNMP_NETWORK_ID = "snmp-discovery:network-id";
	/**
	 * Paired with SNMP_NETMASK to derive a handle when no network id is given; identifyDevice
	 * fills it from the caller's plain "address" entry.
	 */
	public static final String SNMP_NETWORK_ADDRESS = "snmp-discovery:network-address";
	public static final String SNMP_DISCOVERY_ISACTIVE = "snmp-discovery:isactive";
	public static final String SNMP_SCHEDULE_ONLY = "snmp-discovery:schedule-only";
	public static final String SNMP_RANGE_START = "snmp-discovery:range-start";
	public static final String SNMP_RANGE_END = "snmp-discovery:range-end";

	public static final String SSL = "ssl";

	/**
	 * These keys have no "snmp-discovery:" prefix; the constructor gives them empty credentials as
	 * defaults.
	 */
	public static final String USER_LOGIN = "userLogin";
	public static final String USER_PASSWORD = "userPassword";
	public static final String AUTH_MODE_SWITCH = "authModeSwitch";

	/**
	 * Constructs new object and initializes internal structures based on given
	 * configuration
	 * 
	 */
	public SNMPDiscovery() {
		// The registry is a static field, so this assignment replaces the map that every instance
		// shares.
		activeNetworkDiscovery = new Hashtable<String, DeviceProcessor>();

		// Every public entry point copies this table before overlaying caller values, so the
		// values put here apply only where a caller leaves a key out.
		defaultAttr = new Hashtable<String, Object>(11);
		defaultAttr.put(SNMP_DISCOVERY_ENABLED, "true");

		// The value types differ by key (String, Long, Integer), and readers elsewhere may cast by
		// type, so new defaults should keep the same type per key.
		defaultAttr.put(SNMP_INIT_DELAY, 0L);

		defaultAttr.put(SNMP_CRON_SCHEDULE, "0 0 8,12,17 * * ?");

		defaultAttr.put(SNMP_TIMEOUT, 10000L);

		defaultAttr.put(SNMP_READCOMM, "public");
		defaultAttr.put(SNMP_WRITECOMM, "public");
		defaultAttr.put(SNMP_RETRY, 0);
		defaultAttr.put(SSL, "true");

		defaultAttr.put(USER_LOGIN, "");
		defaultAttr.put(USER_PASSWORD, "");
		defaultAttr.put(AUTH_MODE_SWITCH, Integer.valueOf(2));

		// Filters are tried in list order and the first non-null result wins; only the printer
		// filter is registered here, and subclasses can extend the protected list.
		filters = new ArrayList<SNMPDiscoveryFilter>();
		filters.add(new AgentPrinterFilter());

		// The "DEVICE" validator and MO class are registered in the factory singleton at
		// construction; DestroyDiscoveryProcesses later calls MOClassFactory.createNewInstance.
		MOClassFactory.getInstance().registerControllerValidator("DEVICE", new DeviceControllerValidator(this));
		Hashtable<String, Object> moclass = new Hashtable<String, Object>(1);
		moclass.put("controller", DeviceController.class.getName());
		MOClassFactory.getInstance().registerMOClass("DEVICE", moclass);
		
		// Discovery Queue
		discoveryQueue = DiscoveryQueue.getInstance();
		// The queue's pool is started here, and DestroyDiscoveryProcesses tears it down.
		discoveryQueue.initPool();
		
		LOG.info("Created SNMPDiscovery: " + this);
	}

	/**
	 * Retrieves Discovery parameters use in device discovery
	 * 
	 * @return attributes used to give additional parameters to SNMP discovery
	 */
	@Override
	public Hashtable<String, Object> getDefaultAttrs() {
		// The live table is returned rather than a copy, so a caller's edits change the defaults
		// used by every later merge.
		return defaultAttr;
	}

	/**
	 * Builds an SNMPTarget from the merged parameters and offers it to each filter in turn; null
	 * means no filter recognised the device.
	 */
	@Override
	public DiscoveryData identifyDevice(Hashtable<String, Object> discoveryParam) throws UnknownHostException,
	ConnectException, DiscoveryException {

		if (discoveryParam == null) {
			throw new DiscoveryException("Invalid given discovery parameter");
		}

		// Caller values override defaults. The network address key is then taken from the caller's
		// plain "address" entry, when present, replacing any value under SNMP_NETWORK_ADDRESS.
		Hashtable<String, Object> mergedAttr = new Hashtable<String, Object>(defaultAttr);
		mergedAttr.putAll(discoveryParam);
		if (discoveryParam.get("address") != null) {
			mergedAttr.put(SNMP_NETWORK_ADDRESS, discoveryParam.get("address"));
		}

		// A null result means the merged table lacked what the target needs, reported as a missing
		// address.
		Hashtable<String, Object> targetInfo = BasicUtil.getTargetInfo(mergedAttr);
		if (targetInfo == null) {
			throw new DiscoveryException("Invalid given discovery parameter, missing 'snmp-discovery:address' key.");
		}
		SNMPTarget target = (SNMPTarget) AdaptorFactory.getInstance().getTarget("SNMP", targetInfo);
		if (target == null) {
			throw new DiscoveryException("Failed getting target instance");
		}

		SNMPDiscoveryData data = null;
		for (SNMPDiscoveryFilter filter : filters) {
			// This overload passes a target and no controller; the controller overload does the
			// opposite.
			data = filter.identifyDevice(target, null);

			// The net handle is copied only from the caller's own table, not from the defaults.
			if (null != data) {
				if(discoveryParam.containsKey(SNMP_NETWORK_ID))
					data.setNetHandle(discoveryParam.get(SNMP_NETWORK_ID).toString());
			}
			// The first non-null result ends the loop: with filters [A, B], if A returns null then
			// B's result is returned.
			if (data == null) {
				continue;
			} else {
				break;
			}
		}
		return data;
	}

	/**
	 * Same filter walk as the parameter overload, but no target is built and no net handle is set
	 * on the result.
	 */
	@Override
	public DiscoveryData identifyDevice(DeviceController controller) throws UnknownHostException, ConnectException,
	DiscoveryException {
		if (controller == null) {
			throw new DiscoveryException("Invalid given controller");
		}

		SNMPDiscoveryData data = null;
		// Try every filter available
		for (SNMPDiscoveryFilter filter : filters) {
			data = filter.identifyDevice(null, controller);
			if (data == null) {
				continue;
			} else {
				break;
			}
		}
		return data;
	}

	/**
	 * Formats, for example, ("NET_a_24", "startNetworkDiscovery", "SNMP", "1") as "[NET_a_24]
	 * startNetworkDiscovery: SNMP - 1".
	 */
	private void LOG_INFO(String netHandle, String actionName, String actionState, String message) {

		LOG.info("[" + netHandle + "] " + actionName + ": " + actionState + " - " + message);
		LOG_POLLING.info("SNMPDiscovery", actionName, actionState, netHandle, message);
	}

	/**
	 * Callers pass a null throwable when there is no exception to attach.
	 */
	private void LOG_ERROR(String netHandle, String actionName, String actionState, String message, Throwable throwable) {

		LOG.error("[" + netHandle + "] " + actionName + ": " + actionState + " - " + message, throwable);
		LOG_POLLING.error("SNMPDiscovery", actionName, actionState, netHandle, message, throwable);
	}

	/**
	 * Whenever device processing is about to finish a callback implemented
	 * using this method will be triggered.
	 * 
	 * @param netHandle global network handle
	 */
	@Override
	public synchronized void onProcessorStop(String netHandle) {
		if (netHandle == null) {
			LOG_ERROR(netHandle, "onProcessorStop", "", "netHandle is NULL", null);
			return;
		}
		// --- NETWORK DISCOVERY ------------------------------------------------------------
		DeviceProcessor deviceProcessor = activeNetworkDiscovery.get(netHandle);
		if (deviceProcessor == null) {
			LOG_ERROR(netHandle, "onProcessorStop", "", "deviceProcessor NOT found", null);
			return;
		}
		LOG_INFO(netHandle, "onProcessorStop", "", "...");

		// This is the processor's own parameter table, so editing it in place carries the version
		// change into the next pass.
		Hashtable discoveryParam = deviceProcessor.getDiscoveryParam();

		final String snmpVersionNext = (String) discoveryParam.get(SNMP_VERSION_NEXT);

		// With no pending version, this pass was the last one: the handle is unregistered and
		// polling resumes.
		if (snmpVersionNext == null) {
			activeNetworkDiscovery.remove(netHandle);
			LOG_INFO(netHandle, "onProcessorStop", "Discovery", "FINISHED");
			// Resume Polling
			discoveryQueue.resumePollingAfterDiscoveryFinished(netHandle);
		} else {
			// Removing the next version first makes the second pass's stop take the finished
			// branch. Example: "1,3" runs version 1 with next "3"; here versions becomes "3" and
			// next is removed; the following stop finds next null and finishes.
			discoveryParam.remove(SNMP_VERSION_NEXT);
			discoveryParam.put(SNMP_VERSIONS, snmpVersionNext);

			LOG_INFO(netHandle, "onProcessorStop", "Next Discovery", "Starting SNMP: " + discoveryParam.get(SNMP_VERSIONS));

			String network_id = (String) discoveryParam.get(SNMP_NETWORK_ID);
			Agent cachedAgent = AgentClientFactory.getCachedAgentByNetworkId(network_id);

			// Each failure path below also unregisters and resumes polling, so an aborted second
			// pass does not leave polling suspended.
			if (cachedAgent == null) {
				LOG_ERROR(network_id, "onProcessorStop", "", "Agent is NUL - Exit", null);
				activeNetworkDiscovery.remove(netHandle);
				discoveryQueue.resumePollingAfterDiscoveryFinished(netHandle);
				return;
			}
			AgentClient agentClient = AgentClientFactory.getCachedClient(cachedAgent);
			if (agentClient == null) {
				LOG_ERROR(netHandle, "onProcessorStop", "", "AgentClient is NULL for agent ip: " + cachedAgent.getAddress(), null);
				activeNetworkDiscovery.remove(netHandle);
				discoveryQueue.resumePollingAfterDiscoveryFinished(netHandle);
				return;
			}
			// The property ids from the "PID_NPDMINIT" polling record go to the agent with the
			// parameters, as in startNetworkDiscovery.
			Integer ids[] = pollingManager.getPollingRecord("PID_NPDMINIT").getPropertiesIDs();
			String result = agentClient.getDeviceDiscoveryDispatcher().startDeviceDiscovery(discoveryParam, ids);
			if (result != null) {
				Network network = AgentClientFactory.getNetwork(netHandle);
				// Do not suspend polling the second time if already suspended
				DeviceProcessor processorThread = new DeviceProcessor(discoveryParam, network, this, discoveryQueue);
				processorThread.start();

				// put overwrites the first pass's processor under the same handle, so
				// isDiscoveryActive stays true across both passes.
				activeNetworkDiscovery.put(netHandle, processorThread);
			} else {
				activeNetworkDiscovery.remove(netHandle);
				discoveryQueue.resumePollingAfterDiscoveryFinished(netHandle);
			}
		}
	}

	/**
	 * Performs destroy processing after Discovery has been stopped All
	 * application aware discovery processes will be also destroyed
	 * 
	 * @see SNMPDiscovery#stopNetworkDiscovery(String discoveryIdentifier)
	 * 
	 */
	public void destroy() {
		// Full shutdown; after this the polling manager and discovery queue have been stopped and
		// destroyed.
		DestroyDiscoveryProcesses();
	}

	/**
	 * Teardown order: mark discovery state in the polling manager, stop it, destroy the queue,
	 * then for each registered handle stop the remote run before destroying and killing the local
	 * thread.
	 */
	private void DestroyDiscoveryProcesses() {

		LOG.info("### DISCOVERY ### DESTROY starting...");

		try {
			// A failure here is only logged so the rest of the teardown still runs.
			pollingManager.setDiscoveryState(true);
		} catch (Exception ex) {
			LOG.error("DestroyDiscoveryProcesses(): suspend polling: " + ex.getMessage(), ex);
		}

		// Polling Manager
		LOG.info("### DISCOVERY ### DESTROY Polling Manager...");
		pollingManager.stopService();

		// DiscoveryQueue
		LOG.info("### DISCOVERY ### DESTROY Discovery Queue...");
		discoveryQueue.destroy();

		// Stop and destroy threads; iterate over a copy since entries are removed in the loop
		Collection<String> discoveryIdentifiers = new ArrayList<String>(activeNetworkDiscovery.keySet());

		for (String netHandle : discoveryIdentifiers) {
			// The remote stop runs first, then the local processor is destroyed and killed and its
			// entry removed.
			stopNetworkDiscovery(netHandle);

			DeviceProcessor devProcessor = activeNetworkDiscovery.get(netHandle);
			if (devProcessor != null) {
				devProcessor.destroy();
				devProcessor.kill();
			}

			activeNetworkDiscovery.remove(netHandle);

			LOG.info("### DISCOVERY ### DESTROYed discovery process: " + netHandle);
		}

		MOClassFactory.createNewInstance();
		LOG.info("### DISCOVERY ### DESTROY completed.");
	}

	/**
	 * Resolves the handle the same way startNetworkDiscovery does; a null table or unresolvable
	 * handle is ignored.
	 */
	@Override
	public void stopNetworkDiscovery(Hashtable discoveryParam) {
		if (discoveryParam == null)
			return;
		String netHandle = getNetHandle(discoveryParam);
		if (netHandle != null)
			stopNetworkDiscovery(netHandle);
	}

	/**
	 * Only the remote run is stopped; the registry entry stays until onProcessorStop or
	 * DestroyDiscoveryProcesses removes it.
	 */
	@Override
	public void stopNetworkDiscovery(String netHandle) {

		if (netHandle == null)
			return;

		// --- REMOTE CALL ---
		Agent cachedAgent = AgentClientFactory.getCachedAgentByNetworkId(netHandle);
		// The handle is used as the network id for the agent lookup; a missing agent or client
		// ends the call silently.
		AgentClient agentClient = cachedAgent == null ? null : AgentClientFactory.getCachedClient(cachedAgent);
		if (agentClient == null)
			return;
		agentClient.getDeviceDiscoveryDispatcher().stopDeviceDiscovery(netHandle);
	}

	/**
	 * Makes queries to determine if some discovery process is currently active
	 * 
	 * @param netHandle global network handle
	 * @return true when discovery processor is active
	 */
	@Override
	public boolean isDiscoveryActive(String netHandle) {
		if (netHandle == null) {
			LOG_ERROR(netHandle, "isDiscoveryActive", "", "netHandle is NULL", null);
			return false;
		}
		if (activeNetworkDiscovery.containsKey(netHandle)) {
			LOG_INFO(netHandle, "isDiscoveryActive", "", "IN PROGRESS");
			return true;
		}
		return false;
	}

	@Override
	public boolean isDiscoveryActive(Hashtable<String, Object> discoveryParam) {
		if (discoveryParam == null) {
			LOG_ERROR("", "isDiscoveryActive", "", "discoveryParam is NULL", null);
			return false;
		}

		// A table that resolves to no handle reaches the null branch of the string overload and
		// yields false.
		String netHandle = getNetHandle(discoveryParam);

		return isDiscoveryActive(netHandle);
	}

	/**
	 * The precedence is SNMP_NETWORK_ID first, then address plus netmask; a value under these keys
	 * that is not a String throws ClassCastException.
	 */
	private String getNetHandle(Hashtable discoveryParam) {
		if (discoveryParam == null) {
			return null;
		}

		String netHandle = (String) discoveryParam.get(SNMP_NETWORK_ID);
		if (netHandle != null)
			return netHandle;

		String addr = (String) discoveryParam.get(SNMP_NETWORK_ADDRESS);
		String mask = (String) discoveryParam.get(SNMP_NETMASK);

		if (addr != null && mask != null) {
			try {
				// --- IPv4 Add address/mask ------------------------------------------
				Inet4AddressUtil net = new Inet4AddressUtil(addr, mask);
				netHandle = "NET_" + net.getNetworkAddress() + "_" + net.getMaskBitlength();
			} catch (Exception ex) {
				// do nothing
			}
			// If the address or mask fails to parse, the exception is swallowed and netHandle is
			// still null here.
			return netHandle;
		}
		return null;
	}

	/**
	 * Requests from node assigned for given NetID to start Discovery Process,
	 * and then registry it in internal structures
	 * 
	 * @param discoveryParam is discovery parameters
	 * @return Network ID or null if discovery cannot be started
	 */
	@Override
	public synchronized String startNetworkDiscovery(Hashtable<String, Object> discoveryParam) throws DiscoveryException {
		// Merge default parameters
		Hashtable<String, Object> mergedAttr = new Hashtable<String, Object>(defaultAttr);
		if (discoveryParam != null) {
			mergedAttr.putAll(discoveryParam);
		}

		// Validate parameters
		if (!"true".equals(mergedAttr.get(SNMP_DISCOVERY_ENABLED))) {
			LOG_ERROR("", "startNetworkDiscovery", "", "SNMP_DISCOVERY_ENABLED: False - Exit", null);
			return null;
		}

		// Verify SNMP Network ID
		String netHandle = getNetHandle(mergedAttr);
		if (netHandle == null) {
			LOG_ERROR("", "startNetworkDiscovery", "", "netHandle is NULL - Exit", null);
			return null;
		}

		// Verify active discovery processor for given NetHandle
		if (activeNetworkDiscovery.containsKey(netHandle)) {
			LOG_ERROR(netHandle, "startNetworkDiscovery", "", "Is already registered - Exit", null);
			return null;
		}

		final String snmpVersions = (String) mergedAttr.get(SNMP_VERSIONS);

		// Check discovery SNMP versions (SNMPv3/version next)
		if ((snmpVersions != null && !snmpVersions.isEmpty()) && (snmpVersions.contains("1") && snmpVersions.contains("3"))) {

			LOG.info("startNetworkDiscovery: Found SNMP 1 and 3 versions");

			mergedAttr.put(SNMP_VERSIONS, "1");
			mergedAttr.put(SNMP_VERSION_NEXT, "3");

		} else {

			if (snmpVersions == null || snmpVersions.isEmpty()) {
				mergedAttr.put(SNMP_VERSIONS, "1");
				LOG.error("startNetworkDiscovery: SNMP_VERSIONS is NULL or empty. Set to 1");
			}
		}

		LOG_INFO(netHandle, "startNetworkDiscovery", "SNMP", (String) mergedAttr.get(SNMP_VERSIONS));

		// Check Agent and AgentClient
		String network_id = (String) mergedAttr.get(SNMP_NETWORK_ID);
		Agent cachedAgent = AgentClientFactory.getCachedAgentByNetworkId(network_id);
		if (cachedAgent == null) {
			LOG_ERROR(netHandle, "startNetworkDiscovery", "", "CachedAgent is NULL for net: " + network_id + " - Exit", null);
			return null;
		}
		AgentClient agentClient = AgentClientFactory.getCachedClient(cachedAgent);
		if (agentClient == null) {
			LOG_ERROR(netHandle, "startNetworkDiscovery", "", "AgentClient is NULL for agent: " + cachedAgent.getAddress() + " - Exit", null);
			return null;
		}

		// The network is looked up by the derived handle, which equals the network id when one was
		// given.
		Network network = AgentClientFactory.getNetwork(netHandle);
		// Start Discovery on Agent
		Integer ids[] = pollingManager.getPollingRecord("PID_NPDMINIT").getPropertiesIDs();
		String result = agentClient.getDeviceDiscoveryDispatcher().startDeviceDiscovery(mergedAttr, ids);
		// A refused start takes the same unregister-and-resume path as a refused second pass in
		// onProcessorStop.
		if (result == null) {
			LOG_ERROR(netHandle, "startNetworkDiscovery", "startDeviceDiscovery", "Discovery cannot be started on Agent (" + cachedAgent.getAddress() + ") - Exit", null);
			//Resume polling
			discoveryQueue.resumePollingAfterDiscoveryFinished(netHandle);
			activeNetworkDiscovery.remove(netHandle);
			return null;

		} else {
			DeviceProcessor processorThread = new DeviceProcessor(mergedAttr, network, this, discoveryQueue);
			try {
				// Registering before the thread starts means its stop callback, which waits on
				// this method's lock, finds the entry in the registry.
				activeNetworkDiscovery.put(netHandle, processorThread);
				discoveryQueue.suspendPollingOnDiscoveryStarted(netHandle);
				processorThread.start();

				LOG_INFO(netHandle, "startNetworkDiscovery", "", "STARTED on Agent (" + cachedAgent.getAddress() + ")");

			} catch (Exception ex) {
				// Removing the entry lets a later start for this handle through instead of
				// rejecting it as a duplicate.
				activeNetworkDiscovery.remove(netHandle);
				LOG_ERROR(netHandle, "startNetworkDiscovery", "", "Agent (" + cachedAgent.getAddress() + ") - " + ex.getMessage(), ex);
			}
		}

		// Reached after a start on the agent, so the caller gets the handle whenever the agent
		// accepted the discovery.
		return netHandle;
	}

	/**
	 * Initiate device discovery with specific discovery parameters.
	 * 
	 */
	@Override
	public Collection<DiscoveryData> discoverDevice(Hashtable<String, Object> discoveryParam) throws UnknownHostException, ConnectException, DiscoveryException {

		LOG.info("Discover one device...");

		// Get entered host name
		String enteredHostName = (String) discoveryParam.remove("ENTERED_HOSTNAME");
		LOG.info("Entered host name: " + enteredHostName);
		if (discoveryParam.containsKey(SNMP_NETWORK_ADDRESS)) {
			String address  = discoveryParam.get(SNMP_NETWORK_ADDRESS).toString();
			LOG.info("Discover IP Address: " + address);
		} else
		{
			LOG.error("Discovery doesn't find IP Address.");
		}

		// check if DMO need to update
		boolean needUpdateDMO = false;
		// Any non-null value turns the update on, so even "false" enables it.
		if (discoveryParam.get("snmp-discovery:needUpdateDmo") != null)
			needUpdateDMO = true;

		//Set netmask to 32, as this device is not in network
		if(discoveryParam.containsKey(SNMP_NETWORK_ID))
			discoveryParam.put(SNMP_NETMASK, "255.255.255.255");
		else
		{
			LOG.error("Network ID is not found for this device, skip it.");
			return null;	
		}

		String netHandle = discoveryParam.get(SNMP_NETWORK_ID).toString();
		String deviceDiscoveryID = "";

		// get agent from discoverParam
		String networkID = (String) discoveryParam.get(SNMP_NETWORK_ID);
		// The network id doubles as the net handle for every dispatcher call below.
		AgentClient agentClient = AgentClientFactory.getCachedClient(AgentClientFactory.getCachedAgentByNetworkId(networkID));

		if(agentClient == null)			
		{
			LOG.error("discoverDevice: agentClient is null: " + networkID);
			return null;		
		}

		DeviceDiscoveryDispatcher dispatcher = agentClient.getDeviceDiscoveryDispatcher();
		if(dispatcher == null)
		{
			LOG.error("discoverDevice: DeviceDiscoveryDispatcher was not created. NetworkID: " + networkID);
			return null;		
		}

		try{

			// The returned run id keys the polling, collection and stop calls that follow.
			deviceDiscoveryID = dispatcher.startDeviceDiscoveryByIPAddress(discoveryParam);
			LOG.info("Single Discovery started: " + deviceDiscoveryID);

			boolean isDeviceDiscoveryActive = true;
			// Polls once a second until the agent reports the run inactive. There is no overall
			// timeout; an interrupt ends the wait and the discovery.
			while (isDeviceDiscoveryActive) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					LOG.error("Discovery thread sleep error, ", e);
					Thread.currentThread().interrupt();
					throw new DiscoveryException("Discovery interrupted");
				}
				// The agent is asked by handle and run id, so several single-device runs on one
				// network are told apart.
				isDeviceDiscoveryActive = dispatcher.isDiscoveryActive(netHandle, deviceDiscoveryID);
				LOG.info("Single Discovery: " + deviceDiscoveryID + ", Active: " + Boolean.toString(isDeviceDiscoveryActive));
			}

			LOG.info("Collect discovery data from handle " + deviceDiscoveryID + " ...");
			List<com.galmerio.netadmin.device.service.stubs.devicediscovery.DiscoveryData> discoveryDataArray = dispatcher.collectDiscoveryData(netHandle, deviceDiscoveryID);
			// A null or empty list skips conversion; the finally block still stops the run, and
			// the method returns null.
			if (discoveryDataArray != null && discoveryDataArray.size() > 0)  {

				// Check data
				Collection<DiscoveryData> discoveryResults = new HashSet<DiscoveryData>();
				for( com.galmerio.netadmin.device.service.stubs.devicediscovery.DiscoveryData discoveryServiceData : discoveryDataArray) {
					StringBuilder sb = new StringBuilder();
					sb.append("\nDiscovery data: ").append(deviceDiscoveryID);
					sb.append("\nIP Address:\t\t").append(discoveryServiceData.getSnmpDiscoveryInfo().getAddress());
					sb.append("\nMOID:\t\t\t").append(discoveryServiceData.getMoId());
					sb.append("\nModel Name: \t\t").append(discoveryServiceData.getModelName());
					sb.append("\nBased Model Name:\t").append(discoveryServiceData.getBaseModelName());
					sb.append("\nBrand Name:\t\t").append(discoveryServiceData.getBrandName());
					sb.append("\nMAC Address:\t\t").append(discoveryServiceData.getMacAddress());
					sb.append("\nSerial Number:\t\t").append(discoveryServiceData.getSerialNumber());
					sb.append("\nMO Name:\t\t").append(discoveryServiceData.getMoName());
					sb.append("\nMO Type:\t\t").append(discoveryServiceData.getMoType());
					LOG.info(sb.toString());

					// convert discovery data
					SNMPDiscoveryData discoveryData = convertData(discoveryServiceData,netHandle);
					if (discoveryData != null)
					{
						discoveryResults.add(discoveryData);
						// Set parameters and submit to Polling Manager
						Hashtable<String, Object> mergedAttr = new Hashtable<String, Object>(defaultAttr);

						// put network id
						if(!discoveryParam.containsKey(SNMP_NETWORK_ID))
							discoveryParam.put(SNMP_NETWORK_ID,  netHandle);

						// the parameters passed in override the default attributes
						mergedAttr.putAll(discoveryParam);
						// put back ENTERED_HOSTNAME
						if (enteredHostName != null)
							mergedAttr.put("ENTERED_HOSTNAME", enteredHostName);

						discoveryData.setDiscoveryParam(mergedAttr);

						Network network = AgentClientFactory.getNetwork(netHandle);
						discoveryData.setNetwork(network);

						LOG.info("Submit device " + discoveryServiceData.getModelName() + "(" + discoveryServiceData.getSnmpDiscoveryInfo().getAddress() + ")...");

						// The code returned by submitDevice is stored on the result that goes back
						// to the caller.
						discoveryData.setDiscoveryCode(pollingManager.submitDevice(discoveryData, needUpdateDMO));
					}
				}

				return discoveryResults;
			}
		}
		catch (Exception ex)
		{
			LOG.error("Could not discover device, ", ex);
		}
		finally
		{
			// Runs on success, empty results and failure alike, so any run the agent started is
			// stopped once an id was returned.
			if (deviceDiscoveryID != null && !deviceDiscoveryID.isEmpty()) {
				LOG.info("Stop Discovery by handle " + deviceDiscoveryID);
				dispatcher.stopDeviceDiscovery(netHandle, deviceDiscoveryID);
			}
		}
		return null;
	}

	/**
	 * Copies the agent's stub fields into an SNMPDiscoveryData, rebuilds an SNMP target from the
	 * stub's SNMP info and converts each property result.
	 */
	private SNMPDiscoveryData convertData(com.galmerio.netadmin.device.service.stubs.devicediscovery.DiscoveryData data,String netHandle) {

		SNMPDiscoveryData result = null;
		if(data != null)
		{
			result = new SNMPDiscoveryData();
			result.setMOID(data.getMoId());
			result.setMOType(data.getMoType());
			result.setMOName(data.getMoName());
			// The display name is filled from the model name, since the stub data shown here
			// offers no separate display name.
			result.setDisplayName(data.getModelName());
			result.setNetHandle(netHandle);
			result.setSerialNumber(data.getSerialNumber());
			result.setMacAddress(data.getMacAddress());
			result.setBasedModelName(data.getBaseModelName());
			result.setBrandName(data.getBrandName());
			result.setModelName(data.getModelName());
			result.setAddress(data.getSnmpDiscoveryInfo().getAddress());

			Hashtable<String, Object> params = BasicUtil.convertSnmpInfo(data.getSnmpDiscoveryInfo(),netHandle);
			SNMPTarget target = null;

			// If the address cannot be resolved, the UnknownHostException is dropped and the
			// result carries a null target.
			try {
				target = new SNMPTarget(params);
			} catch (UnknownHostException e) {
			}
			result.setTarget(target);
			result.setDiscoveryParam(params);

			// set properties result
			List<PropertyResult> propertiesResults = new ArrayList<PropertyResult>();
			ArrayOfResult arrResult = data.getProperties();
			if(arrResult != null)
			{
				List<Result> listResult = arrResult.getResult();
				if(listResult != null)
				{
					for (Result discPropResult : listResult)
					{
						PropertyResult propertyResult = new PropertyResult();
						propertyResult.setError(discPropResult.getError());
						propertyResult.setErrorString(discPropResult.getErrorString());
						propertyResult.setExceptionType(discPropResult.getExceptionType());

						// An index is set only when the stub supplies one; otherwise the property
						// result keeps no index.
						List<Integer> index = new ArrayList<Integer>();
						if (discPropResult.getIndex() != null)
						{
							index.addAll(discPropResult.getIndex().getInt());
							propertyResult.setIndex(index);
						}
						propertyResult.setPropertyId(discPropResult.getPropertyId());
						propertyResult.setType(discPropResult.getType());
						propertyResult.setValue(discPropResult.getValue());

						propertiesResults.add(propertyResult);
					}
				}
			}
			result.setPropertiesResults(propertiesResults);
		}
		return result;
	}

	/**
	 * Shared by all instances; getInstance fails with a NullPointerException until
	 * setApplicationContext has stored a "DeviceManager" context.
	 */
	private static ApplicationContext context;
	private PollingManager pollingManager;
	/**
	 * Retrieves new singleton instance started by the Spring framework
	 * @return the SNMPDiscovery bean
	 */
	public static SNMPDiscovery getInstance() {
		return (SNMPDiscovery)context.getBean("snmpDiscovery");
	}

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		String name;
		// Only a context whose "contextName" bean is "DeviceManager" is kept. Others are ignored,
		// and a context whose contextName bean is missing or fails to be created is also ignored.
		try {
			name = (String)applicationContext.getBean("contextName");
		} catch (BeanCreationException e) {
			return;
		} catch (NoSuchBeanDefinitionException e) {
			return;
		}
		if(!name.equals("DeviceManager")) {
			return;
		}
		SNMPDiscovery.context = applicationContext;
	}

	/**
	 * Must be called before startNetworkDiscovery, onProcessorStop, discoverDevice or destroy,
	 * which all dereference this field.
	 */
	public void setPollingManager(PollingManager pollingManager) {
		this.pollingManager = pollingManager;
	}

	public PollingManager getPollingManager() {
		return pollingManager;
	}

	protected List<SNMPDiscoveryFilter> filters = null;
	protected Hashtable<String, Object> defaultAttr = null;
	/**
	 * Keyed by net handle, each entry holds the processor for the current pass; start, stop
	 * callback and destroy are the only code that adds or removes entries.
	 */
	protected static Hashtable<String, DeviceProcessor> activeNetworkDiscovery = null;
	private DiscoveryQueue discoveryQueue;
}

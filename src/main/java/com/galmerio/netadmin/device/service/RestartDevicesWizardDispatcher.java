/*
 * Wraps a JAX-WS client for the device-restart service hosted on an agent, and keeps a local
 * status for the restart session it drives. A constructor picks the agent, either the one given or
 * a connected one found by getLocalAgent, and builds the proxy once. Callers then pass the session
 * id from InitRestartDevicesSession to startRestartDevices, poll with isRestartDevicesFinished or
 * getOperationResult, fetch results or the log, and finish with closeRestartDevices or
 * cancelRestartDevices. Each remote call catches every exception and returns a fallback value
 * (false, null, true, 0 or a synthetic ERROR result) instead of throwing. Most calls also update
 * rstStatus, which getOperationResult reads.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfKeyValueOfanyTypeanyType;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfSessionResult;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.IRestartDeviceWizardService;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.RestartDevicesWizardService;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.SessionResult;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.Status;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * Get access to IRestartDeviceWizardService Web Service
 */
public class RestartDevicesWizardDispatcher {

	private static final Log logger = LogFactory.getLog(RestartDevicesWizardDispatcher.class);

	/**
	 * Path appended to the agent's address and port by SecurityTools.createUrl to form the service
	 * location.
	 */
	private static final String WS_URL = "/ws/km-device-agent/device-restartwizard/";
	private static final String SERVICE_QNAME = "RestartDeviceWizardService";
	/**
	 * Namespace URI of the service QName built with SERVICE_QNAME when a location URL is
	 * available.
	 */
	private static final String WSDL_LOC = "http://tempuri.org/";

	/**
	 * Built once in a constructor and used by every remote call; nothing here rebuilds it.
	 */
	private IRestartDeviceWizardService stub;
	/**
	 * May be null when the no-argument constructor finds no connected agent; agentAddress() and
	 * the log line in getRestartDevicesResult check for that.
	 */
	private Agent agent;

	public IRestartDeviceWizardService getIRestartDeviceWizardService() {
		return this.stub;
	}

	/**
	 * Local view of the session lifecycle; UNKNOWN (-1) is also what getOperationResult returns
	 * while the session is still running.
	 */
	public enum RstWizardStatus {

		UNKNOWN(-1), INITED(1), STARTED(2), FINISHED(3), CLOSED(4), FAILED(5), CANCELED(6);

		RstWizardStatus(int index) {
			this.index = index;
		}

		/**
		 * The -1 initializer runs before the constructor body, which then overwrites it, so each
		 * constant ends up holding the number given in its declaration.
		 */
		int index = -1;

		/**
		 * Returns the number as a decimal string, for example FINISHED gives "3" and UNKNOWN gives
		 * "-1".
		 */
		public String getIndex() {
			return "" + index;
		}
	}

	/**
	 * Starts as UNKNOWN and is never reset, so a FAILED set by an earlier call on the same
	 * instance still makes getOperationResult report FAILED.
	 */
	private RstWizardStatus rstStatus = RstWizardStatus.UNKNOWN;

	public RestartDevicesWizardDispatcher(Agent agent) {
		this.agent = agent;
		// A null agent is accepted here; the proxy factory then returns a default-configured port.
		stub = createRestartDeviceWizardServiceProxy(agent);
	}

	public RestartDevicesWizardDispatcher() {
		// Can leave agent null, in which case the proxy is built from the service's defaults.
		agent = getLocalAgent();
		stub = createRestartDeviceWizardServiceProxy(agent);
	}

	/**
	 * Prefers a connected local agent, otherwise the first connected one.
	 *
	 * @return the chosen agent or null if none is connected
	 */
	private Agent getLocalAgent() {
		Agent localAgent = null;
		// Two passes over the same list: first a connected local agent, then any connected agent,
		// each taking the first match in list order.
		List<Agent> agents = AgentClientFactory.getAgents();
		for (Agent candidate: agents) {
			if (candidate.isLocal() && candidate.isConnected()) {
				localAgent = candidate;
				break;
			}
		}
		if (localAgent == null) {
			logger.info("Local Agent not exists");
			for (Agent candidate: agents) {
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

	/**
	 * Create ws proxy
	 *
	 * @param agent - Agent
	 *
	 * @return IRestartDeviceWizardService
	 */
	public static IRestartDeviceWizardService createRestartDeviceWizardServiceProxy(final Agent agent) {
		// With no agent, the default service is returned at once, with no endpoint override and no
		// security context.
		if (agent == null) {
			RestartDevicesWizardService service = new RestartDevicesWizardService();
			return service.getCustomBindingIRestartDeviceWizardService();
		}
		// If no URL can be built, the service falls back to its default construction.
		URL address = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL );
		RestartDevicesWizardService service;
		if (address != null){
			service = new RestartDevicesWizardService(address, new QName(WSDL_LOC, SERVICE_QNAME));
		} else {
			service = new RestartDevicesWizardService();
		}
		IRestartDeviceWizardService port = service.getCustomBindingIRestartDeviceWizardService();
		// Only remote agents get an explicit endpoint address; for a local agent the endpoint
		// comes from the service description loaded from address.
		if (!agent.isLocal() && address != null) {
			Map<String, Object> req_ctx = ((BindingProvider)port).getRequestContext();
			req_ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address.toString());
		}
		// Every agent-backed proxy gets the security context on its request context before it is
		// returned.
		SecurityTools.initSecurityContext(((BindingProvider)port).getRequestContext());
		return port;
	}

	/**
	 *
	 * @param modelName
	 * @param systemFirmware
	 * @return
	 */
	public boolean isRestartSupported(final String modelName, final String systemFirmware){
		// Stays false on any exception, so a failed call reads the same as "not supported".
		boolean result = false;

		try{
			long startTime = System.currentTimeMillis();
			result = this.stub.isRestartSupported(modelName, systemFirmware);
			long intervalTime = System.currentTimeMillis() - startTime;

			// Calls slower than 30000 ms are only logged; the result is still returned.
			if (intervalTime > 30000L){
				logger.error("isRestartSupported(): Exceeded Response Time: " + intervalTime + ", Agent address: " + agentAddress() + ", ModelName: " + modelName + ", SystemFirmware: " + systemFirmware);
			}
		} catch (Exception e){
			logger.error("isRestartSupported() Error: " + e.getMessage() + ", Agent address: " + agentAddress()
			+ ", ModelName: " + modelName + ", SystemFirmware: " + systemFirmware, e);
		}

		return result;
	}

	/**
	 * Same flow as restartDevicesCustom, but it takes a boxed Boolean flag.
	 */
	public List<SessionResult> RestartDeviceCustom(final ArrayOfCommunicationInfo devicesInfo , final Boolean deviceRestart){
		// Starts with an empty list, so a null response from the agent yields an empty list rather
		// than null.
		ArrayOfSessionResult arrayOfRes = new ArrayOfSessionResult();
		List<SessionResult> res = arrayOfRes.getSessionResult();
		try{
			long startTime = System.currentTimeMillis();
			arrayOfRes = this.stub.restartDevicesCustom(devicesInfo, deviceRestart);
			long intervalTime = System.currentTimeMillis() - startTime;
			if (null != arrayOfRes){
				res = arrayOfRes.getSessionResult();
				if (intervalTime > 30000L){
					logger.error("restartDevices(): Exceeded Response Time: " + intervalTime + ", Agent address: " + agentAddress());
				}
			} else {
				logger.error("restartDevices(): Response is NULL. Time: " + intervalTime + ", Agent address: " + agentAddress());
			}
		}catch (Exception e){
			logger.error("restartDevices() Error: " + e.getMessage() + ", Agent address: " + agentAddress(), e);
			// On failure, returns one synthetic ERROR SessionResult whose single key is the agent
			// address and whose value holds the message and stack trace, so callers see the error
			// as data.
			SessionResult sessionResult =new SessionResult();
			sessionResult.setSessionStatus(Status.ERROR);

			ArrayOfKeyValueOfanyTypeanyType paramValue = new ArrayOfKeyValueOfanyTypeanyType();
			List<KeyValueOfanyTypeanyType> paramList = paramValue.getKeyValueOfanyTypeanyType();
			KeyValueOfanyTypeanyType param = new KeyValueOfanyTypeanyType();
			param.setKey(agentAddress());
			param.setValue(" Agent Service Error: " + e.getMessage() + "\nAgent address: " + agentAddress() + "\nStack: " + Arrays.toString(e.getStackTrace()));
			paramList.add(param);
			sessionResult.setDeviceResults(paramValue);

			arrayOfRes = new ArrayOfSessionResult();
			res = arrayOfRes.getSessionResult();
			res.add(sessionResult);
		}
		return res;
	}

	/**
	 *
	 * @param devicesInfo
	 * @param deviceRestart
	 * @return
	 */
	public List<SessionResult> restartDevicesCustom(final ArrayOfCommunicationInfo devicesInfo , final boolean deviceRestart){
		// Returns the agent's results, an empty list when the response is null, or a one-element
		// ERROR list when the call throws.
		ArrayOfSessionResult arrayOfRes = new ArrayOfSessionResult();
		List<SessionResult> res = arrayOfRes.getSessionResult();
		try{
			long startTime = System.currentTimeMillis();
			arrayOfRes = this.stub.restartDevicesCustom(devicesInfo,deviceRestart);
			long intervalTime = System.currentTimeMillis() - startTime;
			if (null != arrayOfRes){
				res = arrayOfRes.getSessionResult();
				if (intervalTime > 30000L){
					logger.error("restartDevices(): Exceeded Response Time: " + intervalTime + ", Agent address: " + agentAddress());
				}
			} else {
				logger.error("restartDevices(): Response is NULL. Time: " + intervalTime + ", Agent address: " + agentAddress());
			}
		}catch (Exception e){
			logger.error("restartDevices() Error: " + e.getMessage() + ", Agent address: " + agentAddress(), e);
			SessionResult sessionResult =new SessionResult();
			sessionResult.setSessionStatus(Status.ERROR);

			ArrayOfKeyValueOfanyTypeanyType paramValue = new ArrayOfKeyValueOfanyTypeanyType();
			List<KeyValueOfanyTypeanyType> paramList = paramValue.getKeyValueOfanyTypeanyType();
			KeyValueOfanyTypeanyType param = new KeyValueOfanyTypeanyType();
			param.setKey(agentAddress());
			param.setValue(" Agent Service Error: " + e.getMessage() + "\nAgent address: " + agentAddress() + "\nStack: " + Arrays.toString(e.getStackTrace()));
			paramList.add(param);
			sessionResult.setDeviceResults(paramValue);

			arrayOfRes = new ArrayOfSessionResult();
			res = arrayOfRes.getSessionResult();
			res.add(sessionResult);
		}
		return res;
	}

	public String InitRestartDevicesSession(final ArrayOfCommunicationInfo devicesInfo , final Boolean deviceRestart, final Boolean skipToLogNotAuthDevices){
		// Stays null if the call fails, and rstStatus is then FAILED, so callers should check for
		// null before starting the session.
		String rstSessionId = null;

		try{
			long startTime = System.currentTimeMillis();
			rstSessionId = this.stub.initRestartDevicesSession(devicesInfo, deviceRestart, skipToLogNotAuthDevices);
			// INITED is set only after the remote call returns without an exception.
			rstStatus = RstWizardStatus.INITED;
			long intervalTime = System.currentTimeMillis() - startTime;

			if (intervalTime > 30000L){
				logger.error("isRestartSupported(): Exceeded Response Time: " + intervalTime + ", Agent address: " + agentAddress() + ", rstSessionId: " + rstSessionId);
			}
		} catch (Exception e){
			logger.error("isRestartSupported() Error: " + e.getMessage() + ", Agent address: " + agentAddress()
			+ ", ModelName: " + rstSessionId + e);

			rstStatus = RstWizardStatus.FAILED;
		}

		return rstSessionId;
	}

	private String agentAddress() {
		return agent == null ? null : agent.getAddress();
	}

	/**
	 * Sets STARTED on success and FAILED on any exception; nothing is thrown to the caller.
	 */
	public void startRestartDevices(final String rstSessionID){
		try {
			this.stub.startRestartDevices(rstSessionID);
			rstStatus = RstWizardStatus.STARTED;
			logger.info(agentAddress() + " Multi-Set (" + rstSessionID + ") STARTED" );
		} catch (Exception ex) {
			logger.error("startMultiset: FAILED " + agentAddress() + " (" + rstSessionID + ") - " + ex.getMessage() , ex);
			rstStatus = RstWizardStatus.FAILED;
		}
	}

	/**
	 *
	 * @param rstSessionID
	 * @return true when finished or when the agent call failed
	 */
	public boolean isRestartDevicesFinished(final String rstSessionID) {
		boolean isFinished = false;
		try {
			// Returns true when the call throws, so a polling loop ends; rstStatus FAILED tells
			// that case apart from a real finish.
			isFinished = this.stub.isRestartDevicesFinished(rstSessionID);
			if (isFinished) {
				rstStatus = RstWizardStatus.FINISHED;
			}
			logger.info(agentAddress() + " Multi-Set (" + rstSessionID + ") Running: " + !isFinished);
			return isFinished;
		} catch (Exception ex) {
			logger.error("isMultisetFinished: FAILED " + agentAddress() + " (" + rstSessionID + ") - " + ex.getMessage(), ex);
			rstStatus = RstWizardStatus.FAILED;
			return true;
		}
	}

	/**
	 * Returns an empty list if the call throws (the initial empty instance is kept) or returns
	 * null.
	 */
	public List<SessionResult> getRestartDevicesResult(final String rstSessionID){
		ArrayOfSessionResult arrayOfRes = new ArrayOfSessionResult();
		arrayOfRes.getSessionResult();
		logger.info("getMultisetResult..., sessionID=" + rstSessionID);
		try {
			arrayOfRes = this.stub.getRestartDevicesResult(rstSessionID);
		} catch (Exception e) {
			rstStatus = RstWizardStatus.FAILED;
			logger.error("Exception caught while getting Multiset result from Agent: " + (agent == null ? null : agent.getName()), e);
		}

		logger.info("getMultisetResult finished, sessionID=" + rstSessionID);

		return arrayOfRes == null ? new ArrayOfSessionResult().getSessionResult() : arrayOfRes.getSessionResult();
	}

	/**
	 * Returns null both when the call fails and when the agent returns null.
	 */
	public byte[] getDeviceRestartLog(final String rstSessionID){
		byte[] bytes = null;
		try {
			bytes = this.stub.getDeviceRestartLog(rstSessionID);
		} catch (Exception e) {
			return null;
		}
		return bytes;
	}

	/**
	 * Returns null if the remote call fails.
	 */
	public ArrayOfCommunicationInfo GetFailedAuthDevices(String rstSessionID){
		try {
			return stub.getFailedAuthDevices(rstSessionID);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Status becomes CLOSED whether or not the remote close succeeds.
	 */
	public void closeRestartDevices(final String rstSessionID){
		try {
			this.stub.closeRestartDevices(rstSessionID);
			rstStatus = RstWizardStatus.CLOSED;
		} catch (Exception e) {
			rstStatus = RstWizardStatus.CLOSED;
		}
	}

	/**
	 * Status becomes CANCELED whether or not the remote cancel succeeds.
	 */
	public void cancelRestartDevices(final String rstSessionID){
		try {
			this.stub.cancelRestartDevices(rstSessionID);
			rstStatus = RstWizardStatus.CANCELED;
		} catch (Exception e) {
			rstStatus = RstWizardStatus.CANCELED;
		}
	}

	/**
	 *
	 * @param rstSessionID
	 * @return true on error or when the agent call failed
	 */
	public boolean isError(final String rstSessionID){
		// A failed call counts as an error, which makes getOperationResult report FAILED.
		try{
			return this.stub.isError(rstSessionID);
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * Returns 0 on failure, which looks the same as a session with no errored devices.
	 */
	public int getErrorDevicesCount(final String rstSessionID){
		try{
			return this.stub.getErrorDevicesCount(rstSessionID);
		} catch (Exception e) {
			return 0;
		}
	}

	public RstWizardStatus getOperationResult(String agentSessionID){
			// The error check runs first, so an errored session reports FAILED even if it
			// finished. These are two separate remote calls. If the error check returns false and
			// the finished check then fails, the result is FAILED. UNKNOWN means still running.
			if ((isError(agentSessionID))){
				return RstWizardStatus.FAILED;
			}else{
				if (isRestartDevicesFinished(agentSessionID)) {
					// rstStatus can also hold FAILED from an earlier call on this instance, for
					// example a failed startRestartDevices, which turns a finished session into
					// FAILED.
					return rstStatus == RstWizardStatus.FAILED ? RstWizardStatus.FAILED : RstWizardStatus.FINISHED;
				}
				else{
					return RstWizardStatus.UNKNOWN;
				}
			}
	}
}

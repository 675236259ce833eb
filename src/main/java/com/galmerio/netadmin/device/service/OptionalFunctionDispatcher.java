/*
 * Wraps a SOAP port for the agent's optional-function management service and drives a
 * session-based operation through it. The no-argument constructor picks an agent from
 * AgentClientFactory, preferring a connected local one. Either constructor then builds the port,
 * which is the default port when no agent is found. The status query throws on any failure. The
 * session calls (init, start, isCompleted, getResult, getLog, close and cancel) log exceptions and
 * return fallback values instead, each addressing the session by the id that init returns.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;
import com.galmerio.netadmin.device.service.stubs.optional.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.optional.IOptionalFunctionManagementService;
import com.galmerio.netadmin.device.service.stubs.optional.OperationResult;
import com.galmerio.netadmin.device.service.stubs.optional.OptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.OptionFunctionStatusResult;
import com.galmerio.netadmin.device.service.stubs.optional.OptionalFunctionManagementService;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OptionalFunctionDispatcher {
	private static final Log LOG = LogFactory.getLog("OptionalFunctionDispatcher");

	private static final String WS_URL = "/ws/km-device-agent/option-function/";
	private static final String SERVICE_QNAME = "OptionalFunctionManagementService";
	private static final String WSDL_LOC = "http://tempuri.org/";
	
	/**
	 * Built once per dispatcher; the session calls all go through this single port.
	 */
	private IOptionalFunctionManagementService stub;
	private Agent agent;

	public OptionalFunctionDispatcher() {
		// The agent is resolved first because createProxy reads it. A null result from
		// getLocalAgent gives the default port without an endpoint override.
		this.agent = getLocalAgent();
		this.stub = createProxy(agent);
	}

	public OptionalFunctionDispatcher(Agent agent) {
		this.agent = agent;
		this.stub = createProxy(agent);
	}

	public IOptionalFunctionManagementService getOptionalFunctionManagementService() {
		return stub;
	}

	/**
	 * A null commInfo is rejected before any remote call. Every failure, including this method's
	 * own exceptions, is caught and rethrown as a plain Exception prefixed with the agent address
	 * and device id. For example, a null result gives the message "getOptionalFunctions: <address>
	 * | <moid>: OptionFunctionStatusResult is NULL". Only the message survives: the original
	 * exception is logged with its stack trace but not attached as the cause.
	 */
	public List<OptionFunction> getOptionalFunctions(String deviceMoid, CommunicationInfo commInfo) throws Exception {
		if(commInfo == null) {
			LOG.error("getOptionalFunctions: " + deviceMoid + ": CommunicationInfo is NULL");
			throw new Exception ("getOptionalFunctions: " + (agent == null ? null : agent.getAddress()) + " | " + deviceMoid + ": CommunicationInfo is NULL");
		}
		try {
			OptionFunctionStatusResult result = stub.getOptionalFunctionStatus(commInfo);
			if (result == null) {
				LOG.error("getOptionalFunctions: " + deviceMoid + ": OptionFunctionStatusResult is NULL");
				throw new Exception ("OptionFunctionStatusResult is NULL");
			}
			// The status string is compared case-insensitively, so "SUCCESS" also passes. On any
			// other value, the error reason bytes are decoded as UTF-8 into the message.
			if (!"Success".equalsIgnoreCase(result.getResult())) {
				throw new Exception ("Result: " + result.getResult() + ", Error reason: " + new String (result.getErrorReason(), "UTF-8"));
			}
			// A missing option-function list throws NullPointerException here, which the catch
			// below turns into the same wrapped Exception.
			return result.getOptionFunctions().getOptionFunction();
		} catch (Exception e) {
			LOG.error("getOptionalFunctions: " + (agent == null ? null : agent.getAddress()) + " | " + deviceMoid + " - " + e.getMessage(), e);
			throw new Exception ("getOptionalFunctions: " + (agent == null ? null : agent.getAddress()) + " | " + deviceMoid + ": " + e.getMessage());
		}
	}

	/**
	 * Copies the key-value pairs into a fresh array wrapper and asks the port to open a session.
	 * If anything throws, including addAll on a null list, the error is logged and sessionID keeps
	 * its initial value.
	 */
	public String init(List<ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> optFuncCommInfoList) {
		String sessionID = "";
		try {
			long st = System.currentTimeMillis();
			ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 arrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 = new ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1();
			arrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.getKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1().addAll(optFuncCommInfoList);
			sessionID = stub.initiOperation(arrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1);
			long tm = System.currentTimeMillis() - st;
			// The elapsed time is only logged; no threshold is checked here.
			LOG.info("init: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - Completed in " + tm + " ms");
		} catch (Exception e) {
			LOG.error("init: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - " + e.getMessage(), e);
		}
		return sessionID;
	}

	/**
	 * A failure is only logged, so the caller gets no sign that the session did not start.
	 */
	public void start(String sessionID) {
		try {
			stub.startOperation(sessionID);
			LOG.info("start: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - Started");
		} catch (Exception e) {
			LOG.error("start: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - " + e.getMessage());
		}
	}

	/**
	 * Returns true when the call throws, so a caller polling until completion stops on failure
	 * instead of looping forever.
	 */
	public boolean isCompleted(String sessionID) {
		try {
			return stub.isOperationCompleted(sessionID);
		} catch (Exception e) {
			LOG.error("isCompleted: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - " + e.getMessage());
			return true;
		}
	}

	/**
	 * Returns null when the call throws, so callers must check the result before reading it.
	 */
	public OperationResult getResult(String sessionID) {
		try {
			return stub.getOperationResult(sessionID);
		} catch (Exception e) {
			LOG.error("getResult: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - " + e.getMessage());
			return null;
		}
	}

	/**
	 * Returns the operation log bytes, or null when the call throws.
	 */
	public byte [] getLog(String sessionID) {
		try {
			return stub.getOperationLog(sessionID);
		} catch (Exception e) {
			LOG.error("getLog: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - " + e.getMessage());
			return null;
		}
	}

	/**
	 * Failures are logged and swallowed, so closing a session never throws to the caller.
	 */
	public void close(String sessionID) {
		try {
			stub.closeOperation(sessionID);
		} catch (Exception e) {
			LOG.error("close: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - " + e.getMessage());
		}
	}

	/**
	 * Like close, cancel only logs a failure and returns normally.
	 */
	public void cancel(String sessionID) {
		try {
			stub.cancelOperation(sessionID);
		} catch (Exception e) {
			LOG.error("cancel: " + (agent == null ? null : agent.getAddress()) + " | " + sessionID + " - " + e.getMessage());
		}
	}

	/**
	 * Builds the port by the same rules as the dispatcher factories. A null agent gets the default
	 * port. Otherwise the WSDL comes from the agent URL when one can be built, the endpoint is
	 * overridden for remote agents that have a built URL, and the security context is set.
	 */
	private static IOptionalFunctionManagementService createProxy(Agent agent) {
		if (agent == null) {
			OptionalFunctionManagementService service = new OptionalFunctionManagementService();
			return service.getCustomBindingIOptionalFunctionManagementService();
		}else {
            URL url = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);
            OptionalFunctionManagementService service;
	    	if (url != null) {
	            service = new OptionalFunctionManagementService(url, new QName(WSDL_LOC, SERVICE_QNAME));
	    	}else {
	            service = new OptionalFunctionManagementService();
	    	}
			IOptionalFunctionManagementService port = service.getCustomBindingIOptionalFunctionManagementService();
	        // remote agents are reached through their own address
	        if (!agent.isLocal() && url != null) {
	    		((BindingProvider)port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url.toString());
	        }
			SecurityTools.initSecurityContext(((BindingProvider)port).getRequestContext());
			return port;
		}
	}


	/**
	 * Makes two passes in list order. The first returns the first agent that is both local and
	 * connected. Failing that, the second returns the first connected agent of any kind. If none
	 * is connected, it returns null after logging an error.
	 */
	private Agent getLocalAgent() {
		Agent localAg = null;
		List<Agent> l = AgentClientFactory.getAgents();
		for(Agent a : l) {
			// we want an available local Agent
			if(a.isLocal() && a.isConnected()) {
				localAg = a;
				break;
			}
		}
		// Reached only when no connected local agent exists; the fallback still requires
		// isConnected.
		if(localAg == null) {
			LOG.info("Local Agent not exists");
			// if local is not available we use the first one that is available 
			for(Agent a : l) {
				if(a.isConnected()) {
					localAg = a;
					break;
				}
			}
		}
		if(localAg == null) {
			LOG.error("No available agent found");
		}
		return localAg;
	}
}

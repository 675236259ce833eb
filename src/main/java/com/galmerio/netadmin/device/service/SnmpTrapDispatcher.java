/*
 * Wraps a SOAP client for an agent's SNMP trap service. The constructor builds a proxy aimed at
 * the agent, and startTrapService, stopTrapService and collectTraps then call that proxy. Each of
 * these three methods catches its own failures and logs them with the agent's address and name.
 * Callers therefore get a default result instead of an exception.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.snmptrap.ISnmpTrapService;
import com.galmerio.netadmin.device.service.stubs.snmptrap.SnmpTrapService;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.sun.xml.ws.client.ClientTransportException;

import java.net.ConnectException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SnmpTrapDispatcher {

	private static final Log LOG = LogFactory.getLog("SnmpTrapDispatcher");

	/**
	 * Path appended to the agent's address and port to form the service URL.
	 */
	private static final String WS_URL = "/ws/km-device-agent/snmp-trap/";
	private static final String SERVICE_QNAME = "SnmpTrapService";
	private static final String WSDL_LOC = "http://tempuri.org/";

	private ISnmpTrapService stub;
	private Agent agent;

	/**
	 * Builds the proxy from the agent before storing it. A null agent yields the stub's default
	 * proxy and makes log labels read "null".
	 */
	public SnmpTrapDispatcher(Agent agent) {
		stub = createSnmpTrapServiceProxy(agent);
		this.agent = agent;
	}

	public ISnmpTrapService getSnmpTrapService() {
		return stub;
	}

	private String agentLabel() {
		return (agent == null) ? "null" : agent.getAddress()+" | "+agent.getName();
	}

	/**
	 * A null agent returns the generated default port as is, without the timeouts or security
	 * context set below. Otherwise the URL from SecurityTools becomes the WSDL location, and for a
	 * non-local agent it also overrides the endpoint address. A null URL falls back to the default
	 * service but still gets the timeouts.
	 */
	public static ISnmpTrapService createSnmpTrapServiceProxy(Agent agent) {
		if (agent == null) {
			SnmpTrapService service = new SnmpTrapService();
			return service.getCustomBindingISnmpTrapService();
		}

		URL address = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);
		SnmpTrapService service;

		if (address != null) {
			service = new SnmpTrapService(address, new QName(WSDL_LOC, SERVICE_QNAME));
		}
		else {
			service = new SnmpTrapService();
		}
		ISnmpTrapService port = service.getCustomBindingISnmpTrapService();

		// Local agents keep whatever endpoint the loaded WSDL declares.
		if (!agent.isLocal() && address != null) {
			((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address.toString());
		}
		((BindingProvider) port).getRequestContext().put(com.sun.xml.ws.developer.JAXWSProperties.CONNECT_TIMEOUT, 180000); // 180 sec
		((BindingProvider) port).getRequestContext().put(com.sun.xml.ws.developer.JAXWSProperties.REQUEST_TIMEOUT, 180000); // 180 sec
		
		SecurityTools.initSecurityContext(((BindingProvider) port).getRequestContext());
		
		return port;
	}

	/**
	 * Returns FALSE only when the reply is the Boolean.FALSE instance. A TRUE or null reply, or
	 * any caught failure, leaves TRUE, so a logged error reads as success.
	 */
	public Boolean startTrapService(String community, int port) {
		Boolean result = Boolean.TRUE;
		try {
			Boolean value = stub.startTrapServer(community, port);
			if ( (value != null) && (value == Boolean.FALSE) ) {
				result = Boolean.FALSE;
			}
		}
		catch (ClientTransportException ex) {
			LOG.error("startTrapService: "+agentLabel()+" :: ClientTransportException: " + ex.getMessage());
		}
		catch (SOAPFaultException ex) {
			LOG.error("startTrapService: "+agentLabel()+" :: SOAPFaultException: " + ex.getMessage());
		}
		catch (Exception ex) {
			// ConnectException gets a one-line log; any other unexpected exception is logged with
			// its stack trace.
			if (ex instanceof ConnectException) {
				LOG.error("startTrapService: "+agentLabel()+" :: ConnectException: " + ex.getMessage());
			}
			else {
				LOG.error("startTrapService: "+agentLabel()+" :: "+ex.getMessage(), ex);
			}
		}
		return result;
	}

	/**
	 * Same result rule as startTrapService: FALSE only from a FALSE reply, TRUE otherwise,
	 * including after a logged failure.
	 */
	public Boolean stopTrapService() {
		Boolean result = Boolean.TRUE;
		try {
			Boolean value = stub.stopTrapServer();
			if ( (value != null) && (value == Boolean.FALSE) ) {
				result = Boolean.FALSE;
			}
		}
		catch (ClientTransportException ex) {
			LOG.error("stopTrapService: "+agentLabel()+" :: ClientTransportException: " + ex.getMessage());
		}
		catch (SOAPFaultException ex) {
			LOG.error("stopTrapService: "+agentLabel()+" :: SOAPFaultException: " + ex.getMessage());
		}
		catch (Exception ex) {
			if (ex instanceof ConnectException) {
				LOG.error("stopTrapService: "+agentLabel()+" :: ConnectException: " + ex.getMessage());
			}
			else {
				LOG.error("stopTrapService: "+agentLabel()+" :: "+ex.getMessage(), ex);
			}
		}
		return result;
	}

	/**
	 * Returns null when no traps arrive or a call fails. Otherwise it holds one entry per network
	 * moId, each pointing to the same list object: traps [t1, t2] with networks a and b give
	 * {a=[t1,t2], b=[t1,t2]}.
	 */
	public Map<String,List<String>> collectTraps() {
		Map<String,List<String>> resultMap = null; //key=mo-id, value=list of traps
		try {
			List<String> traps = stub.collectTrapData().getString();
			if ( (traps != null) && (traps.size() > 0) ) {
				if (resultMap == null) {
					resultMap = new HashMap<String,List<String>>();
				}
				// With no networks known, the agent is reloaded by id and, if found, replaces the
				// held one for later calls too. If it still has none, the map stays empty but
				// non-null.
				Set<Network> networks = agent.getNetworks();
				if ( (networks == null) || (networks.size() == 0) ) {
					Agent newValue = AgentClientFactory.getAgentByID(agent.getId());
					if (newValue != null) {
						agent = newValue;
						networks = agent.getNetworks();
					}
				}
				for(Network n : agent.getNetworks()) {
					resultMap.put(n.getMoId(), traps);
				}
			}
		}
		catch (ClientTransportException ex) {
			LOG.error("collectTraps: "+agentLabel()+" :: ClientTransportException: " + ex.getMessage());
		}
		catch (SOAPFaultException ex) {
			LOG.error("collectTraps: "+agentLabel()+" :: SOAPFaultException: " + ex.getMessage());
		}
		catch (Exception ex) {
			if (ex instanceof ConnectException) {
				LOG.error("collectTraps: "+agentLabel()+" :: ConnectException: " + ex.getMessage());
			}
			else {
				LOG.error("collectTraps: "+agentLabel()+" :: "+ex.getMessage(), ex);
			}
		}
		return resultMap;
	}

}

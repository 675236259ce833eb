/*
 * Provides a single shared lookup point for agents and networks, passing each query on to an agent
 * delegate or a network delegate. Both delegates are supplied through setters and must be set
 * before any lookup, because the finders call them directly.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AgentsDBHandler {
	private static final Log logger = LogFactory.getLog(AgentsDBHandler.class);

	/**
	 * Created eagerly when the class loads, and getInstance always returns this same object.
	 */
	private static AgentsDBHandler instance = new AgentsDBHandler();

	private AgentDelegate agentDelegate;

	private NetworkDelegate networkDelegate;

	public static AgentsDBHandler getInstance() {
		return instance;
	}

	public void setAgentDelegate(AgentDelegate agentDelegate) {
		this.agentDelegate = agentDelegate;
	}

	public void setNetworkDelegate(NetworkDelegate networkDelegate) {
		this.networkDelegate = networkDelegate;
	}
	
	public Agent findAgentByMoId(String moid) {
		return agentDelegate.getAgentByMoId(moid);
	}
	
	public Agent findAgentById(Integer id) {
		return agentDelegate.getAgent(id);
	}

	public Agent findAgentByNetworkId(final String networkId) {
		// Null and empty ids are rejected before the network delegate is asked for anything.
		if (networkId == null || networkId.length() == 0) {
			throw new IllegalArgumentException("The Network id is not valid.");
		}

		Network network = networkDelegate.getNetwork(networkId);

		return network.getAgent();
	}

	public Network getNetwork(final String networkId) {
		return networkDelegate.getNetwork(networkId);
	}

	public List<Agent> getAllAgents() {
		return (List) agentDelegate.getAllAgents();
	}

	/**
	 * Any exception from the delegate is swallowed and reported only as a false result.
	 */
	public boolean updateAgent(Agent agent){
		boolean result = true;
		try {
			agentDelegate.updateAgent(agent);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}	
}

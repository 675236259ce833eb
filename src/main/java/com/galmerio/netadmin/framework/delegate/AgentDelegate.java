/*
 * Contract for saving, updating, deleting and looking up Agent records by id, name or
 * managed-object id, plus the local agent.
 */
package com.galmerio.netadmin.framework.delegate;

import com.galmerio.netadmin.framework.model.Agent;

import java.util.Collection;

public interface AgentDelegate {

	public void saveAgent(Agent agent);
	public void updateAgent(Agent agent);
	public void deleteAgent(Agent agent);
	public Agent getAgent(Integer id);
	/**
	 * Raw Collection, so callers cast each element themselves.
	 */
	public Collection getAllAgents();
	public Agent getLocalAgent();
	public Agent getAgentByMoId(String moId);
	public Agent getAgentByName(String name);
}

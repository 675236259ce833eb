/*
 * Implements AgentDelegate by forwarding every call unchanged to an injected AgentDao. The
 * class-level @Transactional makes each public method run inside its own Spring transaction when
 * the bean is proxied.
 */
package com.galmerio.netadmin.framework.delegate;

import com.galmerio.netadmin.framework.dao.AgentDao;
import com.galmerio.netadmin.framework.model.Agent;

import java.util.Collection;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false)
@Transactional
public class AgentDelegateImpl implements AgentDelegate {

	/**
	 * Set through setAgentDao before use; every method dereferences it, so an unset DAO gives
	 * NullPointerException.
	 */
	private AgentDao agentDao;

	public void setAgentDao(AgentDao agentDao) {
		this.agentDao = agentDao;
	}
	
	public void saveAgent(Agent agent) {
		agentDao.saveAgent(agent);
	}

	public void updateAgent(Agent agent) {
		agentDao.updateAgent(agent);
	}

	public void deleteAgent(Agent agent) {
		agentDao.deleteAgent(agent);
	}

	public Agent getAgent(Integer id) {	
		return agentDao.getAgent(id);
	}

	public Collection getAllAgents() {
		return agentDao.getAllAgents();
	}

	public Agent getLocalAgent(){
		return agentDao.getLocalAgent();
	}
	public Agent getAgentByMoId(String moId){
		return agentDao.getAgentByMoId(moId);
	}
	public Agent getAgentByName(String name){
		return agentDao.getAgentByName(name);
	}
}

package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.model.Agent;

import java.util.Collection;

/**
 * Interface for Agent object Dao
 * 
 *
 */
public interface AgentDao {
    /**
     * save new Agent
     * @param a Agent
     */
    void saveAgent(Agent a);
    
    /**
     * update existing Agent
     * @param a Agent
     */
    void updateAgent(Agent a);
    
    /**
     * delete Agent
     * @param a Agent
     */
    void deleteAgent(Agent a);
    
    /**
     * @param id must be non-null
     * @return Agent
     */
    Agent getAgent(Integer id);
    
    /**
     * @return Collection of Agents
     */
    Collection getAllAgents();

    /**
     * get the local Agent
     *
     * @return Agent
     */
    Agent getLocalAgent();

    /**
     * get the Agent for the network containing the given printer
     *
     * @param moId printer id
     * @return Agent, null if not found
     */
    Agent getAgentByMoId(String moId);

    /**
     * get the Agent with the given name
     *
     * @param name agent name
     * @return Agent, null if not found
     */
    Agent getAgentByName(String name);
}

/*
 * Hibernate-backed persistence for Agent records, built on the generic DaoBase keyed by Integer.
 * Plain writes and the id lookup delegate to DaoBase. The listing and search methods run HQL
 * against the current session. The single-row lookups use uniqueResult, which returns null when
 * nothing matches and throws when more than one row does.
 */
package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.Agent;

import java.util.Collection;

import org.hibernate.Query;

/**
 * Dao for Agent
 *
 */
public class AgentDaoImpl extends DaoBase<Agent, Integer> implements AgentDao {
    
    /**
     * @see com.galmerio.netadmin.framework.dao.AgentDao#saveAgent(com.galmerio.netadmin.framework.model.Agent)
     */
    @Override
    public void saveAgent(Agent a) {
        saveOrUpdate(a);
    }
    
    /**
     * @see com.galmerio.netadmin.framework.dao.AgentDao#updateAgent(com.galmerio.netadmin.framework.model.Agent)
     */
    @Override
    public void updateAgent(Agent a) {
        update(a);
    }
    
    /**
     * @see com.galmerio.netadmin.framework.dao.AgentDao#deleteAgent(com.galmerio.netadmin.framework.model.Agent)
     */
    @Override
    public void deleteAgent(Agent a) {
        delete(a);
    }
    
    /**
     * @see com.galmerio.netadmin.framework.dao.AgentDao#getAgent(java.lang.Integer)
     */
    @Override
    public Agent getAgent(Integer id) {
        return findById(id);
    }
    
    /**
     * @see com.galmerio.netadmin.framework.dao.AgentDao#getAllAgents()
     */
    @Override
    public Collection getAllAgents() {
        // The distinct keyword keeps each Agent once in the returned list even if the query yields
        // repeated rows.
        Query q = getCurrentSession().createQuery(
                "select distinct a from Agent a");
        return q.list();
    }
    
    /**
     * @see com.galmerio.netadmin.framework.dao.AgentDao#getLocalAgent()
     */
    @Override
    public Agent getLocalAgent() {
        // The local flag is compared as the text 'true', so only rows holding exactly that string
        // match; if two or more agents are marked local, uniqueResult throws.
        Query q = getCurrentSession().createQuery(
                "select a from Agent a where a.local = 'true'");
        return (Agent) q.uniqueResult();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.AgentDao#getAgentByMoId(java.lang.String)
     */
    @Override
    public Agent getAgentByMoId(String moId) {
        // The agent is reached indirectly: first the Printer with this moId, then its Network,
        // then that network's Agent.
        Query q = getCurrentSession().createQuery(
                "from Printer p where p.moId = :moId");
        q.setParameter("moId", moId);
        Printer p = (Printer) q.uniqueResult();
        // A missing printer, or a printer not yet placed in a network, yields null instead of a
        // NullPointerException on the chained getters.
        if (p == null || p.getNetwork() == null) {
            return null;
        }
        return p.getNetwork().getAgent();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.AgentDao#getAgentByName(java.lang.String)
     */
    @Override
    public Agent getAgentByName(String name) {
        Query q = getCurrentSession().createQuery(
                "select a from Agent a where a.name = :name");
        q.setParameter("name", name);
        return (Agent) q.uniqueResult();
    }
}

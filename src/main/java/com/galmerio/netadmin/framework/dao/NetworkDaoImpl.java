/*
 * Persists Network entities keyed by String moId and answers the lookups that discovery uses: all
 * networks, their ids overall or for one agent, existence checks and fetching an agent by id. Its
 * one compound operation, addPrinterToNetwork, links a printer and a network on both sides in
 * memory and then saves both objects.
 */
package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;

import java.util.Collection;

import org.hibernate.Query;

/**
 * Dao for Network
 *
 */
public class NetworkDaoImpl extends DaoBase<Network, String>
            implements NetworkDao {

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#saveNetwork(com.galmerio.netadmin.framework.model.Network)
     */
    @Override
    public void saveNetwork(Network n) {
        saveOrUpdate(n);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#updateNetwork(com.galmerio.netadmin.framework.model.Network)
     */
    @Override
    public void updateNetwork(Network n) {
        update(n);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#deleteNetwork(com.galmerio.netadmin.framework.model.Network)
     */
    @Override
    public void deleteNetwork(Network n) {
        delete(n);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#getNetwork(java.lang.String)
     */
    @Override
    public Network getNetwork(String moId) {
        return findById(moId);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#getAllNetworks()
     */
    @Override
    public Collection getAllNetworks() {
        return findAll();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#getAllNetworkIds()
     */
    @Override
    public Collection getAllNetworkIds() {
        // Projects only moId, so the list holds String ids rather than loaded Network entities.
        Query q = getCurrentSession().createQuery(
                "select n.moId from Network n");
        return q.list();
    }
    
    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#getAllNetworkIds(java.lang.Integer)
     */
    @Override
    public Collection getAllNetworkIds(Integer id) {
        // Navigates the network's agent association and filters on the agent's id; an agent with
        // no networks gives an empty list.
        Query q = getCurrentSession().createQuery(
                "select n.moId from Network n where n.agent.id = :id");
        q.setParameter("id", id);
        return q.list();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#networkExists(java.lang.String)
     */
    @Override
    public boolean networkExists(String moId) {
        // Gives true when the two-argument findById returns a Network for this moId, and false
        // when it returns null.
        return findById(moId, false) != null;
    }
    
    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#getAgentById(java.lang.Integer)
     */
    @Override
    public Agent getAgentById(Integer id) {
        // This class's findById is typed to Network, so the Agent is fetched with HQL instead;
        // uniqueResult returns null when no Agent has this id.
        Query q = getCurrentSession().createQuery(
                "from Agent a where a.id = :id");
        q.setParameter("id", id);
        return (Agent) q.uniqueResult();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.NetworkDao#addPrinterToNetwork(com.galmerio.netadmin.device.model.Printer,java.lang.String)
     */
    @Override
    public void addPrinterToNetwork(Printer p, String moId) {
        // Both sides of the association are set before saving, so the network's printer collection
        // and the printer's network reference agree.
        Network n = findById(moId);
        n.addPrinter(p);
        p.setNetwork(n);
        // The network is saved first and the printer afterwards through the Hibernate template, so
        // the network is already in the session when the printer that refers to it is saved.
        saveOrUpdate(n);
        getHibernateTemplate().save(p);
        
    }
}

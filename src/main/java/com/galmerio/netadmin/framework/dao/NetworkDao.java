package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;

import java.util.Collection;

/**
 * Interface for Network object Dao
 * 
 *
 */
public interface NetworkDao {
    /**
     * save new Network
     * @param n Network
     */
    void saveNetwork(Network n);
    
    /**
     * update existing Network
     * @param n Network
     */
    void updateNetwork(Network n);
    
    /**
     * delete Network
     * @param n Network
     */
    void deleteNetwork(Network n);
    
    /**
     * @param moId must be non-null
     * @return Network
     */
    Network getNetwork(String moId);
    
    /**
     * @return Collection of Network
     */
    Collection getAllNetworks();
    
    /**
     * @return Collection identifiers of all networks
     */
    Collection getAllNetworkIds();
    
    /**
     * @return Collection of network identifiers associated with the specified agent
     */
    Collection getAllNetworkIds(Integer agentId);
    
    /**
     * @param moId must be non-null
     * @return boolean Existence value
     */
    boolean networkExists(String moId);
    
    /**
     * Finds an Agent by its ID.  This is helpful when discovery needs
     * to store the Network objects under an Agent object.
     * 
     * @param id identifier of Agent.  must be non-null
     * @return Agent
     */
    Agent getAgentById(Integer id);    
    
    /**
     * Add a Printer instance to the Network record corresponding
     * to the given Network moId
     * 
     * @param p Printer instance
     * @param moId Network identifier. must be non-null
     */
    void addPrinterToNetwork(Printer p, String moId);
}

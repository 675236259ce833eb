package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.model.NetworkParam;
import com.galmerio.netadmin.framework.model.NetworkParamKey;

import java.util.Collection;

/**
 * Interface for NetworkParam object Dao
 * 
 *
 */
public interface NetworkParamDao {
    /**
     * save new NetworkParam
     * @param n NetworkParam
     */
    void saveNetworkParam(NetworkParam n);
    
    /**
     * update existing NetworkParam
     * @param n NetworkParam
     */
    void updateNetworkParam(NetworkParam n);
    
    /**
     * delete NetworkParam
     * @param n NetworkParam
     */
    void deleteNetworkParam(NetworkParam n);
    
    /**
     * @param key must be non-null
     * @return NetworkParam
     */
    NetworkParam getNetworkParam(NetworkParamKey key);
    
    /**
     * @param moId must be non-null
     * @return Collection of NetworkParam for the given moId
     */
    Collection getNetworkParams(String moId);
}

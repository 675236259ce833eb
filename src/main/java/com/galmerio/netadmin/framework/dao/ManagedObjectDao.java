package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.model.ManagedObject;

/**
 * ManagedObject Dao interface
 *
 */
public interface ManagedObjectDao {

    /**
     * save new ManagedObject
     * @param a ManagedObject
     */
    void saveManagedObject(ManagedObject a);

    /**
     * Find a ManagedObject with the given id
     *
     * @param moId id
     * @return ManagedObject
     */
    ManagedObject getMoById(String moId);

    /**
     * Set and persist the managed state of the ManagedObject with the given id,
     * if it exists.
     *
     * @param moId id
     * @param managed true or false
     */
    void setMoManaged(String moId, boolean managed);
}

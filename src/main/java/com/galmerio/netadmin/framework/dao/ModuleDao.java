package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.model.Module;

import java.util.Collection;

/**
 * DAO interface for Module
 * 
 *
 */
public interface ModuleDao {
    /**
     * save new Module
     * @param a Module
     */
    void saveModule(Module a);

    /**
     * Find a Module with the given id
     *
     * @param moduleId id
     * @return Module
     */
    Module getModuleById(String moduleId);

    /**
     * @return Collection of Module
     */
    Collection getAllModules();

    /**
     * Set the managed state of a Module.  This persists to the db.
     *
     * @param moduleId Id of Module
     * @param managed true or false
     */
    void setModuleManaged(String moduleId, boolean managed);
}

/*
 * Persists Module entities keyed by String id through DaoBase, plus a helper that sets a module's
 * managed flag and stores the change.
 */
package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.Module;

import java.util.Collection;

/**
 * Dao for Module
 *
 */
public class ModuleDaoImpl extends DaoBase<Module, String>
        implements ModuleDao {

    /**
     * @see com.galmerio.netadmin.framework.dao.ModuleDao#saveModule(com.galmerio.netadmin.framework.model.Module)
     */
    @Override
    public void saveModule(Module a) {
        saveOrUpdate(a);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.ModuleDao#getModuleById(java.lang.String)
     */
    @Override
    public Module getModuleById(String moduleId) {
        return findById(moduleId);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.ModuleDao#getAllModules()
     */
    @Override
    public Collection getAllModules() {
        return findAll();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.ModuleDao#setModuleManaged(java.lang.String,boolean)
     */
    @Override
    public void setModuleManaged(String moduleId, boolean managed) {
        // As in ManagedObjectDaoImpl, the flag is written as the text "true" or "false"; a null
        // lookup skips the update without raising an error.
        Module module = findById(moduleId);
        if (module != null) {
            module.setManaged(String.valueOf(managed));
            update(module);
        }
    }
}

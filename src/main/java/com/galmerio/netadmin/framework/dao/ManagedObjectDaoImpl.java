/*
 * Persists ManagedObject entities keyed by their String moId, with DaoBase doing the saving and
 * lookup.
 */
package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.ManagedObject;

/**
 * Dao for ManagedObject
 *
 */
public class ManagedObjectDaoImpl extends DaoBase<ManagedObject, String>
        implements ManagedObjectDao {

    /**
     * @see com.galmerio.netadmin.framework.dao.ManagedObjectDao#saveManagedObject(com.galmerio.netadmin.framework.model.ManagedObject)
     */
    @Override
    public void saveManagedObject(ManagedObject a) {
        saveOrUpdate(a);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.ManagedObjectDao#getMoById(java.lang.String)
     */
    @Override
    public ManagedObject getMoById(String moId) {
        return findById(moId);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.ManagedObjectDao#setMoManaged(java.lang.String,boolean)
     */
    @Override
    public void setMoManaged(String moId, boolean managed) {
        // The managed flag is held as text, so the boolean is stored as "true" or "false" via
        // String.valueOf; when findById returns null, nothing is written.
        ManagedObject mo = findById(moId);
        if (mo != null) {
            mo.setManaged(String.valueOf(managed));
            update(mo);
        }
    }
}

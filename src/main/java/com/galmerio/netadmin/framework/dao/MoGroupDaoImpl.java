/*
 * Persists MoGroup entities keyed by String id. DaoBase handles saving, lookup, listing and
 * deletion, and one HQL query selects groups by the Module they belong to.
 */
package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.MoGroup;

import java.util.Collection;
import java.util.List;

import org.hibernate.Query;

/**
 * Dao for MoGroup
 *
 */
public class MoGroupDaoImpl extends DaoBase<MoGroup, String>
        implements MoGroupDao {

    /**
     * @see com.galmerio.netadmin.framework.dao.MoGroupDao#saveMoGroup(com.galmerio.netadmin.framework.model.MoGroup)
     */
    @Override
    public void saveMoGroup(MoGroup a) {
        saveOrUpdate(a);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.MoGroupDao#getMoGroupById(java.lang.String)
     */
    @Override
    public MoGroup getMoGroupById(String moId) {
        return findById(moId);
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.MoGroupDao#getAllMoGroups()
     */
    @Override
    public Collection getAllMoGroups() {
        return findAll();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.MoGroupDao#getMoGroupsByModuleId(java.lang.String)
     */
    @Override
    public List<MoGroup> getMoGroupsByModuleId(String moduleId) {
        // Inner-joins each group to its module and filters on the module's id, so groups without a
        // module never appear; an id that matches no module gives an empty list.
        Query q = getCurrentSession().createQuery(
                "select mg from MoGroup mg join mg.module md where md.id = :moduleId");
        q.setString("moduleId", moduleId);
        return q.list();
    }

    /**
     * @see com.galmerio.netadmin.framework.dao.MoGroupDao#removeMoGroup(java.lang.String)
     */
    @Override
    public void removeMoGroup(String moGroupId) {
        // The group is loaded first so that delete receives the entity itself rather than a bare
        // id; when the lookup returns null the call does nothing.
        MoGroup group = findById(moGroupId);
        if (group != null) {
            delete(group);
        }
    }
}

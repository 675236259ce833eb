package com.galmerio.netadmin.framework.dao;

import com.galmerio.netadmin.framework.model.MoGroup;

import java.util.Collection;
import java.util.List;

/**
 * MoGroup Dao interface
 *
 */
public interface MoGroupDao {
    /**
     * save new MoGroup
     * @param a MoGroup
     */
    void saveMoGroup(MoGroup a);

    /**
     * Find a MoGroup with the given id
     *
     * @param moId id
     * @return MoGroup
     */
    MoGroup getMoGroupById(String moId);

    /**
     * @return Collection of MoGroup
     */
    Collection getAllMoGroups();

    /**
     * Find MoGroups for the given Module id
     * @param moduleId Module id
     * @return Collection of MoGroup
     */
    List<MoGroup> getMoGroupsByModuleId(String moduleId);
    
    /**
     * Remove a MoGroup with the given id
     *
     * @param moGroupId id
     */
    void removeMoGroup(String moGroupId);    
}

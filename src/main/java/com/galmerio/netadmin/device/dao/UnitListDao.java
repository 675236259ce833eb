/*
 * Persistence contract for UnitList rows identified by a FeatureKey: save, update, delete, fetch
 * one by key, or list a moId's entries.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.UnitList;

import java.util.Collection;

public interface UnitListDao {
    void saveUnitList(UnitList unitList);
    void updateUnitList(UnitList unitList);
    void deleteUnitList(UnitList unitList);
    UnitList getUnitList(FeatureKey key);
    Collection getUnitLists(String moId);
}

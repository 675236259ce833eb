/*
 * Declares unit-list persistence: save, update and delete take a whole UnitList, one lookup uses a
 * FeatureKey, and another returns a raw Collection for a moId.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.UnitList;

import java.util.Collection;

public interface UnitListDelegate {

    public void saveUnitList(UnitList unitList);

    public void updateUnitList(UnitList unitList);

    public void deleteUnitList(UnitList unitList);

    public UnitList getUnitList(FeatureKey featureKey);

    public Collection getUnitLists(String moId);

}

/*
 * Implements UnitListDao by delegating each call to the inherited DaoBase helpers, keyed by
 * FeatureKey.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.UnitList;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.criterion.Restrictions;

public class UnitListDaoImpl extends DaoBase<UnitList, FeatureKey> implements UnitListDao {

    public void saveUnitList(UnitList unitList) {
        saveOrUpdate(unitList);
    }

    /**
     * Same saveOrUpdate call as saveUnitList.
     */
    public void updateUnitList(UnitList unitList) {
        saveOrUpdate(unitList);
    }

    public void deleteUnitList(UnitList unitList) {
        delete(unitList);
    }

    public UnitList getUnitList(FeatureKey key) {
        return findById(key);
    }

    /**
     * Filters on the key's moId component; no sort order is requested here.
     */
    public Collection getUnitLists(String moId) {
        return findByCriteria(Restrictions.eq("key.moId", moId));
    }

}

/*
 * Implements UnitListDelegate by delegating each call unchanged to UnitListDao inside a Spring
 * transaction. All five interface methods use REQUIRED propagation, so a call joins any
 * transaction the caller already holds. The three writes run read-write and the two lookups run
 * read-only. The DAO must be set through its setter before use.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.dao.UnitListDao;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.UnitList;

import java.util.Collection;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * These settings are used only by methods that lack their own annotation, which here is just the
 * setter.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class UnitListDelegateImpl implements UnitListDelegate {

    /**
     * Every operation shares this field. It stays null until setUnitListDao runs, and each call
     * fails until then.
     */
    private UnitListDao unitListDao;

    public void setUnitListDao(UnitListDao unitListDao) {
        this.unitListDao = unitListDao;
    }
    
    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void saveUnitList(UnitList unitList) {
        unitListDao.saveUnitList(unitList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void updateUnitList(UnitList unitList) {
        unitListDao.updateUnitList(unitList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void deleteUnitList(UnitList unitList) {
        unitListDao.deleteUnitList(unitList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public UnitList getUnitList(FeatureKey featureKey) {
        return unitListDao.getUnitList(featureKey);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Collection getUnitLists(String moId) {
        return unitListDao.getUnitLists(moId);
    }


    

}

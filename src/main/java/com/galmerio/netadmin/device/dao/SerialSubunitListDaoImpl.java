/*
 * Implements SerialSubunitListDao by delegating each call to the inherited DaoBase helpers, with
 * FeatureKey as the identifier type. The list lookup filters on the moId component of that key.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.SerialSubunitList;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.criterion.Restrictions;

public class SerialSubunitListDaoImpl extends DaoBase<SerialSubunitList, FeatureKey> implements SerialSubunitListDao {

    public void saveSerialSubunitList(SerialSubunitList serialSubunitList) {
        saveOrUpdate(serialSubunitList);
    }

    /**
     * Same saveOrUpdate call as saveSerialSubunitList, so the two are interchangeable.
     */
    public void updateSerialSubunitList(SerialSubunitList serialSubunitList) {
        saveOrUpdate(serialSubunitList);
    }

    public void deleteSerialSubunitList(SerialSubunitList serialSubunitList) {
        delete(serialSubunitList);
    }

    public SerialSubunitList getSerialSubunitList(FeatureKey key) {
        return findById(key);
    }

    /**
     * Returns every subunit entry whose key carries this moId; no ordering is set here.
     */
    public Collection getSerialSubunitLists(String moId) {
        return findByCriteria(Restrictions.eq("key.moId", moId));
    }
}

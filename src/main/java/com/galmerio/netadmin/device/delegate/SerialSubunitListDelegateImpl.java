/*
 * Implements SerialSubunitListDelegate as a pass-through to SerialSubunitListDao and wraps each
 * call in a Spring transaction. Writes run read-write and the two lookups run read-only, all with
 * REQUIRED propagation, so an open transaction held by the caller is joined rather than replaced.
 * Arguments and results cross this layer unchanged, so null handling and errors come from the DAO.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.dao.SerialSubunitListDao;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.SerialSubunitList;

import java.util.Collection;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * These are defaults only; the setter is the sole public method without its own annotation.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class SerialSubunitListDelegateImpl implements SerialSubunitListDelegate {

    /**
     * This field is public, so besides the setter it can be assigned directly. A null value makes
     * each operation throw NullPointerException.
     */
    public SerialSubunitListDao serialSubunitListDao;

    public void setSerialSubunitListDao(SerialSubunitListDao serialSubunitListDao) {
        this.serialSubunitListDao = serialSubunitListDao;
    }



    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void saveSerialSubunitList(SerialSubunitList serialSubunitList) {
        serialSubunitListDao.saveSerialSubunitList(serialSubunitList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void updateSerialSubunitList(SerialSubunitList serialSubunitList) {
        serialSubunitListDao.updateSerialSubunitList(serialSubunitList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void deleteSerialSubunitList(SerialSubunitList serialSubunitList) {
        serialSubunitListDao.deleteSerialSubunitList(serialSubunitList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public SerialSubunitList getSerialSubunitList(FeatureKey featureKey) {
        return serialSubunitListDao.getSerialSubunitList(featureKey);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Collection getSerialSubunitLists(String moId) {
        return serialSubunitListDao.getSerialSubunitLists(moId);
    }




}

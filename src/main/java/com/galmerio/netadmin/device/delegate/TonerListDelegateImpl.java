/*
 * Implements TonerListDelegate by forwarding each save, update, delete and lookup to TonerListDao
 * and returning the DAO's result untouched. Spring wraps every interface method in a REQUIRED
 * transaction, read-write for the three writes and read-only for the two reads. The DAO must be
 * injected through setTonerListDao before the first call.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.dao.TonerListDao;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.TonerList;

import java.util.Collection;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * These are fallback transaction settings; each interface method below declares REQUIRED instead
 * of SUPPORTS.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class TonerListDelegateImpl implements TonerListDelegate {

    private TonerListDao tonerListDao;

    public void setTonerListDao(TonerListDao tonerListDao) {
        this.tonerListDao = tonerListDao;
    }

    /**
     * This is a second TonerListDao write path alongside PDeviceDelegateImpl.saveTonerList, and it
     * is explicitly a read-write REQUIRED transaction.
     */
    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void saveTonerList(TonerList tonerList) {
        tonerListDao.saveTonerList(tonerList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void updateTonerList(TonerList tonerList) {
        tonerListDao.updateTonerList(tonerList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void deleteTonerList(TonerList tonerList) {
        tonerListDao.deleteTonerList(tonerList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public TonerList getTonerList(FeatureKey featureKey) {
        return tonerListDao.getTonerList(featureKey);
    }

    /**
     * moId goes to the DAO unchanged. It is the same key that PDeviceDelegateImpl passes to that
     * DAO.
     */
    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Collection getTonerLists(String moId) {
        return tonerListDao.getTonerLists(moId);
    }


    

}

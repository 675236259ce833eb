/*
 * Implements TonerListDao with DaoBase helpers for single entries and an HQL query for the
 * per-device list. That query returns toners sorted by feature index.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

public class TonerListDaoImpl extends DaoBase<TonerList, FeatureKey> implements TonerListDao {

    public void saveTonerList(TonerList tonerList) {
        saveOrUpdate(tonerList);
    }

    /**
     * Identical to saveTonerList; both call saveOrUpdate.
     */
    public void updateTonerList(TonerList tonerList) {
        saveOrUpdate(tonerList);
    }

    public void deleteTonerList(TonerList tonerList) {
        delete(tonerList);
    }

    public TonerList getTonerList(FeatureKey key) {
        return findById(key);
    }

    public Collection getTonerLists(String moId) {
        // Sorting by key.featureIndex ascending keeps toners in index order for one moId; an
        // unknown moId yields an empty list.
        String query = "from TonerList t "
              + "where t.key.moId = :moId order by t.key.featureIndex asc";
        Query q = getCurrentSession().createQuery(query);
        q.setString("moId", moId);
        return q.list();
    }

}

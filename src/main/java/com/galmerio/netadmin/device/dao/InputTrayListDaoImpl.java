/*
 * Implements InputTrayListDao with DaoBase helpers for single entries, plus an HQL query for the
 * per-device list. That query returns trays sorted by feature index.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.InputTrayList;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

public class InputTrayListDaoImpl extends DaoBase<InputTrayList, FeatureKey> implements InputTrayListDao {

    public void saveInputTrayList(InputTrayList inputTrayList) {
        saveOrUpdate(inputTrayList);
    }

    /**
     * Identical to saveInputTrayList; both go through saveOrUpdate.
     */
    public void updateInputTrayList(InputTrayList inputTrayList) {
        saveOrUpdate(inputTrayList);
    }

    public void deleteInputTrayList(InputTrayList inputTrayList) {
        delete(inputTrayList);
    }

    public InputTrayList getInputTrayList(FeatureKey key) {
        return findById(key);
    }

    public Collection getInputTrayLists(String moId) {
        // The HQL names entity properties, not table columns, and sorts by key.featureIndex
        // ascending, so trays come back in index order; an unknown moId gives an empty list.
        String query = "from InputTrayList i "
              + "where i.key.moId = :moId order by i.key.featureIndex asc";
        Query q = getCurrentSession().createQuery(query);
        q.setString("moId", moId);
        return q.list();
    }
}

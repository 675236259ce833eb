/*
 * Implements MediaTypeListDao by delegating each call to the inherited DaoBase helpers, keyed by
 * FeatureKey. The list lookup matches the moId inside that key.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.MediaTypeList;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.criterion.Restrictions;

public class MediaTypeListDaoImpl extends DaoBase<MediaTypeList, FeatureKey> implements MediaTypeListDao {

    public void saveMediaTypeList(MediaTypeList mediaTypeList) {
        saveOrUpdate(mediaTypeList);
    }

    /**
     * Same saveOrUpdate call as saveMediaTypeList.
     */
    public void updateMediaTypeList(MediaTypeList mediaTypeList) {
        saveOrUpdate(mediaTypeList);
    }

    public void deleteMediaTypeList(MediaTypeList mediaTypeList) {
        delete(mediaTypeList);
    }

    public MediaTypeList getMediaTypeList(FeatureKey key) {
        return findById(key);
    }

    /**
     * Criteria on the key's moId component; no sort order is set here.
     */
    public Collection getMediaTypeLists(String moId) {
        return findByCriteria(Restrictions.eq("key.moId", moId));
    }
}

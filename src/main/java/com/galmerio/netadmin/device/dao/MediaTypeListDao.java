/*
 * Persistence contract for MediaTypeList rows identified by a FeatureKey: save, update, delete,
 * fetch one by key, or list all entries of a moId.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.MediaTypeList;

import java.util.Collection;

public interface MediaTypeListDao {
    void saveMediaTypeList(MediaTypeList mediaTypeList);
    void updateMediaTypeList(MediaTypeList mediaTypeList);
    void deleteMediaTypeList(MediaTypeList mediaTypeList);
    MediaTypeList getMediaTypeList(FeatureKey key);
    Collection getMediaTypeLists(String moId);
}

/*
 * Declares media-type-list persistence: whole MediaTypeList objects are saved, updated and
 * deleted, one list is read by FeatureKey, and all lists for a moId come back as a raw Collection.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.MediaTypeList;

import java.util.Collection;

public interface MediaTypeListDelegate {

    public void saveMediaTypeList(MediaTypeList mediaTypeList);

    public void updateMediaTypeList(MediaTypeList mediaTypeList);

    public void deleteMediaTypeList(MediaTypeList mediaTypeList);

    public MediaTypeList getMediaTypeList(FeatureKey featureKey);

    public Collection getMediaTypeLists(String moId);
}

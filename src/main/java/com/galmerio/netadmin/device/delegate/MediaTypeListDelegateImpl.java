/*
 * Implements MediaTypeListDelegate by delegating every call to MediaTypeListDao without changing
 * arguments or results. Spring transactions wrap each operation with REQUIRED propagation. Saves,
 * updates and deletes run read-write, while the FeatureKey and moId lookups run read-only. No
 * interface method uses the class-level SUPPORTS read-only default.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.dao.MediaTypeListDao;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.MediaTypeList;

import java.util.Collection;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class MediaTypeListDelegateImpl implements MediaTypeListDelegate
{


    /**
     * This field is public, so it can be assigned directly as well as through the setter. Every
     * operation dereferences it, so it must be non-null before the first call.
     */
    public MediaTypeListDao mediaTypeListDao;

    public void setMediaTypeListDao(MediaTypeListDao mediaTypeListDao) {
        this.mediaTypeListDao = mediaTypeListDao;
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void saveMediaTypeList(MediaTypeList mediaTypeList) {
        mediaTypeListDao.saveMediaTypeList(mediaTypeList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void updateMediaTypeList(MediaTypeList mediaTypeList) {
        mediaTypeListDao.updateMediaTypeList(mediaTypeList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void deleteMediaTypeList(MediaTypeList mediaTypeList) {
        mediaTypeListDao.deleteMediaTypeList(mediaTypeList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public MediaTypeList getMediaTypeList(FeatureKey featureKey) {
        return mediaTypeListDao.getMediaTypeList(featureKey);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Collection getMediaTypeLists(String moId) {
        return mediaTypeListDao.getMediaTypeLists(moId);
    }






}

package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.TonerList;

import java.util.Collection;

/**
 * Persistence operations for TonerList, keyed by FeatureKey or by a string value.
 */
public interface TonerListDelegate {

    public void saveTonerList(TonerList tonerList);

    public void updateTonerList(TonerList tonerList);

    public void deleteTonerList(TonerList tonerList);

    public TonerList getTonerList(FeatureKey featureKey);

    /**
     * moId is passed through as the DAO key, as PDeviceDelegateImpl does with the same DAO
     * method.
     */
    public Collection getTonerLists(String moId);

}

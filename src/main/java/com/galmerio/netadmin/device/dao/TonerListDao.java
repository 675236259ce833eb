/*
 * Persistence contract for TonerList rows identified by a FeatureKey: save, update, delete, fetch
 * one by key, or list a moId's toners.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.TonerList;

import java.util.Collection;

public interface TonerListDao {
    void saveTonerList(TonerList tonerList);
    void updateTonerList(TonerList tonerList);
    void deleteTonerList(TonerList tonerList);
    TonerList getTonerList(FeatureKey key);
    Collection getTonerLists(String moId);
}

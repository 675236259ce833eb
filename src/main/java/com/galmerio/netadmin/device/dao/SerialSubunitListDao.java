/*
 * Persistence contract for SerialSubunitList rows identified by a FeatureKey: save, update,
 * delete, fetch one entry by key, or fetch all entries belonging to one moId.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.SerialSubunitList;

import java.util.Collection;

public interface SerialSubunitListDao {
    void saveSerialSubunitList(SerialSubunitList serialSubunitList);
    void updateSerialSubunitList(SerialSubunitList serialSubunitList);
    void deleteSerialSubunitList(SerialSubunitList serialSubunitList);
    SerialSubunitList getSerialSubunitList(FeatureKey key);
    Collection getSerialSubunitLists(String moId);
}

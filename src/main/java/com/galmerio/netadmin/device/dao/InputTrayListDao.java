/*
 * Persistence contract for InputTrayList rows identified by a FeatureKey: save, update, delete,
 * fetch one by key, or list every tray of one moId.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.InputTrayList;

import java.util.Collection;

public interface InputTrayListDao {
    void saveInputTrayList(InputTrayList inputTrayList);
    void updateInputTrayList(InputTrayList inputTrayList);
    void deleteInputTrayList(InputTrayList inputTrayList);
    InputTrayList getInputTrayList(FeatureKey key);
    Collection getInputTrayLists(String moId);
}

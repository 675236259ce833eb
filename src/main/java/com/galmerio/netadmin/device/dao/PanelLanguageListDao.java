/*
 * Persistence contract for PanelLanguageList rows identified by a FeatureKey: save, update,
 * delete, fetch one entry by key, or fetch every entry belonging to one moId.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.PanelLanguageList;

import java.util.Collection;

public interface PanelLanguageListDao {
    void savePanelLanguageList(PanelLanguageList panelLanguageList);
    void updatePanelLanguageList(PanelLanguageList panelLanguageList);
    void deletePanelLanguageList(PanelLanguageList panelLanguageList);
    PanelLanguageList getPanelLanguageList(FeatureKey key);
    Collection getPanelLanguageLists(String moId);
}

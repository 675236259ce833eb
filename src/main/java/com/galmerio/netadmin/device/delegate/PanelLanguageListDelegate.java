/*
 * Declares panel-language-list persistence: save, update and delete take a whole
 * PanelLanguageList, a single list is fetched by FeatureKey, and all lists for a moId return as a
 * raw Collection.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.PanelLanguageList;

import java.util.Collection;

public interface PanelLanguageListDelegate {

    public void savePanelLanguageList(PanelLanguageList panelLanguageList);

    public void updatePanelLanguageList(PanelLanguageList panelLanguageList);

    public void deletePanelLanguageList(PanelLanguageList panelLanguageList);

    public PanelLanguageList getPanelLanguageList(FeatureKey featureKey);

    public Collection getPanelLanguageLists(String moId);





}

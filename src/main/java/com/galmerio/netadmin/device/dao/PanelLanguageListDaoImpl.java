/*
 * Implements PanelLanguageListDao by passing every operation to the inherited DaoBase helpers,
 * using FeatureKey as the identifier. The per-device query filters on the moId held in that
 * composite key.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.PanelLanguageList;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.criterion.Restrictions;

public class PanelLanguageListDaoImpl extends DaoBase<PanelLanguageList, FeatureKey> implements PanelLanguageListDao {

    public void savePanelLanguageList(PanelLanguageList panelLanguageList) {
        saveOrUpdate(panelLanguageList);
    }

    /**
     * Does exactly what savePanelLanguageList does, via saveOrUpdate.
     */
    public void updatePanelLanguageList(PanelLanguageList panelLanguageList) {
        saveOrUpdate(panelLanguageList);
    }

    public void deletePanelLanguageList(PanelLanguageList panelLanguageList) {
        delete(panelLanguageList);
    }

    public PanelLanguageList getPanelLanguageList(FeatureKey key) {
        return findById(key);
    }

    /**
     * Matches key.moId only, so every feature index of that device is returned, with no ordering
     * set here.
     */
    public Collection getPanelLanguageLists(String moId) {
        return findByCriteria(Restrictions.eq("key.moId", moId));
    }
}

/*
 * Implements PanelLanguageListDelegate by passing each call straight to PanelLanguageListDao and
 * returning its result. The DAO is set through the setter and must be present before any
 * operation. Each interface method declares REQUIRED propagation, so a call made inside a caller's
 * transaction shares it and commits or rolls back with it.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.dao.PanelLanguageListDao;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.PanelLanguageList;

import java.util.Collection;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * These are fallback settings only, because every interface method below declares its own.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class PanelLanguageListDelegateImpl implements PanelLanguageListDelegate {

    private PanelLanguageListDao panelLanguageListDao;

    public void setPanelLanguageListDao(PanelLanguageListDao panelLanguageListDao) {
        this.panelLanguageListDao = panelLanguageListDao;
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void savePanelLanguageList(PanelLanguageList panelLanguageList) {
        panelLanguageListDao.savePanelLanguageList(panelLanguageList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void updatePanelLanguageList(PanelLanguageList panelLanguageList) {
        panelLanguageListDao.updatePanelLanguageList(panelLanguageList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void deletePanelLanguageList(PanelLanguageList panelLanguageList) {
        panelLanguageListDao.deletePanelLanguageList(panelLanguageList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public PanelLanguageList getPanelLanguageList(FeatureKey featureKey) {
        return panelLanguageListDao.getPanelLanguageList(featureKey);
    }

    /**
     * This lookup declares readOnly false, so unlike getPanelLanguageList it runs in a read-write
     * transaction.
     */
    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public Collection getPanelLanguageLists(String moId) {
        return panelLanguageListDao.getPanelLanguageLists(moId);
    }


    

}

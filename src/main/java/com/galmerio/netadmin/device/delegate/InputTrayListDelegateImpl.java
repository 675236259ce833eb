/*
 * Implements InputTrayListDelegate as a thin transactional layer over InputTrayListDao. Each
 * method passes its argument straight to the DAO method with the same purpose and returns that
 * result untouched. The DAO arrives through the setter and must be wired before use. Method-level
 * annotations give every operation REQUIRED propagation, so a call made inside an existing
 * transaction shares it and commits or rolls back with it.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.dao.InputTrayListDao;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.InputTrayList;

import java.util.Collection;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * SUPPORTS and read-only act only as a fallback, because each delegate method below overrides
 * them.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class InputTrayListDelegateImpl implements InputTrayListDelegate
{

    private InputTrayListDao inputTrayListDao;

    public void setInputTrayListDao(InputTrayListDao inputTrayListDao) {
        this.inputTrayListDao = inputTrayListDao;
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void saveInputTrayList(InputTrayList inputTrayList) {
        inputTrayListDao.saveInputTrayList(inputTrayList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void updateInputTrayList(InputTrayList inputTrayList) {
        inputTrayListDao.updateInputTrayList(inputTrayList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void deleteInputTrayList(InputTrayList inputTrayList) {
        inputTrayListDao.deleteInputTrayList(inputTrayList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public InputTrayList getInputTrayList(FeatureKey featureKey) {
        return inputTrayListDao.getInputTrayList(featureKey);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Collection getInputTrayLists(String moId) {
        return inputTrayListDao.getInputTrayLists(moId);
    }










    


}

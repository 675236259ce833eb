/*
 * Declares input-tray-list persistence: save, update and delete take a whole InputTrayList, one
 * lookup uses a FeatureKey, and another returns a raw Collection for a moId.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.InputTrayList;

import java.util.Collection;

public interface InputTrayListDelegate {

    public void saveInputTrayList(InputTrayList inputTrayList);

    public void updateInputTrayList(InputTrayList inputTrayList);

    public void deleteInputTrayList(InputTrayList inputTrayList);

    public InputTrayList getInputTrayList(FeatureKey featureKey);

    public Collection getInputTrayLists(String moId);

}

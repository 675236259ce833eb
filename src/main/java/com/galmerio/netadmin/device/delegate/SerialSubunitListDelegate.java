/*
 * Declares serial-subunit-list persistence: save, update and delete take a whole
 * SerialSubunitList, one list is read by FeatureKey, and a raw Collection holds all lists for a
 * moId.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.SerialSubunitList;

import java.util.Collection;

public interface SerialSubunitListDelegate {

    public void saveSerialSubunitList(SerialSubunitList serialSubunitList);

    public void updateSerialSubunitList(SerialSubunitList serialSubunitList);

    public void deleteSerialSubunitList(SerialSubunitList serialSubunitList);

    public SerialSubunitList getSerialSubunitList(FeatureKey featureKey);

    Collection getSerialSubunitLists(String moId);


}

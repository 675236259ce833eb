/*
 * Declares the service-level operations on device group criteria, taking untyped Objects, Maps and
 * raw Collections that the implementation casts to DeviceGroupCriteria. start prepares the backing
 * DAO and reports whether it is available. The other calls read, write or delete criteria, and
 * isCriteriaExist checks whether an identical criterion is already stored.
 */
package com.galmerio.netadmin.device.group.delegate;

import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.Printer;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface DeviceGroupCriteriaDelegate {
    public boolean start() throws DeviceGroupDelegateException;

    public void addObject(Object vo) throws DeviceGroupDelegateException;

    public void updateObject(Object vo) throws DeviceGroupDelegateException;

    public void deleteObject(Object vo) throws DeviceGroupDelegateException;

    public Object getObject(Map key) throws DeviceGroupDelegateException;

    public List<Printer> getPrinters(String moGroupId, String groupType) throws DeviceGroupDelegateException;
    
    public Collection getObjects() throws DeviceGroupDelegateException;

    public Collection getObjects(String moGroupId, String groupType) throws DeviceGroupDelegateException;

    public Collection getCriteriaObjects(String moGroupId, Collection csList) throws DeviceGroupDelegateException;

    public Collection getObjects(String moGroupId) throws DeviceGroupDelegateException;

    /**
     * The map must carry the group id under the key moGroupId. All criteria of that group are
     * deleted.
     */
    public void deleteObjects(Map key) throws DeviceGroupDelegateException;

    public void deleteObjects(Map key, boolean criteriaFlag) throws DeviceGroupDelegateException;

    public boolean isCriteriaExist(DeviceGroupCriteria criteria) throws DeviceGroupDelegateException;

	void removeDeviceGroupCriteriaByProperty(String propertyName);
}

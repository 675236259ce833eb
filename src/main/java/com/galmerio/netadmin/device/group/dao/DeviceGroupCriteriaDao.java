/*
 * Declares the persistence operations for device group criteria: saving and deleting single
 * criteria, lookups by a composite key map, by group id, or by group id and type, bulk deletion by
 * group id or property, and a printer list per group. DeviceGroupCriteriaDelegateImpl forwards
 * each of its calls here.
 */
package com.galmerio.netadmin.device.group.dao;

import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.Printer;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface DeviceGroupCriteriaDao {
    /**
     * DeviceGroupCriteriaDelegateImpl passes false from addObject and true from updateObject.
     */
    public void saveDeviceGroupCriteria(DeviceGroupCriteria deviceGroupCriteria, boolean newGroup);

    public void deleteDeviceGroupCriteria(DeviceGroupCriteria deviceGroupCriteria);

    /**
     * isCriteriaExist fills this map with the keys moGroupId, propertyName, operator and
     * propertyValue.
     */
    public DeviceGroupCriteria getDeviceGroupCriteria(Map<String, String> primaryKeys);

    public Collection<DeviceGroupCriteria> getAllDeviceGroupCriteria();

    public Collection<DeviceGroupCriteria> getDeviceGroupCriteriaByGroupId(String moGroupId);

    public Collection<DeviceGroupCriteria> getDevicesByGroupIdAndType(String moGroupId, String groupType);

    public Collection<DeviceGroupCriteria> getDevicesForGroupId(String moGroupId, Collection csList);
    
    public List<Printer> getPrintersByGroupIdAndType(String moGroupId, String groupType);

    public void deleteDeviceGroupCriteriaByGroupId(String moGroupId);

    public void deleteDeviceGroupCriteriaByGroupId(String moGroupId, boolean criteriaFlag);

	void removeDeviceGroupCriteriaByProperty(String propertyName);
}

/*
 * Declares storage operations for device groups keyed by their String moGroupId: save, delete by
 * entity or by id, and lookup of one or all groups.
 */
package com.galmerio.netadmin.device.group.dao;

import com.galmerio.netadmin.device.model.DeviceGroup;

import java.util.Collection;

public interface DeviceGroupDao {
    public void saveDeviceGroup(DeviceGroup deviceGroup);

    public void deleteDeviceGroup(DeviceGroup deviceGroup);

    public DeviceGroup getDeviceGroup(String moGroupId);

    public Collection<DeviceGroup> getAllDeviceGroups();

    /**
     * DeviceGroupDaoImpl sends true to update and false to save.
     */
    public void saveDeviceGroup(DeviceGroup deviceGroup, boolean newGroup);

    public void deleteDeviceGroup(String moGroupId);
}

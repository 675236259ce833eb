/*
 * Declares persistence operations for DeviceMap entities: save, update, delete, lookup by id,
 * listing every map or only the map ids, and finding maps by background image.
 */
package com.galmerio.netadmin.device.map.dao;

import com.galmerio.netadmin.device.model.DeviceMap;

import java.util.Collection;

public interface DeviceMapDao {
    public void saveDeviceMap(DeviceMap deviceMap);

    public void updateDeviceMap(DeviceMap deviceMap);

    public void deleteDeviceMap(DeviceMap deviceMap);

    public DeviceMap getDeviceMap(String deviceMapId);

    public Collection getAllDeviceMaps();

    public Collection findAllMapIds();

    public Collection findByBackgroundImg(String backgroundImg);

}

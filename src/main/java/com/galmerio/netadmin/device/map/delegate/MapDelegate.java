/*
 * Declares the service operations on device maps. These include delete by map id alongside delete
 * by entity, and lookup by background image.
 */
package com.galmerio.netadmin.device.map.delegate;

import com.galmerio.netadmin.device.model.DeviceMap;

import java.util.Collection;

public interface MapDelegate {
    public void addDeviceMap(DeviceMap deviceMap);

    public void updateDeviceMap(DeviceMap deviceMap);

    public void deleteDeviceMap(DeviceMap deviceMap);

    public void deleteDeviceMap(String mapId);

    public DeviceMap getDeviceMap(String mapId);

    public Collection getAllDeviceMaps();

    public Collection getDeviceMapsByBackgroundImage(String mapBg);
}

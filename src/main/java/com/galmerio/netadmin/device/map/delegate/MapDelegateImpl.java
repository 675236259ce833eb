/*
 * Implements MapDelegate by forwarding each call to DeviceMapDao. The class-level @Transactional
 * makes every public method run in a Spring transaction when it is called through the Spring
 * proxy. The DAO is injected by autowiring, or it can be set through the setter.
 */
package com.galmerio.netadmin.device.map.delegate;

import com.galmerio.netadmin.device.map.dao.DeviceMapDao;
import com.galmerio.netadmin.device.model.DeviceMap;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MapDelegateImpl implements MapDelegate {
    @Autowired
    private DeviceMapDao deviceMapDao;

    public void setDeviceMapDao(DeviceMapDao deviceMapDao) {
        this.deviceMapDao = deviceMapDao;
    }

    public void addDeviceMap(DeviceMap deviceMap) {
        deviceMapDao.saveDeviceMap(deviceMap);
    }

    public void updateDeviceMap(DeviceMap deviceMap) {
        deviceMapDao.updateDeviceMap(deviceMap);
    }

    public void deleteDeviceMap(DeviceMap deviceMap) {
        deviceMapDao.deleteDeviceMap(deviceMap);
    }

    public void deleteDeviceMap(String mapId) {
        // The lookup and the delete run in one transaction. An unknown id yields null, and the
        // method then returns without deleting anything or throwing.
        DeviceMap deviceMap = deviceMapDao.getDeviceMap(mapId);
        if (deviceMap != null) {
            deviceMapDao.deleteDeviceMap(deviceMap);
        }
    }

    public DeviceMap getDeviceMap(String mapId) {
        return deviceMapDao.getDeviceMap(mapId);
    }

    public Collection getAllDeviceMaps() {
        return deviceMapDao.getAllDeviceMaps();
    }

    public Collection getDeviceMapsByBackgroundImage(String mapBg) {
        // Returns whatever the DAO's exact-match query finds, which is an empty collection when no
        // map uses that image.
        return deviceMapDao.findByBackgroundImg(mapBg);
    }

}

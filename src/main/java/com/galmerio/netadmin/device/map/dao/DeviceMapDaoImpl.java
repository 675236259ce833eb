/*
 * Implements DeviceMapDao on a DaoBase keyed by String. Save, update, delete, lookup by id and
 * findAll go to the inherited helpers. The two custom lookups run HQL on the current Hibernate
 * session, which the transactional MapDelegateImpl supplies.
 */
package com.galmerio.netadmin.device.map.dao;

import com.galmerio.netadmin.device.model.DeviceMap;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

public class DeviceMapDaoImpl extends DaoBase<DeviceMap, String> implements DeviceMapDao {
    public void saveDeviceMap(DeviceMap deviceMap) {
        save(deviceMap);
    }

    public void updateDeviceMap(DeviceMap deviceMap) {
        update(deviceMap);
    }

    public void deleteDeviceMap(DeviceMap deviceMap) {
        delete(deviceMap);
    }

    public DeviceMap getDeviceMap(String deviceMapId) {
        return (DeviceMap) findById(deviceMapId);
    }

    public Collection getAllDeviceMaps() {
        return findAll();
    }

    public Collection findAllMapIds() {
        // Projects only mapId, so the list holds id values rather than DeviceMap objects.
        Query q = getCurrentSession().createQuery("select m.mapId from DeviceMap m");
        return q.list();
    }

    public Collection findByBackgroundImg(String backgroundImg) {
        Query q = getCurrentSession().createQuery("from DeviceMap m where m.backgroundImage = :backgroundImg");
        // The name is bound as a parameter and must equal the stored backgroundImage exactly. If
        // nothing matches, the result is an empty list.
        q.setString("backgroundImg", backgroundImg);
        return q.list();
    }

}

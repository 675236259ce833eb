/*
 * Persists DeviceGroup entities through the generic DaoBase helpers, keyed by the String group id.
 * The save, delete and single lookup methods ignore null input instead of handing it to the base
 * class. Deletion by id runs one HQL bulk delete on the current Hibernate session.
 */
package com.galmerio.netadmin.device.group.dao;

import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;

public class DeviceGroupDaoImpl extends DaoBase<DeviceGroup, String> implements DeviceGroupDao {

    private static final Log LOG = LogFactory.getLog(DeviceGroupDaoImpl.class.getSimpleName());

    public void saveDeviceGroup(DeviceGroup deviceGroup) {
        if (deviceGroup != null) {
            save(deviceGroup);
        }
    }

    public void deleteDeviceGroup(DeviceGroup deviceGroup) {
        if (deviceGroup != null) {
            delete(deviceGroup);
        }
    }

    /**
     * A null id returns null without touching the database.
     */
    public DeviceGroup getDeviceGroup(String moGroupId) {
        if (moGroupId == null) {
            return null;
        }
        return findById(moGroupId);
    }

    public Collection<DeviceGroup> getAllDeviceGroups() {
        return findAll();
    }

    /**
     * The flag true calls update and false calls save. DeviceGroupDelegateImpl passes false when
     * adding and true when updating, so here the flag marks a group that already exists.
     */
    @Override
    public void saveDeviceGroup(DeviceGroup deviceGroup, boolean newGroup) {
        if (deviceGroup != null) {
            if (newGroup) {
                update(deviceGroup);
            } else {
                save(deviceGroup);
            }
        }
    }

    @Override
    public void deleteDeviceGroup(String moGroupId) {
    	// Only the DESCrypto.encrypt form of the id is written to the log.
    	LOG.info("deleteDeviceGroup: " + DESCrypto.encrypt(moGroupId));
        // A bulk HQL delete removes matching rows in the database without loading them, so
        // DeviceGroup objects already held by this session are not refreshed by it.
        String hql = "delete from DeviceGroup deviceGroup where moGroupId = :moGroupId";
        Query query = getCurrentSession().createQuery(hql);
        query.setParameter("moGroupId", moGroupId);
        // The affected-row count returned by executeUpdate is discarded, so deleting an unknown id
        // passes silently.
        query.executeUpdate();
    }
}

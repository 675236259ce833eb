/*
 * Adapts the untyped device group delegate API to DeviceGroupDao, casting value objects to
 * DeviceGroup. The DAO is injected through setGroupDAO, and most methods fall back to constructing
 * a DeviceGroupDaoImpl when it is still null. Adding passes the flag false and updating passes
 * true, which DeviceGroupDaoImpl maps to save and update respectively.
 */
package com.galmerio.netadmin.device.group.delegate;

import com.galmerio.netadmin.device.group.dao.DeviceGroupDao;
import com.galmerio.netadmin.device.group.dao.DeviceGroupDaoImpl;
import com.galmerio.netadmin.device.model.DeviceGroup;

import java.util.Collection;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback=false) 
@Transactional
public class DeviceGroupDelegateImpl implements DeviceGroupDelegate {
	private DeviceGroupDao groupDAO = null;
	
    public void setGroupDAO(DeviceGroupDao groupDAO) {
        this.groupDAO = groupDAO;
    }
	
    /**
     * Exceptions from init are swallowed; the return value alone reports whether a DAO is
     * available.
     */
    public boolean start() throws DeviceGroupDelegateException {
        try {
            if (!isReady()) {
                init();
            }
        } catch (Exception e) { }
        return isReady();
    }

    private void init() throws DeviceGroupDelegateException {
        groupDAO = new DeviceGroupDaoImpl();
    }

    private boolean isReady() {
        return groupDAO != null;
    }

    public void addObject(Object vo) throws DeviceGroupDelegateException {
        if(!isReady()) {
            init();
        }

        DeviceGroup deviceGroup = (DeviceGroup) vo;
        groupDAO.saveDeviceGroup(deviceGroup, false);
    }

    public void updateObject(Object vo) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }

        DeviceGroup deviceGroup = (DeviceGroup) vo;
        groupDAO.saveDeviceGroup(deviceGroup, true);
    }

    /**
     * Deletes by id through the DAO's bulk HQL delete, so the group is not loaded first.
     */
    public void deleteObject(String moGroupId) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }

        groupDAO.deleteDeviceGroup(moGroupId);
    }

    public Object getObject(String moGroupId) throws DeviceGroupDelegateException {
    	
        if (!isReady()) {
            init();
        }
        return groupDAO.getDeviceGroup(moGroupId);
    }

    /**
     * This method does not run the readiness check. The DAO must already be set, by setGroupDAO or
     * by an earlier call, otherwise it throws NullPointerException.
     */
    public Collection getObjects() throws DeviceGroupDelegateException {
        return groupDAO.getAllDeviceGroups();
    }
}

/*
 * Adapts the untyped delegate API to DeviceGroupCriteriaDao calls, casting each value object to
 * DeviceGroupCriteria. The DAO normally arrives through setCriteriaDao. Most methods first check
 * it and, when it is still null, fall back to constructing a DeviceGroupCriteriaDaoImpl directly.
 * Class-level @Transactional lets Spring run each public method in a transaction when the bean is
 * proxied.
 */
package com.galmerio.netadmin.device.group.delegate;

import com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao;
import com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDaoImpl;
import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.Printer;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback=false) 
@Transactional
public class DeviceGroupCriteriaDelegateImpl implements DeviceGroupCriteriaDelegate {
	/**
	 * This DAO is shared by all methods; null means the delegate is not ready.
	 */
	private DeviceGroupCriteriaDao criteriaDao = null;
	
    public void setCriteriaDao(DeviceGroupCriteriaDao criteriaDao) {
        this.criteriaDao = criteriaDao;
    }
    
    /**
     * Any exception from init is swallowed and readiness is reported instead, so callers get false
     * rather than an exception.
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
        criteriaDao = new DeviceGroupCriteriaDaoImpl();
    }

    private boolean isReady() {
        return criteriaDao != null;
    }

    /**
     * Passes false as the DAO's newGroup flag, whereas updateObject passes true. A vo that is not
     * a DeviceGroupCriteria fails with ClassCastException.
     */
    public void addObject(Object vo) throws DeviceGroupDelegateException {
        if(!isReady()) {
            init();
        }

        DeviceGroupCriteria dcv = (DeviceGroupCriteria) vo;
        criteriaDao.saveDeviceGroupCriteria(dcv, false);
    }

    public void updateObject(Object vo) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }

        DeviceGroupCriteria dcv = (DeviceGroupCriteria) vo;
        criteriaDao.saveDeviceGroupCriteria(dcv, true);
    }

    public void deleteObject(Object vo) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }

        criteriaDao.deleteDeviceGroupCriteria((DeviceGroupCriteria) vo);
    }

    /**
     * The map is handed to the DAO as is, so it must hold the keys the DAO expects;
     * isCriteriaExist shows the four it uses.
     */
    public Object getObject(Map key) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }
        return criteriaDao.getDeviceGroupCriteria(key);
    }

    public Collection getObjects() throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }
        return criteriaDao.getAllDeviceGroupCriteria();
    }
    
    public List<Printer> getPrinters(String moGroupId, String groupType) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }
        
        return criteriaDao.getPrintersByGroupIdAndType(moGroupId, groupType);
    }

    public Collection getObjects(String moGroupId, String groupType) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }
        
        return criteriaDao.getDevicesByGroupIdAndType(moGroupId, groupType);
    }

    public Collection getCriteriaObjects(String moGroupId, Collection csList) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }
        
        return criteriaDao.getDevicesForGroupId(moGroupId, csList);
    }

    public Collection getObjects(String moGroupId) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }
        return criteriaDao.getDeviceGroupCriteriaByGroupId(moGroupId);
    }

    public void deleteObjects(Map key) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }

        // A map without moGroupId yields null here, and that null is passed to the DAO unchanged.
        String moGroupId = (String) key.get("moGroupId");
        criteriaDao.deleteDeviceGroupCriteriaByGroupId(moGroupId);
    }

    public void deleteObjects(Map key, boolean criteriaFlag) throws DeviceGroupDelegateException {
        if (!isReady()) {
            init();
        }

        String moGroupId = (String) key.get("moGroupId");
        // Same as deleteObjects(Map) except that criteriaFlag is forwarded; its effect is decided
        // entirely by the DAO.
        criteriaDao.deleteDeviceGroupCriteriaByGroupId(moGroupId, criteriaFlag);
    }

    /**
     * Existence is tested on four fields. For example, a criterion with group G1 and property
     * model becomes a map holding moGroupId=G1 and propertyName=model, plus its operator and
     * value. The result is true only if getObject finds a row for that key. A null criteria
     * argument throws NullPointerException before any lookup.
     */
    public boolean isCriteriaExist(DeviceGroupCriteria criteria) throws DeviceGroupDelegateException {
        Map<String, String> key = new HashMap<String, String>();
        key.put("moGroupId", criteria.getMoGroupId());
        key.put("propertyName", criteria.getPropertyName());
        key.put("operator", criteria.getOperator());
        key.put("propertyValue", criteria.getPropertyValue());
        return (getObject(key) != null);
    }

	/**
	 * Unlike the other methods, this one skips the readiness check. setCriteriaDao or start must
	 * have run first, otherwise the call throws NullPointerException.
	 */
	public void removeDeviceGroupCriteriaByProperty(String propertyName) {
		criteriaDao.removeDeviceGroupCriteriaByProperty(propertyName);
	}
}

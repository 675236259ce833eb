/*
 * Forwards every device group policy call unchanged to the injected DeviceGroupPolicyDao.
 * Class-level @Transactional lets Spring wrap each public method in a transaction when the bean is
 * proxied. Unlike the other delegates it has no lazy fallback, so setPolicyDao must run before any
 * call.
 */
package com.galmerio.netadmin.device.group.delegate;

import com.galmerio.netadmin.device.group.dao.DeviceGroupPolicyDao;
import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.PolicyKey;

import java.util.List;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback=false) 
@Transactional
public class DeviceGroupPolicyDelegateImpl implements DeviceGroupPolicyDelegate {
	/**
	 * Stays null until setPolicyDao is called; every method dereferences it directly.
	 */
	private DeviceGroupPolicyDao policyDao = null;
	
    public void setPolicyDao(DeviceGroupPolicyDao policyDao) {
        this.policyDao = policyDao;
    }
    
    public void add(DeviceGroupPolicy deviceGroupPolicy) {
        policyDao.add(deviceGroupPolicy);
    }

    public void edit(DeviceGroupPolicy deviceGroupPolicy) {
        policyDao.edit(deviceGroupPolicy);
    }

    public void remove(DeviceGroupPolicy deviceGroupPolicy) {
        policyDao.remove(deviceGroupPolicy);
    }

    public DeviceGroupPolicy get(PolicyKey policyKey) {
        return policyDao.get(policyKey);
    }

    public List<DeviceGroupPolicy> get(String deviceGroupId) {
        return policyDao.get(deviceGroupId);
    }
    
    /**
     * Returns null both when no policy and when more than one policy has this job id, as decided
     * in the DAO.
     */
    public DeviceGroupPolicy getByJobId(String jobId) {
    	return policyDao.getByJobId(jobId);
    }
}

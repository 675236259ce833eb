/*
 * Stores DeviceGroupPolicy entities through DaoBase with a composite PolicyKey id. Add and edit
 * both call the same saveOrUpdate, so they behave identically. The group and job lookups build
 * Hibernate Criteria equality restrictions.
 */
package com.galmerio.netadmin.device.group.dao;

import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.PolicyKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class DeviceGroupPolicyDaoImpl extends DaoBase<DeviceGroupPolicy, PolicyKey> implements DeviceGroupPolicyDao {
	private static Logger LOG = Logger.getLogger(DeviceGroupPolicyDaoImpl.class.getSimpleName());
	
    public void add(DeviceGroupPolicy deviceGroupPolicy) {
        saveOrUpdate(deviceGroupPolicy);
    }

    public void edit(DeviceGroupPolicy deviceGroupPolicy) {
        saveOrUpdate(deviceGroupPolicy);
    }

    public void remove(DeviceGroupPolicy deviceGroupPolicy) {
        delete(deviceGroupPolicy);
    }

    public DeviceGroupPolicy get(PolicyKey policyKey) {
        return findById(policyKey);
    }

    public List<DeviceGroupPolicy> get(String deviceGroupId) {
        // The property path key.moGroupId reaches into the embedded PolicyKey, so this returns
        // every policy of one group.
        return findByCriteria(new Criterion[]{Restrictions.eq("key.moGroupId", deviceGroupId)});
    }
    
    public DeviceGroupPolicy getByJobId(String jobId) {
    	List<DeviceGroupPolicy> policies = findByCriteria(new Criterion[]{Restrictions.eq("triggerJobId", jobId)});
    	// Only an exact single match is returned. For example, zero policies or two policies
    	// sharing the job id both log an error and yield null, so callers cannot tell the cases
    	// apart.
    	if(policies != null && policies.size() == 1) {
    		return policies.get(0);
    	}
    	LOG.error("getByJobId: List of DeviceGroupPolicy is NULL or empty; or the size of the list is more "
    			+ "than 1. JobId: " + jobId);
    	return null;
    }
}

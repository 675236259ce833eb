/*
 * Declares add, edit, remove and lookups for device group policies, which are keyed by a PolicyKey
 * and can also be found by group id or by trigger job id.
 */
package com.galmerio.netadmin.device.group.dao;

import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.PolicyKey;

import java.util.List;

public interface DeviceGroupPolicyDao {
    void add(DeviceGroupPolicy deviceGroupPolicy);

    void edit(DeviceGroupPolicy deviceGroupPolicy);

    void remove(DeviceGroupPolicy DeviceGroupPolicy);

    DeviceGroupPolicy get(PolicyKey policyKey);

    List<DeviceGroupPolicy> get(String deviceGroupId);

	DeviceGroupPolicy getByJobId(String jobId);
}

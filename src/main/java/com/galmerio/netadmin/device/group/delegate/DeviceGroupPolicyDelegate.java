/*
 * Declares the service-level operations on device group policies, mirroring DeviceGroupPolicyDao:
 * add, edit, remove, and lookup by PolicyKey, by group id and by trigger job id.
 */
package com.galmerio.netadmin.device.group.delegate;

import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.PolicyKey;

import java.util.List;

public interface DeviceGroupPolicyDelegate {

    void add(DeviceGroupPolicy deviceGroupPolicy);

    void edit(DeviceGroupPolicy deviceGroupPolicy);

    void remove(DeviceGroupPolicy DeviceGroupPolicy);

    DeviceGroupPolicy get(PolicyKey policyKey);

    List<DeviceGroupPolicy> get(String deviceGroupId);

	DeviceGroupPolicy getByJobId(String jobId);
}

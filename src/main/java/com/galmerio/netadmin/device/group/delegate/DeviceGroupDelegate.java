/*
 * Declares the service-level operations on device groups. start readies the backing DAO, value
 * objects are passed untyped, and deletion and lookup take the group id string.
 */
package com.galmerio.netadmin.device.group.delegate;

import java.util.Collection;

public interface DeviceGroupDelegate {
    public boolean start() throws DeviceGroupDelegateException;

    public void addObject(Object vo) throws DeviceGroupDelegateException;

    public void updateObject(Object vo) throws DeviceGroupDelegateException;

    public void deleteObject(String moGroupId) throws DeviceGroupDelegateException;

    public Object getObject(String moGroupId) throws DeviceGroupDelegateException;

    public Collection getObjects() throws DeviceGroupDelegateException;
}

/*
 * Callback for adding devices: returns result entries for an address and receives single results.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.util.Collection;

public interface AddDevicesResultListener {
	public Collection<AddDeviceBean.ResultDataEntry> addDevicebyAddress(String address);
	public void addResult (AddDeviceBean.ResultDataEntry entry);
}

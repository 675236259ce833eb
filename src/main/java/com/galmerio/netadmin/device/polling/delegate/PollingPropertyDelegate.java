/*
 * Declares operations on PollingProperty records: saving a batch, and looking up or removing the
 * properties that belong to one pollingId.
 */
package com.galmerio.netadmin.device.polling.delegate;

import com.galmerio.netadmin.device.model.PollingProperty;

import java.util.Collection;

public interface PollingPropertyDelegate {
	
	public void savePollingProperty(Collection<PollingProperty> c) throws PollingDelegateException;
	public Collection<PollingProperty> getPollingProperty(String pollingid) throws PollingDelegateException;
	public void deletePollingProperty(String pollingid) throws PollingDelegateException;
	public boolean start() throws PollingDelegateException;
}

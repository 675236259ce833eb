/*
 * Declares the operations on PollingData records that callers use instead of the DAO. Each
 * operation can report failure as a PollingDelegateException.
 */
package com.galmerio.netadmin.device.polling.delegate;

import com.galmerio.netadmin.device.model.PollingData;

import java.util.Collection;

public interface PollingDataDelegate {
	
	
	public void savePollingData(PollingData pollingData) throws PollingDelegateException;
	public PollingData getPollingData(String pollingid) throws PollingDelegateException;
	public Collection<PollingData> getPollingDataList() throws PollingDelegateException;
	public void deletePollingData(PollingData pollingId) throws PollingDelegateException;

	public boolean start() throws PollingDelegateException;
}

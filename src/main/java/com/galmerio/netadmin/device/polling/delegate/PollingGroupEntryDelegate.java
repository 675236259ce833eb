/*
 * Declares operations on PollingGroupEntry records: saving a batch, and looking up or removing the
 * entries that match a moGroupId and a pollingId.
 */
package com.galmerio.netadmin.device.polling.delegate;

import com.galmerio.netadmin.device.model.PollingGroupEntry;

import java.util.Collection;

public interface PollingGroupEntryDelegate {
	
	public void savePollingGroupEntry(Collection<PollingGroupEntry> pollingGroupEntries) throws PollingDelegateException;
	public Collection<PollingGroupEntry> getPollingGroupEntry(String moGroupId, String pollingid) throws PollingDelegateException;
	public void deletePollingGroupEntry(String moGroupId, String pollingid) throws PollingDelegateException;
	public boolean start() throws PollingDelegateException;
}

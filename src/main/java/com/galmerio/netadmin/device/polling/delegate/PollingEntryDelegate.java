/*
 * Declares operations on PollingEntry records: saving a batch, and looking up or removing entries
 * filtered by an optional moId and pollingId.
 */
package com.galmerio.netadmin.device.polling.delegate;

import com.galmerio.netadmin.device.model.PollingEntry;

import java.util.Collection;

public interface PollingEntryDelegate {
	
	public void savePollingEntry(Collection<PollingEntry> pollingEntries) throws PollingDelegateException;
	public Collection<PollingEntry> getPollingEntry(String moid, String pollingid) throws PollingDelegateException;
	public void deletePollingEntry(String moid, String pollingid) throws PollingDelegateException;
	public boolean start() throws PollingDelegateException;
}

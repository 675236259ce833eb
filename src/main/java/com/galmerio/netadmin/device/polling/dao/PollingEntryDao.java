/*
 * Declares persistence for PollingEntry records, whose PollingEntryKey holds a moId and a
 * pollingId. It offers lookups by either part or by both, plus a listing of the moIds in use.
 */
package com.galmerio.netadmin.device.polling.dao;

import com.galmerio.netadmin.device.model.PollingEntry;
import com.galmerio.netadmin.device.model.PollingEntryKey;

import java.util.Collection;

public interface PollingEntryDao {

	public void savePollingEntry(PollingEntry pollingEntry);
	public void updatePollingEntry(PollingEntry pollingEntry);
	public void deletePollingEntry(PollingEntry id);
	public PollingEntry getPollingEntry(PollingEntryKey id);
	public Collection<PollingEntry> getAllPollingEntrys();
	
	public Collection<PollingEntry> findByPollingId(String pollingId);
	public Collection<PollingEntry> findByMoId(String moId);
	public Collection<String> findAllMoIds();
	
	/**
	 * The moId comes first and the pollingId second, which is the reverse of the order in the
	 * method name.
	 */
	public Collection<PollingEntry> findByPollingIdAndMoId(String moid, String pollingId);
}

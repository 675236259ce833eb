/*
 * Declares persistence for PollingGroupEntry records keyed by PollingGroupEntryKey. It offers
 * lookups by pollingId, by moGroupId, or by both together.
 */
package com.galmerio.netadmin.device.polling.dao;

import com.galmerio.netadmin.device.model.PollingGroupEntry;
import com.galmerio.netadmin.device.model.PollingGroupEntryKey;

import java.util.Collection;

public interface PollingGroupEntryDao {

	public void savePollingGroupEntry(PollingGroupEntry pollingGroupEntry);
	public void updatePollingGroupEntry(PollingGroupEntry pollingGroupEntry);
	public void deletePollingGroupEntry(PollingGroupEntry id);
	public PollingGroupEntry getPollingGroupEntry(PollingGroupEntryKey id);
	public Collection<PollingGroupEntry> getAllPollingGroupEntrys();
	
	public Collection<PollingGroupEntry> findByPollingId(String pollingId);
	public Collection<PollingGroupEntry> findByMoGroupId(String moGroupId);
	/**
	 * Despite its name, this filters on both arguments, with the moGroupId first and the pollingId
	 * second, rather than listing every record.
	 */
	public Collection<PollingGroupEntry> findAll(String moGroupId, String pollingId);
}

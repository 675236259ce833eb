/*
 * Declares the persistence operations for PollingData records keyed by a String id: save, update,
 * delete, lookup of one record, and a listing of all records.
 */
package com.galmerio.netadmin.device.polling.dao;

import com.galmerio.netadmin.device.model.PollingData;

import java.util.Collection;

public interface PollingDataDao {
	public void savePollingData(PollingData poll);
	public void updatePollingData(PollingData poll);
	public void deletePollingData(PollingData id);
	public PollingData getPollingData(String id);
	public Collection<PollingData> getAllPollingData();
}

/*
 * Declares persistence for PollingProperty records keyed by PollingPropertyKey, including a lookup
 * of all properties that share one pollingId.
 */
package com.galmerio.netadmin.device.polling.dao;

import com.galmerio.netadmin.device.model.PollingProperty;
import com.galmerio.netadmin.device.model.PollingPropertyKey;

import java.util.Collection;

public interface PollingPropertyDao {

	public void savePollingProperty(PollingProperty pollingProperty);
	public void updatePollingProperty(PollingProperty pollingProperty);
	public void deletePollingProperty(PollingProperty id);
	/**
	 * Returns the PollingProperty for the given PollingPropertyKey, whatever the method name says.
	 */
	public PollingProperty getPollingGroupEntry(PollingPropertyKey id);
	public Collection<PollingProperty> getAllPollingPropertys();
	
	public Collection<PollingProperty> findByPollingId(String pollingId);
	
}

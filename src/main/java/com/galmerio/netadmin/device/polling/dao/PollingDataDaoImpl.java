/*
 * Implements PollingDataDao by passing each call to the generic DaoBase methods, with PollingData
 * as the entity type and String as its id type.
 */
package com.galmerio.netadmin.device.polling.dao;

import com.galmerio.netadmin.device.model.PollingData;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

public class PollingDataDaoImpl extends DaoBase<PollingData, String>
		implements PollingDataDao {

	public void savePollingData(PollingData poll) {
		// Calls the inherited saveOrUpdate, while updatePollingData calls the inherited update.
		saveOrUpdate(poll);
	}
	
	public void updatePollingData(PollingData poll) {
		update(poll);
	}

	public void deletePollingData(PollingData id) {
		delete(id);
	}

	public PollingData getPollingData(String id) {		
		return findById(id);
	}

	public Collection<PollingData> getAllPollingData() {
		// The unchecked cast turns the inherited findAll result into the typed collection the
		// interface returns.
		return (Collection<PollingData>)findAll();
	}
	
}

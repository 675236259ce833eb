/*
 * Implements PollingGroupEntryDao over DaoBase. The basic operations go to the inherited generic
 * methods, and the finders run inline HQL against the current session. Each finder filters on the
 * moGroupId and pollingId parts of the composite key and returns an unchecked cast of the query's
 * list.
 */
package com.galmerio.netadmin.device.polling.dao;

import com.galmerio.netadmin.device.model.PollingGroupEntry;
import com.galmerio.netadmin.device.model.PollingGroupEntryKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

public class PollingGroupEntryDaoImpl extends DaoBase<PollingGroupEntry, PollingGroupEntryKey>
		implements PollingGroupEntryDao {

	public void savePollingGroupEntry(PollingGroupEntry pollingGroupEntry) {
		// Calls the inherited save, whereas PollingEntryDaoImpl and PollingDataDaoImpl call
		// saveOrUpdate for the same operation.
		save(pollingGroupEntry);
	}
	
	public void updatePollingGroupEntry(PollingGroupEntry pollingGroupEntry) {
		update(pollingGroupEntry);
	}

	public void deletePollingGroupEntry(PollingGroupEntry id) {
		delete(id);
	}

	public PollingGroupEntry getPollingGroupEntry(PollingGroupEntryKey id) {		
		return findById(id);
	}
	
	public Collection<PollingGroupEntry> getAllPollingGroupEntrys() {
		return (Collection<PollingGroupEntry>)findAll();
	}
	
	public Collection<PollingGroupEntry> findByPollingId(String pollingId) {
		Query q = getCurrentSession().createQuery("from PollingGroupEntry where key.pollingId = :pollingId");
		q.setString("pollingId", pollingId);
		return (Collection<PollingGroupEntry>)q.list();
	}

	public Collection<PollingGroupEntry> findByMoGroupId(String moGroupId) {
		Query q = getCurrentSession().createQuery("from PollingGroupEntry where key.moGroupId = :moGroupId");
		q.setString("moGroupId", moGroupId);
		return (Collection<PollingGroupEntry>)q.list();
	}

	/**
	 * This two-argument overload is separate from the inherited no-argument findAll, which
	 * getAllPollingGroupEntrys uses to list every row. Here grpid binds :moGroupId and pollingid
	 * binds :pollingId.
	 */
	public Collection<PollingGroupEntry> findAll(String grpid, String pollingid) {
		Query q = getCurrentSession().createQuery("from PollingGroupEntry where key.moGroupId = :moGroupId and key.pollingId = :pollingId");
		q.setString("moGroupId", grpid);
		q.setString("pollingId", pollingid);
		return (Collection<PollingGroupEntry>)q.list();
	}
	
	
	
}

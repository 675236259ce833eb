/*
 * Implements PollingEntryDao over DaoBase. The basic operations pass straight to the inherited
 * generic methods. The finders run HQL against the current session and filter on the moId and
 * pollingId parts of the composite key. Each finder creates its query, binds named parameters
 * under the names used in the query text, and casts the untyped list result to the declared
 * collection type.
 */
package com.galmerio.netadmin.device.polling.dao;

import com.galmerio.netadmin.device.model.PollingEntry;
import com.galmerio.netadmin.device.model.PollingEntryKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

public class PollingEntryDaoImpl extends DaoBase<PollingEntry, PollingEntryKey>
		implements PollingEntryDao {

	/**
	 * Selects only the moId of each entry and has no distinct, so a moId appears once for every
	 * entry that holds it.
	 */
	private static final String findAllByMoid = "select key.moId from PollingEntry";
	private static final String findByMoid = "from PollingEntry where key.moId = :moId";
	private static final String findByPollingId = "from PollingEntry where key.pollingId = :pollingId";
	private static final String findByMoidAndPollingId = "from PollingEntry where key.moId = :moId and key.pollingId = :pollingId";
	
	public void savePollingEntry(PollingEntry pollingEntry) {
		saveOrUpdate(pollingEntry);
	}
	
	public void updatePollingEntry(PollingEntry pollingEntry) {
		update(pollingEntry);
	}

	public void deletePollingEntry(PollingEntry id) {
		delete(id);
	}

	public PollingEntry getPollingEntry(PollingEntryKey id) {		
		return findById(id);
	}
	
	public Collection<PollingEntry> getAllPollingEntrys() {
		return (Collection<PollingEntry>)findAll();
	}
	
	public Collection<PollingEntry> findByPollingId(String pollingId) {
		// The parameter name bound on the next line must match the :pollingId placeholder in the
		// findByPollingId query text.
		Query q = getCurrentSession().createQuery(findByPollingId);
		q.setString("pollingId", pollingId);
		return (Collection<PollingEntry>)q.list();
	}

	public Collection<PollingEntry> findByMoId(String moId) {
		Query q = getCurrentSession().createQuery(findByMoid);
		q.setString("moId", moId);
		return (Collection<PollingEntry>)q.list();
	}

	public Collection<String> findAllMoIds() {
		Query q = getCurrentSession().createQuery(findAllByMoid);
		return (Collection<String>)q.list();
	}

	@Override
	public Collection<PollingEntry> findByPollingIdAndMoId(String moid,
			String pollingId) {
		// Both placeholders must be bound before list() runs. The moid argument goes to :moId and
		// pollingId goes to :pollingId, whatever order the method name suggests.
		Query q = getCurrentSession().createQuery(findByMoidAndPollingId);
		q.setString("moId", moid);
		q.setString("pollingId", pollingId);
		return (Collection<PollingEntry>)q.list();
	}
	
	
	
	
}

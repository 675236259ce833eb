/*
 * Stores and reads PollingProperty rows by their composite PollingPropertyKey, passing save,
 * update, delete and key lookup to the inherited DaoBase methods. One HQL query adds a lookup by
 * the key's polling id alone.
 */
package com.galmerio.netadmin.device.polling.dao;

import com.galmerio.netadmin.device.model.PollingProperty;
import com.galmerio.netadmin.device.model.PollingPropertyKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

/**
 * Hibernate-backed DAO for PollingProperty.
 */
public class PollingPropertyDaoImpl extends DaoBase<PollingProperty, PollingPropertyKey>
		implements PollingPropertyDao {

	/**
	 * Calls save, like the group entry DAO.
	 */
	public void savePollingProperty(PollingProperty pollingProperty) {
		save(pollingProperty);
	}
	
	public void updatePollingProperty(PollingProperty pollingProperty) {
		update(pollingProperty);
	}

	public void deletePollingProperty(PollingProperty id) {
		delete(id);
	}

	/**
	 * Needs the full composite key; to match on the polling id alone, use findByPollingId.
	 */
	public PollingProperty getPollingGroupEntry(PollingPropertyKey id) {		
		return findById(id);
	}
	
	public Collection<PollingProperty> getAllPollingPropertys() {
		return (Collection<PollingProperty>)findAll();
	}
	
	public Collection<PollingProperty> findByPollingId(String pollingId) {
		// Filters on the polling id part of the composite key only.
		Query q = getCurrentSession().createQuery("from PollingProperty where key.pollingId = :pollingId");
		q.setString("pollingId", pollingId);
		// One polling id can match several properties, so this returns a list; with no match the
		// list is empty.
		return (Collection<PollingProperty>)q.list();
	}

}

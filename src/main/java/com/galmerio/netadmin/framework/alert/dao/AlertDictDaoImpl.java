/*
 * Implements dictionary-entry persistence over DaoBase, with HQL lookups that filter entries by
 * their module's id, by their set, or by both. Saving goes through saveOrUpdate, so the same call
 * can store a new entry or re-attach an existing one.
 */
package com.galmerio.netadmin.framework.alert.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.Module;

import java.util.Collection;
import java.util.List;

import org.hibernate.Query;

public class AlertDictDaoImpl extends DaoBase<AlertDict, String> implements
		AlertDictDao {

	@Override
	public void saveAlertDict(AlertDict alertDict) {
		saveOrUpdate(alertDict);
	}

	@Override
	public void updateAlertDict(AlertDict alertDict) {
		update(alertDict);
	}

	@Override
	public void deleteAlertDict(AlertDict alertDict) {
		delete(alertDict);
	}

	@Override
	public AlertDict getAlertDict(String alertDictId) {

		return findById(alertDictId);
	}

	@Override
	public Collection getAllAlertDicts() {

		return findAll();
	}

	@Override
	public Collection getAlertDictsByModuleId(String moduleId) {

		Query q = getCurrentSession().createQuery(
				"select a from AlertDict a join a.module m where m.id = :moduleId");
		q.setString("moduleId", moduleId);
		return q.list();
	}

	@Override
	public Module getModule(
			String moduleId) {

		// load may return an uninitialised proxy without querying; a missing id then surfaces only
		// when the proxy is first accessed.
		return getHibernateTemplate().load(Module.class, moduleId);
	}

	@Override
	public Collection getAlertDictsByAlertSet(String alarmSet) {

		Query q = getCurrentSession().createQuery(
				"from AlertDict a where a.set = :alertSet");
		q.setString("alertSet", alarmSet);
        return q.list();
	}

	@Override
	public List<AlertDict> getAlertDictsByModuleAndSet(String moduleId, String alarmSet) {
		Query q = getCurrentSession().createQuery(
			"select a from AlertDict a join a.module m where m.id = :moduleId and a.set = :alertSet");
		q.setString("moduleId", moduleId);
		q.setString("alertSet", alarmSet);
        return q.list();
	}

}

/*
 * Implements the alert persistence operations on top of DaoBase, which supplies the generic save,
 * update, delete and lookup calls and the current Hibernate session. The name and set queries
 * reach each alert through its alertDict association, so they filter on the dictionary entry
 * rather than on the alert row. The bulk deletes each run as a single statement, and two of them
 * return how many rows were removed.
 */
package com.galmerio.netadmin.framework.alert.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.Alert;

import java.util.Collection;
import java.util.Date;

import org.hibernate.Query;

public class AlertDaoImpl extends DaoBase<Alert, String> implements
		AlertDao {
	
	@Override
	public void saveAlert(Alert alarm) {
		save(alarm);
	}

	@Override
	public void updateAlert(Alert alarm) {
		update(alarm);
	}

	@Override
	public void deleteAlert(Alert alarm) {
		delete(alarm);
	}

	@Override
	public Alert getAlert(String alarmId) {
		return findById(alarmId);
	}

	@Override
	public Collection getAllAlerts() {
		return findAll();
	}

	@Override
	public Collection getAlertsByName(String alarmName) {
		Query q = getCurrentSession().createQuery(
				"select a from Alert a join a.alertDict d where d.name = :alertName");
		q.setString("alertName", alarmName);
		return q.list();
	}

	@Override
	public Collection getAlertsByNameAndSourceMoId(String alarmName, String sourceMoId) {
		Query q = getCurrentSession().createQuery(
				"select a from Alert a join a.alertDict d where d.name = :alertName and a.sourceMoId = :sourceMoId");
		q.setString("alertName", alarmName);
		q.setString("sourceMoId", sourceMoId);
		return q.list();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Collection getAlertsByAlertSet(String alarmSet) {
		Query q = getCurrentSession().createQuery("select a from Alert a join a.alertDict d where d.set = :alertSet");
		q.setString("alertSet", alarmSet);
		return q.list();
	}
	
	@Override
	public void deleteOldAlerts() {
		// Native SQL bulk delete of rows whose alert_time is more than 24 hours before the
		// database's current_timestamp; alerts already loaded in the session are not updated by
		// it.
		Query q = getCurrentSession().createSQLQuery("delete from fwk_alert where (current_timestamp - fwk_alert.alert_time) > interval '24 hours';");
		q.executeUpdate();
	}

	@Override
	public int deleteAlertsBelowDate(Date dateBelow) {
		// The comparison is inclusive: with dateBelow at 10:00, an alert timed exactly 10:00 is
		// removed too.
		Query q = getCurrentSession().createQuery("delete from Alert a where a.time <= :dateBelow");
		q.setParameter("dateBelow", dateBelow);
		return q.executeUpdate();
	}

	@Override
	public int deleteAlertsBySourceMoId(String moId) {
		Query q = getCurrentSession().createQuery("delete from Alert a where a.sourceMoId = :sourceMoId");
		q.setParameter("sourceMoId", moId);
		return q.executeUpdate();		
	}

}

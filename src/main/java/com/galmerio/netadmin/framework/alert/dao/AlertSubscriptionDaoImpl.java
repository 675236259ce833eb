/*
 * Implements subscription persistence over DaoBase with Integer keys. Subscriptions are tied to
 * alerts through an alert set string, so the dictionary-id lookups first load the AlertDict and
 * then query by its set. The filtered finders order by subscription id, except the prefix search,
 * which orders by group id. Two finders use native SQL mapped back to the entity with addEntity,
 * and bulk deletion builds one native delete statement.
 */
package com.galmerio.netadmin.framework.alert.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.AlertSubscription;

import java.util.Collection;

import org.hibernate.Query;

public class AlertSubscriptionDaoImpl extends
		DaoBase<AlertSubscription, Integer> implements AlertSubscriptionDao {

	@Override
	public void saveAlertSubscription(AlertSubscription alertSubscription) {

		saveOrUpdate(alertSubscription);
	}

	@Override
	public void updateAlertSubscription(AlertSubscription alertSubscription) {

		update(alertSubscription);
	}

	@Override
	public void deleteAlertSubscription(AlertSubscription alertSubscription) {

		delete(alertSubscription);
	}

	@Override
	public void deleteAlertSubscriptions(Collection alertSubscriptions) {
		// A null or empty collection does nothing, so no statement is sent.
		if(alertSubscriptions != null && alertSubscriptions.size() > 0) {
			// 1=2 is always false, so every id can be appended the same way as " or id=..."; for
			// ids 4 and 7 the statement becomes "delete from fwk_alert_subscription where 1=2 or
			// id=4 or id=7".
			String sqlStr = "delete from fwk_alert_subscription where 1=2";
			for(Object o:alertSubscriptions) {
				// Each element must be an AlertSubscription; otherwise the cast throws
				// ClassCastException.
				AlertSubscription alSub = (AlertSubscription)o;
				sqlStr += " or id=" + alSub.getId();
			}
			// Runs as native SQL, so subscriptions already loaded in the session are not updated
			// by it.
			getCurrentSession().createSQLQuery(sqlStr).executeUpdate();
		}
	}
	
	@Override
	public AlertSubscription getAlertSubscription(Integer alertSubscriptionId) {

		return findById(alertSubscriptionId);
	}

	@Override
	public Collection getAllAlertSubscriptions() {

		return findAll();
	}

	@Override
	public Collection getAlertSubscriptionsByAlertDictId(String alertDictId) {
		Query ad = getCurrentSession().createQuery(
			"from AlertDict d where d.id = :alertDictId");
		ad.setString("alertDictId", alertDictId);
		// The id must match an existing entry: uniqueResult returns null otherwise, and
		// found.getSet() below then throws.
		AlertDict found = (AlertDict)ad.uniqueResult();
		
		// Every subscription for the entry's set is returned, so two entries sharing a set yield
		// the same list.
		Query q = getCurrentSession().createQuery(
				"select a from AlertSubscription a where a.alertSet = :alertSet order by a.id");
		q.setString("alertSet", found.getSet());
        return q.list();
	}
	
	@Override
	public Collection getAlertSubscriptionsByAlertSet(String alertSet) {
		Query q = getCurrentSession().createQuery(
			"select a from AlertSubscription a where alertSet = :alertSet order by a.id");
		q.setString("alertSet", alertSet);
        return q.list();
	}

	@Override
	public Collection getAlertSubscriptionsByUserId(String userId) {

		Query q = getCurrentSession().createQuery(
				"select a from AlertSubscription a join a.user u where u.id = :userId order by a.id");
		q.setString("userId", userId);
        return q.list();
	}

	@Override
	public Collection getAlertSubscriptionsByMoGroupId(String moGroupId) {

		Query q = getCurrentSession().createQuery(
				"select a from AlertSubscription a join a.moGroup m where m.id = :moGroupId order by a.id");
		q.setString("moGroupId", moGroupId);
        return q.list();
	}
	
	@Override
	public Collection getAlertSubscriptionsStartsMoGroupId(String moGroupId) {
		Query q = getCurrentSession().createQuery(
				"select a from AlertSubscription a join a.moGroup m where m.id like :moGroupIdPrefix order by m.id");
		// Appending % makes this a prefix match, so "net1" also matches "net10"; any % or _ inside
		// the argument acts as a wildcard too.
		q.setString("moGroupIdPrefix", moGroupId + "%");
        return q.list();
	}


	@Override
	public Collection getAlertSubscriptionsByUserIdAndMoGroupId(String userId,
			String moGroupId) {

		Query q = getCurrentSession().createQuery(
				"select a from AlertSubscription a join a.user u join a.moGroup m where u.id = :userId and m.id = :moGroupId order by a.id");
		q.setString("userId", userId);
		q.setString("moGroupId", moGroupId);
        return q.list();
	}

	@Override
	public Collection getAlertSubscriptionsByAlertDictIdAndMoGroupId(
			String alertDictId, String moGroupId) {
		Query ad = getCurrentSession().createQuery(
		"from AlertDict d where d.id = :alertDictId");
		ad.setString("alertDictId", alertDictId);
		// Same precondition as the single-id lookup: the entry must exist before its set is read.
		AlertDict found = (AlertDict)ad.uniqueResult();
				
		Query q = getCurrentSession().createQuery(
				"select a from AlertSubscription a join a.moGroup m where m.id = :moGroupId and a.alertSet = :alertSet order by a.id");
		q.setString("alertSet", found.getSet());
		q.setString("moGroupId", moGroupId);
        return q.list();
	}
	
	@Override
	public Collection getAlertSubscriptionsByMoGroupIdAndAlertSetAndUserId(String moGroupId, String alertSet, String userId) {
		// {s.*} lets Hibernate expand the column list for alias s, and addEntity maps each row
		// back to an AlertSubscription; the filters use table column names, not entity properties.
		Query q = getCurrentSession().createSQLQuery(
			"select {s.*} from fwk_alert_subscription s where s.mo_group_id = :moGroupId and s.alert_set = :alertSet and s.user_id = :userId order by s.id")
			.addEntity("s", AlertSubscription.class)
			.setParameter("moGroupId", moGroupId)
			.setParameter("alertSet", alertSet)
			.setParameter("userId", userId);

		return q.list();
	}
	
	@Override
	public Collection getAlertSubscriptionsByAlertSetAndMoGroupId(String alertSet, String moGroupId) {
		// Same native mapping as the query above, without the user filter, so the result covers
		// every user's subscriptions for the group and set.
		Query q = getCurrentSession().createSQLQuery(
			"select {s.*} from fwk_alert_subscription s where s.mo_group_id = :moGroupId and s.alert_set = :alertSet order by s.id")
			.addEntity("s", AlertSubscription.class)
			.setParameter("moGroupId", moGroupId)
			.setParameter("alertSet", alertSet);
		
		return q.list();
	}

}

/*
 * Declares persistence operations for alert subscriptions, keyed by Integer id. The finders filter
 * subscriptions by user, managed-object group, alert set or dictionary entry, alone or combined.
 */
package com.galmerio.netadmin.framework.alert.dao;

import com.galmerio.netadmin.framework.model.AlertSubscription;

import java.util.Collection;

public interface AlertSubscriptionDao {

	
	void saveAlertSubscription(AlertSubscription alertSubscription);

	void updateAlertSubscription(AlertSubscription alertSubscription);

	void deleteAlertSubscription(AlertSubscription alertSubscriptionId);

	/**
	 * Removes every subscription in the collection with one operation.
	 */
	void deleteAlertSubscriptions(Collection alertSubscriptionList);

	AlertSubscription getAlertSubscription(Integer alertSubscriptionId);

	Collection getAllAlertSubscriptions();

	/**
	 * Matches on the alert set of the given dictionary entry, not on the entry itself.
	 */
	Collection getAlertSubscriptionsByAlertDictId(String alertDictId);
	
	Collection getAlertSubscriptionsByAlertSet(String alertSet);

	Collection getAlertSubscriptionsByUserId(String userId);

	Collection getAlertSubscriptionsByMoGroupId(String moGroupId);
	
	/**
	 * Treats the argument as a group id prefix.
	 */
	Collection getAlertSubscriptionsStartsMoGroupId(String moGroupId);

	Collection getAlertSubscriptionsByUserIdAndMoGroupId(String userId,
			String moGroupId);

	Collection getAlertSubscriptionsByAlertDictIdAndMoGroupId(
			String alertDictId, String moGroupId);
	
	Collection getAlertSubscriptionsByMoGroupIdAndAlertSetAndUserId(String moGroupId, String alertSet, String userId);
	
	Collection getAlertSubscriptionsByAlertSetAndMoGroupId(String alertSet, String moGroupId);

}

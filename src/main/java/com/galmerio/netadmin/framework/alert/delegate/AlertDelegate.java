package com.galmerio.netadmin.framework.alert.delegate;

import com.galmerio.netadmin.framework.model.Alert;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.Module;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The Alert Delegate interface consists of a number of methods that are used by the upper layer clients.
 */
public interface AlertDelegate {

    /**
     * save a collection of altersubscriptions.
     *
     * @param colAlertSubscriptions Collection a collection of AlertSubscription objects that need to be persisted
     */
    public void saveAlertSubscriptions(Collection colAlertSubscriptions);

    /**
     * persist a collection of alertsubscription objects for a user.
     *
     * @param userName String userID of the user
     * @param colAlertSubscriptions Collection a collection of AlertSubscription objects that need to be persisted
     */
    public void saveAlertSubscriptionsByUser(String userName, Collection colAlertSubscriptions);

    /**
     * persist a collection of alertsubscription objects for a user and a moGroup.
     *
     * @param userName String userID of the user
     * @param moGroupId String The mogroupId
     * @param colAlertSubscriptions Collection a collection of AlertSubscription objects that need to be persisted
     */
    public void saveAlertSubscriptionsByUserAndMoGroup(String userName, String moGroupId, Collection colAlertSubscriptions);

    /**
     * Retrieve all the AlertSubscriptions
     *
     * @return a collection of AlertSubscription objects
     */
    public Collection getAllAlertSubscriptions();

    /**
     * Retrive an AlertSubscription by the id.
     *
     * @param alertSubscriptionId Integer Unique integer key
     * @return a AlertSubscription objects
     */
    public AlertSubscription getAlertSubscription(Integer alertSubscriptionId);

    /**
     * Retrive AlertSubscriptions for a user.
     *
     * @param user String, the UserId
     * @return Collection a collection of AlertSubscription objects
     */
    public Collection getAlertSubscriptionsByUser(String user);

    /**
     * Retrive AlertSubscriptions for a moGroup.
     *
     * @param moGroupId String, the moGroupId
     * @return Collection a collection of AlertSubscription objects for the moGroup
     */
    public Collection getAlertSubscriptionsByMoGroup(String moGroupId);

    /**
     * Retrive AlertSubscriptions for a moGroup.
     *
     * @param moGroupId String, starts with the moGroupId
     * @return Collection a collection of AlertSubscription objects for the moGroupId provided
     */
    public Collection getAlertSubscriptionsStartsMoGroupId(String moGroupId);

    /**
     * Retrive AlertSubscriptions for a moGroup and for a user.
     *
     * @param user String, the UserId
     * @param moGroupId String, the moGroupId
     * @return Collection a collection of AlertSubscription objects for the moGroupId provided
     */
    public Collection getAlertSubscriptionsByUserAndMoGroup(String user, String moGroupId);

    /**
     * Retrieve AlertSubscriptions for a moGroup, an alertSet and a user
     *
     * @param moGroupId String, the moGroup ID of the primary moGroup in which the object resides
     * @param alertSet String, the AlertSet for which listing needs to be done
     * @param userId String, The user alert subscription is needed
     * @return The collection of alert subscriptions
     */
    public Collection getAlertSubscriptionsByMoGroupIdAndAlertSetAndUserId(String moGroupId, String alertSet, String userId);


    /**
     * Retrieve all alert subscription for a given AlertSet 
     * @param alertSet String, AlertSet
     * @return Collection, The collection of alert subscription
     */
    public Collection getAlertSubscriptionsByAlertSet(String alertSet);

    /**
     * update the list of alert subscriptions for a moGroup.
     *
     * @param moGroupId String, the moGroup Id for which the update needs to be done
     * @param colAlertSubscription Collection, the collection of AlertSubscriptions that need to be updated
     */
    public void updateAlertSubscriptionsByMoGroup(String moGroupId, Collection colAlertSubscription);

    /**
     * update the list of alert subscriptions for an AlertSet.
     *
     * @param alertSet String, the AlertSet for which the update needs to be done
     * @param colAlertSubscription Collection, the collection of AlertSubscriptions that need to be updated
     */
    public void updateAlertSubscriptionsByAlertSet(String alertSet, Collection colAlertSubscription);

    /**
     * Delete the stored alert subscriptions matching the moGroup, AlertSet and user of each given subscription.
     *
     * @param colAlertSubscriptions Collection of AlertSubscription criteria
     */
    public void deleteAlertSubscriptions(Collection colAlertSubscriptions);
    
    /**
     * Delete the given alert subscriptions immediately
     * @param colAlertSubscriptions
     */
    public void deleteAlertSubsImmediate(Collection colAlertSubscriptions);

    /**
     * persist an alertDict instance.
     *
     * @param alertDict AlertDict to be persisted.
     */
    public void saveAlertDict(AlertDict alertDict);

    /**
     * Retrieve the alert dictionary by id
     *
     * @param alertDictId String
     * @return an alertDict
     */
    public AlertDict getAlertDict(String alertDictId);

    /**
     * Retrieve alert dictionaries.
     *
     * @return collection of the alert dictionary
     */
    public Collection getAllAlertDicts();

    /**
     * Get the collection of AlertDicts for a moduleId
     *
     * @param moduleId String, the module identifier
     *
     * @return Collection, AlertDicts corresponding to the moduleId
     */
    public Collection getAlertDictsByModule(String moduleId);

    /**
     * Retrieve the Module for the module identifier.
     *
     * @param moduleId String
     *
     * @return Module a module object
     */
    public Module getModule(String moduleId);    
    
    /**
     * Delete the AlertDict object
     *
     * @param alertDict AlertDict
     */
    public void deleteAlertDict(AlertDict alertDict);

    /**
     * Delete the AlertDict object
     *
     * @param alertDictId String
     */
    public void deleteAlertDict(String alertDictId);

    /**
     * Get alert Dictionary for a specified alert set.
     *
     * @param alertSet String
     * @return the alert Dictionary
     */
    public Collection getAlertDictsByAlertSet(String alertSet);

    /**
     * retrieve alertdicts for a module and AlertSet.
     *
     * @param moduleId String the module id
     * @param alertSet String the alertSet
     * @return a list of alert Dict instances.
     */
    public List<AlertDict> getAlertDictsByModuleAndSet(String moduleId, String alertSet);

    /**
     * Get the notify emails from an alertDictId and moGroupId.
     *
     * @param alertDictId String the alertDict Id
     * @param moGroupId String the moGroup id
     *
     * @return a Collection, with Object[] with the first element being a String array of emails,
     *                       and the second element being a String, the reply to address
     */
    public Collection getNotifyEmails(String alertDictId, String moGroupId);

    /**
     * save an alert to database.
     *
     * @param alert Alert the alert instance
     */
    public void saveAlert(Alert alert);

    /**
     * Retrieve an alert, with the specified id.
     *
     * @param alertId String The alert id
     *
     * @return Alert
     */
    public Alert getAlert(String alertId);

    /**
     * get a collection of Alerts with name of alert.
     *
     * @param alertName String The name of alert
     * @return Collection A collection of alert objects
     */
    public Collection getAlertsByName(String alertName);

    /**
     * get a collection of Alerts with name of alert, for a specific source object ID.
     *
     * @param alertName String The name of alert
     * @param sourceMoId String The source object ID
     * @return Collection A collection of alert objects
     */
    public Collection getAlertsByNameAndSourceMoId(String alertName, String sourceMoId);

    /**
     * get a collection of Alerts for an AlertSet.
     *
     * @param alertSet String An AlertSet
     * @return Collection A collection of alert objects
     */
    public Collection getAlertsByAlertSet(String alertSet);

    /**
     * deletes the old alerts
     *
     */
    public void deleteOldAlerts();

    /**
     * deletes the alerts below a date
     *
     * @param below A Date object
     * @return int The number of records deleted.
     */
    public int deleteAlertsBelowDate(Date below);

    /**
     * deletes all the alerts for a given MO ID
     *
     * @param sourceMoId the source MoId.
     * @return int number of alerts deleted.
     */
    public int deleteAlertsBySourceMoId(String sourceMoId);
   
}

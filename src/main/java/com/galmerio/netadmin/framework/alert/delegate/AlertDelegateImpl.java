/*
 * Serves the alert delegate contract by forwarding to three DAOs: one for alerts, one for alert
 * dictionaries and one for subscriptions. Spring's class-level @Transactional wraps each public
 * call in a transaction. Saving subscriptions persists each one and then publishes an
 * observer-alert event carrying it; the by-user, by-moGroup and update variants all run that same
 * loop and ignore their extra arguments. Deleting by criteria first looks up matching stored
 * subscriptions, while the immediate variant hands the collection straight to the DAO.
 * getNotifyEmails combines dictionary and subscription lookups to build recipient rows.
 */
package com.galmerio.netadmin.framework.alert.delegate;

import com.galmerio.netadmin.framework.alert.dao.AlertDao;
import com.galmerio.netadmin.framework.alert.dao.AlertDictDao;
import com.galmerio.netadmin.framework.alert.dao.AlertSubscriptionDao;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.model.Alert;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.Module;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

/**
 * The alert delegate implementation.
 */
@TransactionConfiguration(transactionManager="transactionManager", defaultRollback=false)
@Transactional
public class AlertDelegateImpl implements AlertDelegate {
    /**
     * The three DAO fields are filled by field autowiring; the setters below let a caller supply
     * them without it.
     */
    @Autowired 
    private AlertDao alertDao;
    @Autowired 
    private AlertDictDao alertDictDao;
    @Autowired 
    private AlertSubscriptionDao alertSubscriptionDao;

    private static final String UNCHECKED = "unchecked";
    public void setAlertDao(AlertDao alertDao) {
		this.alertDao = alertDao;
	}


	public void setAlertDictDao(AlertDictDao alertDictDao) {
		this.alertDictDao = alertDictDao;
	}


	public void setAlertSubscriptionDao(AlertSubscriptionDao alertSubscriptionDao) {
		this.alertSubscriptionDao = alertSubscriptionDao;
	}

	@SuppressWarnings(UNCHECKED)
    public void saveAlertSubscriptions(Collection alertSubscriptions) {
        // Each element must be an AlertSubscription; any other type throws ClassCastException at
        // the cast, after the earlier elements were already saved and announced.
        for (Object obj : alertSubscriptions) {
            AlertSubscription als = (AlertSubscription)obj;
            alertSubscriptionDao.saveAlertSubscription(als);

            //Do the Event Handling
            GEvent ge = new GEvent();
            // The event id is built after the save, from the subscription id and the current time;
            // id 7 at millis 1700000000000 gives "7.1700000000000", and a null id gives "null."
            // followed by the millis.
            ge.setId(als.getId() + "." + System.currentTimeMillis());
            ge.setType(EventHandler.OBSERVER_ALERT);
            ge.setProperty("payload", als);
            
            // One event is dispatched per subscription, so saving n subscriptions fires n events,
            // each with that subscription as its payload.
            EventHandler.handleEvent(ge);
        }
    }

     /**
      * The user argument is not used; the result is exactly saveAlertSubscriptions on the same
      * collection, events included.
      */
     @SuppressWarnings(UNCHECKED)
    public void saveAlertSubscriptionsByUser(String user, Collection alertSubscriptions) {
        //TODO Do we really need the user?
         saveAlertSubscriptions(alertSubscriptions);
    }

     /**
      * Both user and moGroupId are ignored; behaves as saveAlertSubscriptions.
      */
     @SuppressWarnings(UNCHECKED)
    public void saveAlertSubscriptionsByUserAndMoGroup(String user, String moGroupId, Collection alertSubscriptions) {
        //TODO Do we really need the user and the MO Group id?
         saveAlertSubscriptions(alertSubscriptions);
    }

    public AlertSubscription getAlertSubscription(Integer alertSubscriptionId) {
        return alertSubscriptionDao.getAlertSubscription(alertSubscriptionId);
    }

    public Collection getAllAlertSubscriptions() {
        return alertSubscriptionDao.getAllAlertSubscriptions();
    }

    public Collection getAlertSubscriptionsByUser(String user) {
        return alertSubscriptionDao.getAlertSubscriptionsByUserId(user);
    }

    public Collection getAlertSubscriptionsByMoGroup(String moGroupId) {
        return alertSubscriptionDao.getAlertSubscriptionsByMoGroupId(moGroupId);
    }

    public Collection getAlertSubscriptionsStartsMoGroupId(String moGroupId) {
        return alertSubscriptionDao.getAlertSubscriptionsStartsMoGroupId(moGroupId);
    }
    
    public Collection getAlertSubscriptionsByUserAndMoGroup(String user, String moGroupId) {
        return alertSubscriptionDao.getAlertSubscriptionsByUserIdAndMoGroupId(user, moGroupId);
       
    }
    
    public Collection getAlertSubscriptionsByMoGroupIdAndAlertSetAndUserId(String moGroupId, String alertSet, String userId) {
        return alertSubscriptionDao.getAlertSubscriptionsByMoGroupIdAndAlertSetAndUserId(moGroupId, alertSet, userId);
    }

    @SuppressWarnings(UNCHECKED)
    public Collection getAlertSubscriptionsByAlertSet(String alertSet) {
        return alertSubscriptionDao.getAlertSubscriptionsByAlertSet(alertSet);
    }

    /**
     * An update is a plain save of every element, so it also fires one event per subscription;
     * moGroupId plays no part.
     */
    public void updateAlertSubscriptionsByMoGroup(String moGroupId, Collection col) {
        saveAlertSubscriptions(col);
        //TODO Do we still need the moGroupId? 
        
    }

    /**
     * Like the moGroup variant, the alertSet argument is ignored and each subscription is saved
     * and announced.
     */
    public void updateAlertSubscriptionsByAlertSet(String alertSet, Collection col) {
        saveAlertSubscriptions(col);
        //TODO Do we still need the Alert Set?
    }

    /**
     * No criteria lookup and no events: the DAO receives the collection as given.
     */
    public void deleteAlertSubsImmediate(Collection col) {
        alertSubscriptionDao.deleteAlertSubscriptions(col);
    }
    
    @SuppressWarnings(UNCHECKED)
    public void deleteAlertSubscriptions(Collection col) {
        // Each entry is a criteria; all stored subscriptions matching its moGroup, alert set and user are deleted
        for (Object oCriteria : col) {
            // Each criteria needs a non-null moGroup and user, since their ids are read before the
            // query; a null either way throws NullPointerException.
            AlertSubscription alsCriteria = (AlertSubscription)oCriteria;
            Collection alsToDelete = alertSubscriptionDao.getAlertSubscriptionsByMoGroupIdAndAlertSetAndUserId(alsCriteria.getMoGroup().getMoGroupId(), alsCriteria.getAlertSet(), alsCriteria.getUser().getId());
            for (Object oToDelete : alsToDelete) {
                // Matches are deleted one at a time; a criteria with no stored match deletes
                // nothing and the loop moves on.
                alertSubscriptionDao.deleteAlertSubscription((AlertSubscription)oToDelete);
            }
        } 
    }

    public void saveAlertDict(AlertDict alertDict) {
        alertDictDao.saveAlertDict(alertDict);
    }

    public AlertDict getAlertDict(String alertDictId) {
        return alertDictDao.getAlertDict(alertDictId);
    }

    public Collection getAllAlertDicts() {
        return alertDictDao.getAllAlertDicts();
    }

    public Collection getAlertDictsByModule(String moduleId) {
        return alertDictDao.getAlertDictsByModuleId(moduleId);
    }

    public Module getModule(String moduleId) {
        return alertDictDao.getModule(moduleId);
    }

    public void deleteAlertDict(AlertDict alertDict) {
        alertDictDao.deleteAlertDict(alertDict);
        
    }

    /**
     * Looking the dictionary up first makes an unknown id a no-op instead of passing null to the
     * DAO.
     */
    public void deleteAlertDict(String alertDictId) {
        AlertDict alertDict = alertDictDao.getAlertDict(alertDictId);
        if (alertDict != null) {
            deleteAlertDict(alertDict);
        }
    }

    public Collection getAlertDictsByAlertSet(String alertSet) {
        return alertDictDao.getAlertDictsByAlertSet(alertSet);
    }
    
    public List<AlertDict> getAlertDictsByModuleAndSet(String moduleId, String alertSet) {
        return alertDictDao.getAlertDictsByModuleAndSet(moduleId, alertSet);
    }

    @SuppressWarnings(UNCHECKED)
    public Collection getNotifyEmails(String alertDictId, String moGroupId) {
        // Holds one row per subscription that yields at least one address; stays empty when none
        // do.
        List<Object[]> rec = new ArrayList<Object[]>();
        // The id must exist: a null dictionary throws NullPointerException on the next line.
        AlertDict ad = alertDictDao.getAlertDict(alertDictId);
        // Every dictionary in the same module with the same name is matched, including ad itself,
        // so subscriptions from each of their alert sets for this moGroup are gathered.
        Collection alertDictsInModule = alertDictDao.getAlertDictsByModuleId(ad.getModule().getId());
        for (Object oAd : alertDictsInModule) {
            AlertDict adl = (AlertDict)oAd;
            if (adl.getName().equals(ad.getName())) {
                List <AlertSubscription> listSubs = (List <AlertSubscription>)alertSubscriptionDao.getAlertSubscriptionsByAlertSetAndMoGroupId(adl.getSet(), moGroupId);
                for (AlertSubscription as :  listSubs){
                    // A new list per subscription, so each subscription gives at most one row.
                    List <String> listTo = new ArrayList<String>();
                    String alternate1 = as.getUser().getEmailOne();
                    String alternate2 = as.getUser().getEmailTwo();
                    // notification method: 1 = first email, 2 = second email, 3 = both
                    if (as.getNotificationMethod().intValue() == 1 || as.getNotificationMethod().intValue() == 3) {
                        // Falls back to the second email when the first is empty; method 1 with
                        // emailOne null and emailTwo "b" gives ["b"].
                        if (alternate1 != null && alternate1.length() > 0) {
                            listTo.add(alternate1);
                        } else if (alternate2 != null && alternate2.length() > 0) {
                            listTo.add(alternate2);
                        }
                    }
                    // This mirrors the branch above but prefers the second email. An address already
                    // in the list is not added again: with method 3, emailOne empty and emailTwo "b"
                    // gives ["b"]. A method outside 1 to 3 adds nothing.
                    if (as.getNotificationMethod().intValue() == 2 || as.getNotificationMethod().intValue() == 3) {
                        if (alternate2 != null && alternate2.length() > 0) {
                            if (!listTo.contains(alternate2)) {
                                listTo.add(alternate2);
                            }
                        } else if  (alternate1 != null && alternate1.length() > 0) {
                            if (!listTo.contains(alternate1)) {
                                listTo.add(alternate1);
                            }
                        }
                    }
                    // The reply-to comes from the subscription itself and is copied into the row
                    // even when null.
                    String replyTo = as.getReplyTo();
                    // Subscriptions whose user has no usable address are skipped, for example
                    // method 3 with both emails empty.
                    if (!listTo.isEmpty()) {
                        Object[] row = new Object[2];
                        // Addresses keep the order they were added: method 3 with emailOne "a" and
                        // emailTwo "b" gives ["a", "b"].
                        row[0] = listTo.toArray(new String[0]);
                        row[1] = replyTo;
                        rec.add(row);
                    }
                }
            }
        }
        
        return rec;
    }

    public void saveAlert(Alert alert) {
        alertDao.saveAlert(alert);
    }

    public Alert getAlert(String alertId) {
        return alertDao.getAlert(alertId);
    }

    /**
     * Alert reads and writes from here on go straight to the alert DAO with no extra logic or
     * events.
     */
    public Collection getAlertsByName(String alertName) {
        return alertDao.getAlertsByName(alertName);
    }

    public Collection getAlertsByNameAndSourceMoId(String alertName,
                                                   String sourceMoId) {
        return alertDao.getAlertsByNameAndSourceMoId(alertName, sourceMoId);
    }

    public Collection getAlertsByAlertSet(String alertSet) {
        return alertDao.getAlertsByAlertSet(alertSet);
    }

    /**
     * Which alerts count as old is decided inside the DAO; this method takes no cutoff.
     */
    public void deleteOldAlerts() {
        alertDao.deleteOldAlerts();
    }

    /**
     * Returns the DAO's count of deleted records unchanged.
     */
    public int deleteAlertsBelowDate(Date toDate) {       
        return alertDao.deleteAlertsBelowDate(toDate);
    }

    public int deleteAlertsBySourceMoId(String sourceMoId) {
        // Returns how many alerts the DAO removed for the given source object.
        return alertDao.deleteAlertsBySourceMoId(sourceMoId);
    }
}

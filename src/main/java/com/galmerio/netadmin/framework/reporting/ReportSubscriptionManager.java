/*
 * Converts stored report subscriptions into the value objects that callers exchange, and links
 * each subscription to a job in a scheduler. Creation groups the incoming values by MO group id
 * and then by report dict id. It schedules one report job per group, carrying the dict's typed
 * parameters, stamps the returned job id on each value, and saves the records. Replace and update
 * methods read the current subscriptions for a key, remove them, and then create the new set.
 * Removal groups records by job id, deletes them, and deletes a job only when no saved
 * subscription still points at it. The four collaborators come in through setters and are used
 * without null checks, so they must be set before any other call.
 */
package com.galmerio.netadmin.framework.reporting;

import com.galmerio.netadmin.framework.model.ReportDict;
import com.galmerio.netadmin.framework.model.ReportParam;
import com.galmerio.netadmin.framework.model.ReportParamKey;
import com.galmerio.netadmin.framework.model.ReportSubscription;
import com.galmerio.netadmin.framework.reporting.delegate.ReportDelegate;
import com.galmerio.netadmin.framework.reporting.delegate.ReportDelegateException;
import com.galmerio.netadmin.framework.reporting.interfaces.IReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportException;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Keeps no state of its own between calls apart from the injected collaborators. Whatever one call
 * leaves behind is visible to later calls only through what those collaborators persist or
 * schedule.
 */
public class ReportSubscriptionManager implements IReportSubscriptionManager {

	private static final Log LOG = LogFactory.getLog(ReportSubscriptionManager.class);

    /**
     * Source of report dicts, their parameters and subscription records. It also answers whether
     * any saved subscription still references a job id, which decides whether a job may be
     * deleted.
     */
    private ReportDelegate reportDelegate;

    /**
     * Schedules report jobs and returns their id, deletes jobs by id, and reads back the schedule
     * of a job.
     */
    private KMScheduler scheduler;

    /**
     * Resolves a user id to the user object attached to a new or edited subscription record.
     */
    private UserDelegate userDelegate;

    /**
     * Resolves a job id returned by the scheduler to the job entity stored on a subscription
     * record. It is used only after that id has been returned.
     */
    private ScheduleJobDelegate scheduleJobDelegate;

    public ReportSubscriptionManager() {

    }

    /**
     * Converts each record as the delegate returned it, without reading it again by id. Any
     * failure, including a null user, dict or job on a record, is rethrown as KMReportException
     * with the cause's message appended.
     */
    public Collection<KMReportSubscriptionValue> getReportSubscriptionsByMoGroup(String moGroupId) throws KMReportException {
        try {
            Collection<ReportSubscription> reportSubs = reportDelegate.getReportSubscriptionsByMoGroup(moGroupId);

            Collection<KMReportSubscriptionValue> subscriptions = new ArrayList<KMReportSubscriptionValue>();
            for (ReportSubscription value : reportSubs) {
                subscriptions.add(transformValue(value, false));
            }

            return subscriptions;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Same conversion as the exact-group lookup, but uses the delegate's "starts" query; the
     * matching rule belongs to the delegate. Failures carry the same message text as the
     * exact-group lookup.
     */
    public Collection<KMReportSubscriptionValue> getReportSubscriptionsStartsMoGroup(String moGroupId) throws KMReportException {
        try {
            Collection<ReportSubscription> reportSubs = reportDelegate.getReportSubscriptionsStartsMoGroup(moGroupId);

            Collection<KMReportSubscriptionValue> subscriptions = new ArrayList<KMReportSubscriptionValue>();
            for (ReportSubscription value : reportSubs) {
                subscriptions.add(transformValue(value, false));
            }

            return subscriptions;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * This overload reads each record again by its id before converting it, so the result reflects
     * the stored state. The user, user-and-group, user-and-module and dict-based lookups use it.
     */
    private KMReportSubscriptionValue transformValue(final ReportSubscription rs) {
    	return transformValue(rs, true);
    }

    /**
     * Copies only the user, dict and job ids plus group id, notification method and format. The
     * user, dict and job on the record must be non-null, or a NullPointerException is thrown,
     * which the public callers wrap.
     */
    private KMReportSubscriptionValue transformValue(final ReportSubscription rs, final boolean getById) {
    	final ReportSubscription value;
    	if (getById) {
    		// If this lookup returns null, the first dereference below fails and the public caller
    		// wraps the error.
    		value = reportDelegate.getReportSubscriptionById(rs.getId());
    	} else {
    		value = rs;
    	}
        KMReportSubscriptionValue kmValue = new KMReportSubscriptionValue();
        kmValue.setUserId(value.getUser().getId());
        kmValue.setReportDictId(value.getReportDict().getId());
        kmValue.setSchJobId(value.getScheduleJob().getId());
        kmValue.setMoGroupId(value.getMoGroupId());
        kmValue.setNotificationMethod(value.getNotificationMethod());
        kmValue.setReportFormat(value.getReportFormat());
        return kmValue;
    }

    /**
     * Passes the call straight to the scheduler. The job id is included in the wrapped error
     * message.
     */
    public KMScheduleValue getReportSchedule(String schJobId) throws KMReportException {
        try {
            return scheduler.getScheduleValue(schJobId);
        } catch (Exception ex) {
            throw new KMReportException("Failed to get the schedule value of " + schJobId, ex);
        }
    }

    /**
     * Groups the values by MO group id. For example, groups A, A and B lead to two calls: A with
     * two values and B with one. createByReportDict returns true whenever it completes, so the
     * result is true for any non-empty input and false for empty input, where nothing is scheduled
     * or saved.
     */
    public boolean createReportSubscriptions(Collection<KMReportSubscriptionValue> subscriptions, KMScheduleValue schedule) throws KMReportException {
        try {
            boolean hasDup = false;
            HashMap<String, Collection<KMReportSubscriptionValue>> subMap = new HashMap<String, Collection<KMReportSubscriptionValue>>();

            Iterator ite = subscriptions.iterator();
            while (ite.hasNext()) {
                KMReportSubscriptionValue value = (KMReportSubscriptionValue)ite.next();
                Vector<KMReportSubscriptionValue> subs;
                // HashMap accepts a null key, so all values without a group id end up in one
                // group.
                if (subMap.containsKey(value.getMoGroupId())) {
                    subs = (Vector<KMReportSubscriptionValue>)subMap.get(value.getMoGroupId());
                } else {
                    subs = new Vector<KMReportSubscriptionValue>();
                    subMap.put(value.getMoGroupId(), subs);
                }
                subs.addElement(value);
            }

            // HashMap iteration order is unspecified, so groups are handled in no fixed order. If
            // a group fails partway, groups handled earlier stay scheduled and saved within this
            // call.
            Set keys = subMap.keySet();
            ite = keys.iterator();
            while (ite.hasNext()) {
                String moGroupId = (String)ite.next();
                Vector subs = (Vector)subMap.get(moGroupId);
                // The result is a logical OR: once any group reports true, the flag stays true.
                boolean b = createByMoGroup(moGroupId, subs, schedule);
                if (b) {
                    hasDup = b;
                }
            }

            return hasDup;
        } catch (Exception ex) {
            throw new KMReportException("Failed to create report subscriptions: " + ex.getMessage(), ex);
        }
    }

    /**
     * Second-level grouping by report dict id within one MO group. Each distinct dict id gets a
     * single job that all of its values share. For example, dicts R1, R1 and R2 lead to two jobs.
     */
    private boolean createByMoGroup(String moGroupId, Collection subscriptions, KMScheduleValue schedule)
        throws Exception
    {
        boolean hasDup = false;
        HashMap subMap = new HashMap();

        Iterator ite = subscriptions.iterator();
        while (ite.hasNext()) {
            KMReportSubscriptionValue value = (KMReportSubscriptionValue)ite.next();
            Vector subs;
            if (subMap.containsKey(value.getReportDictId())) {
                subs = (Vector)subMap.get(value.getReportDictId());
            } else {
                subs = new Vector();
                subMap.put(value.getReportDictId(), subs);
            }
            subs.addElement(value);
        }

        Set keys = subMap.keySet();
        ite = keys.iterator();
        while (ite.hasNext()) {
            String reportDictId = (String)ite.next();
            Vector subs = (Vector)subMap.get(reportDictId);
            boolean b = createByReportDict(moGroupId, reportDictId, subs, schedule);
            if (b) {
                hasDup = b;
            }
        }

        return hasDup;
    }

    /**
     * Builds the job data from the dict's parameters, keyed by the string form of each key and
     * converted to typed values. It then adds moGroupId, userIds as an empty string, and
     * reportFormat taken from the first value in iteration order. Formats on later values do not
     * reach the job data.
     */
    private boolean createByReportDict(String moGroupId, String reportDictId, Collection subscriptions, KMScheduleValue schedule)
        throws Exception
    {
        ReportDict reportDictValue = reportDelegate.getReportDict(reportDictId);
        // A missing dict throws before any job is scheduled or record saved.
        if (reportDictValue == null) {
            throw new KMReportException("Couldn't find report dict for " + reportDictId);
        }

        Collection params = reportDelegate.getReportParams(reportDictId);

        HashMap map = new HashMap();
        Iterator paramIte = params.iterator();
        while (paramIte.hasNext()) {
            ReportParam paramValue = (ReportParam)paramIte.next();
            map.put(paramValue.getKey().getParamKey(), generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
        }
        // These fixed keys are put after the parameters, so they replace any parameter that uses
        // the same key.
        map.put("moGroupId", moGroupId);
        map.put("userIds", "");

        Object[] subObjs = subscriptions.toArray();
        // createByMoGroup only builds non-empty groups, so in practice this branch always runs
        // when called from there.
        if (subObjs.length > 0) {
            KMReportSubscriptionValue value = (KMReportSubscriptionValue)(subObjs[0]);
            map.put("reportFormat", value.getReportFormat());
        }

        Class reportClass;
        try {
            // The report class is loaded by name. A failure is rethrown with the class name, but
            // the original exception is not attached as the cause.
            reportClass = Class.forName(reportDictValue.getReportClass());
        } catch (Exception ex) {
            throw new KMReportException("Couldn't load report class " + reportDictValue.getReportClass());
        }

        // For example, dict id R7 at time 1234 gives the job name "R7.1234".
        String jobName = reportDictId + "." + System.currentTimeMillis();

        // The job is scheduled before the records exist, because its id is needed to stamp each
        // value below.
        String schJobId = scheduler.scheduleReportJob(jobName, reportClass, map, schedule, true);

        // This changes the caller's value objects: after the call, each one holds the new job id.
        Iterator ite = subscriptions.iterator();
        while (ite.hasNext()) {
            KMReportSubscriptionValue value = (KMReportSubscriptionValue)ite.next();
            value.setSchJobId(schJobId);
        }

        // Converting each value resolves the new job id through scheduleJobDelegate, so the job
        // must already be known there. That is why this save comes after scheduling.
        reportDelegate.saveReportSubscriptions(transformValues(subscriptions));

        return true;
    }

    /**
     * Converts the values one at a time, keeping their order, into new unsaved records for a save
     * or delete call.
     */
    private Collection transformValues(Collection values) {
        Vector<ReportSubscription> results = new Vector<ReportSubscription>();

        Iterator ite = values.iterator();
        while (ite.hasNext()) {
            KMReportSubscriptionValue value = (KMReportSubscriptionValue)ite.next();
            results.addElement(transformValue(value));
        }

        return results;
    }

    /**
     * Builds a new record from a value. A failed dict lookup is only logged and leaves the dict
     * unset, while the other fields are still filled. The user and job lookups are not guarded, so
     * their failures propagate to the caller.
     */
    @Transactional
    private ReportSubscription transformValue(KMReportSubscriptionValue value) {
        ReportSubscription result = new ReportSubscription();

        try {
			result.setReportDict(reportDelegate.getReportDict(value.getReportDictId()));
		} catch (ReportDelegateException e) {
			LOG.error("ReportDict not found: " + e.getMessage(), e);
		}
        result.setMoGroupId(value.getMoGroupId());
        result.setUser(userDelegate.getUser(value.getUserId()));
        result.setScheduleJob(scheduleJobDelegate.getScheduleJob(value.getSchJobId()));
        result.setNotificationMethod(value.getNotificationMethod());
        result.setReportFormat(value.getReportFormat());

        return result;
    }

    /**
     * Joins user ids with commas. For example, u1, u2 and u3 give "u1,u2,u3". An empty collection
     * gives "", and a null id is appended as the text "null".
     */
    private String generateUserIds(Collection subs) {
        String userIds = "";

        Iterator ite = subs.iterator();
        int i = 0;
        while (ite.hasNext()) {
            KMReportSubscriptionValue value = (KMReportSubscriptionValue)ite.next();
            if (i == 0) {
                userIds = value.getUserId();
            } else {
                userIds += "," + value.getUserId();
            }

            i++;
        }

        return userIds;
    }

    /**
     * Matches fully qualified wrapper names such as java.lang.Integer. Any other class name
     * returns the string unchanged. A malformed number throws NumberFormatException. Boolean gives
     * true only for "true" in any case, so "abc" becomes false. A null class name throws
     * NullPointerException.
     */
    private Object generateParamValue(String value, String className) {
        if (className.equals(Boolean.class.getName())) {
            return new Boolean(value);
        } else if (className.equals(Integer.class.getName())) {
            return new Integer(value);
        } else if (className.equals(Long.class.getName())) {
            return new Long(value);
        } else if (className.equals(Float.class.getName())) {
            return new Float(value);
        } else if (className.equals(Double.class.getName())) {
            return new Double(value);
        }

        return value;
    }

    /**
     * Removal runs before creation, so if creation fails, the group's old subscriptions are
     * already removed within this call. New values are created under their own group ids, which
     * need not equal moGroupId.
     */
    public void setReportSubscriptionsByMoGroup(String moGroupId, Collection subscriptions, KMScheduleValue schedule)
        throws KMReportException
    {
        try {
            Collection oldSubs = getReportSubscriptionsByMoGroup(moGroupId);
            removeSubscriptions(oldSubs);

            createReportSubscriptions(subscriptions, schedule);
        } catch (Exception ex) {
            throw new KMReportException("Failed to set report subscriptions by MO group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Reads the parameters from each dict's own collection rather than through the delegate. The
     * map is keyed by the ReportParamKey object, not by its string form used in job data.
     */
    public Collection<KMReportDictValue> getAllReportDicts() throws KMReportException {
        try {
            Collection<ReportDict> reportDicts = reportDelegate.getAllReportDicts();

            Collection<KMReportDictValue> dicts = new ArrayList<KMReportDictValue>();
            for (ReportDict value : reportDicts) {
                Collection<ReportParam> params = value.getReportParams();

                HashMap<ReportParamKey, Object> map = new HashMap<ReportParamKey, Object>();
                for (ReportParam paramValue : params) {
                    map.put(paramValue.getKey(), generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
                }
                dicts.add(transformValue(value, map));
            }

            return dicts;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * The dict's module must be non-null, because its id is copied.
     */
    private KMReportDictValue transformValue(final ReportDict value, final Map<ReportParamKey, Object> map) {
        KMReportDictValue kmValue = new KMReportDictValue();
        kmValue.setReportDictId(value.getId());
        kmValue.setReportName(value.getReportName());
        kmValue.setReportModule(value.getModule().getId());
        kmValue.setReportClass(value.getReportClass());
        kmValue.setReportFormat(value.getReportFormat());
        kmValue.setParamMap(map);
        return kmValue;
    }

    /**
     * Uses the overload that re-reads each record by id, so each match costs one extra delegate
     * lookup.
     */
    public Collection getReportSubscriptionsByUserAndMoGroup(String userId, String moGroupId) throws KMReportException {
        try {
            Collection reportSubs = reportDelegate.getReportSubscriptionsByUserAndMoGroup(userId, moGroupId);
            Vector subscriptions = new Vector();
            Iterator ite = reportSubs.iterator();
            while (ite.hasNext()) {
                ReportSubscription value = (ReportSubscription)ite.next();
                subscriptions.addElement(transformValue(value));
            }

            return subscriptions;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Removes the current subscriptions for this user and group, then creates the given set
     * grouped as in createReportSubscriptions.
     */
    public void setReportSubscriptionsByUserAndMoGroup(String userId, String moGroupId, Collection subscriptions,
        KMScheduleValue schedule)
        throws KMReportException
    {
        try {
            Collection oldSubs = getReportSubscriptionsByUserAndMoGroup(userId, moGroupId);
            removeSubscriptions(oldSubs);

            createReportSubscriptions(subscriptions, schedule);
        } catch (Exception ex) {
            throw new KMReportException("Failed to set report subscriptions by user and MO group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Each record is re-read by id before conversion. Failures carry the MO-group message text.
     */
    public Collection getReportSubscriptionByUser(String userId) throws KMReportException {
        try {
            Collection<ReportSubscription> reportSubs = reportDelegate.getReportSubscriptionsByUser(userId);

            Vector subscriptions = new Vector();
            Iterator ite = reportSubs.iterator();
            while (ite.hasNext()) {
                ReportSubscription value = (ReportSubscription)ite.next();
                subscriptions.addElement(transformValue(value));
            }

            return subscriptions;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Filters by the module string passed through to the delegate, then re-reads and converts each
     * record.
     */
    public Collection getReportSubscriptionByUserAndModule(String userId, String module) throws KMReportException {
        try {
            Collection<ReportSubscription> reportSubs = reportDelegate.getSubscriptionsByUserAndModule(userId, module);

            Vector subscriptions = new Vector();
            Iterator ite = reportSubs.iterator();
            while (ite.hasNext()) {
                ReportSubscription value = (ReportSubscription)ite.next();
                subscriptions.addElement(transformValue(value));
            }

            return subscriptions;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Builds the parameter maps the same way as getAllReportDicts, limited to one module.
     */
    public Collection<KMReportDictValue> getReportDictsByModule(String moduleId) throws KMReportException {
        try {
            Collection<ReportDict> reportDicts = reportDelegate.getReportDictsByModule(moduleId);

            Collection<KMReportDictValue> dicts = new ArrayList<KMReportDictValue>();
            for (ReportDict value : reportDicts) {
                Collection<ReportParam> params = value.getReportParams();

                HashMap<ReportParamKey, Object> map = new HashMap<ReportParamKey, Object>();
                for (ReportParam paramValue : params) {
                    map.put(paramValue.getKey(), generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
                }
                dicts.add(transformValue(value, map));
            }

            return dicts;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Replaces every subscription of the user. Old jobs are deleted only once no remaining record
     * references them.
     */
    public void setReportSubscriptionByUser(String userId, Collection subscriptions, KMScheduleValue schedule)
        throws KMReportException
    {
        try {
            Collection oldSubs = getReportSubscriptionByUser(userId);
            removeSubscriptions(oldSubs);

            createReportSubscriptions(subscriptions, schedule);
        } catch (Exception ex) {
            throw new KMReportException("Failed to set report subscriptions by user: " + ex.getMessage(), ex);
        }
    }

    /**
     * Groups records by job id so that each job gets one reference check after all of its records
     * are gone. For example, jobs J1, J1, J2 and J2 lead to two delete calls and two checks.
     */
    private void removeSubscriptions(Collection subscriptions) throws Exception {
        HashMap subMap = new HashMap();
        Iterator ite = subscriptions.iterator();
        while (ite.hasNext()) {
            KMReportSubscriptionValue value = (KMReportSubscriptionValue)ite.next();
            Vector subs;
            if (subMap.containsKey(value.getSchJobId())) {
                subs = (Vector)subMap.get(value.getSchJobId());
            } else {
                subs = new Vector();
                subMap.put(value.getSchJobId(), subs);
            }
            subs.addElement(value);
        }

        Set keys = subMap.keySet();
        ite = keys.iterator();
        while (ite.hasNext()) {
            String schJobId = (String)ite.next();
            Vector subs = (Vector)subMap.get(schJobId);
            removeSubscriptions(schJobId, subs);
        }
    }

    /**
     * Records are deleted before the reference check. In the opposite order, the check would still
     * see these records and the job would never be deleted.
     */
    private void removeSubscriptions(String schJobId, Collection subscriptions) throws Exception {
        reportDelegate.deleteReportSubscriptions(transformValues(subscriptions));

        if (!reportDelegate.hasSchJobReference(schJobId)) {
            scheduler.deleteJob(schJobId);
        }
    }

    /**
     * If the dict is null, the conversion fails and the error is wrapped. Parameter keys here are
     * ReportParamKey objects, unlike the string keys used in job data.
     */
    public KMReportDictValue getReportDictById(String reportDictId) throws KMReportException{
        try {
            ReportDict value = reportDelegate.getReportDict(reportDictId);

            Collection params = reportDelegate.getReportParams(reportDictId);

            HashMap map = new HashMap();
            Iterator paramIte = params.iterator();
            while (paramIte.hasNext()) {
                ReportParam paramValue = (ReportParam)paramIte.next();
                map.put(paramValue.getKey(), generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
            }

            return transformValue(value, map);
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report dictionary by ID: " + ex.getMessage(), ex);
        }
    }

    /**
     * Callers pass value objects carrying job ids; records are rebuilt from them for deletion.
     */
    public void deleteReportSubscriptions(Collection subscriptions) throws KMReportException {
        try {
            removeSubscriptions(subscriptions);
        } catch (Exception ex) {
            throw new KMReportException("ReportSubscriptionManager failed to delete report subscriptions: "
                + ex.getMessage(), ex);
        }
    }

    /**
     * Same remove-then-create sequence as setReportSubscriptionsByMoGroup, under a different error
     * message.
     */
    public void updateReportSubscriptions(String moGroupId, Collection subscriptions,
        KMScheduleValue schedule)
        throws KMReportException
    {
        try {
            Collection oldSubs = getReportSubscriptionsByMoGroup(moGroupId);
            removeSubscriptions(oldSubs);

            createReportSubscriptions(subscriptions, schedule);
        } catch (Exception ex) {
            throw new KMReportException("Failed to update report subscriptions by MO group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Each matching record is re-read by id before conversion.
     */
    public Collection getReportSubscriptionByMoGroupAndReportDict(String moGroupId, String reportDictId)
        throws KMReportException
    {
        try {
            Collection reportSubs = reportDelegate.getReportSubscriptionsByMoGroupAndReportDict(moGroupId, reportDictId);

            Vector subscriptions = new Vector();
            Iterator ite = reportSubs.iterator();
            while (ite.hasNext()) {
                ReportSubscription value = (ReportSubscription)ite.next();
                subscriptions.addElement(transformValue(value));
            }

            return subscriptions;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Removes the current subscriptions for this group and dict, then creates the given set.
     * Values may still carry other groups or dicts.
     */
    public void updateReportSubscriptions(String moGroupId, String reportDictId, Collection subscriptions,
        KMScheduleValue schedule)
        throws KMReportException
    {
        try {
            Collection oldSubs = getReportSubscriptionByMoGroupAndReportDict(moGroupId, reportDictId);
            removeSubscriptions(oldSubs);

            createReportSubscriptions(subscriptions, schedule);
        } catch (Exception ex) {
            throw new KMReportException("Failed to set report subscriptions by user and MO group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Narrowest lookup: group, dict and user. Each record is re-read by id.
     */
    public Collection getReportSubscriptionByMoGroupAndReportDictAndUser(String moGroupId, String reportDictId,
        String userId) throws KMReportException
    {
        try {
            Collection reportSubs = reportDelegate.getReportSubscriptionsByMoGroupAndReportDictAndUser(moGroupId,
                reportDictId, userId);

            Vector subscriptions = new Vector();
            Iterator ite = reportSubs.iterator();
            while (ite.hasNext()) {
                ReportSubscription value = (ReportSubscription)ite.next();
                subscriptions.addElement(transformValue(value));
            }

            return subscriptions;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions by MO Group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Replaces the matches for one group, dict and user with the given set, grouped and scheduled
     * per group and dict.
     */
    public void updateReportSubscriptions(String moGroupId, String reportDictId, String userId,
        Collection subscriptions, KMScheduleValue schedule)
        throws KMReportException
    {
        try {
            Collection oldSubs = getReportSubscriptionByMoGroupAndReportDictAndUser(moGroupId,
                reportDictId, userId);
            removeSubscriptions(oldSubs);

            createReportSubscriptions(subscriptions, schedule);
        } catch (Exception ex) {
            throw new KMReportException("Failed to set report subscriptions by user and MO group: " + ex.getMessage(), ex);
        }
    }

    /**
     * Returns after only logging when the old list is null or empty, so nothing is deleted or
     * created. Otherwise the old set is deleted before any new job is scheduled. Each new value
     * gets its own job whose userIds holds just that value's user, unlike the shared per-dict jobs
     * of createReportSubscriptions.
     */
    public void editReportSubscriptions(Collection<KMReportSubscriptionValue> subscriptionsOld,
            Collection<KMReportSubscriptionValue> subscriptionsNew, KMScheduleValue schedule)
            throws KMReportException {
        try {
            boolean updatedOldSubs = false;

            if (null == subscriptionsOld ||
                    subscriptionsOld.size() < 1) {
                LOG.error("#FWK-Reporting::ReportSubscriptionManager# " +
                        "editReportSubscriptions(): \n The list of OLD Report Subscriptions values is Null or empty!");
                return;
            }

            KMReportSubscriptionValue oldSubsValue = null;
            for (KMReportSubscriptionValue value : subscriptionsOld) {
                oldSubsValue = value;
            }

            // delete OLD Report Subscriptions and create NEW Report Subscriptions:
            deleteReportSubscriptions(subscriptionsOld);

            // A null new collection throws here after the old subscriptions were deleted, and the
            // error is wrapped below.
            for (KMReportSubscriptionValue value : subscriptionsNew) {
                ReportSubscription newValue = new ReportSubscription();
                newValue.setMoGroupId(value.getMoGroupId());
                newValue.setNotificationMethod(value.getNotificationMethod());
                newValue.setReportDict(reportDelegate.getReportDict(value.getReportDictId()));
                newValue.setReportFormat(value.getReportFormat());
                newValue.setUser(userDelegate.getUser(value.getUserId()));

                String schJobId = scheduleReportJob(value.getReportDictId(),
                                                    value.getMoGroupId(),
                                                    value.getUserId(),
                                                    value.getReportFormat(),
                                                    schedule);
                newValue.setScheduleJob(scheduleJobDelegate.getScheduleJob(schJobId));
                reportDelegate.saveReportSubscription(newValue);
            }
        } catch (Exception ex) {
            throw new KMReportException("Failed to edit report subscriptions: " + ex.getMessage(), ex);
        }
    }

    /**
     * Works per value, keyed by group, dict and user: it creates a record when none exists and
     * updates the first match otherwise. Other matches are left as they are.
     */
    public void editReportSubscriptions(Collection<KMReportSubscriptionValue> subscriptions,
                                        KMScheduleValue schedule)
            throws KMReportException {
        try {
            for (KMReportSubscriptionValue value : subscriptions) {
                Collection<ReportSubscription> findSubs =
                        reportDelegate.getReportSubscriptionsByMoGroupAndReportDictAndUser(
                                value.getMoGroupId(), value.getReportDictId(), value.getUserId());

                // A null result from the delegate is treated like an empty one.
                if (null == findSubs || findSubs.isEmpty()) {
                    // you have to make a new one if your input collection of subscriptions is not existing
                    // in the database!
                    ReportSubscription newValue = new ReportSubscription();
                    newValue.setMoGroupId(value.getMoGroupId());
                    newValue.setNotificationMethod(value.getNotificationMethod());
                    newValue.setReportDict(reportDelegate.getReportDict(value.getReportDictId()));
                    newValue.setReportFormat(value.getReportFormat());
                    newValue.setUser(userDelegate.getUser(value.getUserId()));

                    String schJobId = scheduleReportJob(value.getReportDictId(),
                            value.getMoGroupId(),
                            value.getUserId(),
                            value.getReportFormat(),
                            schedule);
                    newValue.setScheduleJob(scheduleJobDelegate.getScheduleJob(schJobId));
                    reportDelegate.saveReportSubscription(newValue);
                } else {
                    // update the existing subscription and reschedule its job
                    ReportSubscription findValue = findSubs.iterator().next();
                    // Group, dict and user are set again from the value. They matched the lookup
                    // keys, so only notification method and format can actually differ.
                    findValue.setMoGroupId(value.getMoGroupId());
                    findValue.setNotificationMethod(value.getNotificationMethod());
                    findValue.setReportDict(reportDelegate.getReportDict(value.getReportDictId()));
                    findValue.setReportFormat(value.getReportFormat());
                    findValue.setUser(userDelegate.getUser(value.getUserId()));

                    // The new job is scheduled and saved first. The old job is then deleted only if
                    // no other subscription still references it.
                    String oldSchJobId = findValue.getScheduleJob().getId();
                    // A new job is scheduled on every edit, even when the schedule is unchanged.
                    String schJobId = scheduleReportJob(value.getReportDictId(),
                            value.getMoGroupId(),
                            value.getUserId(),
                            value.getReportFormat(),
                            schedule); // new schedule job
                    findValue.setScheduleJob(scheduleJobDelegate.getScheduleJob(schJobId));
                    reportDelegate.saveReportSubscription(findValue);
                    // This check runs after the save, so it no longer counts this record against
                    // the old job. The old job is kept if another subscription still uses it.
                    if (!reportDelegate.hasSchJobReference(oldSchJobId)) {
                        scheduler.deleteJob(oldSchJobId);  // deletes existing
                    }
                }
            }
        } catch (Exception ex) {
            throw new KMReportException("Failed to edit report subscriptions: " + ex.getMessage(), ex);
        }
    }

    /**
     * Builds the same job data as createByReportDict, except that userIds is the single given user
     * and reportFormat is the given value. Errors propagate unwrapped, and the job id returned by
     * the scheduler is passed back.
     */
    public String scheduleReportJob(String reportDictId,
                                    String moGroupId,
                                    String userId,
                                    String reportFormat,
                                    KMScheduleValue schedule) throws Exception {
        ReportDict reportDictValue = reportDelegate.getReportDict(reportDictId);
        if (reportDictValue == null) {
            throw new KMReportException("Couldn't find report dict for " + reportDictId);
        }

        Collection params = reportDelegate.getReportParams(reportDictId);

        HashMap map = new HashMap();
        Iterator paramIte = params.iterator();
        while (paramIte.hasNext()) {
            ReportParam paramValue = (ReportParam)paramIte.next();
            map.put(paramValue.getKey().getParamKey(), generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
        }
        map.put("moGroupId", moGroupId);
        map.put("userIds", userId);
        map.put("reportFormat", reportFormat);

        Class reportClass;
        try {
            reportClass = Class.forName(reportDictValue.getReportClass());
        } catch (Exception ex) {
            throw new KMReportException("Couldn't load report class " + reportDictValue.getReportClass());
        }

        String jobName = reportDictId + "." + System.currentTimeMillis();

        return
                scheduler.scheduleReportJob(jobName, reportClass, map, schedule, true);
    }

    /**
     * True when at least one record matches; a null list counts as no match. The parameters are
     * passed to the delegate in group, dict, user order.
     */
    public boolean isReportSubscriptionExists(String userId, String dictId, String groupId) throws KMReportException {
    	try {
    		Collection<ReportSubscription> list =
    			reportDelegate.getReportSubscriptionsByMoGroupAndReportDictAndUser(groupId, dictId, userId);
    		return (list != null && list.size() > 0);
    	} catch (Exception e) {
    		throw new KMReportException (e);
    	}
    }


    /**
     * Must be set before any lookup, create or remove call, since it is dereferenced without a
     * null check.
     */
    public void setReportDelegate(ReportDelegate reportDelegate) {
        this.reportDelegate = reportDelegate;
    }

    /**
     * Needed by scheduling, job deletion and schedule lookups.
     */
    public void setScheduler(KMScheduler scheduler) {
        this.scheduler = scheduler;
    }

	public UserDelegate getUserDelegate() {
		return userDelegate;
	}

	/**
	 * Needed whenever records are built from value objects, including deletes.
	 */
	public void setUserDelegate(UserDelegate userDelegate) {
		this.userDelegate = userDelegate;
	}

	public ScheduleJobDelegate getScheduleJobDelegate() {
		return scheduleJobDelegate;
	}

	/**
	 * Needed whenever a job id is attached to a record, including deletes.
	 */
	public void setScheduleJobDelegate(ScheduleJobDelegate scheduleJobDelegate) {
		this.scheduleJobDelegate = scheduleJobDelegate;
	}

}

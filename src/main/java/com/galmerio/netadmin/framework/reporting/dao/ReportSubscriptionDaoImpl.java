/*
 * Stores and looks up report subscriptions through Hibernate. The save, update, delete and two
 * find methods hand off to the generic DaoBase operations with an Integer key. Each finder builds
 * an HQL query on the current session, binds its String arguments and returns the resulting list.
 * Subscriptions can be filtered by report dictionary, schedule job, user and moGroupId, matched
 * either exactly or by prefix. Queries that join reportDict, user or scheduleJob use inner joins,
 * so a subscription without that link is never returned by them.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.ReportSubscription;

import java.util.Collection;

import org.hibernate.Query;

/**
 * Subscriptions are keyed by Integer, while the dictionary, job, user and group ids the finders
 * take are all Strings.
 */
public class ReportSubscriptionDaoImpl extends DaoBase<ReportSubscription, Integer>
        implements ReportSubscriptionDao {
    @Override
    public void saveReportSubscription(ReportSubscription reportsubscription) {
        // Uses saveOrUpdate, so a subscription that already exists is updated rather than inserted
        // again.
        saveOrUpdate(reportsubscription);
    }

    /**
     * Calls update directly, so unlike saveReportSubscription it never chooses between inserting
     * and updating.
     */
    @Override
    public void updateReportSubscription(ReportSubscription reportsubscription) {
        update(reportsubscription);
    }

    @Override
    public void deleteReportSubscription(ReportSubscription reportsubscription) {
        delete(reportsubscription);
    }

    @Override
    public ReportSubscription getReportSubscription(Integer reportSubscriptionId) {
        return findById(reportSubscriptionId);
    }

    @Override
    public Collection<ReportSubscription> getAllReportSubscriptions() {
        return findAll();
    }

    /**
     * Inner join on the dictionary, with no order by clause, so the order of the results is not
     * set by this query.
     */
    @Override
    public Collection<ReportSubscription> getReportSubscriptionsByReportDictId(String reportDictId) {
        Query q = getCurrentSession()
                .createQuery("select s from ReportSubscription s join s.reportDict d where d.id = :reportDictId");
        q.setString("reportDictId", reportDictId);
        return q.list();
    }

    /**
     * Both joins are inner, so a subscription matches only when its dictionary has reportDictId
     * and its schedule job has schJobId.
     */
    @Override
    public Collection<ReportSubscription> getReportSubscriptionsByReportDictIdAndSchJobId(String reportDictId,
            String schJobId) {
        Query q = getCurrentSession().createQuery(
                "select s from ReportSubscription s join s.reportDict d join s.scheduleJob j where d.id = :reportDictId and j.id = :schJobId");
        q.setString("reportDictId", reportDictId);
        q.setString("schJobId", schJobId);
        return q.list();
    }

    /**
     * Filters on the subscription's own moGroupId column with no join, and sorts by subscription
     * id in ascending order.
     */
    @Override
    public Collection<ReportSubscription> getReportSubscriptionsByMoGroupId(String moGroupId) {
        Query q = getCurrentSession().createQuery(
                "from ReportSubscription s where s.moGroupId = :moGroupId order by s.id");
        q.setString("moGroupId", moGroupId);
        return q.list();
    }

    /**
     * Prefix "net" matches moGroupId "net" as well as "network", so a prefix can also catch longer
     * group ids that merely begin with it.
     */
    @Override
    public Collection<ReportSubscription> getReportSubscriptionsStartsMoGroupId(String moGroupId) {
        Query q = getCurrentSession().createQuery(
                "from ReportSubscription s where s.moGroupId like :moGroupId order by s.moGroupId");
        // The wildcard is appended here. Results are ordered by group id, so a group's
        // subscriptions come out next to each other.
        q.setString("moGroupId", moGroupId + "%");
        return q.list();
    }

    /**
     * Inner join on the user, with results sorted by subscription id.
     */
    @Override
    public Collection<ReportSubscription> getReportSubscriptionsByUserId(String userId) {
        Query q = getCurrentSession().createQuery(
                "select s from ReportSubscription s join s.user u where u.id = :userId order by s.id");
        q.setString("userId", userId);
        return q.list();
    }

    @Override
    public Collection<ReportSubscription> getSubscriptionsByUserIdAndModule(String userId, String module) {
        // A null or empty module is treated as "device".
        if (module == null || module.length() < 1) {
            module = "device";
        }
        String paramModule = null;
        // Only "accounting" (in any case) selects the accounting prefix. Every other value,
        // including "device", selects the all-devices prefix.
        if ("accounting".equalsIgnoreCase(module)) {
            paramModule = "KMNETADMIN.acnt";
        } else {
            paramModule = "KMNETADMIN.ALLDEVICES";
        }
        // The prefix comes from one of the two constants above and is placed in the query text,
        // while the user id is bound. For "Accounting", moGroupId must start with KMNETADMIN.acnt.
        Query q = getCurrentSession().createQuery(
                "select s from ReportSubscription s join s.user u where u.id = :userId and s.moGroupId like '"
                        + paramModule + "%' order by s.id");
        q.setString("userId", userId);
        return q.list();
    }

    /**
     * Both values must match exactly, and with no order by clause the order of the results is not
     * fixed.
     */
    @Override
    public Collection<ReportSubscription> getReportSubscriptionsByUserIdAndMoGroupId(String userId, String moGroupId) {
        Query q = getCurrentSession().createQuery(
                "select s from ReportSubscription s join s.user u where u.id = :userId and s.moGroupId = :moGroupId");
        q.setString("userId", userId);
        q.setString("moGroupId", moGroupId);
        return q.list();
    }

    @Override
    public Collection<ReportSubscription> getReportSubscriptionsByMoGroupIdAndReportDictId(String moGroupId,
            String reportDictId) {
        Query q = getCurrentSession().createQuery(
                "select s from ReportSubscription s join s.reportDict d where s.moGroupId = :moGroupId and d.id = :reportDictId");
        q.setString("moGroupId", moGroupId);
        q.setString("reportDictId", reportDictId);
        return q.list();
    }

    /**
     * All three conditions must hold at once, through inner joins on both the dictionary and the
     * user.
     */
    @Override
    public Collection<ReportSubscription> getReportSubscriptionsByMoGroupIdAndReportDictIdAndUserId(String moGroupId,
            String reportDictId, String userId) {
        Query q = getCurrentSession().createQuery(
                "select s from ReportSubscription s join s.reportDict d join s.user u where s.moGroupId = :moGroupId and d.id = :reportDictId and u.id = :userId");
        q.setString("moGroupId", moGroupId);
        q.setString("reportDictId", reportDictId);
        q.setString("userId", userId);
        return q.list();
    }

    /**
     * Inner join on the schedule job, so subscriptions with no job are left out, and the results
     * are unordered.
     */
    @Override
    public Collection<ReportSubscription> getReportSubscriptionsBySchJobId(String schJobId) {
        Query q = getCurrentSession().createQuery(
                "select s from ReportSubscription s join s.scheduleJob j where j.id = :schJobId");
        q.setString("schJobId", schJobId);
        return q.list();
    }

}

/*
 * Contract for ReportSubscription persistence keyed by Integer, with finders that filter
 * subscriptions by report dictionary id, schJob id, moGroupId, user id or module, either alone or
 * in the pairs and the one triple declared here.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.model.ReportSubscription;

import java.util.Collection;

public interface ReportSubscriptionDao {
    public void saveReportSubscription(ReportSubscription reportSubscription);

    public void updateReportSubscription(ReportSubscription reportSubscription);

    public void deleteReportSubscription(ReportSubscription reportSubscription);

    public ReportSubscription getReportSubscription(Integer reportSubscriptionId);

    public Collection<ReportSubscription> getAllReportSubscriptions();

    public Collection<ReportSubscription> getReportSubscriptionsByReportDictId(String reportDictId);

    /**
     * The combined finders take their arguments in the order their method names list the criteria,
     * here the report dictionary id first and the schJob id second.
     */
    public Collection<ReportSubscription> getReportSubscriptionsByReportDictIdAndSchJobId(String reportDictId,
            String schJobId);

    public Collection<ReportSubscription> getReportSubscriptionsByMoGroupId(String moGroupId);

    /**
     * Differs from getReportSubscriptionsByMoGroupId only in the Starts wording of its name; the
     * rule it uses to match moGroupId is left to the implementing class.
     */
    public Collection<ReportSubscription> getReportSubscriptionsStartsMoGroupId(String moGroupId);

    public Collection<ReportSubscription> getReportSubscriptionsByUserId(String userId);

    public Collection<ReportSubscription> getSubscriptionsByUserIdAndModule(String userId, String module);

    public Collection<ReportSubscription> getReportSubscriptionsBySchJobId(String SchJobId);

    public Collection<ReportSubscription> getReportSubscriptionsByUserIdAndMoGroupId(String userId, String moGroupId);

    public Collection<ReportSubscription> getReportSubscriptionsByMoGroupIdAndReportDictId(String moGroupId,
            String reportDictId);

    public Collection<ReportSubscription> getReportSubscriptionsByMoGroupIdAndReportDictIdAndUserId(String moGroupId,
            String reportDictId, String userId);

}

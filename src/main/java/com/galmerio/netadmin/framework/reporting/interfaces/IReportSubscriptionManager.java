package com.galmerio.netadmin.framework.reporting.interfaces;

import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;

import java.util.Collection;

/**
 * Report Subscription Manager interface.
 */
public interface IReportSubscriptionManager {
	
	public Collection<KMReportSubscriptionValue> getReportSubscriptionsByMoGroup(final String moGroupId) throws KMReportException;
	
	/**
	 * The lookup key is a scheduler job ID, the same kind of value held in
	 * KMReportSubscriptionValue.schJobId.
	 */
	public KMScheduleValue getReportSchedule(final String schJobId) throws KMReportException;
	
	public boolean createReportSubscriptions(Collection<KMReportSubscriptionValue> subscriptions, final KMScheduleValue schedule) throws KMReportException;
	
	public void setReportSubscriptionsByMoGroup(final String moGroupId, final Collection<KMReportSubscriptionValue> reportToSched, final KMScheduleValue schedule) throws KMReportException;
	
	/**
	 * Returns a raw Collection, so the compiler checks no element type and callers must cast.
	 */
	public Collection getAllReportDicts() throws KMReportException;

	//Get all report for a user and a managed object group
	public Collection getReportSubscriptionsByUserAndMoGroup(final String usrId, final String moGroupId) throws KMReportException;
	//set report for user and a managed object group
	public void setReportSubscriptionsByUserAndMoGroup(final String usrId, final String moGroupId, final Collection reportSubIds, final KMScheduleValue reportSchedule) throws KMReportException;
	//get Report for a user
	public Collection getReportSubscriptionByUser(final String usrId) throws KMReportException;

	public Collection getReportSubscriptionByUserAndModule(final String userId,final String module) throws KMReportException;

	//get report based mudle name
		public Collection getReportDictsByModule(final String moduleName) throws KMReportException;

	public void setReportSubscriptionByUser(final String usrId, final Collection reportSubIds, final KMScheduleValue reportSchedule) throws KMReportException;

	public KMReportDictValue getReportDictById(final String reportDictId) throws KMReportException;
	
	public void deleteReportSubscriptions(final Collection deleteReport) throws KMReportException;
	
	/**
	 * The three overloads differ only in which String scope keys come before the collection.
	 * Argument order matters, because a mix-up between moGroupId, reportDictId and userId is not
	 * caught at compile time.
	 */
	public void updateReportSubscriptions(final String moGroupId,final Collection updateReport,final KMScheduleValue scheduler) throws KMReportException;
	
	public void updateReportSubscriptions(final String moGroupId,final String reportDictId,final Collection updateReport,final KMScheduleValue scheduler) throws KMReportException;
	
	public void updateReportSubscriptions(final String moGroupId,final String reportDictId,final String userId,final Collection updateReport,final KMScheduleValue scheduler) throws KMReportException;

	}

/*
 * Declares the operations callers use to read and change report definitions (ReportDict), their
 * subscriptions, saved reports with their files, and report parameters, mostly looked up by string
 * ids. ReportDelegateImpl fulfils each one by calling a matching DAO, so callers depend on this
 * type rather than on persistence code. Most methods declare ReportDelegateException, but the
 * single-subscription save, the id lookup and the parameter key, update and type methods declare
 * no checked exception. start() tells whether the delegate is ready to serve requests.
 */
package com.galmerio.netadmin.framework.reporting.delegate;

import com.galmerio.netadmin.framework.model.Report;
import com.galmerio.netadmin.framework.model.ReportDict;
import com.galmerio.netadmin.framework.model.ReportFile;
import com.galmerio.netadmin.framework.model.ReportParam;
import com.galmerio.netadmin.framework.model.ReportSubscription;

import java.util.Collection;
import java.util.List;

public interface ReportDelegate {

	/**
	 * In ReportDelegateImpl this returns false rather than throwing when any of its DAOs is unset.
	 */
	public boolean start() throws ReportDelegateException;
	
	/* REPORT DICT METHODS */
	
	public void saveReportDict(ReportDict reportDict) throws ReportDelegateException;
	public void deleteReportDict(String reportDictId) throws ReportDelegateException;
	public ReportDict getReportDict(String reportDictId) throws ReportDelegateException;
	
	
	
	/* REPORT SUBSCRIPTION METHODS */

	public void saveReportSubscriptions(Collection<ReportSubscription> reportSubscriptions) throws ReportDelegateException;
	
	public void saveReportSubscription(ReportSubscription reportSubscription);
	
	/**
	 * Each element serves as a key: ReportDelegateImpl deletes every stored subscription that
	 * shares its mo group, report dict and user.
	 */
	public void deleteReportSubscriptions(Collection<ReportSubscription> reportSubscriptions) throws ReportDelegateException;
	
	public Collection<ReportSubscription> getReportSubscriptions(String reportDictId) throws ReportDelegateException;
	
	/**
	 * Returns addresses picked from each matching subscriber's two email fields, chosen by that
	 * subscription's notification method.
	 */
	public Collection<String> getSubscribedEmails(String reportDictId, String schedJobId) throws ReportDelegateException;
	
	
	
	/* REPORT METHODS */
	
	public void saveReport(Report report) throws ReportDelegateException;
	public void deleteReport(String reportId) throws ReportDelegateException;
	public Report getReport(String reportId) throws ReportDelegateException;
	public Collection<ReportFile> getReportFiles(String reportId) throws ReportDelegateException;
	
	
	public Collection<ReportSubscription> getReportSubscriptionsByMoGroup(String moGroupId) throws ReportDelegateException; 
	
	public Collection<ReportSubscription> getReportSubscriptionsStartsMoGroup(String moGroupId) throws ReportDelegateException; 
	
	public Collection<ReportSubscription> getReportSubscriptionsByUserAndMoGroup(String userId, String moGroupId) throws ReportDelegateException; 
	public Collection<ReportSubscription> getReportSubscriptionsByUser(String userId) throws ReportDelegateException; 
	public Collection<ReportSubscription> getSubscriptionsByUserAndModule(String userId, String module)	throws ReportDelegateException; 
	public ReportSubscription getReportSubscriptionById(Integer reportSubscriptionID);

	public Collection<ReportSubscription> getReportSubscriptionsByMoGroupAndReportDict(String moGroupId, String reportDictId) throws ReportDelegateException;
	public Collection<ReportSubscription> getReportSubscriptionsByMoGroupAndReportDictAndUser(String moGroupId, String reportDictId, String userId) throws ReportDelegateException;
	
	
	
	public Collection<ReportDict> getAllReportDicts() throws ReportDelegateException;
	
	public Collection<ReportDict> getReportDictsByModule(String reportModuleId) throws ReportDelegateException;
	
	public Collection<ReportDict> getReportDictsStartFrom(String reportDictIdPrefix) throws ReportDelegateException;

	/**
	 * True when at least one subscription points at the scheduled job.
	 */
	public boolean hasSchJobReference(String schedJobId) throws ReportDelegateException;
	
	
	/* REPORT PARAM METHODS */
	
	public Collection<ReportParam> getReportParams(String reportDictId) throws ReportDelegateException;

	/**
	 * Looks the parameter up by the pair of dict id and parameter key.
	 */
	public ReportParam getReportParamByKey(String reportDictId, String paramKey);
	
	public void updateReportParam(ReportParam reportparam);

	/**
	 * Stores the name as the value of the dict's REPORT_NAME parameter, which must already exist.
	 */
	public void updateReportParamName(String reportDictId, String name);
	
	public List<ReportParam> getNPDMReportParamsByReportType(String param_type);
	
}

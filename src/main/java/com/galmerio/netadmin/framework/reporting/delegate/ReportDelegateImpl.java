/*
 * Implements ReportDelegate as a thin transactional layer over five DAOs: most methods pass their
 * arguments straight to the matching DAO and return its result. Its own logic sits in a few
 * places: getSubscribedEmails turns subscriptions into recipient addresses by notification method,
 * deleteReportSubscriptions matches stored rows by mo group, dict and user before deleting, the
 * single-item deletes load the entity first, and getReportSubscriptionById loads associations
 * before returning. The DAOs arrive by Spring autowiring or through the setters, and start()
 * checks that all five are present.
 */
package com.galmerio.netadmin.framework.reporting.delegate;

import com.galmerio.netadmin.framework.model.Report;
import com.galmerio.netadmin.framework.model.ReportDict;
import com.galmerio.netadmin.framework.model.ReportFile;
import com.galmerio.netadmin.framework.model.ReportParam;
import com.galmerio.netadmin.framework.model.ReportParamKey;
import com.galmerio.netadmin.framework.model.ReportSubscription;
import com.galmerio.netadmin.framework.reporting.dao.ReportDao;
import com.galmerio.netadmin.framework.reporting.dao.ReportDictDao;
import com.galmerio.netadmin.framework.reporting.dao.ReportFileDao;
import com.galmerio.netadmin.framework.reporting.dao.ReportParamDao;
import com.galmerio.netadmin.framework.reporting.dao.ReportSubscriptionDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Hibernate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false)
@Transactional
public class ReportDelegateImpl implements ReportDelegate {

	/**
	 * Each DAO can be set by field autowiring or by its setter below, for example when the class
	 * is wired by hand; start() reports false while any of them is null.
	 */
	@Autowired
    private ReportDao reportDao;
	@Autowired
    private ReportDictDao reportDictDao;
	@Autowired
    private ReportFileDao reportFileDao;
	@Autowired
    private ReportParamDao reportParamDao;
	@Autowired
    private ReportSubscriptionDao reportSubscriptionDao;
    
    
    public void setReportDao(ReportDao reportDao) {
		this.reportDao = reportDao;
	}

	public void setReportDictDao(ReportDictDao reportDictDao) {
		this.reportDictDao = reportDictDao;
	}

	public void setReportFileDao(ReportFileDao reportFileDao) {
		this.reportFileDao = reportFileDao;
	}

	public void setReportParamDao(ReportParamDao reportParamDao) {
		this.reportParamDao = reportParamDao;
	}

	public void setReportSubscriptionDao(ReportSubscriptionDao reportSubscriptionDao) {
		this.reportSubscriptionDao = reportSubscriptionDao;
	}
	
	/**
	 * Delegates to isReady, which needs all five DAOs to be non-null; it never throws.
	 */
	@Override
	public boolean start() throws ReportDelegateException {
		return isReady();
	}

	private boolean isReady() {
		return (reportDao != null && 
			reportDictDao != null && 
			reportFileDao != null &&
			reportParamDao != null && 
			reportSubscriptionDao != null);
	}

	@Override
	public void saveReportDict(ReportDict reportDict)
			throws ReportDelegateException {
		this.reportDictDao.saveReportDict(reportDict);

	}

	@Override
	public ReportDict getReportDict(String reportDictId)
			throws ReportDelegateException {
		return this.reportDictDao.getReportDict(reportDictId);
	}

	@Override
	public Collection<ReportSubscription> getReportSubscriptions(
			String reportDictId) throws ReportDelegateException {
		return this.reportSubscriptionDao.getReportSubscriptionsByReportDictId(reportDictId);
	}

	/**
	 * Builds one list from every subscription of the dict tied to the scheduled job. Notification
	 * methods 1, 2 and 3 select addresses, and any other value adds none. The same address can
	 * appear more than once when several subscriptions share a user.
	 */
	@Override
	public Collection<String> getSubscribedEmails(String reportDictId, String schedJobId)
			throws ReportDelegateException {
		// get recipients from subscribers
		List<String> emails = new ArrayList<String>();
		// The cast expects the DAO to return a List; any other Collection type fails here with
		// ClassCastException.
		List<ReportSubscription> locals = (List<ReportSubscription>) this.reportSubscriptionDao.getReportSubscriptionsByReportDictIdAndSchJobId(reportDictId, schedJobId);
		
		for(ReportSubscription rs : locals) {
			String emailOne = rs.getUser().getEmailOne();
			String emailTwo = rs.getUser().getEmailTwo();
			
			// Methods 1 and 3 take the first address and fall back to the second when the first is
			// null or empty. For example, method 1 with both addresses set yields [one], and with
			// only the second set yields [two].
			if (rs.getNotificationMethod() == 1 || rs.getNotificationMethod() == 3) {
				if (emailOne != null && emailOne.length() > 0) {
					emails.add(emailOne);
				}
				else if (emailTwo != null && emailTwo.length() > 0) {
					emails.add(emailTwo);
				}
			}
			
			// Method 2 wants the second address, falling back to the first. Method 3 adds the second
			// only when both are set, e.g. [one, two]; with one set, it was added above.
			if (rs.getNotificationMethod() == 2 || (rs.getNotificationMethod() == 3
					&& emailOne != null && emailOne.length() > 0 && emailTwo != null && emailTwo.length() > 0)) {
				if (emailTwo != null && emailTwo.length() > 0) {
					emails.add(emailTwo);
				} 
				else if (emailOne != null && emailOne.length() > 0) {
					emails.add(emailOne);
				}
			}
		}		
		return emails;
	}

	@Override
	public void saveReport(Report report) throws ReportDelegateException {
		this.reportDao.saveReport(report);

	}

	@Override
	public Report getReport(String reportId) throws ReportDelegateException {
		return this.reportDao.getReport(reportId);
	}


	@Override
    public Collection<ReportDict> getAllReportDicts() throws ReportDelegateException {
		return this.reportDictDao.getAllReportDicts();
	}

	@Override
	public Collection<ReportDict> getReportDictsByModule(String reportModuleId)
			throws ReportDelegateException {
		return this.reportDictDao.getReportDictsByModuleId(reportModuleId);
	}

	@Override
	public Collection<ReportDict> getReportDictsStartFrom(String reportDictIdPrefix)
			throws ReportDelegateException {
		return this.reportDictDao.getReportDictsStartFrom(reportDictIdPrefix);
	}

	@Override
	public void saveReportSubscription(ReportSubscription reportSubscription) {
		this.reportSubscriptionDao.saveReportSubscription(reportSubscription);
	}

	@Override
	public void saveReportSubscriptions(
			Collection<ReportSubscription> reportSubscriptions)
			throws ReportDelegateException {
		// Saves each subscription in turn inside the same transaction; an empty collection saves
		// nothing.
		for(ReportSubscription o : reportSubscriptions) {
			this.reportSubscriptionDao.saveReportSubscription(o);
		}
	}

	@Override
	public void deleteReportSubscriptions(
			Collection<ReportSubscription> reportSubscriptions)
			throws ReportDelegateException {
		// This is a raw type, so each element is cast back to ReportSubscription at the delete
		// call.
		Collection toDelete;
		for(ReportSubscription o : reportSubscriptions) {

			// The given object is only a key: its mo group id, report dict id and user id select
			// stored rows. Every stored match is deleted, possibly several per element, and an
			// element with no match deletes nothing. A null report dict or user on the element
			// ends in a NullPointerException here.
			toDelete = this.reportSubscriptionDao.getReportSubscriptionsByMoGroupIdAndReportDictIdAndUserId(o.getMoGroupId(), o.getReportDict().getId(), o.getUser().getId());
			for(Object d : toDelete)
			{
				this.reportSubscriptionDao.deleteReportSubscription((ReportSubscription) d);
			}
		}
	}

	@Override
	public void deleteReport(String reportId) throws ReportDelegateException {
		// Loads the report before deleting because the DAO deletes an entity, not an id; an
		// unknown id makes the method a no-op.
		Report report = this.reportDao.getReport(reportId);
		if (report != null) {
			this.reportDao.deleteReport(report);
		}
	}
	
	@Override
	public Collection<ReportSubscription> getReportSubscriptionsByMoGroup(
			String moGroupId) throws ReportDelegateException {
		return this.reportSubscriptionDao.getReportSubscriptionsByMoGroupId(moGroupId);
	}

	@Override
	public Collection<ReportSubscription> getReportSubscriptionsStartsMoGroup(
			String moGroupId) throws ReportDelegateException {
		return this.reportSubscriptionDao.getReportSubscriptionsStartsMoGroupId(moGroupId);
	}

	@Override
	public Collection<ReportSubscription> getReportSubscriptionsByUserAndMoGroup(
			String userId, String moGroupId) throws ReportDelegateException {
		return this.reportSubscriptionDao.getReportSubscriptionsByUserIdAndMoGroupId(userId, moGroupId);
	}

	@Override
	public Collection<ReportSubscription> getReportSubscriptionsByUser(
			String userId) throws ReportDelegateException {
		return this.reportSubscriptionDao.getReportSubscriptionsByUserId(userId);
	}
	
	@Override
	public Collection<ReportSubscription> getSubscriptionsByUserAndModule(
			String userId, String module) throws ReportDelegateException {
		return this.reportSubscriptionDao.getSubscriptionsByUserIdAndModule(userId, module);
	}


	@Override
	public ReportSubscription getReportSubscriptionById(Integer reportSubscriptionID) {
		ReportSubscription rs =  this.reportSubscriptionDao.getReportSubscription(reportSubscriptionID); 
		// Hibernate.initialize and the getter calls on the user and schedule job load the
		// subscription and its lazy associations while the session is open, so callers can read
		// them afterwards. rs must be non-null, otherwise getUser throws NullPointerException.
		Hibernate.initialize(rs);
		rs.getUser().getName();
		rs.getScheduleJob().getType();
		return rs;
	}	

	
	@Override
	public Collection<ReportSubscription> getReportSubscriptionsByMoGroupAndReportDict(
			String moGroupId, String reportDictId)
			throws ReportDelegateException {
		return this.reportSubscriptionDao.getReportSubscriptionsByMoGroupIdAndReportDictId(moGroupId, reportDictId);
	}

	@Override
	public Collection<ReportSubscription> getReportSubscriptionsByMoGroupAndReportDictAndUser(
			String moGroupId, String reportDictId, String userId)
			throws ReportDelegateException {
		return this.reportSubscriptionDao.getReportSubscriptionsByMoGroupIdAndReportDictIdAndUserId(moGroupId, reportDictId, userId);
	}
	

	@Override
	public boolean hasSchJobReference(String schedJobId)
			throws ReportDelegateException {
		// A null result from the DAO counts as no reference, the same as an empty collection.
		Collection<ReportSubscription> subscriptions = this.reportSubscriptionDao.getReportSubscriptionsBySchJobId(schedJobId);
		if (subscriptions != null) {
			if (subscriptions.size() > 0)
				return true;
		}
		return false;
	}
	
	@Override
	public void deleteReportDict(String reportDictId)
			throws ReportDelegateException {
		// Uses the same load-then-delete pattern as deleteReport, so an unknown id deletes
		// nothing.
		ReportDict reportDict = this.reportDictDao.getReportDict(reportDictId);
		if (reportDict != null) {
			this.reportDictDao.deleteReportDict(reportDict);
		}
		
	}

	@Override
	public Collection<ReportFile> getReportFiles(String reportId)
			throws ReportDelegateException {
		return this.reportFileDao.getReportFilesByReportId(reportId);
	}

	@Override
	public Collection<ReportParam> getReportParams(String reportDictId)
			throws ReportDelegateException {
		
		return this.reportParamDao.getReportParamsByReportDictId(reportDictId);
	}

	@Override
	public ReportParam getReportParamByKey(String reportDictId, String paramKey) {
		
		// A parameter is identified by the pair of dict id and key, wrapped in ReportParamKey for
		// the DAO lookup.
		ReportParamKey reportParamKey=new ReportParamKey(reportDictId,paramKey);
		return this.reportParamDao.getReportParam(reportParamKey);
	}
	
	@Override
	public void updateReportParam(ReportParam reportparam) {
		
		this.reportParamDao.updateReportParam(reportparam);
	}

	@Override
	public void updateReportParamName(String reportDictId, String name) {
		
		// The report name lives in the parameter keyed REPORT_NAME. The dict must already have
		// that parameter, because a null lookup result fails at setValue with a
		// NullPointerException.
		ReportParamKey paramKey=new ReportParamKey(reportDictId,"REPORT_NAME");
		ReportParam reportparam = this.reportParamDao.getReportParam(paramKey);
		reportparam.setValue(name);
		this.reportParamDao.updateReportParam(reportparam);
		
	}

	@Override
	public List<ReportParam> getNPDMReportParamsByReportType(String param_type) {
		// Passes param_type unchanged to the DAO and returns its list, with no checks of its own.
		return this.reportParamDao.getNPDMReportParamsByReportType(param_type);
	}

}

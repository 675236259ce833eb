package com.galmerio.netadmin.framework.reporting.interfaces;

import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;

import java.util.Collection;
import java.util.Map;

/**
 * <p>
 * Interface containing functionality for reporting subsystem.
 * </p>
 */
public interface IReportingManager {

    /**
     * jobClass is a raw Class, so nothing ties it to a particular argument type at
     * compile time.
     */
    public void registerReportDict(final String reportDictId, final String reportModule, final String reportName, final String reportFormat, final Map jobMap, final Class jobClass) throws KMReportException;

    public void unRegisterReportDict(final String id) throws KMReportException;

    public KMReportSubscriptionValue registerReportSubscription(final String reportDictId, final String[] userId, final String moGroupId, final int notificationMethod, final KMScheduleValue schedule, final String reportFormat, final boolean persistent) throws KMReportException;

    public void removeReportSubscription(final KMReportSubscriptionValue sub) throws KMReportException;

    public Collection getReportSubscription(final String reportDictId) throws KMReportException;

    /**
     * KMReportJob passes its scheduler job ID and a message generator here, after it has closed
     * every report stream.
     */
    public void sendReports(final KMReportDetail[] reportDetails, final String schJobId, final IMessageGenerator msgGenerator) throws KMReportException;

    /**
     * May throw. KMReportJob then falls back to the java.io.tmpdir system property.
     */
    public String getReportDest() throws KMReportException;

    public KMReport getReportById(final String reportId) throws KMReportException;
	//get report details based on report name
    public Collection getReportByName(final String reportName) throws KMReportException;

    //get report details based on Id
    public KMReportDictValue getReportDictById(final String reportDictId) throws KMReportException;

	//get report based mudle name
	public Collection getReportDictsByModule(final String moduleName) throws KMReportException;
}

/*
 * Declares the reporting workflow operations: purging daily, weekly and monthly usage, error and
 * counter data; initializing and collecting usage and counters for a device; and consolidating
 * errors, usage and counters at weekly, monthly and yearly levels. It also saves single error and
 * counter records and lists moIds. Every operation signals failure through the checked
 * NpdmReportDelegateException.
 */
package com.galmerio.netadmin.device.reporting.delegate;

import com.galmerio.netadmin.device.model.ReportCounter;
import com.galmerio.netadmin.device.model.ReportError;

import java.util.Collection;

public interface NpdmReportDelegate {
	// cleanup operations
	public void cleanDailyUsage() throws NpdmReportDelegateException;
	public void cleanDailyError() throws NpdmReportDelegateException;
	public void cleanDailyCounter() throws NpdmReportDelegateException;
	
	public void cleanWeeklyUsage() throws NpdmReportDelegateException;
	public void cleanWeeklyError() throws NpdmReportDelegateException;
	public void cleanWeeklyCounter() throws NpdmReportDelegateException;

	public void cleanMonthlyUsage() throws NpdmReportDelegateException;
	public void cleanMonthlyError() throws NpdmReportDelegateException;
	public void cleanMonthlyCounter() throws NpdmReportDelegateException;

	/**
	 * Unlike the cleanups, initialization, collection and consolidation each act on one device
	 * named by moId.
	 */
	public void initDeviceUsage(String moId) throws NpdmReportDelegateException;
	public void initDeviceCounter(String moId) throws NpdmReportDelegateException;
	
	// collection operations
	public void collectUsage(String moId) throws NpdmReportDelegateException;
	public void collectCounter(String moId) throws NpdmReportDelegateException;
	
	// consolidation operations
	public void consolidateWeeklyError(String moId) throws NpdmReportDelegateException;
	public void consolidateWeeklyUsage(String moId) throws NpdmReportDelegateException;
	public void consolidateWeeklyCounter(String moId) throws NpdmReportDelegateException;

	public void consolidateMonthlyError(String moId) throws NpdmReportDelegateException;
	public void consolidateMonthlyUsage(String moId) throws NpdmReportDelegateException;
	public void consolidateMonthlyCounter(String moId) throws NpdmReportDelegateException;

	public void consolidateYearlyError(String moId) throws NpdmReportDelegateException;
	public void consolidateYearlyUsage(String moId) throws NpdmReportDelegateException;
	public void consolidateYearlyCounter(String moId) throws NpdmReportDelegateException;

	public void saveError(ReportError error) throws NpdmReportDelegateException;
	public void saveCounter(ReportCounter counter) throws NpdmReportDelegateException;
	
	/**
	 * Returns a raw Collection, and this interface leaves its element type open.
	 */
	public Collection getAllGalmerioPrinterMoIds() throws NpdmReportDelegateException;
}

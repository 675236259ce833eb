package com.galmerio.netadmin.device.reporting.interfaces;

import com.galmerio.netadmin.device.reporting.delegate.NpdmReportDelegateException;

/**
 * Usage counters are collected first and then consolidated per week, month and year.
 * initCollectDevice does the collection for a single device.
 */
public interface INpdmReportUsage
{
   /**
    * Collects the usage counters for every device which is stored in
    * the persistence storage.
    * 
    * @throws NpdmReportingException
    */
   public void collectUsage() throws NpdmReportingException;

   /**
    * Consolidates and stores the usage counters such that every device has one entry
    * per week.
    * 
    * @throws NpdmReportingException
    */
   public void consolidateWeeklyUsage() throws NpdmReportingException;

   /**
    * Consolidates and stores the usage counters such that every device has one entry
    * per month.
    * 
    * @throws NpdmReportingException
    */
   public void consolidateMonthlyUsage() throws NpdmReportingException;

   /**
    * Consolidates and stores the usage counters such that every device has one entry
    * per year.
    * 
    * @throws NpdmReportingException
    */
   public void consolidateYearlyUsage() throws NpdmReportingException;

   /**
    * Collects the device usage counters for the device with the 
    * given device id.
    * 
    * @param   deviceId of that device for which the usage counters 
    *                   should be collected
    */
   public void initCollectDevice(String deviceId) throws NpdmReportingException;

   /**
    * This is the only method here that declares the delegate exception and InterruptedException
    * instead of NpdmReportingException. Callers must handle thread interruption.
    */
   public void processCounterStatisticsData() throws NpdmReportDelegateException, InterruptedException;
	
}

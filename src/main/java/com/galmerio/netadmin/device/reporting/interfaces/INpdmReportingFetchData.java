/*
 * Defines the report data source. Each of the five total queries takes a device group id, a device
 * collection, an increment code, a range count and an end date, and returns a collection of rows.
 * DeviceCounterUsage calls getTotalCounterUsage with the current date as the end date.
 */
package com.galmerio.netadmin.device.reporting.interfaces;

import java.util.Collection;
import java.util.Date;

/**
 * Interface for reporting services to get report data.
 */
public interface INpdmReportingFetchData
{

   public Collection getMoIds(String moGroupId, Collection deviceGroups) throws NpdmReportingException;
   
   public Collection getTotalUsage(String moGroupId, Collection devices, int increment, int range, Date endDate) throws NpdmReportingException;

   public Collection getTotalCounterUsage(String moGroupId, Collection devices, int increment, int range, Date endDate) throws NpdmReportingException;

   public Collection getTotalError(String moGroupId, Collection devices, int increment, int range, Date endDate) throws NpdmReportingException;

   public Collection getTotalUsageTrend(String moGroupId, Collection devices, int increment, int range, Date endDate) throws NpdmReportingException;

   public Collection getTotalErrorRate(String moGroupId, Collection devices, int increment, int range, Date endDate) throws NpdmReportingException;

   /**
    * DeviceCounterUsage passes a semicolon-separated id list here and copies the returned values
    * into each row after the rank column.
    */
   public String[] getProperties(String moId, String rankString) throws NpdmReportingException;

}

package com.galmerio.netadmin.device.reporting.interfaces;

import java.util.Collection;

/**
 * Interface for local reporting services.
 */
public interface INpdmReportingManager {

    /**
     * load all default templates
     */
    public void loadSaveDefaultTemplates();

    /**
     * load all default report dictionaries
     */
    public void loadDefaultReportDicts();

    /**
     * Schedules the job that collects usage counters and device errors.
     * 
     * @throws Exception
     */
    public void scheduleCollectJob() throws Exception;

    /**
     * Schedules the job that consolidates the collected counter data into weekly records.
     * 
     * @throws Exception
     */
    public void scheduleConsolidateWeeklyJob() throws Exception;

    /**
     * Schedules the job that consolidates the collected counter data into monthly records.
     * 
     * @throws Exception
     */
    public void scheduleConsolidateMonthlyJob() throws Exception;

    /**
     * Schedules the job that consolidates the collected counter data into yearly records.
     * 
     * @throws Exception
     */
    public void scheduleConsolidateYearlyJob() throws Exception;

    /**
    * persist the report template
    * @param reportDict
    * @throws NpdmReportingException
    */
    public void setReportDict(NpdmReportDictValue reportDict) throws NpdmReportingException;
    
    /**
     * get the report dictionary
     * @param reportId
     * @return the report dictionary
     * @throws NpdmReportingException
     */
    public NpdmReportDictValue getReportDict(String reportId) throws NpdmReportingException;
    
    /**
     * get all report dictionary
     * @return all report dictionaries
     * @throws NpdmReportingException
     */
    public Collection getAllReportDicts() throws NpdmReportingException;
    
    /**
     * get all report dictionaries based on dictionary type
     * @param reportType
     * @return the report dictionaries of that type
     * @throws NpdmReportingException
     */
    public Collection getReportDictsByType(int reportType) throws NpdmReportingException;
    
    /**
     * delete the report dictionary
     * @param reportId
     * @throws NpdmReportingException
     */
    public void deleteReportDict(String reportId) throws NpdmReportingException;

    /**
     * check if the dictionary is a default template
     * @param reportId
     * @return true if it is a default template
     * @throws NpdmReportingException
     */
    public boolean isDefaultTemplate(String reportId) throws NpdmReportingException;

    /**
     * Schedules the job that collects the counter statistics data.
     * 
     * @throws Exception
     */
    public void scheduleCollectStatisticsJob() throws Exception;	
    
}

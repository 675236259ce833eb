package com.galmerio.netadmin.framework.scheduler.interfaces;

import java.util.Date;
import java.util.Map;

/**
 * Scheduling operations on jobs identified by name and group. Parameters named jobId use the
 * "name|group" form built by KMJobValue.generateId.
 */
public interface KMScheduler {
    /**
     * Cycle unit names, held as plain strings.
     */
    public final static String CYCLE_ONCE = "ONCE";
    public final static String CYCLE_SECOND = "SECOND";
    public final static String CYCLE_MINUTE = "MINUTE";
    public final static String CYCLE_HOUR = "HOUR";
    public final static String CYCLE_DAY = "DAY";
    public final static String CYCLE_WEEK = "WEEK";

    /**
     * These lower-case group names differ from the KMJobValue.JobGroup constant names such as
     * Reporting and Polling.
     */
    public final static String REPORTING_GRP = "reporting";
    public final static String POLLING_GRP = "polling";

    void scheduleCronJob(String jobName, String jobGroup, Class jobClazz, 
            Map jobMap, KMCronSchedule cronSchedule,
            boolean ignoreAlreadyStored)
        throws KMSchedulerException;

    void scheduleCronJob(
            String jobName, String jobGroup, Class jobClazz,
            Map jobMap, Date startTime, Date endTime,
            KMCronSchedule cronSchedule, boolean ignoreAlreadyStored)
        throws KMSchedulerException;

    void scheduleJob(String jobName, String jobGroup, Class jobClazz,
            Map jobMap, Date startTime, Date endTime, int cycleDuration,
            String cycleUnit, boolean ignoreAlreadyStored)
        throws KMSchedulerException;

    /**
     * Schedule standard (recurring) job, method returns job id.
     * @return job id
     */
    public String scheduleJob(String jobName, String jobGroup, Class jobClazz,
            Map jobMap, KMScheduleValue scheValue, boolean ignoreAlreadyStored)
        throws KMSchedulerException;

    void scheduleJob(String jobName, String jobGroup, Class jobClazz,
            Map jobMap, int cycleDuration, boolean ignoreAlreadyStored)
        throws KMSchedulerException;

    void scheduleJob(String jobName, String jobGroup, Class jobClazz,
            Map jobMap, Date startTime, Date endTime, int cycleDuration,
            boolean ignoreAlreadyStored)
        throws KMSchedulerException;

    /**
     * Schedule REPORTING job, returns id of a job
     * @return job id
     */
    public String scheduleReportJob(String jobName, Class jobClazz,
            Map jobMap, KMScheduleValue schedule, boolean ignoreAlreadyStored)
        throws KMSchedulerException;

    /**
     * Schedule a critical job to be run as soon as possible - immediate execution.
     *
     * @param jobName the job name
     * @param jobClazz the job type
     * @param jobMap the map of job data fields
     */
    void scheduleCriticalJob(String jobName, Class jobClazz, Map jobMap)
        throws KMSchedulerException;

    void scheduleImmediateJob(String jobName, String jobGroup, Class jobClazz, Map jobMap, long startDelay)
        throws KMSchedulerException;

    void scheduleImmediateJob(String jobName, Class jobClazz, Map jobMap, long startDelay)
        throws KMSchedulerException;

    void scheduleImmediateJob(String jobName, String jobGroup, Class jobClazz, Map jobMap, boolean isRecover, long startDelay)
        throws KMSchedulerException;

    void scheduleJob(String jobName, String jobGroup, Class jobClazz,
            Map jobMap, Date startTime, boolean ignoreAlreadyStored)
        throws KMSchedulerException;

    /**
     * Pause a job.
     *
     * @param jobName the name of the job
     * @param jobGroup the group the job belongs to
     */
    void pauseJob(String jobName, String jobGroup) throws KMSchedulerException;

    /**
     * Resume paused job.
     *
     * @param jobName the name of the job
     * @param jobGroup the group the job belongs to
     */
    void resumeJob(String jobName, String jobGroup) throws KMSchedulerException;

    /**
     * Delete job by jobName and jobGroup.
     * @return {@code true} if the Job was deleted, {@code false}
     * otherwise
     */
    boolean deleteJob(String jobName, String jobGroup) throws KMSchedulerException;

    /**
     * Delete job by jobId = {jobName}|{jobGroup}
     * @param jobId the job id
     * @return {@code true} if the Job was deleted, {@code false}
     * otherwise
     */
    public boolean deleteJob(String jobId) throws KMSchedulerException;

    /**
     * Gets the values related to the scheduling of a job.
     *
     * @return KMScheduleValue included in this job.
     */
    KMScheduleValue getScheduleValue(String jobId) throws KMSchedulerException;

    /**
     * Gets the values related to a job.
     *
     * @return KMJobValue included in this job.
     */
    KMJobValue getJobValue(String jobName, String jobGroup)
        throws KMSchedulerException;

    /**
     * Check if the job is persistent
     * @param jobName the name of the job
     * @param jobGroup the group the job belongs to
     * @return {@code true} if job is persistent
     */
    boolean isJobPersistent(String jobName, String jobGroup) throws KMSchedulerException;

    /**
     * Check if the job has already started
     * @param jobName the name of the job
     * @param jobGroup the group the job belongs to
     * @return {@code true} if job has already started
     */
    Boolean isJobStarted(String jobName, String jobGroup) throws KMSchedulerException;

    /**
     * Check if execution of the Job was vetoed by a <code>TriggerListener</code>
     * @param jobName the name of the job
     * @param jobGroup the group the job belongs to
     * @return {@code true} if execution of the Job was vetoed
     */
    Boolean isJobVetoed(String jobName, String jobGroup) throws KMSchedulerException;

    /**
     * Check if execution of the job is finished
     * @param jobName the name of the job
     * @param jobGroup the group the job belongs to
     * @return {@code true} if execution of the job is finished
     */
    Boolean isJobFinished(String jobName, String jobGroup) throws KMSchedulerException;
}

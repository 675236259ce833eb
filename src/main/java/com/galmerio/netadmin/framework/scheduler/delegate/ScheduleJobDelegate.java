package com.galmerio.netadmin.framework.scheduler.delegate;

import com.galmerio.netadmin.framework.model.ScheduleJob;
import com.galmerio.netadmin.framework.model.ScheduleJobParam;

import java.util.Collection;

/**
 * Facade interface for managing schedule jobs.
 */
public interface ScheduleJobDelegate {
    /**
     * Saves new schedule job.
     * @param scheduleJob the schedule job to save.
     * @param scheduleJobParams job parameters
     */
    void saveJob(final ScheduleJob scheduleJob, final Collection scheduleJobParams);

    /**
     * Deletes existing schedule job.
     * @param jobId job ID.
     */
    void deleteJob(final String jobId);

    /**
     * Retrieves schedule job. 
     * @param jobId job ID.
     * @return schedule job
     */
    ScheduleJob getScheduleJob(final String jobId);

    /**
     * Gets all schedule jobs.
     * @return collection of schedule jobs.
     */
    Collection getAllJobs();

    /**
     * Gets all job parameters.
     * @param jobId job ID.
     * @return collection of schedule job parameters.
     */
    Collection getJobParams(final String jobId);

    /**
     * Checks if job is persistent. 
     * @param jobId job ID.
     * @return true if job is persistent
     */
    boolean isJobPersistent(final String jobId);

    /**
     * Saves schedule job param.
     * @param param schedule job param.
     */
    void saveScheduleJobParam(final ScheduleJobParam param);

    /**
     * Gets ScheduleJobParam.
     * @param jobId job ID.
     * @param paramKey parameter key.
     * @return ScheduleJobParam
     */
    ScheduleJobParam getScheduleJobParam(final String jobId, final String paramKey);

}

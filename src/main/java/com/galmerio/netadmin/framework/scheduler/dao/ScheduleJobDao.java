package com.galmerio.netadmin.framework.scheduler.dao;

import com.galmerio.netadmin.framework.model.ScheduleJob;

import java.util.Collection;

/**
 * DAO interface for managing schedule job entities.
 */
public interface ScheduleJobDao {

    /**
     * Saves new schedule job.
     * @param scheduleJob the schedule job to save.
     */
    void saveScheduleJob(final ScheduleJob scheduleJob);

    /**
     * Updates an existing schedule job.
     * @param scheduleJob the schedule job to update.
     */
    void updateScheduleJob(final ScheduleJob scheduleJob);

    /**
     * Deletes schedule job.
     * @param scheduleJob the schedule job to delete.
     */
    void deleteScheduleJob(final ScheduleJob scheduleJob);

    /**
     * Gets the schedule job entity. 
     * @param id the schedule job identifier
     * @return the schedule job entity
     */
    ScheduleJob getScheduleJob(final String id);

    /**
     * Gets all schedule jobs.
     * @return collection of schedule job entities
     */
    Collection getAllScheduleJobs();

    /**
     * Gets parameters of the schedule job. 
     * @param id the schedule job identifier
     * @return collection of job parameters for schedule job
     */
    Collection getScheduleJobParams(final String id);

}

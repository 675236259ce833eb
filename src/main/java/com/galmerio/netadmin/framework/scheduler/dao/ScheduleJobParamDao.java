package com.galmerio.netadmin.framework.scheduler.dao;

import com.galmerio.netadmin.framework.model.ScheduleJobParam;
import com.galmerio.netadmin.framework.model.ScheduleJobParamKey;

import java.util.Collection;

/**
 * DAO interface for managing schedule job parameter entities.
 */
public interface ScheduleJobParamDao {

    /**
     * Saves new schedule job parameter.
     * @param scheduleJobParam the schedule job parameter to save.
     */
    void saveScheduleJobParam(final ScheduleJobParam scheduleJobParam);

    /**
     * Updates an existing schedule job parameter.
     * @param scheduleJobParam the schedule job parameter to update.
     */
    void updateScheduleJobParam(final ScheduleJobParam scheduleJobParam);

    /**
     * Deletes schedule job parameter.
     * @param scheduleJobParam the schedule job parameter to delete.
     */
    void deleteScheduleJobParam(final ScheduleJobParam scheduleJobParam);

    /**
     * Get schedule job parameter.
     * @param id schedule job parameter ID.
     * @return schedule job parameter.
     */
    ScheduleJobParam getScheduleJobParam(final ScheduleJobParamKey id);

    /**
     * Gets all schedule job parameters.
     * @return collection of schedule job parameters.
     */
    Collection getAllScheduleJobParams();
}

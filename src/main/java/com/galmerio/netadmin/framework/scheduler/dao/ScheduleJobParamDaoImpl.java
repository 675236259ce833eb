/*
 * Gives ScheduleJobParam entities the same save, update, delete and lookup operations as the job
 * DAO, each passed straight to DaoBase, with the composite ScheduleJobParamKey as the id type.
 * ScheduleJobDelegateImpl saves parameters through it and builds the key it looks them up by.
 */
package com.galmerio.netadmin.framework.scheduler.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.ScheduleJobParam;
import com.galmerio.netadmin.framework.model.ScheduleJobParamKey;

import java.util.Collection;

/**
 * Default ScheduleJobParamDao interface implementation.
 */
public class ScheduleJobParamDaoImpl 
    extends DaoBase<ScheduleJobParam, ScheduleJobParamKey> implements ScheduleJobParamDao {

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobParamDao#saveScheduleJobParam(com.galmerio.netadmin.framework.model.ScheduleJobParam)
     */
    public void saveScheduleJobParam(final ScheduleJobParam scheduleJobParam) {
        // Saving goes through saveOrUpdate, so the delegate's saveJob and saveScheduleJobParam
        // share this single path.
        saveOrUpdate(scheduleJobParam);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobParamDao#updateScheduleJobParam(com.galmerio.netadmin.framework.model.ScheduleJobParam)
     */
    public void updateScheduleJobParam(final ScheduleJobParam scheduleJobParam) {
        update(scheduleJobParam);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobParamDao#deleteScheduleJobParam(com.galmerio.netadmin.framework.model.ScheduleJobParam)
     */
    public void deleteScheduleJobParam(final ScheduleJobParam scheduleJobParam) {
        delete(scheduleJobParam);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobParamDao#getScheduleJobParam(com.galmerio.netadmin.framework.model.ScheduleJobParamKey)
     */
    public ScheduleJobParam getScheduleJobParam(final ScheduleJobParamKey id) {
        // The id must be a ScheduleJobParamKey, which ScheduleJobDelegateImpl builds from a job id
        // and a parameter key.
        return findById(id);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobParamDao#getAllScheduleJobParams()
     */
    public Collection getAllScheduleJobParams() {
        // Returns the parameters of every job; to get the parameters of one job, the delegate uses
        // the HQL query in ScheduleJobDaoImpl instead.
        return findAll();
    }

}

/*
 * Stores, loads and removes ScheduleJob entities by passing each call to the generic DaoBase
 * methods, which are keyed by a String id. It also adds one HQL lookup that fetches the parameters
 * of a job, which ScheduleJobDelegateImpl uses to list them.
 */
package com.galmerio.netadmin.framework.scheduler.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.ScheduleJob;

import java.util.Collection;

import org.hibernate.Query;

/**
 * Default ScheduleJobDao interface implementation.
 */
public class ScheduleJobDaoImpl extends DaoBase<ScheduleJob, String> implements ScheduleJobDao {

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobDao#saveScheduleJob(com.galmerio.netadmin.framework.model.ScheduleJob)
     */
    public void saveScheduleJob(final ScheduleJob scheduleJob) {
        // Routed through the inherited saveOrUpdate rather than a separate insert method, the same
        // path ScheduleJobParamDaoImpl uses for parameters.
        saveOrUpdate(scheduleJob);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobDao#updateScheduleJob(com.galmerio.netadmin.framework.model.ScheduleJob)
     */
    public void updateScheduleJob(final ScheduleJob scheduleJob) {
        update(scheduleJob);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobDao#deleteScheduleJob(com.galmerio.netadmin.framework.model.ScheduleJob)
     */
    public void deleteScheduleJob(final ScheduleJob scheduleJob) {
        delete(scheduleJob);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobDao#getScheduleJob(java.lang.String)
     */
    public ScheduleJob getScheduleJob(final String id) {
        return findById(id);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobDao#getAllScheduleJobs()
     */
    public Collection getAllScheduleJobs() {
        return findAll();
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobDao#getScheduleJobParams(java.lang.String)
     */
    public Collection getScheduleJobParams(final String scheduleJobId) {
        // Joins each ScheduleJobParam to its owning job and keeps those whose job id matches, so
        // parameters come back without loading the job first.
        final Query q = getCurrentSession().createQuery(
                "select p from ScheduleJobParam p join p.scheduleJob j where j.id = :jobId");
        // Binds the id as a named parameter instead of building it into the query text.
        q.setString("jobId", scheduleJobId);
        // Hibernate returns an empty list when no parameter belongs to that id.
        return q.list();
    }
}

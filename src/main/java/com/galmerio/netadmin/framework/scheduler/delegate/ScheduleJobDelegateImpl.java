/*
 * Offers one entry point for scheduling code to store, look up and remove jobs and their
 * parameters, forwarding each call to the two injected DAOs. Because of the class-level
 * @Transactional, each public method runs in its own Spring transaction when called through a
 * Spring proxy, so the job and parameter saves in saveJob commit or roll back together. Both DAOs
 * arrive through setters and every method uses one of them, so wiring must finish before any call.
 */
package com.galmerio.netadmin.framework.scheduler.delegate;

import com.galmerio.netadmin.framework.model.ScheduleJob;
import com.galmerio.netadmin.framework.model.ScheduleJobParam;
import com.galmerio.netadmin.framework.model.ScheduleJobParamKey;
import com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobDao;
import com.galmerio.netadmin.framework.scheduler.dao.ScheduleJobParamDao;

import java.util.Collection;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

/**
 * Default ScheduleJobDelegate implementation.
 */
@TransactionConfiguration(transactionManager = "transactionManager", 
        defaultRollback = false)
@Transactional
public class ScheduleJobDelegateImpl implements ScheduleJobDelegate {
    
    /** Instance of ScheduleJobDao. */
    private ScheduleJobDao scheduleJobDao;
    
    /** Instance of ScheduleJobParamDao. */
    private ScheduleJobParamDao scheduleJobParamDao;
    
    /**
     * Set the ScheduleJobDao for the bean.
     * @param dao instance of ScheduleJobDao
     */
    public void setScheduleJobDao(final ScheduleJobDao dao) {
        this.scheduleJobDao = dao;
    }
    
    /**
     * Set the ScheduleJobParamDao for the bean.
     * @param dao instance of ScheduleJobParamDao
     */
    public void setScheduleJobParamDao(final ScheduleJobParamDao dao) {
        this.scheduleJobParamDao = dao;
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate#saveJob(com.galmerio.netadmin.framework.model.ScheduleJob, java.util.Collection)
     */
    public void saveJob(final ScheduleJob scheduleJob, 
            final Collection scheduleJobParams) {
        // The job is stored first, then each parameter; the join query in ScheduleJobDaoImpl shows
        // that each parameter points to a job through scheduleJob.
        scheduleJobDao.saveScheduleJob(scheduleJob);
        // An empty collection saves only the job; a null one throws a NullPointerException, which
        // under @Transactional rolls back the job save.
        for (final Object obj : scheduleJobParams) {
            // The collection is raw, so any element that is not a ScheduleJobParam fails this cast
            // with a ClassCastException.
            final ScheduleJobParam p = (ScheduleJobParam) obj;
            scheduleJobParamDao.saveScheduleJobParam(p);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate#deleteJob(java.lang.String)
     */
    public void deleteJob(final String jobId) {
        final ScheduleJob j = scheduleJobDao.getScheduleJob(jobId);
        // An unknown id finds nothing, so deleting a job that is not stored does nothing and
        // raises no error.
        if (j != null) {
            scheduleJobDao.deleteScheduleJob(j);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate#getScheduleJob(java.lang.String)
     */
    public ScheduleJob getScheduleJob(final String jobId) {
        return scheduleJobDao.getScheduleJob(jobId);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate#getAllJobs()
     */
    public Collection getAllJobs() {
        return scheduleJobDao.getAllScheduleJobs();
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate#getJobParams(java.lang.String)
     */
    public Collection getJobParams(final String jobId) {
        // Parameters come from the job DAO's join query, not from scheduleJobParamDao.
        return scheduleJobDao.getScheduleJobParams(jobId);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate#isJobPersistent(java.lang.String)
     */
    public boolean isJobPersistent(final String jobId) {
        final ScheduleJob s = scheduleJobDao.getScheduleJob(jobId);
        // True only when the id lookup finds a stored job; an id that was never saved gives null
        // and so false.
        return s != null;        
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate#saveScheduleJobParam(com.galmerio.netadmin.framework.model.ScheduleJobParam)
     */
    public void saveScheduleJobParam(final ScheduleJobParam param) {
        scheduleJobParamDao.saveScheduleJobParam(param);
    }

    /*
     * (non-Javadoc)
     * @see com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate#getScheduleJobParam(java.lang.String, java.lang.String)
     */
    public ScheduleJobParam getScheduleJobParam(final String jobId, final String paramKey) {
        // Builds the composite key from both arguments, so jobId "j1" and paramKey "host" become
        // key (j1, host), which identifies a single parameter.
        final ScheduleJobParamKey key = new ScheduleJobParamKey(jobId, paramKey);
        return scheduleJobParamDao.getScheduleJobParam(key);
    }
}

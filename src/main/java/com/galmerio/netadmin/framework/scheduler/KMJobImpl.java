/*
 * Runs a scheduler job as a Quartz job. It reads an instance pool and a job class from the job's
 * data map, gets a KMJob instance from the pool and runs it with a wrapped context. Any failure is
 * logged under the job's key name and rethrown to Quartz as a JobExecutionException.
 */
package com.galmerio.netadmin.framework.scheduler;

import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class KMJobImpl implements Job {

	private static final Log LOG =
		LogFactory.getLog(KMJobImpl.class);

	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			// Both data-map entries are keyed by the fully qualified class names of
			// SchedulerInstancePool and KMJob.
			SchedulerInstancePool pool = (SchedulerInstancePool)context.getJobDetail().getJobDataMap().get(SchedulerInstancePool.class.getName());
			Class jobClass = (Class)context.getJobDetail().getJobDataMap().get(KMJob.class.getName());
			KMJob job = pool.getInstance(jobClass);
			job.execute(new KMJobContext(context));
		} catch(KMJobExecutionException ex) {
			LOG.error("KMJobImpl -- failed to execute job "+context.getJobDetail().getKey().getName()+".",ex);
			// The job's own refire flag is passed on, so Quartz re-runs the job at once only when
			// the job asked for it.
			throw new JobExecutionException(ex.getMessage(), (Exception)ex.getCause(), ex.getRefireImmediately());
		} catch(Exception ex) {
			LOG.error("KMJobImpl -- failed to execute job "+context.getJobDetail().getKey().getName()+".",ex);
			// Any other failure, including a missing map entry or a bad cast, is reported with
			// refire set to false.
			throw new JobExecutionException("Error occurred while executing job: " + getClass(), ex,false);
		}
	}
}

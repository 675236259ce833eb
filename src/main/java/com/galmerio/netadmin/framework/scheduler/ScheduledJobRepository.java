/*
 * Keeps scheduled jobs both in a database, through the manager's ScheduleJobDelegate, and in an
 * in-memory map keyed by job id, and restores stored jobs at startup. A save writes the database
 * rows first and then the cache. A read checks the cache and falls back to rebuilding a KMJobValue
 * from the stored row. Parameters are stored as strings tagged with their class name and turned
 * back into boxed numbers or booleans on load. init starts a background thread that waits for the
 * delegate, drops expired one-time jobs, re-schedules the rest through the manager and then raises
 * policy-delete events.
 */
package com.galmerio.netadmin.framework.scheduler;

import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.model.ScheduleJob;
import com.galmerio.netadmin.framework.model.ScheduleJobParam;
import com.galmerio.netadmin.framework.model.ScheduleJobParamKey;
import com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMSchedulerException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ScheduledJobRepository {

	/**
	 * Both limits are in milliseconds (60,000 and 1,800,000) and count only the one-second sleeps
	 * of the retry loops in InitThread, so time spent on lookups and load attempts adds to the
	 * real wait; being non-final, they can be changed before init runs.
	 */
	public static int EJB_RETRY_TIMEOUT = 1 * 60 * 1000; // 1 minute
	public static int LOAD_CLASS_RETRY_TIMEOUT = 30 * 60 * 1000; // 30 minutes

	private static final Log LOG = LogFactory.getLog(ScheduledJobRepository.class);

	private ScheduleManager mgr;
	/**
	 * Cache of KMJobValue by job id; every access in this class synchronizes on the map itself,
	 * since HashMap is not thread-safe.
	 */
	private HashMap jobMap = new HashMap();

	public ScheduledJobRepository(ScheduleManager mgr) {
		this.mgr = mgr;
	}

	/**
	 * Returns at once; stored jobs are loaded and re-scheduled on a separate thread, so they may
	 * not be scheduled yet when the caller continues.
	 */
	public void init() {
		InitThread thread = new InitThread();
		thread.start();
	}

	/**
	 * The database write happens before the cache update, so if it throws, the cache keeps its old
	 * entry and the failure arrives wrapped in KMSchedulerException; with persistent false only
	 * the cache changes.
	 */
	public void saveJob(KMJobValue job, boolean persistent) 
	throws KMSchedulerException {
		if (persistent) {
			try {
				saveJob(job);
			} catch (Exception ex) {
				throw new KMSchedulerException("Failed to save job " + job.getJobId() + " to DB.", ex);
			}
		}
		synchronized (this.jobMap) {
			this.jobMap.put(job.getJobId(), job);
		}
	}

	/**
	 * A cache miss is answered from the database through retrieveJobValue, but the rebuilt value
	 * is not put into the cache, so each miss reads the database again; null means neither source
	 * has the job.
	 */
	public KMJobValue getJob(String jobId) {
		KMJobValue cachedJobValue;
		synchronized (this.jobMap) {
			cachedJobValue = (KMJobValue) this.jobMap.get(jobId);
		}
		if (cachedJobValue == null) {
			cachedJobValue = retrieveJobValue(jobId);
		}
		return cachedJobValue;
	}

	/**
	 * Returns null both when no row has this id and when rebuilding fails, in which case the
	 * exception is only logged.
	 */
	public KMJobValue retrieveJobValue(String jobId) {
		KMJobValue kmJobResult = null;
		ScheduleJob jobValue = mgr.getScheduleJobDelegate().getScheduleJob(jobId);
		if (jobValue == null) {
			return null;
		}
		try {
			Collection params = mgr.getScheduleJobDelegate().getJobParams(jobValue.getId());
			KMScheduleValue scheValue = new KMScheduleValue();
			if (jobValue.getStartTime() != null) {
				scheValue.setStartTime(new Date(jobValue.getStartTime().getTime()));
			}
			if (jobValue.getEndTime() != null) {
				scheValue.setEndTime(new Date(jobValue.getEndTime().getTime()));
			}
			scheValue.setCycleDuration(jobValue.getCycleDuration());
			scheValue.setCycleUnit(jobValue.getCycleUnit());
			if (jobValue.getCronExpression() != null && !jobValue.getCronExpression().equals("")) {
				scheValue.setCronSchedule(new KMCronSchedule(jobValue.getCronExpression()));
			}
			HashMap map = new HashMap();
			Iterator paramIte = params.iterator();
			while (paramIte.hasNext()) {
				ScheduleJobParam paramValue = (ScheduleJobParam) paramIte.next();
				map.put(paramValue.getKey().getParamKey(), 
						generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
			}

			// Only the text before the first '|' of the stored id becomes the first constructor
			// argument; for example a stored id "backup|x" yields "backup", and an id without '|'
			// is used whole.
			String[] parsedId = jobValue.getId().split("[|]");
			kmJobResult = new KMJobValue(parsedId[0], jobValue.getType());
			kmJobResult.setJobClass(jobValue.getJobClass());
			kmJobResult.setParameters(map);
			kmJobResult.setSchedule(scheValue);

		} catch (Exception ex) {
			LOG.error("Failed to retrieve KMJobValue id=" + jobId + " ex:" + ex.getMessage(), ex);
		}

		return kmJobResult;
	}

	/**
	 * If the delegate is missing, the database row is left in place and only an error is logged,
	 * yet the cache entry is still removed; any exception from either step is wrapped in
	 * KMSchedulerException.
	 */
	public void deleteJob(String schJobId) throws KMSchedulerException {
		try {
			ScheduleJobDelegate jobDelegate = mgr.getScheduleJobDelegate();
			if (jobDelegate != null) {
				jobDelegate.deleteJob(schJobId);
			} else {
				LOG.error("Unable to get the ScheduleJobDelegate.");
			}		
			
			synchronized (this.jobMap) {
				if (jobMap.containsKey(schJobId)) {
					jobMap.remove(schJobId);
				}
			}
		} catch (Exception ex) {
			throw new KMSchedulerException("Failed to delete job " + schJobId 
					+ " from DB.", ex);
		}
	}

	/**
	 * Builds one ScheduleJob row plus one ScheduleJobParam per parameter and hands both to the
	 * delegate in a single saveJob call; a job that already has a row keeps its stored name.
	 */
	private void saveJob(KMJobValue job) throws Exception {
		ScheduleJob jobValue = new ScheduleJob();
		jobValue.setId(job.getJobId());
		//Get the job name from DB: It would be name of last execution of job OR '?' followed by its seq#
		ScheduleJob foundJob = mgr.getScheduleJobDelegate().getScheduleJob(job.getJobId());
		if (foundJob != null)
		{
			//If found then set same job name.
			jobValue.setName(foundJob.getName());
		}
		else
		{
			//If no job available in DB then create the job name. e.g. ?7 (where 7 is current seq#). 
			String jobGroup = job.getJobGroup();
			// Example: if jobs of the same group (type compared ignoring case) are named "?3",
			// "?7" and "nightly", only the first two count, the maximum is 7 and the new job is
			// named "?8"; with no matching jobs it becomes "?1".
			int maxJobNumber = 0;
			//So there is no record of this job in DB, create a new name
			Collection jobs = mgr.getScheduleJobDelegate().getAllJobs();
			for (Object element : jobs) {
				ScheduleJob jobOld = (ScheduleJob) element;

				//Check if job is of the same group and its name starts with '?'
				if (jobGroup.equalsIgnoreCase(jobOld.getType()) && jobOld.getName().indexOf('?') == 0)
				{
					//Substring beyond '?' has the number and get max number value
					int jobNumber = Integer.parseInt(jobOld.getName().substring(1));
					if(jobNumber > maxJobNumber)
						maxJobNumber = jobNumber;
				}
			}

			//Increment the max seq# found and create job name: '?' followed by group seq#
			jobValue.setName("?" + ++maxJobNumber);
		}

		jobValue.setType(job.getJobGroup());
		jobValue.setPersistent("true");
		if (job.getSchedule().getStartTime() != null) {
			jobValue.setStartTime(new Timestamp(job.getSchedule().getStartTime().getTime()));
		}
		if (job.getSchedule().getEndTime() != null) {
			jobValue.setEndTime(new Timestamp(job.getSchedule().getEndTime().getTime()));
		}
		jobValue.setCycleDuration(job.getSchedule().getCycleDuration());
		jobValue.setCycleUnit(job.getSchedule().getCycleUnit());
		jobValue.setCronExpression(job.getSchedule().getCronExpression());
		jobValue.setJobClass(job.getJobClass());
		// Each value is stored as its toString text with its runtime class name, which
		// generateParamValue later uses to restore Boolean, Integer, Long, Float and Double
		// values; any other type comes back as a String.
		Vector params = new Vector();
		Map paramMap = job.getParameters();
		Set keys = paramMap.keySet();
		Iterator ite = keys.iterator();
		while (ite.hasNext()) {
			Object keyObj = ite.next();
			Object valueObj = paramMap.get(keyObj);
			ScheduleJobParam paramValue = new ScheduleJobParam();
			paramValue.setKey(new ScheduleJobParamKey(job.getJobId(), keyObj.toString()));
			paramValue.setValue(valueObj.toString());
			paramValue.setValueClass(valueObj.getClass().getName());
			params.addElement(paramValue);
		}

		mgr.getScheduleJobDelegate().saveJob(jobValue, params);
	}

	/**
	 * Rebuilds a stored parameter from its text and class name, e.g. ("42", "java.lang.Integer")
	 * gives Integer 42; numeric text that does not parse throws NumberFormatException,
	 * Boolean.valueOf yields false for any text but "true" ignoring case, and an unlisted class
	 * returns the text unchanged.
	 */
	private Object generateParamValue(String value, String className) {
		if (className.equals(Boolean.class.getName())) {
			return Boolean.valueOf(value);
		} else if (className.equals(Integer.class.getName())) {
			return new Integer(value);
		} else if (className.equals(Long.class.getName())) {
			return new Long(value);
		} else if (className.equals(Float.class.getName())) {
			return new Float(value);
		} else if (className.equals(Double.class.getName())) {
			return new Double(value); 
		} else {
			return value;
		}
	}

	/**
	 * Each run works through four steps in order: it waits for the delegate, loads and filters
	 * stored jobs, re-schedules them with class-loading retries, then sends delete events for
	 * removed policy jobs. Any exception not caught inside a step ends the thread after logging.
	 */
	class InitThread extends Thread {
		public void run() {
			Vector jobValueList = new Vector();
			List<String> policy4delete = new ArrayList<String>();
			try {
				boolean isReady = (mgr.getScheduleJobDelegate() != null);
				int retryTime = 0;
				// Polls once a second; with the default limit that is up to 60 checks before
				// giving up without loading anything.
				while (!isReady && retryTime < EJB_RETRY_TIMEOUT) {
					try {
						Thread.sleep(1000);
					} catch (Exception ex) {
					}
					retryTime += 1000;

					isReady = (mgr.getScheduleJobDelegate() != null);
					LOG.warn("Failed to look up SchedulerJobDelegate... Retrying...");
				}

				if (!isReady) {
					LOG.error("Failed to look up SchedulerJobDelegate after all retrying...");
					return;
				}

				LOG.info("ScheduledJobRepository: Start to load persistent jobs...");
				Collection jobs = mgr.getScheduleJobDelegate().getAllJobs();
				Iterator ite = jobs.iterator();
				while (ite.hasNext()) {
					ScheduleJob jobValue = (ScheduleJob) ite.next();
					try {
						Collection params = mgr.getScheduleJobDelegate().getJobParams(jobValue.getId());
						KMScheduleValue scheValue = new KMScheduleValue();
						// If its a ONCE cycle unit and time is not valid then delete the job.
						String cycleUnit = jobValue.getCycleUnit();
						Date startTime = jobValue.getStartTime();

						// A one-time job whose start time has already passed is deleted from the
						// database instead of being re-scheduled; jobs of the two policy types are
						// also remembered so a delete event can be sent once the job-management
						// observer exists.
						if(cycleUnit != null && ( KMScheduler.CYCLE_ONCE.equalsIgnoreCase(cycleUnit) ) && startTime != null)
						{
							Date dateNow = new Date(System.currentTimeMillis());
							if (dateNow.after(startTime)){
								//time of job is expired, so delete this.
								mgr.getScheduleJobDelegate().deleteJob(jobValue.getId());
								LOG.info("ScheduledJobRepository: Deleted old job: " + jobValue.getId());
								if ("MultiSetPolicy".equalsIgnoreCase(jobValue.getType()) ||
										"MsetPolicy".equalsIgnoreCase(jobValue.getType())) {
									policy4delete.add(jobValue.getId());
								}
								continue;
							}
						}

						scheValue.setCycleUnit(jobValue.getCycleUnit());
						scheValue.setCycleDuration(jobValue.getCycleDuration());
						if (jobValue.getStartTime() != null) {
							scheValue.setStartTime(new Date(jobValue.getStartTime().getTime()));
						}
						if (jobValue.getEndTime() != null) {
							scheValue.setEndTime(new Date(jobValue.getEndTime().getTime()));
						}
						if (jobValue.getCronExpression() != null && !jobValue.getCronExpression().equals("")) {
							scheValue.setCronSchedule(new KMCronSchedule(jobValue.getCronExpression()));
						}
						HashMap map = new HashMap();
						Iterator paramIte = params.iterator();
						while (paramIte.hasNext()) {
							ScheduleJobParam paramValue = (ScheduleJobParam) paramIte.next();
							map.put(paramValue.getKey().getParamKey(), 
									generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
						}

						// Same id trimming as in retrieveJobValue, so the rebuilt job carries only
						// the part before the first '|'.
						String[] parsedId = jobValue.getId().split("[|]");
						KMJobValue kmJob = new KMJobValue(parsedId[0], jobValue.getType());
						kmJob.setJobClass(jobValue.getJobClass());
						kmJob.setParameters(map);
						kmJob.setSchedule(scheValue);
						jobValueList.addElement(kmJob);
						LOG.info("ScheduledJobRepository added persistent job " + jobValue.getId());
					} catch (Exception ex) {
						LOG.error("Failed to retrieve job " + jobValue.getId() + ".", ex);
					}
				}

				retryTime = 0;
				// Jobs whose class cannot be loaded yet, or whose scheduling throws, stay in the
				// list and are retried every second until the list empties or, with the default
				// limit, about 1800 passes have run.
				while (jobValueList.size() > 0 && retryTime < LOAD_CLASS_RETRY_TIMEOUT) {
					try {
						Thread.sleep(1000);
					} catch (Exception ex) {
					}
					retryTime += 1000;

					// Iterates over a copy because successful jobs are removed from jobValueList
					// inside the loop; removing from the list being indexed would skip the
					// following element.
					Vector cloned = new Vector(jobValueList);
					for (int i = 0; i < cloned.size(); i++) {
						KMJobValue kmJob = (KMJobValue) cloned.elementAt(i);
						try {
							Class jobClass = Class.forName(kmJob.getJobClass());
							LOG.info("ScheduledJobRepository loaded class " 
									+ jobClass.getName() + " for job "+kmJob.getJobId());
							mgr.scheduleJob(kmJob.getJobName(), kmJob.getJobGroup(), 
									jobClass, kmJob.getParameters(), kmJob.getSchedule(), false);
							jobValueList.remove(kmJob);
							LOG.info("ScheduledJobRepository re-scheduled job " + kmJob.getJobId());
						} catch (Exception ex) {
							LOG.warn("Failed to re-schedule job " + kmJob.getJobId() 
									+ " : " +ex + " Retrying...");
						}
					}
				}
				if (jobValueList.size() > 0) {
					LOG.error("Failed to re-schedule some jobs after retrying...");
				}

				if (policy4delete == null || policy4delete.isEmpty() == true) {
					return;
				}
				LOG.info("ScheduledJobRepository: policy4delete: processing events...");
				// Blocks with no time limit, checking every five seconds, so the events below are
				// sent only once a job-management observer is registered.
				while (! EventHandler.hasObserver(EventHandler.OBSERVER_JOB_MANAGEMENT)) {
					try { Thread.sleep(5000); } catch (Exception ex) {}
				}

				// A failure for one policy is logged and does not stop events for the others.
				for (String scheduleJobId : policy4delete) {
					GEvent ge = new GEvent();
					ge.setId(scheduleJobId);
					ge.setType(EventHandler.OBSERVER_JOB_MANAGEMENT);
					ge.setProperty("eventSubType","MULTI_SET_POLICY");
					ge.setProperty("eventAction", "DELETE_ONLY_POLICY");
					try {
						EventHandler.handleEvent(ge);
					} catch (Exception ehex) {
						LOG.error("InitThread: delete policy: handleEvent: " + ehex.getMessage(), ehex);
					}
				}
				policy4delete.clear();

			} catch (Exception ex) {
				LOG.error("Failed to retrieve and re-schedule the jobs...", ex);
			}
		}
	}
}

/*
 * Wraps Quartz behind the KMScheduler interface: init either reuses a scheduler already registered
 * under the main name or builds RAM-backed schedulers from conf/scheduler.xml, then initialises
 * the job repository. Every public schedule call folds its arguments into a KMScheduleValue,
 * records a KMJobValue in the repository, turns the schedule into cron or simple triggers and
 * registers a KMJobImpl job carrying the caller's class and map in its data. Pause, resume and
 * delete act on the same name and group keys, and status queries read a listener kept on the
 * stored job value. init must run before any scheduling call, since all of them go through
 * mainScheduler.
 */
package com.galmerio.netadmin.framework.scheduler;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.scheduler.delegate.ScheduleJobDelegate;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobListener;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMSchedulerException;
import com.galmerio.netadmin.util.CreateParser;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Matcher;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.DirectSchedulerFactory;
import org.quartz.impl.matchers.KeyMatcher;
import org.quartz.simpl.RAMJobStore;
import org.quartz.simpl.SimpleThreadPool;
import org.quartz.spi.JobStore;

public class ScheduleManager implements KMScheduler {
	/**
	 * Index that the overloads without a scheIndex argument pass on.
	 */
	public static final int MAIN_SCHEDULER = 0;
	/**
	 * Name looked up in DirectSchedulerFactory at init; if a scheduler with this name already
	 * exists in the JVM, no schedulers are built again.
	 */
	public static final String MAIN_SCHEDULER_NAME = "main scheduler";

	/**
	 * Target of every schedule, pause, resume and delete call; it stays null if init finds no
	 * existing scheduler and no configuration file, and the paths that check it then throw
	 * KMSchedulerException.
	 */
	private Scheduler mainScheduler;

	/**
	 * Put into every job's data map under the SchedulerInstancePool class name, so each KMJobImpl
	 * run receives this same pool.
	 */
	private SchedulerInstancePool instancePool;
	/**
	 * Keeps the KMJobValue for each scheduled job by job ID; an entry is saved before triggers are
	 * registered and removed on delete or when a listened job reports finished.
	 */
	private ScheduledJobRepository jobRepository;

	/**
	 * Set from outside through setScheduleJobDelegate; only isJobPersistent uses it.
	 */
	private ScheduleJobDelegate jobDelegate;

	/**
	 * Holds the schedulers this instance created and started; destroy shuts down only these, so
	 * when init reused an existing scheduler the list is empty and destroy stops nothing.
	 */
	private List<Scheduler> listScheduler = new ArrayList<Scheduler>();

	private static final Log LOG = LogFactory.getLog(ScheduleManager.class);

	/**
	 * On the reuse path only the repository is initialised. Otherwise each configuration entry
	 * gets its own thread pool, RAM job store and started scheduler, and an entry that fails is
	 * logged and skipped.
	 */
	public void init() {

		instancePool = new SchedulerInstancePool();
		jobRepository = new ScheduledJobRepository(this);

		/* Create schedulers and trigger instances and set here */
		try {
			// A null result means no scheduler of that name exists yet, and the configuration is
			// read below.
			mainScheduler = DirectSchedulerFactory.getInstance().getScheduler(MAIN_SCHEDULER_NAME);
			LOG.info("Main scheduler instance: " + mainScheduler);
			if(mainScheduler != null) {
				LOG.info("Schedulers already created. Start JobRepository initialization...");
				jobRepository.init();
				return;
			}
		} catch (SchedulerException e) {
			LOG.warn("Maybe first Scheduler initialization: " + e.getMessage(), e);
		}

		ConfigurationHandler configHandler = new ConfigurationHandler();
		CreateParser parser = new CreateParser(configHandler);
		// Resolves to <home>/conf/scheduler.xml, see getConfigPath.
		File file = new File(getConfigPath() + "scheduler.xml");
		// Without the file, neither a scheduler nor the repository is initialised, so
		// mainScheduler stays null.
		if(!file.exists()) {
			LOG.error("Scheduler configuration file " + file.getAbsolutePath() + " does not exist.");
			return;
		}

		LOG.debug("Parsing scheduler configuration file " + file.getAbsolutePath());
		parser.parse(file);

		// The handler's plugin list holds the SchedulerConfiguration entries collected while
		// parsing.
		@SuppressWarnings("unchecked")
		Vector<SchedulerConfiguration> schedConfs = configHandler.getPluginList();

		Scheduler sch;
		LOG.info("Creating scheduler instances...");
		for(int i = 0; i < schedConfs.size(); i++) {

			try {
				SchedulerConfiguration schedConf = schedConfs.elementAt(i);
				// Thread count and priority come from the entry; initialize creates the pool's
				// worker threads before the factory receives the pool.
				SimpleThreadPool threadPool = new SimpleThreadPool(schedConf.getThreadCount(), schedConf.getThreadPriority());
				threadPool.initialize();

				// RAMJobStore keeps jobs and triggers in memory only, so they are lost when the
				// scheduler shuts down.
				JobStore jobStore = new RAMJobStore();

				// The entry's numeric id becomes the instance id string, e.g. id 3 gives "3".
				DirectSchedulerFactory.getInstance().createScheduler(schedConf.getName(), String.valueOf(schedConf.getId()), threadPool, jobStore);
				sch = DirectSchedulerFactory.getInstance().getScheduler(schedConf.getName());
				// Reassigned on every pass: with two entries, mainScheduler ends up as the second
				// entry's scheduler.
				mainScheduler = sch;
				listScheduler.add(sch);
				// Started before jobRepository.init runs below.
				sch.start();

			} catch (SchedulerException e) {
				LOG.error("Scheduler instances could not be created " + e.getMessage());
			}
		}

		LOG.info("Start JobRepository initialization...");
		jobRepository.init();
	}

	/**
	 * An exception from one shutdown is ignored, so the remaining schedulers are still shut down.
	 */
	public void destroy() {
		for(Scheduler sch: listScheduler) {
			try {
				sch.shutdown();
			} catch (SchedulerException e) {
			}
		}
	}

	/**
	 * Builds the configuration directory with a trailing separator, e.g. home /opt/na gives
	 * /opt/na/conf/. If the home lookup throws, the working directory is used with the literal
	 * text \bin\. removed, so C:\na\bin\. becomes C:\na and the result is C:\na\conf\.
	 */
	private String getConfigPath() {
		StringBuffer sb = new StringBuffer();

		try {
			sb.append(NetAdmin.getNetAdminHome());
		} catch (Exception e) {
			LOG.error("getConfigPath() " + e.getMessage(), e);
			sb.append(new File(".").getAbsolutePath().replace("\\bin\\.", ""));
		}

		sb.append(File.separator);
		sb.append("conf").append(File.separator);

		return sb.toString();
	}

	public void setScheduleJobDelegate(ScheduleJobDelegate jobDelegate) {
		this.jobDelegate = jobDelegate;
	}

	public ScheduleJobDelegate getScheduleJobDelegate() {
		return this.jobDelegate;
	}

	/**
	 * Cron schedule with no start or end; it goes through the overload that returns the ID, and
	 * that ID is discarded here.
	 */
	public void scheduleCronJob(String jobName, String jobGroup, Class jobClass, Map jobMap, KMCronSchedule cronSchedule, boolean persistent) throws KMSchedulerException {

		KMScheduleValue schedule = new KMScheduleValue();
		schedule.setCronSchedule(cronSchedule);

		scheduleJob(jobName, jobGroup, jobClass, jobMap, schedule, persistent);
	}

	public void scheduleCronJob(String jobName, String jobGroup, Class jobClass, Map jobMap, Date startTime, Date endTime, KMCronSchedule cronSchedule,
			boolean persistent) throws KMSchedulerException {

		// A null end time stays null: the trigger never ends, and the database stores no end time
		// (the largest Date is out of a timestamp column's range).

		KMScheduleValue schedule = new KMScheduleValue();
		// A non-null start time also selects fire-and-proceed misfire handling and a startAt/endAt
		// window in generateCronTrigger; a null start leaves both unset.
		schedule.setStartTime(startTime);
		schedule.setEndTime(endTime);
		schedule.setCronSchedule(cronSchedule);

		scheduleJob(jobName, jobGroup, jobClass, jobMap, schedule, persistent);
	}

	/**
	 * generateInterval turns duration and unit into milliseconds, and any unit it does not
	 * recognise is read as weeks.
	 */
	public void scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, Date startTime, Date endTime, int cycleDuration, String cycleUnit, boolean persistent)
			throws KMSchedulerException {

		KMScheduleValue schedule = new KMScheduleValue();
		schedule.setStartTime(startTime);
		schedule.setEndTime(endTime);
		schedule.setCycleDuration(cycleDuration);
		schedule.setCycleUnit(cycleUnit);

		scheduleJob(jobName, jobGroup, jobClass, jobMap, schedule, persistent);
	}

	public String scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, KMScheduleValue schedule, boolean persistent) throws KMSchedulerException {

		return scheduleJob(jobName, jobGroup, jobClass, jobMap, schedule, persistent, MAIN_SCHEDULER);
	}

	/**
	 * Central path for all schedules without a listener. The job value is saved to the repository
	 * first, then triggers are built and registered in Quartz, and the repository's job ID is
	 * returned.
	 */
	public String scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, KMScheduleValue schedule, boolean persistent, int scheIndex)
			throws KMSchedulerException {

		// Throws before anything is saved if init produced no scheduler.
		checkMainScheduler();
		KMJobValue jobValue = new KMJobValue(jobName, jobGroup, jobClass, jobMap, schedule);
		jobRepository.saveJob(jobValue, persistent);

		try {

			Trigger[] triggers = generateTrigger(jobName, jobGroup, schedule, scheIndex);
			scheduleJob(jobName, jobGroup, jobClass, jobMap, triggers, scheIndex);

			return jobValue.getJobId();

		} catch (ParseException pe) {
			throw new KMSchedulerException("Error occurred while parsing cron job expression: " + pe.getMessage(), pe);

		} catch (SchedulerException ex) {

			// Quartz errors are rethrown with their message and underlying cause, not the
			// SchedulerException itself.
			throw new KMSchedulerException(ex.getMessage(), (Exception) ex.getCause());
		}
	}

	public void scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, int interval, boolean persistent) throws KMSchedulerException {
		scheduleJob(jobName, jobGroup, jobClass, jobMap, interval, persistent, MAIN_SCHEDULER);
	}

	/**
	 * The interval is read as seconds, e.g. 90 gives a 90 000 ms repeat that starts now and has no
	 * end.
	 */
	public void scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, int interval, boolean persistent, int scheIndex)
			throws KMSchedulerException {

		KMScheduleValue schedule = new KMScheduleValue();
		schedule.setCycleDuration(interval);
		schedule.setCycleUnit(CYCLE_SECOND);

		scheduleJob(jobName, jobGroup, jobClass, jobMap, schedule, persistent, scheIndex);
	}

	public void scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, Date startTime, Date endTime, int interval, boolean persistent)
			throws KMSchedulerException {

		scheduleJob(jobName, jobGroup, jobClass, jobMap, startTime, endTime, interval, persistent, MAIN_SCHEDULER);
	}

	/**
	 * Same seconds interval, bounded by startTime and endTime; when startTime is null, endTime is
	 * not applied (see generateSimpleTrigger).
	 */
	public void scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, Date startTime, Date endTime, int interval, boolean persistent,
			int scheIndex) throws KMSchedulerException {

		KMScheduleValue schedule = new KMScheduleValue();
		schedule.setStartTime(startTime);
		schedule.setEndTime(endTime);
		schedule.setCycleDuration(interval);
		schedule.setCycleUnit(CYCLE_SECOND);

		scheduleJob(jobName, jobGroup, jobClass, jobMap, schedule, persistent, scheIndex);
	}

	/**
	 * A cron schedule takes precedence over any cycle settings; otherwise one simple trigger is
	 * built. The array always has at least one element, because callers use element 0 to create
	 * the job.
	 */
	private Trigger[] generateTrigger(String jobName, String jobGroup, KMScheduleValue schedule, int scheIndex) throws ParseException {

		if(schedule.getCronSchedule() != null) return generateCronTrigger(jobName, jobGroup, schedule, scheIndex);

		Trigger[] triggers = new Trigger[1];
		triggers[0] = generateSimpleTrigger(jobName, jobGroup, schedule, scheIndex);

		return triggers;
	}

	/**
	 * Builds one or two cron triggers for the same job, named <job>_trigger0 and, when split,
	 * <job>_trigger1.
	 */
	private CronTrigger[] generateCronTrigger(String jobName, String jobGroup, KMScheduleValue schedule, int scheIndex) throws ParseException {

		String triggerName = generateTriggerName(jobName);
		KMCronSchedule cronSche = schedule.getCronSchedule();

		KMCronSchedule[] crons = null;

		/* Workaround to correctly handle the months that has less number of days to 30/29 */
		/* e.g. February */
		if(cronSche.getSelectedMonth().equals("*") && (cronSche.getSelectedDayOfMonth().equals("30") || cronSche.getSelectedDayOfMonth().equals("29"))) {

			// A day-of-month of 29 or 30 in every month is split in two: February runs on the
			// 28th, and months 1 and 3 to 12 keep the original day. E.g. day 30 with month * gives
			// one trigger for Feb 28 and one for the 30th of the other months.
			crons = new KMCronSchedule[2];

			// Each part is a new KMCronSchedule built from the original's text, so changing its
			// month or day leaves the caller's schedule unchanged.
			KMCronSchedule sche1 = new KMCronSchedule(cronSche.toString());
			sche1.setSelectedMonth("2");
			sche1.setSelectedDayOfMonth("28");
			crons[0] = sche1;

			KMCronSchedule sche2 = new KMCronSchedule(cronSche.toString());
			sche2.setSelectedMonth("1,3-12");
			crons[1] = sche2;

		} else {

			crons = new KMCronSchedule[1];
			crons[0] = cronSche;
		}

		CronTrigger[] triggers = new CronTrigger[crons.length];
		// Every trigger names its job with forJob, because triggers after the first are registered
		// alone and must already point at the existing job; the index suffix keeps trigger keys
		// distinct within the group.
		for(int i = 0; i < triggers.length; i++) {

			// Without a start time, the trigger starts now with Quartz's default cron misfire
			// policy. With one, it starts at startTime and stops at endTime (no end if null), and
			// a missed fire runs once before the normal schedule resumes.
			if (schedule.getStartTime() == null)
				triggers[i] = TriggerBuilder
						.newTrigger()
						.forJob(jobName, jobGroup)
						.withIdentity(triggerName + i, jobGroup)
						.withSchedule(
								CronScheduleBuilder.cronSchedule(crons[i].toString())).build();

			else

				triggers[i] = TriggerBuilder
						.newTrigger()
						.forJob(jobName, jobGroup)
						.withIdentity(triggerName + i, jobGroup)
						.withSchedule(
								CronScheduleBuilder.cronSchedule(crons[i].toString())
								.withMisfireHandlingInstructionFireAndProceed())
								.startAt(schedule.getStartTime()).endAt(schedule.getEndTime()).build();
		}

		return triggers;

	}

	/**
	 * Builds the single trigger for non-cron schedules; it carries no job key, which is fine
	 * because it is always passed together with the JobDetail that binds it.
	 */
	private SimpleTrigger generateSimpleTrigger(String jobName, String jobGroup, KMScheduleValue schedule, int scheIndex) {

		String triggerName = generateTriggerName(jobName);
		// One-shot case: a simple schedule with the default repeat count of zero fires once at
		// startTime, e.g. a scheduleImmediateJob call with delay 5000 fires about five seconds
		// after the call.
		if(schedule.getCycleUnit().equals(CYCLE_ONCE))
			return TriggerBuilder
					.newTrigger()
					.withIdentity(triggerName, jobGroup)
					.startAt(schedule.getStartTime())
					.withSchedule(
							SimpleScheduleBuilder.simpleSchedule()).build();

		long interval = generateInterval(schedule);
		SimpleTrigger trigger;

		// Repeating case: the trigger fires every interval ms with no repeat limit, and a misfire
		// fires immediately. Without a start time it begins now and endTime is not applied.
		if(schedule.getStartTime() == null)
			trigger = TriggerBuilder
					.newTrigger()
					.withIdentity(triggerName, jobGroup)
					.withSchedule(
							SimpleScheduleBuilder
							.simpleSchedule()
							.withIntervalInMilliseconds(interval)
							.repeatForever().withMisfireHandlingInstructionFireNow()).build();

		else trigger = TriggerBuilder
				.newTrigger().withIdentity(triggerName, jobGroup)
				.startAt(schedule.getStartTime())
				.endAt(schedule.getEndTime())
				.withSchedule(
						SimpleScheduleBuilder
						.simpleSchedule()
						.withIntervalInMilliseconds(interval)
						.repeatForever().withMisfireHandlingInstructionFireNow()).build();

		return trigger;
	}

	/**
	 * The long factors keep the product from overflowing int: 30 days is 30 * 24 * 3600 * 1000 = 2
	 * 592 000 000, above Integer.MAX_VALUE. Any unit other than second, minute, hour or day counts
	 * as weeks, e.g. duration 2 gives 1 209 600 000 ms.
	 */
	private long generateInterval(KMScheduleValue schedule) {

		if(schedule.getCycleUnit().equals(CYCLE_SECOND))
			return schedule.getCycleDuration() * 1000L;

		else if(schedule.getCycleUnit().equals(CYCLE_MINUTE))
			return schedule.getCycleDuration() * 60L * 1000L;

		else if(schedule.getCycleUnit().equals(CYCLE_HOUR))
			return schedule.getCycleDuration() * 60L * 60L * 1000L;

		else if(schedule.getCycleUnit().equals(CYCLE_DAY))
			return schedule.getCycleDuration() * 24L * 3600L * 1000L;

		else
			// week
			return schedule.getCycleDuration() * 7L * 24L * 3600L * 1000L;
	}

	/**
	 * Registers the job under name and group in mainScheduler, replacing any earlier job with the
	 * same key.
	 */
	private void scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, Trigger[] triggers, int scheIndex) throws SchedulerException {

		Scheduler scheduler = mainScheduler;

		JobKey jobKey = new JobKey(jobName, jobGroup);

		// Deleting first lets a job be rescheduled under the same key; Quartz removes the old
		// job's triggers with it, so the scheduleJob call below does not fail on an existing key.
		if(scheduler.checkExists(jobKey)) scheduler.deleteJob(jobKey);

		// Copies the caller's entries, then adds the job class and the instance pool under the
		// class names of KMJob and SchedulerInstancePool; a caller entry with one of those keys is
		// overwritten.
		JobDataMap dataMap = new JobDataMap(jobMap);
		dataMap.put(KMJob.class.getName(), jobClass);
		dataMap.put(SchedulerInstancePool.class.getName(), instancePool);

		// Quartz always runs KMJobImpl; the caller's class reaches it only through the data map.
		JobDetail jobDetail = JobBuilder.newJob(KMJobImpl.class)
										.withIdentity(jobKey)
										.usingJobData(dataMap).build();

		// The first trigger creates the job; any others, present only for split cron schedules,
		// attach to it by their job key.
		scheduler.scheduleJob(jobDetail, triggers[0]);

		for(int i=1; i<triggers.length; i++) {

			scheduler.scheduleJob(triggers[i]);
		}
	}

	/**
	 * E.g. job "backup" gets "backup_trigger"; cron triggers append their index to this name.
	 */
	private String generateTriggerName(String jobName) {

		return jobName + "_trigger";
	}

	/**
	 * Schedules on the main scheduler with the group fixed to REPORTING_GRP, and returns the job
	 * ID.
	 */
	public String scheduleReportJob(String jobName, Class jobClass, Map jobMap, KMScheduleValue schedule, boolean persistent) throws KMSchedulerException {

		return scheduleJob(jobName, REPORTING_GRP, jobClass, jobMap, schedule, persistent);
	}

	/**
	 * Runs the job once, as soon as possible, in group DEFAULT and without persistence.
	 */
	public void scheduleCriticalJob(String jobName, Class jobClass, Map jobMap) throws KMSchedulerException {
		scheduleImmediateJob(jobName, jobClass, jobMap, 0L);
	}

	public void scheduleImmediateJob(String jobName, Class jobClass, Map jobMap, long delay) throws KMSchedulerException {

		scheduleImmediateJob(jobName, "DEFAULT", jobClass, jobMap, delay);
	}

	/**
	 * One-shot job at now plus delay ms, never persistent; a job with the same name and group is
	 * replaced.
	 */
	public void scheduleImmediateJob(String jobName, String jobGroup, Class jobClass, Map jobMap, long delay) throws KMSchedulerException {

		long timestamp = System.currentTimeMillis() + delay;
		scheduleJob(jobName, jobGroup, jobClass, jobMap, new Date(timestamp), false);

	}

	/**
	 * Repeats the steps of the central scheduleJob by hand, so that the listener can be stored on
	 * the job value and registered with Quartz before the trigger is added.
	 */
	public void scheduleImmediateJob(String jobName, String jobGroup, Class jobClass, Map jobMap, boolean listen, long delay) throws KMSchedulerException {

		KMScheduleValue schedule = new KMScheduleValue();
		schedule.setStartTime(new Date(System.currentTimeMillis() + delay));
		schedule.setCycleUnit(CYCLE_ONCE);

		KMJobValue jobValue = new KMJobValue(jobName, jobGroup, jobClass, jobMap, schedule);

		KMJobListener listener = null;
		if(listen) {

			// The listener is kept on the saved job value, which is how isJobStarted, isJobVetoed
			// and isJobFinished find it later.
			listener = new KMJobListener();
			jobValue.setListener(listener);
		}

		jobRepository.saveJob(jobValue, false);

		try {

			Trigger[] triggers = generateTrigger(jobName, jobGroup, schedule, MAIN_SCHEDULER);

			Scheduler scheduler = mainScheduler;

			JobKey jobKey = new JobKey(jobName, jobGroup);

			if(scheduler.checkExists(jobKey)) scheduler.deleteJob(jobKey);

			JobDataMap dataMap = new JobDataMap(jobMap);
			dataMap.put(KMJob.class.getName(), jobClass);
			dataMap.put(SchedulerInstancePool.class.getName(), instancePool);

			JobDetail jobDetail = JobBuilder.newJob(KMJobImpl.class)
											.withIdentity(jobKey)
											.usingJobData(dataMap).build();

			if(listen) {

				// Registered before scheduling so that even a zero-delay execution is observed;
				// the key matcher limits the listener to this job's events.
				scheduler.getListenerManager().addJobListener(listener, new Matcher[] { KeyMatcher.keyEquals(jobKey) });
			}

			scheduler.scheduleJob(jobDetail, triggers[0]);

		} catch (ParseException e) {
			throw new KMSchedulerException("Error occurred while parsing cron job expression: " + e.getMessage(), e);

		} catch (SchedulerException e) {
			throw new KMSchedulerException(e.getMessage(), (Exception) e.getCause());
		}
	}

	/**
	 * One-shot job at startTime; the generated job ID is not returned.
	 */
	public void scheduleJob(String jobName, String jobGroup, Class jobClass, Map jobMap, Date startTime, boolean persistent) throws KMSchedulerException {

		KMScheduleValue schedule = new KMScheduleValue();
		schedule.setStartTime(startTime);
		schedule.setCycleUnit(CYCLE_ONCE);

		scheduleJob(jobName, jobGroup, jobClass, jobMap, schedule, persistent);
	}

	public void pauseJob(String jobName, String jobGroup) throws KMSchedulerException {
		pauseJob(jobName, jobGroup, MAIN_SCHEDULER);
	}

	/**
	 * Pauses all of the job's triggers in mainScheduler.
	 */
	public void pauseJob(String jobName, String jobGroup, int scheIndex) throws KMSchedulerException {

		Scheduler scheduler = mainScheduler;
		checkScheduler(scheduler);

		JobKey jobKey = new JobKey(jobName, jobGroup);

		try {
			scheduler.pauseJob(jobKey);

		} catch (SchedulerException ex) {

			throw new KMSchedulerException(ex.getMessage(), (Exception) ex.getCause());
		}
	}

	public void resumeJob(String jobName, String jobGroup) throws KMSchedulerException {
		resumeJob(jobName, jobGroup, MAIN_SCHEDULER);
	}

	/**
	 * Resumes the job's triggers, and Quartz applies each trigger's misfire policy to the fires
	 * missed while paused.
	 */
	public void resumeJob(String jobName, String jobGroup, int scheIndex) throws KMSchedulerException {

		Scheduler scheduler = mainScheduler;
		checkScheduler(scheduler);

		JobKey jobKey = new JobKey(jobName, jobGroup);

		try {

			scheduler.resumeJob(jobKey);

		} catch (SchedulerException ex) {

			throw new KMSchedulerException(ex.getMessage(), (Exception) ex.getCause());
		}
	}

	public boolean deleteJob(String jobName, String jobGroup) throws KMSchedulerException {
		return deleteJob(jobName, jobGroup, MAIN_SCHEDULER);
	}

	/**
	 * Turns name and group into the repository ID, then deletes by ID.
	 */
	public boolean deleteJob(String jobName, String jobGroup, int scheIndex) throws KMSchedulerException {

		return deleteJob(KMJobValue.generateId(jobName, jobGroup), scheIndex);
	}

	public boolean deleteJob(String jobId) throws KMSchedulerException {
		return deleteJob(jobId, MAIN_SCHEDULER);
	}

	/**
	 * The ID must split into a non-empty name and group, else KMSchedulerException is thrown
	 * before anything is removed. The repository entry goes before the Quartz job, and the result
	 * is Quartz's: false when no job had that key.
	 */
	public boolean deleteJob(String jobId, int scheIndex) throws KMSchedulerException {

		Scheduler scheduler = mainScheduler;
		checkScheduler(scheduler);

		try {
			String[] elements = KMJobValue.getNameAndGroup(jobId);

			if(elements.length < 2 || elements[0].equals("") || elements[1].equals(""))
				throw new KMSchedulerException("The job ID is not valid...");

			jobRepository.deleteJob(jobId);

			JobKey jobKey = new JobKey(elements[0], elements[1]);
			return scheduler.deleteJob(jobKey);

		} catch (SchedulerException ex) {

			throw new KMSchedulerException(ex.getMessage(), (Exception) ex.getCause());
		}
	}

	/**
	 * Returns the schedule as stored in the repository when the job was scheduled, not as read
	 * back from Quartz.
	 */
	public KMScheduleValue getScheduleValue(String schJobId) throws KMSchedulerException {
		return jobRepository.getJob(schJobId).getSchedule();
	}

	public KMJobValue getJobValue(String jobName, String jobGroup) throws KMSchedulerException {

		return jobRepository.getJob(KMJobValue.generateId(jobName, jobGroup));
	}

	/**
	 * The delegate answers, not the repository; any failure, including an unset delegate, is
	 * wrapped in KMSchedulerException.
	 */
	public boolean isJobPersistent(String jobName, String jobGroup) throws KMSchedulerException {
		boolean persistent;
		try {
			persistent = jobDelegate.isJobPersistent(KMJobValue.generateId(jobName, jobGroup));

		} catch (Exception ex) {
			throw new KMSchedulerException("Failed to check the job is persistent or not...", ex);
		}

		return persistent;
	}

	/**
	 * Null when the job is unknown or was scheduled without a listener; otherwise the listener's
	 * answer.
	 */
	public Boolean isJobStarted(String jobName, String jobGroup) throws KMSchedulerException {

		KMJobListener listener = getJobListener(KMJobValue.generateId(jobName, jobGroup));
		Boolean result = null;
		if(listener != null) result = listener.isJobStarted();

		return result;
	}

	public Boolean isJobVetoed(String jobName, String jobGroup) throws KMSchedulerException {

		KMJobListener listener = getJobListener(KMJobValue.generateId(jobName, jobGroup));
		Boolean result = null;
		if(listener != null) result = listener.isJobVetoed();

		return result;
	}

	/**
	 * Once the listener reports finished, the job is removed from the repository, so the first
	 * such call returns true and later calls return null.
	 */
	public Boolean isJobFinished(String jobName, String jobGroup) throws KMSchedulerException {

		KMJobListener listener = getJobListener(KMJobValue.generateId(jobName, jobGroup));
		Boolean finished = null;

		if(listener != null) finished = listener.isJobFinished();
		if(finished != null && finished) {
			jobRepository.deleteJob(KMJobValue.generateId(jobName, jobGroup));
		}

		return finished;
	}

	/**
	 * Yields null for an unknown ID or for a job without a listener.
	 */
	private KMJobListener getJobListener(String jobId) {

		KMJobListener listener = null;
		KMJobValue job = jobRepository.getJob(jobId);
		if(job != null) listener = job.getListener();
		return listener;
	}

	private void checkMainScheduler() throws KMSchedulerException {

		if(mainScheduler == null) {
			throw new KMSchedulerException("Error: The main scheduler is not initialized");
		}
	}

	/**
	 * Used by pause, resume and delete on the scheduler they fetched.
	 */
	private void checkScheduler(Scheduler scheduler) throws KMSchedulerException {

		if(scheduler == null) {
			throw new KMSchedulerException("Error: The scheduler is not initialized");
		}
	}
}

/*
 * Builds the program's Spring context from three context files on a prepared test home and
 * database and takes the bean scheduler from it. It drives jobs of group Test, where CountingJob
 * counts runs and keeps the last folder parameter it saw. Trigger state is read straight from the
 * Quartz scheduler named ScheduleManager.MAIN_SCHEDULER_NAME. Persistence across a restart is
 * checked by closing the context and starting another. Cron schedules come from the four-field
 * parameters parsed by KMCronScheduleFormat.
 */
package com.galmerio.netadmin.framework.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobListener;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.impl.DirectSchedulerFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The scheduler of the program's context (bean scheduler over conf/scheduler.xml) runs jobs once,
 * by cycle and by cron, pauses, resumes and deletes them, and schedules its persistent jobs again
 * at the next start.
 */
public class ScheduleManagerTest {

	private static final String[] CONTEXT = { "context/data.xml", "context/start.xml", "context/reports.xml" };

	public static class CountingJob implements KMJob {
		/**
		 * Static and atomic because the scheduler creates the job instances from the class and
		 * runs them on its own threads. It is never reset, so tests compare it with an earlier
		 * reading, not with zero.
		 */
		static final AtomicInteger RUNS = new AtomicInteger();
		/**
		 * volatile so the value written on a scheduler thread is seen by the test thread.
		 */
		static volatile Object lastParam;

		public void execute(KMJobContext context) {
			lastParam = context.get("folder");
			RUNS.incrementAndGet();
		}
	}

	/**
	 * Prepares the test home and database, then builds a new context; the restart step calls this
	 * a second time.
	 */
	private static ClassPathXmlApplicationContext start() throws Exception {
		TestHome.prepare();
		TestDatabase.create();
		return new ClassPathXmlApplicationContext(CONTEXT);
	}

	private static List<? extends Trigger> triggers(String name) throws Exception {
		// Looks up the running Quartz scheduler by name and lists the triggers of the job in group
		// Test; an empty list means the job is unscheduled.
		Scheduler quartz = DirectSchedulerFactory.getInstance().getScheduler(ScheduleManager.MAIN_SCHEDULER_NAME);
		return quartz.getTriggersOfJob(new JobKey(name, "Test"));
	}

	private static KMCronSchedule monthly(String param) {
		KMCronSchedule cron = new KMCronSchedule();
		// The parameter is type,month,day,hour, and the day field is one less than the day of
		// month, so 2,0,14,6 gives the cron 0 0 6 15 * ? checked after the restart.
		new KMCronScheduleFormat(cron).parseParam(param);
		return cron;
	}

	@Test
	public void jobsRunPauseResumeDeleteAndOutliveARestart() throws Exception {
		ClassPathXmlApplicationContext ctx = start();
		ScheduleManager scheduler = (ScheduleManager) ctx.getBean("scheduler");
		Map<String, Object> params = Collections.<String, Object>singletonMap("folder", "/backup");

		scheduler.scheduleImmediateJob("now", "Test", CountingJob.class, params, true, 300);
		assertFalse(scheduler.isJobFinished("now", "Test"));
		// 1.5 s lets the immediate job run; once it has finished, isJobStarted returns null.
		Thread.sleep(1500);
		assertTrue(scheduler.isJobFinished("now", "Test"));
		assertNull(scheduler.isJobStarted("now", "Test"));
		assertEquals("/backup", CountingJob.lastParam);

		// A one-second cycle starting now, so the 1.5 s sleep gives it time to run before the
		// pause.
		scheduler.scheduleJob("cycle", "Test", CountingJob.class, params, new Date(), null, 1, "SECOND", true);
		Thread.sleep(1500);
		scheduler.pauseJob("cycle", "Test");
		// Read after the pause; an unchanged count after another 1.5 s shows no run happened while
		// paused.
		int paused = CountingJob.RUNS.get();
		Thread.sleep(1500);
		assertEquals(paused, CountingJob.RUNS.get());
		scheduler.resumeJob("cycle", "Test");
		Thread.sleep(1500);
		assertTrue(CountingJob.RUNS.get() > paused);
		assertTrue(scheduler.isJobPersistent("cycle", "Test"));
		// Deleting removes both the stored job and every trigger of it.
		assertTrue(scheduler.deleteJob("cycle", "Test"));
		assertFalse(scheduler.isJobPersistent("cycle", "Test"));
		assertTrue(triggers("cycle").isEmpty());

		scheduler.scheduleCronJob("monthly", "Test", CountingJob.class, params, monthly("2,0,14,6"), true);
		// Starts 500 ms from now, but the context is closed at once and the sleep outlasts that
		// time, so after the restart this job is expected to have neither a stored row nor a
		// trigger.
		scheduler.scheduleJob("once", "Test", CountingJob.class, params, new Date(System.currentTimeMillis() + 500), true);
		ctx.close();
		Thread.sleep(1000);

		ctx = start();
		scheduler = (ScheduleManager) ctx.getBean("scheduler");
		Thread.sleep(3000);
		assertEquals(1, triggers("monthly").size());
		// The monthly job comes back from storage with its cron and its folder parameter.
		assertEquals("0 0 6 15 * ?", scheduler.getJobValue("monthly", "Test").getSchedule().getCronExpression());
		assertEquals("/backup", scheduler.getJobValue("monthly", "Test").getParameters().get("folder"));
		assertFalse(scheduler.isJobPersistent("once", "Test"));
		assertTrue(triggers("once").isEmpty());
		ctx.close();
	}

	@Test
	public void aListenedJobsValueCanBeSerialized() throws Exception {
		KMJobValue job = new KMJobValue("now", "Test");
		job.setListener(new KMJobListener());
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(job);
	}

	@Test
	public void monthlyDays29And30FallOnFebruary28() throws Exception {
		ClassPathXmlApplicationContext ctx = start();
		ScheduleManager scheduler = (ScheduleManager) ctx.getBean("scheduler");
		Calendar next = Calendar.getInstance();
		// Day fields 28, 29 and 30 give days 29, 30 and L, the cron mark for the last day of the
		// month.
		String[][] cases = { { "d29", "2,0,28,6" }, { "d30", "2,0,29,6" }, { "last", "2,0,30,6" } };
		for (String[] c : cases) {
			scheduler.scheduleCronJob(c[0], "Test", CountingJob.class, Collections.emptyMap(), monthly(c[1]), false);
		}
		// Day 31 is set as a plain cron to compare with the parsed ones.
		scheduler.scheduleCronJob("d31", "Test", CountingJob.class, Collections.emptyMap(), new KMCronSchedule("0 0 6 31 * ?"), false);

		for (String name : new String[] { "d29", "d30" }) {
			List<? extends Trigger> t = triggers(name);
			// Days 29 and 30 each get a second trigger, and the first one returned fires next on
			// 28 February; L and the plain 31 keep a single trigger.
			assertEquals(2, t.size());
			next.setTime(t.get(0).getNextFireTime());
			assertEquals(Calendar.FEBRUARY, next.get(Calendar.MONTH));
			assertEquals(28, next.get(Calendar.DATE));
		}
		assertEquals(1, triggers("last").size());
		assertEquals(1, triggers("d31").size());
		next.setTime(triggers("d31").get(0).getNextFireTime());
		assertEquals(31, next.get(Calendar.DATE));
		ctx.close();
	}
}

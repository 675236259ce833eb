package com.galmerio.netadmin.device.polling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.TestHome;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rules of the polling pools: the cycle units of a scheduled poll, and the not-connected queue,
 * which refuses a device and polling id already queued, holds its tasks while paused and takes
 * the same task again once it has run. The polls themselves find no device here.
 */
public class PollingPoolsTest {

	@BeforeClass
	public static void home() throws Exception {
		TestHome.prepare();
	}

	@Test
	public void cycleUnitsGiveTheDelayInSeconds() throws Exception {
		ScheduledPollingPool pool = new ScheduledPollingPool(1, 1);
		try {
			assertEquals(45, nextDelay(pool, "PID_NPDMSTATUS", 45, "second"));
			assertEquals(3 * 60, nextDelay(pool, "PID_NPDMCOUNTER", 3, "MINUTE"));
			assertEquals(2 * 3600, nextDelay(pool, "PID_NPDMTONER", 2, "HOUR"));
			assertEquals(86400, nextDelay(pool, "PID_NPDMFIRMWARE", 1, "DAY"));
			assertEquals(2 * 604800, nextDelay(pool, "PID_NPDMREFRESH", 2, "WEEK"));
			try {
				pool.schedulePollingTask("127.0.0.9", "model", "m1", "PID_X", 5, "MONTH", false);
				throw new AssertionError("an unknown unit is scheduled");
			} catch (IllegalArgumentException expected) {
			}
		} finally {
			pool.destroy();
		}
	}

	/** Schedules the poll, lets its first run pass and gives the delay to the next, rounded. */
	private static long nextDelay(ScheduledPollingPool pool, String pollingId, int duration, String unit) throws Exception {
		pool.schedulePollingTask("127.0.0.9", "model", "m1", pollingId, duration, unit, false);
		String map = ScheduledPollingPool.PID_NPDMSTATUS.equals(pollingId) ? "mapTasksStatus" : "mapTasksCommon";
		Field f = ScheduledPollingPool.class.getDeclaredField(map);
		f.setAccessible(true);
		RunnableScheduledFuture<?> task = ((Map<String, RunnableScheduledFuture<?>>) f.get(pool)).get("m1_" + pollingId);
		long end = System.currentTimeMillis() + 20000;
		while (task.getDelay(TimeUnit.SECONDS) <= 0 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		return Math.round(task.getDelay(TimeUnit.MILLISECONDS) / 1000.0);
	}

	@Test
	public void notConnectedQueueTakesADeviceOnceUntilItsPollHasRun() throws Exception {
		ScheduledPollingPool pool = new ScheduledPollingPool(1, 1);
		NotConnectedQueue queue = new NotConnectedQueue(1, 1);
		try {
			ScheduledPollingPool.PollingTask task = pool.new PollingTask("127.0.0.9", "model", "m2", "PID_NPDMCOUNTER", 60, false);
			ScheduledPollingPool.PollingTask status = pool.new PollingTask("127.0.0.9", "model", "m2", "PID_NPDMSTATUS", 60, false);
			queue.pause();
			assertEquals("Added into the Not Connected queue", queue.executePolling(task, "m2", "PID_NPDMCOUNTER"));
			assertEquals("Exists in the Not Connected queue", queue.executePolling(task, "m2", "PID_NPDMCOUNTER"));
			// the status poll of the same device has its own queue
			assertEquals("Added into the Not Connected queue", queue.executePolling(status, "m2", "pid_npdmstatus"));
			Thread.sleep(500);
			assertEquals("Exists in the Not Connected queue", queue.executePolling(task, "m2", "PID_NPDMCOUNTER"));
			queue.resume();
			String result = null;
			long end = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < end
					&& !"Added into the Not Connected queue".equals(result = queue.executePolling(task, "m2", "PID_NPDMCOUNTER"))) {
				Thread.sleep(50);
			}
			assertTrue(result, "Added into the Not Connected queue".equals(result));
		} finally {
			queue.destroy();
			pool.destroy();
		}
	}
}

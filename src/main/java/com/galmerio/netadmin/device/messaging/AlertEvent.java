/*
 * Turns an event carrying an AlertSubscription into alert-check events for the managed printers of
 * the subscribed device group. update starts a new AlertEventProcess thread, which looks up the
 * group's printers and, for each managed one, queues an EVENT_ALERT_CHECK KMEvent per toner entry
 * (minus one feature index chosen by colour mode) plus one for the printer itself. Each KMEvent
 * runs as an AlertEventTask on a thread pool created for that event, which wraps it in a "Device
 * Messaging" GEvent for EventHandler. The process thread then waits for the pool to finish before
 * it ends.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.delegate.TonerListDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;
import com.galmerio.netadmin.framework.model.AlertSubscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlertEvent implements GEventObserver {
	
	private static final Log LOG = LogFactory.getLog(AlertEvent.class
			.getSimpleName());

	/**
	 * Returns at once; each incoming event gets its own thread and its own pool.
	 */
	public void update(GEvent event) {
		AlertEventProcess alertEventProcess = new AlertEventProcess(event);
		alertEventProcess.start();
	}

	class AlertEventProcess extends Thread {

		private GEvent event = null;

		public AlertEventProcess(GEvent event) {
			super("AlertEventProcess-" + event.getId());
			this.event = event;
		}

		@Override
		public void run() {
			LOG.info("Started: " + this.getName());

			BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();
			ThreadPoolExecutor poolExecutor = null;

			try {
				// The queue is unbounded, so the pool runs at most its 10 core threads and extra
				// tasks wait in the queue; allowCoreThreadTimeOut lets idle core threads end after
				// 10 seconds.
				poolExecutor = new ThreadPoolExecutor(10, 30, 10,
						TimeUnit.SECONDS, blockingQueue);
				poolExecutor.allowCoreThreadTimeOut(true);

				// A payload that is not an AlertSubscription throws here, and the outer catch logs
				// it; the finally block still runs.
				AlertSubscription als = (AlertSubscription) event
						.getProperty("payload");

				String groupMoid = als.getMoGroup().getMoGroupId();

				// getPrinters returns an empty list on any failure, so the loop then queues
				// nothing.
				List<Printer> listPrinter = getPrinters(groupMoid);


				for (Printer printer : listPrinter) {
					// Only the exact string "true" counts as managed; null or any other value
					// skips the printer.
					if (!"true".equals(printer.getManaged())) {
						LOG.info("Printer is not managed, skip alerts " + printer.getMoId());
						continue;
					}
					boolean isColor = "Color".equals(printer.getColorMono());
					TonerListDelegate tonerListDelegate = (TonerListDelegate) MessagingManager.get("tonerListDelegate");
					Collection<TonerList> toners = new ArrayList<TonerList>();
					try {
						// If the lookup fails, toners stays empty and only the printer-level event
						// is queued.
						toners = tonerListDelegate.getTonerLists(printer.getMoId());
					} catch (Exception ex) {
						LOG.error("update: get tonerlist:" + printer.getMoId() + ": " + ex.getMessage(), ex);
					}
					for (TonerList toner : toners) {
						try {
							// For example, a colour printer with toner indices 1 to 4 queues
							// events for 1, 2 and 3, and a mono printer skips index 1 instead.
							if ( (isColor && toner.getKey().getFeatureIndex() == 4 ) || 
									(!isColor && toner.getKey().getFeatureIndex() == 1 ) ) continue;
							KMEvent kmEvent = new KMEvent();
							kmEvent.setEventId(event.getId());
							kmEvent.setEventType("EVENT_ALERT_CHECK");
							kmEvent.setSourceMoId(printer.getMoId());
							kmEvent.setSource("AlertEvent");
							// The old and new values are the same toner object, so downstream
							// handlers see the current state rather than a change.
							kmEvent.setOldValue(toner);
							kmEvent.setNewValue(toner);
							kmEvent.setGroupMoid(groupMoid);
							poolExecutor.execute(new AlertEventTask(kmEvent));

						} catch (Exception ex) {
							LOG.error("update: execute tonerlist:" + event.getId() + ": " + ex.getMessage(), ex);
						}
					}

					try {
						KMEvent kmEvent = new KMEvent();
						kmEvent.setEventId(event.getId());
						kmEvent.setEventType("EVENT_ALERT_CHECK");
						kmEvent.setSourceMoId(printer.getMoId());
						kmEvent.setSource("AlertEvent");
						kmEvent.setOldValue(printer);
						kmEvent.setNewValue(printer);
						kmEvent.setGroupMoid(groupMoid);
						poolExecutor.execute(new AlertEventTask(kmEvent));

					} catch (Exception ex) {
						LOG.error("update: execute printer:" + event.getId() + ": " + ex.getMessage(), ex);
					}
				}

				// shutdown stops new submissions but lets the queued tasks run to the end.
				poolExecutor.shutdown();

			} catch (Exception ex) {
				LOG.error("update: " + ex.getMessage(), ex);

			} finally {
				if (poolExecutor != null) {
					// wait up to 10 rounds of 30 seconds, then force shutdown
					int cnt = 10;
					// The wait is bounded at 10 rounds of 30 seconds, about 300 seconds in all.
					while (cnt > 0 && !poolExecutor.isTerminated()) {
						int queueSize = poolExecutor.getQueue().size();
						int activeCount = poolExecutor.getActiveCount();
						LOG.info("poolExecutor: queueSize: " + queueSize + ", activeCount: " + activeCount);
						try {
							if (poolExecutor.awaitTermination(30,
									TimeUnit.SECONDS)) {
								break;

							} else {
								LOG.error("poolExecutor: 30 sec elapsed before termination");
								cnt--;
							}

						} catch (InterruptedException e) {
							LOG.error("poolExecutor: InterruptedException");
							poolExecutor.shutdownNow();
							// With the interrupt flag restored, the next awaitTermination throws
							// again at once, so the remaining rounds are used up quickly.
							Thread.currentThread().interrupt();
							cnt--;
						}
					}

					if (!poolExecutor.isTerminated()) {
						poolExecutor.shutdownNow();
					}
					poolExecutor = null;
				}
			}

			LOG.info("Ended: " + this.getName());
		}

		/**
		 * The group type comes from the UI attribute: "type=m" is tested before "type=d", so an
		 * attribute holding both gives "m", and null or neither gives "".
		 */
		private List<Printer> getPrinters(String groupId) {
			List<Printer> listPrinter = new ArrayList<Printer>();
			try {
				String groupType = "";
				DeviceGroupDelegate deviceGroupDelegate = (DeviceGroupDelegate) MessagingManager
						.get("deviceGroupDelegate");
				DeviceGroup deviceGroup = (DeviceGroup) deviceGroupDelegate
						.getObject(groupId);
				String attr = deviceGroup.getGroupUiAttrib();
				if (attr != null) {
					if (attr.indexOf("type=m") >= 0) {
						groupType = "m";
					} else if (attr.indexOf("type=d") >= 0) {
						groupType = "d";
					}
				}
				DeviceGroupCriteriaDelegate deviceGroupCriteriaDelegate = (DeviceGroupCriteriaDelegate) MessagingManager
						.get("deviceGroupCriteriaDelegate");
				listPrinter = deviceGroupCriteriaDelegate.getPrinters(groupId,
						groupType);

			} catch (Exception e) {
				LOG.error("getPrinters: " + e.getMessage(), e);
			}
			return listPrinter;
		}

	}

	/**
	 * Only handed to execute, so run() executes on a pool worker; this object's own thread and its
	 * name are never started or used.
	 */
	class AlertEventTask extends Thread {
		private KMEvent kmEvent = null;

		public AlertEventTask(KMEvent kmEvent) {
			super("AlertEventTask-" + kmEvent.getEventId());
			this.kmEvent = kmEvent;
		}

		@Override
		public void run() {
			try {
				GEvent ge = new GEvent();
				ge.setId(this.kmEvent.getEventId());
				ge.setType("Device Messaging");
				ge.setProperty("payload", this.kmEvent);

				EventHandler.handleEvent(ge);

			} catch (Exception ex) {
				LOG.error("Task: handleEvent: " + this.kmEvent.getNewValue()
						+ ": " + ex.getMessage(), ex);
			}
		}
	}

}

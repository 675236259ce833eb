/*
 * Checks the alert filters one rule at a time by giving each a KMEvent built from the old and new
 * Printer or TonerList of one device and reading passThrough. Most tests first open the filter's
 * day and hour window to every moment through always, so only the change rule decides.
 * dayAndHourWindows instead sets windows around the current hour and day. The toner test alone
 * needs the running Spring context, for the messaging manager, its toner_level dictionary entries
 * and a printer record with the moid the events carry.
 */
package com.galmerio.netadmin.device.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.accessor.AccessorTest;
import com.galmerio.netadmin.device.messaging.interfaces.EventFilter;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;

import java.util.Calendar;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

/** The rules of the alert filters: which printer and toner changes pass, and the day and hour windows. */
public class FilterRulesTest {

	/**
	 * Last argument of setValues: with it the filter passes whatever the day and hour, as the last
	 * case of dayAndHourWindows shows, while 0 applies the window.
	 */
	private static final int ALWAYS = 2;

	/**
	 * Moid dev1 matches the source moid that passes puts on every event.
	 */
	private static Printer printer(String status, Integer pageCount, String alertCode) {
		Printer p = new Printer();
		p.setMoId("dev1");
		p.setDeviceStatus(status);
		p.setPageCount(pageCount);
		p.setAlertCode(alertCode);
		return p;
	}

	/**
	 * Old and new values go onto the event as given, so a null old value reaches the filter as it
	 * is (the last status case).
	 */
	private static boolean passes(EventFilter filter, String type, Object oldValue, Object newValue) {
		KMEvent event = new KMEvent();
		event.setEventType(type);
		event.setSourceMoId("dev1");
		event.setOldValue(oldValue);
		event.setNewValue(newValue);
		return filter.passThrough(event);
	}

	/**
	 * Days 1 to 7 cover every Calendar DAY_OF_WEEK value, and hours 0 to 0 don't matter once
	 * ALWAYS is set. The same filter is returned, so building and setup fit in one expression.
	 */
	private static <F extends BaseFilter> F always(F filter) {
		filter.setValues(1, 7, 0, 0, ALWAYS);
		return filter;
	}

	@Test
	public void statusFilterPassesAChangeIntoItsStatusAndEveryCheck() {
		DeviceStatusFilter f = always(new DeviceStatusFilter("Paper Jam"));
		// The status match ignores case, so lower-case paper jam matches the filter's Paper Jam.
		// An unchanged status passes only on an alert check, and an ADD or a null old printer
		// doesn't pass.
		assertTrue(passes(f, "UPDATE", printer("Ready", 0, null), printer("paper jam", 0, null)));
		assertFalse(passes(f, "UPDATE", printer("Paper Jam", 0, null), printer("Paper Jam", 0, null)));
		assertTrue(passes(f, "EVENT_ALERT_CHECK", printer("Paper Jam", 0, null), printer("Paper Jam", 0, null)));
		assertFalse(passes(f, "UPDATE", printer("Ready", 0, null), printer("Cover Open", 0, null)));
		assertFalse(passes(f, "ADD", printer("Ready", 0, null), printer("Paper Jam", 0, null)));
		assertFalse(passes(f, "UPDATE", null, printer("Paper Jam", 0, null)));
	}

	@Test
	public void notConnectedFilterPassesOnlyTheChangeIntoNotConnected() {
		// The string arguments are in the order of setValues: days 1 to 7, hours 0 to 0, mode 2,
		// the same window that always sets.
		NotConnectedFilter f = new NotConnectedFilter("1", "7", "0", "0", "2");
		assertTrue(passes(f, "UPDATE", printer("Ready", 0, null), printer("Not Connected", 0, null)));
		assertFalse(passes(f, "UPDATE", printer("Not Connected", 0, null), printer("Not Connected", 0, null)));
		assertTrue(passes(f, "EVENT_ALERT_CHECK", printer("Not Connected", 0, null), printer("Not Connected", 0, null)));
	}

	@Test
	public void pageCountFilterPassesOnceWhenTheCountCrossesAMultiple() {
		PageCountFilter f = always(new PageCountFilter("25000"));
		// Interval 25000: 74990 to 75010 steps over 75000, and 74999 to 75000 lands on it, so both
		// pass. 75001 to 76000 reaches no multiple of 25000. Alert checks don't pass here.
		assertTrue(passes(f, "UPDATE", printer("Ready", 74990, null), printer("Ready", 75010, null)));
		assertTrue(passes(f, "UPDATE", printer("Ready", 74999, null), printer("Ready", 75000, null)));
		assertFalse(passes(f, "UPDATE", printer("Ready", 75001, null), printer("Ready", 76000, null)));
		assertFalse(passes(f, "UPDATE", printer("Ready", 0, null), printer("Ready", 0, null)));
		assertFalse(passes(f, "EVENT_ALERT_CHECK", printer("Ready", 74990, null), printer("Ready", 75010, null)));
		// With 1000 set, the same change from 75001 to 76000 passes, because 76000 is a multiple
		// of 1000.
		f.setMaintenanceValues(1000);
		assertTrue(passes(f, "UPDATE", printer("Ready", 75001, null), printer("Ready", 76000, null)));
	}

	@Test
	public void dayAndHourWindows() {
		// The windows are built around the clock at the start: h is the current hour and d the
		// current day of the week, from 1 to 7.
		Calendar now = Calendar.getInstance();
		int h = now.get(Calendar.HOUR_OF_DAY);
		int d = now.get(Calendar.DAY_OF_WEEK);
		DeviceStatusFilter f = new DeviceStatusFilter("Offline");
		Printer from = printer("Ready", 0, null);
		Printer to = printer("Offline", 0, null);

		// Mode 0, so the window counts: this day only, from hour h up to h+1.
		f.setValues(d, d, h, (h + 1) % 24, 0);
		assertTrue("this day, from this hour", passes(f, "UPDATE", from, to));
		// The start is one hour before now and the end two hours before now, so the window wraps.
		// With h = 10 it runs from 9 to 8 of the next day, which holds 10.
		f.setValues(1, 7, (h + 23) % 24, (h + 22) % 24, 0);
		assertTrue("hours that wrap over midnight", passes(f, "UPDATE", from, to));
		f.setValues(1, 7, (h + 1) % 24, (h + 2) % 24, 0);
		assertFalse("later hours", passes(f, "UPDATE", from, to));
		// From h-1 to h: the current hour is the end hour and is not inside the window.
		f.setValues(1, 7, (h + 23) % 24, h, 0);
		assertFalse("the end hour is left out", passes(f, "UPDATE", from, to));
		// d % 7 + 1 is tomorrow's day, with 7 going back to 1.
		f.setValues(d % 7 + 1, d % 7 + 1, h, (h + 1) % 24, 0);
		assertFalse("another day", passes(f, "UPDATE", from, to));
		// The day and the hours both miss now, yet ALWAYS lets the change pass.
		f.setValues(d % 7 + 1, d % 7 + 1, (h + 1) % 24, (h + 2) % 24, ALWAYS);
		assertTrue("always", passes(f, "UPDATE", from, to));
	}

	@Test
	public void replaceMKFilterPassesTheChangeIntoCode1111AndEveryCheckOfIt() {
		// Only a change of the alert code into 1111 passes. An unchanged 1111 passes only on an
		// alert check, and a null old code doesn't pass. The dictionary id is the same whatever
		// the event.
		ReplaceMKFilter f = always(new ReplaceMKFilter(null));
		assertTrue(passes(f, "UPDATE", printer("Ready", 0, "0000"), printer("Ready", 0, "1111")));
		assertFalse(passes(f, "UPDATE", printer("Ready", 0, "1111"), printer("Ready", 0, "1111")));
		assertTrue(passes(f, "EVENT_ALERT_CHECK", printer("Ready", 0, "1111"), printer("Ready", 0, "1111")));
		assertFalse(passes(f, "UPDATE", printer("Ready", 0, "0000"), printer("Ready", 0, "0001")));
		assertFalse(passes(f, "UPDATE", printer("Ready", 0, null), printer("Ready", 0, "1111")));
		assertEquals("NPDM.All Alerts.Replace MK", f.getAlertDictId());
	}

	private static TonerList toner(int featureIndex, int level) {
		TonerList t = new TonerList();
		t.setKey(new FeatureKey("dev1", featureIndex));
		t.setTonerCurrentLevel(level);
		return t;
	}

	@Test
	public void tonerLevelFilterPassesAFallBelowTheNearestThresholdAboveTheNewLevel() throws Exception {
		// The filter takes the MessagingManager, and its thresholds are the toner_level entries
		// registered here at 50, 20 and 10.
		ApplicationContext ctx = AccessorTest.start();
		MessagingManager mgr = (MessagingManager) ctx.getBean("messagingManager");
		for (String level : new String[] {"50", "20", "10"}) {
			mgr.getAlertHandler().registerAlertDict("NPDM.All Alerts.toner_level_" + level, "device_manager",
					"toner_level_" + level, "All Alerts", 3);
		}
		AccessorTest.addPrinter("dev1", "127.0.0.8");
		TonerLevelFilter f = always(new TonerLevelFilter(mgr));
		// 60 to 15 falls below 50 and 20. The nearest threshold above the new level, 20, is the
		// alert that getAlertDictId then reports.
		assertTrue(passes(f, "UPDATE", toner(2, 60), toner(2, 15)));
		assertEquals("NPDM.All Alerts.toner_level_20", f.getAlertDictId());
		// 18 was under 20 already, and 20 is not under 20, so neither passes. An unchanged level
		// and a fall to -1 don't pass either.
		assertFalse("already below it", passes(f, "UPDATE", toner(2, 18), toner(2, 15)));
		assertFalse("not below it", passes(f, "UPDATE", toner(2, 25), toner(2, 20)));
		assertFalse(passes(f, "UPDATE", toner(2, 15), toner(2, 15)));
		assertFalse(passes(f, "UPDATE", toner(2, 60), toner(2, -1)));
		// The same kind of fall on feature index 4 doesn't pass.
		assertFalse(passes(f, "UPDATE", toner(4, 60), toner(4, 5)));
		// On a check the old level is ignored and 5 counts as a fall from full, so the nearest
		// threshold above it, 10, is reported.
		assertTrue("a check counts from full", passes(f, "EVENT_ALERT_CHECK", toner(2, 5), toner(2, 5)));
		assertEquals("NPDM.All Alerts.toner_level_10", f.getAlertDictId());
	}
}

package com.galmerio.netadmin.device.messaging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.messaging.interfaces.EventFilter;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;

import java.util.Calendar;

import org.junit.Test;

/** The rules of the alert filters: which printer changes pass, and the day and hour windows. */
public class FilterRulesTest {

	private static final int ALWAYS = 2;

	private static Printer printer(String status, Integer pageCount, String alertCode) {
		Printer p = new Printer();
		p.setMoId("dev1");
		p.setDeviceStatus(status);
		p.setPageCount(pageCount);
		p.setAlertCode(alertCode);
		return p;
	}

	private static boolean passes(EventFilter filter, String type, Printer oldValue, Printer newValue) {
		KMEvent event = new KMEvent();
		event.setEventType(type);
		event.setSourceMoId("dev1");
		event.setOldValue(oldValue);
		event.setNewValue(newValue);
		return filter.passThrough(event);
	}

	private static <F extends BaseFilter> F always(F filter) {
		filter.setValues(1, 7, 0, 0, ALWAYS);
		return filter;
	}

	@Test
	public void statusFilterPassesAChangeIntoItsStatusAndEveryCheck() {
		DeviceStatusFilter f = always(new DeviceStatusFilter("Paper Jam"));
		assertTrue(passes(f, "UPDATE", printer("Ready", 0, null), printer("paper jam", 0, null)));
		assertFalse(passes(f, "UPDATE", printer("Paper Jam", 0, null), printer("Paper Jam", 0, null)));
		assertTrue(passes(f, "EVENT_ALERT_CHECK", printer("Paper Jam", 0, null), printer("Paper Jam", 0, null)));
		assertFalse(passes(f, "UPDATE", printer("Ready", 0, null), printer("Cover Open", 0, null)));
		assertFalse(passes(f, "ADD", printer("Ready", 0, null), printer("Paper Jam", 0, null)));
		assertFalse(passes(f, "UPDATE", null, printer("Paper Jam", 0, null)));
	}

	@Test
	public void notConnectedFilterPassesOnlyTheChangeIntoNotConnected() {
		NotConnectedFilter f = new NotConnectedFilter("1", "7", "0", "0", "2");
		assertTrue(passes(f, "UPDATE", printer("Ready", 0, null), printer("Not Connected", 0, null)));
		assertFalse(passes(f, "UPDATE", printer("Not Connected", 0, null), printer("Not Connected", 0, null)));
		assertTrue(passes(f, "EVENT_ALERT_CHECK", printer("Not Connected", 0, null), printer("Not Connected", 0, null)));
	}

	@Test
	public void pageCountFilterPassesOnceWhenTheCountCrossesAMultiple() {
		PageCountFilter f = always(new PageCountFilter("25000"));
		assertTrue(passes(f, "UPDATE", printer("Ready", 74990, null), printer("Ready", 75010, null)));
		assertTrue(passes(f, "UPDATE", printer("Ready", 74999, null), printer("Ready", 75000, null)));
		assertFalse(passes(f, "UPDATE", printer("Ready", 75001, null), printer("Ready", 76000, null)));
		assertFalse(passes(f, "UPDATE", printer("Ready", 0, null), printer("Ready", 0, null)));
		assertFalse(passes(f, "EVENT_ALERT_CHECK", printer("Ready", 74990, null), printer("Ready", 75010, null)));
		f.setMaintenanceValues(1000);
		assertTrue(passes(f, "UPDATE", printer("Ready", 75001, null), printer("Ready", 76000, null)));
	}

	@Test
	public void dayAndHourWindows() {
		Calendar now = Calendar.getInstance();
		int h = now.get(Calendar.HOUR_OF_DAY);
		int d = now.get(Calendar.DAY_OF_WEEK);
		DeviceStatusFilter f = new DeviceStatusFilter("Offline");
		Printer from = printer("Ready", 0, null);
		Printer to = printer("Offline", 0, null);

		f.setValues(d, d, h, (h + 1) % 24, 0);
		assertTrue("this day, from this hour", passes(f, "UPDATE", from, to));
		f.setValues(1, 7, (h + 23) % 24, (h + 22) % 24, 0);
		assertTrue("hours that wrap over midnight", passes(f, "UPDATE", from, to));
		f.setValues(1, 7, (h + 1) % 24, (h + 2) % 24, 0);
		assertFalse("later hours", passes(f, "UPDATE", from, to));
		f.setValues(1, 7, (h + 23) % 24, h, 0);
		assertFalse("the end hour is left out", passes(f, "UPDATE", from, to));
		f.setValues(d % 7 + 1, d % 7 + 1, h, (h + 1) % 24, 0);
		assertFalse("another day", passes(f, "UPDATE", from, to));
		f.setValues(d % 7 + 1, d % 7 + 1, (h + 1) % 24, (h + 2) % 24, ALWAYS);
		assertTrue("always", passes(f, "UPDATE", from, to));
	}
}

/*
 * Feeds status-change events for one device to the error observer, then collects that device's
 * errors twice. It reads back the single row in npdm_report_error and expects the jam and
 * cover-open counts, data type 1, and yesterday as the start date.
 */
package com.galmerio.netadmin.device.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.delegate.NpdmReportDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Printer status changes are counted by error kind and saved as the device's daily error row.
 */
public class NpdmReportErrorObserverTest {

	/**
	 * Builds an UPDATE event whose old and new Printer values carry nothing but the device status.
	 */
	private static KMEvent statusChange(String moId, String from, String to) {
		KMEvent event = new KMEvent();
		event.setEventType("UPDATE");
		event.setSourceMoId(moId);
		Printer oldValue = new Printer();
		oldValue.setDeviceStatus(from);
		Printer newValue = new Printer();
		newValue.setDeviceStatus(to);
		event.setOldValue(oldValue);
		event.setNewValue(newValue);
		return event;
	}

	@Test
	public void statusChangesCountedAndCollected() throws Exception {
		NpdmReportErrorObserver observer = NpdmReportErrorObserver.getInstance(
				(NpdmReportDelegate) TestDatabase.context().getBean("npdmReportDelegate"));
		// Of these six changes, the row must end with two paper jams and one cover open; none of
		// them adds paper.
		observer.update(statusChange("NPDM.errors1", "Ready", "Paper Jam"));
		observer.update(statusChange("NPDM.errors1", "Paper Jam", "Paper Jam"));
		observer.update(statusChange("NPDM.errors1", "Ready", "PAPER JAM"));
		observer.update(statusChange("NPDM.errors1", "Paper Jam", "Cover Open"));
		observer.update(statusChange("NPDM.errors1", "Cover Open", "Ready"));
		observer.update(statusChange("NPDM.errors1", "Ready", "Sleeping"));
		// Collecting twice must still leave a single row for the device, as the final rs.next()
		// check requires.
		observer.collectError("NPDM.errors1");
		observer.collectError("NPDM.errors1");

		Connection c = TestDatabase.connect();
		try {
			// The fifth column is a boolean the database computes, true when the row starts
			// yesterday.
			PreparedStatement ps = c.prepareStatement("SELECT paper_jam, cover_open, add_paper, data_type, "
					+ "start_date = CURRENT_DATE - 1 FROM npdm_report_error WHERE mo_id = ?");
			ps.setString(1, "NPDM.errors1");
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals(2.0, rs.getDouble(1), 0);
			assertEquals(1.0, rs.getDouble(2), 0);
			assertEquals(0.0, rs.getDouble(3), 0);
			assertEquals(1, rs.getInt(4));
			assertTrue(rs.getBoolean(5));
			assertFalse(rs.next());
		} finally {
			c.close();
		}
	}
}

/*
 * Inserts usage rows straight into npdm_report_usage over JDBC, runs the delegate's weekly,
 * monthly and yearly consolidation for one moId each, and reads back the row of the next data type
 * at the period's start. Each period gets one row on each of its edges and one just outside. The
 * expected sum of 11 (1 + 10) therefore holds only if both edges count and the 100 or 1000 is left
 * out. The three cases use separate moIds, so their rows never mix.
 */
package com.galmerio.netadmin.device.reporting.delegate;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Calendar;

import org.junit.Test;

/**
 * Weekly rows sum the seven days before today, monthly rows the days of the previous month,
 * yearly rows the twelve months up to the one holding yesterday.
 */
public class ConsolidationPeriodsTest {

	/**
	 * Midnight of today in the default time zone, with milliseconds cleared, so shifted timestamps
	 * equal exactly the start_date values the consolidations write and the lookups match.
	 */
	private static Calendar midnight() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/**
	 * Works on a clone, so today, thisMonth and yesterdaysMonth stay fixed however often they are
	 * shifted.
	 */
	private static Timestamp shift(Calendar from, int field, int amount) {
		Calendar c = (Calendar) from.clone();
		c.add(field, amount);
		return new Timestamp(c.getTimeInMillis());
	}

	private static void usage(Connection db, String moId, int type, Timestamp start, double mono) throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter, color_counter) VALUES (?, ?, ?, ?, 0)");
		ps.setString(1, moId);
		ps.setInt(2, type);
		ps.setTimestamp(3, start);
		ps.setDouble(4, mono);
		ps.executeUpdate();
	}

	/**
	 * Returns -1 when no row matches, so a missing consolidation fails the assertion instead of
	 * passing as some sum.
	 */
	private static double sum(Connection db, String moId, int type, Timestamp start) throws Exception {
		PreparedStatement ps = db.prepareStatement("SELECT mono_counter FROM npdm_report_usage WHERE mo_id = ? AND data_type = ? AND start_date = ?");
		ps.setString(1, moId);
		ps.setInt(2, type);
		ps.setTimestamp(3, start);
		ResultSet rs = ps.executeQuery();
		return rs.next() ? rs.getDouble(1) : -1;
	}

	@Test
	public void eachConsolidationSumsItsPeriod() throws Exception {
		NpdmReportDelegate delegate = (NpdmReportDelegate) TestDatabase.context().getBean("npdmReportDelegate");
		Calendar today = midnight();
		Calendar thisMonth = midnight();
		thisMonth.set(Calendar.DATE, 1);
		// Stepping back a day before setting the date to 1 picks the month that holds yesterday:
		// run on 1 March, it gives 1 February.
		Calendar yesterdaysMonth = midnight();
		yesterdaysMonth.add(Calendar.DATE, -1);
		yesterdaysMonth.set(Calendar.DATE, 1);
		Connection db = TestDatabase.connect();
		try {
			// Days -1 and -7 fall inside the week and -8 outside, so the weekly row at today minus
			// 7 must hold 1 + 10.
			usage(db, "week1", 1, shift(today, Calendar.DATE, -1), 1);
			usage(db, "week1", 1, shift(today, Calendar.DATE, -7), 10);
			usage(db, "week1", 1, shift(today, Calendar.DATE, -8), 100);
			delegate.consolidateWeeklyUsage("week1");
			assertEquals(11, sum(db, "week1", 2, shift(today, Calendar.DATE, -7)), 0);

			// The 1st and the last day of the previous month count; the day before it (100) and
			// the 1st of this month (1000) do not.
			usage(db, "month1", 1, shift(thisMonth, Calendar.MONTH, -1), 1);
			usage(db, "month1", 1, shift(thisMonth, Calendar.DATE, -1), 10);
			Calendar lastMonth = (Calendar) thisMonth.clone();
			lastMonth.add(Calendar.MONTH, -1);
			usage(db, "month1", 1, shift(lastMonth, Calendar.DATE, -1), 100);
			usage(db, "month1", 1, new Timestamp(thisMonth.getTimeInMillis()), 1000);
			delegate.consolidateMonthlyUsage("month1");
			assertEquals(11, sum(db, "month1", 3, shift(thisMonth, Calendar.MONTH, -1)), 0);

			usage(db, "year1", 3, new Timestamp(yesterdaysMonth.getTimeInMillis()), 1);
			usage(db, "year1", 3, shift(yesterdaysMonth, Calendar.MONTH, -11), 10);
			// Twelve months back is outside: the year is the month of yesterday and the eleven
			// before it.
			usage(db, "year1", 3, shift(yesterdaysMonth, Calendar.MONTH, -12), 100);
			delegate.consolidateYearlyUsage("year1");
			assertEquals(11, sum(db, "year1", 4, shift(yesterdaysMonth, Calendar.MONTH, -11)), 0);
		} finally {
			db.close();
		}
	}
}

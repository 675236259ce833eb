/*
 * Builds a device group of two printers and stores rows directly in the usage, error and counter
 * tables. It then checks the fetch bean's report queries: sums over the last days, per-day lists
 * for trends and error rates, nulls read as zero, the months of the last quarter, and the
 * exception for a missing group id.
 */
package com.galmerio.netadmin.device.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.delegate.NpdmReportDelegateException;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportingFetchData;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportingException;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchCounterUsageValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchErrorRateValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchErrorValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchUsageTrendValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchUsageValue;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * The report queries sum the statistics rows of the devices of a group over the periods asked.
 */
public class NpdmReportingFetchDataTest {

	private static final String GROUP = "KMNETADMIN.ALLDEVICES.FETCH";

	private static ApplicationContext ctx;
	private static INpdmReportingFetchData fetch;
	private static Collection groups;

	@BeforeClass
	public static void setUp() throws Exception {
		TestHome.prepare();
		ctx = TestDatabase.context("context/start.xml", "context/reports.xml");
		fetch = (INpdmReportingFetchData) ctx.getBean("npdmReportingFetchData");
		PDeviceDelegate devices = (PDeviceDelegate) ctx.getBean("pDeviceDelegate");
		for (String moId : new String[] { "fetch1", "fetch2" }) {
			Printer p = new Printer();
			p.setMoId(moId);
			p.setModelName("FETCH-" + moId);
			devices.savePrinter(p);
		}
		// A MODEL_NAME like FETCH-% criterion puts both printers, FETCH-fetch1 and FETCH-fetch2,
		// into the group.
		DeviceGroupCriteria c = new DeviceGroupCriteria();
		c.setMoGroupId(GROUP);
		c.setPropertyName("MODEL_NAME");
		c.setOperator("like");
		c.setPropertyValue("FETCH-%");
		((DeviceGroupCriteriaDelegate) ctx.getBean("deviceGroupCriteriaDelegate")).addObject(c);
		// The groups are read only after the criterion is added, so they include it; every query
		// takes them together with the group id.
		groups = ((DeviceGroupDelegate) ctx.getBean("deviceGroupDelegate")).getObjects();

		Calendar day = midnight();
		day.add(Calendar.DATE, -1);
		Date yesterday = day.getTime();
		day.add(Calendar.DATE, -1);
		Date dayBefore = day.getTime();
		// Steps back from the first of this month to the first month of its quarter. Calendar
		// months start at 0, so January, April, July and October have MONTH % 3 == 0; for example,
		// May (4) steps back once to April (3).
		Calendar month = midnight();
		month.set(Calendar.DATE, 1);
		while (month.get(Calendar.MONTH) % 3 != 0) {
			month.add(Calendar.MONTH, -1);
		}
		Date thisQuarter = month.getTime();
		// Takes the three months before the quarter, newest first. From 1 January this gives 1
		// December, 1 November and 1 October of the year before, since Calendar.add carries the
		// year.
		Date[] lastQuarter = new Date[3];
		for (int i = 0; i < 3; i++) {
			month.add(Calendar.MONTH, -1);
			lastQuarter[i] = month.getTime();
		}

		Connection db = TestDatabase.connect();
		try {
			PreparedStatement usage = db.prepareStatement("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter, color_counter) VALUES (?, ?, ?, ?, ?)");
			// fetch1 gets daily rows of 10 and 20 mono for yesterday and the day before, and
			// fetch2 one of 5. The type 3 rows lie on the first of each month of the last quarter,
			// plus one on this quarter's first day.
			insert(usage, "fetch1", 1, yesterday, 10, 1);
			insert(usage, "fetch1", 1, dayBefore, 20, 2);
			insert(usage, "fetch2", 1, yesterday, 5, 0);
			for (Date d : lastQuarter) {
				insert(usage, "fetch1", 3, d, 100, 0);
			}
			insert(usage, "fetch1", 3, thisQuarter, 1000, 0);
			// a and b fill paper_jam and cover_open; every other error column is zero.
			PreparedStatement error = db.prepareStatement("INSERT INTO npdm_report_error (mo_id, data_type, start_date, paper_jam, cover_open, add_paper, add_toner, add_staples, off_line, needs_attention, not_connected, low_paper, low_toner) VALUES (?, ?, ?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0)");
			insert(error, "fetch1", 1, yesterday, 2, 1);
			insert(error, "fetch1", 1, dayBefore, 1, 0);
			PreparedStatement counter = db.prepareStatement("INSERT INTO npdm_report_counter (mo_id, data_type, start_date, counter_printed_total_total, counter_printed_printer_total) VALUES (?, ?, ?, ?, ?)");
			insert(counter, "fetch1", 1, yesterday, 12, 7);
			insert(counter, "fetch1", 1, dayBefore, 8, 3);
		} finally {
			db.close();
		}
	}

	private static Calendar midnight() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/**
	 * Fills the five placeholders that all three insert statements share, with the start date as a
	 * timestamp at the midnight computed above.
	 */
	private static void insert(PreparedStatement ps, String moId, int type, Date start, int a, int b) throws Exception {
		ps.setString(1, moId);
		ps.setInt(2, type);
		ps.setTimestamp(3, new java.sql.Timestamp(start.getTime()));
		ps.setInt(4, a);
		ps.setInt(5, b);
		ps.executeUpdate();
	}

	/**
	 * Keys report values by their getMoId, called by reflection so one helper serves every value
	 * type; a later value with the same id replaces an earlier one.
	 */
	private static <T> Map<String, T> byMoId(Collection values) throws Exception {
		Map<String, T> map = new HashMap<String, T>();
		for (Object v : values) {
			map.put((String) v.getClass().getMethod("getMoId").invoke(v), (T) v);
		}
		return map;
	}

	@Test
	public void queriesSumTheGroupsRows() throws Exception {
		// With the arguments 1 and 3, both daily rows count: fetch1 gets 10 + 20 = 30 mono and 1 +
		// 2 = 3 color, and fetch2 gets 5 mono.
		Map<String, ReportFetchUsageValue> usage = byMoId(fetch.getTotalUsage(GROUP, groups, 1, 3, new Date()));
		assertEquals(2, usage.size());
		assertEquals(30, usage.get("fetch1").getMonoUsage());
		assertEquals(3, usage.get("fetch1").getColorUsage());
		assertEquals(5, usage.get("fetch2").getMonoUsage());

		Map<String, ReportFetchCounterUsageValue> counters = byMoId(fetch.getTotalCounterUsage(GROUP, groups, 1, 3, new Date()));
		// Counters sum the same way: 12 + 8 = 20 and 7 + 3 = 10.
		assertEquals(20L, counters.get("fetch1").getCounterPrintedTotalTotal());
		assertEquals(10L, counters.get("fetch1").getCounterPrintedPrinterTotal());

		Map<String, ReportFetchErrorValue> errors = byMoId(fetch.getTotalError(GROUP, groups, 1, 3, new Date()));
		// Paper jams sum to 2 + 1 = 3 and cover opens to 1 + 0 = 1; fetch2 has no error rows but
		// must still appear, with 0.
		assertEquals(3, errors.get("fetch1").getPaperJam());
		assertEquals(1, errors.get("fetch1").getCoverOpen());
		assertEquals(0, errors.get("fetch2").getPaperJam());

		Map<String, ReportFetchUsageTrendValue> trend = byMoId(fetch.getTotalUsageTrend(GROUP, groups, 1, 3, new Date()));
		// Trend and rate lists hold one value per day, yesterday first, instead of a sum.
		assertEquals("[10.0, 20.0]", trend.get("fetch1").getMonoUsageList().toString());

		Map<String, ReportFetchErrorRateValue> rate = byMoId(fetch.getTotalErrorRate(GROUP, groups, 1, 3, new Date()));
		assertEquals("[2.0, 1.0]", rate.get("fetch1").getPaperJamList().toString());
	}

	@Test
	public void aFailedGroupLookupIsReportedAsSuchAndNotAsANullPointer() throws Exception {
		try {
			// A null group id must fail with the reporting exception, whose cause is the group
			// delegate's exception.
			fetch.getTotalUsage(null, groups, 1, 3, new Date());
			fail("a report of no group gave a result");
		} catch (NpdmReportingException e) {
			assertTrue("the group lookup's failure is the cause, not " + e.getCause(), e.getCause() instanceof NpdmReportDelegateException);
		}
	}

	@Test
	public void nullCountsShowAsZeroInTrendAndErrorRate() throws Exception {
		Calendar day = midnight();
		day.add(Calendar.DATE, -5);
		java.sql.Timestamp start = new java.sql.Timestamp(day.getTimeInMillis());
		// Only mono_counter and paper_jam are set, so the other counts of these rows stay null.
		TestDatabase.sql("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter) VALUES ('fetch2', 1, ?, 4)", start);
		TestDatabase.sql("INSERT INTO npdm_report_error (mo_id, data_type, start_date, paper_jam) VALUES ('fetch2', 1, ?, 1)", start);

		Map<String, ReportFetchUsageTrendValue> trend = byMoId(fetch.getTotalUsageTrend(GROUP, groups, 1, 5, new Date()));
		// fetch2 now has yesterday's 5 and this row's 4; the new row's null color reads as 0.0,
		// like yesterday's stored 0.
		assertEquals("[5.0, 4.0]", trend.get("fetch2").getMonoUsageList().toString());
		assertEquals("[0.0, 0.0]", trend.get("fetch2").getColorUsageList().toString());

		Map<String, ReportFetchErrorRateValue> rate = byMoId(fetch.getTotalErrorRate(GROUP, groups, 1, 5, new Date()));
		// fetch2's one error row gives a one-value list, and its null low_toner reads as 0.0.
		assertEquals("[1.0]", rate.get("fetch2").getPaperJamList().toString());
		assertEquals("[0.0]", rate.get("fetch2").getLowTonerList().toString());
	}

	@Test
	public void aQuarterSumsTheMonthsOfTheLastQuarter() throws Exception {
		// The arguments 6 and 1 sum the three monthly rows of the last quarter, 3 × 100 = 300, and
		// leave out the 1000 dated on this quarter's first day.
		Map<String, ReportFetchUsageValue> usage = byMoId(fetch.getTotalUsage(GROUP, groups, 6, 1, new Date()));
		assertEquals(300, usage.get("fetch1").getMonoUsage());
	}
}

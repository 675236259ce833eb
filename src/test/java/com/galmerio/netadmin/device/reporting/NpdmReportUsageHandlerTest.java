/*
 * Runs the daily statistics job twice on one printer whose saved counters change between the runs,
 * and reads the usage, counter and error tables with a small query helper. A status event sent
 * before the second run must become an error row. Scheduling the collection job must register it
 * with a daily cron expression. The steps share one test because each step reads the rows the step
 * before it left.
 */
package com.galmerio.netadmin.device.reporting;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportUsage;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportingManager;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * The daily statistics run: the first run takes each printer's counters as the baseline, the next
 * stores yesterday's usage, counters and counted errors; daily rows past 30 days are cleaned. The
 * device manager schedules it daily.
 */
public class NpdmReportUsageHandlerTest {

	/**
	 * The page count is the sum of the two counters; for example, 1000 mono and 200 color give
	 * 1200.
	 */
	private static Printer printer(int mono, int color) {
		Printer p = new Printer();
		p.setMoId("stats1");
		p.setModelName("STATS");
		p.setMonochromePageCount(mono);
		p.setFullColorPageCount(color);
		p.setPageCount(mono + color);
		return p;
	}

	/**
	 * Renders a result as comma-separated columns with a semicolon after each row, so an empty
	 * result is the empty string and a SQL null shows as the text null.
	 */
	private static String query(String sql) throws Exception {
		Connection c = TestDatabase.connect();
		try {
			ResultSet rs = c.createStatement().executeQuery(sql);
			StringBuilder rows = new StringBuilder();
			while (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					rows.append(i > 1 ? "," : "").append(rs.getString(i));
				}
				rows.append(';');
			}
			return rows.toString();
		} finally {
			c.close();
		}
	}

	@Test
	public void dailyRunCollectsUsageCountersAndErrors() throws Exception {
		TestHome.prepare();
		ApplicationContext ctx = TestDatabase.context("context/start.xml", "context/reports.xml");
		PDeviceDelegate devices = (PDeviceDelegate) ctx.getBean("pDeviceDelegate");
		INpdmReportUsage statistics = (INpdmReportUsage) ctx.getBean("npdmReportUsage");
		Connection c = TestDatabase.connect();
		try {
			// A daily row 40 days old, past the 30-day limit, which the first run must delete.
			c.createStatement().executeUpdate("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter, color_counter) "
					+ "VALUES ('stats1', 1, CURRENT_DATE - 40, 9, 9)");
		} finally {
			c.close();
		}

		devices.savePrinter(printer(1000, 200));
		statistics.processCounterStatisticsData();
		// After the first run only the baseline row of type 5 holds the counters; no daily usage
		// row exists yet.
		assertEquals("1000,200;", query("SELECT mono_counter, color_counter FROM npdm_report_usage WHERE mo_id = 'stats1' AND data_type = 5"));
		assertEquals("", query("SELECT * FROM npdm_report_usage WHERE mo_id = 'stats1' AND data_type = 1"));

		devices.savePrinter(printer(1050, 230));
		KMEvent jam = new KMEvent();
		jam.setEventType("UPDATE");
		jam.setSourceMoId("stats1");
		Printer jammed = printer(1050, 230);
		jammed.setDeviceStatus("Paper Jam");
		jam.setNewValue(jammed);
		((NpdmReportErrorObserver) ctx.getBean("npdmReportError")).update(jam);
		statistics.processCounterStatisticsData();
		// Usage is the difference from the baseline, 1050 - 1000 = 50 mono and 230 - 200 = 30
		// color, dated yesterday, while the baseline moves to the new counters.
		assertEquals("50,30,t;", query("SELECT mono_counter, color_counter, start_date = CURRENT_DATE - 1 FROM npdm_report_usage WHERE mo_id = 'stats1' AND data_type = 1"));
		assertEquals("1050,230;", query("SELECT mono_counter, color_counter FROM npdm_report_usage WHERE mo_id = 'stats1' AND data_type = 5"));
		// The total counter is 1050 + 230 = 1280 on the baseline row and 50 + 30 = 80 on the daily
		// row.
		assertEquals("1280;", query("SELECT counter_printed_total_total FROM npdm_report_counter WHERE mo_id = 'stats1' AND data_type = 5"));
		assertEquals("80;", query("SELECT counter_printed_total_total FROM npdm_report_counter WHERE mo_id = 'stats1' AND data_type = 1"));
		assertEquals("1;", query("SELECT paper_jam FROM npdm_report_error WHERE mo_id = 'stats1' AND data_type = 1"));

		((INpdmReportingManager) ctx.getBean("npdmReportingManager")).scheduleCollectStatisticsJob();
		// The job is looked up by name and group after scheduling; in the seconds-first cron form
		// with ?, the expression fires at 01:00 every day.
		KMJobValue job = ((KMScheduler) ctx.getBean("scheduler")).getJobValue("ConsolidateCounterStatisticsJob", "Reporting");
		assertEquals("0 0 1 * * ?", job.getSchedule().getCronExpression());
	}
}

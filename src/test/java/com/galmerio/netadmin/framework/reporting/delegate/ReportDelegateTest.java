/*
 * Tests the report delegate of the test database's Spring context against real tables. One test
 * saves a report dict and a report that refers to it, reads both back and deletes them. The other
 * builds a subscription from raw SQL rows and checks which addresses it yields. Both tests fetch
 * the bean named reportDelegate from TestDatabase.context().
 */
package com.galmerio.netadmin.framework.reporting.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Report;
import com.galmerio.netadmin.framework.model.ReportDict;

import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.Test;

public class ReportDelegateTest {

	@Test
	public void dictAndReportSaveReadDelete() throws Exception {
		ReportDelegate reports = (ReportDelegate) TestDatabase.context().getBean("reportDelegate");
		ReportDict dict = new ReportDict();
		dict.setId("device_manager.counters");
		dict.setReportName("counters");
		dict.setReportFormat("csv");
		reports.saveReportDict(dict);
		// The lookup is by id prefix, so the count of 1 holds only while no other dict id in the
		// test database begins with device_manager.
		assertEquals(1, reports.getReportDictsStartFrom("device_manager.").size());

		Report report = new Report();
		report.setId("device_manager.counters.1");
		report.setCreateTime(new Timestamp(System.currentTimeMillis()));
		// The report takes the dict as read back from the delegate, not the object built above, so
		// it links to the stored row.
		report.setReportDict(reports.getReportDict("device_manager.counters"));
		reports.saveReport(report);
		assertEquals("counters", reports.getReport("device_manager.counters.1").getReportDict().getReportName());

		// The report refers to the dict, so it is deleted first; both lookups below are then
		// expected to return null.
		reports.deleteReport("device_manager.counters.1");
		reports.deleteReportDict("device_manager.counters");
		assertNull(reports.getReport("device_manager.counters.1"));
		assertNull(reports.getReportDict("device_manager.counters"));
	}

	@Test
	public void bothAddressesSubscriptionOfAUserWithOneAddressMailsItOnce() throws Exception {
		ReportDelegate reports = (ReportDelegate) TestDatabase.context().getBean("reportDelegate");
		TestDatabase.sql("INSERT INTO fwk_user (user_id, login_name, user_type, disabled, email1) VALUES ('onemail', 'onemail', 'user', 'false', 'one@example.test')");
		TestDatabase.sql("INSERT INTO fwk_report_dict (report_dict_id, report_name) VALUES ('mail.both', 'both')");
		TestDatabase.sql("INSERT INTO fwk_schedule_job (sch_job_id, cycle_duration) VALUES ('job.both', 0)");
		// The user has only email1 set, so this subscription with notification method 3 must give
		// exactly one address, listed once.
		TestDatabase.sql("INSERT INTO fwk_report_subscription (notification_method, report_dict_id, sch_job_id, user_id) VALUES (3, 'mail.both', 'job.both', 'onemail')");

		assertEquals(Arrays.asList("one@example.test"), reports.getSubscribedEmails("mail.both", "job.both"));
	}
}

/*
 * Starts the whole program once for the class, over an empty database and a GreenMail server. It
 * then adds a reader user, one month of usage for one printer, and a group whose criteria take in
 * that printer. The tests share that group and database. One-off subscriptions are made and their
 * mailed attachment is read. Subscriptions are registered and removed through the reporting
 * manager, with the scheduler's job parameters checked in between. The report and subscription
 * pages are driven through a logged-in Browser, field by field. Checks pick out rows by user and
 * report id, or count relative to before, so rows left by other tests do not matter.
 */
package com.galmerio.netadmin.framework.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportingManager;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportJob;
import com.galmerio.netadmin.framework.reporting.interfaces.IReportingManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * A report subscription of a group, made by ReportSubscriptionManager in the running program, is
 * run by its scheduled NpdmReportJob: BIRT renders the template over the group's devices and the
 * report reaches the subscriber by mail; an XML report is the workbook that npdm-web's
 * ExportXMLCSVServlet makes for the job (CSV: DevicePagesTest).
 */
public class ReportSubscriptionTest {
	/**
	 * One group id serves the criteria, the subscriptions, the stored rows and the pages' group
	 * parameter.
	 */
	private static final String GROUP = "KMNETADMIN.ALLDEVICES.SUBSCRIBED";

	private static Launcher launcher;
	private static GreenMail greenMail;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		// The database is only created here, not filled from scripts. The tables the inserts below
		// use must therefore exist once the launched program has started.
		try (Connection admin = DriverManager.getConnection(TestDatabase.url("postgres"), "postgres", "postgres")) {
			admin.createStatement().execute("DROP DATABASE IF EXISTS " + TestDatabase.name() + " WITH (FORCE)");
			admin.createStatement().execute("CREATE DATABASE " + TestDatabase.name());
		}
		// The mail server is started before the launcher, so it is already listening on the
		// configured port when any job sends.
		greenMail = new GreenMail(new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp"));
		greenMail.start();
		launcher = new Launcher().start();
		try (Connection c = TestDatabase.connect()) {
			// email1 is the address that the mailed reports must reach, which attachment() checks.
			c.createStatement().executeUpdate("INSERT INTO fwk_user (user_id, login_name, name, user_type, disabled, email1) "
					+ "VALUES ('reader', 'reader', 'Report Reader', 'user', 'false', 'reader@example.test')");
		}
		((INpdmReportingManager) launcher.getParentContext().getBean("npdmReportingManager")).loadSaveDefaultTemplates();
		ApplicationContext ctx = launcher.getParentContext();
		Calendar lastMonth = Calendar.getInstance();
		lastMonth.set(Calendar.DATE, 1);
		lastMonth.set(Calendar.HOUR_OF_DAY, 0);
		lastMonth.set(Calendar.MINUTE, 0);
		lastMonth.set(Calendar.SECOND, 0);
		lastMonth.set(Calendar.MILLISECOND, 0);
		// The start of this month, moved back one month. For example, run on 15 March at 10:30,
		// this gives 1 February at 00:00. The usage row is therefore dated in the previous month,
		// the one the last-month usage totals report covers.
		lastMonth.add(Calendar.MONTH, -1);
		try (Connection c = TestDatabase.connect()) {
			// 4321 is the mono count that the rendered and exported reports are searched for.
			PreparedStatement st = c.prepareStatement("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter, color_counter) VALUES ('sub1', 3, ?, 4321, 0)");
			st.setTimestamp(1, new Timestamp(lastMonth.getTimeInMillis()));
			st.executeUpdate();
		}
		Printer printer = new Printer();
		printer.setMoId("sub1");
		printer.setIpAddress("127.0.0.31");
		printer.setModelName("SUB-1");
		((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).savePrinter(printer);
		DeviceGroup group = new DeviceGroup();
		group.setMoGroupId(GROUP);
		group.setGroupName("Subscribed");
		((DeviceGroupDelegate) ctx.getBean("deviceGroupDelegate")).addObject(group);
		DeviceGroupCriteria criteria = new DeviceGroupCriteria();
		criteria.setMoGroupId(GROUP);
		criteria.setPropertyName("MODEL_NAME");
		criteria.setOperator("like");
		// With like, SUB-% takes in every model name that starts with SUB-.
		criteria.setPropertyValue("SUB-%");
		((DeviceGroupCriteriaDelegate) ctx.getBean("deviceGroupCriteriaDelegate")).addObject(criteria);
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		// The program is stopped before the mail server, so nothing is still sending when the
		// server goes away.
		launcher.stop();
		greenMail.stop();
	}

	/** Subscribes the reader to the group's usage totals once, a second from now, with no mail left from before. */
	private static void subscribe(String format) throws Exception {
		// Emptying the mailboxes first means the wait below and the first received message both
		// refer to this subscription's mail, not to one left by an earlier test.
		greenMail.purgeEmailFromAllMailboxes();
		KMReportSubscriptionValue sub = new KMReportSubscriptionValue();
		sub.setUserId("reader");
		sub.setReportDictId("NPDM.report.usage_totals_last_1_month");
		sub.setMoGroupId(GROUP);
		sub.setNotificationMethod(1);
		sub.setReportFormat(format);
		ReportSubscriptionManager subscriptions = (ReportSubscriptionManager) launcher.getParentContext().getBean("reportSubscriptionManager");
		// Counting before creating lets the next check hold no matter how many subscriptions
		// earlier tests left on the group.
		int before = subscriptions.getReportSubscriptionsByMoGroup(GROUP).size();
		KMScheduleValue once = new KMScheduleValue();
		once.setCycleUnit("ONCE");
		// A ONCE schedule starting a second from now runs the job once, shortly after it is
		// created.
		once.setStartTime(new Date(System.currentTimeMillis() + 1000));
		assertTrue(subscriptions.createReportSubscriptions(Collections.singletonList(sub), once));
		assertEquals(before + 1, subscriptions.getReportSubscriptionsByMoGroup(GROUP).size());
		// Waits up to 180000 ms, which is three minutes, for one message to arrive.
		assertTrue(greenMail.waitForIncomingEmail(180000, 1));
	}

	/** The attachment of the mail received whose file name ends so. */
	private static String attachment(String end) throws Exception {
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		assertEquals("reader@example.test", mail.getAllRecipients()[0].toString());
		assertEquals("Report: Usage Totals Last 1 Month", mail.getSubject());
		MimeMultipart content = (MimeMultipart) mail.getContent();
		// Part 0 is skipped, and only the later parts are matched by file name. The result is null
		// when no file name ends with the given text.
		for (int i = 1; i < content.getCount(); i++) {
			if (content.getBodyPart(i).getFileName().endsWith(end)) {
				return IOUtils.toString(content.getBodyPart(i).getInputStream(), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	@Test
	public void subscriptionRunsAndMailsTheRenderedReport() throws Exception {
		subscribe("html");
		String report = attachment(".html");
		// Passing the report as the assertion message shows the whole attachment if the check
		// fails.
		assertTrue(report, report.contains("127.0.0.31") && report.contains("4321"));
	}

	@Test
	public void xmlSubscriptionMailsTheWorkbookOfExportXMLCSVServlet() throws Exception {
		subscribe("XML");
		// The attachment's name ends in upper-case .XML, matching the format that was requested.
		String xml = attachment(".XML");
		// Each ">value</Data>" is the end of one cell's data in the workbook. So the group name,
		// the printer's address and its count each appear as whole cells.
		assertTrue(xml, xml.contains(">Subscribed</Data>") && xml.contains(">127.0.0.31</Data>") && xml.contains(">4321</Data>"));
		assertTrue(xml, xml.contains(">Usage Totals Last 1 Month</Data>") && xml.contains(">Mono Usage</Data>"));
	}

	@Test
	public void registeredSubscriptionCarriesItsUsersAndFormatUntilRemoved() throws Exception {
		ApplicationContext ctx = launcher.getParentContext();
		IReportingManager reports = (IReportingManager) ctx.getBean("reportingManager");
		KMScheduleValue daily = new KMScheduleValue();
		daily.setCronSchedule(new KMCronSchedule("0 0 6 * * ?"));
		// Registers the inventory report for two users on the group, daily at 06:00:00 by the
		// cron's seconds-first fields, in pdf.
		KMReportSubscriptionValue registered = reports.registerReportSubscription("NPDM.report.inventory",
				new String[] { "reader", "admin" }, GROUP, 1, daily, "pdf", true);

		Collection subs = reports.getReportSubscription("NPDM.report.inventory");
		assertEquals(1, subs.size());
		KMReportSubscriptionValue stored = (KMReportSubscriptionValue) subs.iterator().next();
		assertEquals(registered.getSchJobId(), stored.getSchJobId());
		// The users are stored joined by commas. They are sorted before comparing so their stored
		// order does not matter.
		assertEquals(Arrays.asList("admin", "reader"), sorted(stored.getUserId().split(",")));
		assertEquals("pdf", stored.getReportFormat());
		// The subscription's schedule job id is split into a job name and group, which the
		// scheduler needs in order to find the job.
		String[] job = KMJobValue.getNameAndGroup(stored.getSchJobId());
		Map params = ((KMScheduler) ctx.getBean("scheduler")).getJobValue(job[0], job[1]).getParameters();
		assertEquals("pdf", params.get("reportFormat"));
		// The scheduled job carries the report id and the format as its own parameters, not only
		// the subscription row.
		assertEquals("NPDM.report.inventory", params.get(NpdmReportJob.PARAM_ID));

		reports.removeReportSubscription(stored);
		assertTrue(reports.getReportSubscription("NPDM.report.inventory").isEmpty());
	}

	private static final String REPORT = "/npdm-web/jsp/report.faces";
	private static final String SUBSCRIPTIONS = "/npdm-web/jsp/reportSubscription.faces";

	/** The report page's settings posted as Generate or Save posts them: the given fields, else a usage totals report. */
	private static Browser settings(Browser browser, String... fields) throws Exception {
		List<String> form = new ArrayList<String>(Arrays.asList(fields));
		// The caller's fields come first and the defaults after them. When a name repeats, the
		// page keeps the caller's value, which is how the weeks range in the template test below
		// overrides months.
		form.addAll(Arrays.asList("tmpl:reportName", "Usage", "tmpl:reportType", "0", "tmpl:generateFormat", "HTML", "tmpl:rankBy", "2",
				"tmpl:rangeType", "months", "tmpl:subtotalType", "none", "moGroupId", GROUP, "tmpl_SUBMIT", "1"));
		return browser.post(REPORT, form.toArray(new String[0]));
	}

	@Test
	public void theReportPageMakesAReportOfTheChosenColumnsAndTheUsageColumns() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false).get(REPORT);
		// devicePropsS is a semicolon list of property ids chosen as columns. 212 and 205 show up
		// as Ip address and Model name in the template test below.
		String page = settings(browser, "tmpl:devicePropsS", "212;211;200;202;205;206;207;208;209;210;215", "tmpl:range", "12", "tmpl:generate", "1").body;
		// Generating does not return the report. It returns a page whose script submits a generate
		// form, and that form is followed by hand here.
		assertTrue(page.contains("document.getElementById(\"generate\").submit()"));
		// The generate address answers with a redirect. Its location is fetched by a new Browser,
		// with no login session.
		String report = new Browser().get(browser.get(generateUrl(page)).location).body;
		assertTrue(report, report.contains("Host name") && report.contains("127.0.0.31") && report.contains("Total Usage") && report.contains(">4321<"));
		// a bad range: the page's error, no report
		page = settings(browser, "tmpl:range", "abc", "tmpl:generate", "1").body;
		// A range of "abc" must bring back the field's type error and no script that submits the
		// generate form.
		assertTrue(page, page.contains("range&quot;: Value is not of the correct type") && !page.contains("getElementById(\"generate\").submit()"));
	}

	/** The address with the fields that the page's generate form sends. */
	private static String generateUrl(String page) throws Exception {
		// The generate form runs from its opening tag to the first closing tag after that tag.
		String form = page.substring(page.indexOf("<form id=\"generate\""), page.indexOf("</form>", page.indexOf("<form id=\"generate\"")));
		// (?s) lets the pattern cross newlines, and the whole form is replaced by its action. The
		// placeholder "?x=" lets every field follow with '&'. For example, action="/g" with field
		// a="b&amp;c" becomes "/g?x=&a=b%26c".
		StringBuilder url = new StringBuilder(form.replaceFirst("(?s).*? action=\"([^\"]+)\".*", "$1") + "?x=");
		Matcher m = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form);
		while (m.find()) {
			// Values in the page are HTML-escaped, so &amp; is turned back into & before
			// URL-encoding. Otherwise it would be sent as the literal text "&amp;".
			url.append('&').append(m.group(1)).append('=').append(java.net.URLEncoder.encode(m.group(2).replace("&amp;", "&"), "UTF-8"));
		}
		return url.toString();
	}

	@Test
	public void theReportPagesCsvNamesItsRanking() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false).get(REPORT);
		// rankBy 1 here replaces the default 2, and the CSV format is asked for in place of HTML.
		String page = settings(browser, "tmpl:rankBy", "1", "tmpl:generateFormat", "CSV", "tmpl:range", "12", "tmpl:generate", "1").body;
		String csv = browser.get(generateUrl(page)).body;
		// CSV lines end in \r\n. The first check looks for the header line whose last column names
		// the ranking.
		assertTrue(csv, csv.contains(",Ranked by\r\n") && csv.contains(",Subscribed,") && csv.contains(",Color\r\n"));
	}

	@Test
	public void anOpenedTemplateShowsItsOwnValues() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false).get(REPORT);
		// Saves a template named "Two columns" with two columns, a range of 3 weeks, and subtotals
		// every 2 months.
		settings(browser, "tmpl:devicePropsS", "212;205", "tmpl:range", "3", "tmpl:rangeType", "weeks", "tmpl:subtotalType", "months", "tmpl:subtotalNum", "2",
				"tmpl:newTemplateName", "Two columns", "tmpl:saveTemp", "save");
		// The built-in template is opened first. The saved one is then opened over it, so its
		// values cannot be left over from the save form.
		browser.post(REPORT, "open:openTemplateLocalizedName", "Usage totals", "open:openTemplate", "NPDM.report.usage_totals_last_1_month", "open_SUBMIT", "1");
		assertTrue(browser.body, browser.body.contains("name=\"tmpl:reportName\" type=\"text\" value=\"Usage totals\""));
		// The saved template's id is taken from its option in the open list, since it is made at
		// runtime.
		Matcher id = Pattern.compile("<option value=\"([^\"]+)\">Two columns</option>").matcher(browser.body);
		assertTrue(id.find());
		String page = browser.post(REPORT, "open:openTemplateLocalizedName", "Two columns", "open:openTemplate", id.group(1), "open_SUBMIT", "1").body;
		// Only 212 and 205 must be selected, and 200, which comes next, must not be.
		assertTrue(page, page.contains("name=\"props\" multiple=\"multiple\" size=\"8\"><option value=\"212\" selected=\"selected\">Ip address</option>"
				+ "<option value=\"205\" selected=\"selected\">Model name</option><option value=\"200\">") && page.contains("name=\"tmpl:range\" type=\"text\" value=\"3\"")
				&& page.contains("<option value=\"weeks\" selected=\"selected\">"));
		// and its subtotals
		String subtotals = page.substring(page.indexOf("name=\"tmpl:subtotalType\""), page.indexOf("name=\"tmpl:subtotalNum\""));
		// The search is limited to the text between the subtotalType and subtotalNum fields. That
		// way the selected months option is checked in the subtotal list, not in another list that
		// also offers months.
		assertTrue(subtotals, subtotals.contains("<option value=\"months\" selected=\"selected\">") && page.contains("name=\"tmpl:subtotalNum\" type=\"text\" value=\"2\""));
	}

	@Test
	public void aSubscriptionIsAddedChangedAndDeletedOnTheGroupsPage() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false).get(SUBSCRIPTIONS + "?group=" + GROUP);
		assertTrue(browser.body.contains("<option value=\"NPDM.report.error_rates_last_12_months\">Error rates</option>"));
		// a subscription for a user who does not exist is not stored, and the page says so
		browser.post(SUBSCRIPTIONS, "sub:reportInfo", "act=add;gid=" + GROUP + ";rcp={nobody,nobody:email1:};rdi={NPDM.report.error_rates_last_12_months:PDF};sch=0,0,0,6;", "sub_SUBMIT", "1");
		// rcp names the user, rdi gives the report and its format, and sch the schedule. A user
		// that does not exist must be refused with the page's message and no stored row.
		assertTrue(browser.body, browser.body.contains("The report subscription could not be saved."));
		browser.post(SUBSCRIPTIONS, "sub:reportInfo", "act=add;gid=" + GROUP + ";rcp={reader,reader:email1:};rdi={NPDM.report.error_rates_last_12_months:PDF};sch=0,0,0,6;", "sub_SUBMIT", "1");
		// The LIKE takes in both the rates report and the totals report it is changed to below.
		// The count at the end therefore sees either one.
		String where = " FROM fwk_report_subscription WHERE user_id = 'reader' AND report_dict_id LIKE 'NPDM.report.error%'";
		assertEquals("PDF", TestDatabase.query("SELECT report_format" + where));
		// Each listed subscription renders a changeSubscription call. Group 1 is the row's node
		// id. Group 2 is its description, which the modify post sends back after orp to name the
		// row being changed.
		Matcher row = Pattern.compile("changeSubscription\\('([^']+)', '(rcp=reader[^']+error_rates[^']+)'\\)").matcher(browser.get(SUBSCRIPTIONS).body);
		assertTrue(browser.body, row.find());
		// The modify changes the report to error totals, the format to CSV, and the schedule.
		browser.post(SUBSCRIPTIONS, "sub:reportInfo", "act=mod;gid=" + GROUP + ";rcp={reader,reader:email1:};rdi={NPDM.report.error_totals_last_1_month:CSV};sch=0,0,0,9;orp=gid="
				+ GROUP + ";" + row.group(2), "sub_SUBMIT", "1");
		assertEquals("NPDM.report.error_totals_last_1_month CSV", TestDatabase.query("SELECT report_dict_id || ' ' || report_format" + where));
		row = Pattern.compile("deleteSubscription\\('([^']+)', '(rcp=reader[^']+error_totals[^']+)'\\)").matcher(browser.get(SUBSCRIPTIONS).body);
		assertTrue(row.find());
		// del:rdi names the report, then its format after ':' and its group after '$'.
		// deleteReport gives the row's node id.
		browser.post(SUBSCRIPTIONS, "del:rdi", "NPDM.report.error_totals_last_1_month:CSV$" + GROUP, "del:deleteReport", row.group(1), "del_SUBMIT", "1");
		// The count comes back as text through query(), hence "0".
		assertEquals("0", TestDatabase.query("SELECT count(*)" + where));
	}

	@Test
	public void aWeeklySubscriptionChosenOnThePageIsStoredWithItsScheduleAndReopensWithIt() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false).get(SUBSCRIPTIONS + "?group=" + GROUP);
		assertTrue(browser.body, browser.body.contains("<option value=\"1\">Weekly</option>") && browser.body.contains("<option value=\"1\">Monday</option>"));
		browser.post(SUBSCRIPTIONS, "sub:reportInfo", "act=add;gid=" + GROUP + ";rcp={admin,admin:email1:};rdi={NPDM.report.error_rates_last_12_months:HTML};sch=1,0,1,8;", "sub_SUBMIT", "1");
		// The page's Weekly and Monday are both valued 1. They are stored as a cron expression
		// firing at 08:00 on day-of-week 2, which Quartz counts from Sunday as 1.
		assertEquals("0 0 8 ? * 2", TestDatabase.query("SELECT cron_expression FROM fwk_report_subscription JOIN fwk_schedule_job USING (sch_job_id) "
				+ "WHERE user_id = 'admin' AND report_dict_id = 'NPDM.report.error_rates_last_12_months'"));
		Matcher row = Pattern.compile("changeSubscription\\('([^']+)', '(rcp=admin[^']+error_rates[^']+;sch=1,0,1,8;[^']+)'\\)").matcher(browser.get(SUBSCRIPTIONS).body);
		assertTrue(browser.body, row.find());
		// Reopening with the row's node id must emit a script call carrying the same description,
		// including sch=1,0,1,8. The form therefore reopens with the stored schedule.
		String page = browser.get(SUBSCRIPTIONS + "?group=" + GROUP + "&node=" + row.group(1)).body;
		assertTrue(page, page.contains("<script type=\"text/javascript\">changeSubscription('" + row.group(1) + "', '" + row.group(2) + "')"));
	}

	/**
	 * Returns a sorted copy, so lists can be compared without regard to order.
	 */
	private static List<String> sorted(String[] values) {
		List<String> list = new ArrayList<String>(Arrays.asList(values));
		Collections.sort(list);
		return list;
	}
}

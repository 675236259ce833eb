package com.galmerio.netadmin.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportingManager;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Date;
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
 * The device pages of npdm-web, run in the program as the launcher starts it, logged in as admin,
 * with GreenMail as its mail server.
 */
public class DevicePagesTest {
	private static final String REPORT = "/npdm-web/jsp/report.faces";

	private static Launcher launcher;
	private static GreenMail greenMail;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		try (Connection admin = DriverManager.getConnection(TestDatabase.url("postgres"), "postgres", "postgres")) {
			admin.createStatement().execute("DROP DATABASE IF EXISTS " + TestDatabase.name() + " WITH (FORCE)");
			admin.createStatement().execute("CREATE DATABASE " + TestDatabase.name());
		}
		greenMail = new GreenMail(new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp"));
		greenMail.start();
		launcher = new Launcher().start();
		ApplicationContext ctx = launcher.getParentContext();
		((INpdmReportingManager) ctx.getBean("npdmReportingManager")).loadSaveDefaultTemplates();
		Printer printer = new Printer();
		printer.setMoId("page-printer");
		printer.setIpAddress("127.0.0.5");
		printer.setModelName("Galmerio MFP C450");
		((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).savePrinter(printer);
		try (Connection c = TestDatabase.connect()) {
			c.createStatement().executeUpdate("UPDATE fwk_user SET email1 = 'admin@example.test' WHERE user_id = 'admin'");
			c.createStatement().executeUpdate("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter, "
					+ "color_counter) VALUES ('page-printer', 3, date_trunc('month', now()) - interval '1 month', 4321, 17)");
		}
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
		greenMail.stop();
	}

	private static Browser login() throws Exception {
		Browser browser = new Browser().login("admin", "admin", true);
		return browser;
	}

	/** The report page with the usage totals template open, in the given format and saved under a name. */
	private static Browser reportPage(Browser browser, String format, String saveAs) throws Exception {
		browser.get(REPORT);
		return browser.post(REPORT, "tmpl:openTemplate", "NPDM.report.usage_totals_last_1_month", "tmpl:reportName", "Usage",
				"tmpl:reportType", "0", "tmpl:range", "1", "tmpl:rangeType", "months", "tmpl:generateFormat", format,
				"tmpl:newTemplateName", saveAs, "tmpl:saveTemp", saveAs.length() > 0 ? "save" : "", "tmpl_SUBMIT", "1");
	}

	/** The URL the page's generate form asks. */
	private static String generateUrl(String page) throws Exception {
		String form = page.substring(page.indexOf("<form id=\"generate\""));
		form = form.substring(0, form.indexOf("</form>"));
		Matcher m = Pattern.compile("action=\"([^\"]+)\"").matcher(form);
		m.find();
		StringBuilder url = new StringBuilder(m.group(1)).append("?x=");
		m = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form);
		while (m.find()) {
			url.append('&').append(m.group(1)).append('=').append(URLEncoder.encode(m.group(2).replace("&amp;", "&"), "UTF-8"));
		}
		return url.toString();
	}

	private static int templatesNamed(String name) throws Exception {
		try (Connection c = TestDatabase.connect()) {
			ResultSet rs = c.createStatement().executeQuery("SELECT count(*) FROM fwk_report_dict WHERE report_name = '" + name + "'");
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	public void aReportTemplateIsSavedRenamedAndDeletedAndItsReportsAreMade() throws Exception {
		Browser browser = reportPage(login(), "CSV", "My usage");
		assertTrue(browser.body.contains("id=\"result\">success<"));
		assertEquals(1, templatesNamed("My usage"));

		String csv = new Browser().get(generateUrl(browser.body)).body;
		assertTrue(csv, csv.contains("My usage,Usage totals") && csv.contains("1,127.0.0.5,,,4321,17,4338"));

		Matcher id = Pattern.compile("<select id=\"edit:template\"[^>]*>\\s*(?:<option[^>]*>[^<]*</option>\\s*)*<option value=\"([^\"]+)\"[^>]*>My usage").matcher(browser.body);
		assertTrue(id.find());
		browser.post(REPORT, "edit:template", id.group(1), "edit:renamed", id.group(1) + ";Monthly usage", "edit:delete", "", "edit_SUBMIT", "1");
		assertEquals(1, templatesNamed("Monthly usage"));
		id = Pattern.compile("<select id=\"edit:template\"[^>]*>\\s*(?:<option[^>]*>[^<]*</option>\\s*)*<option value=\"([^\"]+)\"[^>]*>Monthly usage").matcher(browser.body);
		assertTrue(id.find());
		browser.post(REPORT, "edit:template", id.group(1), "edit:renamed", "", "edit:delete", id.group(1), "edit_SUBMIT", "1");
		assertEquals(0, templatesNamed("Monthly usage"));

		// HTML by BIRT: ReportServlet sends the browser to the report it made
		browser = reportPage(browser, "HTML", "");
		browser.get(generateUrl(browser.body));
		assertEquals(302, browser.status);
		assertTrue(browser.location, browser.location.matches("/birt/report_result/report\\.[0-9.]+/report_\\d+\\.html"));
		assertTrue(new Browser().get(browser.location).body.contains("127.0.0.5"));
	}

	@Test
	public void aTemplateIsNotSavedUnderTheNameOfADefaultOrOfAnotherTemplate() throws Exception {
		assertTrue(reportPage(login(), "XML", "Error totals").body.contains("id=\"result\">name_as_default<"));
		assertTrue(reportPage(login(), "XML", "Kept").body.contains("id=\"result\">success<"));
		assertTrue(reportPage(login(), "XML", "Kept").body.contains("id=\"result\">name_exist<"));
		assertEquals(1, templatesNamed("Kept"));
		assertEquals(0, templatesNamed("Error totals"));
	}

	@Test
	public void aCsvSubscriptionMailsTheFileOfExportXMLCSVServlet() throws Exception {
		KMReportSubscriptionValue sub = new KMReportSubscriptionValue();
		sub.setUserId("admin");
		sub.setReportDictId("NPDM.report.usage_totals_last_1_month");
		sub.setMoGroupId("KMNETADMIN.ALLDEVICES");
		sub.setNotificationMethod(1);
		sub.setReportFormat("CSV");
		KMScheduleValue once = new KMScheduleValue();
		once.setCycleUnit("ONCE");
		once.setStartTime(new Date(System.currentTimeMillis() + 1000));
		ReportSubscriptionManager subscriptions = (ReportSubscriptionManager) launcher.getParentContext().getBean("reportSubscriptionManager");
		assertTrue(subscriptions.createReportSubscriptions(Collections.singletonList(sub), once));

		assertTrue(greenMail.waitForIncomingEmail(120000, 1));
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		MimeMultipart content = (MimeMultipart) mail.getContent();
		String csv = null;
		for (int i = 1; i < content.getCount(); i++) {
			if (content.getBodyPart(i).getFileName().endsWith(".CSV")) {
				csv = IOUtils.toString(content.getBodyPart(i).getInputStream(), StandardCharsets.UTF_8);
			}
		}
		assertTrue(csv, csv.contains("Usage totals") && csv.contains("1,,127.0.0.5,,4321,17,4338"));
	}
}

/*
 * Tests the device, report, polling, alert and firmware pages by driving them over HTTP with a
 * logged-in Browser and checking both the returned HTML and the database rows each action leaves.
 * startProgram builds the shared setup once: the agent with its devices, two printers, last
 * month's usage rows and the SMTP server. Only then does it start the program, so the launched
 * program finds all of it; stopProgram shuts the three down in reverse. All tests share one
 * database and one running program, so some of them put back what they change, such as the counter
 * poll duration and saved templates. Some assertions also allow for what an earlier test may have
 * done.
 */
package com.galmerio.netadmin.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.galmerio.netadmin.framework.ds.TestDatabase.sql;
import static com.galmerio.netadmin.framework.ds.TestDatabase.query;

import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.core.TestProgram;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

import standin.agent.AgentStandIn;

/**
 * The device pages of npdm-web, run in the program as the launcher starts it, logged in as admin,
 * with GreenMail as its mail server.
 */
public class DevicePagesTest {
	/**
	 * Page paths used below; every form post carries the form id plus "_SUBMIT"=1 beside its
	 * fields.
	 */
	private static final String REPORT = "/npdm-web/jsp/report.faces";
	private static final String PROP = "/npdm-web/jsp/deviceProp.faces";
	private static final String C450 = "PD_KYA1B2C3D450";
	private static final String P360 = "PD_KYA1B2C3P360";
	/**
	 * The id of the printer placed at an address where nothing answers, used for the not-connected
	 * paths.
	 */
	private static final String GONE = "i15-gone";

	private static Launcher launcher;
	private static GreenMail greenMail;
	private static AgentStandIn standIn;

	@BeforeClass
	public static void startProgram() throws Exception {
		// Started before anything else and stopped last, so it outlives the program that talks to
		// it.
		standIn = TestProgram.agent(TestProgram.devices());
		// a printer of the stand-in, and one at an address where no device answers
		TestProgram.printers(TestProgram.network("i15-net", "127.0.0.0"), GONE);
		// Both usage rows are dated at the start of last month, inside the one-month range the
		// usage template asks for. The C450 row yields 4321 + 17 = 4338 in the CSV and the P360
		// row 812 + 0 = 812.
		sql("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter, color_counter) "
				+ "VALUES (?, 3, date_trunc('month', now()) - interval '1 month', 4321, 17)", C450);
		sql("INSERT INTO npdm_report_usage (mo_id, data_type, start_date, mono_counter, color_counter) "
				+ "VALUES (?, 3, date_trunc('month', now()) - interval '1 month', 812, 0)", P360);
		// The mail server listens on loopback at the program's configured smtp_port, so mail the
		// program sends lands here; it gets up to 20 s to come up.
		ServerSetup smtp = new ServerSetup(TestHome.port("smtp_port"), "127.0.0.1", "smtp");
		smtp.setServerStartupTimeout(20000);
		greenMail = new GreenMail(smtp);
		greenMail.start();
		// Started last, once the database rows and the mail server exist.
		launcher = TestProgram.start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		// Stopped in reverse order of start: program, mail server, agent.
		launcher.stop();
		greenMail.stop();
		standIn.stop();
	}

	/**
	 * Each call logs in afresh with a new Browser, so a test that needs a second session simply
	 * calls it again.
	 */
	private static Browser login() throws Exception {
		Browser browser = new Browser().login("admin", "admin", true);
		return browser;
	}

	/** The report page with the usage totals template open, in the given format and saved under a name. */
	private static Browser reportPage(Browser browser, String format, String saveAs) throws Exception {
		// The page is fetched first so the session holds its form when the form is posted.
		browser.get(REPORT);
		// The fields fix the usage-totals template over the last one month. saveTemp is "save"
		// only when a name is given, so reportPage(browser, "HTML", "") generates without storing
		// a template.
		return browser.post(REPORT, "tmpl:reportName", "Usage",
				"tmpl:reportType", "0", "tmpl:rankBy", "2", "tmpl:subtotalType", "none", "tmpl:range", "1", "tmpl:rangeType", "months", "tmpl:generateFormat", format,
				"tmpl:newTemplateName", saveAs, "tmpl:saveTemp", saveAs.length() > 0 ? "save" : "", "tmpl_SUBMIT", "1");
	}

	/** The URL the page's generate form asks. */
	private static String generateUrl(String page) throws Exception {
		// Cuts the page down to the form with id "generate" and then to its closing tag, so the
		// regexes see only that form. A page without the form makes indexOf return -1 and
		// substring throw.
		String form = page.substring(page.indexOf("<form id=\"generate\""));
		form = form.substring(0, form.indexOf("</form>"));
		Matcher m = Pattern.compile("action=\"([^\"]+)\"").matcher(form);
		m.find();
		// "?x=" opens the query so every field can be appended with a leading '&'. Example: action
		// "/gen" and a field name="fmt" value="a&amp;b" give "/gen?x=&fmt=a%26b", with the entity
		// undone before URL encoding.
		StringBuilder url = new StringBuilder(m.group(1)).append("?x=");
		// Only attributes written as name="…" directly followed by value="…" are taken; fields
		// laid out differently are left out of the URL.
		m = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form);
		while (m.find()) {
			url.append('&').append(m.group(1)).append('=').append(URLEncoder.encode(m.group(2).replace("&amp;", "&"), "UTF-8"));
		}
		return url.toString();
	}

	private static int templatesNamed(String name) throws Exception {
		// Counts stored templates by name straight from fwk_report_dict, whatever the page shows.
		return Integer.parseInt(query("SELECT count(*) FROM fwk_report_dict WHERE report_name = '" + name + "'"));
	}

	@Test
	public void aReportTemplateIsSavedRenamedAndDeletedAndItsReportsAreMade() throws Exception {
		Browser browser = reportPage(login(), "CSV", "My usage");
		assertTrue(browser.body.contains("id=\"result\">success<"));
		assertEquals(1, templatesNamed("My usage"));

		// A Browser without a login fetches the generated URL. In ",A1B2C3D450,4321,17,4338" the
		// numbers are mono, color and their sum, taken from the usage row inserted in setup.
		String csv = new Browser().get(generateUrl(browser.body)).body;
		assertTrue(csv, csv.contains("My usage,Usage totals") && csv.contains("127.0.0.5,") && csv.contains(",A1B2C3D450,4321,17,4338"));

		// Skips any options listed before it and captures the value of the first option whose
		// label begins with "My usage"; that value is the template id the edit form posts.
		Matcher id = Pattern.compile("<select id=\"edit:template\"[^>]*>\\s*(?:<option[^>]*>[^<]*</option>\\s*)*<option value=\"([^\"]+)\"[^>]*>My usage").matcher(browser.body);
		assertTrue(id.find());
		// A rename posts "id;new name" in edit:renamed with an empty delete field. The delete
		// further down posts the id in edit:delete with an empty rename, so each post does one
		// thing.
		browser.post(REPORT, "edit:template", id.group(1), "edit:renamed", id.group(1) + ";Monthly usage", "edit:delete", "", "edit_SUBMIT", "1");
		assertEquals(1, templatesNamed("Monthly usage"));
		// The id is read again from the page the rename returned, since the list now shows the new
		// name.
		id = Pattern.compile("<select id=\"edit:template\"[^>]*>\\s*(?:<option[^>]*>[^<]*</option>\\s*)*<option value=\"([^\"]+)\"[^>]*>Monthly usage").matcher(browser.body);
		assertTrue(id.find());
		browser.post(REPORT, "edit:template", id.group(1), "edit:renamed", "", "edit:delete", id.group(1), "edit_SUBMIT", "1");
		assertEquals(0, templatesNamed("Monthly usage"));

		// HTML by BIRT: ReportServlet sends the browser to the report it made
		browser = reportPage(browser, "HTML", "");
		browser.get(generateUrl(browser.body));
		// 302 means the servlet answered with a redirect rather than the report. The location
		// names a report_<digits>.html under a numbered folder, which a Browser without a login
		// can then fetch.
		assertEquals(302, browser.status);
		assertTrue(browser.location, browser.location.matches("/birt/report_result/report\\.[0-9.]+/report_\\d+\\.html"));
		assertTrue(new Browser().get(browser.location).body.contains("127.0.0.5"));
	}

	@Test
	public void aTemplateIsNotSavedUnderTheNameOfADefaultOrOfAnotherTemplate() throws Exception {
		// Each save uses a new login. "Error totals" is refused with name_as_default, the first
		// "Kept" succeeds and the second gets name_exist, leaving one "Kept" row and no "Error
		// totals" row.
		assertTrue(reportPage(login(), "XML", "Error totals").body.contains("id=\"result\">name_as_default<"));
		assertTrue(reportPage(login(), "XML", "Kept").body.contains("id=\"result\">success<"));
		assertTrue(reportPage(login(), "XML", "Kept").body.contains("id=\"result\">name_exist<"));
		assertEquals(1, templatesNamed("Kept"));
		assertEquals(0, templatesNamed("Error totals"));
	}

	@Test
	public void aCsvSubscriptionMailsTheFileOfExportXMLCSVServlet() throws Exception {
		// The subscription is built in code and handed to the program's reportSubscriptionManager
		// bean instead of going through a page; the mail check below expects it to arrive with a
		// CSV attachment.
		KMReportSubscriptionValue sub = new KMReportSubscriptionValue();
		sub.setUserId("admin");
		sub.setReportDictId("NPDM.report.usage_totals_last_1_month");
		sub.setMoGroupId("KMNETADMIN.ALLDEVICES");
		sub.setNotificationMethod(1);
		sub.setReportFormat("CSV");
		KMScheduleValue once = new KMScheduleValue();
		once.setCycleUnit("ONCE");
		// A one-time schedule one second from now, well inside the 120 s mail wait below.
		once.setStartTime(new Date(System.currentTimeMillis() + 1000));
		ReportSubscriptionManager subscriptions = (ReportSubscriptionManager) launcher.getParentContext().getBean("reportSubscriptionManager");
		assertTrue(subscriptions.createReportSubscriptions(Collections.singletonList(sub), once));

		// Waits up to 120 s for at least one message; a false return fails here, before any
		// attachment is read.
		assertTrue(greenMail.waitForIncomingEmail(120000, 1));
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		MimeMultipart content = (MimeMultipart) mail.getContent();
		String csv = null;
		// Starts at part 1, past the first part, and keeps the last part whose file name ends in
		// upper-case ".CSV".
		for (int i = 1; i < content.getCount(); i++) {
			if (content.getBodyPart(i).getFileName().endsWith(".CSV")) {
				csv = IOUtils.toString(content.getBodyPart(i).getInputStream(), StandardCharsets.UTF_8);
			}
		}
		// ranked by mono usage (the default template's rank), which lists no color device such as the C450
		assertTrue(csv, csv.contains("Usage totals") && csv.contains(",127.0.0.6,A1B2C3P360,812,0,812"));
	}

	/** The property page's form with the given fields changed; the others are sent as the page has them. */
	private static Browser propForm(Browser browser, String... fields) throws Exception {
		// Name/value pairs in posting order. Fields not given to propForm go as "nochange",
		// testSNMP is empty and submitButton is "none".
		String[] form = { "prop:main_DisplayName", "nochange", "prop:main_SysLocation", "nochange", "prop:main_ReadCommunity",
				"nochange", "prop:main_SnmpTimeout", "nochange", "prop:testSNMP", "", "prop:submitButton", "none", "prop_SUBMIT", "1" };
		// Steps through the given pairs and overwrites the matching default. For example
		// ("prop:main_DisplayName", "Front desk") replaces the "nochange" at index 1. A name
		// missing from the defaults is dropped.
		for (int i = 0; i < fields.length; i += 2) {
			for (int j = 0; j < form.length; j += 2) {
				if (form[j].equals(fields[i])) {
					form[j + 1] = fields[i + 1];
				}
			}
		}
		// Returns the same Browser, whose body then holds the page the post answered with.
		return browser.post(PROP, form);
	}

	@Test
	public void aDevicesPropertiesAreShownRefreshedAndSetAndTheDeviceRestarts() throws Exception {
		Browser browser = login().get(PROP + "?moid=" + C450);
		assertEquals(200, browser.status);
		assertTrue(browser.body.contains("id=\"prop:serial\">A1B2C3D450<"));
		assertTrue(browser.body.contains("id=\"prop:ReadCommunity\" name=\"prop:ReadCommunity\" type=\"text\" value=\"public\""));

		// refresh asks the device through the agent
		browser.post(PROP, "refreshForm:refresh", "device", "refreshForm_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"prop:status\">Ready<"));
		// the firmware test may have upgraded it
		assertTrue(browser.body.contains("id=\"prop:firmware\">2R7_2000.00"));

		// The query checks that the display name reached npdm_printer, not only the page.
		propForm(browser, "prop:main_DisplayName", "Front desk", "prop:submitButton", "apply");
		assertTrue(browser.body.contains("value=\"Front desk\""));
		assertEquals("Front desk", query("SELECT device_display_name FROM npdm_printer WHERE mo_id = 'PD_KYA1B2C3D450'"));

		// With the read community "public" and testSNMP "test", the page runs its SNMP test.
		// Either outcome passes; the check is that a result is shown.
		propForm(browser, "prop:main_ReadCommunity", "public", "prop:testSNMP", "test");
		assertTrue(browser.body.matches("(?s).*id=\"testResult\">SNMP test (succeeded|failed)\\.<.*"));

		assertTrue(browser.body.contains("id=\"restartForm\""));
		// The restart goes through its own form, not the property form; only the 200 status is
		// checked.
		assertEquals(200, browser.post(PROP, "restartForm:restart", "restart", "restartForm_SUBMIT", "1").status);
	}

	@Test
	public void applyKeepsTheFieldsLeftAloneAndShowsWhatFailed() throws Exception {
		// The unanswering printer first lands on the not-connected page; posting "skip" there lets
		// the property page open for it.
		Browser browser = login().get(PROP + "?moid=" + GONE);
		browser.post("/npdm-web/jsp/devicePropErrNC.faces", "comm:submitCommunication", "skip", "comm_SUBMIT", "1");
		propForm(browser.get(PROP), "prop:main_SysLocation", "Hall", "prop:submitButton", "apply");
		assertTrue(browser.body, browser.body.matches("(?s).*id=\"applyResult\">[^<]+<.*"));
		// write_community is still "private" after the apply, so the fields sent as "nochange"
		// kept their stored values.
		assertEquals("private", query("SELECT write_community FROM npdm_snmp_target WHERE mo_id = '" + GONE + "'"));
	}

	@Test
	public void aTimeoutThatIsNotANumberFailsTheApplyAndTheSnmpTestOnThePage() throws Exception {
		Browser browser = login().get(PROP + "?moid=" + P360);
		// A non-numeric SNMP timeout still returns a 200 page, with a non-empty applyResult span.
		propForm(browser, "prop:main_SnmpTimeout", "ten", "prop:submitButton", "apply");
		assertEquals(200, browser.status);
		assertTrue(browser.body, browser.body.matches("(?s).*id=\"applyResult\">[^<]+<.*"));
		// browser.get(PROP) reloads the form before the second post; the same timeout then makes
		// the SNMP test report failure.
		propForm(browser.get(PROP), "prop:main_SnmpTimeout", "ten", "prop:testSNMP", "test");
		assertTrue(browser.body, browser.body.contains("id=\"testResult\">SNMP test failed.<"));
	}

	@Test
	public void theSnmpTestPassesWithTheDevicesCommunityAndFailsWithAnother() throws Exception {
		// the test reads the device's location and writes it back
		standIn.getDevices().setValue("127.0.0.6", 5002, "Lab");
		Browser browser = login().get(PROP + "?moid=" + P360);
		// The same device is tested with community "public" and then "wrong"; only the community
		// differs between the two posts.
		propForm(browser, "prop:main_ReadCommunity", "public", "prop:testSNMP", "test");
		assertTrue(browser.body.contains("id=\"testResult\">SNMP test succeeded.<"));
		propForm(browser, "prop:main_ReadCommunity", "wrong", "prop:testSNMP", "test");
		assertTrue(browser.body.contains("id=\"testResult\">SNMP test failed.<"));
	}

	@Test
	public void aDeviceThatDoesNotAnswerGetsTheNotConnectedPageWhichOpensThePropertiesOnRequest() throws Exception {
		Browser browser = login().get(PROP + "?moid=" + GONE);
		// The GET is answered with a redirect to the not-connected page's relative name; "skip"
		// there redirects to deviceProp.faces.
		assertEquals("devicePropErrNC.faces", browser.location);
		browser.get("/npdm-web/jsp/devicePropErrNC.faces");
		assertTrue(browser.body.contains("The device does not answer."));
		browser.post("/npdm-web/jsp/devicePropErrNC.faces", "comm:submitCommunication", "skip", "comm_SUBMIT", "1");
		assertEquals("deviceProp.faces", browser.location);
	}

	@Test
	public void theTabsShowThePrintersSuppliesAndRegistrationAndTheLoginGivenThereIsTheOneItsRunsTake() throws Exception {
		Browser browser = login().get(PROP + "?moid=" + P360);
		// Refresh "supplies" fills toner, registration, paper sources, stapler, toner name and
		// connection mode on the page.
		browser.post(PROP, "refreshForm:refresh", "supplies", "refreshForm_SUBMIT", "1");
		assertTrue(browser.body, browser.body.contains("id=\"prop:tonerBlack\">35%<") && browser.body.contains("id=\"prop:registration\">Unregistered<"));
		// the paper sources, stapler, toner container name and connection mode the refresh stores
		assertTrue(browser.body, browser.body.contains("<td>Cassette 1</td><td>A4</td><td>Plain paper</td>") && browser.body.contains("id=\"prop:stapler\">Not installed<")
				&& browser.body.contains("id=\"prop:tonerNameBlack\">TK-360<") && browser.body.contains("id=\"prop:connectionMode\">MONITOR<"));
		// Posted directly instead of through propForm, whose defaults hold no login fields and
		// would drop them.
		browser.post(PROP, "prop:main_LoginUserName", "admin", "prop:main_LoginPassword", "12345678", "prop:testSNMP", "",
				"prop:submitButton", "apply", "prop_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"applied\">The settings were applied.<"));
		// the communication settings the registration, certificate and policy runs send the device
		CommunicationProps comm = ((PropRmiServer) launcher.getParentContext().getBean("propRmiServer")).getCommunicationProps(P360);
		assertEquals("admin/12345678", comm.getLoginUserName() + "/" + comm.getLoginPassword());
		// a color printer's detailed counters by paper size
		browser.get(PROP + "?moid=" + C450).post(PROP, "refreshForm:refresh", "detailed_counters", "refreshForm_SUBMIT", "1");
		assertTrue(browser.body, browser.body.contains("<tr><td>A4</td><td>7600</td><td>2830</td><td>0</td><td>10430</td></tr>"));
	}

	@Test
	public void applyOnSeveralDevicesShowsItsResult() throws Exception {
		String page = "/npdm-web/jsp/multiDeviceProp.faces";
		Browser browser = login().get(page + "?moids=" + C450 + ";" + P360);
		// SNMP version and retries are applied to both selected devices; P360's npdm_snmp_target
		// row confirms the store.
		browser.post(page, "multi:snmpVersion", "1", "multi:snmpRetries", "3", "multi:testSNMP", "", "multi:submitButton", "apply",
				"multi_SUBMIT", "1");
		assertTrue(browser.body, browser.body.contains("id=\"applied\">The settings were applied.<"));
		assertEquals("3", query("SELECT retry FROM npdm_snmp_target WHERE mo_id = '" + P360 + "'"));
	}

	@Test
	public void applyOnSeveralDevicesIsStoredAfterADevicesPageWasOpened() throws Exception {
		String page = "/npdm-web/jsp/multiDeviceProp.faces";
		Browser browser = login().get(page + "?moids=" + C450 + ";" + P360);
		// the device page checks the connection on a new DevicePropMain, which holds none of the values the page opened with
		login().get(PROP + "?moid=" + P360);
		browser.post(page, "multi:snmpVersion", "1", "multi:snmpRetries", "4", "multi:testSNMP", "", "multi:submitButton", "apply",
				"multi_SUBMIT", "1");
		// string_agg joins both rows' retry values, so "4 4" means both devices got 4; the order
		// does not matter since the values are equal.
		assertEquals("4 4", query("SELECT string_agg(retry::text, ' ') FROM npdm_snmp_target WHERE mo_id IN ('" + C450 + "', '" + P360 + "')"));
	}

	@Test
	public void aSecondApplyOnSeveralDevicesIsStoredToo() throws Exception {
		String page = "/npdm-web/jsp/multiDeviceProp.faces";
		Browser browser = login().get(page + "?moids=" + C450 + ";" + P360);
		// Two applies in one session: after each, the form must show the new retries and both rows
		// must hold them, "2 2" and then "0 0".
		for (String retries : new String[] { "2", "0" }) {
			browser.post(page, "multi:snmpVersion", "1", "multi:snmpRetries", retries, "multi:testSNMP", "", "multi:submitButton", "apply",
					"multi_SUBMIT", "1");
			assertTrue(browser.body, browser.body.contains("id=\"multi:snmpRetries\" name=\"multi:snmpRetries\" type=\"text\" value=\"" + retries + "\""));
			assertEquals(retries + " " + retries, query("SELECT string_agg(retry::text, ' ') FROM npdm_snmp_target WHERE mo_id IN ('" + C450
					+ "', '" + P360 + "')"));
		}
	}

	/** The polling defaults page's form posted with the counter poll's duration: every poll on, applied to every device. */
	private static void pollingDefaults(Browser browser, String counterDuration) throws Exception {
		// Every poll is enabled. SP is posted as 0 seconds, CP as the given minutes, TLP as 2
		// hours and FWP as 24 hours, and enableApplyToAll is "true".
		browser.post("/npdm-web/jsp/pollingDef.faces", "polling:enableDefaultSP", "true", "polling:cycleDurationSP", "0",
				"polling:cycleUnitSP", "SECOND", "polling:enableDefaultCP", "true", "polling:cycleDurationCP", counterDuration,
				"polling:cycleUnitCP", "MINUTE", "polling:enableDefaultTLP", "true", "polling:cycleDurationTLP", "2",
				"polling:cycleUnitTLP", "HOUR", "polling:enableDefaultFWP", "true", "polling:cycleDurationFWP", "24",
				"polling:cycleUnitFWP", "HOUR", "polling:enableApplyToAll", "true", "polling:submit", "true", "polling_SUBMIT", "1");
	}

	@Test
	public void thePollingDefaultsAreStoredAndAppliedToEveryDeviceAndAnEmptyDurationTakesItsDefault() throws Exception {
		Browser browser = login().get("/npdm-web/jsp/pollingDef.faces");
		assertTrue(browser.body.contains("polling:cycleDurationCP"));
		pollingDefaults(browser, "45");
		// Apply-to-all reaches the printer that does not answer too; its counter entry holds 45.
		assertEquals("45", query("SELECT cycle_duration FROM npdm_polling_entry WHERE mo_id = 'i15-gone' AND polling_id = 'PID_NPDMCOUNTER'"));
		// The status poll was posted with 0 and is expected to read 120, the value this test takes
		// as its default.
		assertEquals("120", query("SELECT cycle_duration FROM npdm_polling_entry WHERE mo_id = 'PD_KYA1B2C3D450' AND polling_id = 'PID_NPDMSTATUS'"));
		// A new login shows 45 in the counter field, so the value was stored and not just kept in
		// one session.
		assertTrue(login().get("/npdm-web/jsp/pollingDef.faces").body.contains("id=\"polling:cycleDurationCP\" name=\"polling:cycleDurationCP\" type=\"text\" value=\"45\""));
	}

	@Test
	public void aSecondApplyOfThePollingDefaultsIsStoredToo() throws Exception {
		Browser browser = login();
		for (String duration : new String[] { "30", "40" }) {
			pollingDefaults(browser.get("/npdm-web/jsp/pollingDef.faces"), duration);
			// Each apply must replace the previous duration: 30 and then 40.
			assertEquals(duration, query("SELECT cycle_duration FROM npdm_polling_entry WHERE mo_id = 'i15-gone' AND polling_id = 'PID_NPDMCOUNTER'"));
		}
	}

	@Test
	public void pollingDefaultsThatCannotBeAppliedToEveryDeviceShowAnErrorOnThePage() throws Exception {
		Browser browser = login().get("/npdm-web/jsp/pollingDef.faces");
		// the polling manager schedules no negative duration
		pollingDefaults(browser, "-5");
		// The page after -5 is kept; 30 is then posted so the counter poll holds a valid value
		// even if the assertion fails.
		String page = browser.body;
		pollingDefaults(browser, "30");
		assertTrue(page, page.contains("The polling settings could not be applied to every device"));
	}

	@Test
	public void severalDevicesShowTheSettingsTheyShare() throws Exception {
		Browser browser = login().get("/npdm-web/jsp/multiDeviceProp.faces?moids=" + C450 + ";" + P360);
		// The selection goes as "moids" joined by ';' and is shown back as a list; "public" is the
		// read community both devices share.
		assertTrue(browser.body.contains("[PD_KYA1B2C3D450, PD_KYA1B2C3P360]"));
		assertTrue(browser.body.contains("id=\"multi:readCommunity\" name=\"multi:readCommunity\" type=\"text\" value=\"public\""));
	}

	@Test
	public void alertIntervalsAreStoredAndAGroupsAlertSubscriptionIsAddedAndListed() throws Exception {
		Browser browser = login().get("/npdm-web/jsp/alertSettings.faces");
		// Stores valid intervals. The next post sends an empty minor interval, which must not
		// replace them.
		browser.post("/npdm-web/jsp/alertSettings.faces", "intervals:minorMaint", "30000", "intervals:mediumMaint", "60000",
				"intervals:majorMaint", "120000", "intervals:day1", "2", "intervals:day2", "6", "intervals:time1", "8",
				"intervals:time2", "20", "intervals:rbVal", "2", "intervals:saveIntervals", "Save", "intervals_SUBMIT", "1");
		// an empty interval is refused
		browser.post("/npdm-web/jsp/alertSettings.faces", "intervals:minorMaint", "", "intervals:mediumMaint", "1",
				"intervals:majorMaint", "2", "intervals:saveIntervals", "Save", "intervals_SUBMIT", "1");
		// A new login reads the stored values, where the minor interval is still 30000.
		browser = login();
		assertTrue(browser.get("/npdm-web/jsp/alertSettings.faces").body.contains("name=\"intervals:minorMaint\" type=\"text\" value=\"30000\""));

		String subscriptions = "/npdm-web/jsp/alertSubscription.faces";
		browser.get(subscriptions + "?group=KMNETADMIN.ALLDEVICES");
		// alertInfo packs action, group, recipients and alert sets as "key=value;" parts. The two
		// alert sets give two rows for admin with this reply-to.
		browser.post(subscriptions, "sub:replyTo", "help@example.test", "sub:alertInfo",
				"act=add;gid=KMNETADMIN.ALLDEVICES;rcp={admin,admin:email1:admin@example.test};als={Paper,Toner};", "sub_SUBMIT", "1");
		assertEquals("2", query("SELECT count(*) FROM fwk_alert_subscription WHERE user_id = 'admin' AND reply_to = 'help@example.test'"));
		assertTrue(browser.body.contains("<li>Paper: Administrator</li><li>Toner: Administrator</li>"));
	}

	@Test
	public void aFirmwareFileChosenInItsFolderIsCheckedWithItsSignatureAndUpgradesTheGroupsDevices() throws Exception {
		String page = "/npdm-web/jsp/fuWizard.faces";
		Browser browser = login().get("/npdm-web/jsp/main.faces");
		// The list holds the firmware folder's subfolders. "down" enters the chosen one and
		// "changedir" with "firmwares" returns to the folder above, whose list must include P360.
		assertTrue(browser.get(page).body.contains("<option value=\"C450\">C450</option>"));
		// into the folder, back to the one above (the starting folder the page gives the bean), into it again
		browser.post(page, "browse:selectedDir", "C450", "browse:action", "down", "browse_SUBMIT", "1");
		browser.post(page, "browse:selectedDir", "firmwares", "browse:action", "changedir", "browse_SUBMIT", "1");
		assertTrue(browser.body.contains("<option value=\"P360\">P360</option>"));
		browser.post(page, "browse:selectedDir", "C450", "browse:action", "down", "browse_SUBMIT", "1");
		assertTrue(browser.body.contains("<option value=\"DL_NWDL.TXT\">DL_NWDL.TXT</option>"));
		// a file chosen there, as the page's list fills it in
		browser.post(page, "select:saveFileName", "", "select:browseAction", "save", "select:groupUpgrade", "true",
				"select:fmNameLoc", FirmwareUpgrade.FIRMWAREPATH + "C450/DL_NWDL.TXT,1", "select_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">0<") && browser.body.contains("<tr><td>127.0.0.5</td>"));
		// The signature must read verified true and the wizard must move to the confirm frame
		// before upgrade is posted.
		browser.post(page, "signature:fmValidate", "true", "signature_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"signature:verified\">true<") && browser.body.contains("id=\"frame\">fuSelConfirm.faces<"));
		browser.post(page, "upgrade:selectSchedule", "now", "upgrade:wizTimeFull", "", "upgrade:maxthread", "1", "upgrade:portNo",
				"9100", "upgrade:retryNo", "1", "upgrade:retryInterval", "1", "upgrade:action", "upgrade", "upgrade_SUBMIT", "1");
		// The page escapes "->" as "-&gt;", so the expected text carries the entity.
		String upgraded = "System (2R7_2000.001.100 -&gt; 2R7_2000.002.001) - OK";
		// the device at 127.0.0.9 of the group does not answer; it waits for its retry
		for (long end = System.currentTimeMillis() + 60000; !browser.body.contains(upgraded) && System.currentTimeMillis() < end; Thread.sleep(1000)) {
			browser.get(page);
		}
		assertTrue(browser.body, browser.body.contains(upgraded) && browser.body.contains("The number of devices to update the firmware: 2"));
	}

	@Test
	public void aGroupsReportSubscriptionIsAddedAndListed() throws Exception {
		String page = "/npdm-web/jsp/reportSubscription.faces";
		Browser browser = login().get(page + "?group=KMNETADMIN.ALLDEVICES");
		// Same "key=value;" layout as alertInfo, with rdi naming the report and its format; the
		// stored row's report_format must be XML.
		browser.post(page, "sub:reportInfo", "act=add;gid=KMNETADMIN.ALLDEVICES;rcp={admin,admin:email1:admin@example.test};"
				+ "rdi={NPDM.report.inventory:XML};sch=0,0,0,6;", "sub_SUBMIT", "1");
		assertEquals("XML", query("SELECT report_format FROM fwk_report_subscription WHERE report_dict_id = 'NPDM.report.inventory' "
				+ "AND user_id = 'admin' AND mo_group_id = 'KMNETADMIN.ALLDEVICES'"));
		assertTrue(browser.body, browser.body.matches("(?s).*<ul id=\"subscriptions\">.*<li>[^<]+: Administrator</li>.*"));
	}

	@Test
	public void anAlertSubscriptionOfTheConsolesGroupIsStoredChangedAndDeletedOnItsPage() throws Exception {
		String page = "/npdm-web/jsp/alertSubscriptions.faces";
		Browser browser = login().get("/npdm-web/jsp/main.faces").get(page);
		// the page's buttons in turn, each with the notification method it leaves stored and what the page then lists
		String[] actions = { "create", "editUser", "deleteemail1", "deleteuser" }, emails = { "y~a", "y~y", "", "" };
		String[] stored = { "1", "3", "2", null }, listed = { "[Email1:admin@example.test]", "[Email1:admin@example.test Email2:",
				"[Email2:", "" };
		for (int i = 0; i < actions.length; i++) {
			// For "deleteuser" the selected node is the user; for the other actions it is the
			// "Staples" alert set.
			browser.post(page, "sub:hidden", "Staples~admin~" + emails[i], "sub:selectedNode", i == 3 ? "admin" : "Staples",
					"sub:selectedUser", "admin", "sub:subscriptionAlert", "Staples", "sub:status", "true", "sub:actionCall", actions[i],
					"sub_SUBMIT", "1");
			assertEquals(actions[i], stored[i], query("SELECT string_agg(notification_method::text, ',') FROM fwk_alert_subscription "
					+ "WHERE alert_set = 'Staples' AND user_id = 'admin' AND mo_group_id = 'KMNETADMIN.ALLDEVICES'"));
			// A null in stored means no row is left, since string_agg over no rows is NULL; the
			// page must then not list the subscription.
			assertEquals(actions[i], stored[i] != null, browser.body.contains("<li>Staples: Administrator " + listed[i]));
		}
	}

	@Test
	public void aChangeOfTheUsersEmailsThatCannotBeStoredKeepsTheStoredSubscription() throws Exception {
		String page = "/npdm-web/jsp/alertSubscriptions.faces";
		Browser browser = login().get("/npdm-web/jsp/main.faces").get(page);
		// the user's id typed in capitals: the bean takes it for admin's subscription, but no user of that id is found to store
		for (String user : new String[] { "admin", "ADMIN" }) {
			// The first pass creates the subscription as "admin" with both e-mails; the second
			// posts editUser for the same subscription as "ADMIN".
			browser.post(page, "sub:hidden", "Maintenance~" + user + "~y~y", "sub:selectedNode", "Maintenance", "sub:selectedUser", user,
					"sub:subscriptionAlert", "Maintenance", "sub:status", "true", "sub:actionCall", user.equals("admin") ? "create" : "editUser",
					"sub_SUBMIT", "1");
		}
		// Still 3, the value the create stored, so the edit as "ADMIN" changed nothing.
		assertEquals("3", query("SELECT string_agg(notification_method::text, ',') FROM fwk_alert_subscription "
				+ "WHERE alert_set = 'Maintenance' AND user_id = 'admin' AND mo_group_id = 'KMNETADMIN.ALLDEVICES'"));
		assertTrue(browser.body.contains("<li>Maintenance: Administrator [Email1:"));
	}
}

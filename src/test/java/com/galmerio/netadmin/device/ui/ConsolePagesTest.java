/*
 * Drives the console's pages over HTTP in a running program: each test logs in through console(),
 * posts form fields as alternating names and values, and checks both the returned HTML and the
 * database. The database checks go through query, which yields one value as a string. All tests
 * share one program and database started once for the class. They therefore work on their own
 * names (Custom 2, Lobby, Toner, Paper) and check only the rows those names touch.
 */
package com.galmerio.netadmin.device.ui;

import static com.galmerio.netadmin.framework.ds.TestDatabase.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestProgram;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.agent.AgentStandIn;

/**
 * The console's administration, subscription and map pages (deviceMgnAdmin, alertMgn, editDefLV,
 * subscriptionPane, map), in the program as the launcher starts it, logged in as admin.
 */
public class ConsolePagesTest {
	private static final String PAGES = "/npdm-web/jsp/";

	private static Launcher launcher;
	private static AgentStandIn standIn;

	@BeforeClass
	public static void startProgram() throws Exception {
		standIn = TestProgram.agent(TestProgram.devices());
		TestProgram.printers(TestProgram.network("i23-net", "127.0.0.0"), "i23-gone");
		launcher = TestProgram.start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
		standIn.stop();
	}

	/**
	 * Each call logs in as admin on a new browser and opens main.faces first, so every test starts
	 * from its own session on the console.
	 */
	private static Browser console() throws Exception {
		return new Browser().login("admin", "admin", true).get(PAGES + "main.faces");
	}

	@Test
	public void theAdministrationPageListsItsJobs() throws Exception {
		String page = console().get(PAGES + "deviceMgnAdmin.faces").body;
		assertTrue(page, page.contains("href=\"alertMgn.faces\">Alerts</a> (may be changed)")
				&& page.contains("href=\"editDefLV.faces\">Default List View</a>"));
	}

	@Test
	public void theAlertSettingsShowTheStoredNotConnectedChoice() throws Exception {
		// rbVal=2 (always) of specialalerts.properties, so that a Save posts it back
		String page = console().get(PAGES + "alertSettings.faces").body;
		assertTrue(page, page.contains("<option value=\"2\" selected=\"selected\">always</option>"));
	}

	@Test
	public void aCustomAlertSetIsRenamedAndGetsItsAlerts() throws Exception {
		Browser browser = console();
		// Repeating the alert field posts two values; the expected ids show them stored under the
		// set as NPDM.<set>.<alert>.
		browser.post(PAGES + "alertMgn.faces", "set", "Custom 2", "name", "Lobby", "alert", "Low paper", "alert", "Paper jam",
				"saveAlerts", "Save");
		// string_agg with ORDER BY makes the joined list independent of the order in which rows
		// are read.
		assertEquals("NPDM.Custom 2.Low Paper,NPDM.Custom 2.Paper Jam", query("SELECT string_agg(alert_dict_id, ',' ORDER BY alert_dict_id) "
				+ "FROM fwk_alert_dict WHERE alert_set = 'Custom 2'"));
		assertTrue(browser.body, browser.body.contains("<tr><td>Lobby</td>"));
	}

	@Test
	public void alertBlockingIsChosenInHoursAndATonerLevelAlertIsRenamed() throws Exception {
		Browser browser = console();
		// Order matters: level 20 must exist before it is renamed to 15, and the query then finds
		// only the renamed alert.
		browser.post(PAGES + "alertMgn.faces", "tonerAdd", "20");
		browser.post(PAGES + "alertMgn.faces", "tonerLevel", "20", "tonerRename", "15");
		// Both days and hours are posted, but with blockingUnit hours only hours=6 is stored.
		browser.post(PAGES + "alertMgn.faces", "blocking", "on", "blockingUnit", "hours", "days", "1", "hours", "6");
		assertEquals("NPDM.All Alerts.toner_level_15", query("SELECT string_agg(alert_dict_id, ',') FROM fwk_alert_dict "
				+ "WHERE alert_name LIKE 'toner_level_%'"));
		assertEquals("isEnabled=true;hours=6", query("SELECT setting_value FROM fwk_app_setting WHERE setting_name = 'alert_blocking_properties'"));
		// The form reflects the stored setting: the hours choice checked and 6 selected.
		assertTrue(browser.body, browser.body.contains("value=\"hours\" checked/><select name=\"hours\"><option>1</option>")
				&& browser.body.contains("<option selected>6</option>"));
	}

	@Test
	public void aNewMapLinkStandsInTheRowsOfUnplacedItems() throws Exception {
		// Adds a group named Lobby under KMNETADMIN.ALLDEVICES through the tree-view command,
		// whose value packs act, fid, des and grt as semicolon-separated pairs.
		console().post("/npdm-web/servlet/EventControllerServlet", "cmd", "tv_action", "value", "act=add;fid=KMNETADMIN.ALLDEVICES;des=Lobby;grt=m");
		Browser browser = console();
		// The new group's id is generated, so it is read from the tv('...') call of the link
		// labelled Lobby.
		Matcher group = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>Lobby<").matcher(browser.body);
		assertTrue(browser.body, group.find());
		browser.get(PAGES + "map.faces");
		// subLink packs the group id, the group's name and the link name, separated by commas.
		String map = browser.post(PAGES + "map.faces", "linkForm:linkGroup", group.group(1), "linkForm:linkName", "To lobby",
				"linkForm:subLink", group.group(1) + ",Lobby,To lobby", "linkForm:addLink", "+", "linkForm_SUBMIT", "1").body;
		assertTrue(map, map.contains("top:10px;text-decoration:underline\">To lobby<"));
	}

	@Test
	public void aTabOfTheDefaultListViewIsWhatTheListResetsTo() throws Exception {
		// the user's own tabs, then a tab of the default list view, which the user's list takes on a reset
		Browser browser = console().get(PAGES + "viewTab.faces?newTabName=Own&columns=205&newTabIndex=5&action=addok");
		String page = browser.post(PAGES + "editDefLV.faces", "newTabName", "Lobby view", "columns", "212", "newTabIndex", "5",
				"action", "addok").body;
		assertTrue(page, page.contains("<tr><td>Lobby view</td>") && !page.contains("<td>Own</td>"));
		// Before the reset the user's list shows only its own tab.
		assertTrue(browser.get(PAGES + "viewTab.faces").body.contains("<tr><td>Own</td>") && !browser.body.contains("Lobby view"));
		// The reset replaces the user's tabs with those of the default list view.
		browser.post(PAGES + "viewTab.faces", "action", "resetok");
		assertTrue(browser.body, browser.body.contains("<tr><td>Lobby view</td>") && !browser.body.contains("<td>Own</td>"));
		// and the list shows the tab the user then clicks
		browser.get(PAGES + "main.faces?tab=0");
		assertTrue(browser.body, browser.body.contains("<tr><th></th><th></th><th>Display name</th><th>Status</th>"));
	}

	@Test
	public void theGroupsAlertSubscriptionIsListedChangedAndDeletedInTheSubscriptionsView() throws Exception {
		Browser browser = console();
		String subscription = "/npdm-web/jsp/alertSubscription.faces";
		// both subscription pages title the group by its name
		assertTrue(browser.get(PAGES + "reportSubscription.faces?group=KMNETADMIN.ALLDEVICES").body.contains("<h2>Report subscriptions of All Devices</h2>"));
		assertTrue(browser.get(subscription + "?group=KMNETADMIN.ALLDEVICES").body.contains("<h2>Alert subscriptions of All Devices</h2>"));
		// alertInfo packs act, gid, rcp and als; this adds admin's subscription to the Staples
		// set.
		browser.post(subscription, "sub:replyTo", "", "sub:alertInfo", "act=add;gid=KMNETADMIN.ALLDEVICES;"
				+ "rcp={admin,admin:email1:admin@example.test};als={Staples};", "sub_SUBMIT", "1");
		String pane = browser.get(PAGES + "subscriptionPane.faces").body;
		// Subscription nodes are listed with ids of the form KMNETADMIN.<set>.<user>.
		assertTrue(pane, pane.contains("<li id=\"KMNETADMIN.Staples.admin\">Administrator") && pane.contains("editAlert(); return false;\">Edit"));

		// Edit opens the node on the subscription page, which stores the change in its place
		String form = browser.get(subscription + "?group=KMNETADMIN.ALLDEVICES&node=KMNETADMIN.Staples.admin").body;
		// 18 is the length of name="old" value=", so the substring runs from just after it to the
		// next quote, the hidden old value.
		String old = form.substring(form.indexOf("name=\"old\" value=\"") + 18, form.indexOf("\"", form.indexOf("name=\"old\" value=\"") + 18));
		// act=mod with oal set to that value replaces the Staples subscription in place, so only
		// Toner remains.
		browser.post(subscription, "sub:replyTo", "", "sub:alertInfo", "act=mod;gid=KMNETADMIN.ALLDEVICES;"
				+ "rcp={admin,admin:email1:admin@example.test};als={Toner};oal=" + old, "sub_SUBMIT", "1");
		assertEquals("Toner", query("SELECT string_agg(alert_set, ',') FROM fwk_alert_subscription WHERE user_id = 'admin'"));

		// als carries the set and the group joined by $.
		browser.post(PAGES + "subscriptionPane.faces", "deleteAlert", "KMNETADMIN.Toner.admin", "als", "Toner$KMNETADMIN.ALLDEVICES");
		assertEquals("0", query("SELECT count(*) FROM fwk_alert_subscription WHERE user_id = 'admin'"));
		assertTrue(!browser.body.contains("KMNETADMIN.Toner.admin"));
	}

	@Test
	public void subscriptionsDeletedWithoutTheirGroupInTheSelectionAreThoseOfTheViewsGroup() throws Exception {
		Browser browser = console();
		browser.get(PAGES + "alertSubscription.faces?group=KMNETADMIN.ALLDEVICES");
		browser.post(PAGES + "alertSubscription.faces", "sub:replyTo", "", "sub:alertInfo", "act=add;gid=KMNETADMIN.ALLDEVICES;"
				+ "rcp={admin,admin:email1:admin@example.test};als={Paper};", "sub_SUBMIT", "1");
		browser.get(PAGES + "reportSubscription.faces?group=KMNETADMIN.ALLDEVICES");
		// Adds a report subscription beside the alert one, so both delete commands below have a
		// row to remove.
		browser.post(PAGES + "reportSubscription.faces", "sub:reportInfo", "act=add;gid=KMNETADMIN.ALLDEVICES;"
				+ "rcp={admin,admin:email1:admin@example.test};rdi={NPDM.report.inventory:XML};sch=0,0,0,6;", "sub_SUBMIT", "1");
		String pane = browser.get(PAGES + "subscriptionPane.faces").body;
		// Searching from the reports list onward keeps the alert subscription's node from
		// matching; the report node's id is generated.
		Matcher report = Pattern.compile("<li id=\"(KMNETADMIN\\.\\w+\\.admin)\">").matcher(pane.substring(pane.indexOf("<ul id=\"reports\">")));
		assertTrue(pane, report.find());
		// the selection's als and rdi are empty
		browser.post(PAGES + "subscriptionPane.faces", "deleteAlert", "KMNETADMIN.Paper.admin", "als", "");
		browser.post(PAGES + "subscriptionPane.faces", "deleteReport", report.group(1), "rdi", "");
		// Though the selection named no set or report, both rows must be gone, deleted within the
		// view's group.
		assertEquals("0", query("SELECT count(*) FROM fwk_alert_subscription WHERE user_id = 'admin'"));
		assertEquals("0", query("SELECT count(*) FROM fwk_report_subscription WHERE user_id = 'admin'"));
	}
}

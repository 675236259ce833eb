package com.galmerio.netadmin.device.ui;

import static com.galmerio.netadmin.framework.ds.TestDatabase.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestProgram;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.agent.AgentStandIn;

/**
 * The console's administration and subscription pages (deviceMgnAdmin, alertMgn, editDefLV,
 * subscriptionPane), in the program as the launcher starts it, logged in as admin.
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
		browser.post(PAGES + "alertMgn.faces", "set", "Custom 2", "name", "Lobby", "alert", "Low paper", "alert", "Paper jam",
				"saveAlerts", "Save");
		assertEquals("NPDM.Custom 2.Low Paper,NPDM.Custom 2.Paper Jam", query("SELECT string_agg(alert_dict_id, ',' ORDER BY alert_dict_id) "
				+ "FROM fwk_alert_dict WHERE alert_set = 'Custom 2'"));
		assertTrue(browser.body, browser.body.contains("<tr><td>Lobby</td>"));
	}

	@Test
	public void aTabOfTheDefaultListViewIsWhatTheListResetsTo() throws Exception {
		// the user's own tabs, then a tab of the default list view, which the user's list takes on a reset
		Browser browser = console().get(PAGES + "viewTab.faces?newTabName=Own&columns=205&newTabIndex=5&action=addok");
		String page = browser.post(PAGES + "editDefLV.faces", "newTabName", "Lobby view", "columns", "212", "newTabIndex", "5",
				"action", "addok").body;
		assertTrue(page, page.contains("<tr><td>Lobby view</td>") && !page.contains("<td>Own</td>"));
		assertTrue(browser.get(PAGES + "viewTab.faces").body.contains("<tr><td>Own</td>") && !browser.body.contains("Lobby view"));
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
		browser.get(subscription + "?group=KMNETADMIN.ALLDEVICES");
		browser.post(subscription, "sub:replyTo", "", "sub:alertInfo", "act=add;gid=KMNETADMIN.ALLDEVICES;"
				+ "rcp={admin,admin:email1:admin@example.test};als={Staples};", "sub_SUBMIT", "1");
		String pane = browser.get(PAGES + "subscriptionPane.faces").body;
		assertTrue(pane, pane.contains("<li id=\"KMNETADMIN.Staples.admin\">Administrator") && pane.contains("editAlert(); return false;\">Edit"));

		// Edit opens the node on the subscription page, which stores the change in its place
		String form = browser.get(subscription + "?group=KMNETADMIN.ALLDEVICES&node=KMNETADMIN.Staples.admin").body;
		String old = form.substring(form.indexOf("name=\"old\" value=\"") + 18, form.indexOf("\"", form.indexOf("name=\"old\" value=\"") + 18));
		browser.post(subscription, "sub:replyTo", "", "sub:alertInfo", "act=mod;gid=KMNETADMIN.ALLDEVICES;"
				+ "rcp={admin,admin:email1:admin@example.test};als={Toner};oal=" + old, "sub_SUBMIT", "1");
		assertEquals("Toner", query("SELECT string_agg(alert_set, ',') FROM fwk_alert_subscription WHERE user_id = 'admin'"));

		browser.post(PAGES + "subscriptionPane.faces", "deleteAlert", "KMNETADMIN.Toner.admin", "als", "Toner$KMNETADMIN.ALLDEVICES");
		assertEquals("0", query("SELECT count(*) FROM fwk_alert_subscription WHERE user_id = 'admin'"));
		assertTrue(!browser.body.contains("KMNETADMIN.Toner.admin"));
	}
}

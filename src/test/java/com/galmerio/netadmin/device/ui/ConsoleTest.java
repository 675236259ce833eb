/*
 * Runs the device manager's web console end to end over HTTP against one shared running program
 * and database. startProgram prepares the home and database, redirects the local agent to an
 * unused port, starts the launcher and seeds 23 printers. Each test logs in through Browser, sends
 * EventControllerServlet commands with cmd, reads the paged list with list, and checks it with
 * pager and rows. Tree selections need a token fetched just before the command that uses it.
 * Because state persists between tests, tests end by undoing the groups, current node, filter,
 * page length, tabs or cache entries they change, and expected totals such as 23 rely on that.
 */
package com.galmerio.netadmin.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.accessor.Accessor;
import com.galmerio.netadmin.device.ajax.core.Event;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.uihandler.UIHandler;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.model.ManagedObject;
import com.galmerio.netadmin.framework.scheduler.ScheduleManager;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;


import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The device manager's console as the launcher starts it, logged in as admin, over the two devices
 * of the agent stand-in's data file and 21 more printers in the same network, all added through the
 * device accessor.
 */
public class ConsoleTest {
	/**
	 * The one running program, shared by every test: started in startProgram, stopped in
	 * stopProgram, and queried for its scheduler bean.
	 */
	private static Launcher launcher;

	/**
	 * Order matters here: the database must exist and its agent row must be changed before the
	 * launcher starts, and printers can only be added once the program runs.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		TestDatabase.create();
		// the devices are the test's own: the local agent's port answers nothing to the start's discovery
		try (Connection c = TestDatabase.connect(); ServerSocket unused = new ServerSocket(0)) {
			// ServerSocket(0) takes a free ephemeral port; the socket closes at the end of the
			// try, before the launcher starts, so the stored port is one nothing was listening on
			// a moment ago.
			c.createStatement().execute("UPDATE fwk_agent SET agent_port = " + unused.getLocalPort());
		}
		// start() returns the launcher itself, so the started instance is what stopProgram later
		// stops.
		launcher = new Launcher().start();
		Properties devices = new Properties();
		try (InputStream in = new FileInputStream("stubs/agent/devices.properties")) {
			devices.load(in);
		}
		// Devices 1 and 2 of the file get different statuses: one Ready, one Paper Jam, which
		// later gives one critical device and 22 ready ones.
		for (int i = 1; i <= 2; i++) {
			addPrinter(devices.getProperty("device." + i + ".moid"), devices.getProperty("device." + i + ".address"),
					devices.getProperty("device." + i + ".model"), i == 1 ? "Ready" : "Paper Jam");
			Accessor.setProperty(devices.getProperty("device." + i + ".moid"), new int[] {4009}, new Object[1], new Object[] {"true"});
		}
		for (int i = 10; i <= 30; i++) {
			addPrinter("con-" + i, "127.0.1." + i, "Galmerio Printer P360", "Ready");
		}
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
	}

	/**
	 * Every printer, whatever its model, is made through the one DEVICE accessor; the properties
	 * are set one by one on a fresh accessor and nothing is created until addObject runs. The same
	 * moId goes into properties 1 and 3, and the model string is only the value of property 5003.
	 */
	private static void addPrinter(String moId, String address, String model, String status) {
		MOAccessor acc = MOClassFactory.getInstance().getAccessor("DEVICE", "MFP C450");
		acc.setProperty(1, null, moId);
		acc.setProperty(3, null, moId);
		acc.setProperty(4, null, "true");
		acc.setProperty(4003, null, address);
		acc.setProperty(5003, null, model);
		acc.setProperty(5001, null, status);
		acc.setProperty(5017, null, 360000L);
		acc.addObject();
	}

	/**
	 * Each call opens a new session with a new Browser, so tests that call it twice compare what
	 * one session saved against what the next one reads. The login must redirect to main.faces;
	 * that page is then loaded so the returned browser's body holds it.
	 */
	private static Browser console() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false);
		assertTrue(browser.location, browser.location.endsWith("/npdm-web/jsp/main.faces"));
		return browser.get(browser.location);
	}

	/**
	 * Params alternate names and values, so an odd count fails with an index error at params[i +
	 * 1]. Only values are URL-encoded; for example ("cmd", "lv_set_start", "value", "60") yields
	 * ?cmd=lv_set_start&value=60.
	 */
	private static String cmd(Browser browser, String... params) throws Exception {
		StringBuilder url = new StringBuilder("/npdm-web/servlet/EventControllerServlet?");
		for (int i = 0; i < params.length; i += 2) {
			url.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return browser.get(url.toString()).body;
	}

	/**
	 * The query is appended as given, so it must start with "?" or be empty; the list view keeps
	 * its page length, start and filter in the session between calls.
	 */
	private static String list(Browser browser, String query) throws Exception {
		return browser.get("/npdm-web/jsp/listviewPane.faces" + query).body;
	}

	/**
	 * Returns the pager's text, for example "1-20 : 23" for rows 1 to 20 of 23, and fails with the
	 * whole page as the message when the element is missing.
	 */
	private static String pager(String page) {
		Matcher m = Pattern.compile("id=\"pagerText\">([^<]*)<").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/**
	 * The token is only good until the session loads another page, so it must be fetched
	 * immediately before the command that carries it.
	 */
	private static String token(Browser browser) throws Exception {
		return browser.get("/npdm-web/jsp/token.faces").body.trim();
	}

	/**
	 * Counts row markers by splitting: a page with three rows splits into four pieces, giving 3.
	 */
	private static int rows(String page) {
		return page.split("<tr id=").length - 1;
	}

	@Test
	public void theConsoleOpensOnTheTreeToolsAndPagedListAndKeepsTheUsersLayout() throws Exception {
		Browser browser = console();
		String main = browser.body;
		assertTrue(main, main.contains("Device Manager 3.2") && main.contains(">All Devices<")
				&& main.contains("id=\"MAIN_LISTVIEW\"") && main.contains("id=\"pagerText\""));

		// 20 rows a page; a start past the end shows the last page
		String page = list(browser, "?displayCount=20");
		// With 20 rows a page the first page covers rows 1 to 20 of the 23.
		assertEquals("1-20 : 23", pager(page));
		assertEquals(20, rows(page));
		// A start of 60 lies past the 23 devices, so the next list shows the last page, rows 21 to
		// 23, three rows.
		assertTrue(cmd(browser, "cmd", "lv_set_start", "value", "60").contains("<reload>true</reload>"));
		page = list(browser, "");
		assertEquals("21-23 : 23", pager(page));
		assertEquals(3, rows(page));

		// Setting the page length is saved at once to the user's preferences file, which the
		// assertion reads.
		list(browser, "?displayCount=50");
		File preferences = new File("target/test-home/tomcat/webapps/npdm-web/preferences/admin.xml");
		assertTrue(FileUtils.readFileToString(preferences, "UTF-8").contains("<LV_PAGE_LENGTH>50</LV_PAGE_LENGTH>"));
		// the next session reads the page length and the view back
		browser.get("/npdm-web/jsp/main.faces?view=map.faces");
		assertTrue(FileUtils.readFileToString(preferences, "UTF-8").contains("<CUR_RIGHTVIEW>map.faces</CUR_RIGHTVIEW>"));
		// The new session opens on the map view and pages by 50, so all 23 rows fit: "1-23 : 23".
		Browser next = console();
		assertTrue(next.body.contains("<iframe id=\"rightview\" src=\"map.faces\""));
		assertEquals("1-23 : 23", pager(list(next, "")));
		// each session saves its own layout for the user
		browser.get("/npdm-web/jsp/main.faces?view=listviewPane.faces");
		list(browser, "?displayCount=20");
	}

	@Test
	public void treeCommandsSelectAGroupOnlyWithTheSessionsTokenAndGroupsAreAddedRenamedAndDeleted() throws Exception {
		Browser browser = console();
		String add = "act=add;fid=KMNETADMIN.ALLDEVICES;des=Mine;grt=m;cri=\u00f3cip=127.0.0.5;cip=127.0.0.6\u00f2";
		cmd(browser, "cmd", "tv_action", "value", add);
		// The server picks the new group's id; the regex takes it from the tree's tv('...') link
		// labelled Mine under All Devices.
		Matcher node = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>Mine<").matcher(browser.get("/npdm-web/jsp/main.faces").body);
		assertTrue(browser.body, node.find());
		String mine = node.group(1);
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", mine, "csrfSecurityToken", token(browser));
		// The group holds its two addresses, so two rows.
		assertEquals(2, rows(list(browser, "")));

		// without the session's token the node is not selected; the token changes with each page
		assertEquals("", cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES", "csrfSecurityToken", "forged"));
		// This token goes stale as soon as the list page below is loaded, so the selection is
		// refused with an empty reply.
		String token = token(browser);
		list(browser, "");
		assertEquals("", cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES", "csrfSecurityToken", token));
		// Still two rows: both refused commands left the group selected.
		assertEquals(2, rows(list(browser, "")));
		String result = cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES", "csrfSecurityToken", token(browser));
		assertTrue(result, result.contains("<node_id>KMNETADMIN.ALLDEVICES</node_id><cur_display>listviewPane.faces</cur_display>"));
		// A full page of 20 of the 23 devices shows All Devices is current again.
		assertEquals(20, rows(list(browser, "")));

		cmd(browser, "cmd", "tv_expand", "node_id", mine, "expand", "true");
		// no network changed since the session began
		assertEquals("", cmd(browser, "cmd", "tv_refresh"));
		// 204 means the servlet answered with no content at all, not an empty page.
		assertEquals(204, browser.status);

		cmd(browser, "cmd", "tv_action", "value", "act=mod;fid=" + mine + ";des=Ours;grt=m;cri=\u00f3cip=127.0.0.6\u00f2");
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", mine, "csrfSecurityToken", token(browser));
		String page = list(browser, "");
		assertEquals(1, rows(page));
		assertTrue(page.contains("127.0.0.6") && browser.get("/npdm-web/jsp/main.faces").body.contains(">Ours<"));

		// After deletion the group's id no longer appears anywhere in the main page.
		cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + mine);
		assertFalse(browser.get("/npdm-web/jsp/main.faces").body.contains(mine));
	}

	@Test
	public void appendingNoDevicesKeepsAGroupsMembersAndADeletedGroupLeavesASiblingWhoseIdStartsWithItsId() throws Exception {
		Browser browser = console();
		cmd(browser, "cmd", "tv_action", "value", "act=add;fid=KMNETADMIN.ALLDEVICES;des=Pair;grt=m;cri=\u00f3cip=127.0.0.5;cip=127.0.0.6\u00f2");
		Matcher node = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>Pair<").matcher(browser.get("/npdm-web/jsp/main.faces").body);
		assertTrue(browser.body, node.find());
		String pair = node.group(1);
		// Appending with nothing between the delimiters must leave both stored criteria rows,
		// counted in the next line.
		cmd(browser, "cmd", "tv_action", "value", "act=app;fid=" + pair + ";cri=\u00f3\u00f2");
		assertEquals("2", TestDatabase.query("SELECT count(*) FROM npdm_device_group_criteria WHERE mo_group_id = '" + pair + "'"));

		// Copies the group's rows in both group tables under its id plus "7", so the copy's id
		// starts with the group's id; a prefix match on delete would take it too.
		TestDatabase.sql("INSERT INTO fwk_mo_group (mo_group_id, group_name, managed, mo_group_type, mo_type, parent_group, group_module_id) "
				+ "SELECT mo_group_id || '7', 'Sibling', managed, mo_group_type, mo_type, parent_group, group_module_id FROM fwk_mo_group WHERE mo_group_id = ?", pair);
		TestDatabase.sql("INSERT INTO npdm_device_group (mo_group_id, group_name, group_ui_attrib) "
				+ "SELECT mo_group_id || '7', 'Sibling', group_ui_attrib FROM npdm_device_group WHERE mo_group_id = ?", pair);
		cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + pair);
		// "1 1" means one row is left in each table for the sibling after its prefix was deleted.
		assertEquals("1 1", TestDatabase.query("SELECT (SELECT count(*) FROM npdm_device_group WHERE mo_group_id = '" + pair + "7') || ' ' "
				+ "|| (SELECT count(*) FROM fwk_mo_group WHERE mo_group_id = '" + pair + "7')"));
		// Removes the sibling so the tree is as before.
		cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + pair + "7");
	}

	@Test
	public void theAddDialogOffersADynamicGroupWhichListsTheDevicesItsCriteriaMatch() throws Exception {
		Browser browser = console();
		// The main page's script picks "d" or "m" for the group type and passes it to group("add",
		// ...), the same fields this test sends by hand.
		assertTrue(browser.body.contains("? \"d\" : \"m\";") && browser.body.contains("group(\"add\", name, grt, cri)"));
		// grt=d makes the group dynamic; its one criterion matches model names containing C450.
		cmd(browser, "cmd", "tv_action", "value", "act=add;fid=KMNETADMIN.ALLDEVICES;des=C450 models;grt=d;cri=\u00f3cmn=*C450*\u00f2");
		Matcher node = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>C450 models<").matcher(browser.get("/npdm-web/jsp/main.faces").body);
		assertTrue(browser.body, node.find());
		// The stored UI attribute must mark the group as dynamic and give it the dynamic group
		// menu.
		try (Connection c = TestDatabase.connect(); PreparedStatement s = c.prepareStatement("SELECT group_ui_attrib FROM npdm_device_group WHERE mo_group_id = ?")) {
			s.setString(1, node.group(1));
			ResultSet r = s.executeQuery();
			assertTrue(r.next() && "type=d;menu=GROUPMENUDYN".equals(r.getString(1)));
		}
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", node.group(1), "csrfSecurityToken", token(browser));
		String page = list(browser, "");
		assertTrue(page, rows(page) == 1 && page.contains("127.0.0.5"));
		cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + node.group(1));
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES", "csrfSecurityToken", token(browser));
	}

	@Test
	public void aDynamicGroupOnTheFolioLegalAndLetterCountersKeepsThoseCounters() throws Exception {
		Browser browser = console();
		cmd(browser, "cmd", "tv_action", "value", "act=add;fid=KMNETADMIN.ALLDEVICES;des=Legal;grt=d;cri=\u00f3"
				+ Property.COUNTER_FOLIO_BLACK_WHITE.getColumnKey() + ">3;" + Property.COUNTER_LEGAL_BLACK_WHITE.getColumnKey() + ">5;"
				+ Property.COUNTER_LETTER_SINGLE_COLOR.getColumnKey() + ">7\u00f2");
		Matcher node = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>Legal<").matcher(browser.get("/npdm-web/jsp/main.faces").body);
		assertTrue(browser.body, node.find());
		// The stored property names are the counters' constant names, aggregated in name order, so
		// folio, legal and letter come out in that order with their operators and values.
		assertEquals("COUNTER_FOLIO_BLACK_WHITE>3,COUNTER_LEGAL_BLACK_WHITE>5,COUNTER_LETTER_SINGLE_COLOR>7", TestDatabase.query("SELECT string_agg(property_name || operator "
				+ "|| property_value, ',' ORDER BY property_name) FROM npdm_device_group_criteria WHERE mo_group_id = '" + node.group(1) + "'"));
		cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + node.group(1));
	}

	@Test
	public void aGroupMemberCachedOnlyAsAManagedObjectLeavesTheGroupsPrinterAfterItListed() throws Exception {
		Browser browser = console();
		cmd(browser, "cmd", "tv_action", "value", "act=add;fid=KMNETADMIN.ALLDEVICES;des=Half;grt=m;cri=\u00f3cip=127.0.1.11;cip=127.0.1.12\u00f2");
		Matcher node = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>Half<").matcher(browser.get("/npdm-web/jsp/main.faces").body);
		assertTrue(browser.body, node.find());
		// the member the group's query gives first is cached as a plain managed object, not as a printer
		String first = TestDatabase.query("SELECT mo_id FROM npdm_printer WHERE ip_address IN ('127.0.1.11', '127.0.1.12')");
		Printer printer = ManagedObjectCache.getPrinter(first);
		ManagedObject object = new ManagedObject();
		object.setMoId(first);
		ManagedObjectCache.getInstance().delete(printer);
		ManagedObjectCache.getInstance().add(object);
		try {
			cmd(browser, "cmd", "tv_set_cur_node", "node_id", node.group(1), "csrfSecurityToken", token(browser));
			String page = list(browser, "");
			assertTrue(page, rows(page) == 1 && page.contains(printer.getIpAddress().endsWith("11") ? "127.0.1.12" : "127.0.1.11"));
		} finally {
			// The finally puts the printer back and removes the group and selection even if the
			// assertion fails, since later tests read the cache and the tree.
			ManagedObjectCache.getInstance().delete(object);
			ManagedObjectCache.getInstance().add(printer);
			cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + node.group(1));
			cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES", "csrfSecurityToken", token(browser));
		}
	}

	@Test
	public void theConsolesMenusToolsAndRowsCarryTheirActionsAndRemoveFromGroupTakesTheSelectedAddresses() throws Exception {
		Browser browser = console();
		String main = browser.body;
		// the left tools' menus as MenuBackingBean builds them: consoles, group, preferences
		assertTrue(main, main.contains("<li id=\"MAIN_CONSOLE_MENU_logout\"><a href=\"#\" onclick=\"drop(''); logout(); return false\">")
				&& main.contains(">Set preferred console</a>")
				&& main.contains("<li id=\"MAIN_BOX_GROUP_MENU_ADD_GROUP\"><a href=\"#\" onclick=\"drop(''); menu('ADD_GROUP'); return false\">Add group</a>")
				&& main.contains("id=\"MAIN_BOX_GROUP_MENU_FW_UPGRADE\"") && main.contains("MANAGE_OPT_FUNC: \"optional.faces?load=1\"")
				&& main.contains("id=\"MAIN_BOX_PREFERENCE_MENU_POLLING_DEFAULTS\"") && main.contains("POLLING_DEFAULTS: \"KMNETADMIN.DEVICEMGN.POLLINGDEF\""));
		// the list's tools, its report, status filter and drop-down menus, and its rows
		assertTrue(main, main.contains("id=\"LISTVIEW_SELECT_ALL\" onclick=\"selectAll()\"") && main.contains("id=\"LISTVIEW_PROPERTIES\" onclick=\"properties()\"")
				&& main.contains("id=\"LISTVIEW_CERT_SETUP\" onclick=\"menu('CERT_SETUP')\"") && main.contains("id=\"LISTVIEW_LV_REPORT_MENU_LV_REPORT_XML\"")
				&& main.contains("id=\"LISTVIEW_STATUS_FILTER_MENU_CRITICAL\"") && main.contains("id=\"LISTVIEW_DROP_DOWN_MENU_REGISTER_DEVICE\"")
				&& main.contains("id=\"LISTVIEW_MANAGE_LV_MENU_SET_PAGE_LEN\"")
				&& main.contains("onclick=\"openDevice(event, 'con-10')\"") && main.contains("data-ip=\"127.0.1.10\"")
				// a right click on a row selects that device alone, the one the list's menu then acts on
				&& main.contains("oncontextmenu=\"selectDevice('con-10'); return context(event, 'LISTVIEW_DROP_DOWN_MENU')\""));
		// the map's tools
		main = browser.get("/npdm-web/jsp/main.faces?view=map.faces").body;
		assertTrue(main, main.contains("onclick=\"mapCmd('cmd=mv_save&save=true')\"") && main.contains("onchange=\"zoom(this.value)\"")
				&& main.contains("id=\"MAPVIEW_STATUS_FILTER_MENU_READY\"") && main.contains("id=\"MAPVIEW_DELETE_LINK\" onclick=\"map('deleteLink')\""));
		// Returns the session to the list view before the group steps below.
		browser.get("/npdm-web/jsp/main.faces?view=listviewPane.faces");

		// Remove from group sends the selected devices' addresses
		cmd(browser, "cmd", "tv_action", "value", "act=add;fid=KMNETADMIN.ALLDEVICES;des=Pair;grt=m;cri=\u00f3cip=127.0.0.5;cip=127.0.0.6\u00f2");
		Matcher node = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>Pair<").matcher(browser.get("/npdm-web/jsp/main.faces").body);
		assertTrue(browser.body, node.find());
		cmd(browser, "cmd", "tv_action", "value", "act=rem;fid=" + node.group(1) + ";des=;grt=;cri=\u00f3127.0.0.6\u00f2");
		browser.get("/npdm-web/jsp/main.faces");
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", node.group(1), "csrfSecurityToken", token(browser));
		String page = list(browser, "");
		assertTrue(page, rows(page) == 1 && page.contains("127.0.0.5"));
		cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + node.group(1));
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES", "csrfSecurityToken", token(browser));
	}

	@Test
	public void listCommandsFilterByStatusShowUnmanagedSelectAndSearch() throws Exception {
		Browser browser = console();
		list(browser, "");
		assertTrue(cmd(browser, "cmd", "lv_status_filter", "value", "critical").contains("<reload>true</reload>"));
		String page = list(browser, "");
		assertEquals("1-1 : 1", pager(page));
		assertTrue(page.contains("127.0.0.6"));
		cmd(browser, "cmd", "lv_status_filter", "value", "ready");
		// Ready gives 22: the 21 added printers plus the Ready file device.
		assertEquals("1-20 : 22", pager(list(browser, "")));
		cmd(browser, "cmd", "lv_status_filter", "value", "no_status");
		// no_status lifts the filter, showing all 23 again.
		assertEquals("1-20 : 23", pager(list(browser, "")));

		assertTrue(cmd(browser, "cmd", "lv_show_unmanaged", "value", "true").contains("<show_unmanaged>true</show_unmanaged>"));
		// A page of 50 keeps both selected rows on the one page counted next.
		list(browser, "?displayCount=50");
		cmd(browser, "cmd", "lv_sel_dev", "obj_ids", "con-10,con-11");
		// Counts the checked boxes by splitting on their markup: two selected devices give 2.
		assertEquals(2, list(browser, "").split(" checked/>").length - 1);
		assertTrue(cmd(browser, "cmd", "lv_refresh").contains("events"));

		// the new devices, until they are marked known
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES.NEWDEVICES", "csrfSecurityToken", token(browser));
		assertEquals(2, rows(list(browser, "")));
		// Marking one device known takes it off the node, leaving 127.0.0.5.
		assertTrue(cmd(browser, "cmd", "lv_del_new_dev", "obj_ids", "PD_KYA1B2C3P360").contains("<reload>true</reload>"));
		page = list(browser, "");
		assertEquals(1, rows(page));
		assertTrue(page.contains("127.0.0.5"));
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES", "csrfSecurityToken", token(browser));

		// the search of the current group: model names containing C450
		page = list(browser, "?property1=cmn&condition13=contain&value19=C450");
		assertEquals(1, rows(page));
		assertTrue(page.contains("127.0.0.5"));
		// ending the search brings back all 23, which fit on the 50-row page set earlier.
		assertEquals(23, rows(list(browser, "?endSearch=1")));
		// a search becomes a group of its own
		list(browser, "?property1=cmn&condition13=contain&value19=C450");
		cmd(browser, "cmd", "tv_action", "value", "act=create_search;fid=KMNETADMIN.ALLDEVICES;des=C450s;grt=d");
		Matcher node = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>C450s<").matcher(browser.get("/npdm-web/jsp/main.faces").body);
		assertTrue(browser.body, node.find());
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", node.group(1), "csrfSecurityToken", token(browser));
		page = list(browser, "");
		assertEquals(1, rows(page));
		assertTrue(page.contains("127.0.0.5"));
		cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + node.group(1));
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", "KMNETADMIN.ALLDEVICES", "csrfSecurityToken", token(browser));
		// Restores the 20-row page later tests expect.
		list(browser, "?displayCount=20");
	}

	@Test
	public void aStatusFilteredPageStartsAfterTheDevicesOfTheEarlierPagesWhenUnmanagedOnesAreHidden() throws Exception {
		// five devices near the top of the list by address are unmanaged, which the list leaves out
		for (int i = 10; i <= 14; i++) {
			((Printer) ManagedObjectCache.getInstance().getObject("con-" + i + ".P")).setManaged("false");
		}
		Browser browser = console();
		try {
			cmd(browser, "cmd", "lv_status_filter", "value", "ready");
			// Ready devices number 22; hiding con-10 to con-14 leaves 17.
			assertEquals("1-5 : 17", pager(list(browser, "?displayCount=5")));
			cmd(browser, "cmd", "lv_set_start", "value", "5");
			String page = list(browser, "");
			assertEquals("6-10 : 17", pager(page));
			assertTrue(page, page.contains("<tr id=\"con-19\"") && !page.contains("<tr id=\"con-18\""));
		} finally {
			// The finally restores the flags, the filter and the page length whatever the
			// assertions did.
			for (int i = 10; i <= 14; i++) {
				((Printer) ManagedObjectCache.getInstance().getObject("con-" + i + ".P")).setManaged("true");
			}
			cmd(browser, "cmd", "lv_status_filter", "value", "no_status");
			list(browser, "?displayCount=20");
		}
	}

	@Test
	public void theListsRefreshEventOfANameWithAnApostropheIsValidJson() throws Exception {
		Printer printer = new Printer();
		printer.setMoId("quote-1");
		printer.setManaged("true");
		printer.setDisplayName("O'Neil's MFP");
		// The event is built from the printer alone, so its JSON carries the display name as set
		// above.
		String json = new Event(printer).toJSON();
		// JSON has no \' escape: the apostrophe stands as it is
		assertTrue(json, json.contains("\"O'Neil's MFP\"") && !json.contains("\\'"));
	}

	@Test
	public void anEventAsAQueryStringKeepsAValueWithAnAmpersandEqualsSignAndSpaces() throws Exception {
		Event event = new Event();
		event.setField("description", "Print & copy = room 2");
		Map<String, String> fields = new HashMap<String, String>();
		// The limit of 2 keeps any '=' inside a value; the value only comes back whole if the
		// encoding escapes '&' and '=', since a raw "Print & copy = room 2" would split into two
		// fields at the '&'.
		for (String field : event.toQueryString().split("&")) {
			String[] pair = field.split("=", 2);
			fields.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
		}
		// A single-entry HashMap prints as {key=value}, so this compares the one decoded field.
		assertEquals("{description=Print & copy = room 2}", fields.toString());
	}

	@Test
	public void aNewTabShowsItsColumnsTheListIsExportedAsCsvAndExcelXmlAndCustomPropertiesChange() throws Exception {
		Browser browser = console();
		// Adds a tab at index 5 with columns 212 and 205, which the next list shows as Ip address
		// and Model name.
		String tabs = browser.get("/npdm-web/jsp/viewTab.faces?newTabName=Addresses&columns=212,205&newTabIndex=5&action=addok").body;
		assertTrue(tabs, tabs.contains("<td>Addresses</td>") && !tabs.contains("actionErr"));
		String page = list(browser, "?tab=5");
		assertTrue(page, page.contains("<th>Ip address</th><th>Model name</th></tr>"));

		// Selecting one device limits both reports to it.
		cmd(browser, "cmd", "lv_sel_dev", "obj_ids", "PD_KYA1B2C3D450");
		String csv = browser.get("/npdm-web/jsp/lvReport.faces?type=csv").body;
		// Trimming and removing carriage returns lets the CSV compare equal whatever line endings
		// the report writes.
		assertEquals("Ip address,Model name\n127.0.0.5,Galmerio MFP C450", csv.trim().replace("\r", ""));
		String xml = browser.get("/npdm-web/jsp/lvReport.faces?type=xml").body;
		assertTrue(xml, xml.contains("Workbook") && xml.contains("Addresses") && xml.contains("127.0.0.5"));
		// Returns to the first tab so other tests see the default columns.
		list(browser, "?tab=0");

		// a custom property taken off the columns the list views offer, and put back; Panel lang (230), a
		// list column already, is one of the selected ones
		assertTrue(browser.get("/npdm-web/jsp/customProp.faces").body.contains("<span id=\"available\"></span>"));
		File columns = new File("target/test-home/tomcat/webapps/npdm-web/conf/AllColumnsList.xml");
		// Posting the selected list without Panel lang and naming it as available takes it off;
		// the columns file then loses its entry with ID 230.
		String page2 = browser.post("/npdm-web/jsp/customProp.faces", "selected", "Duplex mode,Panel lock,Def input,Eco print,Buzzer,Kir,Sleep timer,Auto sleep",
				"available", "Panel lang", "action", "column").body;
		assertTrue(page2, page2.contains("<span id=\"available\">Panel lang</span>"));
		assertFalse(FileUtils.readFileToString(columns, "UTF-8").contains("ID=\"230\""));
		// Posting it back among the selected ones restores the entry, with its ID and name.
		browser.post("/npdm-web/jsp/customProp.faces", "selected", "Duplex mode,Panel lock,Def input,Panel lang,Eco print,Buzzer,Kir,Sleep timer,Auto sleep",
				"available", "", "action", "column");
		assertTrue(FileUtils.readFileToString(columns, "UTF-8").contains("ID=\"230\" NAME=\"panel_lang\""));
	}

	@Test
	public void aCustomPropertyTakenOffTheColumnsLeavesTheReportTemplateThatListsItFirst() throws Exception {
		// a device properties report template (type 5) whose selected properties begin with Panel lang (230)
		TestDatabase.sql("INSERT INTO fwk_report_param (param_key, report_dict_id, param_value) VALUES ('NPDM_REPORT_TYPE', 'panel-first', '5'), "
				+ "('NPDM_REPORT_SELECTED_PROPERTIES_STR', 'panel-first', '230;200')");
		Browser browser = console();
		browser.get("/npdm-web/jsp/customProp.faces");
		browser.post("/npdm-web/jsp/customProp.faces", "selected", "Duplex mode,Panel lock,Def input,Eco print,Buzzer,Kir,Sleep timer,Auto sleep",
				"available", "Panel lang", "action", "column");
		// The template's list "230;200" becomes "200": the first entry goes with its separator.
		assertEquals("200", TestDatabase.query("SELECT param_value FROM fwk_report_param WHERE report_dict_id = 'panel-first' "
				+ "AND param_key = 'NPDM_REPORT_SELECTED_PROPERTIES_STR'"));
		// Puts Panel lang back so the columns file is as before.
		browser.post("/npdm-web/jsp/customProp.faces", "selected", "Duplex mode,Panel lock,Def input,Panel lang,Eco print,Buzzer,Kir,Sleep timer,Auto sleep",
				"available", "", "action", "column");
	}

	@Test
	public void aChangedTabKeepsTheChosenColumnOrderAndItsNewPlaceAfterANewLogin() throws Exception {
		Browser browser = console();
		// a tab of its own (the sixth), changed to its columns in the order chosen and moved to the first place
		browser.post("/npdm-web/jsp/viewTab.faces", "newTabName", "Order", "columns", "212,200", "newTabIndex", "5", "action", "addok");
		// the dialog sends a tab's columns in its order
		assertTrue(browser.post("/npdm-web/jsp/viewTab.faces", "editIndex", "5", "columns", "212,203,200", "position", "0").body
				.contains("name=\"columns\" value=\"212,203,200\"/>"));
		// A fresh login shows the tab first, named Order, with its columns in the chosen order: Ip
		// address, Status, Display name.
		String page = list(console(), "?tab=0");
		assertTrue(page, Pattern.compile("\\?tab=0\"[^>]*>Order</a>").matcher(page).find()
				&& page.contains("<th>Ip address</th><th>Status</th><th>Display name</th></tr>"));
		// a default tab's columns, for a new tab
		assertTrue(browser.get("/npdm-web/jsp/viewTab.faces?importTabId=counter_view").body.contains("name=\"columns\" value=\"200,219,304,"));
		// a tab without columns is not sent: the dialog says so and still loads
		assertTrue(browser.post("/npdm-web/jsp/viewTab.faces", "newTabName", "None", "columns", "", "newTabIndex", "6", "action", "addok").body
				.contains("Choose at least one column"));
		// nor one of a name a tab has: the bean refuses it (actionErr 4) and the dialog says so
		assertTrue(browser.post("/npdm-web/jsp/viewTab.faces", "newTabName", "Order", "columns", "200", "newTabIndex", "6", "action", "addok").body
				.contains("A tab of that name exists"));
		// The Order tab now sits at index 0, so deleting index 0 removes it.
		browser.post("/npdm-web/jsp/viewTab.faces", "deleteIndex", "0");
	}

	@Test
	public void atStartTheObserversAreRegisteredAndAPostedPrinterGoesIntoTheCache() throws Exception {
		assertTrue(EventHandler.hasObserver("USER_ADD") && EventHandler.hasObserver("Job Management")
				&& EventHandler.hasObserver("Device Observer"));
		// ActivatorServlet's thread schedules the statistics job a second after the observers
		ScheduleManager scheduler = (ScheduleManager) launcher.getParentContext().getBean("scheduler");
		// Polls every 200 ms for at most 50 rounds, about ten seconds, since the job is scheduled
		// on another thread after start.
		for (int i = 0; i < 50 && scheduler.getJobValue("ConsolidateCounterStatisticsJob", "Reporting") == null; i++) {
			Thread.sleep(200);
		}
		assertTrue(scheduler.getJobValue("ConsolidateCounterStatisticsJob", "Reporting") != null);
		// the cache holds the printers of the database
		assertTrue(ManagedObjectCache.getInstance().getObject("con-10.P") != null);

		Printer printer = new Printer();
		printer.setMoId("posted-1");
		printer.setIpAddress("127.0.2.1");
		printer.setOper("add");
		// The posted printer is cached under its moId with ".P" appended.
		assertEquals("Completed", postToUIHandler(printer));
		assertEquals("127.0.2.1", ((Printer) ManagedObjectCache.getInstance().getObject("posted-1.P")).getIpAddress());
	}

	@Test
	public void aStopCommandStopsTheServletsHandlerUntilAStartCommand() throws Exception {
		String command = "/npdm-web/servlet/UIHandlerServlet?app=" + UIHandler.class.getName() + "&command=";
		Printer printer = new Printer();
		printer.setMoId("posted-2");
		printer.setOper("add");
		new Browser().get(command + "stop");
		try {
			// While stopped the servlet still answers Completed, but the printer never reaches the
			// cache.
			assertEquals("Completed", postToUIHandler(printer));
			assertTrue(ManagedObjectCache.getInstance().getObject("posted-2.P") == null);
		} finally {
			// The finally restarts the handler even if an assertion fails, so posts in other tests
			// are not ignored.
			new Browser().get(command + "start");
		}
		// The same printer posted again after start now reaches the cache.
		assertEquals("Completed", postToUIHandler(printer));
		assertTrue(ManagedObjectCache.getInstance().getObject("posted-2.P") != null);
	}

	/**
	 * Posts one Java-serialized object to the UI handler servlet and returns the reply body.
	 * setDoOutput makes the request a POST; closing the object stream sends all its bytes before
	 * getInputStream reads the reply, and a non-2xx reply makes getInputStream throw.
	 */
	private static String postToUIHandler(Object obj) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestHome.port("fe_port")
				+ "/npdm-web/servlet/UIHandlerServlet").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-java-serialized-object");
		try (ObjectOutputStream out = new ObjectOutputStream(c.getOutputStream())) {
			out.writeObject(obj);
		}
		return IOUtils.toString(c.getInputStream(), StandardCharsets.UTF_8);
	}

	@Test
	public void actionServletTranslatesTheComponentsRenderChartServletDrawsTheTonerBarAndLogoutEndsBothSessions() throws Exception {
		assertEquals("All Devices", new Browser().get("/npdm-web/servlet/ActionServlet?cmd=translate&key=all_devices&level=1&language=en").body.trim());
		assertEquals("New Devices", new Browser().get("/npdm-web/servlet/ActionServlet?cmd=translate&key=new_devices&level=1&language=en").body.trim());
		Browser browser = console();
		String page = browser.get("/npdm-web/jsp/components.faces").body;
		assertTrue(page, page.contains("id=\"components:toner\"") && page.contains("check1_state") && page.contains("components:tabs_tabH_1")
				&& page.contains("components:devices:sortAddress") && page.contains("MAIN_LISTVIEW_ENA") && page.contains("browserButton")
				&& page.contains("id=\"components:upload\"") && page.contains("columnsmanybox1"));

		// the bar of 60 % rises 45 of its 75 pixels from y = 88; the item serves one image
		String chart = "/npdm-web/servlet/ChartServlet?chartId=components:toner";
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestHome.port("fe_port") + chart).openConnection();
		// The raw connection carries only the session cookie taken from the browser, so the chart
		// is fetched inside that session.
		c.setRequestProperty("Cookie", "KNA31=" + browser.cookies.get("/npdm-web KNA31"));
		BufferedImage bar = ImageIO.read(c.getInputStream());
		assertEquals(50, bar.getWidth());
		// The bar is filled from y = 88 up to y = 43 (60 % of 75 is 45), so x = 16, y = 80 lies in
		// the fill and y = 30 above it.
		assertTrue(new Color(bar.getRGB(16, 80)).getRed() < 180 && new Color(bar.getRGB(16, 30)).getRed() > 200);
		assertEquals(500, browser.get(chart).status);

		// After logout both web apps redirect to their login pages, so the session of each is
		// gone.
		cmd(browser, "cmd", "logout");
		assertTrue(browser.get("/npdm-web/jsp/main.faces").location.endsWith("/npdm-web/jsp/login.faces"));
		assertTrue(browser.get("/netadmin/jsp/about.faces").location.endsWith("/netadmin/jsp/login.faces"));
	}

	@Test
	public void aClickedTabOfTheComponentsPageShowsItsOwnContent() throws Exception {
		Browser browser = console();
		String page = browser.get("/npdm-web/jsp/components.faces").body;
		assertTrue(page, page.contains("first tab") && !page.contains("second tab"));
		// the form as the browser sends it when the second tab's header is clicked
		List<String> form = new ArrayList<String>();
		// Collects every hidden input's name and value in page order as alternating entries for
		// post; it relies on type, name and value appearing in that order in each tag.
		Matcher hidden = Pattern.compile("<input type=\"hidden\"[^>]* name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
		while (hidden.find()) {
			form.add(hidden.group(1));
			form.add(hidden.group(2));
		}
		// The clicked header's button name and label are added last, as a browser adds the pressed
		// submit button.
		form.add("components:tabs_tabH_B_1");
		form.add("Counters");
		page = browser.post("/npdm-web/jsp/components.faces", form.toArray(new String[0])).body;
		assertTrue(page, page.contains("second tab") && !page.contains("first tab")
				&& page.contains("name=\"components:tabs_tab_hidden\" value=\"1\""));
	}
}

/*
 * Starts the whole program once for the class, with one simulated MFP on its own network and an
 * AgentStandIn serving it. Each test then drives the console as a logged-in admin browser session.
 * Most steps go through cmd, which turns name and value pairs into a query for
 * EventControllerServlet, or through the Faces pages. A few steps read the database or the
 * snapshot folder directly. All tests share the running program and its database.
 */
package com.galmerio.netadmin.device.ajax.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.core.TestProgram;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.File;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * The console's tools as the launcher starts the program, logged in as admin, over the MFP of the
 * agent stand-in: the map, the counter snapshot, the applications page, the Command Center proxy,
 * and CommandServlet's commands on scheduled jobs.
 */
public class ConsoleToolsTest {
	/**
	 * The printer's mo id. Map positions, the device selection and the scheduled jobs all refer to
	 * it.
	 */
	private static final String C450 = "PD_KYA1B2C3D450";
	private static AgentStandIn standIn;
	private static SimulatedDevices devices;
	private static Launcher launcher;

	/**
	 * The order matters: the devices feed the agent, and the network and printer rows are written
	 * before TestProgram.start launches the program.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		// the MFP of the data file on an address of a network of its own
		devices = TestProgram.devices("device.1.address", "127.0.1.5");
		standIn = TestProgram.agent(devices);
		TestProgram.printer(TestProgram.network("i14-net", "127.0.1.0"), C450, "127.0.1.5", "00:20:6B:00:00:05", "A1B2C3D450",
				"Galmerio MFP C450");
		launcher = TestProgram.start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		// The program is stopped before the agent, the reverse of the order they were started in.
		launcher.stop();
		standIn.stop();
	}

	/**
	 * Each call logs in again and follows the redirect the login returns, so every caller works in
	 * a new session.
	 */
	private static Browser console() throws Exception {
		Browser browser = new Browser().login("admin", "admin", false);
		return browser.get(browser.location);
	}

	/**
	 * params alternate name and value, so an odd count throws at params[i + 1]. Values are
	 * URL-encoded as UTF-8; names are not. For "cmd", "mv_save", "save", "true" the query is
	 * cmd=mv_save&save=true, and the reply body comes back trimmed.
	 */
	private static String cmd(Browser browser, String... params) throws Exception {
		StringBuilder url = new StringBuilder("/npdm-web/servlet/EventControllerServlet?");
		for (int i = 0; i < params.length; i += 2) {
			url.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return browser.get(url.toString()).body.trim();
	}

	@Test
	public void theMapTakesItsBackgroundPlacesZoomAndLinksAndTheSavedMapOpensAgain() throws Exception {
		// Adds a group named Floor 2 under the all-devices node. Its generated id is then read
		// from the tree of a new console session.
		cmd(console(), "cmd", "tv_action", "value", "act=add;fid=KMNETADMIN.ALLDEVICES;des=Floor 2;grt=m;cri=\u00f3cip=127.0.0.6\u00f2");
		Browser browser = console();
		// The pattern takes the node id out of the tv('...') call whose link text is Floor 2.
		Matcher group = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>Floor 2<").matcher(browser.body);
		assertTrue(browser.body, group.find());
		assertTrue(browser.get("/npdm-web/jsp/map.faces").body.contains("<option value=\"floor1.png\">"));
		// The reply to setting the background reports the image size, 640 by 400, and an unchanged
		// zoom of 100,100.
		assertEquals("<result><pos>true</pos><zoom>100,100</zoom><bgWidth>640</bgWidth><bgHeight>400</bgHeight></result>",
				cmd(browser, "cmd", "mv_set_bg", "bg", "floor1.png", "def_map", "false", "keep_pos", "true", "autofit", "false"));
		// Adds a link named Stairs through the map page's link form. The link belongs to the
		// group, and its subLink names the group id, the group's name and the link's name.
		browser.post("/npdm-web/jsp/map.faces", "linkForm:linkGroup", group.group(1), "linkForm:linkName", "Stairs",
				"linkForm:subLink", group.group(1) + ",Floor 2,Stairs", "linkForm:addLink", "+", "linkForm_SUBMIT", "1");
		// Positions are id:x,y pairs joined by ";". The printer goes to 120.5,80, and the link,
		// named by the group id plus "_link", goes to 400,300.
		cmd(browser, "cmd", "mv_set_pos", "pos", C450 + ":120.5,80;" + group.group(1) + "_link:400,300");
		assertEquals("<result><zoom>100,150</zoom><autofit>false</autofit></result>",
				cmd(browser, "cmd", "mv_zoom", "zoom", "100,150", "autofit", "false", "showDeviceIcons", "true"));
		// Only the start of the save reply is checked; the rest of it is not.
		assertTrue(cmd(browser, "cmd", "mv_save", "save", "true").startsWith("<result><save>0</save>"));
		// autofit without a zoom keeps the zoom
		assertEquals("<result><zoom>100,150</zoom><autofit>true</autofit></result>",
				cmd(browser, "cmd", "mv_zoom", "autofit", "true", "showDeviceIcons", "true"));

		// a new session reads the saved map of the group
		String map = console().get("/npdm-web/jsp/map.faces").body;
		// At zoom 100,150 the 640 by 400 background is shown at 960 by 600, one and a half times
		// its size. The printer's place of 120.5 shows as 120px.
		assertTrue(map, map.contains("width:960px;height:600px") && map.contains("src=\"/npdm-web/jsp/mapimage.jsp?name=floor1.png\"")
				&& map.contains("<option value=\"floor1.png\" selected"));
		assertTrue(map, map.contains("left:120px;top:80px") && map.contains(">MFP C450 127.0.1.5<"));
		assertTrue(map, map.contains("left:400px;top:300px;text-decoration:underline\">Stairs<"));
		// the link is deleted and the map saved without it
		cmd(browser, "cmd", "mv_del_link", "obj_ids", group.group(1));
		// After the link is deleted the background image is still served, with status 200.
		assertFalse(console().get("/npdm-web/jsp/map.faces").body.contains(">Stairs<"));
		assertEquals(200, browser.get("/npdm-web/jsp/mapimage.jsp?name=floor1.png").status);
	}

	@Test
	public void theMapsBackgroundIsZoomedAsItsPlacesAre() throws Exception {
		Browser browser = console().get("/npdm-web/jsp/map.faces");
		// keep_pos is true and autofit false, as in the first test, so only the zoom sent next
		// changes the drawn size.
		cmd(browser, "cmd", "mv_set_bg", "bg", "floor1.png", "def_map", "false", "keep_pos", "true", "autofit", "false");
		cmd(browser, "cmd", "mv_zoom", "zoom", "100,50", "autofit", "false", "showDeviceIcons", "true");
		// the 640 x 400 plan at half its size, not stretched to the map's least height
		String map = browser.get("/npdm-web/jsp/map.faces").body;
		assertTrue(map, map.contains("mapimage.jsp?name=floor1.png\" style=\"visibility:visible; display:block;width:320px;height:200px\""));
	}

	@Test
	public void aMapSavedBeforeItsPageOpenedIsTheGroupsAndAMapWithoutBackgroundAsksForNoImage() throws Exception {
		// A save sent before the map page was ever opened must not write a row with an empty map
		// id, which the count query checks.
		assertTrue(cmd(console(), "cmd", "mv_save", "save", "true").startsWith("<result><save>"));
		assertEquals("0", TestDatabase.query("SELECT count(*) FROM npdm_device_map WHERE map_id = ''"));
		Browser browser = console();
		// Unlike Floor 2, this group is added without a cri part.
		cmd(browser, "cmd", "tv_action", "value", "act=add;fid=KMNETADMIN.ALLDEVICES;des=Bare;grt=m");
		Matcher group = Pattern.compile("tv\\('(KMNETADMIN\\.ALLDEVICES\\.[^']+)'\\)\"[^>]*>Bare<").matcher(browser.get("/npdm-web/jsp/main.faces").body);
		assertTrue(browser.body, group.find());
		// tv_set_cur_node needs the token fetched from token.faces in the same session; it makes
		// Bare the group the map page shows.
		cmd(browser, "cmd", "tv_set_cur_node", "node_id", group.group(1), "csrfSecurityToken", browser.get("/npdm-web/jsp/token.faces").body.trim());
		String map = browser.get("/npdm-web/jsp/map.faces").body;
		assertTrue(map, map.contains("<option value=\"none\" selected") && !map.contains("mapimage.jsp"));
		// The group is deleted again, so later tests do not see it in their trees.
		cmd(browser, "cmd", "tv_action", "value", "act=del;fid=" + group.group(1));
	}

	@Test
	public void aCounterSnapshotOfTheGroupGivesItsCsvFile() throws Exception {
		// Sets the value the device reports for 5036; the CSV line checked below expects it in its
		// last column.
		devices.setValue("127.0.1.5", 5036, "2500");
		Browser browser = console();
		browser.get("/npdm-web/jsp/counterSnapshot.faces");
		// The snapshot runs in the background. If the start reply does not yet name the file,
		// progress is polled every 500 ms, at most 60 times, about 30 seconds in all.
		String result = cmd(browser, "cmd", "lv_snapshot_start", "group_id", "KMNETADMIN.ALLDEVICES");
		Matcher file = Pattern.compile("<lv_file>([^<]+\\.csv)</lv_file>").matcher(result);
		for (int i = 0; i < 60 && !file.find(); i++) {
			Thread.sleep(500);
			file = Pattern.compile("<lv_file>([^<]+\\.csv)</lv_file>").matcher(result = cmd(browser, "cmd", "lv_snapshot_progress",
					"group_id", "KMNETADMIN.ALLDEVICES"));
		}
		assertTrue(result, file.group(1).startsWith("All Devices-") && result.contains("<snapshot>" + file.group(1) + "</snapshot>"));
		// The file name contains a space, and a URL path needs %20 rather than the "+" that
		// URLEncoder writes for it.
		String csv = browser.get("/npdm-web/snapshot/" + URLEncoder.encode(file.group(1), "UTF-8").replace("+", "%20")).body;
		assertTrue(csv, csv.contains("MFP C450,127.0.1.5,Galmerio MFP C450,A1B2C3D450,2500"));
		// the snapshot is deleted from the list's menu
		assertTrue(browser.get("/npdm-web/jsp/counterSnapshot.faces").body.contains(">" + file.group(1) + "</a>"));
		// only a file of the snapshot folder is deleted
		assertTrue(cmd(browser, "cmd", "lv_snapshot_del", "idx", "../WEB-INF/web.xml").contains("<error_msg>"));
		assertTrue(new File("target/test-home/tomcat/webapps/npdm-web/WEB-INF/web.xml").exists());
		// The real file is deleted by its name, after which the page no longer lists it.
		cmd(browser, "cmd", "lv_snapshot_del", "idx", file.group(1));
		assertFalse(browser.get("/npdm-web/jsp/counterSnapshot.faces").body.contains(file.group(1)));
	}

	@Test
	public void aSnapshotFileThatIsNoLongerThereIsReportedAsNotDeleted() throws Exception {
		Browser browser = console();
		browser.get("/npdm-web/jsp/counterSnapshot.faces");
		// The name follows the snapshot naming pattern, but no such file is in the folder.
		assertTrue(cmd(browser, "cmd", "lv_snapshot_del", "idx", "All Devices-gone.csv").contains("<error_msg>"));
	}

	@Test
	public void aTakeAgainWritesItsFileAndAStopOnceATakeFinishedKeepsIt() throws Exception {
		Browser browser = console();
		browser.get("/npdm-web/jsp/counterSnapshot.faces");
		// Takes are counted from the folder itself, because the page never fetches their ends.
		File folder = new File("target/test-home/tomcat/webapps/npdm-web/snapshot");
		// two takes whose ends the page did not fetch (it reloads at once)
		for (int take = 0; take < 2; take++) {
			// Each take waits until one more .csv appears and no .tmp remains, checking every 500
			// ms at most 60 times. The assertions then require exactly one new file and no
			// leftover temporary file.
			int files = folder.list((dir, name) -> name.endsWith(".csv")).length;
			cmd(browser, "cmd", "lv_snapshot_start", "group_id", "KMNETADMIN.ALLDEVICES");
			for (int i = 0; i < 60 && (folder.list((dir, name) -> name.endsWith(".csv")).length == files
					|| folder.list((dir, name) -> name.endsWith(".tmp")).length > 0); i++) {
				Thread.sleep(500);
			}
			assertEquals(Arrays.toString(folder.list()), files + 1, folder.list((dir, name) -> name.endsWith(".csv")).length);
			assertEquals(Arrays.toString(folder.list()), 0, folder.list((dir, name) -> name.endsWith(".tmp")).length);
		}
		// A stop sent once both takes have ended must not answer with an error code.
		assertFalse(cmd(browser, "cmd", "lv_snapshot_stop", "group_id", "KMNETADMIN.ALLDEVICES", "savefile", "true").contains("<error_code>"));
	}

	@Test
	public void aStopWhileTheDeviceIsReadWritesNothingToTheClosedFiles() throws Exception {
		// Messages from the SnapshotTaker logger are captured in memory to see how the stopped
		// take ended.
		StringWriter takerLog = new StringWriter();
		Logger.getLogger("SnapshotTaker").addAppender(new WriterAppender(new PatternLayout("%m%n"), takerLog));
		try {
			Browser browser = console();
			browser.get("/npdm-web/jsp/counterSnapshot.faces");
			// the device answers nothing while the test holds the stand-in's devices: the stop comes during the read
			synchronized (devices) {
				cmd(browser, "cmd", "lv_snapshot_start", "group_id", "KMNETADMIN.ALLDEVICES");
				// The pause lets the take reach the device read before the stop is sent.
				Thread.sleep(1000);
				assertFalse(cmd(browser, "cmd", "lv_snapshot_stop", "group_id", "KMNETADMIN.ALLDEVICES", "savefile", "true").contains("<error_code>"));
			}
			// Waits up to 40 times 500 ms, about 20 seconds, for the taker to log that it stopped.
			for (int i = 0; i < 40 && !takerLog.toString().contains("has been stopped"); i++) {
				Thread.sleep(500);
			}
			// The stop must be logged, and no file write error may be logged with it.
			assertTrue(takerLog.toString(), takerLog.toString().contains("has been stopped") && !takerLog.toString().contains("File I/O Error!"));
		} finally {
			// Removing the appender in finally keeps it from collecting messages during later
			// tests.
			Logger.getLogger("SnapshotTaker").removeAllAppenders();
		}
	}

	@Test
	public void theApplicationsPageRunsASecondActionOnTheSameTargetsAndPackage() throws Exception {
		Browser browser = console();
		// Selects the printer in the device list; the applications page then acts on that
		// selection.
		cmd(browser, "cmd", "lv_sel_dev", "obj_ids", C450);
		String page = "/npdm-web/jsp/manageApps.faces";
		browser.get(page + "?load=1");
		// no action starts before a package was uploaded
		browser.post(page, "apps:selectedAction", "activate", "apps:keys", "", "apps:action", "start", "apps_SUBMIT", "1");
		// Without a package the start is refused, and the next poll reports the process as
		// finished straight away.
		assertTrue(browser.body.contains("Upload a package first") && browser.get(page + "?poll=1").body.contains("Process is finished"));
		// The upload uses a raw connection carrying the session cookie, with a multipart body
		// built by hand around boundary b. The body holds one field, files_SUBMIT, and one file
		// part, files:pckg.
		HttpURLConnection upload = (HttpURLConnection) new URL("http://127.0.0.1:" + NetAdmin.getPortHTTP() + page).openConnection();
		upload.setRequestProperty("Cookie", "KNA31=" + browser.cookies.get("/npdm-web KNA31"));
		upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
		upload.setDoOutput(true);
		upload.getOutputStream().write(("--b\r\nContent-Disposition: form-data; name=\"files_SUBMIT\"\r\n\r\n1\r\n--b\r\nContent-Disposition: form-data; "
				+ "name=\"files:pckg\"; filename=\"scan.pkg\"\r\n\r\nPACKAGE\r\n--b--\r\n").getBytes(StandardCharsets.UTF_8));
		assertTrue(IOUtils.toString(upload.getInputStream(), StandardCharsets.UTF_8).contains("id=\"upload\">ok<"));
		// install and uninstall run in turn on the same selection and the single uploaded package.
		// Each one polls every second for up to 40 seconds until finished is true.
		for (String action : new String[] { "install", "uninstall" }) {
			browser.post(page, "apps:selectedAction", action, "apps:keys", "", "apps:action", "start", "apps_SUBMIT", "1");
			for (long end = System.currentTimeMillis() + 40000; !browser.get(page + "?poll=1").body.contains("id=\"finished\">true<")
					&& System.currentTimeMillis() < end; Thread.sleep(1000)) {
			}
			// Each action must leave a result row that shows Success for the printer.
			assertTrue(browser.body, browser.body.contains("\"127.0.1.5\",\"mfp-c450\",\"" + action + "\",\"Success\""));
		}
	}

	@Test
	public void theCommandCenterPageOpensTheDevicesPageThroughTheAgent() throws Exception {
		// The page redirects to the agent on the local host at some port, and following that
		// redirect gives the device's own page.
		Browser browser = console().get("/npdm-web/jsp/commandcenter.faces?moid=" + C450);
		assertTrue(browser.location, browser.location.matches("http://127\\.0\\.0\\.1:\\d+/"));
		assertTrue(browser.get(browser.location).body.contains("Galmerio MFP C450 A1B2C3D450"));
		assertEquals(404, console().get("/npdm-web/jsp/commandcenter.faces?moid=unknown").status);
	}

	/** The name and start time of the one job of the group, or null when it has none. */
	private static String[] job(String group) throws Exception {
		// Only the first row is read. sch_job_id is cut at its first "|" to give the job name that
		// CommandServlet takes.
		try (Connection c = TestDatabase.connect()) {
			ResultSet rs = c.createStatement().executeQuery("SELECT sch_job_id, start_time FROM fwk_schedule_job WHERE sch_job_type = '"
					+ group + "'");
			return rs.next() ? new String[] { rs.getString(1).split("[|]")[0], rs.getString(2) } : null;
		}
	}

	@Test
	public void aCommandRequestWithoutACommandGetsNoContent() throws Exception {
		Browser browser = console();
		assertEquals(204, browser.get("/npdm-web/servlet/EventControllerServlet").status);
		assertEquals(204, browser.get("/npdm-web/servlet/CommandServlet").status);
	}

	@Test
	public void commandServletReschedulesAndDeletesMultisetAndFirmwareJobs() throws Exception {
		// Both jobs are scheduled one day ahead: the multiset job through the parent context's
		// multisetServer bean, the firmware one through the upgrade service.
		Date later = new Date(System.currentTimeMillis() + 86400000L);
		((MultiSetServiceApi) launcher.getParentContext().getBean("multisetServer")).scheduleMultiset(
				new ArrayList<String>(Arrays.asList(C450)), "<multiset/>".getBytes(), false, later, false, "admin", "SN1", C450,
				"template.xml", new ArrayList<MultiSetFeature>());
		FirmwareUpgradeValue upgrade = new FirmwareUpgradeValue();
		upgrade.setDeviceList(new ArrayList());
		upgrade.setCommProps(new ArrayList());
		DelegateManager.getFirmwareUpgradeService().scheduleUpgrade(upgrade, later);

		Browser browser = console();
		// Each pair holds a command prefix and a job group. The commands sent are the prefix with
		// _reload or _delete appended.
		for (String[] cmdAndGroup : new String[][] { { "job_multiset", "MultiSet" }, { "job_firmware_upgrade", "FirmwareUpgrade" } }) {
			String query = "/npdm-web/servlet/CommandServlet?jobName=" + job(cmdAndGroup[1])[0] + "&jobGroup=" + cmdAndGroup[1] + "&cmd="
					+ cmdAndGroup[0];
			// months count from 0: 5 is June
			assertEquals("ok", browser.get(query + "_reload&year=2031&month=5&date=15&hourOfDay=10&minute=30").body.trim());
			// Only the first 16 characters are compared, down to the minute, so seconds and any
			// fraction are ignored.
			assertEquals("2031-06-15 10:30", job(cmdAndGroup[1])[1].substring(0, 16));
			assertEquals("ok", browser.get(query + "_delete").body.trim());
			// After _delete the group has no job row, so job returns null.
			assertEquals(null, job(cmdAndGroup[1]));
		}
	}
}

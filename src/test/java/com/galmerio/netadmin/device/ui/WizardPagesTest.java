/*
 * Tests the wizard pages through a logged-in Browser against the running program. They cover the
 * Command Center password, send data, optional functions, multi-set, restart, certificates,
 * registration, applications, licence mapping, policies and firmware upgrade. Most tests first
 * choose devices with select, post a wizard's forms, then reload the page through poll,
 * optionalRun, changeCCPassword or upgradeLog until the background run ends. The checks cover the
 * page, the database and the run's log files. upload builds multipart posts by hand, reusing the
 * Browser's session cookie, and a few tests reach into the embedded Tomcat by reflection to read
 * or set session state.
 */
package com.galmerio.netadmin.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galmerio.netadmin.framework.ds.TestDatabase.sql;
import static com.galmerio.netadmin.framework.ds.TestDatabase.query;

import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade;
import com.galmerio.netadmin.device.ui.bean.multiset.MsetPolicyWizardBean;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.core.TestProgram;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.commons.fileupload.DefaultFileItem;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

import standin.agent.AgentStandIn;

/**
 * The wizards of npdm-web (multi-set, applications, certificates, restart, registration, send data,
 * optional functions), run in the program as the launcher starts it, logged in as admin, on the
 * agent stand-in's devices.
 */
public class WizardPagesTest {
	private static final String C450 = "PD_KYA1B2C3D450";
	private static final String P360 = "PD_KYA1B2C3P360";
	private static final String OPTIONAL = "/npdm-web/jsp/optional.faces";
	/**
	 * The id of the printer placed where nothing answers.
	 */
	private static final String GONE = "i15b-gone";

	private static Launcher launcher;
	private static AgentStandIn standIn;

	@BeforeClass
	public static void startProgram() throws Exception {
		// Started first and stopped last, so it outlives the program.
		standIn = TestProgram.agent(TestProgram.devices());
		// a printer of the stand-in, and one at an address where no device answers
		TestProgram.printers(TestProgram.network("i15b-net", "127.0.0.0"), GONE);
		// Every printer is marked Unregistered before the program starts, so the registration and
		// supplies checks begin from that state.
		sql("UPDATE npdm_printer SET kfsDeviceRegistration = 'Unregistered'");
		launcher = TestProgram.start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
		standIn.stop();
	}

		/**
		 * A new Browser and session on every call.
		 */
		private static Browser login() throws Exception {
		return new Browser().login("admin", "admin", true);
	}

	private static void select(Browser browser, String moId) throws Exception {
		// The list view page is loaded in the session first, then the servlet's lv_sel_dev command
		// selects the ids. Several ids are joined by ',', as in select(browser, C450 + "," +
		// P360).
		browser.get("/npdm-web/jsp/listviewPane.faces");
		browser.get("/npdm-web/servlet/EventControllerServlet?cmd=lv_sel_dev&obj_ids=" + moId);
	}

	/** The Command Center password page posted, and read again once its run has finished. */
	private static String changeCCPassword(Browser browser, String oldPass, String newPass) throws Exception {
		String page = "/npdm-web/jsp/msetCC.faces";
		// The change runs in the background after the post.
		browser.get(page).post(page, "cc:oldPass", oldPass, "cc:newPass", newPass, "cc:changeCCPass", "change", "cc_SUBMIT", "1");
		// Reloads every 500 ms for up to 30 s until the page reports finished; the loop has no
		// body. browser.body is left holding the last page fetched, which is what gets returned.
		for (long end = System.currentTimeMillis() + 30000; !browser.get(page).body.contains("id=\"finished\">true<")
				&& System.currentTimeMillis() < end; Thread.sleep(500)) {
		}
		return browser.body;
	}

	@Test
	public void theCommandCenterPasswordOfTheSelectedDeviceIsChangedOnlyWithItsOldPassword() throws Exception {
		Browser browser = login();
		select(browser, P360);
		// A wrong old password is flagged wrongOld.
		assertTrue(changeCCPassword(browser, "wrong", "abcd1234").contains("id=\"wrongOld\">true<"));
		// The right old password sets abcd1234 and the next call sets 12345678 back, the P360
		// login the restart and multi-set tests post.
		String page = changeCCPassword(browser, "12345678", "abcd1234");
		assertTrue(page.contains("id=\"error\">false<"));
		assertTrue(changeCCPassword(browser, "abcd1234", "12345678").contains("id=\"error\">false<"));
	}

	@Test
	public void theCommandCenterPasswordAndSendDataPagesShowTheLogsOfTheirRuns() throws Exception {
		Browser browser = login();
		select(browser, C450);
		// Empty old and new passwords still start a run on the C450, whose log ?poll=1 shows.
		changeCCPassword(browser, "", "");
		assertTrue(browser.get("/npdm-web/jsp/msetCC.faces?poll=1").body.contains("Galmerio MFP C450, IP Address - 127.0.0.5, Success"));
		// the printer, whose login the program doesn't have, refuses the data
		select(browser, P360);
		String page = "/npdm-web/jsp/sendData.faces";
		browser.get(page).post(page, "send:group", "false", "send:dataType", "0", "send:text", "hello", "send:file", "", "send:history", "1",
				"send:method", "0", "send:port", "9100", "send:path", "", "send:action", "send", "send_SUBMIT", "1");
		// Waits up to 10 s for the log to report zero performed devices; the regex then looks for
		// P360's line ending in Failed - AUTHENTICATION.
		for (long end = System.currentTimeMillis() + 10000; !browser.get(page + "?poll=1").body.contains("Number of performed Devices: 0")
				&& System.currentTimeMillis() < end; Thread.sleep(500)) {
		}
		assertTrue(browser.body, browser.body.matches("(?s).*<pre id=\"log\">.*IP Address - 127.0.0.6, [^\n]*Failed - AUTHENTICATION.*"));
	}

	/** The send data page's form posted with the given data to the port, and the bytes the device got there. */
	private static String sendData(Browser browser, String type, String text, String file) throws Exception {
		try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.5"))) {
			device.setSoTimeout(20000);
			String page = "/npdm-web/jsp/sendData.faces";
			browser.get(page);
			// The page must answer OK_SEND_DATA before the connection is accepted below.
			browser.post(page, "send:group", "false", "send:dataType", type, "send:text", text, "send:file", file, "send:history", "1",
					"send:method", "1", "send:port", String.valueOf(device.getLocalPort()), "send:path", "", "send:action", "send", "send_SUBMIT", "1");
			assertTrue(browser.body.contains("id=\"result\">OK_SEND_DATA<"));
			try (Socket in = device.accept()) {
				return new String(IOUtils.toByteArray(in.getInputStream()), StandardCharsets.ISO_8859_1);
			}
		}
	}

	@Test
	public void textAndFilesAreSentToTheSelectedDeviceThroughTheAgentAndAPdfGoesInItsPjlJob() throws Exception {
		// The file both sends name is written into the senddata history folder under the test home
		// first.
		File history = new File("target/test-home/senddata/filehistory");
		history.mkdirs();
		Files.write(new File(history, "a.pdf").toPath(), "%PDF-1.4 page\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
		Browser browser = login();
		select(browser, C450);
		// Type "01" turns the text "0x1b" into the ESC byte and replaces {#FILE#} with the file's
		// bytes. The text "0x1b%-12345X@PJL hello {#FILE#} end" becomes ESC, "%-12345X@PJL hello
		// ", the PDF and " end".
		assertEquals("\u001b%-12345X@PJL hello %PDF-1.4 page\n%%EOF\n end", sendData(browser, "01", "0x1b%-12345X@PJL hello {#FILE#} end", "a.pdf"));
		// Type "1" with no text wraps the PDF in a PJL job that opens with the escape sequence and
		// ENTER LANGUAGE=PDF and ends with the escape sequence.
		String pdf = sendData(browser, "1", "", "a.pdf");
		assertTrue(pdf, pdf.startsWith("\u001b%-12345X@PJL\r\n@PJL ENTER LANGUAGE=PDF\r\n%PDF-1.4 page") && pdf.endsWith("\u001b%-12345X"));
		// Reloads every 500 ms for up to 10 s until the run reports SUCCESS.
		for (long end = System.currentTimeMillis() + 10000; !browser.get("/npdm-web/jsp/sendData.faces").body.contains("id=\"process\">SUCCESS<")
				&& System.currentTimeMillis() < end; Thread.sleep(500)) {
		}
		assertTrue(browser.body.contains("id=\"process\">SUCCESS<"));
		// and so do the logs of both runs, written just after
		String logs = "";
		// Reads all SendData logs every 200 ms for up to 5 s until "performed Devices: 1" appears
		// twice. split with -1 gives one more piece than matches, even when a match ends the text,
		// so two runs give 3.
		for (long end = System.currentTimeMillis() + 5000; logs.split("performed Devices: 1", -1).length < 3 && System.currentTimeMillis() < end; Thread.sleep(200)) {
			logs = "";
			for (File log : FileUtils.listFiles(new File("target/test-home/log/SendData"), null, false)) {
				logs += FileUtils.readFileToString(log, "UTF-8");
			}
		}
		assertEquals(logs, 3, logs.split("performed Devices: 1", -1).length);
	}

	@Test
	public void aFileTagInTextOnlyDataAndAFileOutsideTheHistoryAreRefused() throws Exception {
		Browser browser = login();
		select(browser, C450);
		String page = "/npdm-web/jsp/sendData.faces";
		browser.get(page);
		// Text-only type 0 with a {#FILE#} tag and no file is refused with ERROR_FILE_TAG_NO_FILE.
		browser.post(page, "send:group", "false", "send:dataType", "0", "send:text", "a {#FILE#}", "send:file", "", "send:history", "1",
				"send:method", "0", "send:port", "9100", "send:path", "", "send:action", "send", "send_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">ERROR_FILE_TAG_NO_FILE<"));
		// A file name that climbs out of the history folder with "../" is refused as
		// FILE_DOES_NOT_EXIST.
		browser.post(page, "send:group", "false", "send:dataType", "1", "send:text", "", "send:file", "../../conf/db.properties",
				"send:history", "1", "send:method", "0", "send:port", "9100", "send:path", "", "send:action", "send", "send_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">FILE_DOES_NOT_EXIST<"));
	}

	@Test
	public void dataOfNoTypeAndAPortThatIsNoNumberAreNotReportedAsSent() throws Exception {
		Browser browser = login();
		select(browser, C450);
		String page = "/npdm-web/jsp/sendData.faces";
		browser.get(page);
		// no data type chosen
		browser.post(page, "send:group", "false", "send:text", "hello", "send:file", "", "send:history", "1",
				"send:method", "0", "send:port", "9100", "send:path", "", "send:action", "send", "send_SUBMIT", "1");
		assertTrue(browser.body, browser.body.contains("id=\"result\"></span>"));
		browser.post(page, "send:group", "false", "send:dataType", "0", "send:text", "hello", "send:file", "", "send:history", "1",
				"send:method", "1", "send:port", "x", "send:path", "", "send:action", "send", "send_SUBMIT", "1");
		assertTrue(browser.body, browser.body.contains("id=\"result\"></span>"));
	}

	/** The optional functions page read until its run has finished. */
	private static String optionalRun(Browser browser) throws Exception {
		// Reloads OPTIONAL every second for up to 40 s and returns the last page.
		for (long end = System.currentTimeMillis() + 40000; !browser.get(OPTIONAL).body.contains("id=\"finished\">true<")
				&& System.currentTimeMillis() < end; Thread.sleep(1000)) {
		}
		return browser.body;
	}

	@Test
	public void anActivationCodeIsInstalledOnTheSelectedDevicesThatHaveOptionalFunctions() throws Exception {
		Browser browser = login();
		select(browser, C450 + "," + P360);
		// the printer has no optional functions
		assertTrue(browser.get(OPTIONAL + "?load=1").body.contains("<td>127.0.0.5</td><td>A1B2C3D450</td><td></td>"));
		assertFalse(browser.body.contains("127.0.0.6"));
		// The device and code pair is shown back as "serial,code".
		browser.post(OPTIONAL, "code:device", C450, "code:license", "1234-5678-9012-3456-7890", "code_SUBMIT", "1");
		assertTrue(browser.body.contains("A1B2C3D450,1234-5678-9012-3456-7890"));
		// no function: nothing starts
		browser.post(OPTIONAL + "?start=1", "wizard:function", "", "wizard:mode", "official", "wizard_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"finished\">true<") && browser.body.contains("<span id=\"log\"></span>"));
		// an unknown function: the bean's message; the trial item is still there after the post
		browser.post(OPTIONAL + "?start=1", "wizard:function", "NO_KIT", "wizard:mode", "trial", "wizard_SUBMIT", "1");
		assertTrue(browser.body, browser.body.contains("OptionalFunctionType.NO_KIT</span>") && browser.body.contains("checked=\"checked\" value=\"trial\""));
		browser.post(OPTIONAL + "?start=1", "wizard:function", "DATA_SECURITY_KIT", "wizard:mode", "official", "wizard_SUBMIT", "1");
		// The run goes on in the background, so the answer still reads finished false; optionalRun
		// then waits for the end.
		assertTrue(browser.body.contains("id=\"finished\">false<"));
		String page = optionalRun(browser);
		// the device refuses every activation code (the stand-in is a licence server's)
		assertTrue(page, page.contains("&quot;mfp-c450&quot;,&quot;set optional functions&quot;,&quot;Failed&quot;,&quot;ACTIVATION_REFUSED&quot;"));

		// one device's two functions with the code typed in
		browser.get(OPTIONAL + "?device=" + C450);
		// The ?device= view opens the dialog for one device. Both functions are posted
		// comma-joined with the key, and the state turns to RAN.
		assertTrue(browser.body.contains("id=\"dialogDevice\">MFP C450 (127.0.0.5)<"));
		browser.post(OPTIONAL, "dialog:functions", "DATA_SECURITY_KIT,SCAN_EXTENSION_KIT", "dialog:key", "1234-5678-9012-3456-7890", "dialog_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"state\">RAN<"));
		// Reloads every second for up to 40 s until the dialog run is no longer in progress; its
		// result maps the address to ACTIVATION_REFUSED.
		for (long end = System.currentTimeMillis() + 40000; !browser.get(OPTIONAL).body.contains("id=\"inProgress\">false<")
				&& System.currentTimeMillis() < end; Thread.sleep(1000)) {
		}
		assertTrue(browser.body.contains("id=\"dialogResult\">{127.0.0.5=ACTIVATION_REFUSED}<"));
	}

	/** The page read with ?poll=1 until its run has finished. */
	private static String poll(Browser browser, String page) throws Exception {
		// Reloads page?poll=1 every second for up to 40 s until finished is true; the last page is
		// returned either way.
		for (long end = System.currentTimeMillis() + 40000; !browser.get(page + "?poll=1").body.contains("id=\"finished\">true<")
				&& System.currentTimeMillis() < end; Thread.sleep(1000)) {
		}
		return browser.body;
	}

	@Test
	public void theMultiSetWizardCopiesTheSourceDevicesSettingsToItsModelGroupStepByStep() throws Exception {
		String page = "/npdm-web/jsp/msetWizard.faces";
		Browser browser = login();
		select(browser, C450 + "," + P360);
		// The ?load=1 view offers model groups of the selected devices; "mfp" targets only the
		// C450.
		assertTrue(browser.get(page + "?load=1").body.contains("<option value=\"mfp\">Galmerio MFP C450</option>"));
		browser.post(page, "group:groups", "mfp", "group_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"targets\">[Galmerio MFP C450 (127.0.0.5)]<") && browser.body.contains("value=\"UserList\""));
		// QUICK mode skips the feature steps, and the source list then holds the C450.
		browser.post(page, "settings:mode", "QUICK", "settings:action", "skipStepsForQuickMode", "settings_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">success<") && browser.body.contains("<td>PD_KYA1B2C3D450</td>"));
		// a source that is not among the sources
		browser.post(page, "source:srcDeviceId", "PD_NONE$$$", "source:action", "loadMSetSettings", "source_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">fail<"));
		// The source id is the device id followed by "$$$" and optional parts; the bare "C450$$$"
		// is enough here.
		browser.post(page, "source:srcDeviceId", C450 + "$$$", "source:action", "loadMSetSettings", "source_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">success<"));
		// checkReboot answers NO before startMultiset is posted; poll then waits for the Succeeded
		// row.
		browser.post(page, "run:schedule", "now", "run:wizTimeFull", "", "run:action", "checkReboot", "run_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">NO<"));
		browser.post(page, "run:schedule", "now", "run:wizTimeFull", "", "run:action", "startMultiset", "run_SUBMIT", "1");
		assertTrue(poll(browser, page).contains("\"127.0.0.5\",\"mfp-c450\",\"Multi-Set Process\",\"Succeeded\""));
	}

	@Test
	public void aSourceDeviceThatAsksForItsLoginIsReadWithTheLoginGivenOnTheMultiSetPage() throws Exception {
		String page = "/npdm-web/jsp/msetWizard.faces";
		// Device id, address and name joined by "$$$", the value the page offers after
		// loadSrcDevices.
		String source = P360 + "$$$127.0.0.6$$$Galmerio Printer P360";
		Browser browser = login();
		select(browser, C450 + "," + P360);
		browser.get(page + "?load=1");
		browser.post(page, "group:groups", "printer", "group_SUBMIT", "1");
		// CUSTOM mode with SystemSettings and the device as source loads the list of source
		// devices.
		browser.post(page, "settings:mode", "CUSTOM", "settings:features", "SystemSettings", "settings:source", "device",
				"settings:action", "loadSrcDevices", "settings_SUBMIT", "1");
		assertTrue(browser.body.contains("value=\"" + source + "\""));
		browser.post(page, "source:srcDeviceId", source, "source:action", "loadMSetSettings", "source_SUBMIT", "1");
		// Without a login the read fails as failAuth; loadMSetSettingsAuth then sends the device
		// login and succeeds.
		assertTrue(browser.body.contains("id=\"result\">failAuth<"));
		browser.post(page, "source:srcDeviceId", source, "source:adminLogin", "Admin", "source:adminPass", "12345678",
				"source:action", "loadMSetSettingsAuth", "source_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">success<") && browser.body.contains(">Galmerio Printer P360 (127.0.0.6)</span>"));
		browser.post(page, "run:schedule", "now", "run:wizTimeFull", "", "run:action", "checkReboot", "run_SUBMIT", "1");
		browser.post(page, "run:schedule", "now", "run:wizTimeFull", "", "run:action", "startMultiset", "run_SUBMIT", "1");
		String result = poll(browser, page);
		assertTrue(result, result.contains("\"127.0.0.6\",\"printer-p360\",\"Multi-Set Process\",\"Succeeded\""));
		String log = "";
		// Only MultiSet logs whose names contain "sn@A1B2C3P360," are read and joined.
		for (File file : new File("target/test-home/log/MultiSet").listFiles((dir, name) -> name.contains("sn@A1B2C3P360,"))) {
			log += new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		}
		assertTrue(log, log.contains("Source device: Galmerio Printer P360(127.0.0.6)"));
		// the page kept the login for the device; the other tests want it without one
		sql("UPDATE npdm_network_interface SET login_user_name = NULL, login_password = NULL WHERE mo_id = ?", P360);
	}

	@Test
	public void aMultiSetAtATimeThatIsNoTimeIsNotReportedAsScheduled() throws Exception {
		String page = "/npdm-web/jsp/msetWizard.faces";
		Browser browser = login();
		select(browser, C450 + "," + P360);
		browser.get(page + "?load=1");
		browser.post(page, "group:groups", "mfp", "group_SUBMIT", "1");
		browser.post(page, "settings:mode", "QUICK", "settings:action", "skipStepsForQuickMode", "settings_SUBMIT", "1");
		browser.post(page, "source:srcDeviceId", C450 + "$$$", "source:action", "loadMSetSettings", "source_SUBMIT", "1");
		// "later" with wizTimeFull "soon", which is not a time, answers fail.
		browser.post(page, "run:schedule", "later", "run:wizTimeFull", "soon", "run:action", "startMultiset", "run_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">fail<"));
	}

	@Test
	public void aRestartThatADeviceRefusesAsksForItsLoginAndRestartsItWithIt() throws Exception {
		String page = "/npdm-web/jsp/restartDevices.faces";
		Browser browser = login();
		select(browser, P360);
		// Before the run the page lists the P360 and no refused login.
		assertTrue(browser.get(page + "?load=1").body.contains("Printer P360 (127.0.0.6)"));
		assertFalse(browser.body.contains("Login refused"));
		browser.post(page, "restart:mode", "NETWORK", "restart:action", "startRestart", "restart_SUBMIT", "1");
		// Polls ?results=1 every second for up to 20 s until the login form with id "auth" appears
		// after the refusal.
		for (long end = System.currentTimeMillis() + 20000; !browser.get(page + "?results=1").body.contains("id=\"auth\"")
				&& System.currentTimeMillis() < end; Thread.sleep(1000)) {
		}
		assertTrue(browser.body.contains("&quot;printer-p360&quot;,&quot;restart&quot;,&quot;Failed&quot;,&quot;AUTHENTICATION&quot;"));
		assertTrue(browser.body.contains("id=\"auth:failedIp\">127.0.0.6<"));
		// startAuthChange runs the restart again with the given login; the page answers ended, and
		// the results then turn to Success.
		browser.post(page, "auth:login", "Admin", "auth:password", "12345678", "auth:action", "startAuthChange", "auth_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">ended<"));
		for (long end = System.currentTimeMillis() + 20000; !browser.get(page + "?results=1").body.contains("&quot;printer-p360&quot;,&quot;restart&quot;,&quot;Success&quot;")
				&& System.currentTimeMillis() < end; Thread.sleep(1000)) {
		}
		assertTrue(browser.body.contains("&quot;printer-p360&quot;,&quot;restart&quot;,&quot;Success&quot;"));
		// the run's log, written once both restarts have ended
		String log = "";
		// Joins every RestartDevices log; the user name line and the Success row must both be
		// there.
		for (File file : new File("target/test-home/log/RestartDevices").listFiles()) {
			log += new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		}
		assertTrue(log, log.contains("User name: admin\n") && log.contains("\"printer-p360\",\"restart\",\"Success\""));
	}

	@Test
	public void aCertificateIsAssignedAndTheSelectedDeviceRegisteredThroughTheAgent() throws Exception {
		String page = "/npdm-web/jsp/certSetup.faces";
		Browser browser = login();
		select(browser, C450);
		// no run yet
		assertTrue(browser.get(page + "?poll=1").body.contains("id=\"error\">true<"));
		// The ?load=1 view counts the one selected device.
		assertTrue(browser.get(page + "?load=1").body.contains("id=\"count\">1<"));
		// Assigns a device certificate with the subject and the protocols separated by ';'.
		browser.post(page, "cert:selectedAction", "assign", "cert:certificateType", "device", "cert:subject", "CN=mfp-c450",
				"cert:protocols", "REST;ESCL", "cert:action", "start", "cert_SUBMIT", "1");
		assertTrue(poll(browser, page).contains("\"127.0.0.5\",\"mfp-c450\",\"assign device certificate\",\"Success\""));

		page = "/npdm-web/jsp/registerDevice.faces";
		assertTrue(browser.get(page + "?load=1").body.contains("<td>Galmerio MFP C450 (127.0.0.5)</td>"));
		// Registration by URL with access code, device login and description; the proxy fields are
		// left empty.
		browser.post(page, "register:by", "0", "register:url", "https://registration.example.test", "register:accessCode", "AC123",
				"register:proxyUser", "", "register:proxyPassword", "", "register:user", "Admin", "register:password", "pw",
				"register:description", "Front desk", "register:action", "start", "register_SUBMIT", "1");
		assertTrue(poll(browser, page).contains("\"127.0.0.5\",\"mfp-c450\",\"register\",\"Success\""));
		// and so does the next poll
		assertTrue(browser.get(page + "?poll=1").body.contains("id=\"error\">false<") && browser.body.contains("\"register\",\"Success\""));
	}

	@Test
	public void aRootCertificateFileAndTheDevicesCertificatesOfAZipChosenOnTheCertificatePageAreImportedThroughTheAgent() throws Exception {
		String page = "/npdm-web/jsp/certSetup.faces";
		Browser browser = login();
		select(browser, C450);
		browser.get(page + "?load=1");
		// Triples of field, file name and content; null file names make plain fields. Here:
		// import, server, empty subject and password, the root.pem file with a PEM header as
		// content, and start.
		String result = upload(browser, page, "cert", "cert:selectedAction", null, "import", "cert:certificateType", null, "server",
				"cert:subject", null, "", "cert:certificatePassword", null, "", "cert:certificateFile", "root.pem", "-----BEGIN CERTIFICATE-----",
				"cert:action", null, "start");
		assertTrue(result, result.contains("id=\"certificateFileName\">root.pem<"));
		String run = poll(browser, page);
		assertTrue(run, run.contains("\"127.0.0.5\",\"mfp-c450\",\"import root certificate\",\"Success\""));
		String log = "";
		for (File file : new File("target/test-home/log/CertificateSetup").listFiles()) {
			log += new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		}
		// The log uses CRLF line ends.
		assertTrue(log, log.contains("Certificate type: Root certificate\r\nCertificate file: root.pem\r\n"));
		// each device's certificate from a zip, named by the CSV row of its serial number
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		// The zip is closed before toByteArray so its central directory is written; the bytes then
		// pass through an ISO-8859-1 string, which upload writes back byte for byte.
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry("c450.p12"));
			out.write("C450 CERTIFICATE".getBytes(StandardCharsets.UTF_8));
		}
		browser.get(page + "?load=1");
		result = upload(browser, page, "cert", "cert:selectedAction", null, "import", "cert:certificateType", null, "device",
				"cert:zipPackage", "certs.zip", new String(zip.toByteArray(), StandardCharsets.ISO_8859_1),
				"cert:csvConfig", "certs.csv", "A1B2C3D450,c450.p12,pw\n", "cert:action", null, "start");
		assertTrue(result, result.contains("id=\"zipPackageFilename\">certs.zip<") && result.contains("id=\"upload\">ok<"));
		// After the upload the temp/certificates folder must exist.
		assertTrue(new File("target/test-home/temp/certificates").isDirectory());
		assertTrue(poll(browser, page).contains("\"127.0.0.5\",\"mfp-c450\",\"import device certificate\",\"Success\""));
	}

	@Test
	public void aCsvRowWhoseFileIsNotInTheZipLeavesTheOtherDevicesImportAndARetrieveThatCannotStartIsAnError() throws Exception {
		String page = "/npdm-web/jsp/certSetup.faces";
		Browser browser = login();
		select(browser, C450 + "," + P360);
		browser.get(page + "?load=1");
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry("c450.p12"));
			out.write("C450 CERTIFICATE".getBytes(StandardCharsets.UTF_8));
		}
		// The second CSV row names p360.p12, which the zip lacks; the C450 row must still import.
		upload(browser, page, "cert", "cert:selectedAction", null, "import", "cert:certificateType", null, "device",
				"cert:zipPackage", "certs.zip", new String(zip.toByteArray(), StandardCharsets.ISO_8859_1),
				"cert:csvConfig", "certs.csv", "A1B2C3D450,c450.p12,pw\nA1B2C3P360,p360.p12,pw\n", "cert:action", null, "start");
		String run = poll(browser, page);
		assertTrue(run, run.contains("\"127.0.0.5\",\"mfp-c450\",\"import device certificate\",\"Success\""));
		// a timeout that is no number
		browser.get(page + "?load=1");
		// A retrieve with timeout "abc"; the next poll must report an error.
		browser.post(page, "cert:selectedAction", "retrieve", "cert:certificateType", "device", "cert:timeout", "abc",
				"cert:action", "start", "cert_SUBMIT", "1");
		assertTrue(browser.get(page + "?poll=1").body.contains("id=\"error\">true<"));
	}

	/** A multipart post of the page's form: each file field (name, file name, content, a char a byte; no file name: a plain field), and its hidden fields. */
	private static String upload(Browser browser, String page, String form, String... files) throws Exception {
		// Posts straight to the program's fe_port instead of going through Browser, so the session
		// cookies are copied by hand.
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestHome.port("fe_port") + page).openConnection();
		StringBuilder cookie = new StringBuilder();
		// Browser.cookies keys are "path name", e.g. "/npdm-web KNA31". Each cookie whose path
		// begins the page's path is sent as "KNA31=value; ".
		for (Map.Entry<String, String> entry : browser.cookies.entrySet()) {
			if (page.startsWith(entry.getKey().split(" ")[0])) {
				cookie.append(entry.getKey().split(" ")[1]).append('=').append(entry.getValue()).append("; ");
			}
		}
		connection.setRequestProperty("Cookie", cookie.toString());
		// A fixed boundary "i15b", which works while no content contains "--i15b".
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=i15b");
		// The form's "_SUBMIT"=1 part comes first, then one part per triple.
		StringBuilder body = new StringBuilder("--i15b\r\nContent-Disposition: form-data; name=\"" + form + "_SUBMIT\"\r\n\r\n1\r\n");
		for (int i = 0; i < files.length; i += 3) {
			// With a file name the part carries filename and an octet-stream type; with null it is
			// a plain field. For example, ("cert:action", null, "start") becomes the field
			// cert:action=start.
			body.append("--i15b\r\nContent-Disposition: form-data; name=\"").append(files[i]).append(files[i + 1] == null ? "\"" : "\"; filename=\""
					+ files[i + 1] + "\"\r\nContent-Type: application/octet-stream").append("\r\n\r\n").append(files[i + 2]).append("\r\n");
		}
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			// ISO-8859-1 writes each char as one byte, which keeps binary file contents intact.
			out.write(body.append("--i15b--\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
		}
		// Reads the answer page as UTF-8; an error status makes HttpURLConnection throw an
		// IOException here.
		return IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);
	}

	@Test
	public void anUploadedApplicationIsInstalledAndActivatedWithTheKeysOfAnUploadedCsv() throws Exception {
		String page = "/npdm-web/jsp/manageApps.faces";
		Browser browser = login();
		select(browser, C450 + "," + P360);
		// the printer runs no applications
		assertTrue(browser.get(page + "?load=1").body.contains("<td>PD_KYA1B2C3D450</td><td>127.0.0.5</td><td>A1B2C3D450</td><td></td>"));
		assertFalse(browser.body.contains("127.0.0.6"));
		// A package and a keys CSV go in one post; the CSV rows are shown back as serial and key.
		String result = upload(browser, page, "files", "files:pckg", "scan.pkg", "PACKAGE", "files:csv", "keys.csv",
				"A1B2C3D450,1234-5678-9012-3456-7890\n");
		assertTrue(result, result.contains("id=\"package\">scan.pkg<") && result.contains("id=\"upload\">ok<") && result.contains("id=\"import\">OK<"));
		assertTrue(result.contains("<td>A1B2C3D450</td><td>1234-5678-9012-3456-7890</td>"));
		// Install with activation afterwards and apps:keys empty, so the only key given is the
		// CSV's.
		browser.post(page, "apps:selectedAction", "install", "apps:activateAfterInstall", "true", "apps:keys", "", "apps:action", "start", "apps_SUBMIT", "1");
		assertTrue(poll(browser, page).contains("\"127.0.0.5\",\"mfp-c450\",\"install and activate\",\"Failed\",\"ACTIVATION_REFUSED\""));
		// a plain activation of the uploaded package's application
		browser.get(page + "?load=1");
		upload(browser, page, "files", "files:pckg", "scan.pkg", "PACKAGE");
		// Only the package is uploaded again; the key is typed as "moid=key".
		browser.post(page, "apps:selectedAction", "activate", "apps:keys", C450 + "=1234-5678-9012-3456-7890", "apps:action", "start", "apps_SUBMIT", "1");
		assertTrue(poll(browser, page).contains("\"127.0.0.5\",\"mfp-c450\",\"activate\",\"Failed\",\"ACTIVATION_REFUSED\""));
		// an empty package is no package
		assertTrue(upload(browser, page, "files", "files:pckg", "empty.pkg", "").contains("id=\"upload\">invalidFile<"));
	}

	@Test
	public void theColumnsOfACsvOfAnotherLayoutAreMappedToTheActivationCodesOfTheOptionalFunctions() throws Exception {
		String page = "/npdm-web/jsp/licenseMapping.faces";
		Browser browser = login();
		select(browser, C450);
		browser.get(OPTIONAL + "?load=1");
		// Four columns; counted from 0, Serial is column 1 and Code column 3, the numbers the
		// mapping post uses.
		String csv = "Name,Serial,Place,Code\nFront,A1B2C3D450,Hall,12345678901234567890\n";
		// The same CSV comes back as incorrect_format, and named .txt as not_CSV. The third
		// upload's answer is not checked, but the mapping page then shows its columns.
		assertTrue(upload(browser, OPTIONAL, "csv", "csv:file", "codes.csv", csv).contains("id=\"csv:importResult\">incorrect_format<"));
		assertTrue(upload(browser, OPTIONAL, "csv", "csv:file", "codes.txt", csv).contains("id=\"csv:importResult\">not_CSV<"));
		upload(browser, OPTIONAL, "csv", "csv:file", "codes.csv", csv);
		// Each column is its header followed by its values, joined by ", "; the columns are joined
		// by "~".
		assertTrue(browser.get(page + "?feature=optional-wizard").body.contains("Name, Front~Serial, A1B2C3D450~Place, Hall~Code, 12345678901234567890"));
		// headers "true" leaves the header row out. The export shows the serial,code line without
		// importing it, so OPTIONAL lists it only after importMappingResults.
		browser.post(page, "mapping:serial", "1", "mapping:key", "3", "mapping:headers", "true", "mapping:action",
				"exportToFileWithoutImportToDevice", "mapping_SUBMIT", "1");
		assertTrue(browser.body.contains("<pre id=\"export\">A1B2C3D450,12345678901234567890\n</pre>"));
		assertFalse(browser.get(OPTIONAL).body.contains("A1B2C3D450,12345678901234567890"));
		browser.post(page, "mapping:serial", "1", "mapping:key", "3", "mapping:headers", "true", "mapping:action", "importMappingResults", "mapping_SUBMIT", "1");
		assertTrue(browser.get(OPTIONAL).body.contains("<td>A1B2C3D450</td><td>12345678901234567890</td>"));
	}

	@Test
	public void aQuotedCellWithCommasIsOneColumnOfTheMapping() throws Exception {
		Browser browser = login();
		select(browser, C450);
		browser.get(OPTIONAL + "?load=1");
		// The quoted ",Front" keeps its comma and "Back, Hall, Desk, Room" stays one cell. The
		// second row has only Name and Serial, so Place and Code keep one value each.
		upload(browser, OPTIONAL, "csv", "csv:file", "codes.csv", "Name,Serial,Place,Code\n\",Front\",A1B2C3D450,Hall,12345678901234567890\n"
				+ "\"Back, Hall, Desk, Room\",A1B2C3P360\n");
		String columns = browser.get("/npdm-web/jsp/licenseMapping.faces?feature=optional-wizard").body;
		assertTrue(columns, columns.contains("Name, ,Front, Back, Hall, Desk, Room~Serial, A1B2C3D450, A1B2C3P360~Place, Hall~Code, 12345678901234567890"));
	}

	/** The policy form posted with the name, trigger, selection and step. */
	private static String policy(Browser browser, String name, String trigger, String selected, String action, String execute) throws Exception {
		// Every post names the shared SystemSettings.xml by absolute path with overwrite "true".
		// execute "save" stores, "init" opens the selected policy and "delete" removes the
		// selected rows.
		return browser.post("/npdm-web/jsp/msetPolicy.faces", "policy:name", name, "policy:overwrite", "true", "policy:template",
				new File("target/test-home/multiset/SystemSettings.xml").getAbsolutePath(), "policy:trigger", trigger, "policy:wizTimeFull", "",
				"policy:recurringType", "1", "policy:recurringTime", "2", "policy:selectedRows", selected, "policy:policyAction", action,
				"policy:execute", execute, "policy_SUBMIT", "1").body;
	}

	@Test
	public void multiSetPoliciesOfTheGroupAreAddedWithANameAndDeleted() throws Exception {
		Browser browser = login();
		browser.get("/npdm-web/jsp/msetPolicy.faces?load=1");
		policy(browser, "Night", "ADDING", "", "add", "save");
		String page = policy(browser, "Weekly", "RECURRING", "", "add", "save");
		assertTrue(page.contains("<tr><td>Night</td><td>SystemSettings.xml</td></tr>") && page.contains("<tr><td>Weekly</td><td>SystemSettings.xml</td></tr>"));
		// An empty name adds nothing; splitting on "<tr><td>" gives the row count plus one, so 2
		// rows remain.
		assertEquals(2, policy(browser, "", "ADDING", "", "add", "save").split("<tr><td>").length - 1);
		// Selected rows are names followed by "$$$"; after Night is deleted, Weekly is the group's
		// only policy.
		page = policy(browser, "", "ADDING", "Night$$$", "", "delete");
		assertFalse(page.contains("<tr><td>Night<"));
		assertEquals("Weekly", query("SELECT policy_name FROM npdm_device_group_policy WHERE mo_group_id = 'KMNETADMIN.ALLDEVICES'"));
		// the selected policy opened by its name, and saved under another
		assertTrue(policy(browser, "", "ADDING", "Weekly", "edit", "init").contains("value=\"Weekly\""));
		policy(browser, "Daily", "RECURRING", "Weekly", "edit", "save");
		assertEquals("Daily", query("SELECT policy_name FROM npdm_device_group_policy WHERE mo_group_id = 'KMNETADMIN.ALLDEVICES'"));
	}

	@Test
	public void aPolicyWhoseEditCannotBeSavedIsKeptWithItsJob() throws Exception {
		Browser browser = login();
		browser.get("/npdm-web/jsp/msetPolicy.faces?load=1");
		policy(browser, "Kept", "RECURRING", "", "add", "save");
		// An edit with an empty name fails with the bean's message. The join checks that the
		// policy still has its schedule job row.
		assertTrue(policy(browser, "", "RECURRING", "Kept", "edit", "save").contains("id=\"result\">addPolicy: Policy name is NULL or empty<"));
		assertEquals("1", query("SELECT count(*) FROM npdm_device_group_policy p JOIN fwk_schedule_job j ON j.sch_job_id = p.trigger_job_id"
				+ " WHERE p.policy_name = 'Kept'"));
		// Deleted at the end, so later tests see no "Kept".
		assertFalse(policy(browser, "", "ADDING", "Kept", "", "delete").contains("<tr><td>Kept<"));
	}

	@Test
	public void aPolicyIsNotAddedWithAnUploadedTemplateThatWasNotSaved() throws Exception {
		Browser browser = login();
		browser.get("/npdm-web/jsp/msetPolicy.faces?load=1");
		// the session's bean given an upload named as a template of the folder, with other content
		Field tomcat = Launcher.class.getDeclaredField("tomcat");
		tomcat.setAccessible(true);
		Context npdm = (Context) ((Tomcat) tomcat.get(launcher)).getHost().findChild("/npdm-web");
		MsetPolicyWizardBean bean = (MsetPolicyWizardBean) npdm.getManager().findSession(browser.cookies.get("/npdm-web KNA31"))
				.getSession().getAttribute("msetPolicyWizardBean");
		// A file item held in memory (threshold 1024, no repository), named like the folder's
		// SystemSettings.xml template but holding "<other/>".
		DefaultFileItem upload = new DefaultFileItem("file", "text/xml", false, "SystemSettings.xml", 1024, null);
		try (OutputStream out = upload.getOutputStream()) {
			out.write("<other/>".getBytes(StandardCharsets.UTF_8));
		}
		bean.setLocalTemplateFile(upload);
		String page = browser.post("/npdm-web/jsp/msetPolicy.faces", "policy:name", "Uploaded", "policy:trigger", "ADDING", "policy:selectedRows", "",
				"policy:policyAction", "add", "policy:execute", "save", "policy_SUBMIT", "1").body;
		// No row is added, and the result names the unsaved template.
		assertEquals("0", query("SELECT count(*) FROM npdm_device_group_policy WHERE policy_name = 'Uploaded'"));
		assertTrue(page, page.contains("id=\"result\">addPolicy: Template file was not saved<"));
	}

	@Test
	public void theFileBrowsersFolderIsKeptInTheSessionOfTheUserWhosePageShowedIt() throws Exception {
		Browser browser = login();
		browser.get("/npdm-web/jsp/components.faces");
		Field tomcat = Launcher.class.getDeclaredField("tomcat");
		tomcat.setAccessible(true);
		Context npdm = (Context) ((Tomcat) tomcat.get(launcher)).getHost().findChild("/npdm-web");
		// After components.faces the session's dirName attribute holds "firmwares".
		assertEquals("firmwares", npdm.getManager().findSession(browser.cookies.get("/npdm-web KNA31")).getSession().getAttribute("dirName"));
	}

	/** The policy form posted once at the time its fields give, as the page's form makes its full time of them. */
	private static String onceAt(Browser browser, String name, String time, String year, String selected, String action, String execute) throws Exception {
		// wizTimeFull joins time, day, month and year with spaces, the way the page's form builds
		// it from the separate fields.
		return browser.post("/npdm-web/jsp/msetPolicy.faces", "policy:name", name, "policy:overwrite", "true", "policy:template",
				new File("target/test-home/multiset/SystemSettings.xml").getAbsolutePath(), "policy:trigger", "ONETIME", "policy:wizTime", time,
				"policy:wizDay", "5", "policy:wizMonth", "06", "policy:wizYear", year, "policy:wizTimeFull", time + " 5 06 " + year,
				"policy:recurringType", "3", "policy:recurringDayW", "1", "policy:recurringDayM", "1", "policy:recurringTime", "8",
				"policy:selectedRows", selected, "policy:policyAction", action, "policy:execute", execute, "policy_SUBMIT", "1").body;
	}

	@Test
	public void aOneTimePolicyOpenedByItsNameKeepsItsTimeWhenSavedUnderANewName() throws Exception {
		// Next year, so the one-time run always lies ahead.
		String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
		Browser browser = login();
		browser.get("/npdm-web/jsp/msetPolicy.faces?load=1");
		onceAt(browser, "Once", "10:30", year, "", "add", "save");
		// opened with a time the form doesn't have: the policy's fills it
		String page = onceAt(browser, "", "", year, "Once", "edit", "init");
		// The opened form shows 10:30 and month 06 selected, both taken from the stored policy.
		assertTrue(page, page.contains("name=\"policy:wizTime\" type=\"text\" value=\"10:30\"") && page.contains("value=\"06\" selected=\"selected\""));
		assertTrue(onceAt(browser, "Later", "10:30", year, "Once", "edit", "save").contains("<tr><td>Later</td>"));
		// The one-time policy is now named Later.
		assertEquals("Later", query("SELECT policy_name FROM npdm_device_group_policy WHERE trigger_type = 1"));
		// an empty name: the bean's message
		assertTrue(policy(browser, "", "ADDING", "", "add", "save").contains("id=\"result\">addPolicy: Policy name is NULL or empty<"));
		// Removed so later tests start without it.
		policy(browser, "", "ADDING", "Later", "", "delete");
	}

	private static final String FU = "/npdm-web/jsp/fuWizard.faces";

	/** The firmware page's upgrade form posted with the action: now, one device at a time, one retry a minute on. */
	private static String fuUpgrade(Browser browser, String action) throws Exception {
		// A fixed schedule: now, one device at a time, port 9100, one retry after an interval of
		// 1.
		return browser.post(FU, "upgrade:selectSchedule", "now", "upgrade:wizTimeFull", "", "upgrade:maxthread", "1", "upgrade:portNo", "9100",
				"upgrade:retryNo", "1", "upgrade:retryInterval", "1", "upgrade:action", action, "upgrade_SUBMIT", "1").body;
	}

	/** The upgrade log written since the given time whose name holds the given part, once its job has completed. */
	private static String upgradeLog(long since, String namePart) throws Exception {
		// The upgrade logs sit in log/FirmwareUpgrade beside the firmware folder.
		File logs = new File(FirmwareUpgrade.FIRMWAREPATH, "../log/FirmwareUpgrade");
		// Checks every second for up to 120 s. Exactly one matching file must exist, otherwise the
		// log counts as empty and the check repeats; the log is returned once it holds the
		// completed line.
		for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end; Thread.sleep(1000)) {
			File[] files = logs.listFiles((dir, name) -> name.contains(namePart) && new File(dir, name).lastModified() >= since);
			String log = files == null || files.length != 1 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
			if (log.contains("Firmware Upgrade job completed.")) {
				return log;
			}
		}
		// Reached only when 120 s pass without a completed log.
		throw new AssertionError("no completed upgrade log " + namePart);
	}

	@Test
	public void aRunningUpgradeOfTheGroupIsCancelledFromTheFirmwarePageAndTheDeviceItHadNotDoneIsLeft() throws Exception {
		// Rounded down to a whole second, so a file time kept to the second still counts as since
		// the start: 1234567 ms becomes 1234000.
		long start = System.currentTimeMillis() / 1000 * 1000;
		Browser browser = login().get("/npdm-web/jsp/main.faces");
		browser.get(FU);
		// A group upgrade whose device table must include 127.0.0.9.
		browser.post(FU, "select:groupUpgrade", "true", "select:fmNameLoc", FirmwareUpgrade.FIRMWAREPATH + "C450/DL_NWDL.TXT,1", "select_SUBMIT", "1");
		assertTrue(browser.body.contains("<tr><td>127.0.0.9</td>"));
		fuUpgrade(browser, "upgrade");
		// the device at 127.0.0.9 does not answer: the upgrade runs until its retry
		for (long end = System.currentTimeMillis() + 30000; !browser.get(FU).body.contains("id=\"status\">Running<")
				&& System.currentTimeMillis() < end; Thread.sleep(200)) {
		}
		// Cancel answers Cancelling; the job's log then shows the device it had not done as
		// canceled by admin.
		assertTrue(fuUpgrade(browser, "cancel").contains("id=\"status\">Cancelling<"));
		String log = upgradeLog(start, "GONE");
		assertTrue(log, log.matches("(?s).*GONE\\]\n Engine [^\n]* - Canceled, Canceled by admin\n.*"));
	}

	@Test
	public void aFirmwareFileOfASiteBehindALoginIsCheckedWithTheLoginGivenOnThePageAndTheUpgradeDownloadsItWithIt() throws Exception {
		// the download site: the firmware folder behind basic authentication, and the paths it served
		List<String> served = new CopyOnWriteArrayList<String>();
		// Port 0 picks a free port on loopback.
		HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Records each request's path, then serves the file at the same path under FIRMWAREPATH.
		// The list is a CopyOnWriteArrayList because the server's thread adds to it while the test
		// thread reads it.
		site.createContext("/", exchange -> {
			served.add(exchange.getRequestURI().getPath());
			byte[] file = Files.readAllBytes(new File(FirmwareUpgrade.FIRMWAREPATH + exchange.getRequestURI().getPath()).toPath());
			exchange.sendResponseHeaders(200, file.length);
			exchange.getResponseBody().write(file);
			exchange.close();
		}).setAuthenticator(new BasicAuthenticator("firmware") {
			public boolean checkCredentials(String user, String password) {
				return "fw".equals(user) && "secret".equals(password);
			}
		});
		site.start();
		try {
			// the printer on its older firmware, whatever upgrade ran before
			standIn.getDevices().setValue("127.0.0.5", 5014, "2R7_2000.001.100");
			long start = System.currentTimeMillis() / 1000 * 1000;
			Browser browser = login();
			select(browser, C450);
			browser.get(FU);
			// The download URL followed by ",3".
			browser.post(FU, "select:groupUpgrade", "false", "select:fmNameLoc", "http://127.0.0.1:" + site.getAddress().getPort() + "/C450/DL_NWDL.TXT,3",
					"select_SUBMIT", "1");
			// -3 sends the wizard to the site login frame.
			assertTrue(browser.body.contains("id=\"result\">-3<") && browser.body.contains("id=\"frame\">fuSiteAuth.faces<"));
			browser.post(FU, "auth:user", "fw", "auth:password", "wrong", "auth:action", "siteAuth", "auth_SUBMIT", "1");
			// A wrong password gives FUUrlErr2; the right one then gives 0 and the retain frame.
			assertTrue(browser.body.contains("id=\"auth:siteAuthMsg\">FUUrlErr2<"));
			browser.post(FU, "auth:user", "fw", "auth:password", "secret", "auth:action", "siteAuth", "auth_SUBMIT", "1");
			assertTrue(browser.body.contains("id=\"result\">0<") && browser.body.contains("id=\"frame\">fuRetain.faces<"));
			fuUpgrade(browser, "upgrade");
			String log = upgradeLog(start, "sn@A1B2C3D450.log");
			assertTrue(log, log.contains("System (2R7_2000.001.100 -> 2R7_2000.002.001) - OK"));
			// Besides the checked file, the upgrade downloaded ctrl.bin and engn.bin from the
			// site.
			assertTrue(served.toString(), served.contains("/C450/ctrl.bin") && served.contains("/C450/engn.bin"));
		} finally {
			// Runs even when an assertion fails: the server stops and the downloaded model folder
			// under FIRMWAREPATH is removed.
			site.stop(0);
			FileUtils.deleteDirectory(new File(FirmwareUpgrade.FIRMWAREPATH, "Galmerio MFP C450"));
		}
	}

	@Test
	public void theFirmwareCheckShowsTheBundlesTextForItsResult() throws Exception {
		Browser browser = login();
		select(browser, C450);
		browser.get(FU);
		browser.post(FU, "select:groupUpgrade", "false", "select:fmNameLoc", "", "select_SUBMIT", "1");
		// An empty fmNameLoc answers "No file chosen".
		assertTrue(browser.body.contains("id=\"resultText\">No file chosen: "));
		// A file under C450 with ",1" that the check reports as not found gives -4 with its text.
		browser.post(FU, "select:groupUpgrade", "false", "select:fmNameLoc", FirmwareUpgrade.FIRMWAREPATH + "C450/devel_cert.pem,1", "select_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">-4</span> <span id=\"resultText\">File not found: "));
	}

	@Test
	public void aFileOfThisComputerGoesOnToTheUpgradeOnlyOnceTheFilesItNamesAreUploadedToo() throws Exception {
		Browser browser = login();
		select(browser, P360);
		browser.get(FU);
		// the printer's image, whose text names a boot file
		byte[] image = Arrays.copyOf(Files.readAllBytes(new File(FirmwareUpgrade.FIRMWAREPATH, "P360/P360_2S3.BIN").toPath()), 128);
		upload(browser, FU, "select", "select:file", "P360_BOOT.BIN", new String(image, StandardCharsets.ISO_8859_1) + "\nBOOT ./p360boot.bin\n");
		// A local path with ",2"; the page asks for the named boot file in the multi-file panel.
		browser.post(FU, "select:groupUpgrade", "false", "select:fmNameLoc", "C:\\fw\\P360_BOOT.BIN,2", "select_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"frame\">upload/fuUploadMultFilePanel.faces<") && browser.body.contains("id=\"files:fmFileNames\">p360boot.bin<"));
		// multiUp before that file is uploaded answers -4 and stays on the panel; after the upload
		// it answers 0 and moves to fuRetain.
		browser.post(FU, "files:action", "multiUp", "files_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">-4<") && browser.body.contains("id=\"frame\">upload/fuUploadMultFilePanel.faces<"));
		upload(browser, FU, "files", "files:file1", "p360boot.bin", "boot image");
		browser.post(FU, "files:action", "multiUp", "files_SUBMIT", "1");
		assertTrue(browser.body.contains("id=\"result\">0<") && browser.body.contains("id=\"frame\">fuRetain.faces<"));
	}
}

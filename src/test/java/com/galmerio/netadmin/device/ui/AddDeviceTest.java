package com.galmerio.netadmin.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galmerio.netadmin.framework.ds.TestDatabase.query;

import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestProgram;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.agent.AgentStandIn;

/**
 * The Add device and Delete device tools of the console's list (addDevice.faces), run in the
 * program as the launcher starts it, logged in as admin, on the agent stand-in's devices.
 */
public class AddDeviceTest {
	private static final String PAGE = "/npdm-web/jsp/addDevice.faces";
	private static final String C450 = "PD_KYA1B2C3D450";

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

	/** The MFP C450 selected in the list and deleted with the Delete device tool's page. */
	private static void deleteC450(Browser browser) throws Exception {
		browser.get("/npdm-web/jsp/listviewPane.faces");
		browser.get("/npdm-web/servlet/EventControllerServlet?cmd=lv_sel_dev&obj_ids=" + C450);
		assertTrue(browser.get(PAGE + "?delete=1").body.contains("127.0.0.5"));
		assertTrue(browser.post(PAGE, "del:deleteButton", "Delete", "del_SUBMIT", "1").body.contains("id=\"deleted\">[127.0.0.5]<"));
		assertEquals("0", query("SELECT count(*) FROM npdm_printer WHERE mo_id = '" + C450 + "'"));
		// nor polling entries, which a restart would schedule
		assertEquals("0", query("SELECT count(*) FROM npdm_polling_entry WHERE mo_id = '" + C450 + "'"));
		assertFalse(browser.get("/npdm-web/jsp/listviewPane.faces").body.contains("id=\"" + C450 + "\""));
	}

	/** The page's result table after adding the address of the given type in the test's network. */
	private static String add(Browser browser, String type, String address) throws Exception {
		browser.get(PAGE);
		String page = browser.post(PAGE, "add:addressType", type, "add:address", address, "add:network", "i23-net",
				"add:readCommunity", "", "add:addButton", "Add", "add_SUBMIT", "1").body;
		return page.substring(page.indexOf("<table id=\"results\"")).replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
	}

	@Test
	public void aDeletedPrinterIsAddedAgainByAddressAndByHostName() throws Exception {
		Browser browser = new Browser().login("admin", "admin", true);
		deleteC450(browser);
		assertEquals("Address Result 127.0.0.5 Success", add(browser, "ip", "127.0.0.5"));
		assertTrue(browser.get("/npdm-web/jsp/listviewPane.faces").body.contains("id=\"" + C450 + "\""));
		deleteC450(browser);
		assertEquals("Address Result mfp-c450 Success", add(browser, "host", "mfp-c450"));
		assertEquals("127.0.0.5 i23-net", query("SELECT ip_address || ' ' || network_id FROM npdm_printer WHERE mo_id = '" + C450 + "'"));
		assertTrue(browser.get("/npdm-web/jsp/listviewPane.faces").body.contains("id=\"" + C450 + "\""));
	}

	@Test
	public void anAddressWhereNoDeviceAnswersIsNotConnected() throws Exception {
		Browser browser = new Browser().login("admin", "admin", true);
		assertEquals("Address Result 999.1.1.1 NotConnected", add(browser, "ip", "999.1.1.1"));
	}
}

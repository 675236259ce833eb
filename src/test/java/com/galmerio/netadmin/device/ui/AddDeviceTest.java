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
	private static final String P360 = "PD_KYA1B2C3P360";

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

	/** The printer selected in the list and deleted with the Delete device tool's page. */
	private static void delete(Browser browser, String moId, String address) throws Exception {
		browser.get("/npdm-web/jsp/listviewPane.faces");
		browser.get("/npdm-web/servlet/EventControllerServlet?cmd=lv_sel_dev&obj_ids=" + moId);
		assertTrue(browser.get(PAGE + "?delete=1").body.contains(address));
		assertTrue(browser.post(PAGE, "del:deleteButton", "Delete", "del_SUBMIT", "1").body.contains("id=\"deleted\">[" + address + "]<"));
		assertEquals("0", query("SELECT count(*) FROM npdm_printer WHERE mo_id = '" + moId + "'"));
		// nor polling entries, which a restart would schedule
		assertEquals("0", query("SELECT count(*) FROM npdm_polling_entry WHERE mo_id = '" + moId + "'"));
		assertFalse(browser.get("/npdm-web/jsp/listviewPane.faces").body.contains("id=\"" + moId + "\""));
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
		delete(browser, C450, "127.0.0.5");
		assertEquals("Address Result 127.0.0.5 Success", add(browser, "ip", "127.0.0.5"));
		assertTrue(browser.get("/npdm-web/jsp/listviewPane.faces").body.contains("id=\"" + C450 + "\""));
		delete(browser, C450, "127.0.0.5");
		assertEquals("Address Result mfp-c450 Success", add(browser, "host", "mfp-c450"));
		assertEquals("127.0.0.5 i23-net", query("SELECT ip_address || ' ' || network_id FROM npdm_printer WHERE mo_id = '" + C450 + "'"));
		assertTrue(browser.get("/npdm-web/jsp/listviewPane.faces").body.contains("id=\"" + C450 + "\""));
	}

	/** The accessor the device page freed holds no stored SNMP target values; the delete removes the stored target. */
	@Test
	public void aPrinterIsDeletedAfterItsPageWasOpened() throws Exception {
		Browser browser = new Browser().login("admin", "admin", true);
		assertTrue(browser.get("/npdm-web/jsp/deviceProp.faces?moid=" + P360).body.contains("127.0.0.6"));
		delete(browser, P360, "127.0.0.6");
		assertEquals("0", query("SELECT count(*) FROM npdm_snmp_target WHERE mo_id = '" + P360 + "'"));
	}

	@Test
	public void anAddressWhereNoDeviceAnswersIsNotConnected() throws Exception {
		Browser browser = new Browser().login("admin", "admin", true);
		assertEquals("Address Result 999.1.1.1 NotConnected", add(browser, "ip", "999.1.1.1"));
	}
}

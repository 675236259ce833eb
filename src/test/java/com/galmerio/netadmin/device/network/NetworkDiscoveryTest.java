/*
 * Starts the whole program against a simulated SNMP agent (AgentStandIn) that serves the data
 * file's devices plus eight copies of its C450 on other addresses. It then checks discovery,
 * network and agent management, adding devices and identification through the NetworkManager, the
 * add-device manager and the database. The database is created, and the local agent pointed at the
 * simulated agent's port, before the launcher starts, so the stored network is discovered at
 * startup. Each test that makes a network uses its own 127.0.x.0/24 range holding only its own
 * devices. Helpers poll the database because discovery and adding run in the background.
 */
package com.galmerio.netadmin.device.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galmerio.netadmin.device.adddevice.AddDeviceManager;
import com.galmerio.netadmin.device.adddevice.vo.AddDeviceData;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.discovery.snmp.DeviceControllerValidator;
import com.galmerio.netadmin.device.discovery.snmp.SNMPDiscovery;
import com.galmerio.netadmin.device.network.messaging.UpdateNetworkQueue;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.LauncherTest.Browser;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;
import com.galmerio.netadmin.mw.mo.InvalidHostException;
import com.galmerio.netadmin.network.manager.NetworkManager;
import com.galmerio.netadmin.network.manager.interfaces.AgentDTO;
import com.galmerio.netadmin.network.manager.interfaces.NetworkAction;
import com.galmerio.netadmin.network.manager.interfaces.NetworkActionResponse;
import com.galmerio.netadmin.network.manager.interfaces.NetworkDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpSessionEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * Networks, their discovery and adding devices, in the program as the launcher starts it, against
 * the agent stand-in's devices (stubs/agent/devices.properties, plus devices of other networks; a
 * device with "snmp=3" answers SNMPv3 only). Before the start the database holds the installation's
 * data (home/Database): the local agent, here at the stand-in, and its network without parameters.
 */
public class NetworkDiscoveryTest {
	/**
	 * Started in startProgram and stopped in stopProgram; its parent context supplies the
	 * scheduler and networkManager beans the tests look up.
	 */
	private static Launcher launcher;
	/**
	 * The simulated agent answering for the devices built in startProgram; it is stopped after the
	 * launcher.
	 */
	private static AgentStandIn agent;
	/**
	 * The networkManager bean, through which networks and agents are created and actions are run.
	 */
	private static NetworkManager networks;

	@BeforeClass
	public static void startProgram() throws Exception {
		// The home is prepared and the database filled with the installation's data before
		// anything reads them; all device copies are added to the properties before they are
		// handed to SimulatedDevices at the agent's start.
		TestHome.prepare();
		TestDatabase.create();
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(new File("stubs/agent/devices.properties"))) {
			p.load(in);
		}
		device(p, 11, "127.0.1.5", null);
		device(p, 12, "127.0.1.6", "3");
		device(p, 13, "127.0.3.5", null);
		device(p, 21, "127.0.2.5", null);
		device(p, 22, "127.0.2.6", "3");
		device(p, 23, "127.0.2.7", null);
		device(p, 24, "127.0.2.11", null);
		device(p, 14, "127.0.4.5", null);
		// Port 0 is passed to start, and the port actually used is read back with getPort for the
		// database row below.
		agent = AgentStandIn.start("127.0.0.1", 0, new SimulatedDevices(p));
		// Done before the launcher starts, so the program finds the local agent at this agent's
		// port and marked CONNECTED.
		sql("UPDATE fwk_agent SET agent_port = " + agent.getPort() + ", agent_status = 'CONNECTED' WHERE agent_local");
		launcher = new Launcher().start();
		networks = (NetworkManager) launcher.getParentContext().getBean("networkManager");
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		// The program stops before the agent it talks to.
		launcher.stop();
		agent.stop();
	}

	/** A C450 like device 1 of the data file, at another address with its own serial number. */
	private static void device(Properties p, int n, String address, String snmp) {
		// Copies every key of device 1 under number n: substring(8) keeps the dot, so for n = 11
		// "device.1.address" becomes "device.11.address". The prefix includes the trailing dot, so
		// keys of device 10 and up are not copied.
		for (String key : p.stringPropertyNames()) {
			if (key.startsWith("device.1.")) {
				p.setProperty("device." + n + key.substring(8), p.getProperty(key));
			}
		}
		// Set after the copy so they replace device 1's values; for n = 12 the serial is
		// "SN12C450", the moid "PD_KYSN12C450", the MAC "00:20:6B:00:01:12" and the host name
		// "printer-12", and properties 5012 and 5016 get the same serial and MAC.
		String serial = "SN" + n + "C450";
		p.setProperty("device." + n + ".address", address);
		p.setProperty("device." + n + ".serial", serial);
		p.setProperty("device." + n + ".property.5012", serial);
		p.setProperty("device." + n + ".moid", "PD_KY" + serial);
		p.setProperty("device." + n + ".mac", "00:20:6B:00:01:" + n);
		p.setProperty("device." + n + ".property.5016", "00:20:6B:00:01:" + n);
		p.setProperty("device." + n + ".hostname", "printer-" + n);
		// Without the key, the copy keeps whatever snmp setting device 1 has.
		if (snmp != null) {
			p.setProperty("device." + n + ".snmp", snmp);
		}
	}

	/**
	 * Runs one update on a fresh connection, which is closed when done.
	 */
	private static void sql(String statement) throws Exception {
		try (Connection c = TestDatabase.connect()) {
			c.createStatement().executeUpdate(statement);
		}
	}

	private static String query(String select, String arg) throws Exception {
		try (Connection c = TestDatabase.connect()) {
			PreparedStatement st = c.prepareStatement(select);
			st.setString(1, arg);
			ResultSet rs = st.executeQuery();
			StringBuilder sb = new StringBuilder();
			while (rs.next()) {
				sb.append(sb.length() == 0 ? "" : " ").append(rs.getString(1));
			}
			return sb.toString();
		}
	}

	/** The query's answer once it has one, waiting up to half a minute. */
	private static String awaited(String select, String arg) throws Exception {
		// Up to 30 queries. The sleep sits in the update clause, so it also runs once after the
		// query that found a result, before the condition ends the loop. Returns "" if nothing
		// appeared.
		String found = "";
		for (int i = 0; i < 30 && found.isEmpty(); i++, Thread.sleep(1000)) {
			found = query(select, arg);
		}
		return found;
	}

	/** The printers of a network by address, waiting up to a minute and a half for the count. */
	private static String printers(String network, int count) throws Exception {
		// Up to 90 queries a second apart; the last answer is returned even when short, so the
		// caller's assertEquals shows what was found.
		String found = "";
		for (int i = 0; i < 90; i++) {
			found = query("SELECT ip_address FROM npdm_printer WHERE network_id = ? ORDER BY ip_address_for_sorting", network);
			if (found.split(" ").length >= count && !found.isEmpty()) {
				break;
			}
			Thread.sleep(1000);
		}
		return found;
	}

	/**
	 * Creates and stores a managed /24 network on the local agent whose only parameters are the
	 * SNMP versions, such as "1,3", and a cron schedule; the returned DTO is later passed to
	 * perform, updateNetwork and deleteNetwork.
	 */
	private static NetworkDTO network(String moId, String address, String versions) throws Exception {
		NetworkDTO dto = new NetworkDTO();
		dto.setMoId(moId);
		dto.setNetworkAddress(address);
		dto.setNetmask("255.255.255.0");
		dto.setNetworkAlias(moId);
		dto.setManaged(true);
		dto.setAgentId(networks.getLocalAgent().getId());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("snmp-discovery:snmpVersions", versions);
		params.put("snmp-discovery:cron-schedule", "0 0 3 * * ?");
		dto.setParams(params);
		networks.createNetwork(dto);
		return dto;
	}

	/**
	 * With a DTO, its parameters are sent together with the network's id, address, netmask and
	 * enable flag. The extra arguments are read as key/value pairs in turn, so an odd count throws
	 * ArrayIndexOutOfBoundsException. The manager must answer with exactly one response, which may
	 * itself be null.
	 */
	private static NetworkActionResponse perform(String action, NetworkDTO dto, String... keysAndValues) throws Exception {
		HashMap<String, Object> params = new HashMap<String, Object>();
		if (dto != null) {
			params.putAll(dto.getParams());
			params.put("snmp-discovery:network-id", dto.getMoId());
			params.put("snmp-discovery:network-address", dto.getNetworkAddress());
			params.put("snmp-discovery:netmask", dto.getNetmask());
			params.put("snmp-discovery:enable", "true");
		}
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		NetworkAction netAction = new NetworkAction();
		netAction.setActionId(action);
		netAction.setParams(params);
		Collection responses = networks.performAction(netAction);
		assertEquals(1, responses.size());
		return (NetworkActionResponse) responses.iterator().next();
	}

	@Test
	public void firstStartGivesTheStoredNetworkTheDefaultParametersAndDiscoversIt() throws Exception {
		// Waits for the startup discovery of the stored network to find both printers of 127.0.0.x
		// before its parameters and the web pages are checked.
		assertEquals("127.0.0.5 127.0.0.6", printers("NET_127.0.0.0_24", 2));
		assertEquals("127.0.0.0", query("SELECT network_address FROM net_network WHERE mo_id = ?", "NET_127.0.0.0_24"));
		// the discovery defaults, merged into the parameters of the recreated network
		NetworkDTO stored = networks.getNetwork("NET_127.0.0.0_24");
		assertEquals(networks.getDefaultDiscoveryParams(), stored.getParams());
		assertEquals("0 0 8,12,17 * * ?", stored.getParams().get("snmp-discovery:cron-schedule"));
		assertEquals(Integer.valueOf(2), stored.getParams().get("authModeSwitch"));
		// The network's discovery job was registered with the scheduler under the network's id.
		assertNotNull(((KMScheduler) launcher.getParentContext().getBean("scheduler")).getJobValue("NET_127.0.0.0_24", "Discovery"));
		// the local agent is named by the local_agent key of the console's bundle
		assertEquals("Local agent", networks.getLocalAgent().getName());
		// discovery stored each printer's up-time and registration status, which the list's Support tab and its export
		// and the registration wizard show
		assertEquals("Unregistered Unregistered", query("SELECT kfsdeviceregistration FROM npdm_printer WHERE network_id = ? "
				+ "AND sys_up_time >= 0", "NET_127.0.0.0_24"));
		// Logs in as admin to read the Support tab and the XML export from the list view pages.
		Browser browser = new Browser().login("admin", "admin", false);
		String support = browser.get("/npdm-web/jsp/listviewPane.faces?tab=4").body;
		assertTrue(support, support.contains("<th>Sysuptime</th>") && support.contains("Galmerio Printer P360</td>"));
		String xml = browser.get("/npdm-web/jsp/lvReport.faces?type=xml").body;
		assertTrue(xml, xml.contains("Support") && xml.contains("127.0.0.5") && xml.contains("127.0.0.6"));
		browser.get("/npdm-web/jsp/listviewPane.faces?tab=0");
	}

	@Test
	public void discoveryStartsTheUsageStatisticsFromThePrinterAndCopierCounters() throws Exception {
		// Discovery must have stored the printers before the counter row can appear.
		printers("NET_127.0.0.0_24", 2);
		// Concatenates the C450's two counters into one string once the row exists.
		String snapshot = awaited("SELECT counter_printed_printer_total || ' ' || counter_printed_copier_total FROM npdm_report_counter "
				+ "WHERE data_type = 5 AND mo_id = ?", "PD_KYA1B2C3D450");
		// the C450's 7720 printer and 5120 copier pages, not 0, so the first daily run books only that day's pages
		assertEquals("7720 5120", snapshot);
	}

	@Test
	public void discoveryStoresThePrintersTonerLevelsAndFirmware() throws Exception {
		printers("NET_127.0.0.0_24", 2);
		// Joins the firmware, the engine version and the toner levels ordered by feature index
		// into one line; grouping by the printer's columns makes string_agg yield a single row.
		String read = awaited("SELECT p.system_firmware || ' ' || p.engine_version || ' ' || string_agg(t.toner_current_level::text, ' ' "
				+ "ORDER BY t.feature_index) FROM npdm_printer p JOIN npdm_toner_list t ON t.mo_id = p.mo_id WHERE p.mo_id = ? "
				+ "GROUP BY p.system_firmware, p.engine_version", "PD_KYA1B2C3D450");
		// the C450's system and engine firmware and its four toner levels, before any refresh or toner and firmware poll
		assertEquals("2R7_2000.001.100 2R7_1000.001.010 60 45 70 80", read);
	}

	@Test
	public void networksAndAgentsAreCreatedUpdatedAndDeletedThroughTheNetworkManager() throws Exception {
		// Polling once before the changes makes the queue keep events for session-1, which the
		// test reads after the delete.
		UpdateNetworkQueue.getInstance().getUpdates("session-1");
		// session-2 polls once and then ends
		UpdateNetworkQueue.getInstance().getUpdates("session-2");
		// A session-destroyed event for session-2, built around a mock session with that id, is
		// delivered through the listener method.
		new UpdateNetworkQueue().sessionDestroyed(new HttpSessionEvent(new MockHttpSession(null, "session-2")));
		NetworkDTO dto = network("NET_127.0.9.0_24", "127.0.9.0", "1");
		assertEquals("127.0.9.0 255.255.255.0", query("SELECT network_address || ' ' || netmask FROM net_network WHERE mo_id = ?", dto.getMoId()));
		assertEquals("1", query("SELECT param_value FROM net_network_param WHERE param_key = 'snmp-discovery:snmpVersions' AND mo_id = ?", dto.getMoId()));
		// Changes the map of the same DTO, so updateNetwork sends the whole parameter set with the
		// new versions.
		dto.getParams().put("snmp-discovery:snmpVersions", "1,3");
		networks.updateNetwork(dto);
		assertEquals("1,3", networks.getNetwork(dto.getMoId()).getParams().get("snmp-discovery:snmpVersions"));
		// Deleting removes the network row and its parameter rows alike.
		networks.deleteNetwork(dto);
		assertEquals("", query("SELECT mo_id FROM net_network WHERE mo_id = ?", dto.getMoId()));
		assertEquals("", query("SELECT mo_id FROM net_network_param WHERE mo_id = ?", dto.getMoId()));
		// the events reached the provider's receiver, which queued them for the session's tree
		String updates = UpdateNetworkQueue.getInstance().getUpdates("session-1");
		// The events arrive in order (add, update, delete), starting with the add of this network.
		assertTrue(updates, updates.matches("\\{ \"events\" : \\[\\{ \"type\" : \"NETWORK.ADD\", \"network\" : \"NET_127.0.9.0_24\".*"
				+ "NETWORK.UPDATE.*NETWORK.DELETE.*"));
		// Reading the updates empties the session's queue.
		assertEquals("", UpdateNetworkQueue.getInstance().getUpdates("session-1"));
		// the ended session was forgotten, so no changes were kept for it
		assertEquals("", UpdateNetworkQueue.getInstance().getUpdates("session-2"));

		AgentDTO remote = new AgentDTO();
		remote.setAgentName("remote-1");
		remote.setAgentAddress("127.0.0.1");
		remote.setAgentPort(1);
		remote.setAgentStatus("NOT_CONNECTED");
		remote.setAgentLocal(false);
		networks.createAgent(remote);
		AgentDTO read = networks.getAgentByName("remote-1");
		// The address is also stored zero-padded to three digits per octet, so text order equals
		// numeric order; the range action below takes addresses in the same form.
		assertEquals("127.000.000.001", query("SELECT agent_address_for_sorting FROM fwk_agent WHERE agent_name = ?", "remote-1"));
		assertFalse(read.getAgentLocal());
		// The agent read back by name carries its id, so it is the one passed to deleteAgent.
		networks.deleteAgent(read);
		assertEquals("", query("SELECT id FROM fwk_agent WHERE agent_name = ?", "remote-1"));
	}

	@Test
	public void discoveryStartSchedulesTheNetworkAndStoresTheDevicesFoundWithV1ThenV3() throws Exception {
		// Versions "1,3" mean a first pass with SNMPv1 and a second with SNMPv3.
		NetworkDTO dto = network("NET_127.0.1.0_24", "127.0.1.0", "1,3");
		assertEquals("Discovery", perform(NetActionProvider.ATN_DISCOVERY_START, dto).getActionProviderId());
		assertNotNull(((KMScheduler) launcher.getParentContext().getBean("scheduler")).getJobValue(dto.getMoId(), "Discovery"));
		// 127.0.1.6 answers SNMPv3 only: the second pass finds it; no other address of the range is added
		assertEquals("127.0.1.5 127.0.1.6", printers(dto.getMoId(), 2));
		// The printer's moid is built from the copy's serial: PD_KY plus SN11C450.
		assertEquals("PD_KYSN11C450", query("SELECT mo_id FROM npdm_printer WHERE ip_address = ?", "127.0.1.5"));
	}

	@Test
	public void devicesAreAddedByAddressHostNameAndRange() throws Exception {
		NetworkDTO dto = network("NET_127.0.2.0_24", "127.0.2.0", "1,3");
		AddDeviceManager adding = DelegateManager.getAddDeviceManager();
		// An empty parameter table, so the network's own parameters apply.
		Hashtable<String, Object> none = new Hashtable<String, Object>();
		assertEquals("Success 127.0.2.5", result(adding.addDeviceByIPAddress("127.0.2.5", dto.getMoId(), none)));
		// Adding the same address again reports it as existing instead of storing a second
		// printer.
		assertEquals("AlreadyExisting 127.0.2.5", result(adding.addDeviceByIPAddress("127.0.2.5", dto.getMoId(), none)));
		// No device answers at 127.0.2.9.
		assertEquals("NotConnected 127.0.2.9", result(adding.addDeviceByIPAddress("127.0.2.9", dto.getMoId(), none)));
		// no answer to SNMPv1: tried again with SNMPv3
		assertEquals("Success 127.0.2.6", result(adding.addDeviceByIPAddress("127.0.2.6", dto.getMoId(), none)));
		assertEquals("Success printer-23", result(adding.addDeviceByHostName("printer-23", dto.getMoId(), none)));
		assertEquals("Success 127.0.2.11", result(adding.addDevicesByAddressRange("127.0.2.10-127.0.2.20", dto.getMoId(), none)));
		// Ordering by ip_address_for_sorting puts .7 before .11, which the text order of
		// ip_address would not.
		assertEquals("127.0.2.5 127.0.2.6 127.0.2.7 127.0.2.11", query("SELECT string_agg(ip_address, ' ' ORDER BY ip_address_for_sorting) "
				+ "FROM npdm_printer WHERE ip_address LIKE ?", "127.0.2.%"));
	}

	@Test
	public void theReadCommunityGivenToAddADeviceIsUsedWhenTheNetworkStoresNone() throws Exception {
		// Only versions are stored for this network, no read community.
		NetworkDTO dto = network("NET_127.0.4.0_24", "127.0.4.0", "1");
		Hashtable<String, Object> given = new Hashtable<String, Object>();
		given.put("snmp-discovery:snmp-readcomm", "inside");
		assertEquals("Success 127.0.4.5", result(DelegateManager.getAddDeviceManager().addDeviceByIPAddress("127.0.4.5", dto.getMoId(), given)));
		// The given community was stored for PD_KYSN14C450, the moid of device 14 at 127.0.4.5.
		assertEquals("inside", query("SELECT read_community FROM npdm_snmp_target WHERE mo_id = ?", "PD_KYSN14C450"));
	}

	private static String result(Collection<AddDeviceData> added) {
		assertEquals(1, added.size());
		AddDeviceData data = added.iterator().next();
		return data.getResult() + " " + data.getAddress();
	}

	@Test
	public void aRunningDiscoveryReportsItsStatusAndStopsAndPrintersAreFoundByRange() throws Exception {
		NetworkDTO dto = network("NET_127.0.3.0_24", "127.0.3.0", "1");
		perform(NetActionProvider.ATN_DISCOVERY_START, dto);
		// Read right after the start, while the discovery still runs.
		assertEquals("true", perform(NetActionProvider.ATN_DISCOVERY_STATUS, dto).getParams().get("snmp-discovery:isactive"));
		perform(NetActionProvider.ATN_DISCOVERY_STOP, dto);
		// Polls the status once a second, up to 60 times, until the stop has taken effect.
		for (int i = 0; i < 60 && "true".equals(perform(NetActionProvider.ATN_DISCOVERY_STATUS, dto).getParams().get("snmp-discovery:isactive")); i++) {
			Thread.sleep(1000);
		}
		assertEquals("false", perform(NetActionProvider.ATN_DISCOVERY_STATUS, dto).getParams().get("snmp-discovery:isactive"));
		// stopped before its devices were collected
		assertEquals("", query("SELECT mo_id FROM npdm_printer WHERE network_id = ?", dto.getMoId()));

		// Waits for the startup discovery, so both printers of 127.0.0.x are stored before the
		// range lookup.
		printers("NET_127.0.0.0_24", 2);
		// No network is passed; the range is given as zero-padded addresses covering 127.0.0.x.
		Collection ids = (Collection) perform(NetActionProvider.ATN_PDEVICE_IPRANGE, null, "pdevice:firstip", "127.000.000.000",
				"pdevice:lastip", "127.000.000.255").getParams().get("pdevice:iprange-devices");
		assertEquals(2, ids.size());
		assertTrue(ids.contains("PD_KYA1B2C3D450"));
		// With the last address missing, the single response is null.
		assertNull(perform(NetActionProvider.ATN_PDEVICE_IPRANGE, null, "pdevice:firstip", "127.000.000.000"));
	}

	@Test
	public void identificationAcceptsTheDeviceAtItsAddressOnly() throws Exception {
		// Needs the discovered C450 at 127.0.0.5.
		printers("NET_127.0.0.0_24", 2);
		DeviceControllerValidator validator = new DeviceControllerValidator((SNMPDiscovery) DelegateManager.getBean("snmpDiscovery"));
		// The C450 answers at its own address, so validation passes.
		assertTrue(validator.validate("PD_KYA1B2C3D450", controller("PD_KYA1B2C3D450", "127.0.0.5")));
		// The fail() after each call makes the expected exception the only way through.
		try {
			// another device answers at the address
			validator.validate("PD_KYA1B2C3D450", controller("PD_KYA1B2C3D450", "127.0.0.6"));
			fail();
		} catch (InvalidHostException expected) {
		}
		try {
			validator.validate("PD_KYA1B2C3D450", controller("PD_KYA1B2C3D450", "127.0.0.77"));
			fail();
		} catch (ConnectException expected) {
		}
	}

	/**
	 * A controller for the MFP C450 model at the given address, as the validator receives it.
	 */
	private static DeviceController controller(String moId, String address) throws Exception {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("address", address);
		return new DeviceController(moId, "MFP C450", params);
	}
}

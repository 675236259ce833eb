/*
 * Starts the program with the C450 already stored as a managed printer with a two-second status
 * poll. It then drives the polling manager, the polling defaults server and the counter snapshot
 * server while changing values on the simulated devices, and polls the database for the effects.
 * The tests share the running program and the device values, so each test that changes the status
 * value sets it back to "Ready", mostly in a finally block. With name order,
 * theDefaultsAppliedWithTheStatusPollDisabledStopIt sorts after every test that waits for a status
 * change, and it leaves the C450's status poll disabled.
 */
package com.galmerio.netadmin.device.polling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.galmerio.netadmin.framework.ds.TestDatabase.sql;

import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryData;
import com.galmerio.netadmin.device.polling.api.PollingRecord;
import com.galmerio.netadmin.device.polling.api.PollingRmiInterface;
import com.galmerio.netadmin.device.polling.api.PollingRmiServer;
import com.galmerio.netadmin.device.snapshot.SnapshotResult;
import com.galmerio.netadmin.device.snapshot.rmi.SnapshotRmiInterface;
import com.galmerio.netadmin.device.snapshot.util.ErrorSnapshotOutputter;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.TestProgram;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.File;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.server.ExportException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.io.FileUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * The polling and counter snapshot jobs, run on the program as the launcher starts it, against the
 * agent stand-in and the devices of stubs/agent/devices.properties. The C450 is managed before the
 * start, with a status poll of two seconds. The defaults tests, which reschedule it, run last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PollingJobsTest {
	/**
	 * Moids of the data file's two printers; only the C450 is stored before the start, and the
	 * P360 is added through submitDevice.
	 */
	private static final String C450 = "PD_KYA1B2C3D450";
	private static final String P360 = "PD_KYA1B2C3P360";
	private static AgentStandIn standIn;
	/**
	 * The device values the agent answers with; tests change them with setValue, remove and add
	 * while the program runs.
	 */
	private static SimulatedDevices devices;
	private static Launcher launcher;
	/**
	 * The network both printers belong to; p360 hands it on with the discovery data.
	 */
	private static Network network;

	@BeforeClass
	public static void startProgram() throws Exception {
		// the devices of the data file, on addresses of a network of their own
		devices = TestProgram.devices("device.1.address", "127.0.1.5", "device.2.address", "127.0.1.6");
		// The agent serving these devices, stopped after the launcher.
		standIn = TestProgram.agent(devices);
		network = TestProgram.network("i9-net", "127.0.1.0");
		// The C450 is stored with its address, MAC, serial and model before the start.
		TestProgram.printer(network, C450, "127.0.1.5", "00:20:6B:00:00:05", "A1B2C3D450", "Galmerio MFP C450");
		sql("UPDATE npdm_network_interface SET host_name = 'mfp-c450' WHERE mo_id = ?", C450);
		// A status poll entry for the C450 that ignores the default schedule and runs every two
		// seconds, so status changes reach the database within seconds; it must be in place before
		// the launcher starts.
		sql("INSERT INTO npdm_polling_entry (mo_id, polling_id, schedule_index, enable, use_default_schedule, cycle_duration, "
				+ "cycle_unit) VALUES (?, 'PID_NPDMSTATUS', 0, 'true', 'false', 2, 'SECOND')", C450);
		launcher = TestProgram.start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
		standIn.stop();
	}

	/** The first column of the query's first row, once it equals the expected value or 40 s passed. */
	private static String waitFor(String expected, String query, Object... values) throws Exception {
		// Queries every 200 ms for up to 40 s. Comparing through String.valueOf lets an expected
		// null match a missing row. On timeout the last value is returned, so the caller's
		// assertEquals shows it.
		String value = null;
		long end = System.currentTimeMillis() + 40000;
		do {
			try (Connection c = TestDatabase.connect()) {
				PreparedStatement st = c.prepareStatement(query);
				for (int i = 0; i < values.length; i++) {
					// The values bind in order to the statement's placeholders.
					st.setObject(i + 1, values[i]);
				}
				ResultSet rs = st.executeQuery();
				value = rs.next() ? rs.getString(1) : null;
			}
			if (String.valueOf(expected).equals(String.valueOf(value))) {
				return value;
			}
			Thread.sleep(200);
		} while (System.currentTimeMillis() < end);
		return value;
	}

	/**
	 * Waits for the printer's device_status to reach the expected value.
	 */
	private static String status(String moId, String expected) throws Exception {
		return waitFor(expected, "SELECT device_status FROM npdm_printer WHERE mo_id = ?", moId);
	}

	@Test
	public void devicePollingGivesTheEntriesThePropertiesOfTheFileInItsOrder() throws Exception {
		// A DevicePolling built with null only to read its record table; its PID_NPDMINIT record
		// must list the same property ids, in the same order, as the manager's record.
		PollingRecord init = (PollingRecord) new DevicePolling(null).getRecordTable().get("PID_NPDMINIT");
		assertEquals(Arrays.asList(PollingManager.getInstance().getPollingRecord("PID_NPDMINIT").getPropertiesIDs()),
				Arrays.asList(init.getPropertiesIDs()));
	}

	@Test
	public void managedPrintersArePolledFromTheStartAndFollowTheDevice() throws Exception {
		// Checked right after the start: the poll entry stored before the launcher started is
		// already running.
		assertEquals("Ready", status(C450, "Ready"));
		// the status poll stores the up-time, which the device counts from its start
		assertEquals("t", waitFor("t", "SELECT sys_up_time > 0 FROM npdm_printer WHERE mo_id = ?", C450));
		devices.setValue("127.0.1.5", 5001, "Paper Jam");
		assertEquals("Paper Jam", status(C450, "Paper Jam"));
		// Set back, since the other tests expect Ready.
		devices.setValue("127.0.1.5", 5001, "Ready");
	}

	@Test
	public void aDeviceThatStopsAnsweringIsNotConnectedUntilItAnswersAgain() throws Exception {
		assertEquals("Ready", status(C450, "Ready"));
		// Taking the device away makes the address stop answering; the finally puts it back even
		// if the wait fails, since later tests need the C450.
		SimulatedDevices.Device c450 = devices.remove("127.0.1.5");
		try {
			assertEquals("Not Connected", status(C450, "Not Connected"));
		} finally {
			devices.add(c450);
		}
		// The same poll entry picks the device up again with no restart.
		assertEquals("Ready", status(C450, "Ready"));
	}

	@Test
	public void aManualRefreshReadsThePollingIdsPropertiesNow() throws Exception {
		// The new value reaches system_firmware through the refresh below, which returns "" here.
		devices.setValue("127.0.1.5", 5014, "2R7_2000.001.200");
		assertEquals("", PollingManager.getInstance().refresh(C450, "PID_NPDMREFRESH"));
		assertEquals("2R7_2000.001.200", waitFor("2R7_2000.001.200", "SELECT system_firmware FROM npdm_printer WHERE mo_id = ?", C450));
	}

	@Test
	public void submitDeviceAddsANewDeviceWithItsDefaultPollsAndTellsAManagedOrUnmanagedOne() throws Exception {
		// Collects each event as "type id"; the same observer is registered under both names.
		final List<String> events = new ArrayList<String>();
		GEventObserver observer = new GEventObserver() {
			public void update(GEvent event) {
				events.add(event.getType() + " " + event.getId());
			}
		};
		EventHandler.registerObserver("Device Observer", observer);
		EventHandler.registerObserver("Multi-Set Policy Add Device", observer);
		// Returns 0 for the newly added P360, which then gets four polling entries and the host
		// name printer-p360, both written in the background.
		assertEquals(0, PollingManager.getInstance().submitDevice(p360(), false));
		assertTrue(events.toString(), events.containsAll(Arrays.asList("Device Observer " + P360,
				"Multi-Set Policy Add Device " + P360)));
		assertEquals("4", waitFor("4", "SELECT count(*) FROM npdm_polling_entry WHERE mo_id = ?", P360));
		assertEquals("printer-p360", waitFor("printer-p360", "SELECT host_name FROM npdm_printer WHERE mo_id = ?", P360));

		// Submitting the same device again returns 1.
		assertEquals(1, PollingManager.getInstance().submitDevice(p360(), false));
		// Sets property 4 of the stored P360 to "false" and writes it back; the accessor is freed
		// after the update.
		MOAccessor accessor = MOClassFactory.getInstance().getAccessor(P360, true);
		accessor.setProperty(4, null, "false");
		accessor.updateObject();
		MOClassFactory.getInstance().freeAccessor(accessor);
		// With the second argument true, the submit returns 3 and the P360 ends up managed.
		assertEquals(3, PollingManager.getInstance().submitDevice(p360(), true));
		assertEquals("true", waitFor("true", "SELECT managed FROM fwk_managed_object WHERE mo_id = ?", P360));
	}

	/** The P360 as discovery hands it on. */
	private static SNMPDiscoveryData p360() throws Exception {
		SNMPDiscoveryData data = new SNMPDiscoveryData();
		Hashtable<String, Object> target = new Hashtable<String, Object>();
		target.put("address", "127.0.1.6");
		data.setTarget(new SNMPTarget(target));
		data.setDiscoveryParam(new Hashtable<String, Object>());
		data.setMOID(P360);
		data.setMOType("DEVICE");
		data.setModelName("Galmerio Printer P360");
		data.setBasedModelName("Galmerio Printer P360");
		data.setSerialNumber("A1B2C3P360");
		data.setMacAddress("00:20:6B:00:00:06");
		data.setDisplayName("P360");
		data.setNetHandle(network.getMoId());
		data.setNetwork(network);
		return data;
	}

	@Test
	public void suspendedPollsWaitForTheResumeAndTheDefaultsAreReadChangedAndApplied() throws Exception {
		PollingManager manager = PollingManager.getInstance();
		assertEquals("Ready", status(C450, "Ready"));
		// While suspended, the status poll leaves device_status at Ready although the device
		// reports Cover Open; five seconds covers more than two two-second cycles.
		manager.suspend(C450, "PID_NPDMSTATUS");
		devices.setValue("127.0.1.5", 5001, "Cover Open");
		Thread.sleep(5000);
		assertEquals("Ready", status(C450, "Ready"));
		// After the resume, the poll reads Cover Open.
		manager.resume(C450, "PID_NPDMSTATUS");
		assertEquals("Cover Open", status(C450, "Cover Open"));
		devices.setValue("127.0.1.5", 5001, "Ready");

		PollingRmiServer defaults = (PollingRmiServer) launcher.getParentContext().getBean("pollingRmiServer");
		// getPollingDef loads the stored defaults into the getters, so it is called before reading
		// them and again after the update.
		defaults.getPollingDef();
		// Before the update, the SP cycle is 2 MINUTE and the CP cycle 30 MINUTE.
		assertEquals("2 MINUTE 30 MINUTE", defaults.getCycleDurationSP() + " " + defaults.getCycleUnitSP() + " "
				+ defaults.getCycleDurationCP() + " " + defaults.getCycleUnitCP());
		// As the read-back shows, the fifth and sixth arguments with the first two units set the
		// SP and CP cycles to 45 SECOND and 10 MINUTE, and the third argument, false, comes back
		// from getEnableDefaultTLP.
		defaults.updatePollingDef(true, true, false, true, 45, 10, 3, 12, "SECOND", "MINUTE", "HOUR", "HOUR");
		defaults.getPollingDef();
		assertEquals("45 SECOND 10 MINUTE false", defaults.getCycleDurationSP() + " " + defaults.getCycleUnitSP() + " "
				+ defaults.getCycleDurationCP() + " " + defaults.getCycleUnitCP() + " " + defaults.getEnableDefaultTLP());
		// The new SP cycle is stored in the PID_NPDMSTATUS record.
		assertEquals("45 SECOND", waitFor("45 SECOND", "SELECT cycle_duration || ' ' || cycle_unit FROM npdm_polling_data "
				+ "WHERE polling_id = 'PID_NPDMSTATUS'"));
		// the records keep their descriptions
		assertEquals("Page counters,Firmware versions,Device status,Toner levels", TestDatabase.query("SELECT string_agg(polling_desc, ',' "
				+ "ORDER BY polling_id) FROM npdm_polling_data WHERE polling_id IN ('PID_NPDMSTATUS', 'PID_NPDMCOUNTER', 'PID_NPDMTONER', 'PID_NPDMFIRMWARE')"));
		// Applies a 3-second status cycle to all; the C450's next status change then shows within
		// the wait.
		manager.applyPollingToAll(C450, "PID_NPDMSTATUS", 3, 10, 3, 12, "SECOND", "MINUTE", "HOUR", "HOUR", true, true,
				false, true);
		devices.setValue("127.0.1.5", 5001, "Paper Empty");
		assertEquals("Paper Empty", status(C450, "Paper Empty"));
		devices.setValue("127.0.1.5", 5001, "Ready");
	}

	@Test
	public void theDefaultsServicesInterfaceCanBeExportedOverRmi() throws Exception {
		// A proxy implementing only PollingRmiInterface, whose handler answers null; no call is
		// ever made on it.
		Remote service = (Remote) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { PollingRmiInterface.class },
				(proxy, method, args) -> null);
		try {
			// Port 0 lets RMI pick the port; an ExportException, thrown if RMI rejects the
			// interface, is turned into a failure carrying its message.
			UnicastRemoteObject.exportObject(service, 0);
		} catch (ExportException e) {
			fail("the polling defaults' remote interface cannot be exported: " + e.getMessage());
		}
		// Unexported by force, so the export does not outlive the test.
		UnicastRemoteObject.unexportObject(service, true);
	}

	@Test
	public void theDefaultsAppliedWithTheStatusPollDisabledStopIt() throws Exception {
		assertEquals("Ready", status(C450, "Ready"));
		// The first boolean, false, turns the status poll off; the other arguments match the
		// previous test's call.
		PollingManager.getInstance().applyPollingToAll(C450, "PID_NPDMSTATUS", 3, 10, 3, 12, "SECOND", "MINUTE", "HOUR", "HOUR",
				false, true, false, true);
		// Gives the change a second to take effect before the device's status changes.
		Thread.sleep(1000);
		devices.setValue("127.0.1.5", 5001, "Cover Open");
		try {
			// Eight seconds spans several status poll cycles; a single direct query is used
			// instead of waitFor, since the value should stay unchanged.
			Thread.sleep(8000);
			assertEquals("Ready", TestDatabase.query("SELECT device_status FROM npdm_printer WHERE mo_id = '" + C450 + "'"));
		} finally {
			devices.setValue("127.0.1.5", 5001, "Ready");
		}
	}

	/** Returns once the group's capture is done or 30 s passed. */
	private static void awaitCapture(SnapshotRmiInterface snapshot, String group) throws Exception {
		// Polls progress every 200 ms until it reaches 100 or 30 s pass; on timeout it returns
		// quietly and the caller's assertions fail.
		long end = System.currentTimeMillis() + 30000;
		while (snapshot.getProgress(group) < 100 && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
	}

	@Test
	public void aCounterSnapshotWritesTheColumnsOfEachDeviceAndAnErrorFileForOneThatFails() throws Exception {
		// a copier counter the device lacks
		devices.get("127.0.1.5").values.remove(5101);
		SnapshotRmiInterface snapshot = (SnapshotRmiInterface) launcher.getParentContext().getBean("counterSnapshotRmiServer");
		File file = new File("target/test-home/i9-snapshot");
		// The group holds the C450 and "i9-gone", a moid with no device controller; the path is
		// given without an extension.
		snapshot.startCapture("i9-group", Arrays.asList(C450, "i9-gone"), file.getAbsolutePath());
		awaitCapture(snapshot, "i9-group");
		SnapshotResult result = (SnapshotResult) snapshot.getResult("i9-group");
		// The CSV has a header row and a row for each device that could be read.
		String csv = FileUtils.readFileToString(new File(result.getFilePath()), "UTF-8");
		assertTrue(csv, csv.startsWith("Display Name,IP Address,Model Name,Serial Number,Total Counter"));
		assertTrue(csv, csv.contains("MFP C450,127.0.1.5,Galmerio MFP C450,A1B2C3D450,12840,9310,3530,,7720"));
		String errors = FileUtils.readFileToString(new File(result.getErrorPath()), "UTF-8");
		// The missing device and the absent copier counter each add an error entry.
		assertTrue(errors, errors.contains("## Device controller for MOID: \"i9-gone\" is null!"));
		assertTrue(errors, errors.contains("## 127.0.1.5 (Galmerio MFP C450) :: Counter for Copier Counter is N/A!"));
		// Stopping a group that has finished returns null.
		assertEquals(null, snapshot.stopCapture("i9-group", false));
	}

	@Test
	public void aFinishedSnapshotKeepsItsResultWhileAnotherGroupIsTaken() throws Exception {
		SnapshotRmiInterface snapshot = (SnapshotRmiInterface) launcher.getParentContext().getBean("counterSnapshotRmiServer");
		String path = new File("target/test-home/i41-snapshot").getAbsolutePath();
		// Each group gets its own base path, to which ".csv" is added.
		snapshot.startCapture("i41-first", Arrays.asList(C450), path + "-first");
		awaitCapture(snapshot, "i41-first");
		snapshot.startCapture("i41-second", Arrays.asList(C450), path + "-second");
		// the second take ends (its request deleted) before the first result is fetched
		awaitCapture(snapshot, "i41-second");
		// The first group's progress and result are still there after the second group has
		// finished.
		assertEquals(100, snapshot.getProgress("i41-first"));
		assertEquals(path + "-first.csv", ((SnapshotResult) snapshot.getResult("i41-first")).getFilePath());
	}

	@Test
	public void anErrorEntryOfTwoValuesOrOfNoneIsWritten() throws Exception {
		File file = new File("target/test-home/i50-snapshot.err");
		// Writes straight to a file of its own, outside any capture.
		ErrorSnapshotOutputter err = new ErrorSnapshotOutputter("ERROR");
		err.setOutputPath(file.getPath());
		assertTrue("an entry of two values was not written", err.output("127.0.1.5", "Galmerio MFP C450"));
		assertTrue("an entry of no value was not written", err.output(new String[0]));
		err.close();
		// Two values give "## first (second)" and none gives "##", each followed by a blank line;
		// line separators become \n so the comparison holds on any platform.
		assertEquals("## 127.0.1.5 (Galmerio MFP C450)\n\n##\n\n", FileUtils.readFileToString(file, "UTF-8").replace(System.lineSeparator(), "\n"));
	}

	@Test
	public void needsAttentionWithAnEmptyWasteTonerBoxIsWasteToner() throws Exception {
		// The finally puts Ready back whatever happens.
		devices.setValue("127.0.1.5", 5001, "Needs Attention");
		try {
			// Only the last tilde-separated field of 5550 differs between the two steps, 0 then 5,
			// and the status follows it; each refresh reads the values at once instead of waiting
			// for a poll.
			devices.setValue("127.0.1.5", 5550, "60~45~0");
			PollingManager.getInstance().refresh(C450, "PID_NPDMREFRESH");
			assertEquals("Waste Toner", status(C450, "Waste Toner"));
			devices.setValue("127.0.1.5", 5550, "60~45~5");
			PollingManager.getInstance().refresh(C450, "PID_NPDMREFRESH");
			assertEquals("Needs Attention", status(C450, "Needs Attention"));
		} finally {
			devices.setValue("127.0.1.5", 5001, "Ready");
		}
	}
}

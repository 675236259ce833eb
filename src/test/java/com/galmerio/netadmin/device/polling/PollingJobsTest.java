package com.galmerio.netadmin.device.polling;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * The polling and counter snapshot jobs, run on the program as the launcher starts it, against the
 * agent stand-in and its devices of stubs/agent/devices.properties. The C450 is managed before the
 * start, with a status poll of two seconds.
 */
public class PollingJobsTest {
	private static final String C450 = "PD_KYA1B2C3D450";
	private static AgentStandIn standIn;
	private static SimulatedDevices devices;
	private static Launcher launcher;
	private static Network network;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		devices = SimulatedDevices.load(new File("stubs/agent/devices.properties"));
		standIn = AgentStandIn.start("127.0.0.1", 0, devices);
		ApplicationContext data = TestDatabase.context();
		AgentDelegate agents = (AgentDelegate) data.getBean("agentDelegate");
		Agent agent = agents.getLocalAgent();
		agent.setPort(standIn.getPort());
		agent.setStatus(Agent.AGENT_STATUS.CONNECTED);
		agents.updateAgent(agent);
		network = new Network();
		network.setMoId("i9-net");
		network.setAddress("127.0.0.0");
		network.setNetmask("255.255.255.0");
		network.setAgent(agent);
		network.setManaged("true");
		NetworkDelegate networks = (NetworkDelegate) data.getBean("networkDelegate");
		networks.setNetwork(network, Collections.emptyList());
		Printer printer = new Printer();
		printer.setMoId(C450);
		printer.setIpAddress("127.0.0.5");
		printer.setModelName("Galmerio MFP C450");
		printer.setBasedModelName("Galmerio MFP C450");
		printer.setManaged("true");
		printer.setNetwork(networks.getNetwork(network.getMoId()));
		((PDeviceDelegate) data.getBean("pDeviceDelegate")).savePrinter(printer);
		sql("INSERT INTO npdm_polling_entry (mo_id, polling_id, schedule_index, enable, use_default_schedule, cycle_duration, "
				+ "cycle_unit) VALUES (?, 'PID_NPDMSTATUS', 0, 'true', 'false', 2, 'SECOND')", C450);
		// as the discovery bean (SNMPDiscovery) registers the device's controller
		Hashtable<String, Object> controller = new Hashtable<String, Object>();
		controller.put("controller", DeviceController.class.getName());
		MOClassFactory.getInstance().registerMOClass("DEVICE", controller);
		launcher = new Launcher().start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
		standIn.stop();
	}

	private static int sql(String statement, Object... values) throws Exception {
		try (Connection c = TestDatabase.connect()) {
			PreparedStatement st = c.prepareStatement(statement);
			for (int i = 0; i < values.length; i++) {
				st.setObject(i + 1, values[i]);
			}
			return st.executeUpdate();
		}
	}

	/** The first column of the query's first row, once it equals the expected value or 20 s passed. */
	private static String waitFor(String expected, String query, Object... values) throws Exception {
		String value = null;
		long end = System.currentTimeMillis() + 20000;
		do {
			try (Connection c = TestDatabase.connect()) {
				PreparedStatement st = c.prepareStatement(query);
				for (int i = 0; i < values.length; i++) {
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

	private static String status(String moId, String expected) throws Exception {
		return waitFor(expected, "SELECT device_status FROM npdm_printer WHERE mo_id = ?", moId);
	}

	@Test
	public void theStartSchedulesTheManagedPrinterWhosePollsFollowTheDevice() throws Exception {
		assertEquals("Ready", status(C450, "Ready"));
		devices.setValue("127.0.0.5", 5001, "Paper Jam");
		assertEquals("Paper Jam", status(C450, "Paper Jam"));
		devices.setValue("127.0.0.5", 5001, "Ready");
	}
}

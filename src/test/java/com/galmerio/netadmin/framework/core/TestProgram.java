package com.galmerio.netadmin.framework.core;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.discovery.snmp.SNMPDiscovery;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.framework.model.NetworkParam;
import com.galmerio.netadmin.framework.model.NetworkParamKey;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Collections;
import java.util.Properties;

import org.springframework.context.ApplicationContext;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * The program as the device tests start it, before the start in the test database: the agent
 * stand-in, the local agent pointed at it, a network of that agent and printers in it.
 */
public final class TestProgram {

	/** The devices of stubs/agent/devices.properties, with the given key, value pairs put over them. */
	public static SimulatedDevices devices(String... changes) throws Exception {
		Properties file = new Properties();
		try (InputStream in = new FileInputStream("stubs/agent/devices.properties")) {
			file.load(in);
		}
		for (int i = 0; i < changes.length; i += 2) {
			file.setProperty(changes[i], changes[i + 1]);
		}
		return new SimulatedDevices(file);
	}

	/** Prepares the test home, starts the agent stand-in on the devices and points the local agent at it. */
	public static AgentStandIn agent(SimulatedDevices devices) throws Exception {
		TestHome.prepare();
		AgentStandIn standIn = AgentStandIn.start("127.0.0.1", 0, devices);
		AgentDelegate agents = (AgentDelegate) TestDatabase.context().getBean("agentDelegate");
		Agent agent = agents.getLocalAgent();
		agent.setPort(standIn.getPort());
		agent.setStatus(Agent.AGENT_STATUS.CONNECTED);
		agents.updateAgent(agent);
		return standIn;
	}

	/** Drops the installation's network (home/Database), which the first start would discover, for a test's own. */
	public static void dropInstallationNetwork() throws Exception {
		sql("DELETE FROM net_network WHERE mo_id = 'NET_127.0.0.0_24'");
		sql("DELETE FROM fwk_managed_object WHERE mo_id = 'NET_127.0.0.0_24'");
	}

	/**
	 * Stores the managed network address/24 of the local agent, with a discovery setting, which the
	 * default discovery of the first start leaves alone, in place of the installation's network.
	 */
	public static Network network(String moId, String address) throws Exception {
		ApplicationContext data = TestDatabase.context();
		dropInstallationNetwork();
		Network network = new Network();
		network.setMoId(moId);
		network.setAddress(address);
		network.setNetmask("255.255.255.0");
		network.setAgent(((AgentDelegate) data.getBean("agentDelegate")).getLocalAgent());
		network.setManaged("true");
		NetworkParam community = new NetworkParam();
		community.setKey(new NetworkParamKey(moId, "snmp-discovery:snmp-readcomm"));
		community.setValue("public");
		community.setValueClass("java.lang.String");
		((NetworkDelegate) data.getBean("networkDelegate")).setNetwork(network, Collections.singletonList(community));
		return network;
	}

	/** Stores a managed printer of the network, named as its model without the brand, and its network interface. */
	public static void printer(Network network, String moId, String address, String mac, String serial, String model)
			throws Exception {
		ApplicationContext data = TestDatabase.context();
		Printer printer = new Printer();
		printer.setMoId(moId);
		printer.setIpAddress(address);
		printer.setModelName(model);
		printer.setBasedModelName(model);
		printer.setManaged("true");
		printer.setMacAddress(mac);
		printer.setSerialNumber(serial);
		printer.setDisplayName(model.substring(9));
		printer.setNetwork(((NetworkDelegate) data.getBean("networkDelegate")).getNetwork(network.getMoId()));
		((PDeviceDelegate) data.getBean("pDeviceDelegate")).savePrinter(printer);
		sql("INSERT INTO npdm_network_interface (mo_id, ip_address, mac_address) VALUES (?, ?, ?)", moId, address, mac);
	}

	/**
	 * Stores in the network the stand-in's MFP C450 and Printer P360 and an MFP C450 where no device
	 * answers (127.0.0.9, mo id gone), each with its SNMP target and four polls every 30 minutes, and
	 * gives admin a mail address.
	 */
	public static void printers(Network network, String gone) throws Exception {
		for (String[] device : new String[][] { { "PD_KYA1B2C3D450", "127.0.0.5", "00:20:6B:00:00:05", "A1B2C3D450", "Galmerio MFP C450" },
				{ "PD_KYA1B2C3P360", "127.0.0.6", "00:20:6B:00:00:06", "A1B2C3P360", "Galmerio Printer P360" },
				{ gone, "127.0.0.9", "00:20:6B:00:00:09", "GONE", "Galmerio MFP C450" } }) {
			printer(network, device[0], device[1], device[2], device[3], device[4]);
			sql("INSERT INTO npdm_snmp_target (mo_id, mac_address, port, read_community, write_community, retry, snmp_version, "
					+ "timeout, security_level) VALUES (?, ?, 161, 'public', 'private', 0, 1, 3000, 0)", device[0], device[2]);
			for (String polling : new String[] { "PID_NPDMSTATUS", "PID_NPDMCOUNTER", "PID_NPDMTONER", "PID_NPDMFIRMWARE" }) {
				sql("INSERT INTO npdm_polling_entry (mo_id, polling_id, schedule_index, enable, use_default_schedule, cycle_duration, "
						+ "cycle_unit) VALUES (?, ?, 0, 'true', 'true', 30, 'MINUTE')", device[0], polling);
			}
		}
		sql("UPDATE fwk_user SET email1 = 'admin@example.test' WHERE user_id = 'admin'");
	}

	private static void sql(String statement, Object... values) throws Exception {
		try (Connection c = TestDatabase.connect()) {
			PreparedStatement st = c.prepareStatement(statement);
			for (int i = 0; i < values.length; i++) {
				st.setObject(i + 1, values[i]);
			}
			st.executeUpdate();
		}
	}

	/** Starts the program, the discovery service registering the devices' controllers and their validator first. */
	public static Launcher start() throws Exception {
		new SNMPDiscovery();
		return new Launcher().start();
	}
}

package com.galmerio.netadmin.device.trap;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.discovery.snmp.SNMPDiscovery;
import com.galmerio.netadmin.device.service.AgentClientFactoryTest;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.core.TestProgram;
import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.sql.Connection;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * Trap collection in the program as the launcher starts it: a trap the agent stand-in holds for a
 * printer's address has the printer's status polled again.
 */
public class TrapCollectionTest {
	private static Launcher launcher;
	private static AgentStandIn agent;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		TestDatabase.create();
		Properties devices = new Properties();
		devices.setProperty("agent.version", "3.2.0");
		devices.setProperty("device.1.address", "127.0.0.5");
		devices.setProperty("device.1.model", "Galmerio MFP C450");
		devices.setProperty("device.1.property.5001", "Ready");
		agent = AgentStandIn.start("127.0.0.1", 0, new SimulatedDevices(devices));
		try (Connection c = TestDatabase.connect()) {
			c.createStatement().execute("UPDATE fwk_agent SET agent_port = " + agent.getPort());
		}
		TestProgram.dropInstallationNetwork();
		launcher = new Launcher().start();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
		agent.stop();
	}

	@Test
	public void aTrapHeldForAPrintersAddressRefreshesItsStatus() throws Exception {
		ApplicationContext ctx = launcher.getParentContext();
		AgentClientFactoryTest.addNetwork(ctx, ((AgentDelegate) ctx.getBean("agentDelegate")).getLocalAgent(), "trap");
		// the device controller, which discovery registers (its snmpDiscovery bean is not in the
		// console's context yet)
		new SNMPDiscovery();
		agent.getDevices().setValue("127.0.0.5", 5001, "Paper Jam");
		agent.getDevices().addTrap("127.0.0.5");

		Thread collector = null;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("TrapCollector")) {
				collector = t;
			}
		}
		PDeviceDelegate printers = (PDeviceDelegate) ctx.getBean("pDeviceDelegate");
		String status = null;
		// the collector waits a minute before it starts the agents' trap service, and a minute
		// between collections: woken here instead
		for (int i = 0; i < 300 && !"Paper Jam".equals(status); i++) {
			collector.interrupt();
			Thread.sleep(100);
			status = printers.getPrinter("trap-printer").getDeviceStatus();
		}
		assertEquals("Paper Jam", status);
	}
}

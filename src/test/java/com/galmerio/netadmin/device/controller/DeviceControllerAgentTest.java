/*
 * Starts an agent server over one simulated device, saves agent, network and printer rows that tie
 * that device to the agent, and points AgentClientFactory at a database handler. It then checks
 * that a property read and write through DeviceController arrive at the simulated device. setUp
 * has a fixed order: the agent's port is known only after AgentStandIn.start, the network needs
 * the saved agent and the printer the saved network, and init runs only after the factory holds
 * its handler. tearDown stops the server and removes the rows, dependents first.
 */
package com.galmerio.netadmin.device.controller;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.AgentsDBHandler;
import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;

import java.util.Hashtable;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * Ordinary property ids read and set through DeviceController go to the device's agent (the agent
 * stand-in), found through the device's network in the database.
 */
public class DeviceControllerAgentTest {

    private static AgentStandIn agentStandIn;
    private static ApplicationContext ctx;
    private static Agent agent;
    /**
     * devices is kept so the test can read the simulated value directly, apart from the
     * controller.
     */
    private static SimulatedDevices devices;

    @BeforeClass
    public static void setUp() throws Exception {
        Properties p = new Properties();
        p.setProperty("device.1.address", "127.0.0.7");
        p.setProperty("device.1.model", "Galmerio MFP C450");
        p.setProperty("device.1.property.5050", "mfp-c450");
        devices = new SimulatedDevices(p);
        // Port 0 lets the server take a free port, which getPort reads back for the agent row.
        agentStandIn = AgentStandIn.start("127.0.0.1", 0, devices);

        ctx = TestDatabase.context();
        agent = new Agent();
        agent.setName("agent-i7");
        agent.setAddress("127.0.0.1");
        agent.setPort(agentStandIn.getPort());
        agent.setStatus(Agent.AGENT_STATUS.CONNECTED);
        agent.setLocal(Boolean.TRUE);
        agent.setTimeout(10000);
        ((AgentDelegate) ctx.getBean("agentDelegate")).saveAgent(agent);
        Network network = new Network();
        network.setMoId("net-i7");
        network.setAddress("127.0.0.0");
        network.setAgent(agent);
        ((NetworkDelegate) ctx.getBean("networkDelegate")).saveNetwork(network);
        Printer printer = new Printer();
        printer.setMoId("dev-i7");
        printer.setIpAddress("127.0.0.7");
        printer.setNetwork(network);
        ((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).savePrinter(printer);

        // Both delegates go into the handler before the factory receives it, and init comes last,
        // after the factory has its handler.
        AgentsDBHandler handler = AgentsDBHandler.getInstance();
        handler.setAgentDelegate((AgentDelegate) ctx.getBean("agentDelegate"));
        handler.setNetworkDelegate((NetworkDelegate) ctx.getBean("networkDelegate"));
        AgentClientFactory.getInstance().setAgentsDBHandler(handler);
        AgentClientFactory.getInstance().init();
    }

    @AfterClass
    public static void tearDown() {
        // The server stops first; the rows then go printer, network, agent, so no row is deleted
        // while another still references it.
        agentStandIn.stop();
        ((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).deletePrinter("dev-i7");
        ((NetworkDelegate) ctx.getBean("networkDelegate")).deleteNetwork("net-i7");
        ((AgentDelegate) ctx.getBean("agentDelegate")).deleteAgent(agent);
    }

    @Test
    public void ordinaryPropertiesGoToTheAgent() throws Exception {
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("address", "127.0.0.7");
        // Only the address is passed in params; the device id dev-i7 matches the saved printer
        // row.
        DeviceController c = new DeviceController("dev-i7", "MFP C450", params);
        assertEquals("mfp-c450", ((RequestResult) c.getProperty(5050, null)).getStringValue());
        // The write is checked twice: once straight in the simulated devices, and once by a read
        // through the controller with false as the third argument.
        c.setProperty(5050, null, "renamed");
        assertEquals("renamed", devices.getValue("127.0.0.7", 5050));
        assertEquals("renamed", ((RequestResult) c.getProperty(5050, null, false)).getStringValue());
    }
}

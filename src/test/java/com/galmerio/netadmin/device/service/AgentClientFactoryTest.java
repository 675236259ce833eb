package com.galmerio.netadmin.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.Result;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.framework.model.NetworkParam;
import com.galmerio.netadmin.framework.model.NetworkParamKey;

import java.net.ConnectException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

public class AgentClientFactoryTest {

    /**
     * Used as the simulated device's model, the stored printer's model and the value of property
     * 5003, so reading 5003 answers with this string.
     */
    private static final String MODEL = "Galmerio MFP C450";

    private static ApplicationContext ctx;
    /**
     * Set once in setUp and shared by every test of the class; stopped in tearDown.
     */
    private static AgentStandIn standIn;

    @BeforeClass
    public static void setUp() throws Exception {
        TestHome.prepare();
        Properties devices = new Properties();
        devices.setProperty("device.1.address", "127.0.0.5");
        devices.setProperty("device.1.model", MODEL);
        devices.setProperty("device.1.property.5003", MODEL);
        standIn = AgentStandIn.start("127.0.0.1", 0, new SimulatedDevices(devices));
        ctx = TestDatabase.context("context/agent.xml");
    }

    @AfterClass
    public static void tearDown() {
        standIn.stop();
    }

    /** An agent row at the stand-in, and a network of that agent with a printer at 127.0.0.5. */
    static Agent agentWithNetwork(ApplicationContext ctx, String name, int port, Agent.AGENT_STATUS status) {
        Agent agent = new Agent();
        agent.setName(name);
        agent.setAddress("127.0.0.1");
        agent.setPort(port);
        agent.setLocal(false);
        agent.setProxyEnabled(false);
        // The status decides whether the factory hands out a client: NOT_CONNECTED gives a
        // ConnectException in the second test.
        agent.setStatus(status);
        ((AgentDelegate) ctx.getBean("agentDelegate")).saveAgent(agent);
        // The name prefix becomes the network and printer moIds, for example i6-client gives
        // i6-client-net and i6-client-printer.
        addNetwork(ctx, agent, name);
        return agent;
    }

    public static Network addNetwork(ApplicationContext ctx, Agent agent, String name) {
        NetworkDelegate networks = (NetworkDelegate) ctx.getBean("networkDelegate");
        Network network = new Network();
        network.setMoId(name + "-net");
        network.setAddress("127.0.0.0");
        network.setNetmask("255.255.255.0");
        network.setAgent(agent);
        NetworkParam param = new NetworkParam();
        // The parameter is keyed by the network's moId and the SNMP community name, and its value
        // class is recorded with it.
        param.setKey(new NetworkParamKey(network.getMoId(), "snmp-discovery:community"));
        param.setValue("public");
        param.setValueClass("java.lang.String");
        networks.setNetwork(network, Arrays.asList(param));
        Printer printer = new Printer();
        printer.setMoId(name + "-printer");
        printer.setIpAddress("127.0.0.5");
        printer.setModelName(MODEL);
        // Takes the network as stored by setNetwork rather than the unsaved object, so the printer
        // refers to the saved row.
        printer.setNetwork(networks.getNetwork(network.getMoId()));
        ((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).savePrinter(printer);
        return network;
    }

    @Test
    public void deviceCallsReachTheStandInThroughTheAgentOfTheDevicesNetworkAndAreCached() throws Exception {
        Agent agent = agentWithNetwork(ctx, "i6-client", standIn.getPort(), Agent.AGENT_STATUS.CONNECTED);

        AgentClient client = AgentClientFactory.getCachedClient("i6-client-printer");
        // The test expects one cached instance whether it is reached by the device's moId or by
        // the agent of the device's network.
        assertSame(client, AgentClientFactory.getCachedClient(AgentClientFactory.getCachedAgentByNetworkId("i6-client-net")));
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("address", "127.0.0.5");
        DevicePropertyDispatcher properties = client.getDevicePropertyDispatcher();
        // Results come back in the order of the ids: 5003 is defined and answers MODEL, while 5999
        // is not and carries error 8002.
        Result[] results = properties.getProperties("i6-client-printer", "i6-client-net", MODEL, params, new Integer[] { 5003, 5999 });
        assertEquals(MODEL, results[0].getValue());
        assertEquals(Integer.valueOf(8002), results[1].getError());

        // within its 30 s the dispatcher answers from its cache, though the device changed
        standIn.getDevices().setValue("127.0.0.5", 5003, "renamed");
        assertEquals(MODEL, properties.getProperty("i6-client-printer", "i6-client-net", MODEL, params, 5003, null).getValue());
        // The device's agent, found through its network, is the row just saved.
        assertEquals(agent.getId(), AgentClientFactory.getAgent("i6-client-printer").getId());
    }

    @Test
    public void eachNetworkHasItsOwnAgentAndAnAgentNotConnectedIsRefused() throws Exception {
        Agent first = agentWithNetwork(ctx, "i6-first", standIn.getPort(), Agent.AGENT_STATUS.CONNECTED);
        Agent second = agentWithNetwork(ctx, "i6-second", standIn.getPort(), Agent.AGENT_STATUS.NOT_CONNECTED);

        assertEquals(first.getId(), AgentClientFactory.getCachedAgentByNetworkId("i6-first-net").getId());
        assertEquals(second.getId(), AgentClientFactory.getCachedAgentByNetworkId("i6-second-net").getId());
        // An unknown network yields null rather than an exception.
        assertNull(AgentClientFactory.getCachedAgentByNetworkId("i6-no-such-net"));
        try {
            AgentClientFactory.getCachedClient("i6-second-printer");
            // Reached only if getCachedClient returns; the expected path is the ConnectException
            // caught below.
            fail("an agent that is not connected gives no client");
        } catch (ConnectException expected) {
        }
    }

    @Test(expected = ConnectException.class)
    public void aDeviceWithoutAnAgentIsRefusedWithConnectException() throws Exception {
        // No printer has this moId, so no network or agent can be found for it.
        AgentClientFactory.getCachedClient("i6-no-such-printer");
    }
}

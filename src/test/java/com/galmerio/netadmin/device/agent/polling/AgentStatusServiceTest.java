/*
 * Checks how pollAllAgents records each agent's status, version and model-support revision in
 * fwk_agent. The agent it polls is an AgentStandIn reporting whatever version standIn is given.
 * The local agent is pointed at the AgentStandIn's port and its cached client and agent are
 * dropped. The other tests save new agent rows instead. Every result is read straight from the
 * table by row.
 */
package com.galmerio.netadmin.device.agent.polling;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Agent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

public class AgentStatusServiceTest {

    /**
     * Set once in setUp and shared by all tests. Agents saved by one test stay in the table for
     * the polls of later tests.
     */
    private static ApplicationContext ctx;
    private static AgentStatusService service;
    private static AgentDelegate agents;

    @BeforeClass
    public static void setUp() throws Exception {
        TestHome.prepare();
        ctx = TestDatabase.context("context/agent.xml");
        com.galmerio.netadmin.framework.core.TestProgram.dropInstallationNetwork();
        service = (AgentStatusService) ctx.getBean("agentStatusService");
        agents = (AgentDelegate) ctx.getBean("agentDelegate");
    }

    /**
     * Port 0 is passed, and the port actually used is read back with getPort. The revision is
     * always 12, which is why every row assertion ends in 12. The device's address is also its
     * trap address.
     */
    private static AgentStandIn standIn(String version) throws Exception {
        Properties p = new Properties();
        p.setProperty("agent.version", version);
        p.setProperty("agent.modelsupport.revision", "12");
        p.setProperty("device.1.address", "127.0.0.5");
        p.setProperty("traps", "127.0.0.5");
        return AgentStandIn.start("127.0.0.1", 0, new SimulatedDevices(p));
    }

    /** Status, version and model-support revision of an fwk_agent row. */
    private static String row(Integer id) throws Exception {
        Connection c = TestDatabase.connect();
        try {
            // The three columns are joined with spaces, so a null column shows as the text "null".
            PreparedStatement st = c.prepareStatement(
                "select agent_status, agent_version, agent_model_support_version from fwk_agent where id = ?");
            st.setInt(1, id);
            ResultSet rs = st.executeQuery();
            // The result of next is not checked, so an id with no row makes getString throw
            // instead of returning a value.
            rs.next();
            return rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3);
        } finally {
            c.close();
        }
    }

    @Test
    public void theLocalAgentGoesConnectedStartsItsTrapsAndGoesNotConnectedWhenItStops() throws Exception {
        AgentStandIn standIn = standIn("3.2.0");
        Agent local = agents.getLocalAgent();
        local.setPort(standIn.getPort());
        agents.updateAgent(local);
        // Both caches are cleared after the port change, so the poll builds its client for the new
        // port.
        AgentClientFactory.removeCachedClient(local.getId());
        AgentClientFactory.removeCachedAgent(local.getId());
        // The network registered here is what collected traps are grouped by; the assertion
        // expects its key to be the given name with "-net" appended.
        com.galmerio.netadmin.device.service.AgentClientFactoryTest.addNetwork(ctx, local, "i6-local");

        service.pollAllAgents();
        assertEquals("CONNECTED 3.2.0 12", row(local.getId()));
        // going CONNECTED started the agent's trap server: the traps it holds come per network
        assertEquals(Collections.singletonMap("i6-local-net", Arrays.asList("127.0.0.5")),
            AgentClientFactory.getCachedClient(agents.getLocalAgent()).getSnmpTrapDispatcher().collectTraps());

        // Once stopped, the agent is reported as not connected, and the version and revision stay
        // as the first poll stored them.
        standIn.stop();
        service.pollAllAgents();
        assertEquals("NOT_CONNECTED 3.2.0 12", row(local.getId()));
    }

    @Test
    public void anAgentOlderThanTheInstallerNeedsAnUpgrade() throws Exception {
        AgentStandIn standIn = standIn("2.9.0");
        try {
            Agent old = new Agent();
            old.setName("i6-old");
            old.setAddress("127.0.0.1");
            old.setPort(standIn.getPort());
            old.setLocal(false);
            old.setProxyEnabled(false);
            old.setStatus(Agent.AGENT_STATUS.NOT_CONNECTED);
            // The agent is saved as NOT_CONNECTED, so NEED_UPGRADE can only come from the poll's
            // reading of the reported 2.9.0.
            agents.saveAgent(old);

            service.pollAllAgents();
            assertEquals("NEED_UPGRADE 2.9.0 12", row(old.getId()));
        } finally {
            // The stop sits in finally, so a failed assertion does not leave the AgentStandIn
            // running for later tests.
            standIn.stop();
        }
    }

    @Test
    public void anAgentNewerThanTheInstallerByATwoDigitPartIsConnected() throws Exception {
        // Compared as text, "10.0.0" would sort before "3.0.0" because '1' comes before '3'. This
        // version therefore tells a part-by-part comparison apart from a text one.
        AgentStandIn standIn = standIn("10.0.0");
        try {
            Agent newer = new Agent();
            newer.setName("i6-newer");
            newer.setAddress("127.0.0.1");
            newer.setPort(standIn.getPort());
            newer.setLocal(false);
            newer.setProxyEnabled(false);
            newer.setStatus(Agent.AGENT_STATUS.NOT_CONNECTED);
            agents.saveAgent(newer);

            service.pollAllAgents();
            // compared with the installer's 3.0.0 part by part, not as text
            assertEquals("CONNECTED 10.0.0 12", row(newer.getId()));
        } finally {
            standIn.stop();
        }
    }
}

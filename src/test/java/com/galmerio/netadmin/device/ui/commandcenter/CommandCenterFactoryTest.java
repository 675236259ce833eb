/*
 * Checks that CommandCenterFactory starts a local HTTP relay for one device that forwards a page
 * through an agent, and that ResponseHTTP rewrites HTML responses to turn off caching. setUp runs
 * once: it starts an AgentStandIn that simulates a single device with a model and serial, then
 * builds the agent context. The first test saves an agent pointing at that simulator and adds a
 * network for it before it asks the factory for a server. The tests then speak raw HTTP over a
 * socket. The simulator and context are static and shared by all tests, and the simulator is
 * stopped once after the last test.
 */
package com.galmerio.netadmin.device.ui.commandcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.service.AgentClientFactoryTest;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Agent;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

public class CommandCenterFactoryTest {

    /**
     * Agent simulator for the whole class. It is started on port 0, so the system picks a free
     * port and getPort reports the real one.
     */
    private static AgentStandIn standIn;
    /**
     * Context from the agent configuration. Its agentDelegate bean stores the agent that the first
     * test registers.
     */
    private static ApplicationContext ctx;

    @BeforeClass
    public static void setUp() throws Exception {
        TestHome.prepare();
        Properties devices = new Properties();
        devices.setProperty("device.1.address", "127.0.0.5");
        devices.setProperty("device.1.model", "Galmerio MFP C450");
        devices.setProperty("device.1.serial", "SN-CC-1");
        standIn = AgentStandIn.start("127.0.0.1", 0, new SimulatedDevices(devices));
        ctx = TestDatabase.context("context/agent.xml");
    }

    @AfterClass
    public static void tearDown() {
        standIn.stop();
    }

    @Test
    public void aDevicePageIsRelayedThroughTheAgentWithCachingTurnedOff() throws Exception {
        Agent agent = new Agent();
        agent.setName("i14-cc");
        agent.setAddress("127.0.0.1");
        // The simulator's actual port, which is known only after start.
        agent.setPort(standIn.getPort());
        agent.setLocal(false);
        agent.setProxyEnabled(false);
        agent.setStatus(Agent.AGENT_STATUS.CONNECTED);
        ((AgentDelegate) ctx.getBean("agentDelegate")).saveAgent(agent);
        // Registers a network for the saved agent through the helper of AgentClientFactoryTest.
        // This happens before startServer runs.
        AgentClientFactoryTest.addNetwork(ctx, agent, "i14-cc");

        // Returns the local port the relay listens on. The assertion below expects it to be
        // positive when the server started.
        int port = new CommandCenterFactory().startServer("i14-cc-printer", "127.0.0.5", false, 80, "127.0.0.1");
        assertTrue(port > 0);

        Socket socket = new Socket("127.0.0.1", port);
        OutputStream out = socket.getOutputStream();
        // ISO_8859_1 maps each char to exactly one byte, so the request and the response keep
        // their bytes unchanged.
        out.write("GET / HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        InputStream in = socket.getInputStream();
        // Reads until the end of the stream, so the call returns only once the relay closes the
        // connection after its response.
        String response = IOUtils.toString(in, StandardCharsets.ISO_8859_1);
        socket.close();

        assertTrue(response, response.startsWith("HTTP/1.1 200 OK\r\n"));
        assertTrue(response, response.contains("Cache-Control: no-cache"));
        assertTrue(response, response.contains("Galmerio MFP C450 SN-CC-1"));
        // the meta tags go in after <head>, and Content-Length follows the longer page
        String body = response.substring(response.indexOf("\r\n\r\n") + 4);
        assertTrue(body, body.indexOf("<head>") < body.indexOf("no-cache"));
        // With (?s) the dot also matches line breaks, so the whole response is replaced by the
        // digits of Content-Length. Without that header the string stays whole and parseInt
        // throws.
        String length = response.replaceAll("(?s).*Content-Length: (\\d+).*", "$1");
        // Content-Length counts bytes, and under ISO_8859_1 that equals the body's char count,
        // including the inserted meta tags.
        assertEquals(body.getBytes(StandardCharsets.ISO_8859_1).length, Integer.parseInt(length));
    }

    @Test
    public void aServerWhoseAcceptFailsIsStartedAnewForTheNextPage() throws Exception {
        CommandCenterFactory factory = new CommandCenterFactory();
        factory.startServer("cc-accept", "127.0.0.5", false, 80, "127.0.0.1");
        CommandCenterServer server = null;
        // Finds the relay thread by the name the factory gives it, CommandCenterServerHTTP_ plus
        // the name passed in, and casts it. If no thread matches, server stays null and the next
        // line throws NullPointerException.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("CommandCenterServerHTTP_cc-accept")) {
                server = (CommandCenterServer) thread;
            }
        }
        // its listening socket fails under it, so accept throws
        server.serverSocket.close();
        // Waits at most ten seconds for the failed thread to end.
        server.join(10000);
        // the next page of the device gets a server that listens
        new Socket("127.0.0.1", factory.startServer("cc-accept", "127.0.0.5", false, 80, "127.0.0.1")).close();
    }

    @Test
    public void anHtmlPageWithACharsetAndNonAsciiTextGetsTheMetaTagsAndKeepsAllItsBytes() throws Exception {
        // the page's UTF-8 bytes, one char each
        String page = new String("<html><head>\r\n<title>Caf\u00e9</title></head><body>\u00fc</body></html>\r\n".getBytes(StandardCharsets.UTF_8),
                StandardCharsets.ISO_8859_1);
        // Builds a raw response whose Content-Length is that byte count, and passes its bytes
        // straight to ResponseHTTP without any socket.
        String response = new String(new ResponseHTTP(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=UTF-8\r\nContent-Length: "
                + page.length() + "\r\n\r\n" + page).getBytes(StandardCharsets.ISO_8859_1)).getBytes(), StandardCharsets.ISO_8859_1);
        String body = response.substring(response.indexOf("\r\n\r\n") + 4);
        // Checks two things: the meta tag is present, and the tail of the page from <title> on,
        // non-ASCII bytes included, survives unchanged.
        assertTrue(body, body.contains("<meta http-equiv=\"Pragma\" content=\"no-cache\">") && body.endsWith(page.substring(page.indexOf("<title>"))));
        assertEquals(body.length(), Integer.parseInt(response.replaceAll("(?s).*Content-Length: (\\d+).*", "$1")));
    }

    @Test
    public void aChunkedHtmlPageIsRelayedUnchanged() throws Exception {
        // The chunk size d is hex for 13, the length of <head></head>; the 0 chunk ends the body.
        String response = "HTTP/1.1 200 OK\r\nContent-Type: text/html\r\nTransfer-Encoding: chunked\r\n\r\n"
                + "d\r\n<head></head>\r\n0\r\n\r\n";
        String sent = new String(new ResponseHTTP(response.getBytes(StandardCharsets.ISO_8859_1)).getBytes(), StandardCharsets.ISO_8859_1);
        // The chunked body must come out byte for byte, with no meta tags inserted.
        assertTrue(sent, sent.endsWith("\r\n\r\nd\r\n<head></head>\r\n0\r\n\r\n"));
    }
}

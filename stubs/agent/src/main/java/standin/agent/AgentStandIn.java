/*
 * Stand-in for the device agent program, which commands the printers and cannot be had here. It
 * publishes the agent's SOAP services with JAX-WS at
 * http://127.0.0.1:<port>/ws/km-device-agent/<service>/ and answers from a data file of simulated
 * devices (see SimulatedDevices). Each call is logged on a line of the standard output (CallLog).
 *
 * usage: java standin.agent.AgentStandIn [port [data-file]]
 *        port 0 takes a free one; the defaults are 8731 and stubs/agent/devices.properties.
 */
package standin.agent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.Handler;

public class AgentStandIn {

    public static final String BASE_PATH = "/ws/km-device-agent/";

    private final SimulatedDevices devices;
    private final Sessions sessions;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Endpoint> endpoints = new ArrayList<Endpoint>();

    private AgentStandIn(String host, int port, SimulatedDevices devices) throws IOException {
        this.devices = devices;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.setExecutor(executor);
        sessions = new Sessions(devices);
        publish("agent-status", new AgentStatusServiceImpl(devices, sessions));
        publish("command-center-forwarding", new CommandCenterForwardingServiceImpl(devices, sessions));
        publish("device-application", new DeviceApplicationServiceImpl(devices, sessions));
        publish("device-certificate", new DeviceCertificateSetupServiceImpl(devices, sessions));
        publish("device-discovery", new DeviceDiscoveryServiceImpl(devices, sessions));
        publish("device-multiset", new DeviceMultiSetServiceImpl(devices, sessions));
        publish("device-property", new DevicePropertyServiceImpl(devices, sessions));
        publish("device-registration", new DeviceRegistrationServiceImpl(devices, sessions));
        publish("device-restart", new DeviceRestartServiceImpl(devices, sessions));
        publish("device-restartwizard", new RestartDeviceWizardServiceImpl(devices, sessions));
        publish("firmware-upgrade", new FirmwareUpgradeServiceImpl(devices, sessions));
        publish("option-function", new OptionalFunctionManagementServiceImpl(devices, sessions));
        publish("snmp-trap", new SnmpTrapServiceImpl(devices, sessions));
        publish("tcp-send-data", new TCPSendDataServiceImpl(devices, sessions));
        server.start();
    }

    /** Publishes every service on host and port (0 for a free one) and starts answering. */
    public static AgentStandIn start(String host, int port, SimulatedDevices devices) throws IOException {
        return new AgentStandIn(host, port, devices);
    }

    private void publish(String service, Object implementor) {
        Endpoint endpoint = Endpoint.create(implementor);
        List<Handler> handlers = new ArrayList<Handler>();
        handlers.add(new CallLog(service, sessions));
        endpoint.getBinding().setHandlerChain(handlers);
        endpoint.publish(server.createContext(BASE_PATH + service + "/"));
        endpoints.add(endpoint);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public SimulatedDevices getDevices() {
        return devices;
    }

    public void stop() {
        for (Endpoint endpoint : endpoints) {
            endpoint.stop();
        }
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8731;
        File data = new File(args.length > 1 ? args[1] : "stubs/agent/devices.properties");
        SimulatedDevices devices = SimulatedDevices.load(data);
        AgentStandIn agent = start("127.0.0.1", port, devices);
        standin.device.DeviceResponders.start(devices, 161, 9100);
        System.out.println("Agent stand-in at http://127.0.0.1:" + agent.getPort() + BASE_PATH + ", "
            + devices.all().size() + " simulated devices from " + data);
    }
}

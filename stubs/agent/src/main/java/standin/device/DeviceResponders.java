/*
 * Starts the SNMP and raw TCP stand-ins (SnmpResponder, TcpResponder) of every simulated device
 * on its loopback address. Port 0 takes a free one; the program's own defaults are 161 and 9100.
 */
package standin.device;

import standin.agent.SimulatedDevices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeviceResponders {

    private final List<SnmpResponder> snmp = new ArrayList<SnmpResponder>();
    private final List<TcpResponder> tcp = new ArrayList<TcpResponder>();

    public static DeviceResponders start(SimulatedDevices devices, int snmpPort, int tcpPort) throws IOException {
        DeviceResponders r = new DeviceResponders();
        for (SimulatedDevices.Device d : devices.all()) {
            r.snmp.add(new SnmpResponder(devices, d, snmpPort));
            r.tcp.add(new TcpResponder(d, tcpPort));
        }
        return r;
    }

    public List<TcpResponder> getTcp() {
        return tcp;
    }

    public void stop() throws IOException {
        for (SnmpResponder s : snmp) {
            s.stop();
        }
        for (TcpResponder t : tcp) {
            t.stop();
        }
    }
}

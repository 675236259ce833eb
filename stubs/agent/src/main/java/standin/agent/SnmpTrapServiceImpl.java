/*
 * Stand-in for the device agent's the SNMP trap service: hands on the traps the agent holds for the simulated devices, published by AgentStandIn at
 * /ws/km-device-agent/snmp-trap/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.snmptrap.*;

import javax.jws.WebService;

@WebService(serviceName = "SnmpTrapService", portName = "CustomBinding_ISnmpTrapService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.snmptrap.ISnmpTrapService")
public class SnmpTrapServiceImpl implements ISnmpTrapService {

    private final SimulatedDevices devices;
    private volatile boolean started;

    public SnmpTrapServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
    }

    public Boolean startTrapServer(String trapCommunity, Integer port) {
        started = true;
        return Boolean.TRUE;
    }

    public Boolean stopTrapServer() {
        started = false;
        return Boolean.TRUE;
    }

    public ArrayOfstring collectTrapData() {
        // Traps are handed on once each, and only while the trap server runs.
        ArrayOfstring traps = new ArrayOfstring();
        if (started) {
            traps.getString().addAll(devices.takeTraps());
        }
        return traps;
    }
}

/*
 * Stand-in for the device agent's the device-restart service (DeviceRestartService), published by AgentStandIn at
 * /ws/km-device-agent/device-restart/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.devicerestart.*;

import javax.jws.WebService;

@WebService(serviceName = "DeviceRestartService", portName = "CustomBinding_IDeviceRestartService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.devicerestart.IDeviceRestartService")
public class DeviceRestartServiceImpl implements IDeviceRestartService {

    private final SimulatedDevices devices;
    private final Sessions sessions;

    public DeviceRestartServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public Boolean isRestartSupported(String modelName, String systemFirmware) {
        return Boolean.TRUE;
    }

    public SessionResult restartDevice(CommunicationInfo deviceInfo) {
        Sessions.Session session = sessions.open();
        for (CommunicationInfo ci : java.util.Collections.singletonList(deviceInfo)) {
            sessions.add(session, ci.getIPAddress(), ci.getLoginParams().getPassword());
        }
        String id = sessions.register(session);
        java.util.Map<String, String> results = sessions.start(id, "restart").results;
        sessions.close(id);
        return sessionResult(results);
    }

    public ArrayOfSessionResult restartDevices(ArrayOfCommunicationInfo devicesInfo) {
        Sessions.Session session = sessions.open();
        for (CommunicationInfo ci : devicesInfo.getCommunicationInfo()) {
            sessions.add(session, ci.getIPAddress(), ci.getLoginParams().getPassword());
        }
        String id = sessions.register(session);
        java.util.Map<String, String> results = sessions.start(id, "restart").results;
        sessions.close(id);
        ArrayOfSessionResult array = new ArrayOfSessionResult();
        array.getSessionResult().add(sessionResult(results));
        return array;
    }

    /** One session result: each device's address mapped to its result, SUCCESS when all are OK. */
    static SessionResult sessionResult(java.util.Map<String, String> results) {
        SessionResult result = new SessionResult();
        ArrayOfKeyValueOfanyTypeanyType map = new ArrayOfKeyValueOfanyTypeanyType();
        boolean ok = true;
        for (java.util.Map.Entry<String, String> e : results.entrySet()) {
            ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType kv = new ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType();
            kv.setKey(e.getKey());
            kv.setValue(e.getValue());
            map.getKeyValueOfanyTypeanyType().add(kv);
            ok &= Sessions.OK.equals(e.getValue());
        }
        result.setDeviceResults(map);
        result.setSessionStatus(ok ? Status.SUCCESS : Status.ERROR);
        return result;
    }
}

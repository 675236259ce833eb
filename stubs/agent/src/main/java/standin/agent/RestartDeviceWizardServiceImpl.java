/*
 * Stand-in for the device agent's the restart-devices wizard service: restart sessions, published by AgentStandIn at
 * /ws/km-device-agent/device-restartwizard/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.*;

import javax.jws.WebService;

@WebService(serviceName = "RestartDeviceWizardService", portName = "CustomBinding_IRestartDeviceWizardService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.IRestartDeviceWizardService")
public class RestartDeviceWizardServiceImpl implements IRestartDeviceWizardService {

    private final SimulatedDevices devices;
    private final Sessions sessions;
    /** Session id to the devices it was opened with, for the failed-authentication list. */
    private final java.util.Map<String, ArrayOfCommunicationInfo> sessionDevices = new java.util.concurrent.ConcurrentHashMap<String, ArrayOfCommunicationInfo>();

    public RestartDeviceWizardServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public Boolean isRestartSupported(String modelName, String systemFirmware) {
        return Boolean.TRUE;
    }

    public ArrayOfSessionResult restartDevicesCustom(ArrayOfCommunicationInfo devicesInfo, Boolean restartDevice) {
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

    public SessionResult restartDeviceCustom(CommunicationInfo devicesInfo, Boolean restartDevice) {
        Sessions.Session session = sessions.open();
        for (CommunicationInfo ci : java.util.Collections.singletonList(devicesInfo)) {
            sessions.add(session, ci.getIPAddress(), ci.getLoginParams().getPassword());
        }
        String id = sessions.register(session);
        java.util.Map<String, String> results = sessions.start(id, "restart").results;
        sessions.close(id);
        return sessionResult(results);
    }

    public String initRestartDevicesSession(ArrayOfCommunicationInfo devicesInfo, Boolean restartDevice, Boolean logNotAuthDevices) {
        Sessions.Session session = sessions.open();
        for (CommunicationInfo ci : devicesInfo.getCommunicationInfo()) {
            sessions.add(session, ci.getIPAddress(), ci.getLoginParams().getPassword());
        }
        String id = sessions.register(session);
        sessionDevices.put(id, devicesInfo);
        return id;
    }

    public void startRestartDevices(String rstSessionID) {
        sessions.start(rstSessionID, "restart");
    }

    public Boolean isRestartDevicesFinished(String rstSessionID) {
        return sessions.get(rstSessionID).finished;
    }

    public ArrayOfSessionResult getRestartDevicesResult(String rstSessionID) {
        ArrayOfSessionResult array = new ArrayOfSessionResult();
        array.getSessionResult().add(sessionResult(sessions.get(rstSessionID).results));
        return array;
    }

    public byte[] getDeviceRestartLog(String rstSessionID) {
        return sessions.log(rstSessionID);
    }

    public void closeRestartDevices(String rstSessionID) {
        sessions.close(rstSessionID);
        sessionDevices.remove(rstSessionID);
    }

    public void cancelRestartDevices(String rstSessionID) {
        sessions.cancel(rstSessionID);
    }

    /** An error of the session itself, which the stand-in never has: devices that fail are counted apart. */
    public Boolean isError(String rstSessionID) {
        return sessions.get(rstSessionID) == null;
    }

    public ArrayOfCommunicationInfo getFailedAuthDevices(String rstSessionID) {
        ArrayOfCommunicationInfo failed = new ArrayOfCommunicationInfo();
        java.util.Map<String, String> results = sessions.get(rstSessionID).results;
        for (CommunicationInfo ci : sessionDevices.get(rstSessionID).getCommunicationInfo()) {
            if (Sessions.AUTHENTICATION.equals(results.get(ci.getIPAddress()))) {
                failed.getCommunicationInfo().add(ci);
            }
        }
        return failed;
    }

    public Integer getErrorDevicesCount(String sessionID) {
        return errorCount(sessionID);
    }


    private int errorCount(String id) {
        int count = 0;
        for (String result : sessions.get(id).results.values()) {
            if (!Sessions.OK.equals(result)) {
                count++;
            }
        }
        return count;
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

/*
 * Stand-in for the device agent's the device-registration service: registration sessions (a device registered
 * turns its registration status, property 60032, to "Registered"), published by AgentStandIn at
 * /ws/km-device-agent/device-registration/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.registerdevice.*;

import javax.jws.WebService;

@WebService(serviceName = "DeviceRegistrationService", portName = "CustomBinding_IDeviceRegistrationService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.registerdevice.IDeviceRegistrationService")
public class DeviceRegistrationServiceImpl implements IDeviceRegistrationService {

    private final SimulatedDevices devices;
    private final Sessions sessions;

    public DeviceRegistrationServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public void closeOperation(String operationSessionID) {
        sessions.close(operationSessionID);
    }

    public String initOperationSession(ArrayOfCommunicationInfo commInfoList) {
        Sessions.Session session = sessions.open();
        for (CommunicationInfo ci : commInfoList.getCommunicationInfo()) {
            sessions.add(session, ci.getIPAddress(), ci.getLoginParams().getPassword());
        }
        return sessions.register(session);
    }

    public Boolean isOperationFinished(String operationSessionId) {
        return sessions.get(operationSessionId).finished;
    }

    public OperationResult getOperationResult(String operationSessionID) {
        OperationResult result = new OperationResult();
        result.setIsSuccessful(sessions.isSuccessful(operationSessionID));
        result.setMessage(sessions.message(operationSessionID));
        return result;
    }

    public byte[] getOperationLog(String operationSessionID) {
        return sessions.log(operationSessionID);
    }

    public void registerDevice(String operationSessionId, String registrationBy, String url, String proxyUsername, String proxyPassword, String accessCode, String username, String password, String description) {
        // a device registered answers so in its registration status (60032)
        for (java.util.Map.Entry<String, String> e : sessions.start(operationSessionId, "register").results.entrySet()) {
            if (Sessions.OK.equals(e.getValue())) {
                devices.setValue(e.getKey(), 60032, "Registered");
            }
        }
    }
}

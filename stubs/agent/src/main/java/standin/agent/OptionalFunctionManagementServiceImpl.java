/*
 * Stand-in for the device agent's the optional-function service: option status reads and activation sessions, published by AgentStandIn at
 * /ws/km-device-agent/option-function/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.optional.*;

import javax.jws.WebService;

@WebService(serviceName = "OptionalFunctionManagementService", portName = "CustomBinding_IOptionalFunctionManagementService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.optional.IOptionalFunctionManagementService")
public class OptionalFunctionManagementServiceImpl implements IOptionalFunctionManagementService {

    private final SimulatedDevices devices;
    private final Sessions sessions;

    public OptionalFunctionManagementServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public String initiOperation(ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 parameters) {
        Sessions.Session session = sessions.open();
        for (ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 kv
                : parameters.getKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1()) {
            sessions.add(session, kv.getKey().getIPAddress(), kv.getKey().getLoginParams().getPassword());
            for (OptionFunction f : kv.getValue().getOptionFunction()) {
                boolean noCode = f.getLicense() == ActivationMode.OFFICIAL && (f.getActivationCode() == null || f.getActivationCode().isEmpty());
                session.activation = noCode || Sessions.NO_ACTIVATION_CODE.equals(session.activation)
                    ? Sessions.NO_ACTIVATION_CODE : Sessions.ACTIVATION_REFUSED;
            }
        }
        return sessions.register(session);
    }

    public void startOperation(String sessionId) {
        sessions.start(sessionId, "set optional functions");
    }

    public Boolean isOperationCompleted(String sessionId) {
        return sessions.get(sessionId).finished;
    }

    public void closeOperation(String sessionId) {
        sessions.close(sessionId);
    }

    public void cancelOperation(String sessionId) {
        sessions.cancel(sessionId);
    }

    public byte[] getOperationLog(String sessionId) {
        return sessions.log(sessionId);
    }

    public OperationResult getOperationResult(String sessionId) {
        OperationResult result = new OperationResult();
        result.setIsSuccessful(sessions.isSuccessful(sessionId));
        result.setMessage(sessions.message(sessionId));
        return result;
    }

    public OptionFunctionStatusResult getOptionalFunctionStatus(CommunicationInfo communicationInfo) {
        OptionFunctionStatusResult result = new OptionFunctionStatusResult();
        result.setDeviceId(communicationInfo.getIPAddress());
        String answer = sessions.resultFor(communicationInfo.getIPAddress(), communicationInfo.getLoginParams().getPassword());
        result.setResult(Sessions.OK.equals(answer) ? "Success" : answer);
        result.setOptionFunctions(new ArrayOfOptionFunction());
        return result;
    }
}

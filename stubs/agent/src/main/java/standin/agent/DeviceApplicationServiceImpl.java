/*
 * Stand-in for the device agent's the device-application service: application install, activation and removal sessions, published by AgentStandIn at
 * /ws/km-device-agent/device-application/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.deviceapplication.*;

import javax.jws.WebService;

@WebService(serviceName = "DeviceApplicationService", portName = "CustomBinding_IDeviceApplicationService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.deviceapplication.IDeviceApplicationService")
public class DeviceApplicationServiceImpl implements IDeviceApplicationService {

    private final SimulatedDevices devices;
    private final Sessions sessions;

    public DeviceApplicationServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public GetApplicationsResult getApplicationsFromDevice(CommunicationInfo commInfo) {
        GetApplicationsResult result = new GetApplicationsResult();
        result.setIsSuccessful(devices.get(commInfo.getIPAddress()) != null);
        result.setApplicationInfo(new ArrayOfApplicationInfo());
        return result;
    }

    public PackageInfo getInstallationPackageInfo(byte[] instPackageFile) {
        PackageInfo info = new PackageInfo();
        info.setIsValidPackage(instPackageFile != null && instPackageFile.length > 0);
        // Activation is never required here, whatever the package holds; any non-empty byte array
        // counts as a valid package.
        info.setIsActivationRequired(Boolean.FALSE);
        if (info.isIsValidPackage()) {
            // a package names its application: the stand-in's id is made from the package's bytes
            info.setApplicationID(java.util.UUID.nameUUIDFromBytes(instPackageFile).toString());
        }
        return info;
    }

    public String initOperationSession(ArrayOfCommunicationInfo commInfoList, IPPSInfo ippsInfo) {
        Sessions.Session session = sessions.open();
        for (CommunicationInfo ci : commInfoList.getCommunicationInfo()) {
            sessions.add(session, ci.getIPAddress(), ci.getLoginParams().getPassword());
        }
        return sessions.register(session);
    }

    /**
     * The package bytes are ignored: only the session is started under a label, and nothing is
     * stored on the devices.
     */
    public void installApplication(String operationSessionID, byte[] instPackageFile) {
        sessions.start(operationSessionID, "install");
    }

    public void installActivateApplication(String operationSessionID, byte[] instPackageFile, ArrayOfActivationInfo activationInfo) {
        sessions.get(operationSessionID).activation = Sessions.ACTIVATION_REFUSED;
        sessions.start(operationSessionID, "install and activate");
    }

    public void activateApplication(String operationSessionID, String applicationID, ArrayOfActivationInfo activationInfo) {
        sessions.get(operationSessionID).activation = Sessions.ACTIVATION_REFUSED;
        sessions.start(operationSessionID, "activate");
    }

    public void uninstallApplication(String operationSessionID, String applicationID) {
        sessions.start(operationSessionID, "uninstall");
    }

    public Boolean isOperationFinished(String operationSessionID) {
        return sessions.get(operationSessionID).finished;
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

    public void closeOperation(String operationSessionID) {
        sessions.close(operationSessionID);
    }

    public void deactivateApplication(String operationSessionID, String applicationID, ArrayOfActivationInfo activationInfo) {
        sessions.start(operationSessionID, "deactivate");
    }
}

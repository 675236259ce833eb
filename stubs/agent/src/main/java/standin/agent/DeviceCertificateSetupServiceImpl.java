/*
 * Stand-in for the device agent's the device-certificate service: certificate import, assignment, retrieval and removal sessions, published by AgentStandIn at
 * /ws/km-device-agent/device-certificate/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.devicecertificate.*;

import javax.jws.WebService;

@WebService(serviceName = "DeviceCertificateSetupService", portName = "CustomBinding_IDeviceCertificateSetupService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.devicecertificate.IDeviceCertificateSetupService")
public class DeviceCertificateSetupServiceImpl implements IDeviceCertificateSetupService {

    private final SimulatedDevices devices;
    private final Sessions sessions;

    public DeviceCertificateSetupServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public String initOperationSession(ArrayOfCommunicationInfo commInfoList) {
        Sessions.Session session = sessions.open();
        for (CommunicationInfo ci : commInfoList.getCommunicationInfo()) {
            sessions.add(session, ci.getIPAddress(), ci.getLoginParams().getPassword());
        }
        return sessions.register(session);
    }

    public void importDeviceCertificate(String operationSessionID, byte[] certificateFile, String password, ArrayOfProtocol protocols) {
        sessions.start(operationSessionID, "import device certificate");
    }

    public void importRootCertificate(String operationSessionID, byte[] certificateFile) {
        sessions.start(operationSessionID, "import root certificate");
    }

    public void deleteDeviceCertificate(String operationSessionID, String subject) {
        sessions.start(operationSessionID, "delete device certificate");
    }

    public void deleteRootCertificate(String operationSessionID, String subject) {
        sessions.start(operationSessionID, "delete root certificate");
    }

    public void assignDeviceCertificate(String operationSessionID, String subject, ArrayOfProtocol protocols) {
        sessions.start(operationSessionID, "assign device certificate");
    }

    public void retrieveDeviceCertificate(String operationSessionID, String installationArea, String caServerAddress, String caChallengePassword, Boolean verifyServerCert, Boolean isServerCertEmpty, Boolean verifyDeviceCert, Boolean isDeviceCertEmpty, Integer timeout, Boolean autoRenew, Boolean isAutoRenewEmpty, Integer renewalPeriod, Integer autoCertVerLevel, Integer checkInterval, SCEPREVOCATIONCHECKTYPE revoceType, Boolean isRevocTypeEmpty, String proxyUsername, String proxyPassword, String countryCode, String state, String localName, String orgName, String orgUnName, String commonName, String email, CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength, SUBJECTALTERNATIVENAMETYPE subjAltName) {
        sessions.start(operationSessionID, "retrieve device certificate");
    }

    public Boolean isAutoCertSupported(String baseModelName) {
        return Boolean.TRUE;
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

    public void cancelOperation(String operationSessionID) {
        sessions.cancel(operationSessionID);
    }
}

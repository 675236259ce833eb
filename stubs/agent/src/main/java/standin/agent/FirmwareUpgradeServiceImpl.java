/*
 * Stand-in for the device agent's the firmware-upgrade service (FirmwareUpgradeService), published by AgentStandIn at
 * /ws/km-device-agent/firmware-upgrade/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.*;

import javax.jws.WebService;

@WebService(serviceName = "FirmwareUpgradeService", portName = "CustomBinding_IFirmwareUpgradeService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.IFirmwareUpgradeService")
public class FirmwareUpgradeServiceImpl implements IFirmwareUpgradeService {

    private final SimulatedDevices devices;
    private final Sessions sessions;
    private final java.util.Map<String, UpgradeStatus> upgrades = new java.util.concurrent.ConcurrentHashMap<String, UpgradeStatus>();
    private String serverUrl;

    public FirmwareUpgradeServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public void startHttpServer(String targetIP) {
        serverUrl = "http://" + targetIP + "/firmware/";
    }

    public void stopHttpServer() {
        serverUrl = null;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getServerFilePath(String firmwareFileFQN) {
        return new java.io.File(firmwareFileFQN).getName();
    }

    public void downloadFiles(String files, String url) {
        // The files stay where the program serves them; the simulated devices read nothing.
    }

    public void downloadCertFiles(String files, String url) {
        // The files stay where the program serves them; the simulated devices read nothing.
    }

    public void sendPrescribeCommand(String tcpParams, String command) {
        throw new UnsupportedOperationException("sendPrescribeCommand is not simulated");
    }

    public String getPrescribeResult(String tcpParams) {
        throw new UnsupportedOperationException("getPrescribeResult is not simulated");
    }

    public String ftpPutFile(String ftpParams, String filePath) {
        throw new UnsupportedOperationException("ftpPutFile is not simulated");
    }

    public String upgradeDevice(CommunicationInfo info, String firmwareFileFQN) {
        String answer = sessions.resultFor(info.getIPAddress(), info.getLoginParams().getPassword());
        UpgradeStatus status = Sessions.OK.equals(answer) ? UpgradeStatus.SUCCESS
            : Sessions.AUTHENTICATION.equals(answer) ? UpgradeStatus.AUTHENTICATION_ERROR : UpgradeStatus.NO_RESPONSE_ERROR;
        if (status == UpgradeStatus.SUCCESS && devices.get(info.getIPAddress()) != null) {
            devices.get(info.getIPAddress()).firmware = new java.io.File(firmwareFileFQN).getName();
        }
        String id = java.util.UUID.randomUUID().toString();
        upgrades.put(id, status);
        return id;
    }

    public UpgradeStatus getUpgradeStatus(String upgradeID) {
        UpgradeStatus status = upgrades.get(upgradeID);
        return status == null ? UpgradeStatus.NOT_AVAILABLE : status;
    }

    public String verifySignature(String fileName) {
        return "OK";
    }
}

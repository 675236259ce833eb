/*
 * Stand-in for the device agent's the firmware-upgrade service (FirmwareUpgradeService), published by AgentStandIn at
 * /ws/km-device-agent/firmware-upgrade/. It downloads the firmware files from the URL the program
 * gives into a folder of its own; an upgrade reads the versions (XXX_XXXX.XXX.XXX) its master file
 * holds and gives each to the simulated device's firmware property whose version has the same
 * six-character code. Methods the program never calls throw.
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
    private final java.io.File downloads;
    private static final java.util.regex.Pattern VERSION =
        java.util.regex.Pattern.compile("[0-9A-Z]{3}_[0-9A-Z]{4}\\.[0-9A-Z]{3}\\.[0-9A-Z]{3}");

    public FirmwareUpgradeServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
        try {
            downloads = java.nio.file.Files.createTempDirectory("agent-firmwares").toFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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

    /** Downloads each of the colon-separated files from url + its name. */
    public void downloadFiles(String files, String url) {
        for (String name : files.split(":")) {
            if (name.length() == 0) {
                continue;
            }
            try (java.io.InputStream in = new java.net.URL(url + name).openStream()) {
                java.nio.file.Files.copy(in, new java.io.File(downloads, name).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot download " + url + name + ": " + e, e);
            }
        }
    }

    public void downloadCertFiles(String files, String url) {
        downloadFiles(files, url);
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
        java.io.File master = new java.io.File(downloads, new java.io.File(firmwareFileFQN).getName());
        if (status == UpgradeStatus.SUCCESS && !master.isFile()) {
            status = UpgradeStatus.DEVICE_CANNOT_READ_FILE_ERROR;
        } else if (status == UpgradeStatus.SUCCESS) {
            install(info.getIPAddress(), master);
        }
        String id = java.util.UUID.randomUUID().toString();
        upgrades.put(id, status);
        return id;
    }

    public UpgradeStatus getUpgradeStatus(String upgradeID) {
        UpgradeStatus status = upgrades.get(upgradeID);
        return status == null ? UpgradeStatus.NOT_AVAILABLE : status;
    }

    /** Writes the master file's versions into the device's firmware properties they replace. */
    private void install(String address, java.io.File master) {
        String text;
        try {
            text = new String(java.nio.file.Files.readAllBytes(master.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        java.util.regex.Matcher m = VERSION.matcher(text);
        while (m.find()) {
            for (java.util.Map.Entry<Integer, String> e : new java.util.TreeMap<Integer, String>(devices.get(address).values).entrySet()) {
                if (VERSION.matcher(e.getValue()).matches() && e.getValue().startsWith(m.group().substring(0, 6))) {
                    devices.setValue(address, e.getKey(), m.group());
                }
            }
        }
    }

    /** "verified" for a readable X.509 certificate that is in its validity period, else "not_verified". */
    public String verifySignature(String fileName) {
        try (java.io.InputStream in = new java.io.FileInputStream(fileName)) {
            ((java.security.cert.X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificate(in)).checkValidity();
            return "verified";
        } catch (Exception e) {
            return "not_verified";
        }
    }
}

/*
 * Stand-in for the device agent's the device multi-set service: settings read from devices and written to many devices in sessions, published by AgentStandIn at
 * /ws/km-device-agent/device-multiset/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.devicemultiset.*;

import javax.jws.WebService;

@WebService(serviceName = "DeviceMultiSetService", portName = "CustomBinding_IDeviceMultiSetService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.devicemultiset.IDeviceMultiSetService")
public class DeviceMultiSetServiceImpl implements IDeviceMultiSetService {

    private final SimulatedDevices devices;
    private final Sessions sessions;
    private RebootOption needRestart = RebootOption.NO;

    public DeviceMultiSetServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public ArrayOfMultiSetFeature getFeaturesFromFile(byte[] file) {
        // A template holds the features it was read with: the stand-in takes every file as system settings.
        ArrayOfMultiSetFeature features = new ArrayOfMultiSetFeature();
        if (file != null && file.length > 0) {
            features.getMultiSetFeature().add(MultiSetFeature.SYSTEM_SETTINGS);
        }
        return features;
    }

    public void cancelMultiset(String msetSessionID) {
        sessions.cancel(msetSessionID);
    }

    public Boolean isHddAvailable(CommunicationInfo commInfo) {
        return devices.get(commInfo.getIPAddress()) != null;
    }

    public String initMsetSession(ArrayOfCommunicationInfo commInfoList, byte[] templateFile, ArrayOfMultiSetFeature features) {
        Sessions.Session session = sessions.open();
        for (CommunicationInfo ci : commInfoList.getCommunicationInfo()) {
            sessions.add(session, ci.getIPAddress(), ci.getLoginParams().getPassword());
        }
        return sessions.register(session);
    }

    public LoadFeatureResult getMsetFeatureFromDeviceAdvanced(CommunicationInfo commInfo, MultiSetFeature feature) {
        LoadFeatureResult result = new LoadFeatureResult();
        result.setResult(load(commInfo));
        result.setCannotReadPassword(Boolean.FALSE);
        if (result.getResult() == LoadResult.AUTHENTICATION_ERROR) {
            result.setAuthenticationErrorType(AuthenticationErrorType.USERNAME_PASSWORD);
        }
        if (result.getResult() == LoadResult.SUCCESS) {
            result.setFeature(feature.value().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return result;
    }

    public TemplateFile checkMultisetTemplate(byte[] templateFile, MultiSetFeature feature, String targetModelName) {
        return templateFile == null || templateFile.length == 0 ? TemplateFile.INVALID : TemplateFile.OK;
    }

    public void closeMultiset(String msetSessionID) {
        sessions.close(msetSessionID);
    }

    public LoadFeatureResultEx getMsetFeaturesFromDevice(CommunicationInfo commInfo, ArrayOfMultiSetFeature features) {
        LoadFeatureResultEx result = new LoadFeatureResultEx();
        result.setResult(load(commInfo));
        result.setCannotReadPassword(Boolean.FALSE);
        if (result.getResult() == LoadResult.AUTHENTICATION_ERROR) {
            result.setAuthenticationErrorType(AuthenticationErrorType.USERNAME_PASSWORD);
        }
        if (result.getResult() == LoadResult.SUCCESS) {
            result.setFeaturesList(features);
            result.setFeature(features.getMultiSetFeature().toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return result;
    }

    /** One CSV line a device: "base model","address","host name","Multi-Set Process","Succeeded" or "Failed","reason". */
    public byte[] getMultisetLog(String msetSessionID) {
        StringBuilder log = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : sessions.get(msetSessionID).results.entrySet()) {
            SimulatedDevices.Device d = devices.get(e.getKey());
            boolean ok = Sessions.OK.equals(e.getValue());
            log.append('"').append(d == null ? "" : d.baseModel != null ? d.baseModel : d.model).append("\",\"").append(e.getKey()).append("\",\"")
                .append(d == null ? "" : d.hostName).append("\",\"Multi-Set Process\",\"").append(ok ? "Succeeded" : "Failed")
                .append("\",\"").append(ok ? "" : e.getValue()).append("\"\r\n");
        }
        return log.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public Boolean isMultisetFinished(String msetSessionID) {
        return sessions.get(msetSessionID).finished;
    }

    public RebootOption isRestartNeeded(String msetSessionID) {
        return needRestart;
    }

    public MultisetResult getMsetResult(String msetSessionID) {
        MultisetResult result = new MultisetResult();
        result.setIsSuccessful(sessions.isSuccessful(msetSessionID));
        result.setMessage(sessions.message(msetSessionID));
        return result;
    }

    public void startMultiset(String msetSessionID, Boolean needRestart, Boolean isOverride) {
        sessions.start(msetSessionID, "multi-set");
    }

    public CheckFileResult checkMultisetTemplateEx(byte[] templateFile, ArrayOfMultiSetFeature features, String targetModelName) {
        CheckFileResult result = new CheckFileResult();
        result.setResult(templateFile == null || templateFile.length == 0 ? TemplateFileEx.INVALID : TemplateFileEx.OK);
        result.setMissedFeatures(new ArrayOfMultiSetFeature());
        return result;
    }

    private LoadResult load(CommunicationInfo commInfo) {
        String answer = sessions.resultFor(commInfo.getIPAddress(), commInfo.getLoginParams().getPassword());
        if (Sessions.AUTHENTICATION.equals(answer)) {
            return LoadResult.AUTHENTICATION_ERROR;
        }
        return Sessions.OK.equals(answer) ? LoadResult.SUCCESS : LoadResult.COMMUNICATION_ERROR;
    }
}

/*
 * Stand-in for the device agent's the send-data service: data sent to devices over raw TCP or IPP (a job
 * raises the device's page counters), published by AgentStandIn at
 * /ws/km-device-agent/tcp-send-data/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.senddata.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.jws.WebService;

@WebService(serviceName = "TCPSendDataService", portName = "CustomBinding_ITCPSendDataService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.senddata.ITCPSendDataService")
public class TCPSendDataServiceImpl implements ITCPSendDataService {

    private final SimulatedDevices devices;
    private final Sessions sessions;

    public TCPSendDataServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public SessionResult ippsSendData(ArrayOfCommunicationInfo communicationsParams, String url, byte[] data) {
        Map<String, String> results = new LinkedHashMap<String, String>();
        for (CommunicationInfo ci : communicationsParams.getCommunicationInfo()) {
            String result = sessions.resultFor(ci.getIPAddress(), ci.getLoginParams().getPassword());
            if (Sessions.OK.equals(result)) {
                devices.print(ci.getIPAddress(), 1);
            }
            results.put(ci.getIPAddress(), result);
        }
        return sessionResult(results);
    }

    public SessionResult tcpSendData(ArrayOfCommunicationInfo communicationsParams, Integer port, byte[] data) {
        // Sends the data over raw TCP to each device's port, as the agent does.
        Map<String, String> results = new LinkedHashMap<String, String>();
        for (CommunicationInfo ci : communicationsParams.getCommunicationInfo()) {
            String result = sessions.resultFor(ci.getIPAddress(), ci.getLoginParams().getPassword());
            if (Sessions.OK.equals(result)) {
                Socket socket = new Socket();
                try {
                    // no port given: the device's own raw TCP port
                    socket.connect(new InetSocketAddress(ci.getIPAddress(), port != null ? port : ci.getAdditionalParams().getTcpIpPort()), 5000);
                    OutputStream out = socket.getOutputStream();
                    out.write(data);
                    out.flush();
                    devices.print(ci.getIPAddress(), 1);
                } catch (Exception e) {
                    result = "ERROR: " + e.getMessage();
                } finally {
                    try {
                        socket.close();
                    } catch (Exception e) {
                    }
                }
            }
            results.put(ci.getIPAddress(), result);
        }
        return sessionResult(results);
    }

    /**
     * One session result, SUCCESS when all are OK: each device's address mapped to an empty text when
     * it got the data, else to why it failed, as SendDataProcess reads it.
     */
    static SessionResult sessionResult(Map<String, String> results) {
        SessionResult result = new SessionResult();
        ArrayOfKeyValueOfanyTypeanyType map = new ArrayOfKeyValueOfanyTypeanyType();
        boolean ok = true;
        for (Map.Entry<String, String> e : results.entrySet()) {
            ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType kv = new ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType();
            kv.setKey(e.getKey());
            kv.setValue(Sessions.OK.equals(e.getValue()) ? "" : e.getValue());
            map.getKeyValueOfanyTypeanyType().add(kv);
            ok &= Sessions.OK.equals(e.getValue());
        }
        result.setDeviceResults(map);
        result.setSessionStatus(ok ? Status.SUCCESS : Status.ERROR);
        return result;
    }
}

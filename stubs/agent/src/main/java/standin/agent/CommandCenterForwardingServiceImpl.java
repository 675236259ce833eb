/*
 * Stand-in for the device agent's the command-center forwarding service: requests to a device's web page and command-center password changes, published by AgentStandIn at
 * /ws/km-device-agent/command-center-forwarding/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.commandcenter.*;

import java.nio.charset.StandardCharsets;
import javax.jws.WebService;

@WebService(serviceName = "CommandCenterForwardingService", portName = "CustomBinding_ICommandCenterForwardingService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.commandcenter.ICommandCenterForwardingService")
public class CommandCenterForwardingServiceImpl implements ICommandCenterForwardingService {

    private final SimulatedDevices devices;
    private final Sessions sessions;

    public CommandCenterForwardingServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    /**
     * Port and request bytes are ignored: any simulated address gets the same built 200 page
     * naming its model and serial rather than the device's own reply to the request, and an
     * unknown address gets null.
     */
    public byte[] getResponce(String ipAddress, Integer port, byte[] data) {
        SimulatedDevices.Device d = devices.get(ipAddress);
        if (d == null) {
            return null;
        }
        String page = "<html><head><title>" + d.model + "</title></head><body>" + d.model + " " + d.serial
            + "</body></html>";
        return ("HTTP/1.1 200 OK\r\nContent-Type: text/html\r\nContent-Length: " + page.length() + "\r\n\r\n" + page)
            .getBytes(StandardCharsets.UTF_8);
    }

    public ArrayOfChangePasswordResult changePassword(ArrayOfCommunicationInfo commInfoList, String newPassword) {
        ArrayOfChangePasswordResult results = new ArrayOfChangePasswordResult();
        for (CommunicationInfo ci : commInfoList.getCommunicationInfo()) {
            String result = sessions.resultFor(ci.getIPAddress(), ci.getLoginParams().getCommandCenterPassword());
            if (Sessions.OK.equals(result)) {
                devices.get(ci.getIPAddress()).password = newPassword;
            }
            ChangePasswordResult r = new ChangePasswordResult();
            r.setIsSuccessful(Sessions.OK.equals(result));
            r.setMessage(Sessions.AUTHENTICATION.equals(result) ? "The old command center password is incorrect" : ci.getIPAddress() + ": " + result);
            results.getChangePasswordResult().add(r);
        }
        return results;
    }
}

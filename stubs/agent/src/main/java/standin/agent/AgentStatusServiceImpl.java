/*
 * Stand-in for the device agent's the agent-status service: the agent answers that it is alive, with its version and model-support revision from the data file, published by AgentStandIn at
 * /ws/km-device-agent/agent-status/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.agentstatus.*;

import javax.jws.WebService;

@WebService(serviceName = "AgentStatusService", portName = "CustomBinding_IAgentStatusService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.agentstatus.IAgentStatusService")
public class AgentStatusServiceImpl implements IAgentStatusService {

    private final SimulatedDevices devices;
    private int revision;

    public AgentStatusServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.revision = Integer.parseInt(devices.getSetting("agent.modelsupport.revision", "0"));
    }

    public Boolean agentAlive() {
        return Boolean.TRUE;
    }

    public Integer getModelSupportRevision() {
        return revision;
    }

    public String getAgentVersion() {
        return devices.getSetting("agent.version", "1.0.0");
    }

    public Boolean updateModelSupport(byte[] updateArchive) {
        // An archive that holds anything raises the model-support revision by one.
        if (updateArchive == null || updateArchive.length == 0) {
            return Boolean.FALSE;
        }
        revision++;
        return Boolean.TRUE;
    }
}

/*
 * Stand-in for the device agent's the device-discovery service: finds the simulated devices in the requested range, published by AgentStandIn at
 * /ws/km-device-agent/device-discovery/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.devicediscovery.*;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.jws.WebService;

@WebService(serviceName = "DeviceDiscoveryService", portName = "CustomBinding_IDeviceDiscoveryService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.devicediscovery.IDeviceDiscoveryService")
public class DeviceDiscoveryServiceImpl implements IDeviceDiscoveryService {

    private final SimulatedDevices devices;
    private final Sessions sessions;
    /** Discovery id to the devices that run found. */
    private final Map<String, ArrayOfDiscoveryData> runs = new ConcurrentHashMap<String, ArrayOfDiscoveryData>();

    public DeviceDiscoveryServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public void stopDeviceDiscovery(String networkId) {
        runs.remove(networkId);
    }

    public String startDeviceDiscovery(SnmpDiscoveryInfo snmpDiscoveryParams) {
        return startDeviceDiscoveryAdvanced(snmpDiscoveryParams, null);
    }

    public String startDeviceDiscoveryAdvanced(SnmpDiscoveryInfo snmpDiscoveryParams, ArrayOfProperty properties) {
        // The range is rangeStart to rangeEnd when given, else the network of address and netmask.
        String start = snmpDiscoveryParams.getRangeStart();
        String end = snmpDiscoveryParams.getRangeEnd();
        if (start == null || start.length() == 0 || end == null || end.length() == 0) {
            long address = SimulatedDevices.toLong(snmpDiscoveryParams.getAddress());
            String netmask = snmpDiscoveryParams.getNetmask();
            long mask = netmask == null || netmask.length() == 0 ? 0xFFFFFFFFL : SimulatedDevices.toLong(netmask);
            start = toAddress(address & mask);
            end = toAddress((address & mask) | (~mask & 0xFFFFFFFFL));
        }
        ArrayOfDiscoveryData found = new ArrayOfDiscoveryData();
        for (SimulatedDevices.Device d : devices.inRange(start, end)) {
            found.getDiscoveryData().add(discoveryData(d, snmpDiscoveryParams, properties));
        }
        String id = snmpDiscoveryParams.getNetworkId();
        if (id == null || id.length() == 0) {
            id = UUID.randomUUID().toString();
        }
        runs.put(id, found);
        return id;
    }

    public DiscoveryData identifyDevice(CommunicationInfo communicationInfo) {
        SimulatedDevices.Device d = devices.get(communicationInfo.getIPAddress());
        if (d == null) {
            return null;
        }
        SnmpDiscoveryInfo info = new SnmpDiscoveryInfo();
        info.setAddress(d.address);
        info.setNetmask("255.255.255.255");
        info.setPort(communicationInfo.getSnmpTarget().getPort());
        info.setReadCommunity(communicationInfo.getSnmpTarget().getReadCommunity());
        info.setWriteCommunity(communicationInfo.getSnmpTarget().getWriteCommunity());
        info.setSnmpVersion(1);
        return discoveryData(d, info, null);
    }

    public Boolean isDiscoveryActive(String networkId) {
        // A run is over once started: the table answers at once.
        return Boolean.FALSE;
    }

    public ArrayOfDiscoveryData collectDiscoveryData(String networkId) {
        ArrayOfDiscoveryData found = runs.get(networkId);
        return found == null ? new ArrayOfDiscoveryData() : found;
    }

    private DiscoveryData discoveryData(SimulatedDevices.Device d, SnmpDiscoveryInfo request, ArrayOfProperty properties) {
        DiscoveryData data = new DiscoveryData();
        data.setMoId(d.moId != null ? d.moId : (d.mac != null ? d.mac.replace(":", "") : d.address));
        data.setMoType(d.moType);
        data.setMoName(d.baseModel != null ? d.baseModel : d.model);
        data.setModelName(d.model);
        data.setBaseModelName(d.baseModel != null ? d.baseModel : d.model);
        data.setBrandName(d.brand);
        data.setMacAddress(d.mac);
        data.setSerialNumber(d.serial);
        SnmpDiscoveryInfo info = new SnmpDiscoveryInfo();
        info.setAddress(d.address);
        info.setNetmask("255.255.255.255");
        info.setNetworkId(request.getNetworkId());
        info.setPort(request.getPort());
        info.setRetry(request.getRetry());
        info.setTimeout(request.getTimeout());
        info.setSnmpVersion(request.getSnmpVersion());
        info.setReadCommunity(orEmpty(request.getReadCommunity()));
        info.setWriteCommunity(orEmpty(request.getWriteCommunity()));
        info.setUserName(orEmpty(request.getUserName()));
        info.setUserPassword(orEmpty(request.getUserPassword()));
        info.setSecurityLevel(request.getSecurityLevel());
        info.setHash(request.getHash());
        info.setEncryption(request.getEncryption() == null ? "DES" : request.getEncryption());
        data.setSnmpDiscoveryInfo(info);
        ArrayOfResult results = new ArrayOfResult();
        if (properties != null) {
            for (Property p : properties.getProperty()) {
                com.galmerio.netadmin.device.service.stubs.deviceproperty.Result r = DevicePropertyServiceImpl.read(devices, d.address, p.getId());
                Result result = new Result();
                result.setPropertyId(r.getPropertyId());
                result.setError(r.getError());
                result.setErrorString(r.getErrorString());
                result.setExceptionType(r.getExceptionType());
                result.setType(r.getType());
                result.setValue(r.getValue());
                results.getResult().add(result);
            }
        }
        data.setProperties(results);
        return data;
    }

    /** What the agent answers for a setting the request left out: an empty text (DES for the privacy protocol). */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static String toAddress(long a) {
        return ((a >> 24) & 255) + "." + ((a >> 16) & 255) + "." + ((a >> 8) & 255) + "." + (a & 255);
    }
}

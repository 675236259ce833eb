/*
 * Stand-in for the device agent's the device-property service: property values read from and written to the simulated device table, published by AgentStandIn at
 * /ws/km-device-agent/device-property/. Methods the program never calls throw.
 */
package standin.agent;

import com.galmerio.netadmin.device.service.stubs.deviceproperty.*;

import javax.jws.WebService;

@WebService(serviceName = "DevicePropertyService", portName = "CustomBinding_IDevicePropertyService", targetNamespace = "http://tempuri.org/",
    endpointInterface = "com.galmerio.netadmin.device.service.stubs.deviceproperty.IDevicePropertyService")
public class DevicePropertyServiceImpl implements IDevicePropertyService {

    private static final int DC_GENERALERROR = 8001;
    private static final int DC_NOTSUPPORTED = 8002;
    private static final int EXCEPTION_TIMEOUT = 3;

    private final SimulatedDevices devices;
    private final Sessions sessions;

    public DevicePropertyServiceImpl(SimulatedDevices devices, Sessions sessions) {
        this.devices = devices;
        this.sessions = sessions;
    }

    public Result getProperty(String modelName, SnmpParams snmpParams, Property property) {
        throw new UnsupportedOperationException("getProperty is not simulated");
    }

    public ArrayOfResult getProperties(String modelName, SnmpParams snmpParams, ArrayOfProperty properties) {
        throw new UnsupportedOperationException("getProperties is not simulated");
    }

    public Result setProperty(String modelName, SnmpParams snmpParams, Property property) {
        throw new UnsupportedOperationException("setProperty is not simulated");
    }

    public ArrayOfResult setProperties(String modelName, SnmpParams snmpParams, ArrayOfProperty properties) {
        throw new UnsupportedOperationException("setProperties is not simulated");
    }

    /** Like its SNMP stand-in, a device does not answer a v1 read with a community other than snmp.readcomm or snmp.writecomm. */
    public Result getPropertyAllProtocolsSupport(CommunicationInfo communicationInfo, Property property) {
        SnmpTarget t = communicationInfo.getSnmpTarget();
        boolean heard = t == null || t.getProtocol() == ProtocolVersion.VERSION_3
            || t.getReadCommunity().equals(devices.getSetting("snmp.readcomm", "public"))
            || t.getReadCommunity().equals(devices.getSetting("snmp.writecomm", "public"));
        return read(heard ? communicationInfo.getIPAddress() : null, property);
    }

    public ArrayOfResult getPropertiesAllProtocolsSupport(CommunicationInfo communicationInfo, ArrayOfProperty properties) {
        ArrayOfResult results = new ArrayOfResult();
        for (Property p : properties.getProperty()) {
            results.getResult().add(read(communicationInfo.getIPAddress(), p));
        }
        return results;
    }

    public Result setPropertyAllProtocolsSupport(CommunicationInfo communicationInfo, Property property) {
        return write(communicationInfo.getIPAddress(), property);
    }

    public ArrayOfResult setPropertiesAllProtocolsSupport(CommunicationInfo communicationInfo, ArrayOfProperty properties) {
        ArrayOfResult results = new ArrayOfResult();
        for (Property p : properties.getProperty()) {
            results.getResult().add(write(communicationInfo.getIPAddress(), p));
        }
        return results;
    }

    public PropertyServiceResponse getPropertyEx(CommunicationInfo communicationInfo, Property property) {
        throw new UnsupportedOperationException("getPropertyEx is not simulated");
    }

    public PropertyServiceResponse getPropertiesEx(CommunicationInfo communicationInfo, ArrayOfProperty properties) {
        PropertyServiceResponse response = new PropertyServiceResponse();
        if (devices.get(communicationInfo.getIPAddress()) == null) {
            response.setOperationResult(OperationResult.DEVICE_NOT_CONNECTED);
            response.setErrorDescription("No response from " + communicationInfo.getIPAddress());
            return response;
        }
        response.setOperationResult(OperationResult.OK);
        response.setResults(getPropertiesAllProtocolsSupport(communicationInfo, properties));
        return response;
    }

    public PropertyServiceResponse setPropertyEx(CommunicationInfo communicationInfo, Property property) {
        throw new UnsupportedOperationException("setPropertyEx is not simulated");
    }

    public PropertyServiceResponse setPropertiesEx(CommunicationInfo communicationInfo, ArrayOfProperty properties) {
        throw new UnsupportedOperationException("setPropertiesEx is not simulated");
    }

    public byte[] wakeUp(CommunicationInfo communicationInfo) {
        throw new UnsupportedOperationException("wakeUp is not simulated");
    }

    /** A device that is not in the table does not answer (timeout); a value it lacks is not supported. */
    static Result read(SimulatedDevices devices, String address, int id) {
        Result r = new Result();
        r.setPropertyId(id);
        r.setExceptionType(0);
        SimulatedDevices.Device d = devices.get(address);
        if (d == null) {
            r.setExceptionType(EXCEPTION_TIMEOUT);
            r.setError(DC_GENERALERROR);
            r.setErrorString("No response from " + address);
        } else if (d.value(id) == null) {
            r.setError(DC_NOTSUPPORTED);
            r.setErrorString("Property " + id + " is not supported by " + d.model);
        } else {
            r.setType(d.typeOf(id));
            r.setValue(d.value(id));
        }
        return r;
    }

    private Result read(String address, Property property) {
        return read(devices, address, property.getId());
    }

    /** Writes a property the device has, and answers with its new value. */
    private Result write(String address, Property property) {
        Result r = read(address, property);
        if (r.getError() == null) {
            String value = property.getValue() == null ? null : property.getValue().getValue();
            devices.setValue(address, property.getId(), value);
            r = read(address, property);
        }
        return r;
    }
}

/*
 * Client side of IDevicePropertiesWebService: each interface method passes its arguments to invoke
 * with the matching entry of a static operation table and casts the result to Device or Device[].
 * The constructor stores the endpoint and registers the device and devicelist types under one
 * types namespace.
 */
package com.galmerio.netadmin.device.properties.ws;

import com.galmerio.netadmin.device.properties.ws.types.Device;
import com.galmerio.netadmin.util.LiteralWrappedStub;

import org.apache.axis.AxisFault;
import org.apache.axis.description.OperationDesc;

/**
 * Axis client stub of the device properties service, document/literal wrapped like the server's
 * tie.
 */
public class DevicePropertiesWebServiceBindingStub extends LiteralWrappedStub implements IDevicePropertiesWebService {
    private static final String TYPES_NS = "http://ws.properties.device.netadmin.galmerio.com/types";

    /**
     * Each method below picks its operation by index, so entries 0, 1 and 2 must stay in step with
     * getDeviceByMoId, getDevicesByIPAddress and getDevices.
     */
    static OperationDesc[] _operations = {
        operation(TYPES_NS, "getDeviceByMoId", new String[] {"moId"}, "device", Device.class, null),
        operation(TYPES_NS, "getDevicesByIPAddress", new String[] {"ipaddress"}, "devicelist", Device[].class, "device"),
        operation(TYPES_NS, "getDevices", new String[] {}, "devicelist", Device[].class, "device")
    };

    public DevicePropertiesWebServiceBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(service, TYPES_NS);
        super.cachedEndpoint = endpointURL;
        register("device", Device.class, null);
        register("devicelist", Device[].class, "device");
    }

    public Device getDeviceByMoId(String moId) throws java.rmi.RemoteException {
        return (Device) invoke(_operations[0], new Object[] {moId});
    }

    /**
     * The argument is sent under the element name ipaddress given in _operations[1].
     */
    public Device[] getDevicesByIPAddress(String value) throws java.rmi.RemoteException {
        return (Device[]) invoke(_operations[1], new Object[] {value});
    }

    public Device[] getDevices() throws java.rmi.RemoteException {
        return (Device[]) invoke(_operations[2], new Object[] {});
    }
}

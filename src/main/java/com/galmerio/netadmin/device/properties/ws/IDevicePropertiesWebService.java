/*
 * Remote service contract for device-properties lookups: one device by moId, devices matching an
 * IP address value, or all devices, each able to fail with RemoteException.
 */
package com.galmerio.netadmin.device.properties.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IDevicePropertiesWebService extends Remote {
    public com.galmerio.netadmin.device.properties.ws.types.Device getDeviceByMoId(String moId) throws RemoteException;
    public com.galmerio.netadmin.device.properties.ws.types.Device[] getDevicesByIPAddress(String value) throws RemoteException;
    public com.galmerio.netadmin.device.properties.ws.types.Device[] getDevices() throws RemoteException;
}

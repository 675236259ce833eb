package com.galmerio.netadmin.device.properties.ws;

/**
 * The DevicePropertiesWebService gives the properties of the managed printers, looked up by mo id
 * or by IP address.
 */
public interface DevicePropertiesWebService extends javax.xml.rpc.Service {
    public String getDevicePropertiesWebServiceAddress();

    public IDevicePropertiesWebService getDevicePropertiesWebService() throws javax.xml.rpc.ServiceException;

    public IDevicePropertiesWebService getDevicePropertiesWebService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}

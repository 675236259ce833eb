/*
 * Client-side Axis locator that builds stubs for the single device-properties port. It holds a
 * changeable endpoint address and port name. Each getter call builds a new
 * DevicePropertiesWebServiceBindingStub from the address held at that moment, with this locator as
 * its service, and tags the stub with the current port name, so setters affect only stubs created
 * afterwards. getPort and setEndpointAddress map the generic JAX-RPC lookups onto that one port
 * and reject anything else with ServiceException.
 */
package com.galmerio.netadmin.device.properties.ws;

import java.util.HashSet;
import java.util.Iterator;

import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;

public class DevicePropertiesWebServiceLocator extends Service implements DevicePropertiesWebService
{
        /**
         * Default endpoint URL, replaced by setDevicePropertiesWebServiceEndpointAddress and read
         * again each time a stub is built.
         */
        private String DevicePropertiesWebService_address = "http://localhost:7478/npdm-web/services/DevicePropertiesWebService";
    /**
     * Port name stamped on stubs built by the getters and by getPort(Class); changing it leaves
     * stubs already handed out untouched.
     */
    private String DevicePropertiesWebServiceWSDDServiceName = "DevicePropertiesWebService";

    /**
     * Stays null until the first getPorts call fills it.
     */
    private HashSet ports = null;

    public DevicePropertiesWebServiceLocator()
    {
    }


    public DevicePropertiesWebServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public DevicePropertiesWebServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    public java.lang.String getDevicePropertiesWebServiceAddress() {
        return DevicePropertiesWebService_address;
    }

    public java.lang.String getDevicePropertiesWebServiceWSDDServiceName() {
        return DevicePropertiesWebServiceWSDDServiceName;
    }

    public void setDevicePropertiesWebServiceWSDDServiceName(java.lang.String name) {
        DevicePropertiesWebServiceWSDDServiceName = name;
    }

    public IDevicePropertiesWebService getDevicePropertiesWebService() throws ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address, such as one passed earlier to an endpoint setter, fails here
            // and comes back as ServiceException.
            endpoint = new java.net.URL(DevicePropertiesWebService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getDevicePropertiesWebService(endpoint);
    }

    /**
     * Uses the given URL instead of the stored address. Unlike getPort, an AxisFault from the stub
     * constructor is not propagated: the caller receives null and must check for it.
     */
    public IDevicePropertiesWebService getDevicePropertiesWebService(java.net.URL portAddress) throws ServiceException {
        try {
            DevicePropertiesWebServiceBindingStub _stub = new DevicePropertiesWebServiceBindingStub(portAddress, this);
            _stub.setPortName(getDevicePropertiesWebServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setDevicePropertiesWebServiceEndpointAddress(java.lang.String address) {
        DevicePropertiesWebService_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Accepts IDevicePropertiesWebService or any type assignable to it; a null argument
            // makes isAssignableFrom throw NullPointerException, which the catch below wraps.
            if (IDevicePropertiesWebService.class.isAssignableFrom(serviceEndpointInterface)) {
                DevicePropertiesWebServiceBindingStub _stub = new DevicePropertiesWebServiceBindingStub(new java.net.URL(DevicePropertiesWebService_address), this);
                _stub.setPortName(getDevicePropertiesWebServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Bad URLs, AxisFaults and any other failure while building the stub all surface as
            // ServiceException with the cause attached.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so this name in any namespace gets the default stub,
        // whose port name comes from the WSDD name field rather than from portName.
        if ("DevicePropertiesWebService".equals(inputPortName)) {
            return getDevicePropertiesWebService();
        }
        else  {
            // Any other name still needs a matching interface, and the stub is relabelled with the
            // caller's QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://ws.properties.device.netadmin.galmerio.com", "DevicePropertiesWebService");
    }

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new javax.xml.namespace.QName("http://ws.properties.device.netadmin.galmerio.com", "DevicePropertiesWebService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws ServiceException {
        
// Exact, case-sensitive match; any other name, null included, throws.
if ("DevicePropertiesWebService".equals(portName)) {
            setDevicePropertiesWebServiceEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws ServiceException {
        // A null portName throws NullPointerException here, before the string overload runs.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}

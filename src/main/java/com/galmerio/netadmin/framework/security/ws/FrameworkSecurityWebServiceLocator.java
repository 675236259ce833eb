/*
 * Client-side Axis service that hands out FrameworkSecurityWebServiceBindingStub proxies for the
 * security web service. It keeps two mutable settings, the endpoint address and the port name.
 * Each stub is built from their values at the moment it is requested, so the setters must be
 * called before a stub is obtained to affect it. The no-argument getter, the URL getter and
 * getPort by interface each build the stub directly, and getPort by QName reaches one of these.
 * Only the one known port name accepts an endpoint address; any other fails with ServiceException.
 */
package com.galmerio.netadmin.framework.security.ws;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;

public class FrameworkSecurityWebServiceLocator extends org.apache.axis.client.Service implements com.galmerio.netadmin.framework.security.ws.FrameworkSecurityWebService {

    /**
     * The field initializers below run in every constructor, so the default address and port name
     * apply whichever constructor is used.
     */
    public FrameworkSecurityWebServiceLocator() {
    }

    public FrameworkSecurityWebServiceLocator(EngineConfiguration config) {
        super(config);
    }

    /**
     * Passes the WSDL location and service name to the Axis base. This class still reads its own
     * address field, not the WSDL, when building stubs.
     */
    public FrameworkSecurityWebServiceLocator(java.lang.String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for FrameworkSecurityWebService
    private java.lang.String FrameworkSecurityWebService_address = "http://localhost:8080/fwk-web/services/FrameworkSecurityWebService";

    public String getFrameworkSecurityWebServiceAddress() {
        return FrameworkSecurityWebService_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String FrameworkSecurityWebServiceWSDDServiceName = "FrameworkSecurityWebService";

    public String getFrameworkSecurityWebServiceWSDDServiceName() {
        return FrameworkSecurityWebServiceWSDDServiceName;
    }

    /**
     * Changes the port name only for stubs created afterwards.
     */
    public void setFrameworkSecurityWebServiceWSDDServiceName(String name) {
        FrameworkSecurityWebServiceWSDDServiceName = name;
    }

    /**
     * Parses the stored address on each call, and a malformed address surfaces as ServiceException
     * instead of MalformedURLException.
     */
    public IFrameworkSecurityWebService getFrameworkSecurityWebService() throws ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(FrameworkSecurityWebService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getFrameworkSecurityWebService(endpoint);
    }

    /**
     * Builds a stub bound to this service and the given URL. An AxisFault during construction
     * answers null rather than an exception, so callers of this overload must check for null.
     */
    public IFrameworkSecurityWebService getFrameworkSecurityWebService(java.net.URL portAddress) throws ServiceException {
        try {
            FrameworkSecurityWebServiceBindingStub _stub = new FrameworkSecurityWebServiceBindingStub(portAddress, this);
            _stub.setPortName(getFrameworkSecurityWebServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * Takes effect only for stubs created after this call, because each getter builds a new URL
     * from the field.
     */
    public void setFrameworkSecurityWebServiceEndpointAddress(java.lang.String address) {
        FrameworkSecurityWebService_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Any class assignable to IFrameworkSecurityWebService gets a stub at the stored address.
        // Every failure, including a malformed address, is wrapped as ServiceException, and other
        // classes reach the exception below.
        try {
            if (IFrameworkSecurityWebService.class.isAssignableFrom(serviceEndpointInterface)) {
                FrameworkSecurityWebServiceBindingStub _stub = new FrameworkSecurityWebServiceBindingStub(new java.net.URL(FrameworkSecurityWebService_address), this);
                _stub.setPortName(getFrameworkSecurityWebServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null QName falls back to lookup by interface.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // A matching local part returns the default stub whatever serviceEndpointInterface is.
        // Other names need a matching interface and then get the given QName as their port name.
        if ("FrameworkSecurityWebService".equals(inputPortName)) {
            return getFrameworkSecurityWebService();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://ws.security.framework.netadmin.galmerio.com", "FrameworkSecurityWebService");
    }

    /**
     * Created on the first getPorts call and then holds the single service port QName.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://ws.security.framework.netadmin.galmerio.com", "FrameworkSecurityWebService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {

// Only the exact port name is accepted. The address is stored unchecked and parsed only when a
// stub is built.
if ("FrameworkSecurityWebService".equals(portName)) {
            setFrameworkSecurityWebServiceEndpointAddress(address);
        }
        else
{         // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part of the QName is compared, so its namespace is ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }



}

/*
 * Declares the SOAP operations of the device restart service as a Java interface that JAX-WS turns
 * into a client proxy. Each call is marshalled into its wrapper element, IsRestartSupported,
 * RestartDevice or RestartDevices. The reply is unwrapped from the matching Response class, so
 * callers work with plain parameters and return values instead of the wrapper objects.
 */
package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * isRestartSupported sends a model name and a system firmware string and returns the boxed Boolean
 * result. restartDevice sends one CommunicationInfo and returns a single SessionResult, while
 * restartDevices sends an ArrayOfCommunicationInfo and returns an ArrayOfSessionResult. Each
 * operation carries its own SOAPAction in the tempuri.org namespace. The parameter and result
 * element names must match the fields of the wrapper classes named in each annotation.
 */
@WebService(name = "IDeviceRestartService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Makes JAXB bind ObjectFactory together with the wrapper classes when it builds the context
    // used to marshal this interface's calls.
    ObjectFactory.class
})
public interface IDeviceRestartService {


    /**
     * 
     * @param systemFirmware
     * @param modelName
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "IsRestartSupported", action = "http://tempuri.org/IDeviceRestartService/IsRestartSupported")
    @WebResult(name = "IsRestartSupportedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "IsRestartSupported", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicerestart.IsRestartSupported")
    @ResponseWrapper(localName = "IsRestartSupportedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicerestart.IsRestartSupportedResponse")
    public Boolean isRestartSupported(
        @WebParam(name = "modelName", targetNamespace = "http://tempuri.org/")
        String modelName,
        @WebParam(name = "systemFirmware", targetNamespace = "http://tempuri.org/")
        String systemFirmware);

    /**
     * 
     * @param deviceInfo
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicerestart.SessionResult
     */
    @WebMethod(operationName = "RestartDevice", action = "http://tempuri.org/IDeviceRestartService/RestartDevice")
    @WebResult(name = "RestartDeviceResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "RestartDevice", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicerestart.RestartDevice")
    @ResponseWrapper(localName = "RestartDeviceResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicerestart.RestartDeviceResponse")
    public SessionResult restartDevice(
        @WebParam(name = "deviceInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo deviceInfo);

    /**
     * 
     * @param devicesInfo
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicerestart.ArrayOfSessionResult
     */
    @WebMethod(operationName = "RestartDevices", action = "http://tempuri.org/IDeviceRestartService/RestartDevices")
    @WebResult(name = "RestartDevicesResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "RestartDevices", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicerestart.RestartDevices")
    @ResponseWrapper(localName = "RestartDevicesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicerestart.RestartDevicesResponse")
    public ArrayOfSessionResult restartDevices(
        @WebParam(name = "devicesInfo", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo devicesInfo);

}

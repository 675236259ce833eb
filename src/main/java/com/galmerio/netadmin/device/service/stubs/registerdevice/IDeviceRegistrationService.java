/*
 * Declares the JAX-WS client contract for a SOAP device-registration service: each method is one
 * remote operation, and its annotations set the operation name, SOAPAction URI and the wrapper
 * bean that JAXB marshals for request and response. Only initOperationSession returns a String.
 * Every other method takes a session ID string, as its only or first argument, so callers normally
 * obtain that ID before polling isOperationFinished, reading getOperationResult or
 * getOperationLog, starting registerDevice or calling closeOperation. The @WebParam names, not the
 * Java parameter names, go on the wire and must match fields in the wrapper classes;
 * isOperationFinished's Java parameter operationSessionId is still sent as operationSessionID.
 */
package com.galmerio.netadmin.device.service.stubs.registerdevice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "IDeviceRegistrationService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Listing the package's ObjectFactory puts it in the JAXB context built for this port, and
    // through it the types its factory methods create. This matters for types that no method
    // signature mentions but that can still appear inside payloads, such as nested complex types
    // and enums. Removing it can make unmarshalling of those nested elements fail or drop them.
    ObjectFactory.class
})
public interface IDeviceRegistrationService {


    /**
     * 
     * @param operationSessionID
     */
    @WebMethod(operationName = "close_operation", action = "http://tempuri.org/IDeviceRegistrationService/close_operation")
    @RequestWrapper(localName = "close_operation", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.CloseOperation")
    @ResponseWrapper(localName = "close_operationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.CloseOperationResponse")
    public void closeOperation(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param commInfoList
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "init_operation_session", action = "http://tempuri.org/IDeviceRegistrationService/init_operation_session")
    @WebResult(name = "init_operation_sessionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "init_operation_session", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.InitOperationSession")
    @ResponseWrapper(localName = "init_operation_sessionResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.InitOperationSessionResponse")
    public String initOperationSession(
        @WebParam(name = "commInfoList", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo commInfoList);

    /**
     * 
     * @param operationSessionId
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "is_operation_finished", action = "http://tempuri.org/IDeviceRegistrationService/is_operation_finished")
    @WebResult(name = "is_operation_finishedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_operation_finished", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.IsOperationFinished")
    @ResponseWrapper(localName = "is_operation_finishedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.IsOperationFinishedResponse")
    public Boolean isOperationFinished(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionId);

    /**
     * 
     * @param operationSessionID
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.registerdevice.OperationResult
     */
    @WebMethod(operationName = "get_operation_result", action = "http://tempuri.org/IDeviceRegistrationService/get_operation_result")
    @WebResult(name = "get_operation_resultResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_operation_result", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.GetOperationResult")
    @ResponseWrapper(localName = "get_operation_resultResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.GetOperationResultResponse")
    public OperationResult getOperationResult(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param operationSessionID
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "get_operation_log", action = "http://tempuri.org/IDeviceRegistrationService/get_operation_log")
    @WebResult(name = "get_operation_logResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_operation_log", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.GetOperationLog")
    @ResponseWrapper(localName = "get_operation_logResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.GetOperationLogResponse")
    public byte[] getOperationLog(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param registrationBy
     * @param url
     * @param operationSessionId
     * @param accessCode
     * @param proxyUsername
     * @param username
     * @param proxyPassword
     * @param password
     * @param description
     */
    @WebMethod(operationName = "register_device", action = "http://tempuri.org/IDeviceRegistrationService/register_device")
    @RequestWrapper(localName = "register_device", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.RegisterDevice")
    @ResponseWrapper(localName = "register_deviceResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.registerdevice.RegisterDeviceResponse")
    public void registerDevice(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionId,
        @WebParam(name = "registrationBy", targetNamespace = "http://tempuri.org/")
        String registrationBy,
        @WebParam(name = "url", targetNamespace = "http://tempuri.org/")
        String url,
        @WebParam(name = "proxyUsername", targetNamespace = "http://tempuri.org/")
        String proxyUsername,
        @WebParam(name = "proxyPassword", targetNamespace = "http://tempuri.org/")
        String proxyPassword,
        @WebParam(name = "accessCode", targetNamespace = "http://tempuri.org/")
        String accessCode,
        @WebParam(name = "username", targetNamespace = "http://tempuri.org/")
        String username,
        @WebParam(name = "password", targetNamespace = "http://tempuri.org/")
        String password,
        @WebParam(name = "description", targetNamespace = "http://tempuri.org/")
        String description);

}

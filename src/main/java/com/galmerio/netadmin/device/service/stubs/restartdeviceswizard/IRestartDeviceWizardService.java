/*
 * Declares the JAX-WS client contract for a SOAP service with two kinds of operations. Some check
 * whether a device model and firmware support restart, or restart one device or a list of devices
 * in a single call. The others work through a session identified by a String. Each method maps to
 * one SOAP operation, whose request and response bodies are the wrapper classes named in its
 * annotations. initRestartDevicesSession returns a String, and the later session operations take a
 * String as rstSessionID (sessionID for getErrorDevicesCount). The interface itself enforces no
 * order between these calls.
 */
package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://tempuri.org/", name = "IRestartDeviceWizardService")
@XmlSeeAlso({ObjectFactory.class})
public interface IRestartDeviceWizardService {


    /**
     * 
     * @param modelName
     * @param systemFirmware
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "IsRestartSupported", action = "http://tempuri.org/IRestartDeviceWizardService/IsRestartSupported")
    @WebResult(name = "IsRestartSupportedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "IsRestartSupported", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.IsRestartSupported")
    @ResponseWrapper(localName = "IsRestartSupportedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.IsRestartSupportedResponse")
    public Boolean isRestartSupported(
        @WebParam(name = "modelName", targetNamespace = "http://tempuri.org/")
        String modelName,
        @WebParam(name = "systemFirmware", targetNamespace = "http://tempuri.org/")
        String systemFirmware);

    /**
     * 
     * @param devicesInfo
     * @param restartDevice
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfSessionResult
     */
    @WebMethod(operationName = "RestartDevicesCustom", action = "http://tempuri.org/IRestartDeviceWizardService/RestartDevicesCustom")
    @WebResult(name = "RestartDevicesCustomResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "RestartDevicesCustom", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.RestartDevicesCustom")
    @ResponseWrapper(localName = "RestartDevicesCustomResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.RestartDevicesCustomResponse")
    public ArrayOfSessionResult restartDevicesCustom(
        @WebParam(name = "devicesInfo", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo devicesInfo,
        @WebParam(name = "restartDevice", targetNamespace = "http://tempuri.org/")
        Boolean restartDevice);

    /**
     * 
     * @param devicesInfo
     * @param restartDevice
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.SessionResult
     */
    @WebMethod(operationName = "RestartDeviceCustom", action = "http://tempuri.org/IRestartDeviceWizardService/RestartDeviceCustom")
    @WebResult(name = "RestartDeviceCustomResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "RestartDeviceCustom", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.RestartDeviceCustom")
    @ResponseWrapper(localName = "RestartDeviceCustomResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.RestartDeviceCustomResponse")
    public SessionResult restartDeviceCustom(
        @WebParam(name = "devicesInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo devicesInfo,
        @WebParam(name = "restartDevice", targetNamespace = "http://tempuri.org/")
        Boolean restartDevice);

    /**
     * 
     * @param devicesInfo
     * @param restartDevice
     * @param logNotAuthDevices
     * @return
     *     returns java.lang.String
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/initRestartDevicesSession")
    @WebResult(name = "initRestartDevicesSessionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "initRestartDevicesSession", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.InitRestartDevicesSession")
    @ResponseWrapper(localName = "initRestartDevicesSessionResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.InitRestartDevicesSessionResponse")
    public String initRestartDevicesSession(
        @WebParam(name = "devicesInfo", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo devicesInfo,
        @WebParam(name = "restartDevice", targetNamespace = "http://tempuri.org/")
        Boolean restartDevice,
        @WebParam(name = "logNotAuthDevices", targetNamespace = "http://tempuri.org/")
        Boolean logNotAuthDevices);

    /**
     * 
     * @param rstSessionID
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/startRestartDevices")
    @RequestWrapper(localName = "startRestartDevices", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.StartRestartDevices")
    @ResponseWrapper(localName = "startRestartDevicesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.StartRestartDevicesResponse")
    public void startRestartDevices(
        @WebParam(name = "rstSessionID", targetNamespace = "http://tempuri.org/")
        String rstSessionID);

    /**
     * 
     * @param rstSessionID
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/isRestartDevicesFinished")
    @WebResult(name = "isRestartDevicesFinishedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "isRestartDevicesFinished", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.IsRestartDevicesFinished")
    @ResponseWrapper(localName = "isRestartDevicesFinishedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.IsRestartDevicesFinishedResponse")
    public Boolean isRestartDevicesFinished(
        @WebParam(name = "rstSessionID", targetNamespace = "http://tempuri.org/")
        String rstSessionID);

    /**
     * 
     * @param rstSessionID
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfSessionResult
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/getRestartDevicesResult")
    @WebResult(name = "getRestartDevicesResultResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "getRestartDevicesResult", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.GetRestartDevicesResult")
    @ResponseWrapper(localName = "getRestartDevicesResultResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.GetRestartDevicesResultResponse")
    public ArrayOfSessionResult getRestartDevicesResult(
        @WebParam(name = "rstSessionID", targetNamespace = "http://tempuri.org/")
        String rstSessionID);

    /**
     * 
     * @param rstSessionID
     * @return
     *     returns byte[]
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/getDeviceRestartLog")
    @WebResult(name = "getDeviceRestartLogResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "getDeviceRestartLog", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.GetDeviceRestartLog")
    @ResponseWrapper(localName = "getDeviceRestartLogResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.GetDeviceRestartLogResponse")
    public byte[] getDeviceRestartLog(
        @WebParam(name = "rstSessionID", targetNamespace = "http://tempuri.org/")
        String rstSessionID);

    /**
     * 
     * @param rstSessionID
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/closeRestartDevices")
    @RequestWrapper(localName = "closeRestartDevices", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CloseRestartDevices")
    @ResponseWrapper(localName = "closeRestartDevicesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CloseRestartDevicesResponse")
    public void closeRestartDevices(
        @WebParam(name = "rstSessionID", targetNamespace = "http://tempuri.org/")
        String rstSessionID);

    /**
     * 
     * @param rstSessionID
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/cancelRestartDevices")
    @RequestWrapper(localName = "cancelRestartDevices", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CancelRestartDevices")
    @ResponseWrapper(localName = "cancelRestartDevicesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CancelRestartDevicesResponse")
    public void cancelRestartDevices(
        @WebParam(name = "rstSessionID", targetNamespace = "http://tempuri.org/")
        String rstSessionID);

    /**
     * 
     * @param rstSessionID
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/isError")
    @WebResult(name = "isErrorResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "isError", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.IsError")
    @ResponseWrapper(localName = "isErrorResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.IsErrorResponse")
    public Boolean isError(
        @WebParam(name = "rstSessionID", targetNamespace = "http://tempuri.org/")
        String rstSessionID);

    /**
     * 
     * @param rstSessionID
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfCommunicationInfo
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/getFailedAuthDevices")
    @WebResult(name = "getFailedAuthDevicesResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "getFailedAuthDevices", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.GetFailedAuthDevices")
    @ResponseWrapper(localName = "getFailedAuthDevicesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.GetFailedAuthDevicesResponse")
    public ArrayOfCommunicationInfo getFailedAuthDevices(
        @WebParam(name = "rstSessionID", targetNamespace = "http://tempuri.org/")
        String rstSessionID);

    /**
     * 
     * @param sessionID
     * @return
     *     returns java.lang.Integer
     */
    @WebMethod(action = "http://tempuri.org/IRestartDeviceWizardService/getErrorDevicesCount")
    @WebResult(name = "getErrorDevicesCountResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "getErrorDevicesCount", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.GetErrorDevicesCount")
    @ResponseWrapper(localName = "getErrorDevicesCountResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.GetErrorDevicesCountResponse")
    public Integer getErrorDevicesCount(
        @WebParam(name = "sessionID", targetNamespace = "http://tempuri.org/")
        String sessionID);

}

/*
 * Declares the operations a JAX-WS proxy offers for managing applications on devices. Each Java
 * method is mapped by its annotations to one SOAP operation, its SOAPAction and a pair of request
 * and response wrapper classes whose fields carry the parameters. Nine of the twelve operations
 * take a String operationSessionID. initOperationSession instead takes an ArrayOfCommunicationInfo
 * plus an IPPSInfo and returns a String. Of the session-ID operations, only isOperationFinished,
 * getOperationResult and getOperationLog return data. The six void operations carry no @Oneway, so
 * each is still a request-response exchange that completes once its response wrapper comes back.
 */
package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "IDeviceApplicationService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // @XmlSeeAlso adds ObjectFactory to the JAXB context built for this interface. The classes and
    // element declarations it registers can then be marshalled and unmarshalled even when no
    // method signature names them directly.
    ObjectFactory.class
})
public interface IDeviceApplicationService {


    /**
     * 
     * @param commInfo
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceapplication.GetApplicationsResult
     */
    @WebMethod(operationName = "get_applications_from_device", action = "http://tempuri.org/IDeviceApplicationService/get_applications_from_device")
    @WebResult(name = "get_applications_from_deviceResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_applications_from_device", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.GetApplicationsFromDevice")
    @ResponseWrapper(localName = "get_applications_from_deviceResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.GetApplicationsFromDeviceResponse")
    public GetApplicationsResult getApplicationsFromDevice(
        @WebParam(name = "commInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo commInfo);

    /**
     * 
     * @param instPackageFile
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceapplication.PackageInfo
     */
    @WebMethod(operationName = "get_installation_package_info", action = "http://tempuri.org/IDeviceApplicationService/get_installation_package_info")
    @WebResult(name = "get_installation_package_infoResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_installation_package_info", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.GetInstallationPackageInfo")
    @ResponseWrapper(localName = "get_installation_package_infoResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.GetInstallationPackageInfoResponse")
    public PackageInfo getInstallationPackageInfo(
        @WebParam(name = "instPackageFile", targetNamespace = "http://tempuri.org/")
        byte[] instPackageFile);

    /**
     * 
     * @param ippsInfo
     * @param commInfoList
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "init_operation_session", action = "http://tempuri.org/IDeviceApplicationService/init_operation_session")
    @WebResult(name = "init_operation_sessionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "init_operation_session", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.InitOperationSession")
    @ResponseWrapper(localName = "init_operation_sessionResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.InitOperationSessionResponse")
    public String initOperationSession(
        @WebParam(name = "commInfoList", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo commInfoList,
        @WebParam(name = "ippsInfo", targetNamespace = "http://tempuri.org/")
        IPPSInfo ippsInfo);

    /**
     * 
     * @param instPackageFile
     * @param operationSessionID
     */
    @WebMethod(operationName = "install_application", action = "http://tempuri.org/IDeviceApplicationService/install_application")
    @RequestWrapper(localName = "install_application", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.InstallApplication")
    @ResponseWrapper(localName = "install_applicationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.InstallApplicationResponse")
    public void installApplication(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "instPackageFile", targetNamespace = "http://tempuri.org/")
        byte[] instPackageFile);

    /**
     * 
     * @param instPackageFile
     * @param operationSessionID
     * @param activationInfo
     */
    @WebMethod(operationName = "install_activate_application", action = "http://tempuri.org/IDeviceApplicationService/install_activate_application")
    @RequestWrapper(localName = "install_activate_application", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.InstallActivateApplication")
    @ResponseWrapper(localName = "install_activate_applicationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.InstallActivateApplicationResponse")
    public void installActivateApplication(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "instPackageFile", targetNamespace = "http://tempuri.org/")
        byte[] instPackageFile,
        @WebParam(name = "activationInfo", targetNamespace = "http://tempuri.org/")
        ArrayOfActivationInfo activationInfo);

    /**
     * 
     * @param applicationID
     * @param operationSessionID
     * @param activationInfo
     */
    @WebMethod(operationName = "activate_application", action = "http://tempuri.org/IDeviceApplicationService/activate_application")
    @RequestWrapper(localName = "activate_application", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.ActivateApplication")
    @ResponseWrapper(localName = "activate_applicationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.ActivateApplicationResponse")
    public void activateApplication(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "applicationID", targetNamespace = "http://tempuri.org/")
        String applicationID,
        @WebParam(name = "activationInfo", targetNamespace = "http://tempuri.org/")
        ArrayOfActivationInfo activationInfo);

    /**
     * 
     * @param applicationID
     * @param operationSessionID
     */
    @WebMethod(operationName = "uninstall_application", action = "http://tempuri.org/IDeviceApplicationService/uninstall_application")
    @RequestWrapper(localName = "uninstall_application", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.UninstallApplication")
    @ResponseWrapper(localName = "uninstall_applicationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.UninstallApplicationResponse")
    public void uninstallApplication(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "applicationID", targetNamespace = "http://tempuri.org/")
        String applicationID);

    /**
     * 
     * @param operationSessionID
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "is_operation_finished", action = "http://tempuri.org/IDeviceApplicationService/is_operation_finished")
    @WebResult(name = "is_operation_finishedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_operation_finished", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.IsOperationFinished")
    @ResponseWrapper(localName = "is_operation_finishedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.IsOperationFinishedResponse")
    public Boolean isOperationFinished(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param operationSessionID
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceapplication.OperationResult
     */
    @WebMethod(operationName = "get_operation_result", action = "http://tempuri.org/IDeviceApplicationService/get_operation_result")
    @WebResult(name = "get_operation_resultResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_operation_result", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.GetOperationResult")
    @ResponseWrapper(localName = "get_operation_resultResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.GetOperationResultResponse")
    public OperationResult getOperationResult(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param operationSessionID
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "get_operation_log", action = "http://tempuri.org/IDeviceApplicationService/get_operation_log")
    @WebResult(name = "get_operation_logResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_operation_log", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.GetOperationLog")
    @ResponseWrapper(localName = "get_operation_logResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.GetOperationLogResponse")
    public byte[] getOperationLog(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param operationSessionID
     */
    @WebMethod(operationName = "close_operation", action = "http://tempuri.org/IDeviceApplicationService/close_operation")
    @RequestWrapper(localName = "close_operation", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.CloseOperation")
    @ResponseWrapper(localName = "close_operationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.CloseOperationResponse")
    public void closeOperation(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param applicationID
     * @param operationSessionID
     * @param activationInfo
     */
    @WebMethod(operationName = "deactivate_application", action = "http://tempuri.org/IDeviceApplicationService/deactivate_application")
    @RequestWrapper(localName = "deactivate_application", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.DeactivateApplication")
    @ResponseWrapper(localName = "deactivate_applicationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceapplication.DeactivateApplicationResponse")
    public void deactivateApplication(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "applicationID", targetNamespace = "http://tempuri.org/")
        String applicationID,
        @WebParam(name = "activationInfo", targetNamespace = "http://tempuri.org/")
        ArrayOfActivationInfo activationInfo);

}

/*
 * Declares the SOAP client contract for device certificate work, which JAX-WS turns into a proxy
 * where each Java call becomes one wrapped request/response exchange. initOperationSession takes a
 * list of communication info and is the only operation that returns a String. Eleven of the
 * thirteen operations take an operationSessionID string. isAutoCertSupported takes a base model
 * name instead. Eight operations (the imports, deletes, assign, retrieve, close and cancel) return
 * void, so their response wrappers carry no data. isOperationFinished, getOperationResult and
 * getOperationLog return a Boolean, an OperationResult and a byte array for a given session ID.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and targetNamespace here must match the remote service. Each operation's SOAP action is
 * this namespace, then the service name, then a slash and the snake_case operation name, for
 * example init_operation_session. Every parameter and result element uses the same namespace. The
 * wire names are the explicit operationName and localName values, not the Java method names, so
 * renaming a Java method leaves the messages unchanged, while editing those strings breaks
 * matching with the server. In retrieveDeviceCertificate, verifyServerCert, verifyDeviceCert,
 * autoRenew and revoceType are each passed next to a matching is...Empty Boolean.
 */
@WebService(name = "IDeviceCertificateSetupService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Listing ObjectFactory pulls it into the JAXB context built for this interface, so the types
    // its factory methods reference are known when the wrapper classes are marshalled and
    // unmarshalled.
    ObjectFactory.class
})
public interface IDeviceCertificateSetupService {


    /**
     * 
     * @param commInfoList
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "init_operation_session", action = "http://tempuri.org/IDeviceCertificateSetupService/init_operation_session")
    @WebResult(name = "init_operation_sessionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "init_operation_session", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.InitOperationSession")
    @ResponseWrapper(localName = "init_operation_sessionResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.InitOperationSessionResponse")
    public String initOperationSession(
        @WebParam(name = "commInfoList", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo commInfoList);

    /**
     * 
     * @param operationSessionID
     * @param certificateFile
     * @param password
     * @param protocols
     */
    @WebMethod(operationName = "import_device_certificate", action = "http://tempuri.org/IDeviceCertificateSetupService/import_device_certificate")
    @RequestWrapper(localName = "import_device_certificate", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.ImportDeviceCertificate")
    @ResponseWrapper(localName = "import_device_certificateResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.ImportDeviceCertificateResponse")
    public void importDeviceCertificate(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "certificateFile", targetNamespace = "http://tempuri.org/")
        byte[] certificateFile,
        @WebParam(name = "password", targetNamespace = "http://tempuri.org/")
        String password,
        @WebParam(name = "protocols", targetNamespace = "http://tempuri.org/")
        ArrayOfProtocol protocols);

    /**
     * 
     * @param operationSessionID
     * @param certificateFile
     */
    @WebMethod(operationName = "import_root_certificate", action = "http://tempuri.org/IDeviceCertificateSetupService/import_root_certificate")
    @RequestWrapper(localName = "import_root_certificate", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.ImportRootCertificate")
    @ResponseWrapper(localName = "import_root_certificateResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.ImportRootCertificateResponse")
    public void importRootCertificate(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "certificateFile", targetNamespace = "http://tempuri.org/")
        byte[] certificateFile);

    /**
     * 
     * @param operationSessionID
     * @param subject
     */
    @WebMethod(operationName = "delete_device_certificate", action = "http://tempuri.org/IDeviceCertificateSetupService/delete_device_certificate")
    @RequestWrapper(localName = "delete_device_certificate", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.DeleteDeviceCertificate")
    @ResponseWrapper(localName = "delete_device_certificateResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.DeleteDeviceCertificateResponse")
    public void deleteDeviceCertificate(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "subject", targetNamespace = "http://tempuri.org/")
        String subject);

    /**
     * 
     * @param operationSessionID
     * @param subject
     */
    @WebMethod(operationName = "delete_root_certificate", action = "http://tempuri.org/IDeviceCertificateSetupService/delete_root_certificate")
    @RequestWrapper(localName = "delete_root_certificate", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.DeleteRootCertificate")
    @ResponseWrapper(localName = "delete_root_certificateResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.DeleteRootCertificateResponse")
    public void deleteRootCertificate(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "subject", targetNamespace = "http://tempuri.org/")
        String subject);

    /**
     * 
     * @param operationSessionID
     * @param subject
     * @param protocols
     */
    @WebMethod(operationName = "assign_device_certificate", action = "http://tempuri.org/IDeviceCertificateSetupService/assign_device_certificate")
    @RequestWrapper(localName = "assign_device_certificate", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.AssignDeviceCertificate")
    @ResponseWrapper(localName = "assign_device_certificateResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.AssignDeviceCertificateResponse")
    public void assignDeviceCertificate(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "subject", targetNamespace = "http://tempuri.org/")
        String subject,
        @WebParam(name = "protocols", targetNamespace = "http://tempuri.org/")
        ArrayOfProtocol protocols);

    /**
     * 
     * @param verifyDeviceCert
     * @param proxyPassword
     * @param checkInterval
     * @param renewalPeriod
     * @param countryCode
     * @param keyLength
     * @param commonName
     * @param isAutoRenewEmpty
     * @param installationArea
     * @param state
     * @param subjAltName
     * @param verifyServerCert
     * @param revoceType
     * @param caChallengePassword
     * @param operationSessionID
     * @param timeout
     * @param proxyUsername
     * @param email
     * @param isServerCertEmpty
     * @param caServerAddress
     * @param localName
     * @param isDeviceCertEmpty
     * @param orgUnName
     * @param autoCertVerLevel
     * @param orgName
     * @param autoRenew
     * @param isRevocTypeEmpty
     */
    @WebMethod(operationName = "retrieve_device_certificate", action = "http://tempuri.org/IDeviceCertificateSetupService/retrieve_device_certificate")
    @RequestWrapper(localName = "retrieve_device_certificate", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.RetrieveDeviceCertificate")
    @ResponseWrapper(localName = "retrieve_device_certificateResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.RetrieveDeviceCertificateResponse")
    public void retrieveDeviceCertificate(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID,
        @WebParam(name = "installationArea", targetNamespace = "http://tempuri.org/")
        String installationArea,
        @WebParam(name = "caServerAddress", targetNamespace = "http://tempuri.org/")
        String caServerAddress,
        @WebParam(name = "caChallengePassword", targetNamespace = "http://tempuri.org/")
        String caChallengePassword,
        @WebParam(name = "verifyServerCert", targetNamespace = "http://tempuri.org/")
        Boolean verifyServerCert,
        @WebParam(name = "isServerCertEmpty", targetNamespace = "http://tempuri.org/")
        Boolean isServerCertEmpty,
        @WebParam(name = "verifyDeviceCert", targetNamespace = "http://tempuri.org/")
        Boolean verifyDeviceCert,
        @WebParam(name = "isDeviceCertEmpty", targetNamespace = "http://tempuri.org/")
        Boolean isDeviceCertEmpty,
        @WebParam(name = "timeout", targetNamespace = "http://tempuri.org/")
        Integer timeout,
        @WebParam(name = "autoRenew", targetNamespace = "http://tempuri.org/")
        Boolean autoRenew,
        @WebParam(name = "isAutoRenewEmpty", targetNamespace = "http://tempuri.org/")
        Boolean isAutoRenewEmpty,
        @WebParam(name = "renewalPeriod", targetNamespace = "http://tempuri.org/")
        Integer renewalPeriod,
        @WebParam(name = "autoCertVerLevel", targetNamespace = "http://tempuri.org/")
        Integer autoCertVerLevel,
        @WebParam(name = "checkInterval", targetNamespace = "http://tempuri.org/")
        Integer checkInterval,
        @WebParam(name = "revoceType", targetNamespace = "http://tempuri.org/")
        SCEPREVOCATIONCHECKTYPE revoceType,
        @WebParam(name = "isRevocTypeEmpty", targetNamespace = "http://tempuri.org/")
        Boolean isRevocTypeEmpty,
        @WebParam(name = "proxyUsername", targetNamespace = "http://tempuri.org/")
        String proxyUsername,
        @WebParam(name = "proxyPassword", targetNamespace = "http://tempuri.org/")
        String proxyPassword,
        @WebParam(name = "countryCode", targetNamespace = "http://tempuri.org/")
        String countryCode,
        @WebParam(name = "state", targetNamespace = "http://tempuri.org/")
        String state,
        @WebParam(name = "localName", targetNamespace = "http://tempuri.org/")
        String localName,
        @WebParam(name = "orgName", targetNamespace = "http://tempuri.org/")
        String orgName,
        @WebParam(name = "orgUnName", targetNamespace = "http://tempuri.org/")
        String orgUnName,
        @WebParam(name = "commonName", targetNamespace = "http://tempuri.org/")
        String commonName,
        @WebParam(name = "email", targetNamespace = "http://tempuri.org/")
        String email,
        @WebParam(name = "keyLength", targetNamespace = "http://tempuri.org/")
        CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength,
        @WebParam(name = "subjAltName", targetNamespace = "http://tempuri.org/")
        SUBJECTALTERNATIVENAMETYPE subjAltName);

    /**
     * 
     * @param baseModelName
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "is_auto_cert_supported", action = "http://tempuri.org/IDeviceCertificateSetupService/is_auto_cert_supported")
    @WebResult(name = "is_auto_cert_supportedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_auto_cert_supported", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.IsAutoCertSupported")
    @ResponseWrapper(localName = "is_auto_cert_supportedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.IsAutoCertSupportedResponse")
    public Boolean isAutoCertSupported(
        @WebParam(name = "baseModelName", targetNamespace = "http://tempuri.org/")
        String baseModelName);

    /**
     * 
     * @param operationSessionID
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "is_operation_finished", action = "http://tempuri.org/IDeviceCertificateSetupService/is_operation_finished")
    @WebResult(name = "is_operation_finishedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_operation_finished", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.IsOperationFinished")
    @ResponseWrapper(localName = "is_operation_finishedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.IsOperationFinishedResponse")
    public Boolean isOperationFinished(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param operationSessionID
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicecertificate.OperationResult
     */
    @WebMethod(operationName = "get_operation_result", action = "http://tempuri.org/IDeviceCertificateSetupService/get_operation_result")
    @WebResult(name = "get_operation_resultResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_operation_result", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.GetOperationResult")
    @ResponseWrapper(localName = "get_operation_resultResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.GetOperationResultResponse")
    public OperationResult getOperationResult(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param operationSessionID
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "get_operation_log", action = "http://tempuri.org/IDeviceCertificateSetupService/get_operation_log")
    @WebResult(name = "get_operation_logResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_operation_log", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.GetOperationLog")
    @ResponseWrapper(localName = "get_operation_logResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.GetOperationLogResponse")
    public byte[] getOperationLog(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param operationSessionID
     */
    @WebMethod(operationName = "close_operation", action = "http://tempuri.org/IDeviceCertificateSetupService/close_operation")
    @RequestWrapper(localName = "close_operation", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.CloseOperation")
    @ResponseWrapper(localName = "close_operationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.CloseOperationResponse")
    public void closeOperation(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

    /**
     * 
     * @param operationSessionID
     */
    @WebMethod(operationName = "cancel_operation", action = "http://tempuri.org/IDeviceCertificateSetupService/cancel_operation")
    @RequestWrapper(localName = "cancel_operation", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.CancelOperation")
    @ResponseWrapper(localName = "cancel_operationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicecertificate.CancelOperationResponse")
    public void cancelOperation(
        @WebParam(name = "operationSessionID", targetNamespace = "http://tempuri.org/")
        String operationSessionID);

}

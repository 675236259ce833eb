/*
 * Declares the SOAP operations of an optional-function management endpoint as a JAX-WS service
 * endpoint interface; callers use it through the proxy that
 * OptionalFunctionManagementService.getCustomBindingIOptionalFunctionManagementService returns.
 * initiOperation takes the parameters object and returns a String. Six of the other seven methods
 * take a String sessionId and return nothing, a Boolean, log bytes or an OperationResult.
 * getOptionalFunctionStatus stands apart: it takes a CommunicationInfo and returns an
 * OptionFunctionStatusResult in a single call. Each method is bound to its RequestWrapper and
 * ResponseWrapper bean classes, so element names and namespaces here must stay in step with the
 * fields of those classes.
 */
package com.galmerio.netadmin.device.service.stubs.optional;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "IOptionalFunctionManagementService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Listing ObjectFactory adds it, and the classes it refers to, to the JAXB context the runtime
    // builds for this interface. Types reached only through it, not through a method signature,
    // can then still be marshalled and unmarshalled.
    ObjectFactory.class
})
public interface IOptionalFunctionManagementService {


    /**
     * 
     * @param parameters
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "initi_operation", action = "http://tempuri.org/IOptionalFunctionManagementService/initi_operation")
    @WebResult(name = "initi_operationResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "initi_operation", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.InitiOperation")
    @ResponseWrapper(localName = "initi_operationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.InitiOperationResponse")
    public String initiOperation(
        @WebParam(name = "parameters", targetNamespace = "http://tempuri.org/")
        ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 parameters);

    /**
     * 
     * @param sessionId
     */
    @WebMethod(operationName = "start_operation", action = "http://tempuri.org/IOptionalFunctionManagementService/start_operation")
    @RequestWrapper(localName = "start_operation", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.StartOperation")
    @ResponseWrapper(localName = "start_operationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.StartOperationResponse")
    public void startOperation(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId);

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "is_operation_completed", action = "http://tempuri.org/IOptionalFunctionManagementService/is_operation_completed")
    @WebResult(name = "is_operation_completedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_operation_completed", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.IsOperationCompleted")
    @ResponseWrapper(localName = "is_operation_completedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.IsOperationCompletedResponse")
    public Boolean isOperationCompleted(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId);

    /**
     * 
     * @param sessionId
     */
    @WebMethod(operationName = "close_operation", action = "http://tempuri.org/IOptionalFunctionManagementService/close_operation")
    @RequestWrapper(localName = "close_operation", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.CloseOperation")
    @ResponseWrapper(localName = "close_operationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.CloseOperationResponse")
    public void closeOperation(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId);

    /**
     * 
     * @param sessionId
     */
    @WebMethod(operationName = "cancel_operation", action = "http://tempuri.org/IOptionalFunctionManagementService/cancel_operation")
    @RequestWrapper(localName = "cancel_operation", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.CancelOperation")
    @ResponseWrapper(localName = "cancel_operationResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.CancelOperationResponse")
    public void cancelOperation(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId);

    /**
     * 
     * @param sessionId
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "get_operation_log", action = "http://tempuri.org/IOptionalFunctionManagementService/get_operation_log")
    @WebResult(name = "get_operation_logResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_operation_log", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.GetOperationLog")
    @ResponseWrapper(localName = "get_operation_logResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.GetOperationLogResponse")
    public byte[] getOperationLog(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId);

    /**
     * 
     * @param sessionId
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.optional.OperationResult
     */
    @WebMethod(operationName = "get_operation_result", action = "http://tempuri.org/IOptionalFunctionManagementService/get_operation_result")
    @WebResult(name = "get_operation_resultResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_operation_result", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.GetOperationResult")
    @ResponseWrapper(localName = "get_operation_resultResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.GetOperationResultResponse")
    public OperationResult getOperationResult(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId);

    /**
     * 
     * @param communicationInfo
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.optional.OptionFunctionStatusResult
     */
    @WebMethod(operationName = "get_optional_function_status", action = "http://tempuri.org/IOptionalFunctionManagementService/get_optional_function_status")
    @WebResult(name = "get_optional_function_statusResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_optional_function_status", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.GetOptionalFunctionStatus")
    @ResponseWrapper(localName = "get_optional_function_statusResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.optional.GetOptionalFunctionStatusResponse")
    public OptionFunctionStatusResult getOptionalFunctionStatus(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo);

}

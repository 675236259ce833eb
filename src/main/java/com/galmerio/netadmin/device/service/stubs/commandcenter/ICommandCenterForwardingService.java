/*
 * Declares the remote contract of the forwarding endpoint as a JAX-WS service endpoint interface.
 * getResponce sends a raw byte payload together with a target IP address and port, and returns the
 * raw reply bytes. changePassword sends an ArrayOfCommunicationInfo with one new password and
 * returns an ArrayOfChangePasswordResult. For each call, JAX-WS wraps the parameters into the
 * request bean named in @RequestWrapper and unwraps the result from the @ResponseWrapper bean, all
 * in the same target namespace.
 */
package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The interface name and namespace must match the service's WSDL port type so that
 * CommandCenterForwardingService.getPort can bind proxies to it.
 */
@WebService(name = "ICommandCenterForwardingService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Lists ObjectFactory so that JAXB adds it to the context built for this interface.
    ObjectFactory.class
})
public interface ICommandCenterForwardingService {

    /**
     *
     * @param port
     * @param ipAddress
     * @param data
     * @return returns byte[]
     */
    @WebMethod(operationName = "GetResponce", action = "http://tempuri.org/ICommandCenterForwardingService/GetResponce")
    @WebResult(name = "GetResponceResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetResponce", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.commandcenter.GetResponce")
    @ResponseWrapper(localName = "GetResponceResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.commandcenter.GetResponceResponse")
    public byte[] getResponce(
            @WebParam(name = "ipAddress", targetNamespace = "http://tempuri.org/") String ipAddress,
            @WebParam(name = "port", targetNamespace = "http://tempuri.org/") Integer port,
            @WebParam(name = "data", targetNamespace = "http://tempuri.org/") byte[] data);

    /**
     *
     * @param commInfoList
     * @param newPassword
     * @return returns ArrayOfChangePasswordResult
     */
    @WebMethod(operationName = "ChangePassword", action = "http://tempuri.org/ICommandCenterForwardingService/ChangePassword")
    @WebResult(name = "ChangePasswordResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ChangePassword", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.commandcenter.ChangePassword")
    @ResponseWrapper(localName = "ChangePasswordResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.commandcenter.ChangePasswordResponse")
    public ArrayOfChangePasswordResult changePassword(
            @WebParam(name = "commInfoList", targetNamespace = "http://tempuri.org/") ArrayOfCommunicationInfo commInfoList,
            @WebParam(name = "newPassword", targetNamespace = "http://tempuri.org/") String newPassword);

}

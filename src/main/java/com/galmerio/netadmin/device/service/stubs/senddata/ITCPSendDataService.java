/*
 * Declares a JAX-WS SOAP contract with two operations. Each takes a list of device communication
 * settings plus a byte payload and returns a SessionResult. The request and response wrapper
 * annotations bind each operation to its wrapper bean classes by fully qualified name, so renaming
 * those classes breaks marshalling. ObjectFactory is listed so JAXB also binds the types it
 * creates.
 */
package com.galmerio.netadmin.device.service.stubs.senddata;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service endpoint for sending raw data to devices over TCP or IPPS.
 * 
 */
@WebService(targetNamespace = "http://tempuri.org/", name = "ITCPSendDataService")
@XmlSeeAlso({ObjectFactory.class})
public interface ITCPSendDataService {

    // Addresses the target by a URL string rather than a port; parameters are sent in the order
    // communicationsParams, url, data, matching IppsSendData's propOrder.
    @WebResult(name = "IppsSendDataResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "IppsSendData", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.senddata.IppsSendData")
    @WebMethod(operationName = "IppsSendData", action = "http://tempuri.org/ITCPSendDataService/IppsSendData")
    @ResponseWrapper(localName = "IppsSendDataResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.senddata.IppsSendDataResponse")
    public SessionResult ippsSendData(
        @WebParam(name = "communicationsParams", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo communicationsParams,
        @WebParam(name = "url", targetNamespace = "http://tempuri.org/")
        String url,
        @WebParam(name = "data", targetNamespace = "http://tempuri.org/")
        byte[] data
    );

    // Port is a boxed Integer, so it may be null, and JAXB then leaves the non-nillable port
    // element out of the TCPSendData wrapper.
    @WebResult(name = "TCPSendDataResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "TCPSendData", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.senddata.TCPSendData")
    @WebMethod(operationName = "TCPSendData", action = "http://tempuri.org/ITCPSendDataService/TCPSendData")
    @ResponseWrapper(localName = "TCPSendDataResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.senddata.TCPSendDataResponse")
    public SessionResult tcpSendData(
        @WebParam(name = "communicationsParams", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo communicationsParams,
        @WebParam(name = "port", targetNamespace = "http://tempuri.org/")
        Integer port,
        @WebParam(name = "data", targetNamespace = "http://tempuri.org/")
        byte[] data
    );
}

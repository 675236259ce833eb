/*
 * Declares the SOAP operations start_trap_server, stop_trap_server and collect_trap_data that the
 * device agent exposes. Calls use document/literal wrapped style: JAX-WS packs the arguments into
 * the class named by RequestWrapper and returns the single result field of the ResponseWrapper
 * class. The result elements may be absent, so the Boolean and ArrayOfstring return values can be
 * null. Callers get an implementation of this interface as a proxy from SnmpTrapService.
 */
package com.galmerio.netadmin.device.service.stubs.snmptrap;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The namespace here matches the snmptrap package XmlSchema, so the wrapper root elements and
 * parameters share one qualified namespace. For example, a null trapCommunity is sent as a nil
 * element, while a null port is left out, because only trapCommunity is nillable in
 * StartTrapServer.
 */
@WebService(name = "ISnmpTrapService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context, so the types it registers are bound together with
    // the wrapper classes.
    ObjectFactory.class
})
public interface ISnmpTrapService {


    /**
     * 
     * @param port
     * @param trapCommunity
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "start_trap_server", action = "http://tempuri.org/ISnmpTrapService/start_trap_server")
    @WebResult(name = "start_trap_serverResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "start_trap_server", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.snmptrap.StartTrapServer")
    @ResponseWrapper(localName = "start_trap_serverResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.snmptrap.StartTrapServerResponse")
    public Boolean startTrapServer(
        @WebParam(name = "trapCommunity", targetNamespace = "http://tempuri.org/")
        String trapCommunity,
        @WebParam(name = "port", targetNamespace = "http://tempuri.org/")
        Integer port);

    /**
     * 
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "stop_trap_server", action = "http://tempuri.org/ISnmpTrapService/stop_trap_server")
    @WebResult(name = "stop_trap_serverResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "stop_trap_server", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.snmptrap.StopTrapServer")
    @ResponseWrapper(localName = "stop_trap_serverResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.snmptrap.StopTrapServerResponse")
    public Boolean stopTrapServer();

    /**
     * 
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.snmptrap.ArrayOfstring
     */
    @WebMethod(operationName = "collect_trap_data", action = "http://tempuri.org/ISnmpTrapService/collect_trap_data")
    @WebResult(name = "collect_trap_dataResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "collect_trap_data", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.snmptrap.CollectTrapData")
    @ResponseWrapper(localName = "collect_trap_dataResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.snmptrap.CollectTrapDataResponse")
    public ArrayOfstring collectTrapData();

}

/*
 * Declares the remote operations of the device discovery service for a JAX-WS proxy to implement,
 * as obtained from DeviceDiscoveryService. Each method is bound to one SOAP operation and action,
 * and its parameter and result travel inside the request and response wrapper classes named in its
 * annotations. Both start operations take SnmpDiscoveryInfo and return a String, and the advanced
 * one also sends an ArrayOfProperty. Stop, the active check and collect each take a String
 * networkId. identifyDevice takes one CommunicationInfo and answers with a single DiscoveryData.
 * None is marked one-way, so even the void stop call waits for its response element.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and namespace here must match the port type in the service description, and each
 * method's action value is sent as that call's SOAP action, so changing either breaks the match
 * with the server. The wrapper classes are named as strings in the annotations below, so renaming
 * or moving one of them still compiles but fails when the proxy is created or called.
 * collectDiscoveryData may return null because its result element is nillable; when it does return
 * an array, that array's list getter creates an empty list instead of returning null.
 */
@WebService(name = "IDeviceDiscoveryService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context built for this interface, so any element and type
    // mappings it declares are available when requests and responses are read and written, beyond
    // those reached from the method signatures.
    ObjectFactory.class
})
public interface IDeviceDiscoveryService {


    /**
     * 
     * @param networkId
     */
    @WebMethod(operationName = "stop_device_discovery", action = "http://tempuri.org/IDeviceDiscoveryService/stop_device_discovery")
    @RequestWrapper(localName = "stop_device_discovery", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.StopDeviceDiscovery")
    @ResponseWrapper(localName = "stop_device_discoveryResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.StopDeviceDiscoveryResponse")
    public void stopDeviceDiscovery(
        @WebParam(name = "networkId", targetNamespace = "http://tempuri.org/")
        String networkId);

    /**
     * 
     * @param snmpDiscoveryParams
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "start_device_discovery", action = "http://tempuri.org/IDeviceDiscoveryService/start_device_discovery")
    @WebResult(name = "start_device_discoveryResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "start_device_discovery", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.StartDeviceDiscovery")
    @ResponseWrapper(localName = "start_device_discoveryResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.StartDeviceDiscoveryResponse")
    public String startDeviceDiscovery(
        @WebParam(name = "snmpDiscoveryParams", targetNamespace = "http://tempuri.org/")
        SnmpDiscoveryInfo snmpDiscoveryParams);

    /**
     * 
     * @param snmpDiscoveryParams
     * @param properties
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "start_device_discovery_Advanced", action = "http://tempuri.org/IDeviceDiscoveryService/start_device_discovery_Advanced")
    @WebResult(name = "start_device_discovery_AdvancedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "start_device_discovery_Advanced", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.StartDeviceDiscoveryAdvanced")
    @ResponseWrapper(localName = "start_device_discovery_AdvancedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.StartDeviceDiscoveryAdvancedResponse")
    public String startDeviceDiscoveryAdvanced(
        @WebParam(name = "snmpDiscoveryParams", targetNamespace = "http://tempuri.org/")
        SnmpDiscoveryInfo snmpDiscoveryParams,
        @WebParam(name = "properties", targetNamespace = "http://tempuri.org/")
        ArrayOfProperty properties);

    /**
     * 
     * @param communicationInfo
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicediscovery.DiscoveryData
     */
    @WebMethod(operationName = "identify_device", action = "http://tempuri.org/IDeviceDiscoveryService/identify_device")
    @WebResult(name = "identify_deviceResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "identify_device", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.IdentifyDevice")
    @ResponseWrapper(localName = "identify_deviceResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.IdentifyDeviceResponse")
    public DiscoveryData identifyDevice(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo);

    /**
     * 
     * @param networkId
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "is_discovery_active", action = "http://tempuri.org/IDeviceDiscoveryService/is_discovery_active")
    @WebResult(name = "is_discovery_activeResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_discovery_active", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.IsDiscoveryActive")
    @ResponseWrapper(localName = "is_discovery_activeResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.IsDiscoveryActiveResponse")
    public Boolean isDiscoveryActive(
        @WebParam(name = "networkId", targetNamespace = "http://tempuri.org/")
        String networkId);

    /**
     * 
     * @param networkId
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicediscovery.ArrayOfDiscoveryData
     */
    @WebMethod(operationName = "collect_discovery_data", action = "http://tempuri.org/IDeviceDiscoveryService/collect_discovery_data")
    @WebResult(name = "collect_discovery_dataResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "collect_discovery_data", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.CollectDiscoveryData")
    @ResponseWrapper(localName = "collect_discovery_dataResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicediscovery.CollectDiscoveryDataResponse")
    public ArrayOfDiscoveryData collectDiscoveryData(
        @WebParam(name = "networkId", targetNamespace = "http://tempuri.org/")
        String networkId);

}

package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and targetNamespace set the port type the service is bound by. Every operation,
 * parameter and result on this interface repeats the same namespace, so changing it here alone
 * would produce messages that no longer line up.
 */
@WebService(name = "IDevicePropertyService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // @XmlSeeAlso adds ObjectFactory to the JAXB context built for this service. The classes and
    // element declarations it refers to are then bound too, not only the types named in method
    // signatures.
    ObjectFactory.class
})
public interface IDevicePropertyService {


    /**
     * 
     * @param modelName
     * @param snmpParams
     * @param property
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.Result
     */
    @WebMethod(operationName = "get_property", action = "http://tempuri.org/IDevicePropertyService/get_property")
    @WebResult(name = "get_propertyResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_property", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetProperty")
    @ResponseWrapper(localName = "get_propertyResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertyResponse")
    public Result getProperty(
        @WebParam(name = "modelName", targetNamespace = "http://tempuri.org/")
        String modelName,
        @WebParam(name = "snmpParams", targetNamespace = "http://tempuri.org/")
        SnmpParams snmpParams,
        @WebParam(name = "property", targetNamespace = "http://tempuri.org/")
        Property property);

    /**
     * 
     * @param modelName
     * @param snmpParams
     * @param properties
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.ArrayOfResult
     */
    @WebMethod(operationName = "get_properties", action = "http://tempuri.org/IDevicePropertyService/get_properties")
    @WebResult(name = "get_propertiesResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_properties", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetProperties")
    @ResponseWrapper(localName = "get_propertiesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertiesResponse")
    public ArrayOfResult getProperties(
        @WebParam(name = "modelName", targetNamespace = "http://tempuri.org/")
        String modelName,
        @WebParam(name = "snmpParams", targetNamespace = "http://tempuri.org/")
        SnmpParams snmpParams,
        @WebParam(name = "properties", targetNamespace = "http://tempuri.org/")
        ArrayOfProperty properties);

    /**
     * 
     * @param modelName
     * @param snmpParams
     * @param property
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.Result
     */
    @WebMethod(operationName = "set_property", action = "http://tempuri.org/IDevicePropertyService/set_property")
    @WebResult(name = "set_propertyResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "set_property", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetProperty")
    @ResponseWrapper(localName = "set_propertyResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertyResponse")
    public Result setProperty(
        @WebParam(name = "modelName", targetNamespace = "http://tempuri.org/")
        String modelName,
        @WebParam(name = "snmpParams", targetNamespace = "http://tempuri.org/")
        SnmpParams snmpParams,
        @WebParam(name = "property", targetNamespace = "http://tempuri.org/")
        Property property);

    /**
     * 
     * @param modelName
     * @param snmpParams
     * @param properties
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.ArrayOfResult
     */
    @WebMethod(operationName = "set_properties", action = "http://tempuri.org/IDevicePropertyService/set_properties")
    @WebResult(name = "set_propertiesResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "set_properties", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetProperties")
    @ResponseWrapper(localName = "set_propertiesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertiesResponse")
    public ArrayOfResult setProperties(
        @WebParam(name = "modelName", targetNamespace = "http://tempuri.org/")
        String modelName,
        @WebParam(name = "snmpParams", targetNamespace = "http://tempuri.org/")
        SnmpParams snmpParams,
        @WebParam(name = "properties", targetNamespace = "http://tempuri.org/")
        ArrayOfProperty properties);

    /**
     * 
     * @param communicationInfo
     * @param property
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.Result
     */
    @WebMethod(operationName = "get_property_all_protocols_support", action = "http://tempuri.org/IDevicePropertyService/get_property_all_protocols_support")
    @WebResult(name = "get_property_all_protocols_supportResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_property_all_protocols_support", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertyAllProtocolsSupport")
    @ResponseWrapper(localName = "get_property_all_protocols_supportResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertyAllProtocolsSupportResponse")
    public Result getPropertyAllProtocolsSupport(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo,
        @WebParam(name = "property", targetNamespace = "http://tempuri.org/")
        Property property);

    /**
     * 
     * @param communicationInfo
     * @param properties
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.ArrayOfResult
     */
    @WebMethod(operationName = "get_properties_all_protocols_support", action = "http://tempuri.org/IDevicePropertyService/get_properties_all_protocols_support")
    @WebResult(name = "get_properties_all_protocols_supportResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_properties_all_protocols_support", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertiesAllProtocolsSupport")
    @ResponseWrapper(localName = "get_properties_all_protocols_supportResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertiesAllProtocolsSupportResponse")
    public ArrayOfResult getPropertiesAllProtocolsSupport(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo,
        @WebParam(name = "properties", targetNamespace = "http://tempuri.org/")
        ArrayOfProperty properties);

    /**
     * 
     * @param communicationInfo
     * @param property
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.Result
     */
    @WebMethod(operationName = "set_property_all_protocols_support", action = "http://tempuri.org/IDevicePropertyService/set_property_all_protocols_support")
    @WebResult(name = "set_property_all_protocols_supportResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "set_property_all_protocols_support", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertyAllProtocolsSupport")
    @ResponseWrapper(localName = "set_property_all_protocols_supportResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertyAllProtocolsSupportResponse")
    public Result setPropertyAllProtocolsSupport(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo,
        @WebParam(name = "property", targetNamespace = "http://tempuri.org/")
        Property property);

    /**
     * 
     * @param communicationInfo
     * @param properties
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.ArrayOfResult
     */
    @WebMethod(operationName = "set_properties_all_protocols_support", action = "http://tempuri.org/IDevicePropertyService/set_properties_all_protocols_support")
    @WebResult(name = "set_properties_all_protocols_supportResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "set_properties_all_protocols_support", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertiesAllProtocolsSupport")
    @ResponseWrapper(localName = "set_properties_all_protocols_supportResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertiesAllProtocolsSupportResponse")
    public ArrayOfResult setPropertiesAllProtocolsSupport(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo,
        @WebParam(name = "properties", targetNamespace = "http://tempuri.org/")
        ArrayOfProperty properties);

    /**
     * 
     * @param communicationInfo
     * @param property
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.PropertyServiceResponse
     */
    @WebMethod(operationName = "get_property_ex", action = "http://tempuri.org/IDevicePropertyService/get_property_ex")
    @WebResult(name = "get_property_exResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_property_ex", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertyEx")
    @ResponseWrapper(localName = "get_property_exResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertyExResponse")
    public PropertyServiceResponse getPropertyEx(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo,
        @WebParam(name = "property", targetNamespace = "http://tempuri.org/")
        Property property);

    /**
     * 
     * @param communicationInfo
     * @param properties
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.PropertyServiceResponse
     */
    @WebMethod(operationName = "get_properties_ex", action = "http://tempuri.org/IDevicePropertyService/get_properties_ex")
    @WebResult(name = "get_properties_exResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_properties_ex", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertiesEx")
    @ResponseWrapper(localName = "get_properties_exResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.GetPropertiesExResponse")
    public PropertyServiceResponse getPropertiesEx(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo,
        @WebParam(name = "properties", targetNamespace = "http://tempuri.org/")
        ArrayOfProperty properties);

    /**
     * 
     * @param communicationInfo
     * @param property
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.PropertyServiceResponse
     */
    @WebMethod(operationName = "set_property_ex", action = "http://tempuri.org/IDevicePropertyService/set_property_ex")
    @WebResult(name = "set_property_exResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "set_property_ex", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertyEx")
    @ResponseWrapper(localName = "set_property_exResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertyExResponse")
    public PropertyServiceResponse setPropertyEx(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo,
        @WebParam(name = "property", targetNamespace = "http://tempuri.org/")
        Property property);

    /**
     * 
     * @param communicationInfo
     * @param properties
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.deviceproperty.PropertyServiceResponse
     */
    @WebMethod(operationName = "set_properties_ex", action = "http://tempuri.org/IDevicePropertyService/set_properties_ex")
    @WebResult(name = "set_properties_exResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "set_properties_ex", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertiesEx")
    @ResponseWrapper(localName = "set_properties_exResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.SetPropertiesExResponse")
    public PropertyServiceResponse setPropertiesEx(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo,
        @WebParam(name = "properties", targetNamespace = "http://tempuri.org/")
        ArrayOfProperty properties);

    /**
     * 
     * @param communicationInfo
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "wake_up", action = "http://tempuri.org/IDevicePropertyService/wake_up")
    @WebResult(name = "wake_upResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "wake_up", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.WakeUp")
    @ResponseWrapper(localName = "wake_upResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.deviceproperty.WakeUpResponse")
    public byte[] wakeUp(
        @WebParam(name = "communicationInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo communicationInfo);

}

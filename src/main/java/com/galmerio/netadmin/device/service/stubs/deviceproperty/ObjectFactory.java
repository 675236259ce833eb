package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.deviceproperty package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.deviceproperty
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AdditionalParams }
     * 
     */
    public AdditionalParams createAdditionalParams() {
        return new AdditionalParams();
    }

    /**
     * Create an instance of {@link ArrayOfParameter }
     * 
     */
    public ArrayOfParameter createArrayOfParameter() {
        return new ArrayOfParameter();
    }

    /**
     * Create an instance of {@link ArrayOfProperty }
     * 
     */
    public ArrayOfProperty createArrayOfProperty() {
        return new ArrayOfProperty();
    }

    /**
     * Create an instance of {@link ArrayOfResult }
     * 
     */
    public ArrayOfResult createArrayOfResult() {
        return new ArrayOfResult();
    }

    /**
     * Create an instance of {@link ArrayOfint }
     * 
     */
    public ArrayOfint createArrayOfint() {
        return new ArrayOfint();
    }

    /**
     * Create an instance of {@link ArrayOfunsignedShort }
     * 
     */
    public ArrayOfunsignedShort createArrayOfunsignedShort() {
        return new ArrayOfunsignedShort();
    }

    /**
     * Create an instance of {@link CommunicationInfo }
     * 
     */
    public CommunicationInfo createCommunicationInfo() {
        return new CommunicationInfo();
    }

    /**
     * Create an instance of {@link GetProperties }
     * 
     */
    public GetProperties createGetProperties() {
        return new GetProperties();
    }

    /**
     * Create an instance of {@link GetPropertiesAllProtocolsSupport }
     * 
     */
    public GetPropertiesAllProtocolsSupport createGetPropertiesAllProtocolsSupport() {
        return new GetPropertiesAllProtocolsSupport();
    }

    /**
     * Create an instance of {@link GetPropertiesAllProtocolsSupportResponse }
     * 
     */
    public GetPropertiesAllProtocolsSupportResponse createGetPropertiesAllProtocolsSupportResponse() {
        return new GetPropertiesAllProtocolsSupportResponse();
    }

    /**
     * Create an instance of {@link GetPropertiesEx }
     * 
     */
    public GetPropertiesEx createGetPropertiesEx() {
        return new GetPropertiesEx();
    }

    /**
     * Create an instance of {@link GetPropertiesExResponse }
     * 
     */
    public GetPropertiesExResponse createGetPropertiesExResponse() {
        return new GetPropertiesExResponse();
    }

    /**
     * Create an instance of {@link GetPropertiesResponse }
     * 
     */
    public GetPropertiesResponse createGetPropertiesResponse() {
        return new GetPropertiesResponse();
    }

    /**
     * Create an instance of {@link GetProperty }
     * 
     */
    public GetProperty createGetProperty() {
        return new GetProperty();
    }

    /**
     * Create an instance of {@link GetPropertyAllProtocolsSupport }
     * 
     */
    public GetPropertyAllProtocolsSupport createGetPropertyAllProtocolsSupport() {
        return new GetPropertyAllProtocolsSupport();
    }

    /**
     * Create an instance of {@link GetPropertyAllProtocolsSupportResponse }
     * 
     */
    public GetPropertyAllProtocolsSupportResponse createGetPropertyAllProtocolsSupportResponse() {
        return new GetPropertyAllProtocolsSupportResponse();
    }

    /**
     * Create an instance of {@link GetPropertyEx }
     * 
     */
    public GetPropertyEx createGetPropertyEx() {
        return new GetPropertyEx();
    }

    /**
     * Create an instance of {@link GetPropertyExResponse }
     * 
     */
    public GetPropertyExResponse createGetPropertyExResponse() {
        return new GetPropertyExResponse();
    }

    /**
     * Create an instance of {@link GetPropertyResponse }
     * 
     */
    public GetPropertyResponse createGetPropertyResponse() {
        return new GetPropertyResponse();
    }

    /**
     * Create an instance of {@link IPAddress }
     * 
     */
    public IPAddress createIPAddress() {
        return new IPAddress();
    }

    /**
     * Create an instance of {@link LoginParams }
     * 
     */
    public LoginParams createLoginParams() {
        return new LoginParams();
    }

    /**
     * Create an instance of {@link Parameter }
     * 
     */
    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link Property }
     * 
     */
    public Property createProperty() {
        return new Property();
    }

    /**
     * Create an instance of {@link PropertyServiceResponse }
     * 
     */
    public PropertyServiceResponse createPropertyServiceResponse() {
        return new PropertyServiceResponse();
    }

    /**
     * Create an instance of {@link Result }
     * 
     */
    public Result createResult() {
        return new Result();
    }

    /**
     * Create an instance of {@link SetProperties }
     * 
     */
    public SetProperties createSetProperties() {
        return new SetProperties();
    }

    /**
     * Create an instance of {@link SetPropertiesAllProtocolsSupport }
     * 
     */
    public SetPropertiesAllProtocolsSupport createSetPropertiesAllProtocolsSupport() {
        return new SetPropertiesAllProtocolsSupport();
    }

    /**
     * Create an instance of {@link SetPropertiesAllProtocolsSupportResponse }
     * 
     */
    public SetPropertiesAllProtocolsSupportResponse createSetPropertiesAllProtocolsSupportResponse() {
        return new SetPropertiesAllProtocolsSupportResponse();
    }

    /**
     * Create an instance of {@link SetPropertiesEx }
     * 
     */
    public SetPropertiesEx createSetPropertiesEx() {
        return new SetPropertiesEx();
    }

    /**
     * Create an instance of {@link SetPropertiesExResponse }
     * 
     */
    public SetPropertiesExResponse createSetPropertiesExResponse() {
        return new SetPropertiesExResponse();
    }

    /**
     * Create an instance of {@link SetPropertiesResponse }
     * 
     */
    public SetPropertiesResponse createSetPropertiesResponse() {
        return new SetPropertiesResponse();
    }

    /**
     * Create an instance of {@link SetProperty }
     * 
     */
    public SetProperty createSetProperty() {
        return new SetProperty();
    }

    /**
     * Create an instance of {@link SetPropertyAllProtocolsSupport }
     * 
     */
    public SetPropertyAllProtocolsSupport createSetPropertyAllProtocolsSupport() {
        return new SetPropertyAllProtocolsSupport();
    }

    /**
     * Create an instance of {@link SetPropertyAllProtocolsSupportResponse }
     * 
     */
    public SetPropertyAllProtocolsSupportResponse createSetPropertyAllProtocolsSupportResponse() {
        return new SetPropertyAllProtocolsSupportResponse();
    }

    /**
     * Create an instance of {@link SetPropertyEx }
     * 
     */
    public SetPropertyEx createSetPropertyEx() {
        return new SetPropertyEx();
    }

    /**
     * Create an instance of {@link SetPropertyExResponse }
     * 
     */
    public SetPropertyExResponse createSetPropertyExResponse() {
        return new SetPropertyExResponse();
    }

    /**
     * Create an instance of {@link SetPropertyResponse }
     * 
     */
    public SetPropertyResponse createSetPropertyResponse() {
        return new SetPropertyResponse();
    }

    /**
     * Create an instance of {@link SnmpParams }
     * 
     */
    public SnmpParams createSnmpParams() {
        return new SnmpParams();
    }

    /**
     * Create an instance of {@link SnmpTarget }
     * 
     */
    public SnmpTarget createSnmpTarget() {
        return new SnmpTarget();
    }

    /**
     * Create an instance of {@link Target }
     * 
     */
    public Target createTarget() {
        return new Target();
    }

    /**
     * Create an instance of {@link WakeUp }
     * 
     */
    public WakeUp createWakeUp() {
        return new WakeUp();
    }

    /**
     * Create an instance of {@link WakeUpResponse }
     * 
     */
    public WakeUpResponse createWakeUpResponse() {
        return new WakeUpResponse();
    }

}

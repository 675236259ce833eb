package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.devicediscovery package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.devicediscovery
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
     * Create an instance of {@link ArrayOfDiscoveryData }
     * 
     */
    public ArrayOfDiscoveryData createArrayOfDiscoveryData() {
        return new ArrayOfDiscoveryData();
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
     * Create an instance of {@link CollectDiscoveryData }
     * 
     */
    public CollectDiscoveryData createCollectDiscoveryData() {
        return new CollectDiscoveryData();
    }

    /**
     * Create an instance of {@link CollectDiscoveryDataResponse }
     * 
     */
    public CollectDiscoveryDataResponse createCollectDiscoveryDataResponse() {
        return new CollectDiscoveryDataResponse();
    }

    /**
     * Create an instance of {@link CommunicationInfo }
     * 
     */
    public CommunicationInfo createCommunicationInfo() {
        return new CommunicationInfo();
    }

    /**
     * Create an instance of {@link DiscoveryData }
     * 
     */
    public DiscoveryData createDiscoveryData() {
        return new DiscoveryData();
    }

    /**
     * Create an instance of {@link IPAddress }
     * 
     */
    public IPAddress createIPAddress() {
        return new IPAddress();
    }

    /**
     * Create an instance of {@link IdentifyDevice }
     * 
     */
    public IdentifyDevice createIdentifyDevice() {
        return new IdentifyDevice();
    }

    /**
     * Create an instance of {@link IdentifyDeviceResponse }
     * 
     */
    public IdentifyDeviceResponse createIdentifyDeviceResponse() {
        return new IdentifyDeviceResponse();
    }

    /**
     * Create an instance of {@link IsDiscoveryActive }
     * 
     */
    public IsDiscoveryActive createIsDiscoveryActive() {
        return new IsDiscoveryActive();
    }

    /**
     * Create an instance of {@link IsDiscoveryActiveResponse }
     * 
     */
    public IsDiscoveryActiveResponse createIsDiscoveryActiveResponse() {
        return new IsDiscoveryActiveResponse();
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
     * Create an instance of {@link Result }
     * 
     */
    public Result createResult() {
        return new Result();
    }

    /**
     * Create an instance of {@link SnmpDiscoveryInfo }
     * 
     */
    public SnmpDiscoveryInfo createSnmpDiscoveryInfo() {
        return new SnmpDiscoveryInfo();
    }

    /**
     * Create an instance of {@link SnmpTarget }
     * 
     */
    public SnmpTarget createSnmpTarget() {
        return new SnmpTarget();
    }

    /**
     * Create an instance of {@link StartDeviceDiscovery }
     * 
     */
    public StartDeviceDiscovery createStartDeviceDiscovery() {
        return new StartDeviceDiscovery();
    }

    /**
     * Create an instance of {@link StartDeviceDiscoveryAdvanced }
     * 
     */
    public StartDeviceDiscoveryAdvanced createStartDeviceDiscoveryAdvanced() {
        return new StartDeviceDiscoveryAdvanced();
    }

    /**
     * Create an instance of {@link StartDeviceDiscoveryAdvancedResponse }
     * 
     */
    public StartDeviceDiscoveryAdvancedResponse createStartDeviceDiscoveryAdvancedResponse() {
        return new StartDeviceDiscoveryAdvancedResponse();
    }

    /**
     * Create an instance of {@link StartDeviceDiscoveryResponse }
     * 
     */
    public StartDeviceDiscoveryResponse createStartDeviceDiscoveryResponse() {
        return new StartDeviceDiscoveryResponse();
    }

    /**
     * Create an instance of {@link StopDeviceDiscovery }
     * 
     */
    public StopDeviceDiscovery createStopDeviceDiscovery() {
        return new StopDeviceDiscovery();
    }

    /**
     * Create an instance of {@link StopDeviceDiscoveryResponse }
     * 
     */
    public StopDeviceDiscoveryResponse createStopDeviceDiscoveryResponse() {
        return new StopDeviceDiscoveryResponse();
    }

    /**
     * Create an instance of {@link Target }
     * 
     */
    public Target createTarget() {
        return new Target();
    }

}

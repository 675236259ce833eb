package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.devicerestart package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.devicerestart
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
     * Create an instance of {@link ArrayOfCommunicationInfo }
     * 
     */
    public ArrayOfCommunicationInfo createArrayOfCommunicationInfo() {
        return new ArrayOfCommunicationInfo();
    }

    /**
     * Create an instance of {@link ArrayOfKeyValueOfanyTypeanyType }
     * 
     */
    public ArrayOfKeyValueOfanyTypeanyType createArrayOfKeyValueOfanyTypeanyType() {
        return new ArrayOfKeyValueOfanyTypeanyType();
    }

    /**
     * Create an instance of {@link ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType }
     * 
     */
    public ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType createArrayOfKeyValueOfanyTypeanyTypeKeyValueOfanyTypeanyType() {
        return new ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType();
    }

    /**
     * Create an instance of {@link ArrayOfSessionResult }
     * 
     */
    public ArrayOfSessionResult createArrayOfSessionResult() {
        return new ArrayOfSessionResult();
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
     * Create an instance of {@link IPAddress }
     * 
     */
    public IPAddress createIPAddress() {
        return new IPAddress();
    }

    /**
     * Create an instance of {@link IsRestartSupported }
     * 
     */
    public IsRestartSupported createIsRestartSupported() {
        return new IsRestartSupported();
    }

    /**
     * Create an instance of {@link IsRestartSupportedResponse }
     * 
     */
    public IsRestartSupportedResponse createIsRestartSupportedResponse() {
        return new IsRestartSupportedResponse();
    }

    /**
     * Create an instance of {@link LoginParams }
     * 
     */
    public LoginParams createLoginParams() {
        return new LoginParams();
    }

    /**
     * Create an instance of {@link RestartDevice }
     * 
     */
    public RestartDevice createRestartDevice() {
        return new RestartDevice();
    }

    /**
     * Create an instance of {@link RestartDeviceResponse }
     * 
     */
    public RestartDeviceResponse createRestartDeviceResponse() {
        return new RestartDeviceResponse();
    }

    /**
     * Create an instance of {@link RestartDevices }
     * 
     */
    public RestartDevices createRestartDevices() {
        return new RestartDevices();
    }

    /**
     * Create an instance of {@link RestartDevicesResponse }
     * 
     */
    public RestartDevicesResponse createRestartDevicesResponse() {
        return new RestartDevicesResponse();
    }

    /**
     * Create an instance of {@link SessionResult }
     * 
     */
    public SessionResult createSessionResult() {
        return new SessionResult();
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

}

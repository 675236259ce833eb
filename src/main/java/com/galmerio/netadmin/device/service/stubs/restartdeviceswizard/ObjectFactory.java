package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.restartdeviceswizard package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.restartdeviceswizard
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
     * Create an instance of {@link CancelRestartDevices }
     * 
     */
    public CancelRestartDevices createCancelRestartDevices() {
        return new CancelRestartDevices();
    }

    /**
     * Create an instance of {@link CancelRestartDevicesResponse }
     * 
     */
    public CancelRestartDevicesResponse createCancelRestartDevicesResponse() {
        return new CancelRestartDevicesResponse();
    }

    /**
     * Create an instance of {@link CloseRestartDevices }
     * 
     */
    public CloseRestartDevices createCloseRestartDevices() {
        return new CloseRestartDevices();
    }

    /**
     * Create an instance of {@link CloseRestartDevicesResponse }
     * 
     */
    public CloseRestartDevicesResponse createCloseRestartDevicesResponse() {
        return new CloseRestartDevicesResponse();
    }

    /**
     * Create an instance of {@link CommunicationInfo }
     * 
     */
    public CommunicationInfo createCommunicationInfo() {
        return new CommunicationInfo();
    }

    /**
     * Create an instance of {@link GetDeviceRestartLog }
     * 
     */
    public GetDeviceRestartLog createGetDeviceRestartLog() {
        return new GetDeviceRestartLog();
    }

    /**
     * Create an instance of {@link GetDeviceRestartLogResponse }
     * 
     */
    public GetDeviceRestartLogResponse createGetDeviceRestartLogResponse() {
        return new GetDeviceRestartLogResponse();
    }

    /**
     * Create an instance of {@link GetErrorDevicesCount }
     * 
     */
    public GetErrorDevicesCount createGetErrorDevicesCount() {
        return new GetErrorDevicesCount();
    }

    /**
     * Create an instance of {@link GetErrorDevicesCountResponse }
     * 
     */
    public GetErrorDevicesCountResponse createGetErrorDevicesCountResponse() {
        return new GetErrorDevicesCountResponse();
    }

    /**
     * Create an instance of {@link GetFailedAuthDevices }
     * 
     */
    public GetFailedAuthDevices createGetFailedAuthDevices() {
        return new GetFailedAuthDevices();
    }

    /**
     * Create an instance of {@link GetFailedAuthDevicesResponse }
     * 
     */
    public GetFailedAuthDevicesResponse createGetFailedAuthDevicesResponse() {
        return new GetFailedAuthDevicesResponse();
    }

    /**
     * Create an instance of {@link GetRestartDevicesResult }
     * 
     */
    public GetRestartDevicesResult createGetRestartDevicesResult() {
        return new GetRestartDevicesResult();
    }

    /**
     * Create an instance of {@link GetRestartDevicesResultResponse }
     * 
     */
    public GetRestartDevicesResultResponse createGetRestartDevicesResultResponse() {
        return new GetRestartDevicesResultResponse();
    }

    /**
     * Create an instance of {@link IPAddress }
     * 
     */
    public IPAddress createIPAddress() {
        return new IPAddress();
    }

    /**
     * Create an instance of {@link InitRestartDevicesSession }
     * 
     */
    public InitRestartDevicesSession createInitRestartDevicesSession() {
        return new InitRestartDevicesSession();
    }

    /**
     * Create an instance of {@link InitRestartDevicesSessionResponse }
     * 
     */
    public InitRestartDevicesSessionResponse createInitRestartDevicesSessionResponse() {
        return new InitRestartDevicesSessionResponse();
    }

    /**
     * Create an instance of {@link IsError }
     * 
     */
    public IsError createIsError() {
        return new IsError();
    }

    /**
     * Create an instance of {@link IsErrorResponse }
     * 
     */
    public IsErrorResponse createIsErrorResponse() {
        return new IsErrorResponse();
    }

    /**
     * Create an instance of {@link IsRestartDevicesFinished }
     * 
     */
    public IsRestartDevicesFinished createIsRestartDevicesFinished() {
        return new IsRestartDevicesFinished();
    }

    /**
     * Create an instance of {@link IsRestartDevicesFinishedResponse }
     * 
     */
    public IsRestartDevicesFinishedResponse createIsRestartDevicesFinishedResponse() {
        return new IsRestartDevicesFinishedResponse();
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
     * Create an instance of {@link RestartDeviceCustom }
     * 
     */
    public RestartDeviceCustom createRestartDeviceCustom() {
        return new RestartDeviceCustom();
    }

    /**
     * Create an instance of {@link RestartDeviceCustomResponse }
     * 
     */
    public RestartDeviceCustomResponse createRestartDeviceCustomResponse() {
        return new RestartDeviceCustomResponse();
    }

    /**
     * Create an instance of {@link RestartDevicesCustom }
     * 
     */
    public RestartDevicesCustom createRestartDevicesCustom() {
        return new RestartDevicesCustom();
    }

    /**
     * Create an instance of {@link RestartDevicesCustomResponse }
     * 
     */
    public RestartDevicesCustomResponse createRestartDevicesCustomResponse() {
        return new RestartDevicesCustomResponse();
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
     * Create an instance of {@link StartRestartDevices }
     * 
     */
    public StartRestartDevices createStartRestartDevices() {
        return new StartRestartDevices();
    }

    /**
     * Create an instance of {@link StartRestartDevicesResponse }
     * 
     */
    public StartRestartDevicesResponse createStartRestartDevicesResponse() {
        return new StartRestartDevicesResponse();
    }

    /**
     * Create an instance of {@link Target }
     * 
     */
    public Target createTarget() {
        return new Target();
    }

}

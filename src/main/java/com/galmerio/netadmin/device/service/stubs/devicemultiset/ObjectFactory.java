package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.devicemultiset package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.devicemultiset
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
     * Create an instance of {@link ArrayOfMultiSetFeature }
     * 
     */
    public ArrayOfMultiSetFeature createArrayOfMultiSetFeature() {
        return new ArrayOfMultiSetFeature();
    }

    /**
     * Create an instance of {@link ArrayOfUserUpdateParams }
     * 
     */
    public ArrayOfUserUpdateParams createArrayOfUserUpdateParams() {
        return new ArrayOfUserUpdateParams();
    }

    /**
     * Create an instance of {@link ArrayOfunsignedShort }
     * 
     */
    public ArrayOfunsignedShort createArrayOfunsignedShort() {
        return new ArrayOfunsignedShort();
    }

    /**
     * Create an instance of {@link CancelMultiset }
     * 
     */
    public CancelMultiset createCancelMultiset() {
        return new CancelMultiset();
    }

    /**
     * Create an instance of {@link CancelMultisetResponse }
     * 
     */
    public CancelMultisetResponse createCancelMultisetResponse() {
        return new CancelMultisetResponse();
    }

    /**
     * Create an instance of {@link CheckFileResult }
     * 
     */
    public CheckFileResult createCheckFileResult() {
        return new CheckFileResult();
    }

    /**
     * Create an instance of {@link CheckMultisetTemplate }
     * 
     */
    public CheckMultisetTemplate createCheckMultisetTemplate() {
        return new CheckMultisetTemplate();
    }

    /**
     * Create an instance of {@link CheckMultisetTemplateEx }
     * 
     */
    public CheckMultisetTemplateEx createCheckMultisetTemplateEx() {
        return new CheckMultisetTemplateEx();
    }

    /**
     * Create an instance of {@link CheckMultisetTemplateExResponse }
     * 
     */
    public CheckMultisetTemplateExResponse createCheckMultisetTemplateExResponse() {
        return new CheckMultisetTemplateExResponse();
    }

    /**
     * Create an instance of {@link CheckMultisetTemplateResponse }
     * 
     */
    public CheckMultisetTemplateResponse createCheckMultisetTemplateResponse() {
        return new CheckMultisetTemplateResponse();
    }

    /**
     * Create an instance of {@link CloseMultiset }
     * 
     */
    public CloseMultiset createCloseMultiset() {
        return new CloseMultiset();
    }

    /**
     * Create an instance of {@link CloseMultisetResponse }
     * 
     */
    public CloseMultisetResponse createCloseMultisetResponse() {
        return new CloseMultisetResponse();
    }

    /**
     * Create an instance of {@link CommunicationInfo }
     * 
     */
    public CommunicationInfo createCommunicationInfo() {
        return new CommunicationInfo();
    }

    /**
     * Create an instance of {@link GetFeaturesFromFile }
     * 
     */
    public GetFeaturesFromFile createGetFeaturesFromFile() {
        return new GetFeaturesFromFile();
    }

    /**
     * Create an instance of {@link GetFeaturesFromFileResponse }
     * 
     */
    public GetFeaturesFromFileResponse createGetFeaturesFromFileResponse() {
        return new GetFeaturesFromFileResponse();
    }

    /**
     * Create an instance of {@link GetMsetFeatureFromDevice }
     * 
     */
    public GetMsetFeatureFromDevice createGetMsetFeatureFromDevice() {
        return new GetMsetFeatureFromDevice();
    }

    /**
     * Create an instance of {@link GetMsetFeatureFromDeviceAdvanced }
     * 
     */
    public GetMsetFeatureFromDeviceAdvanced createGetMsetFeatureFromDeviceAdvanced() {
        return new GetMsetFeatureFromDeviceAdvanced();
    }

    /**
     * Create an instance of {@link GetMsetFeatureFromDeviceAdvancedResponse }
     * 
     */
    public GetMsetFeatureFromDeviceAdvancedResponse createGetMsetFeatureFromDeviceAdvancedResponse() {
        return new GetMsetFeatureFromDeviceAdvancedResponse();
    }

    /**
     * Create an instance of {@link GetMsetFeatureFromDeviceResponse }
     * 
     */
    public GetMsetFeatureFromDeviceResponse createGetMsetFeatureFromDeviceResponse() {
        return new GetMsetFeatureFromDeviceResponse();
    }

    /**
     * Create an instance of {@link GetMsetFeaturesFromDevice }
     * 
     */
    public GetMsetFeaturesFromDevice createGetMsetFeaturesFromDevice() {
        return new GetMsetFeaturesFromDevice();
    }

    /**
     * Create an instance of {@link GetMsetFeaturesFromDeviceResponse }
     * 
     */
    public GetMsetFeaturesFromDeviceResponse createGetMsetFeaturesFromDeviceResponse() {
        return new GetMsetFeaturesFromDeviceResponse();
    }

    /**
     * Create an instance of {@link GetMsetResult }
     * 
     */
    public GetMsetResult createGetMsetResult() {
        return new GetMsetResult();
    }

    /**
     * Create an instance of {@link GetMsetResultResponse }
     * 
     */
    public GetMsetResultResponse createGetMsetResultResponse() {
        return new GetMsetResultResponse();
    }

    /**
     * Create an instance of {@link GetMultisetLog }
     * 
     */
    public GetMultisetLog createGetMultisetLog() {
        return new GetMultisetLog();
    }

    /**
     * Create an instance of {@link GetMultisetLogResponse }
     * 
     */
    public GetMultisetLogResponse createGetMultisetLogResponse() {
        return new GetMultisetLogResponse();
    }

    /**
     * Create an instance of {@link IPAddress }
     * 
     */
    public IPAddress createIPAddress() {
        return new IPAddress();
    }

    /**
     * Create an instance of {@link InitMsetSession }
     * 
     */
    public InitMsetSession createInitMsetSession() {
        return new InitMsetSession();
    }

    /**
     * Create an instance of {@link InitMsetSessionResponse }
     * 
     */
    public InitMsetSessionResponse createInitMsetSessionResponse() {
        return new InitMsetSessionResponse();
    }

    /**
     * Create an instance of {@link IsHddAvailable }
     * 
     */
    public IsHddAvailable createIsHddAvailable() {
        return new IsHddAvailable();
    }

    /**
     * Create an instance of {@link IsHddAvailableResponse }
     * 
     */
    public IsHddAvailableResponse createIsHddAvailableResponse() {
        return new IsHddAvailableResponse();
    }

    /**
     * Create an instance of {@link IsMultisetFinished }
     * 
     */
    public IsMultisetFinished createIsMultisetFinished() {
        return new IsMultisetFinished();
    }

    /**
     * Create an instance of {@link IsMultisetFinishedResponse }
     * 
     */
    public IsMultisetFinishedResponse createIsMultisetFinishedResponse() {
        return new IsMultisetFinishedResponse();
    }

    /**
     * Create an instance of {@link IsRestartNeeded }
     * 
     */
    public IsRestartNeeded createIsRestartNeeded() {
        return new IsRestartNeeded();
    }

    /**
     * Create an instance of {@link IsRestartNeededResponse }
     * 
     */
    public IsRestartNeededResponse createIsRestartNeededResponse() {
        return new IsRestartNeededResponse();
    }

    /**
     * Create an instance of {@link LoadFeatureResult }
     * 
     */
    public LoadFeatureResult createLoadFeatureResult() {
        return new LoadFeatureResult();
    }

    /**
     * Create an instance of {@link LoadFeatureResultEx }
     * 
     */
    public LoadFeatureResultEx createLoadFeatureResultEx() {
        return new LoadFeatureResultEx();
    }

    /**
     * Create an instance of {@link LoginParams }
     * 
     */
    public LoginParams createLoginParams() {
        return new LoginParams();
    }

    /**
     * Create an instance of {@link MultisetResult }
     * 
     */
    public MultisetResult createMultisetResult() {
        return new MultisetResult();
    }

    /**
     * Create an instance of {@link SnmpTarget }
     * 
     */
    public SnmpTarget createSnmpTarget() {
        return new SnmpTarget();
    }

    /**
     * Create an instance of {@link StartMultiset }
     * 
     */
    public StartMultiset createStartMultiset() {
        return new StartMultiset();
    }

    /**
     * Create an instance of {@link StartMultisetResponse }
     * 
     */
    public StartMultisetResponse createStartMultisetResponse() {
        return new StartMultisetResponse();
    }

    /**
     * Create an instance of {@link Target }
     * 
     */
    public Target createTarget() {
        return new Target();
    }

    /**
     * Create an instance of {@link UserUpdateParams }
     * 
     */
    public UserUpdateParams createUserUpdateParams() {
        return new UserUpdateParams();
    }

}

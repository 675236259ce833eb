package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.optional package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.optional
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
     * Create an instance of {@link ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 }
     * 
     */
    public ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 createArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1() {
        return new ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1();
    }

    /**
     * Create an instance of {@link ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 }
     * 
     */
    public ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 createArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1() {
        return new ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1();
    }

    /**
     * Create an instance of {@link ArrayOfOptionFunction }
     * 
     */
    public ArrayOfOptionFunction createArrayOfOptionFunction() {
        return new ArrayOfOptionFunction();
    }

    /**
     * Create an instance of {@link ArrayOfOptionFunctionStatusResult }
     * 
     */
    public ArrayOfOptionFunctionStatusResult createArrayOfOptionFunctionStatusResult() {
        return new ArrayOfOptionFunctionStatusResult();
    }

    /**
     * Create an instance of {@link ArrayOfunsignedShort }
     * 
     */
    public ArrayOfunsignedShort createArrayOfunsignedShort() {
        return new ArrayOfunsignedShort();
    }

    /**
     * Create an instance of {@link CancelOperation }
     * 
     */
    public CancelOperation createCancelOperation() {
        return new CancelOperation();
    }

    /**
     * Create an instance of {@link CancelOperationResponse }
     * 
     */
    public CancelOperationResponse createCancelOperationResponse() {
        return new CancelOperationResponse();
    }

    /**
     * Create an instance of {@link CloseOperation }
     * 
     */
    public CloseOperation createCloseOperation() {
        return new CloseOperation();
    }

    /**
     * Create an instance of {@link CloseOperationResponse }
     * 
     */
    public CloseOperationResponse createCloseOperationResponse() {
        return new CloseOperationResponse();
    }

    /**
     * Create an instance of {@link CommunicationInfo }
     * 
     */
    public CommunicationInfo createCommunicationInfo() {
        return new CommunicationInfo();
    }

    /**
     * Create an instance of {@link GetOperationLog }
     * 
     */
    public GetOperationLog createGetOperationLog() {
        return new GetOperationLog();
    }

    /**
     * Create an instance of {@link GetOperationLogResponse }
     * 
     */
    public GetOperationLogResponse createGetOperationLogResponse() {
        return new GetOperationLogResponse();
    }

    /**
     * Create an instance of {@link GetOperationResult }
     * 
     */
    public GetOperationResult createGetOperationResult() {
        return new GetOperationResult();
    }

    /**
     * Create an instance of {@link GetOperationResultResponse }
     * 
     */
    public GetOperationResultResponse createGetOperationResultResponse() {
        return new GetOperationResultResponse();
    }

    /**
     * Create an instance of {@link GetOptionalFunctionStatus }
     * 
     */
    public GetOptionalFunctionStatus createGetOptionalFunctionStatus() {
        return new GetOptionalFunctionStatus();
    }

    /**
     * Create an instance of {@link GetOptionalFunctionStatusResponse }
     * 
     */
    public GetOptionalFunctionStatusResponse createGetOptionalFunctionStatusResponse() {
        return new GetOptionalFunctionStatusResponse();
    }

    /**
     * Create an instance of {@link GetOptionalFunctionStatuses }
     * 
     */
    public GetOptionalFunctionStatuses createGetOptionalFunctionStatuses() {
        return new GetOptionalFunctionStatuses();
    }

    /**
     * Create an instance of {@link GetOptionalFunctionStatusesResponse }
     * 
     */
    public GetOptionalFunctionStatusesResponse createGetOptionalFunctionStatusesResponse() {
        return new GetOptionalFunctionStatusesResponse();
    }

    /**
     * Create an instance of {@link IPAddress }
     * 
     */
    public IPAddress createIPAddress() {
        return new IPAddress();
    }

    /**
     * Create an instance of {@link InitiOperation }
     * 
     */
    public InitiOperation createInitiOperation() {
        return new InitiOperation();
    }

    /**
     * Create an instance of {@link InitiOperationResponse }
     * 
     */
    public InitiOperationResponse createInitiOperationResponse() {
        return new InitiOperationResponse();
    }

    /**
     * Create an instance of {@link IsOperationCompleted }
     * 
     */
    public IsOperationCompleted createIsOperationCompleted() {
        return new IsOperationCompleted();
    }

    /**
     * Create an instance of {@link IsOperationCompletedResponse }
     * 
     */
    public IsOperationCompletedResponse createIsOperationCompletedResponse() {
        return new IsOperationCompletedResponse();
    }

    /**
     * Create an instance of {@link LoginParams }
     * 
     */
    public LoginParams createLoginParams() {
        return new LoginParams();
    }

    /**
     * Create an instance of {@link OperationResult }
     * 
     */
    public OperationResult createOperationResult() {
        return new OperationResult();
    }

    /**
     * Create an instance of {@link OptionFunction }
     * 
     */
    public OptionFunction createOptionFunction() {
        return new OptionFunction();
    }

    /**
     * Create an instance of {@link OptionFunctionStatusResult }
     * 
     */
    public OptionFunctionStatusResult createOptionFunctionStatusResult() {
        return new OptionFunctionStatusResult();
    }

    /**
     * Create an instance of {@link SnmpTarget }
     * 
     */
    public SnmpTarget createSnmpTarget() {
        return new SnmpTarget();
    }

    /**
     * Create an instance of {@link StartOperation }
     * 
     */
    public StartOperation createStartOperation() {
        return new StartOperation();
    }

    /**
     * Create an instance of {@link StartOperationResponse }
     * 
     */
    public StartOperationResponse createStartOperationResponse() {
        return new StartOperationResponse();
    }

    /**
     * Create an instance of {@link Target }
     * 
     */
    public Target createTarget() {
        return new Target();
    }

}

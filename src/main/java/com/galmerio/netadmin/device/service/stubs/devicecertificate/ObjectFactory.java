package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.devicecertificate package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.devicecertificate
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
     * Create an instance of {@link ArrayOfProtocol }
     * 
     */
    public ArrayOfProtocol createArrayOfProtocol() {
        return new ArrayOfProtocol();
    }

    /**
     * Create an instance of {@link ArrayOfunsignedShort }
     * 
     */
    public ArrayOfunsignedShort createArrayOfunsignedShort() {
        return new ArrayOfunsignedShort();
    }

    /**
     * Create an instance of {@link AssignDeviceCertificate }
     * 
     */
    public AssignDeviceCertificate createAssignDeviceCertificate() {
        return new AssignDeviceCertificate();
    }

    /**
     * Create an instance of {@link AssignDeviceCertificateResponse }
     * 
     */
    public AssignDeviceCertificateResponse createAssignDeviceCertificateResponse() {
        return new AssignDeviceCertificateResponse();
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
     * Create an instance of {@link DeleteDeviceCertificate }
     * 
     */
    public DeleteDeviceCertificate createDeleteDeviceCertificate() {
        return new DeleteDeviceCertificate();
    }

    /**
     * Create an instance of {@link DeleteDeviceCertificateResponse }
     * 
     */
    public DeleteDeviceCertificateResponse createDeleteDeviceCertificateResponse() {
        return new DeleteDeviceCertificateResponse();
    }

    /**
     * Create an instance of {@link DeleteRootCertificate }
     * 
     */
    public DeleteRootCertificate createDeleteRootCertificate() {
        return new DeleteRootCertificate();
    }

    /**
     * Create an instance of {@link DeleteRootCertificateResponse }
     * 
     */
    public DeleteRootCertificateResponse createDeleteRootCertificateResponse() {
        return new DeleteRootCertificateResponse();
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
     * Create an instance of {@link IPAddress }
     * 
     */
    public IPAddress createIPAddress() {
        return new IPAddress();
    }

    /**
     * Create an instance of {@link ImportDeviceCertificate }
     * 
     */
    public ImportDeviceCertificate createImportDeviceCertificate() {
        return new ImportDeviceCertificate();
    }

    /**
     * Create an instance of {@link ImportDeviceCertificateResponse }
     * 
     */
    public ImportDeviceCertificateResponse createImportDeviceCertificateResponse() {
        return new ImportDeviceCertificateResponse();
    }

    /**
     * Create an instance of {@link ImportRootCertificate }
     * 
     */
    public ImportRootCertificate createImportRootCertificate() {
        return new ImportRootCertificate();
    }

    /**
     * Create an instance of {@link ImportRootCertificateResponse }
     * 
     */
    public ImportRootCertificateResponse createImportRootCertificateResponse() {
        return new ImportRootCertificateResponse();
    }

    /**
     * Create an instance of {@link InitOperationSession }
     * 
     */
    public InitOperationSession createInitOperationSession() {
        return new InitOperationSession();
    }

    /**
     * Create an instance of {@link InitOperationSessionResponse }
     * 
     */
    public InitOperationSessionResponse createInitOperationSessionResponse() {
        return new InitOperationSessionResponse();
    }

    /**
     * Create an instance of {@link IsOperationFinished }
     * 
     */
    public IsOperationFinished createIsOperationFinished() {
        return new IsOperationFinished();
    }

    /**
     * Create an instance of {@link IsOperationFinishedResponse }
     * 
     */
    public IsOperationFinishedResponse createIsOperationFinishedResponse() {
        return new IsOperationFinishedResponse();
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
     * Create an instance of {@link RetrieveDeviceCertificate }
     * 
     */
    public RetrieveDeviceCertificate createRetrieveDeviceCertificate() {
        return new RetrieveDeviceCertificate();
    }

    /**
     * Create an instance of {@link RetrieveDeviceCertificateResponse }
     * 
     */
    public RetrieveDeviceCertificateResponse createRetrieveDeviceCertificateResponse() {
        return new RetrieveDeviceCertificateResponse();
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

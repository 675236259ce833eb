package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.deviceapplication package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.deviceapplication
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ActivateApplication }
     * 
     */
    public ActivateApplication createActivateApplication() {
        return new ActivateApplication();
    }

    /**
     * Create an instance of {@link ActivateApplicationResponse }
     * 
     */
    public ActivateApplicationResponse createActivateApplicationResponse() {
        return new ActivateApplicationResponse();
    }

    /**
     * Create an instance of {@link ActivationInfo }
     * 
     */
    public ActivationInfo createActivationInfo() {
        return new ActivationInfo();
    }

    /**
     * Create an instance of {@link AdditionalParams }
     * 
     */
    public AdditionalParams createAdditionalParams() {
        return new AdditionalParams();
    }

    /**
     * Create an instance of {@link ApplicationInfo }
     * 
     */
    public ApplicationInfo createApplicationInfo() {
        return new ApplicationInfo();
    }

    /**
     * Create an instance of {@link ArrayOfActivationInfo }
     * 
     */
    public ArrayOfActivationInfo createArrayOfActivationInfo() {
        return new ArrayOfActivationInfo();
    }

    /**
     * Create an instance of {@link ArrayOfApplicationInfo }
     * 
     */
    public ArrayOfApplicationInfo createArrayOfApplicationInfo() {
        return new ArrayOfApplicationInfo();
    }

    /**
     * Create an instance of {@link ArrayOfCommunicationInfo }
     * 
     */
    public ArrayOfCommunicationInfo createArrayOfCommunicationInfo() {
        return new ArrayOfCommunicationInfo();
    }

    /**
     * Create an instance of {@link ArrayOfunsignedShort }
     * 
     */
    public ArrayOfunsignedShort createArrayOfunsignedShort() {
        return new ArrayOfunsignedShort();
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
     * Create an instance of {@link DeactivateApplication }
     * 
     */
    public DeactivateApplication createDeactivateApplication() {
        return new DeactivateApplication();
    }

    /**
     * Create an instance of {@link DeactivateApplicationResponse }
     * 
     */
    public DeactivateApplicationResponse createDeactivateApplicationResponse() {
        return new DeactivateApplicationResponse();
    }

    /**
     * Create an instance of {@link GetApplicationsFromDevice }
     * 
     */
    public GetApplicationsFromDevice createGetApplicationsFromDevice() {
        return new GetApplicationsFromDevice();
    }

    /**
     * Create an instance of {@link GetApplicationsFromDeviceResponse }
     * 
     */
    public GetApplicationsFromDeviceResponse createGetApplicationsFromDeviceResponse() {
        return new GetApplicationsFromDeviceResponse();
    }

    /**
     * Create an instance of {@link GetApplicationsResult }
     * 
     */
    public GetApplicationsResult createGetApplicationsResult() {
        return new GetApplicationsResult();
    }

    /**
     * Create an instance of {@link GetInstallationPackageInfo }
     * 
     */
    public GetInstallationPackageInfo createGetInstallationPackageInfo() {
        return new GetInstallationPackageInfo();
    }

    /**
     * Create an instance of {@link GetInstallationPackageInfoResponse }
     * 
     */
    public GetInstallationPackageInfoResponse createGetInstallationPackageInfoResponse() {
        return new GetInstallationPackageInfoResponse();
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
     * Create an instance of {@link IPPSInfo }
     * 
     */
    public IPPSInfo createIPPSInfo() {
        return new IPPSInfo();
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
     * Create an instance of {@link InstallActivateApplication }
     * 
     */
    public InstallActivateApplication createInstallActivateApplication() {
        return new InstallActivateApplication();
    }

    /**
     * Create an instance of {@link InstallActivateApplicationResponse }
     * 
     */
    public InstallActivateApplicationResponse createInstallActivateApplicationResponse() {
        return new InstallActivateApplicationResponse();
    }

    /**
     * Create an instance of {@link InstallApplication }
     * 
     */
    public InstallApplication createInstallApplication() {
        return new InstallApplication();
    }

    /**
     * Create an instance of {@link InstallApplicationResponse }
     * 
     */
    public InstallApplicationResponse createInstallApplicationResponse() {
        return new InstallApplicationResponse();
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
     * Create an instance of {@link PackageInfo }
     * 
     */
    public PackageInfo createPackageInfo() {
        return new PackageInfo();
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
     * Create an instance of {@link UninstallApplication }
     * 
     */
    public UninstallApplication createUninstallApplication() {
        return new UninstallApplication();
    }

    /**
     * Create an instance of {@link UninstallApplicationResponse }
     * 
     */
    public UninstallApplicationResponse createUninstallApplicationResponse() {
        return new UninstallApplicationResponse();
    }

}

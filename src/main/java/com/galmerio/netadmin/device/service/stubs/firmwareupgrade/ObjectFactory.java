package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.firmwareupgrade package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.firmwareupgrade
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
     * Create an instance of {@link DownloadCertFiles }
     * 
     */
    public DownloadCertFiles createDownloadCertFiles() {
        return new DownloadCertFiles();
    }

    /**
     * Create an instance of {@link DownloadCertFilesResponse }
     * 
     */
    public DownloadCertFilesResponse createDownloadCertFilesResponse() {
        return new DownloadCertFilesResponse();
    }

    /**
     * Create an instance of {@link DownloadFiles }
     * 
     */
    public DownloadFiles createDownloadFiles() {
        return new DownloadFiles();
    }

    /**
     * Create an instance of {@link DownloadFilesResponse }
     * 
     */
    public DownloadFilesResponse createDownloadFilesResponse() {
        return new DownloadFilesResponse();
    }

    /**
     * Create an instance of {@link FtpPutFile }
     * 
     */
    public FtpPutFile createFtpPutFile() {
        return new FtpPutFile();
    }

    /**
     * Create an instance of {@link FtpPutFileResponse }
     * 
     */
    public FtpPutFileResponse createFtpPutFileResponse() {
        return new FtpPutFileResponse();
    }

    /**
     * Create an instance of {@link GetPrescribeResult }
     * 
     */
    public GetPrescribeResult createGetPrescribeResult() {
        return new GetPrescribeResult();
    }

    /**
     * Create an instance of {@link GetPrescribeResultResponse }
     * 
     */
    public GetPrescribeResultResponse createGetPrescribeResultResponse() {
        return new GetPrescribeResultResponse();
    }

    /**
     * Create an instance of {@link GetServerFilePath }
     * 
     */
    public GetServerFilePath createGetServerFilePath() {
        return new GetServerFilePath();
    }

    /**
     * Create an instance of {@link GetServerFilePathResponse }
     * 
     */
    public GetServerFilePathResponse createGetServerFilePathResponse() {
        return new GetServerFilePathResponse();
    }

    /**
     * Create an instance of {@link GetServerUrl }
     * 
     */
    public GetServerUrl createGetServerUrl() {
        return new GetServerUrl();
    }

    /**
     * Create an instance of {@link GetServerUrlResponse }
     * 
     */
    public GetServerUrlResponse createGetServerUrlResponse() {
        return new GetServerUrlResponse();
    }

    /**
     * Create an instance of {@link GetUpgradeStatus }
     * 
     */
    public GetUpgradeStatus createGetUpgradeStatus() {
        return new GetUpgradeStatus();
    }

    /**
     * Create an instance of {@link GetUpgradeStatusResponse }
     * 
     */
    public GetUpgradeStatusResponse createGetUpgradeStatusResponse() {
        return new GetUpgradeStatusResponse();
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
     * Create an instance of {@link SendPrescribeCommand }
     * 
     */
    public SendPrescribeCommand createSendPrescribeCommand() {
        return new SendPrescribeCommand();
    }

    /**
     * Create an instance of {@link SendPrescribeCommandResponse }
     * 
     */
    public SendPrescribeCommandResponse createSendPrescribeCommandResponse() {
        return new SendPrescribeCommandResponse();
    }

    /**
     * Create an instance of {@link SnmpTarget }
     * 
     */
    public SnmpTarget createSnmpTarget() {
        return new SnmpTarget();
    }

    /**
     * Create an instance of {@link StartHttpServer }
     * 
     */
    public StartHttpServer createStartHttpServer() {
        return new StartHttpServer();
    }

    /**
     * Create an instance of {@link StartHttpServerResponse }
     * 
     */
    public StartHttpServerResponse createStartHttpServerResponse() {
        return new StartHttpServerResponse();
    }

    /**
     * Create an instance of {@link StopHttpServer }
     * 
     */
    public StopHttpServer createStopHttpServer() {
        return new StopHttpServer();
    }

    /**
     * Create an instance of {@link StopHttpServerResponse }
     * 
     */
    public StopHttpServerResponse createStopHttpServerResponse() {
        return new StopHttpServerResponse();
    }

    /**
     * Create an instance of {@link Target }
     * 
     */
    public Target createTarget() {
        return new Target();
    }

    /**
     * Create an instance of {@link UpgradeDevice }
     * 
     */
    public UpgradeDevice createUpgradeDevice() {
        return new UpgradeDevice();
    }

    /**
     * Create an instance of {@link UpgradeDeviceResponse }
     * 
     */
    public UpgradeDeviceResponse createUpgradeDeviceResponse() {
        return new UpgradeDeviceResponse();
    }

    /**
     * Create an instance of {@link VerifySignature }
     * 
     */
    public VerifySignature createVerifySignature() {
        return new VerifySignature();
    }

    /**
     * Create an instance of {@link VerifySignatureResponse }
     * 
     */
    public VerifySignatureResponse createVerifySignatureResponse() {
        return new VerifySignatureResponse();
    }

}

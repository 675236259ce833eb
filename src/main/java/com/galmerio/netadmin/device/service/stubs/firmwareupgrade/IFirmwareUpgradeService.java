/*
 * Declares the SOAP client contract for a remote firmware-upgrade service. JAX-WS builds a proxy
 * from it, and each Java method becomes one operation: its arguments are copied into the bean
 * named by @RequestWrapper, and its result is read back from the @ResponseWrapper bean. The
 * operations are named for starting and stopping an HTTP server, resolving its URL and file paths,
 * downloading ordinary and certificate files, sending a command and fetching its result, FTP
 * upload, device upgrade, upgrade status and signature checks. Most parameters and results are
 * plain strings, so the interface checks none of their inner structure and imposes no call order.
 */
package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "IFirmwareUpgradeService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Adds the package's ObjectFactory to the JAXB context the proxy builds, so types that the
    // factory references are bound even when no method signature or wrapper names them. Binding
    // here follows the wrapper annotations: the get_upgrade_status result, for instance, is
    // declared as an XML string in GetUpgradeStatusResponse and is converted into an UpgradeStatus
    // on arrival. The return value of getUpgradeStatus therefore depends on the server's text
    // matching what that type accepts.
    com.galmerio.netadmin.device.service.stubs.firmwareupgrade.ObjectFactory.class
})
public interface IFirmwareUpgradeService {


    /**
     * 
     * @param targetIP
     */
    @RequestWrapper(localName = "start_http_server", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.StartHttpServer")
    @ResponseWrapper(localName = "start_http_serverResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.StartHttpServerResponse")
    @WebMethod(operationName = "start_http_server", action = "http://tempuri.org/IFirmwareUpgradeService/start_http_server")
    public void startHttpServer(
        @WebParam(name = "targetIP", targetNamespace = "http://tempuri.org/")
        String targetIP);

    // Takes no arguments and returns nothing, yet it is not marked one-way. The proxy therefore
    // still sends a stop_http_server element and waits for the empty stop_http_serverResponse
    // before returning, and a SOAP fault reaches the caller as an exception. The className strings
    // in every wrapper annotation of this interface are loaded by name at runtime. Renaming or
    // moving a wrapper class without editing these strings breaks creation of the proxy, even
    // though the code still compiles.
    @RequestWrapper(localName = "stop_http_server", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.StopHttpServer")
    @ResponseWrapper(localName = "stop_http_serverResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.StopHttpServerResponse")
    @WebMethod(operationName = "stop_http_server", action = "http://tempuri.org/IFirmwareUpgradeService/stop_http_server")
    public void stopHttpServer();

    /**
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "get_server_url", action = "http://tempuri.org/IFirmwareUpgradeService/get_server_url")
    @WebResult(name = "get_server_urlResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_server_url", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.GetServerUrl")
    @ResponseWrapper(localName = "get_server_urlResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.GetServerUrlResponse")
    public String getServerUrl();

    /**
     * 
     * @param firmwareFileFQN
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "get_server_file_path", action = "http://tempuri.org/IFirmwareUpgradeService/get_server_file_path")
    @WebResult(name = "get_server_file_pathResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_server_file_path", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.GetServerFilePath")
    @ResponseWrapper(localName = "get_server_file_pathResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.GetServerFilePathResponse")
    public String getServerFilePath(
        @WebParam(name = "firmwareFileFQN", targetNamespace = "http://tempuri.org/")
        String firmwareFileFQN);

    /**
     * 
     * @param files
     * @param url
     */
    @RequestWrapper(localName = "download_files", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.DownloadFiles")
    @ResponseWrapper(localName = "download_filesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.DownloadFilesResponse")
    @WebMethod(operationName = "download_files", action = "http://tempuri.org/IFirmwareUpgradeService/download_files")
    public void downloadFiles(
        @WebParam(name = "files", targetNamespace = "http://tempuri.org/")
        String files,
        @WebParam(name = "url", targetNamespace = "http://tempuri.org/")
        String url);

    /**
     * 
     * @param files
     * @param url
     */
    @RequestWrapper(localName = "download_cert_files", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.DownloadCertFiles")
    @ResponseWrapper(localName = "download_cert_filesResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.DownloadCertFilesResponse")
    @WebMethod(operationName = "download_cert_files", action = "http://tempuri.org/IFirmwareUpgradeService/download_cert_files")
    public void downloadCertFiles(
        @WebParam(name = "files", targetNamespace = "http://tempuri.org/")
        String files,
        @WebParam(name = "url", targetNamespace = "http://tempuri.org/")
        String url);

    /**
     * 
     * @param tcpParams
     * @param command
     */
    @RequestWrapper(localName = "send_prescribe_command", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.SendPrescribeCommand")
    @ResponseWrapper(localName = "send_prescribe_commandResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.SendPrescribeCommandResponse")
    @WebMethod(operationName = "send_prescribe_command", action = "http://tempuri.org/IFirmwareUpgradeService/send_prescribe_command")
    public void sendPrescribeCommand(
        @WebParam(name = "tcpParams", targetNamespace = "http://tempuri.org/")
        String tcpParams,
        @WebParam(name = "command", targetNamespace = "http://tempuri.org/")
        String command);

    /**
     * 
     * @param tcpParams
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "get_prescribe_result", action = "http://tempuri.org/IFirmwareUpgradeService/get_prescribe_result")
    @WebResult(name = "get_prescribe_resultResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_prescribe_result", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.GetPrescribeResult")
    @ResponseWrapper(localName = "get_prescribe_resultResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.GetPrescribeResultResponse")
    public String getPrescribeResult(
        @WebParam(name = "tcpParams", targetNamespace = "http://tempuri.org/")
        String tcpParams);

    /**
     * 
     * @param ftpParams
     * @param filePath
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "ftp_put_file", action = "http://tempuri.org/IFirmwareUpgradeService/ftp_put_file")
    @WebResult(name = "ftp_put_fileResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ftp_put_file", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.FtpPutFile")
    @ResponseWrapper(localName = "ftp_put_fileResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.FtpPutFileResponse")
    public String ftpPutFile(
        @WebParam(name = "ftpParams", targetNamespace = "http://tempuri.org/")
        String ftpParams,
        @WebParam(name = "filePath", targetNamespace = "http://tempuri.org/")
        String filePath);

    /**
     * 
     * @param info
     * @param firmwareFileFQN
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "upgrade_device", action = "http://tempuri.org/IFirmwareUpgradeService/upgrade_device")
    @WebResult(name = "upgrade_deviceResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "upgrade_device", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.UpgradeDevice")
    @ResponseWrapper(localName = "upgrade_deviceResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.UpgradeDeviceResponse")
    public String upgradeDevice(
        @WebParam(name = "info", targetNamespace = "http://tempuri.org/")
        CommunicationInfo info,
        @WebParam(name = "firmwareFileFQN", targetNamespace = "http://tempuri.org/")
        String firmwareFileFQN);

    /**
     * 
     * @param upgradeID
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.firmwareupgrade.UpgradeStatus
     */
    @WebMethod(operationName = "get_upgrade_status", action = "http://tempuri.org/IFirmwareUpgradeService/get_upgrade_status")
    @WebResult(name = "get_upgrade_statusResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_upgrade_status", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.GetUpgradeStatus")
    @ResponseWrapper(localName = "get_upgrade_statusResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.GetUpgradeStatusResponse")
    public UpgradeStatus getUpgradeStatus(
        @WebParam(name = "upgradeID", targetNamespace = "http://tempuri.org/")
        String upgradeID);

    /**
     * 
     * @param fileName
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "verify_signature", action = "http://tempuri.org/IFirmwareUpgradeService/verify_signature")
    @WebResult(name = "verify_signatureResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "verify_signature", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.VerifySignature")
    @ResponseWrapper(localName = "verify_signatureResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.firmwareupgrade.VerifySignatureResponse")
    public String verifySignature(
        @WebParam(name = "fileName", targetNamespace = "http://tempuri.org/")
        String fileName);

}

package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * The class, responsible for the Certificate installation. <br>
 * <b>Brief class description.</b><br>
 * Uses the @ICertificateSetupService.Certificate interface to perform the certificate installation and the following analysis. <br>
 * All results and errors are saved to log file.
 *
 */
public class ImportCertificateThread extends CertificateSetupThread {

    /**
     * Certificate file bytes.
     */
    byte[] certificateFile = null;

    /**
     * An object that represents type of certificate for installation. 
     */
    ICertificateSetupService.Certificate certificateType = null;
    
    /**
     * Certificate password.
     */
    String password = null;
    
    /**
     * Protocols passed to the certificate import.
     */
    private EnumSet<ICertificateSetupService.Protocol> protocols;

	/**
	 * Constructor for the import new certificate operation.
	 * 
	 * @param commonSessionID An operation session identifier.
     * @param moid The selected agent (central (virtual) agent or agent with selected employee).
     * @param commInfo A list of services devices in the selected agent network.
     * @param listener A reference to the service that implements a setup operation.	 
     * @param logFile Path to log file.
	 * @param certificateType An object representing the type of certificate to install
	 * @param installationPackage A certificate package.
	 * @param password The password for an encrypted certificate.
	 * @param protocols The protocols passed to the certificate import.
	 */
	public ImportCertificateThread(String commonSessionID, String moid, ArrayList<CommunicationInfo> commInfo, 
			CertificateSetupServiceImpl listener, String logFile, ICertificateSetupService.Certificate certificateType, 
			byte[] installationPackage, String password, EnumSet<ICertificateSetupService.Protocol> protocols) {
        super(commonSessionID, moid, commInfo, listener, logFile);
               
        // The array is stored without copying, so changes the caller makes before run() sends it
        // change what is imported.
        this.certificateFile = installationPackage;
        this.certificateType = certificateType;
        this.password = password;
        this.protocols = protocols;
	}
	
    /**
     * Executes import of new certificate
     */
    @Override
    public void run() {
        try {
            logger.info("Excecute import certificate operation.");
            // The import request is only sent here; operationProcess() then polls for the result,
            // and any exception is logged to the operation log file through handleExceptions.
            certificateType.importCertificate(certificateDispatcher, agentSessionID, certificateFile, password, protocols);
            
            operationProcess();
        } catch (Exception ex) {
            logger.error("Error occured while execute Certificate Setup operation. ", ex);
            handleExceptions(ex);
        } finally {
            // Runs on every exit path, so the finish time is always set, overwriting the one set
            // by handleExceptions.
            isFinished = true;
            finishedDTS = System.currentTimeMillis();
        }
    }

}

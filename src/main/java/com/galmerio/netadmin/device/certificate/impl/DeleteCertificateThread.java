package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;

import java.util.ArrayList;

/**
 * The class, responsible for the Certificate deletion. <br>
 * 
 * <b>Brief class description.</b><br>
 * Uses the @ICertificateSetupService.Certificate interface to perform the certificate deletion and the following analysis. <br>
 * All results and errors are saved to log file. 
 *
 */
public class DeleteCertificateThread extends CertificateSetupThread {

    /**
     * An object that represents type of certificate for deletion. 
     */
    ICertificateSetupService.Certificate certificateType = null;
    
    /**
     * A subject of the certificate to delete.
     */
    String certificateSubject = null;
    
    /**
     * Constructor for the delete certificate operation.
     * 
     * @param commonSessionID An operation session identifier.
     * @param moid The selected agent (central (virtual) agent or agent with selected employee).
     * @param commInfo A list of services devices in the selected agent network.
     * @param listener A reference to the service that implements a setup operation.
     * @param logFile Path to log file.
     * @param certificateType An object representing the type of certificate to delete
     * @param certificateSubject A subject of the certificate to delete.
     */
    public DeleteCertificateThread(String commonSessionID, String moid,
            ArrayList<CommunicationInfo> commInfo, CertificateSetupServiceImpl listener, String logFile, 
    		ICertificateSetupService.Certificate certificateType, String certificateSubject) {
       // init() is not called here; the caller must call it before start() so the dispatcher and
       // agent session exist.
       super(commonSessionID, moid, commInfo, listener, logFile);
       this.certificateType = certificateType;
       this.certificateSubject = certificateSubject;
    }
    
    /**
     * Executes the deletion of the certificate
     */
    @Override
    public void run() {
        try {
            logger.info("Excecute delete certificate operation.");
            
            // The delete request is only sent here; operationProcess() then polls until the agent
            // reports the operation finished.
            certificateType.deleteCertificate(certificateDispatcher, agentSessionID, certificateSubject);
            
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

/*
 * Runs the assign step of a certificate setup operation on a worker thread. It stores the
 * certificate type, subject and protocol set given at construction. run() hands them to the
 * certificate type's assignCertificate, together with the dispatcher and agent session ID
 * inherited from CertificateSetupThread, then continues with operationProcess(). Any exception
 * goes to the inherited handleExceptions.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;

import java.util.ArrayList;
import java.util.EnumSet;

public class AssignCertificateThread extends CertificateSetupThread {

    private ICertificateSetupService.Certificate certificateType;
    private String certificateSubject;
    private EnumSet<ICertificateSetupService.Protocol> protocols;

    public AssignCertificateThread(String commonSessionID,
            String moid,
            ArrayList<CommunicationInfo> commInfo,
            CertificateSetupServiceImpl listener,
            String logFile,
            ICertificateSetupService.Certificate certificateType,
            String certificateSubject,
            EnumSet<ICertificateSetupService.Protocol> protocols) {

        super(commonSessionID, moid, commInfo, listener, logFile);
        this.certificateType = certificateType;
        this.certificateSubject = certificateSubject;
        this.protocols = protocols;
    }

    @Override
    public void run() {
        try {
            logger.info("Excecute assign certificate operation.");
            // The assign request must succeed before operationProcess runs, because an exception
            // here skips straight to handleExceptions.
            certificateType.assignCertificate(certificateDispatcher, agentSessionID, certificateSubject, protocols);
            operationProcess();

        } catch (Exception ex) {
            logger.error("Error occured while execute Certificate Setup operation. ", ex);
            this.handleExceptions(ex);
        } finally {
            // Set in finally so that a failed run is still marked finished and timestamped, which
            // lets pollers and session cleanup treat it as done.
            isFinished = true;
            finishedDTS = System.currentTimeMillis();
        }
    }

}

/*
 * Runs one certificate setup operation against the certificate setup service on its own thread and
 * exposes flags for another thread to poll. run opens a session, starts it, polls every five
 * seconds until the service reports it finished, then records success, keeps the CSV log and
 * closes the session. Callers should wait for isFinished before reading isError and
 * getOperationLog, because both are written before finished turns true. cancel reaches the service
 * only after run has obtained a session id.
 */
package com.galmerio.netadmin.device.ui.bean.certsetup;

import com.galmerio.netadmin.device.certificate.impl.DeviceInfo;
import com.galmerio.netadmin.device.certificate.impl.OperationInfo;
import com.galmerio.netadmin.device.certificate.impl.OperationParameters;
import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.ui.util.DelegateManager;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CertSetupThread extends Thread {

    private static final Log log = LogFactory.getLog( CertSetupThread.class );

    /**
     * Volatile so that a caller polling from another thread sees the values written by run.
     */
    private volatile boolean finished;
    private volatile boolean error;
    private ICertificateSetupService.Action action;
    private ICertificateSetupService.Certificate type;
    private Map<OperationParameters, Collection<DeviceInfo>> operationParameters;
    private OperationInfo operationInfo;
    private String sessionId;
    private final ICertificateSetupService certServer;
    private volatile String operationLog;

    public CertSetupThread(ICertificateSetupService.Action action, ICertificateSetupService.Certificate type,
                           Map<OperationParameters, Collection<DeviceInfo>> operationParameters, OperationInfo operationInfo) {
        this.action = action;
        this.type = type;
        this.operationInfo = operationInfo;
        this.operationParameters = operationParameters;
        this.certServer = DelegateManager.getCertificateSetupService();
    }

    @Override
    public void run() {
        finished = false;
        error = false;
        try {
            sessionId = certServer.initializeOperation(action, type, operationParameters, operationInfo);
            certServer.startOperation(sessionId);
            while(!certServer.isOperationFinished(sessionId) ) {
                Thread.sleep(5000);
            }
            error = !certServer.isOperationSuccessful(sessionId);
            // The log is fetched before closeOperationSession, which is the last call made with
            // this session id.
            operationLog = certServer.getCSVLog(sessionId);
            certServer.closeOperationSession(sessionId);
        } catch( Exception e) {
            log.error( "An error ocurred durin Certificate Setup process: ", e );
            error = true;
            // If initializeOperation failed, sessionId is still null and there is no session to
            // close. A failure while closing is only logged, so finished is still set.
            if(sessionId != null) {
                try {
                    certServer.closeOperationSession(sessionId);
                } catch( Exception ce) {
                    log.error( "Could not close Certificate Setup session: ", ce );
                }
            }
        } finally {
            // Set in finally so that pollers stop waiting on both the success path and the failure
            // path.
            finished = true;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isError() {
        return error;
    }

    public void cancel() {
        if(sessionId != null) {
            certServer.cancel(sessionId);
        }
    }

    public String getOperationLog() {
        return operationLog;
    }

    public void setOperationLog(String operationLog) {
        this.operationLog = operationLog;
    }
}

package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceCertificateSetupDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.OperationResult;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.ConnectException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * The abstract class for setup operations that implement with specific setups. <br>
 * 
 * <b>Brief class description.</b><br>
 * The CertificateSetupThread implements the general logic of the Certificate
 * Setup operation in a separate thread. The specific setup logic is
 * implemented in a subclass.
 *
 */
public abstract class CertificateSetupThread extends Thread {

	/**
	 * Logger.
	 */
	Logger logger = Logger.getLogger(CertificateSetupThread.class);
	
	/**
	 * A current operation session identifier.
	 */
    String commonSessionID;

    /**
     * The selected agent (central (virtual) agent or agent with selected employee).
     */
    String moid;

    /**
     * A list of services devices in the selected agent network.
     */
    ArrayList<CommunicationInfo> commInfoList;
    
    /**
     * A reference to the service that implements a setup operation.
     */
    CertificateSetupServiceImpl listener;
    
    /**
     * Path to log file.
     */
    String logFile = "";
    
    /**
     * An interface for setup Certificate settings.
     */
    DeviceCertificateSetupDispatcher certificateDispatcher;

    /**
    * Flags show that the Certificate Setup process is finished or not.
    */
    volatile boolean isFinished = false;
    
    /**
     * Error message. Used when the Certificate Setup process has error. 
     */
    String errorMessage = "";
    
    /**
     * Result of setup operation.
     */
    volatile OperationResult operationResult;
    
    /**
     * Time of process finish.
     */
    long finishedDTS = 0;
    
    /**
     * Operation log.
     */
    byte[] operationLog = null;
    
    /**
     * Operation status.
     */
    DeviceCertificateSetupDispatcher.OperationStatus processStatus = DeviceCertificateSetupDispatcher.OperationStatus.UNKNOWN;

    /**
     * Value used for storage path for current operation session. 
     */
    String ippPath = "";
    
    /**
     * Session identifier of default Central Agent. Used for certificate setup operation.
     */
    String agentSessionID = "";
	
    /**
     * Constructor.
     * 
     * @param commonSessionID An operation session identifier.
     * @param moid The selected agent (central (virtual) agent or agent with selected employee).
     * @param commInfo A list of services devices in the selected agent network.
     * @param listener A reference to the service that implements a setup operation.
     * @param logFile Path to log file.
     */
    public CertificateSetupThread(String commonSessionID, String moid, ArrayList<CommunicationInfo> commInfo, CertificateSetupServiceImpl listener, String logFile) {
        super();
        // The session id is put in the thread name so each operation's thread can be told apart in
        // thread dumps.
        this.setName("CertificateSetupThread-" + commonSessionID);
        this.commonSessionID = commonSessionID;
        this.moid = moid;
        this.commInfoList = commInfo;
        this.listener = listener;
        this.logFile = logFile;
    }
    
    /**
    * Initialize certificateDispatcher and get session identifier.
    */
    public void init() {
        // Must run before start(): subclasses' run() uses certificateDispatcher and
        // agentSessionID, which are only set here.
        try {
        	certificateDispatcher = AgentClientFactory.getCachedClient(moid).getDeviceCertificateSetupDispatcher();
        	agentSessionID = certificateDispatcher.initOperationSession(commInfoList);
            // A missing session id is raised as ConnectException so that handleExceptions reports
            // it as a lost agent connection, not as an unexpected error.
            if (agentSessionID == null || agentSessionID.isEmpty()) {
                throw new ConnectException();
            }
        } catch (Exception ex) {
            logger.error("Error occured while initializing Certificate Setup session. ", ex);
            handleExceptions(ex);
        }
    }

    /**
     * Executes the setup process. The specific setup logic is implemented in a subclass.
     */
    @Override
    public abstract void run();        

    /**
     * Provides the general logic for the Certificate Setting process.<br> 
     * In general it requests the operation result from the client side, 
     * performs postprocessing operations, notifies the listener and cleans 
     * the corresponding session. 
     */
    protected void operationProcess() {
        try {
        // A FAILED status records the error and sets isFinished, but polling still goes on until
        // the dispatcher reports the operation finished.
        checkProcessStatus();
        boolean finished = false;
        while (!finished) {
            try {
                // Polls every 10 seconds; an operation that takes 45 s is seen as finished on the
                // fifth check.
                sleep(10000);
            } catch (InterruptedException ex) {
            	// An interrupt is only logged and the loop keeps polling, so interrupting this
            	// thread does not end it; cancel() asks the agent to stop instead.
            	logger.error("Error occured while processing Certificate Setup session. ", ex);
            }
            finished = certificateDispatcher.isOperationFinished(agentSessionID);
            
            checkProcessStatus();
        }

        operationResult = certificateDispatcher.getOperationResult(agentSessionID);
        
        // A null result is replaced by a failed one, so the code below can dereference
        // operationResult without a check.
        if (operationResult == null) {
            logger.info("Certificate Setup operation result is null");
            operationResult = new OperationResult();
            operationResult.setIsSuccessful(false);
            operationResult.setMessage("Operation result is null.");
        }
        if (operationResult.isIsSuccessful()) {
            logger.info("Certificate Setup operation finished successfully.");
        } else {
            logger.warn("Certificate Setup operation failed.");
            if (operationResult.getMessage() != null) {
                logger.warn("Message: " + operationResult.getMessage());
            }
        }

        // The log is requested only when none is held yet, so a log that is already stored is not
        // fetched and appended a second time.
        if (operationLog == null || operationLog.length == 0) {
        	logger.info("Certificate Setup request operation log");
            operationLog = certificateDispatcher.getOperationLog(agentSessionID);
            if (operationLog != null) {
            	logger.info("Certificate Setup operation log received: " + getOperationLog());
               	listener.addToLog(operationLog, logFile, getCommonSessionID());
            }
        }
        // The session is closed only after the result and log are read, because both are requested
        // by agentSessionID. isFinished is written last; since both fields are volatile, a thread
        // that sees true also sees the result.
        } finally {
        certificateDispatcher.closeOperationSession(agentSessionID);
        }
        finishedDTS = System.currentTimeMillis();
        isFinished = true;

    }

    /**
     * Gets the Certificate Setup operation result.
     * 
     * @return true if this operation was completed successfully;
     *         false if this operation is still running or if it is failed.
     */
    public boolean getOperationResult() {
        OperationResult result = operationResult;
        return result != null && result.isIsSuccessful();
    }
    
    /**
     * Gets the current session identifier.
     * 
     * @return The current session identifier.
     */
    public String getCommonSessionID() {
        return commonSessionID;
    }

    /**
     * Gets the error message.
     * 
     * @return The error message.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
    
    /**
     * Checks the finished status.
     * 
     * @return True if the process is finished,
     *         False if the process is not started or is still running.
     */
    public boolean isFinished() {
        return isFinished;
    }
    
    /**
     * Gets the operation finish time.
     * @return Operation finish time
     */
    public long getFinishedDTS(){
        return finishedDTS;
    }
    
    /**
     * Gets the operation log.
     * 
     * @return Operation log.
     */
    public String getOperationLog() {
        // Returns an empty string when no log is held; the bytes are decoded as UTF-8.
        String log = "";
                if (operationLog != null) {
                    try {
                        log = new String(operationLog, "UTF-8");
                    } catch (Exception e) {
                        //just ignore the log message.
                    }
        }
        return log;
    }
    
    /**
     * Gets the log file name.
     * 
     * @return  Path to log file.
     */
    public String getLogFileName() {
        return logFile;
    }

    /**
     * Request the current process status from the client side.
     */
    protected void checkProcessStatus() {
        // A FAILED status is reported the same way as a lost agent connection.
        DeviceCertificateSetupDispatcher.OperationStatus previousStatus = processStatus;
        processStatus = certificateDispatcher.getOperationStatus(agentSessionID);
        if (processStatus == DeviceCertificateSetupDispatcher.OperationStatus.FAILED
                && previousStatus != DeviceCertificateSetupDispatcher.OperationStatus.FAILED) {
            handleExceptions(new ConnectException());
        }
    }
    
    /**
     * Handles the process exceptions:
     * - create the error message
     * - set the finish status
     * - write original errors to the log.
     * @param ex thrown exception.
     */
    protected void handleExceptions(Exception ex) {
        // This can run more than once for one operation, e.g. from a status check and again from
        // run(); each call overwrites errorMessage and appends another error block to the log
        // file.
        isFinished = true;
        finishedDTS = System.currentTimeMillis();
        Agent agent = AgentClientFactory.getAgent(moid);
        String agentInfo = "";
        if (agent != null) {
            agentInfo = agent.getName() + " (" + agent.getAddress() + ") ";
        }
        
        // Lines end with CRLF, matching the other log text written to the file.
        String err_log = "The Certificate Setup operation cannot be completed.\r\n";

        // A lost agent connection is reported as ConnectException.
        if (ex instanceof java.net.ConnectException) {
            err_log += "Agent connection was lost: " + agentInfo + "\r\n";
            err_log += "Please check the connection with the Agent.\r\n";
            errorMessage = err_log;
        } else {
            err_log += "Unexpected exception is occurred during Certificate Setup process.\r\n";
            err_log += "Exception: " + ex.toString() + "\r\n";
            errorMessage = err_log;
        }

        byte[] errorLogArray = null;
        try {
            errorLogArray = err_log.getBytes("UTF-8");
        } catch (Exception e) {
            return;
        } finally {
            listener.addToLog(errorLogArray, logFile, getCommonSessionID());
        }
    }
    
    /**
     * Cancels the execution of the current operation.
     */
    public void cancel(){
        // Requires init() to have set certificateDispatcher.
        certificateDispatcher.cancel(agentSessionID);
    }
}

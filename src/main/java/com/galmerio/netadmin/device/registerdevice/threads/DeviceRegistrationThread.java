package com.galmerio.netadmin.device.registerdevice.threads;

import com.galmerio.netadmin.device.registerdevice.impl.DeviceRegistrationServiceImpl;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceRegistrationDispatcher;
import com.galmerio.netadmin.device.service.stubs.registerdevice.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.registerdevice.OperationResult;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.ConnectException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Class implements basic functionality for Device Registration operation. 
 * It is used by all classes that are derived from it. 
 * 
 */
public abstract class DeviceRegistrationThread extends Thread{
    
    /* logger for this class */
    Logger logger = Logger.getLogger(DeviceRegistrationThread.class);

	/* for common session id */
	String commonSessionID = null;

	/* MOID to connect to agent */
	String moid = null;

	/*  Comm info for Device Registration operation */
	ArrayList<CommunicationInfo> commInfoList = null;
	
	/* Reference to DeviceRegistrationServiceImpl  */
	DeviceRegistrationServiceImpl listener = null;
	
	/* Reference to Log File */
	String logFile = ""; 

	/* DeviceRegistrationDispatcher to start Device Registration operation on */
	DeviceRegistrationDispatcher deviceRegistrationDispatcher = null; 

	/* Process finished status */
	volatile boolean isFinished = false;

	/* Error message if something went wrong*/ 
	String errorMessage = "";

	/* Result of the Device Registration operation */
	OperationResult operationResult;

	/* Finisher DTS */
	long finishedDTS = 0;

	/* Log for the Device Registration operation */
	byte[] operationLog = null;

	/* Process status */
	DeviceRegistrationDispatcher.OperationStatus processStatus = DeviceRegistrationDispatcher.OperationStatus.UNKNOWN;

	/* Agent session id */
	String agentSessionID = "";

	public DeviceRegistrationThread(String commonSessionID,
			String moid, 
			ArrayList<CommunicationInfo> commInfoList,
			DeviceRegistrationServiceImpl listener,
			String logFile) {
		this.setName("DeviceRegistrationThread-" + commonSessionID);
		this.commonSessionID = commonSessionID;
		this.moid = moid;
		this.commInfoList = commInfoList;
		this.listener = listener;
		this.logFile = logFile;
	}

	public void init() {
		try {
			deviceRegistrationDispatcher = AgentClientFactory.getCachedClient(moid).getDeviceRegistrationDispatcher();
			agentSessionID = deviceRegistrationDispatcher.initOperationSession(commInfoList);
			if ((agentSessionID==null) || (agentSessionID.isEmpty())){
				throw new ConnectException();
			}
		} catch (Exception ex) {
			logger.error("Error occured while initializing Multiset session. ", ex);
			handleExceptions(ex);
		}
	}

	@Override
	public abstract void run();

	/**
	 * Supposed to be called from subclasses, from the run method, it cycles 
	 * waiting for the operation to end, either by success or failure.
	 * It gets the operation result and log, either returned or retrieved from the Agent 
	 * and logs everything into the main log.
	 */
	protected void operationProcess(){
		try {
	    checkProcessStatus();
		
	    
	    boolean finished = false; // isFinished is set by run once the result and log are in
	    while(!finished && !isFinished) {
			try {
				sleep(10000);									// sleep while operation in progress
			} catch (InterruptedException ex) {
				logger.error("Error occured while processing Device Registration session. ", ex);
			}
			finished = deviceRegistrationDispatcher.isOperationFinished(agentSessionID);
			checkProcessStatus();
		}
		
		operationResult = deviceRegistrationDispatcher.getOperationResult(agentSessionID); // get result of operation
		if (operationResult == null) {
			logger.info("Device Registration operation result is null");
			operationResult = new OperationResult();
			operationResult.setIsSuccessful(false);
			operationResult.setMessage("Operation result is null.");
		}
		if (operationResult.isIsSuccessful()){
			logger.info("Device Registration operation finished successfully.");
		} else {
			logger.warn("Device Registration operation failed.");
			if (operationResult.getMessage() != null) {
				logger.warn("Message: " + operationResult.getMessage());
			}
		}
		
		
		if ((operationLog==null) || (operationLog.length==0)){
			operationLog = deviceRegistrationDispatcher.getOperationLog(agentSessionID); 
			if (null != operationLog){
				listener.writeLog(operationLog, logFile);
			}
			
		};

		} finally {
		deviceRegistrationDispatcher.closeOperationSession(agentSessionID); 					// free all related objects in Agent
		}
	}

	/**
	 * @return true if the Device Registration operation was successful
	 */
	public boolean getOperationResult() {
		return operationResult != null && operationResult.isIsSuccessful();
	}

	/**
	 * @return commonSessionID for multiset session
	 */
	public String getCommonSessionID() {
		return commonSessionID;
	}

	/**
	 * @return error message that was occurred during multiset session
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @return isFinished status
	 */
	public boolean isFinished(){
		return isFinished;
	}

	/**
	 * @return finished date time stamp
	 */
	public long getFinishedDTS() {
		return finishedDTS;
	}

	/**
	 * @return operation log as a string
	 */
	public String getOperationLog() {
		String log = "";
		if (operationLog != null) {
			try {
				log = new String(operationLog, "UTF-8");
			} catch (Exception e) {
			}
		}
		return log;
	}

	/**
	 * @return name of log file used for this thread
	 */
	public String getLogFileName(){
		return logFile;
	}

	/**
	 * Checks the operation status, and if it is FAILED calls handleExceptions with
	 * an ConnectException.
	 */
	protected void checkProcessStatus() {
		processStatus = deviceRegistrationDispatcher.getOperationStatus(agentSessionID);
		if (processStatus == DeviceRegistrationDispatcher.OperationStatus.FAILED) {
			handleExceptions(new ConnectException());
		}
	}

	/**
	 * Sets finished status, takes the agent name and IP to build and error 
	 * message depending on the exception. It sets the error message depending on 
	 * the exception and writes it on the log.
	 * @param ex The exception to handle
	 */
	protected void handleExceptions(Exception ex) {
		isFinished = true;
		finishedDTS = System.currentTimeMillis();
		
		Agent agent = AgentClientFactory.getAgent(moid);
		String agentInfo = "";
		if (agent != null) {
			agentInfo = agent.getName() + " (" + agent.getAddress() + ") ";
		}

		String errLog = "The Device Registration operation cannot be completed.\r\n"; 
		if (ex instanceof ConnectException){
			errLog += "Agent connection was lost: " + agentInfo + "\r\n";
			errLog += "Please check the connection with the Agent.\r\n";
			errorMessage = errLog;
		} else {
			errLog += "Unexpected exception is occurred during Device Registration process.\r\n";
			errLog += "Exception: " + ex.toString() + "\r\n";
			errorMessage = errLog;
		}

		byte[] errorLogArray = null;
		try {
			errorLogArray = errLog.getBytes("UTF-8");
		} catch (Exception e) {
		}finally {
			listener.writeLog(errorLogArray, logFile);
		}
	}
}

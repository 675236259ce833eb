package com.galmerio.netadmin.device.application.threads;

import com.galmerio.netadmin.device.application.impl.ManageApplicationServiceImpl;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceApplicationDispatcher;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.OperationResult;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.ConnectException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Base thread for one agent. init() opens an agent session, the subclass run() issues the command,
 * and operationProcess polls until done.
 */
public abstract class ManageApplicationThread extends Thread {
	
	//logger
	Logger logger = Logger.getLogger(ManageApplicationThread.class);
	
	String commonSessionID;
	String moid;
	ArrayList<CommunicationInfo> commInfoList;
	ManageApplicationServiceImpl listener;
	String logFile = "";
	DeviceApplicationDispatcher applicationDispatcher;
	volatile boolean isFinished = false;
	String errorMessage = "";
	OperationResult operationResult;
	long finishedDTS = 0;
	byte[] operationLog = null;
	DeviceApplicationDispatcher.OperationStatus processStatus = DeviceApplicationDispatcher.OperationStatus.UNKNOWN;
	String ippPath = "";
	String agentSessionID = "";
	/**
	 * Constructor
	 * @param commonSessionID	- session ID used by RemoteSearch manager
	 * @param moid				- Agent MOID
	 * @param commInfo			- list of device setting for operation
	 * @param listener			- reference to main interface
	 * @param logFile			- operation log file name
	 */
	public ManageApplicationThread(String commonSessionID, String moid,
			ArrayList<CommunicationInfo> commInfo,
			ManageApplicationServiceImpl listener, String logFile) {
		this.setName("ManageApplicationThread-" + commonSessionID);
		this.commonSessionID = commonSessionID;
		this.moid = moid;
		this.commInfoList = commInfo;
		this.listener = listener;
		this.logFile = logFile;
	}
	
	/**
	 * Call before start(). Errors are not thrown but recorded through handleExceptions, which
	 * marks the thread finished. A null or empty session ID counts as a lost connection.
	 */
	public void init() {
		try {
			applicationDispatcher = AgentClientFactory.getCachedClient(moid).getDeviceApplicationDispatcher();
			agentSessionID = applicationDispatcher.initOperationSession(commInfoList, null);
			if (agentSessionID == null || agentSessionID.isEmpty()) {
				throw new ConnectException();
			}
		} catch (Exception ex) {
			logger.error("Error occured while initializing Multiset session. ", ex);
			handleExceptions(ex);
		}
	}

	/**
	 *	Override run() method to implement logic specific for derived class 
	 */
	@Override
	public abstract void run();

	/**
	 * Basic operation process
	 */	
	protected void operationProcess(){
		try {
		// check if starting operation is successful - if disconnection without exception occurs - we can get OperationStatus indicates Failed
		checkProcessStatus();
		// wait for result; isFinished is set by run once the result and log are in
		boolean finished = false;
		while (!finished && !isFinished) {
			// Polls every 10 s. An interrupt is only logged and the loop carries on.
			try {
				sleep(10000);
			} catch (InterruptedException ex) {
				logger.error("Error occured while processing Manage Application session. ", ex);
			}
			finished = applicationDispatcher.isOperationFinished(agentSessionID);
			// A FAILED status goes through handleExceptions, which sets isFinished and ends the
			// loop.
			checkProcessStatus();
		}
		// get operation result
		operationResult = applicationDispatcher.getOperationResult(agentSessionID);
		// A null result is replaced by a failed one with a message, so the checks below and
		// getOperationResult have a value.
		if (operationResult == null) {
			logger.info("Manage Application operation result is null");
			operationResult = new OperationResult();
			operationResult.setIsSuccessful(false);
			operationResult.setMessage("Operation result is null.");
		}
		// log result
		if (operationResult.isIsSuccessful()) {
			logger.info("Manage Application operation finished successfully.");
		} else {
			logger.warn("Manage Application operation failed.");
			if (operationResult.getMessage() != null) {
				logger.warn("Message: " + operationResult.getMessage());
			}
		}
		// Try to get logs only if wasn't set before
		if (operationLog == null || operationLog.length == 0) {
			// The log is fetched only if none was stored earlier. It is written to logFile only
			// when non-null.
			operationLog = applicationDispatcher.getOperationLog(agentSessionID);
			if (operationLog != null) {
				// write to file if it is not written before
				listener.writeLog(operationLog, logFile);
			}
		}
		} finally {
			// Closes the agent session also when an exception occurred above.
			applicationDispatcher.closeOperationSession(agentSessionID);
		}
	}
	
	/**
	 * Simply returns if operation was successful. Could be used in main interface <b>Tree selection</b>
	 * page (first page) to indicate user if things went right or wrong.
	 * @return true if operation was successful and false if occured problems (exceptions)
	 */
	public boolean getOperationResult() {
		// Returns false until operationProcess has set operationResult.
		return operationResult != null && operationResult.isIsSuccessful();
	}
	

	public String getCommonSessionID() {
		return commonSessionID;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean isFinished() {
		return isFinished;
	}

	public long getFinishedDTS() {		
		return finishedDTS;
	}

	public String getOperationLog(){
		String log = "";
		if (operationLog != null) {		
			try {
				// A decoding failure is ignored and leaves the empty string.
				log = new String(operationLog,"UTF-8");
			} catch (Exception ex) {}
		}
		return log;
	}
	
	public String getLogFileName(){
		return logFile;
	}
	
	/**
	 * Refreshes processStatus. FAILED is reported as a lost connection.
	 */
	protected void checkProcessStatus(){
		processStatus = applicationDispatcher.getOperationStatus(agentSessionID);
		if (processStatus == DeviceApplicationDispatcher.OperationStatus.FAILED){
			handleExceptions(new ConnectException());
		}		
	}
	
	/**
	 * Prepares proper message for cases in which operation cannot be normaly finished.
	 * If exception is connectException message is prepared indicating loss communication
	 * with Agent (after all tries), else message containing freehand entered exceptions
	 * entry message is constructed. Method obtains Agent information and saves log to
	 * previously configured file.
	 * @param ex	- throwed exception reference
	 */
	protected void handleExceptions(Exception ex){
		// Marks the thread finished and stamps the time first, so pollers stop even if writing the
		// log fails.
		String errLog = "";
		
		isFinished = true;
		finishedDTS = System.currentTimeMillis();
		
		Agent agent = AgentClientFactory.getAgent(moid);
		String agentInfo = "";
		if (agent != null) {
			agentInfo = agent.getName() + " (" + agent.getAddress() + ") ";
		}		
		errLog += "The Manage Application operation cannot be completed.\r\n";
		// ConnectException gets the agent name and address. Any other exception gets its own text.
		if (ex instanceof ConnectException) {
			errLog += "Agent connection was lost: " + agentInfo + "\r\n";
			errLog += "Please check the connection with the Agent.\r\n";
			errorMessage = errLog;
		} else {
			errLog += "Unexpected exception is occurred during Manage Application process.\r\n";
			errLog += "Exception: " + ex.toString() + "\r\n";
			errorMessage = errLog;
		}
		byte[] errorLogArray = null;
		try {
			errorLogArray = errLog.getBytes("UTF-8");
		} catch (Exception e) {
		} finally {
			// Written in finally, so writeLog is called even when encoding left the array null.
			listener.writeLog(errorLogArray, logFile);
		}	
	}

}

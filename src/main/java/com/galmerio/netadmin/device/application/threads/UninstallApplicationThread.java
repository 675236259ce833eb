package com.galmerio.netadmin.device.application.threads;

import com.galmerio.netadmin.device.application.impl.ManageApplicationServiceImpl;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;

import java.util.ArrayList;

/**
 * Uninstalls applicationID from one agent. init() must precede start().
 */
public class UninstallApplicationThread extends ManageApplicationThread {

	String applicationID = null;
	
	/**
	 * Constructor
	 * @param commonSessionID	- session ID used by RemoteSearch manager
	 * @param moid				- Agent MOID
	 * @param commInfo			- list of device setting for operation
	 * @param listener			- reference to main interface
	 * @param logFile			- operation log file name
	 * @param applicationID		- application ID to process
	 */
	public UninstallApplicationThread(String commonSessionID, String moid,
			ArrayList<CommunicationInfo> commInfo,
			ManageApplicationServiceImpl listener, String logFile, String applicationID) {
		super(commonSessionID, moid, commInfo, listener, logFile);
		this.applicationID = applicationID;
	}

	/**
	 * Execute operation 
	 */
	@Override
	public void run(){
		// Exceptions from the command or from polling are logged, then recorded through
		// handleExceptions.
		try {
			logger.info("Excecute uninstallation operation.");			
			applicationDispatcher.uninstallApplication(applicationID, agentSessionID);
			operationProcess();
		} catch (Exception ex) {
			logger.error("Error occured while execute Manage Application operation. ", ex);
			handleExceptions(ex);
		} finally {
			// Always marks the thread finished, so callers polling isFinished stop.
			isFinished = true;
			finishedDTS = System.currentTimeMillis();				
		}
	}

}

package com.galmerio.netadmin.device.application.threads;

import com.galmerio.netadmin.device.application.impl.ManageApplicationServiceImpl;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ActivationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;

import java.util.ArrayList;

/**
 * Deactivates applicationID on one agent. init() must have run first so the dispatcher and session
 * ID are set.
 */
public class DeactivateApplicationThread extends ManageApplicationThread{
	
	String applicationID = null;
	ArrayList<ActivationInfo> activationInfoList = null;

	/**
	 * Constructor
	 * @param commonSessionID	- session ID used by RemoteSearch manager
	 * @param moid				- Agent MOID
	 * @param commInfo			- list of device setting for operation
	 * @param listener			- reference to main interface
	 * @param logFile			- operation log file name
	 * @param applicationID		- application ID to process
	 * @param activationInfoList	- Activation detailed information 
	 */
	public DeactivateApplicationThread(String commonSessionID, String moid,
			ArrayList<CommunicationInfo> commInfo,
			ManageApplicationServiceImpl listener, String logFile, String applicationID, 
			ArrayList<ActivationInfo> activationInfoList){
		super(commonSessionID, moid, commInfo, listener, logFile);
		this.applicationID = applicationID;
		this.activationInfoList = activationInfoList;
	}
	
	@Override
	public void run() {
		// Exceptions from the command or from polling are logged, then recorded through
		// handleExceptions.
		try {
			logger.info("Excecute deactivation operation.");
			applicationDispatcher.deactivateApplication(applicationID, activationInfoList, agentSessionID);
			operationProcess();
		} catch (Exception ex) {
			logger.error("Error occured while execute Manage Application operation. ", ex);
			handleExceptions(ex);
		} finally {
			// Always marks the thread finished, so callers waiting on isFinished never hang.
			isFinished = true;
			finishedDTS = System.currentTimeMillis();						
		}
	}
}

package com.galmerio.netadmin.device.application.threads;

import com.galmerio.netadmin.device.application.impl.ManageApplicationServiceImpl;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ActivationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;

import java.util.ArrayList;

/**
 * Activates applicationID on one agent. init() must have run first so applicationDispatcher and
 * agentSessionID are set.
 */
public class ActivateApplicationThread extends ManageApplicationThread{
	
	String applicationID = null;
	ArrayList<ActivationInfo> activationInfoList = null;

	/**
	 * Constructor
	 * @param commonSessionID	- session ID used by RemoteSearch manager
	 * @param moid				- Agent MOID
	 * @param commInfo			- list of device setting for operation
	 * @param listener			- reference to main interface
	 * @param logFile			- operation log file name
	 * @param applicationID		- Application ID to process
	 * @param activationInfoList	- Activation detailed information 
	 */
	public ActivateApplicationThread(String commonSessionID, String moid,
			ArrayList<CommunicationInfo> commInfo,
			ManageApplicationServiceImpl listener, String logFile, String applicationID, 
			ArrayList<ActivationInfo> activationInfoList) {
		super(commonSessionID, moid, commInfo, listener, logFile);
		this.applicationID = applicationID;
		this.activationInfoList = activationInfoList;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		// Any exception, including one raised while polling, is logged and turned into
		// errorMessage and a log entry.
		try {
			logger.info("Excecute activation operation.");			
			applicationDispatcher.activateApplication(applicationID, activationInfoList, agentSessionID);
			operationProcess();
		} catch (Exception ex) {
			logger.error("Error occured while execute Manage Application operation. ", ex);
			handleExceptions(ex);
		} finally {
			// Set in finally so pollers of isFinished stop even after a failure.
			isFinished = true;
			finishedDTS = System.currentTimeMillis();			
		}
	}
}

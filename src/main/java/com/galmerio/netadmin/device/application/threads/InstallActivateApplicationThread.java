package com.galmerio.netadmin.device.application.threads;

import com.galmerio.netadmin.device.application.impl.ManageApplicationServiceImpl;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ActivationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;

import java.util.ArrayList;

/**
 * Installs the package and activates it in one command on one agent. init() must precede start().
 */
public class InstallActivateApplicationThread extends ManageApplicationThread {
	
	byte[] installationPackage = null;
	ArrayList<ActivationInfo> activationInfoList = null;

	/**
	 * Constructor
	 * @param commonSessionID	- session ID used by RemoteSearch manager
	 * @param moid				- Agent MOID
	 * @param commInfo			- list of device setting for operation
	 * @param listener			- reference to main interface
	 * @param logFile			- operation log file name
	 * @param installationPackage - install package content
	 * @param activationInfoList - Activation detailed information
	 */
	public InstallActivateApplicationThread(String commonSessionID, String moid,
			ArrayList<CommunicationInfo> commInfo,
			ManageApplicationServiceImpl listener, String logFile, byte[] installationPackage,
			ArrayList<ActivationInfo> activationInfoList) {
		super(commonSessionID, moid, commInfo, listener, logFile);
		this.installationPackage = installationPackage;
		this.activationInfoList = activationInfoList;
	}

	@Override
	public void run() {
		// Exceptions from the command or from polling are logged and recorded through
		// handleExceptions.
		try {
			logger.info("Excecute installation and activation operation.");
			applicationDispatcher.installActivateApplication(installationPackage, activationInfoList, agentSessionID);
			operationProcess();
		} catch (Exception ex) {
			logger.error("Error occured while execute Manage Application operation. ", ex);
			handleExceptions(ex);
		} finally {
			// Set in finally so the operation always reports finished, whether it succeeded or
			// not.
			isFinished = true;				
			finishedDTS = System.currentTimeMillis();						
		}
	}
}

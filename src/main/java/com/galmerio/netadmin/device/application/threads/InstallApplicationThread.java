package com.galmerio.netadmin.device.application.threads;

import com.galmerio.netadmin.device.application.impl.ManageApplicationServiceImpl;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;

import java.util.ArrayList;

/**
 * Installs the package bytes on one agent. init() must precede start().
 */
public class InstallApplicationThread extends ManageApplicationThread {

	byte[] installationPackage = null;

	/**
	 * Constructor
	 * @param commonSessionID	- session ID used by RemoteSearch manager
	 * @param moid				- Agent MOID
	 * @param commInfo			- list of device setting for operation
	 * @param listener			- reference to main interface
	 * @param logFile			- operation log file name
	 * @param installationPackage - install package content
	 */
	public InstallApplicationThread(String commonSessionID, String moid, 
			ArrayList<CommunicationInfo> commInfo, ManageApplicationServiceImpl listener, 
			String logFile, byte[] installationPackage) {
		super(commonSessionID, moid, commInfo, listener, logFile);
		this.installationPackage = installationPackage;
	}

	@Override
	public void run() {
		// Exceptions from the command or from polling become errorMessage and a log entry.
		try {
			logger.info("Excecute installation operation.");			
			applicationDispatcher.installApplication(installationPackage, agentSessionID);
			operationProcess();
		} catch (Exception ex) {
			logger.error("Error occured while execute Manage Application operation. ", ex);
			handleExceptions(ex);
		} finally {
			// Always set, so pollers stop waiting after success or failure.
			isFinished = true;				
			finishedDTS = System.currentTimeMillis();						
		}
	}
}

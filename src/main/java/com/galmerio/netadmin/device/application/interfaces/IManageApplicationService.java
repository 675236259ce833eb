package com.galmerio.netadmin.device.application.interfaces;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.GetApplicationsResult;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.PackageInfo;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Contract for device application management. A session is initialised, started, polled until
 * finished, then closed.
 */
public interface IManageApplicationService {
	/**
	 * Each action carries a numeric index and a display name. The index is the form callers pass
	 * as selectedAction.
	 */
	public enum Action {
		Install(0, "Install"),
		InstallActivate(1, "Install and Activate"),
		Activate(2, "Activate"),
		Deactivate(3, "Deactivate"),
		Uninstall(4, "Uninstall"),
		Unknown(5, "Unknown");
		
		private int index;
		private String actionName;
		private Action(int index, String actionName) {
			this.index = index;
			this.actionName = actionName;
		}
		
		/**
		 * The index is returned as a decimal string, e.g. Activate gives "2", matching the string
		 * form of selectedAction.
		 */
		public String getIndex() {
			return "" + this.index;
		}
		
		/**
		 * Display text, which may differ from the constant name, e.g. InstallActivate gives
		 * "Install and Activate".
		 */
		public String getActionName() {
			return this.actionName;
		}
	}
	
	/*
	 * Get Application list from device
	 */
	public GetApplicationsResult getApplicationsFromDevice(String moid, CommunicationProps commProp);
	
	/**
	 * Retrieves properties of Installation Package that are being used to show to user if operation was successful.
	 * @param installationPackage - Installation Package file content
	 * @return - <b>PackageInfo</b> object containing <u>ApplicationName</u>, <u>Version</u>, <u>Description</u> and <u>Vendor</u>
	 * information retrieved from Package Information file.
	 */
	public PackageInfo getInstallationPackageInfo(byte[] installationPackage);
	
	/**
	 * Creates proper local variables for later Dispatcher operation run.
	 * @param commPropsMap	- map list of target devices communication properties
	 * @param userName	- user written to the operation log
	 * @param serialNumber	- serial numbers of the targets, for the log file name
	 * @param installationPackageFile	- name of the installation package file, for the log
	 * @param selectedMoidList	- MOIDs of the target devices
	 * @param action	- action that shall be performed
	 * @param actionData	- Prepared action specific data e.g. preactivation data
	 * @return			- UUID of prepared but not started operation for further processing
	 */
	String initializeOperation(Hashtable<String, CommunicationProps> commPropsMap, String userName,
			String serialNumber, String installationPackageFile, PackageInfo packageInfo, ArrayList<String> selectedMoidList, Action action, Object... actionData);
	
	/**
	 * Runs preconditioned operation that is contained under calculated sessionId.
	 * @param sessionId - id of session that was initialized and calculated in previous initOperation call.
	 */
	void startOperation(String sessionId);
	
	/**
	 * Checks if operation with id specified as paramater finished it's operation (what is not the same as was 
	 * operation successful). Mainly used just in GUI page when Run button is clicked and system starts to display
	 * Progress bar or just to check in loop after operation is run (easy replacement for Future<T> or Callable<T>
	 * @param sessionId - id of session that was initialized and calculated in previous initOperation call.
	 * @return	- true if operation finished it's execution, false if it is still running.
	 */
	boolean isOperationFinished(String sessionId);
	
	/**
	 * Check if last (finished) runned operation finished successfully. It's used to show first page (no Remote search form)
	 * message to user (in result page when red color is present). Can be used even after operation was finished, however
	 * it is more used just to show basic message in <b>Overall status text</b> field at results step. It will work correctly
	 * if session was not closed, otherwise it can produce exceptions.
	 * @param sessionId - id of session that was initialized and calculated in previous initOperation call.
	 * @return	- true if last runned operation finished successfully, false if occured errors (including exceptions).
	 */
	boolean isOperationSuccessful(String sessionId);
	
	/**
	 * Closes initialized session with requested (runned?!) operation. Triggerred by ApplicationManagementBean by reference.
	 * However - it is closed automatically only if logMode is set to MEMORY otherwise it waits for specific method
	 * call from customer in example when customer clicks Save logs to disc button.
	 * @param sessionId	- id of session that was initialized and calculated in previous initOperation call.
	 */
	void closeOperationSession(String sessionId);

	/**
	 * Gets current log content associated with sessionID of managed operation.
	 * @param commonSessionID	- session ID used by RemoteSearch manager
	 * @return					- String value containing all strings in correct order after all threads will collect execution data.
	 */
	public String getLogCSV(String commonSessionID);

}

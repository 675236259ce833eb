/*
 * Runs application install, install-plus-activate, activate, deactivate and uninstall operations
 * on many devices at once, grouping the devices by their agent and running one
 * ManageApplicationThread per agent. A caller first calls initializeOperation, which writes a log
 * header and builds and registers the threads under a new random session ID. It then calls
 * startOperation to init and start them, polls isOperationFinished and isOperationSuccessful,
 * reads getLogCSV, and finally calls closeOperationSession. Sessions live in
 * commonSessionsDictionary, which a background cleaner thread shares and prunes. Log output for a
 * session goes to one file under the NetAdmin home log folder.
 */
package com.galmerio.netadmin.device.application.impl;

import com.galmerio.netadmin.device.application.interfaces.IManageApplicationService;
import com.galmerio.netadmin.device.application.threads.ActivateApplicationThread;
import com.galmerio.netadmin.device.application.threads.DeactivateApplicationThread;
import com.galmerio.netadmin.device.application.threads.InstallActivateApplicationThread;
import com.galmerio.netadmin.device.application.threads.InstallApplicationThread;
import com.galmerio.netadmin.device.application.threads.ManageApplicationThread;
import com.galmerio.netadmin.device.application.threads.UninstallApplicationThread;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.multiset.impl.MultisetManager;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceApplicationDispatcher;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ActivationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.GetApplicationsResult;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.PackageInfo;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Hashtable;
import java.util.Map.Entry;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class runs Manage Application operations (install, activate, 
 * deactivate, uninstall) on devices through their agents
 * 
 *
 */
public class ManageApplicationServiceImpl implements IManageApplicationService {

	private final static Log LOG = LogFactory
			.getLog(ManageApplicationServiceImpl.class.getSimpleName());
	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
	/**
	 * Directory for session log files. It ends with a separator so a file name can be appended
	 * directly, and writeLog creates only this last directory level when it is missing.
	 */
	private static final String MANAGE_APPLICATION_LOG_LOCATION = NETADMIN_HOME
			+ File.separator + "log" + File.separator + "ManageApplications"
			+ File.separator;
	
	/**
	 * Written into each log file name after "op@".
	 */
	private static final String OPERATION_LOGNAME = "ManageApplications";
	/**
	 * Log file name of the most recently initialized session. registerOperationThreads hands it to
	 * every thread it creates, so it must be set before those threads are built, and the next
	 * initializeOperation call replaces it.
	 */
	private String logFileName = null;
	/**
	 * Target count of the most recently initialized session. It is copied into
	 * sessionDeviceCounts, and writeLogFooter reads it only as a fallback when the session's own
	 * count is gone.
	 */
	private int deviceCount = 0;
	
	/**
	 * Device count per session ID, stored when the session is initialized.
	 */
	private Hashtable<String, Integer> sessionDeviceCounts = new Hashtable<String, Integer>();
	
	/**
	 * Maps a session ID to its operation threads, one per agent. Package visibility lets the
	 * cleaner thread iterate it.
	 */
	Hashtable<String, ArrayList<ManageApplicationThread>> commonSessionsDictionary = 
		new Hashtable<String, ArrayList<ManageApplicationThread>>();
	
	ManageApplicationsSessionCleanerThread cleanerThread;
	
	/**
	 * Constructor
	 */
	public ManageApplicationServiceImpl() {
		// The cleaner starts with the service and keeps running until
		// killManageApplicationsSessionCleaner is called, scanning sessions every 30 minutes.
		ManageApplicationsSessionCleanerThread cleanerThread = new ManageApplicationsSessionCleanerThread(this);
		cleanerThread.start();
	}
	
	@Override
	public GetApplicationsResult getApplicationsFromDevice(String moid,	CommunicationProps deviceInfo) {
		
		GetApplicationsResult result = null;
		DeviceApplicationDispatcher applicationDispatcher = null;
		
		try {
			
			// Uses the agent's cached client for this device. A ConnectException here means the
			// agent is not connected, and the method then returns null instead of a result object.
			applicationDispatcher = AgentClientFactory.getCachedClient(moid).getDeviceApplicationDispatcher();
			
		} catch (ConnectException ex) {
			
			LOG.error("Cannot load applications, agent is not connected.");
			return null;
			
		}
		
		CommunicationInfo commInfo = Converter.createCommunicationInfo(deviceInfo);
		Converter.logCommSettings("Get Applications from source device.", commInfo, LOG);
		// The result is returned even when it is null or unsuccessful, since only the log line
		// differs, so callers must check isIsSuccessful themselves.
		result = applicationDispatcher.getApplicationsFromDevice(commInfo);
		if (result != null && result.isIsSuccessful()) {
			
			LOG.info("Applications are loaded.");
			
		} else {
			
			LOG.warn("Cannot load applications from source device.");
			
		}
		
		return result;
	}

	@Override
	public PackageInfo getInstallationPackageInfo(byte[] installationPackage) {
		
		PackageInfo result = null;
		
		LOG.info("Parsing Installation Package file...");
		
		// A new dispatcher is built here rather than taken from an agent's cached client, so
		// parsing needs no device or moid.
		DeviceApplicationDispatcher applicationDispatcher = new DeviceApplicationDispatcher();
		result = applicationDispatcher.getInstallationPackageInfo(installationPackage);
		
		if (result == null) {
			
			LOG.warn("Cannot parse installation package file.");
			
		} else {
			
			// Three outcomes are logged: an invalid package, a package needing license data for
			// activation, or a package that activates without it. The result object is returned
			// unchanged in each case.
			if (!result.isIsValidPackage()) {
				
				LOG.info("Invalid installation package file.");
				
			} else if (result.isIsActivationRequired()) {
				
				LOG.info("License information is necessary to activate this application.");
				
			} else {
				
				LOG.info("This application can be activate without license information.");
				
			}
			
		}

		return result;
	}

	/**
	 * Synchronized because createOperationLogFile sets the shared logFileName and deviceCount
	 * fields, which registerOperationThreads then reads; two concurrent calls could otherwise give
	 * one session's threads the other session's log file. The order matters: session ID and log
	 * header first, then the empty session is registered, the count stored, and only then threads
	 * are created per agent. The returned ID is the key for every later call.
	 */
	@Override
	public synchronized String initializeOperation(Hashtable<String, CommunicationProps> devicesInfo,
			String userName, String serialNumber, String installationPackageFile, PackageInfo packageInfo,
			ArrayList<String> targetMOIDS, Action action, Object... operationParams) {

		MultisetManager.markDevices(targetMOIDS, "false");

		// Create session and log file
		String commonSessionID = initializeGeneralSession(userName, serialNumber, 
				installationPackageFile, packageInfo, targetMOIDS, action);
		
		// Register session before initialization
		registerManageApplicationSession(commonSessionID);
		// deviceCount was just set to targetMOIDS.size() by initializeGeneralSession. Storing it
		// per session keeps this session's footer total correct after another session overwrites
		// the field.
		sessionDeviceCounts.put(commonSessionID, deviceCount);
		
		/*
		 * Convert Communication Parameters to Communication Info (Communication Settings for Agent)
		 */
		Hashtable<String, CommunicationInfo> commInfos = convertCommunicationInfo(devicesInfo);
		
		// split devices by agents
		Hashtable<Integer, ArrayList<Entry<String, CommunicationInfo>>> agentsDictionary = splitDevicesByAgents(commInfos);
		
		// Register all set threads
		registerOperationThreads(commonSessionID, agentsDictionary, action, operationParams);
		
		return commonSessionID;
		
	}

	/**
	 * All threads are initialized before any is started, so a thread that fails init is dropped
	 * and its agent's devices are skipped while the rest still run. An unknown session ID only
	 * logs an error.
	 */
	@Override
	public void startOperation(String commonSessionID) {
		
		if (!commonSessionsDictionary.containsKey(commonSessionID)) {
			
			LOG.error("No initialized session for this operation!");
			
		} else {
			
			ArrayList<ManageApplicationThread> operationThreads = commonSessionsDictionary.get(commonSessionID);
			
			// Init all threads first
			ArrayList<ManageApplicationThread> failedOperationThreads = new ArrayList<ManageApplicationThread>();
			
			for (ManageApplicationThread operationThread : operationThreads) {

				operationThread.init();
				// A thread counts as failed at init when it is already finished with a non-empty
				// error message. A finished thread with no message stays in the session.
				if (operationThread.isFinished() && operationThread.getErrorMessage() != null
						&& operationThread.getErrorMessage().length() > 0) {
					
					// Operation cannot be inited
					failedOperationThreads.add(operationThread);
					LOG.error("One manage application operation cannot be inited on the Agent, error: " + operationThread.getErrorMessage());
					LOG.error("Devices for this agent will be skipped.");
					
				}
				
			}
			
			// remove failed threads
			for (ManageApplicationThread failedOperationThread : failedOperationThreads) {
				
				// Removal happens in a second loop because removing from operationThreads inside
				// the first for-each loop would throw ConcurrentModificationException.
				unregisterManageApplicationThread(failedOperationThread);
				
			}
			
			// When every thread failed, the log still gets a footer, using the first failed
			// thread's file name, and nothing is started. No threads remain to count, so
			// successful is 0 and the footer reports failure unless the stored total is also 0. An
			// empty list with no failures falls through and starts nothing.
			if (operationThreads.size() == 0) {
				
				if (failedOperationThreads.size() > 0) {
					
					String logFileName = failedOperationThreads.get(0).getLogFileName();
					writeLogFooter(commonSessionID, logFileName);
					LOG.error("Manage Applications process was not started: " + commonSessionID);
					return;
					
				} else {
					
					LOG.error("There are no operation threads for session: " + commonSessionID);
					
				}
				
			}
			
			// re-check for threads not failed at init state
			operationThreads = commonSessionsDictionary.get(commonSessionID);
			// The list is read again from the dictionary. It is the same list object with the
			// failed threads already removed, so only threads that passed init are started.
			for (ManageApplicationThread operationThread : operationThreads) {

				operationThread.start();

			}
			
		}
		
	}

	/**
	 * Returns true when every thread of the session is finished, and also for an unknown session
	 * or one with no threads. Each call that returns true appends a footer to the log named by the
	 * first thread. With no threads that name stays null, and writeLogFooter writes nothing.
	 */
	@Override
	public boolean isOperationFinished(String commonSessionID) {
		
		boolean result = true;
		String fileName = null;
		
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			
			ArrayList<ManageApplicationThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			
			for (ManageApplicationThread msetThread : msetThreads) {

				if (fileName == null) {
					
					fileName = msetThread.getLogFileName();
					
				}
				
				if (!msetThread.isFinished()) {
					
					result = false;
					break;
					
				}
				
			}
			
		} else {
			
			LOG.error("No initialized session for this operation!");
			
		}
		
		if (result) {
			
			writeLogFooter(commonSessionID, fileName);
			
		}
		
		return result;
		
	}

	/**
	 * Returns false for a session whose thread list is empty, and true for an unknown session
	 * after logging an error. Otherwise it ANDs every thread's getOperationResult, stopping at the
	 * first false. It does not check whether the threads are finished.
	 */
	@Override
	public boolean isOperationSuccessful(String commonSessionID) {
		
		boolean result = true;

		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			
			ArrayList<ManageApplicationThread> manageApplicationThreads = commonSessionsDictionary.get(commonSessionID);
			
			if (manageApplicationThreads.size() == 0) {

				return false;
				
			}
			
			boolean res; 
			
			for (ManageApplicationThread maThread : manageApplicationThreads) {
				
				res = maThread.getOperationResult();
				if (!res) {
					
					result = res;
					break;
					
				}
				
			}
			
		} else {
			
			LOG.error("No initialized session for this opeartion!");
			
		}
		
		return result;
		
	}

	/**
	 * Drops the session and its stored device count. Later calls with this ID see an unknown
	 * session, and a footer for it falls back to the deviceCount field.
	 */
	@Override
	public void closeOperationSession(
			String commonSessionID) {
		
		unregisterManageApplicationSession(commonSessionID);
		
	}

	/**
	 * Register empty Manage Application session
	 * 
	 * @param commonSessionID
	 */
	private void registerManageApplicationSession(String commonSessionID) {
		
		// Adds a list only when none exists, so calling it twice with one ID keeps the threads
		// already registered.
		if (!commonSessionsDictionary.containsKey(commonSessionID)) {
			
			ArrayList<ManageApplicationThread> threads = new ArrayList<ManageApplicationThread>();
			commonSessionsDictionary.put(commonSessionID, threads);
			
		}
		
	}

	/**
	 * Unregister Manage Application Session with its threads
	 * 
	 * @param commonSessionID
	 */
	private void unregisterManageApplicationSession(String commonSessionID) {

		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			
			ArrayList<ManageApplicationThread> threads = commonSessionsDictionary.get(commonSessionID);
			
			// The list is cleared before removal, so any holder of the same list object sees it
			// empty.
			threads.clear();
			
			commonSessionsDictionary.remove(commonSessionID);
			sessionDeviceCounts.remove(commonSessionID);
			
		}
		
	}

	/**
	 * Register Manage Application Thread for run in Common Session
	 * 
	 * @param commonSessionID
	 * @param thread
	 */
	private void registerManageApplicationThread(String commonSessionID, ManageApplicationThread thread) {

		// An unknown session gets a new list here, so a thread can be registered even without
		// registerManageApplicationSession.
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			
			// add new thread to threads list
			ArrayList<ManageApplicationThread> threads = commonSessionsDictionary.get(commonSessionID);
			threads.add(thread);
			
		} else {
			
			// create new threads list and add thread
			ArrayList<ManageApplicationThread> threads = new ArrayList<ManageApplicationThread>();
			threads.add(thread);
			commonSessionsDictionary.put(commonSessionID, threads);
			
		}
		
	}

	/**
	 * Finds the session through the thread's own session ID and removes the first entry with the
	 * same thread ID. A thread whose session is gone is ignored.
	 */
	private void unregisterManageApplicationThread(ManageApplicationThread thread) {
		
		String commonSessionID = thread.getCommonSessionID();
		
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			
			ArrayList<ManageApplicationThread> threads = commonSessionsDictionary.get(commonSessionID);
			
			for (ManageApplicationThread regThread : threads) {
				
				if (regThread.getId() == thread.getId()) {
					
					threads.remove(regThread);
					// The break is required, because continuing the for-each loop after remove
					// would throw ConcurrentModificationException.
					break;
					
				}
				
			}
			
		}
		
	}

	/**
	 * @param userName
	 * @param serialNumber
	 * @return
	 */
	private String initializeGeneralSession(String userName,
			String serialNumber, String installationPackageFile, PackageInfo packageInfo,
			ArrayList<String> targetMOIDS, Action action) {
		
		// The session ID is a random UUID string and does not appear in the log file name. The log
		// file is tied to the session only through the logFileName handed to its threads.
		String commonSessionID = generateSessionID();

		createOperationLogFile(userName, serialNumber, installationPackageFile, packageInfo, targetMOIDS, action);
		
		return commonSessionID;
		
	}

	private String generateSessionID() {
		
		UUID commonSession = UUID.randomUUID();
		return commonSession.toString();
		
	}

	/**
	 * @param userName
	 */
	private void createOperationLogFile(String userName, String serialNumber, String installationPackageFile, 
			PackageInfo packageInfo, ArrayList<String> targetMOIDS, Action action) {
		
		// Two timestamps from the same moment in different formats: one for the file name, one for
		// the header text.
		String fndts = generateFileNameDTS();
		String logdts = generateLogDTS();
		
		// register log file name for session
		this.logFileName = this.getLogFileName(fndts, userName, serialNumber);
		// Counts target MOIDs, not the entries in devicesInfo, so the footer total is the number
		// of targets asked for.
		this.deviceCount = targetMOIDS.size();
		
		// write header to log
		this.writeLogHeader(this.logFileName, logdts, userName, installationPackageFile, 
				packageInfo, targetMOIDS, action);
		
	}
	
	/**
	 * Converts each device's communication props to the agent-side form under the same moid,
	 * logging each device's settings.
	 */
	private Hashtable<String, CommunicationInfo> convertCommunicationInfo(Hashtable<String, CommunicationProps> devicesInfo) {
		
		Hashtable<String, CommunicationInfo> commInfos = new Hashtable<String, CommunicationInfo>();
		
		for (Entry<String, CommunicationProps> deviceInfo : devicesInfo.entrySet()) {
			
			String moid = deviceInfo.getKey();
			CommunicationInfo commInfo = Converter.createCommunicationInfo(deviceInfo.getValue());
			Converter.logCommSettings("Initialize manage application operation.", commInfo, LOG);
			
			commInfos.put(moid, commInfo);
		}
		
		return commInfos;
		
	}

	/**
	 * Groups the devices by the ID of the agent serving each moid; one thread is later built per
	 * group. Example: moids A and B on agent 3 and C on agent 7 give {3: [A, B], 7: [C]}.
	 */
	private Hashtable<Integer, ArrayList<Entry<String, CommunicationInfo>>> splitDevicesByAgents(Hashtable<String, CommunicationInfo> commInfos) {
		
		Hashtable<Integer, ArrayList<Entry<String, CommunicationInfo>>> agentsDictionary = 
			new Hashtable<Integer, ArrayList<Entry<String, CommunicationInfo>>>();
		
		for (Entry<String, CommunicationInfo> commInfo : commInfos.entrySet()) {
			
			String moid = commInfo.getKey();
			Agent agent = AgentClientFactory.getAgent(moid);
			
			Integer agentID = agent.getId();
			
			if (agentsDictionary.containsKey(agentID)) {
				
				ArrayList<Entry<String, CommunicationInfo>> deviceList = agentsDictionary.get(agentID);
				deviceList.add(commInfo);
				
			} else {
				
				ArrayList<Entry<String, CommunicationInfo>> deviceList = new ArrayList<Entry<String,CommunicationInfo>>();
				deviceList.add(commInfo);
				agentsDictionary.put(agentID, deviceList);
				
			}
			
		}
		
		return agentsDictionary;
		
	}

	/**
	 * @param commonSessionID
	 * @param agentsDictionary
	 */
	private void registerOperationThreads(String commonSessionID, 
			Hashtable<Integer, ArrayList<Entry<String, CommunicationInfo>>> agentsDictionary,
			Action action, Object... operationParams) {
		
		for (Entry<Integer, ArrayList<Entry<String, CommunicationInfo>>> agentDeviceEntry : agentsDictionary.entrySet()) {
			
			ArrayList<Entry<String, CommunicationInfo>> devicesList = agentDeviceEntry.getValue();
			
			// The thread receives one moid, from the first device in the agent's list, together
			// with the communication info of every device in the list. Which device comes first
			// follows Hashtable iteration order.
			String moID = devicesList.get(0).getKey();
			ArrayList<CommunicationInfo> commInfo = new ArrayList<CommunicationInfo>();
			
			for (Entry<String, CommunicationInfo> moidDeviceEntry : devicesList) {
				
				commInfo.add(moidDeviceEntry.getValue());
				
			}
			
			ManageApplicationThread operationThread = null;
			String opError = "";
			byte[] installationPackage = null;
			ArrayList<ActivationInfo> activationInfoArray = null;
			String applicationID = null;
			
			// Expected operationParams by action: Install takes the package bytes. InstallActivate
			// takes package bytes and an ActivationInfo list. Activate and Deactivate take an
			// application ID String and an ActivationInfo list. Uninstall takes an application ID
			// String. Missing or mistyped values throw InvalidParameterException.
			switch (action) {
				case Install:
					// install application
					opError = "Cannot initialize Install Manage Application operation, ";
					
					if (operationParams.length < 1) {
						throw new InvalidParameterException(opError + "invalid parameters length.");
					}
					
					Object instParam = operationParams[0];
					
					if (instParam == null || !(instParam instanceof byte[])) {
						throw new InvalidParameterException(opError + "installation package is null or not bytes array.");
					}
					
					installationPackage = (byte[])instParam;
					operationThread = new InstallApplicationThread(commonSessionID, moID, 
							commInfo, this, this.logFileName, installationPackage);
					
					break;
					
				case InstallActivate:
					// install and activate application
					opError = "Cannot initialize Install plus Activate Manage Application operation, ";
					
					if (operationParams.length < 2) {
						throw new InvalidParameterException(opError + "invalid parameters length.");
					}
					
					Object instParam1 = operationParams[0];
					if (instParam1 == null || !(instParam1 instanceof byte[])) {
						throw new InvalidParameterException(opError + "installation package is null or not bytes array.");
					}
					
					Object activateParam2 = operationParams[1];
					// instanceof proves only an ArrayList, and the cast below to
					// ArrayList<ActivationInfo> is unchecked, so the element type is not verified
					// here.
					if (activateParam2 == null || !(activateParam2 instanceof ArrayList<?>)) {
						throw new InvalidParameterException(opError + "activation info is null or not correct array.");
					}
					
					installationPackage = (byte[])instParam1;
					activationInfoArray = (ArrayList<ActivationInfo>)activateParam2;
					operationThread = new InstallActivateApplicationThread(commonSessionID, moID, 
							commInfo, this, this.logFileName, installationPackage, activationInfoArray);
					
					break;
					
				case Activate:
					// application activation
					opError = "Cannot initialize Activate Manage Application operation, ";
					
					if (operationParams.length < 2) {
						throw new InvalidParameterException(opError + "invalid parameters length.");
					}
					
					Object actParam1 = operationParams[0];
					
					if (actParam1 == null || !(actParam1 instanceof String)) {
						throw new InvalidParameterException(opError + "application ID is null or not a String.");
					}
					
					Object actParam2 = operationParams[1];
					
					if (actParam2 == null || !(actParam2 instanceof ArrayList<?>)) {
						throw new InvalidParameterException(opError + "activation info is null or not correct array.");
					}
					
					applicationID = (String)actParam1;
					activationInfoArray = (ArrayList<ActivationInfo>)actParam2;
					operationThread = new ActivateApplicationThread(commonSessionID, moID, commInfo, this, 
							this.logFileName, applicationID, activationInfoArray);
					break;
					
				case Deactivate:
					// application deactivation
					opError = "Cannot initialize Deactivate Manage Application operation, ";
					
					if (operationParams.length < 2) {
						throw new InvalidParameterException(opError + "invalid parameters length.");
					}
					
					Object deactParam1 = operationParams[0];
					
					if (deactParam1 == null || !(deactParam1 instanceof String)) {
						throw new InvalidParameterException(opError + "application ID is null or not a String.");
					}
					
					Object deactParam2 = operationParams[1];
					
					if (deactParam2 == null || !(deactParam2 instanceof ArrayList<?>)) {
						throw new InvalidParameterException(opError + "activation info is null or not correct array.");
					}
					
					String deApplicationID = (String)deactParam1;
					ArrayList<ActivationInfo> deactivateInfoArray = 
						(ArrayList<ActivationInfo>)deactParam2;
					
					operationThread = new DeactivateApplicationThread(commonSessionID, moID, commInfo, this, 
							this.logFileName, deApplicationID, deactivateInfoArray);
					
					break;
					
				case Uninstall:
					// application uninstall
					opError = "Cannot initialize Un-install Manage Application operation, ";
					
					if (operationParams.length < 1) {
						throw new InvalidParameterException(opError + "invalid parameters length.");
					}
					
					Object uninstParam = operationParams[0];
					if (uninstParam == null || !(uninstParam instanceof String)) {
						throw new InvalidParameterException(opError + "application ID is null or not a String.");
					}
					
					String appID = (String)uninstParam;
					operationThread = new UninstallApplicationThread(commonSessionID, moID, commInfo, this, 
							this.logFileName, appID);
					break;

				// Reached for any action without a case above, for example Action.Unknown.
				default:
					throw new InvalidParameterException("Cannot initialize unknown Manage Application operation.");
			}
			

			// Every thread is registered under the same session ID, so the session holds one
			// thread per agent.
			registerManageApplicationThread(commonSessionID, operationThread);
			
		}

	}
		
	/**
	 * Current time in the default zone, formatted for the start of the file name.
	 */
	private String generateFileNameDTS() {
		
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		
		return KMLogFile.FILE_NAME_DATE_FORMAT.format(calendar.getTime());
		
	}

	/**
	 * Same kind of timestamp, formatted for the readable header.
	 */
	private String generateLogDTS() {
		
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		
		return KMLogFile.DATE_FORMAT.format(calendar.getTime());
		
	}

	/**
	 * Get FileName
	 * @param dts Data 
	 * 
	 * @return String - file name
	 */
	private String getLogFileName(String dts, String userName, String serialNumber) {
		
		// Builds a name of comma-separated parts: timestamp, "id@" plus the hex of
		// System.nanoTime(), "op@ManageApplications", an optional "user@" part and an optional
		// "sn@" part, then ".log". The nanoTime part makes two names created within one timestamp
		// unlikely to collide.
		StringBuilder fileName = new StringBuilder(dts);
		
		long nanoTime = System.nanoTime();
		String hexLogId = Long.toHexString(nanoTime);
		fileName.append(',').append("id@").append(hexLogId);
		
		fileName.append(',').append("op@").append(ManageApplicationServiceImpl.OPERATION_LOGNAME);
		
		if (userName != null) {
			
			fileName.append(',').append("user@").append(userName);
			
		}

		if ((serialNumber != null) && (!serialNumber.isEmpty())) {

			final int MAX_SERIAL_NUMBER_LENGTH = 50;
			// Long serial numbers are cut to 50 characters, then back to the last space with "..."
			// added. Example: a 60-character serial whose last space within the first 50 is at
			// index 42 becomes its first 42 characters plus "...", 45 in all. With no space after
			// index 0 it stays at 50.
			if (serialNumber.length() > MAX_SERIAL_NUMBER_LENGTH) {

				serialNumber = serialNumber.substring(0,
						MAX_SERIAL_NUMBER_LENGTH);
				int pos = serialNumber.lastIndexOf(" ");

				if (pos > 0) {

					serialNumber = serialNumber.substring(0, pos) + "...";
					
				}
			}

			fileName.append(',').append("sn@").append(serialNumber);
			
		}
		
		fileName.append(".log");
		
		return fileName.toString();
		
	}

	/**
	 * Write the log header with operation information and target devices
	 */
	private void writeLogHeader(String logName, String dts, String userName, 
			String installationPackageFile, PackageInfo packageInfo, 
			ArrayList<String> targetMOIDS, Action action) {
		
		// A null action is logged as Unknown, so action.getActionName() below cannot fail on null.
		if (action == null) {
			
			action = Action.Unknown;
			
		}
		
		String br = "\r\n";
		StringBuilder sb = new StringBuilder();
		
		sb.append("Manage Application process is started: ").append(dts).append(br).append(br);
		sb.append("Information: ").append(br).append("------------").append(br);
		// The user name goes into the header encrypted with DESCrypto rather than as plain text.
		sb.append("User name: ").append(DESCrypto.encrypt(userName)).append(br);

		// Any exception from here on, such as a failed property lookup, is logged, and the header
		// text gathered so far is still written.
		try {

			if ((installationPackageFile != null) && (!installationPackageFile.isEmpty())) {
				
				File file = new File(installationPackageFile);
				sb.append("Installation Package file: ").append(file.getName()).append(br);
				
			}
			
			if (packageInfo != null) {

				sb.append("Application name: ").append(packageInfo.getApplicationName()).append(br);
				sb.append("Application version: ").append(packageInfo.getApplicationVersion()).append(br);
				
			}
			
			sb.append("Target devices: ").append(br);
			for (String moid : targetMOIDS) {
				
				// Each target is listed as its model name followed by its IP address in
				// parentheses, both read through the multiset property server.
				String targetModelName = (String) MultisetManager.getPropRmiServer().getDeviceProp(moid,
						DeviceProperty.DEV_MODELNAME);
				
				String targetIPAddress = (String) MultisetManager.getPropRmiServer().getDeviceProp(moid,
						DeviceProperty.DB_IPADDRESS);
				
				sb.append("    ").append(targetModelName).append("(").append(targetIPAddress).append(")").append(br);
				
			}
			
			sb.append("Manage Application action: ").append(action.getActionName()).append(br);
			sb.append("------------").append(br).append(br);
			
			sb.append("Manage Application process: ").append(br).append(br);
			
		} catch (Exception ex) {

			LOG.warn(
					"Cannot write log header.",
					ex);
			
		}

		// Passing false makes writeLog decode these bytes with the platform charset, the same one
		// getBytes() used, before writing them as UTF-8.
		writeLog(sb.toString().getBytes(), logName, false);
		
	}

	/**
	 * @param commonSessionID
	 */
	@Override
	public String getLogCSV(String commonSessionID) {
		
		StringBuilder result = new StringBuilder();
		
		// The session must be registered. The logs of its threads are joined in list order with
		// nothing between them.
		ArrayList<ManageApplicationThread> manageApplicationThreads = commonSessionsDictionary.get(commonSessionID);
		for (ManageApplicationThread operationThread : manageApplicationThreads) {
			
			result.append(operationThread.getOperationLog());
			
		}
		
		LOG.info("getLogCSV: " + commonSessionID + ": " + result.length());
		
		return result.toString();
		
	}
	/**
	 * @param commonSessionID
	 * 
	 */
	public void writeLogFooter(String commonSessionID, String logFileName) {
		
		// With no log file name nothing is written.
		if ((logFileName == null) || (logFileName.isEmpty())) {
			
			return;
			
		}
		
		// successful sums, over all threads, the matches of the quoted word Success in each thread
		// log. The decrement before each loop cancels the increment of its first pass. Each search
		// starts key.length() (9) characters past the previous position, the first at offset 9.
		// Example: a log with matches at 20 and 70 counts 2, and a log with none counts 0.
		int successful = 0;
		String key = "\"Success\"";
		if (!commonSessionsDictionary.containsKey(commonSessionID)) {
			
			LOG.error("No initialized session for this manage application operation!");
			
		} else {
			
			ArrayList<ManageApplicationThread> manageApplicationThreads = commonSessionsDictionary.get(commonSessionID);
			for (ManageApplicationThread operationThread : manageApplicationThreads) {
				
				// count occurrences of the success key in the thread log
				String msg = operationThread.getOperationLog();
				int pos = 0;
				successful--;
				do {
					
					successful++;
					pos = msg.indexOf(key, pos + key.length());
					
				} while (pos > -1);
				
			}
		}
	
		// Uses the count stored for this session. Once the session is closed it falls back to the
		// deviceCount field, which holds the most recently initialized session's count.
		Integer sessionDeviceCount = sessionDeviceCounts.get(commonSessionID);
		writeLogFooter(logFileName, sessionDeviceCount != null ? sessionDeviceCount : this.deviceCount, successful);
		
	}

	private void writeLogFooter(String logName, int total, int successful) {
		
		String br = "\r\n";
		StringBuilder sb = new StringBuilder();
	
		// The log reports success only when the success count equals the number of target MOIDs
		// of the session.
		if (total == successful) {
			
			sb.append(br).append("Manage Application Process succeeded.").append(br);
			
		} else {
			
			sb.append(br).append("Manage Application Process failed.").append(br);
			
		}
		
		// Both totals are written whatever the outcome. For example, 3 targets with 2 successes
		// gives a failed footer listing 3 and 2.
		sb.append(br).append("Total number of target devices: " + total).append(br);
		sb.append("Number of target devices that were successfully set: " + successful).append(br);
		
		// The two-argument writeLog decodes these bytes as UTF-8 and appends them after the header
		// already in the file.
		writeLog(sb.toString().getBytes(), logName);
		
	}
	
	/**
	 * Write Log to file
	 */
	public synchronized void writeLog(byte[] log, String fileName) {

		 writeLog(log, fileName, true);

	}

	/**
	 * Write Log to file
	 */
	private synchronized void writeLog(byte[] log, String fileName, boolean bytesInUTF8) {

		// mkdir creates only the last directory level, so the log folder under the NetAdmin home
		// must already exist.
		File di = new File(MANAGE_APPLICATION_LOG_LOCATION);
		if (!di.exists()) {
			
			di.mkdir();
			
		}

		FileOutputStream stream = null;
		OutputStreamWriter osw = null;
		File logFile = new File(MANAGE_APPLICATION_LOG_LOCATION + fileName);
		
		boolean isExists = false;
		// An existing file is opened in append mode and a missing one is created, so the header
		// starts the file and later writes follow it.
		if (logFile.exists()) {
			
			isExists = true;
			
		}
		
		try {

			stream = new FileOutputStream(logFile, isExists);
			osw = new OutputStreamWriter(stream, "UTF-8");
			// With bytesInUTF8 false the bytes are decoded with the platform default charset.
			// Either way the text is written as UTF-8.
			String s = (bytesInUTF8 ? new String(log, "UTF-8") : new String(log));
			osw.write(s);
			osw.flush();
			osw.close();

			// Nulling the references after a successful close keeps the finally block from closing
			// them a second time.
			stream = null;
			osw = null;


		} catch (IOException ex) {
			
			LOG.error("Cannot write manage applications log, error occured. ", ex);

			stream = null;
			osw = null;
			
		} finally {
			
			try {
				if (osw != null) {
					osw.close();
				} else if (stream != null) {
					stream.close();
				}
			} catch (IOException ex) {
				LOG.error("Cannot close manage applications log. ", ex);
			}
			stream = null;
			osw = null;
			
		}
		
	}

	/**
	 * Background thread that periodically removes sessions no longer in use from the owning
	 * service's dictionary.
	 */
	class ManageApplicationsSessionCleanerThread extends Thread {
		
		ManageApplicationServiceImpl listener;
		/**
		 * 30 minutes in milliseconds (30 * 60 * 1000 = 1,800,000). It is both the age a finished
		 * thread must reach and the pause between scans.
		 */
		long closeThreadTimeout = 30 * 60 * 1000;
		boolean killCleaner = false;
		
		public ManageApplicationsSessionCleanerThread (ManageApplicationServiceImpl listener) {
			
			this.listener = listener;
			
		}
		
		/**
		 * Only sets a flag. The loop sees it at its next check, which can be up to one full sleep
		 * later.
		 */
		public void killManageApplicationsSessionCleaner() {
			
			killCleaner = true;
			
		}

		@Override
		public void run() {

			while (!killCleaner) {
				
				long currentTime = System.currentTimeMillis();
				ArrayList<String> sessionsToRemove = new ArrayList<String>();
				
				try {
					
					for (Entry<String, ArrayList<ManageApplicationThread>> sessionEntry : 
						listener.commonSessionsDictionary.entrySet()) {
						
						boolean sessionAlive = false;
						ArrayList<ManageApplicationThread> operationThreadsList = sessionEntry.getValue();
						
						for (ManageApplicationThread thread : operationThreadsList) {
							
							// A session stays while any thread is still running or finished less
							// than 30 minutes ago. A session whose thread list is empty never sets
							// sessionAlive and is removed on this scan.
							if (!thread.isFinished() || 
									(currentTime - thread.getFinishedDTS()) < closeThreadTimeout) {
								
								// session not finished or finished not long ago
								sessionAlive = true;
								break;
								
							}
							
						}
						
						if (!sessionAlive) {
							
							sessionsToRemove.add(sessionEntry.getKey());
							
						}
						
					}
					
					// now remove dead sessions
					for (String sessionID : sessionsToRemove) {
						
						// Sessions are collected first and removed after the scan, because
						// removing from the Hashtable while iterating its entry set would throw
						// ConcurrentModificationException.
						listener.unregisterManageApplicationSession(sessionID);
						
					}
				
					// The sleep comes after a full scan, so the first scan runs as soon as the
					// thread starts.
					sleep(closeThreadTimeout);
					
				} catch (InterruptedException ex) {
					
					// An interrupt only logs the error. The loop then starts a new scan unless
					// killCleaner was set.
					LOG.error("Error occured while cleaning Manage Application Sessions. ", ex);
					
				} catch (ConcurrentModificationException ex) {
					
					// When another thread changes the dictionary during the scan, this exception
					// skips the sleep, so the loop rescans at once.
					LOG.warn("Manage Application Sessions changed while cleaning, retrying. ", ex);
					
				}
				
			}
			
		}
		
	}

}

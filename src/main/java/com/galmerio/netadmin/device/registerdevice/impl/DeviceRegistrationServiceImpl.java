/*
 * Runs device registration as sessions: initializeOperation logs a header, groups the target
 * devices by the agent that serves them and registers one RegisterDeviceThread per agent under a
 * random UUID session ID. startOperation initializes those threads, drops the ones that fail on
 * their agent and starts the rest. isOperationFinished, isOperationSuccessful and getLogCSV poll
 * the threads of a session. A shared per-run log file gets a header here, then lines from the
 * threads through writeLog, then a footer counting successes. A background cleaner drops sessions
 * whose threads all finished over thirty minutes earlier.
 */
package com.galmerio.netadmin.device.registerdevice.impl;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.multiset.impl.MultisetManager;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.registerdevice.interfaces.DeviceRegistrationModel;
import com.galmerio.netadmin.device.registerdevice.interfaces.IDeviceRegistrationService;
import com.galmerio.netadmin.device.registerdevice.threads.DeviceRegistrationThread;
import com.galmerio.netadmin.device.registerdevice.threads.RegisterDeviceThread;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.stubs.registerdevice.CommunicationInfo;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * The device registration service. Starts and controls device registration operations.
 * 
 */
public class DeviceRegistrationServiceImpl implements IDeviceRegistrationService {

	/**
	 * Logger named by the simple class name; operational errors in this service are logged here
	 * rather than thrown.
	 */
	private static final Log LOG = LogFactory.getLog(DeviceRegistrationServiceImpl.class.getSimpleName());
	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
	/**
	 * Folder for every per-run log file; writeLog creates its last level on demand.
	 */
	private static final String DEVICE_REGISTRATION_LOG_LOCATION = NETADMIN_HOME + File.separator + "log" + File.separator + "Register Device" + File.separator;
	private static final String OPERATION_LOGNAME = "DeviceRegistration";

	/**
	 * Name of the most recently created log file; createOperationLogFile sets it and
	 * registerOperationThreads hands it to the new threads.
	 */
	private String logFileName = null;
	/**
	 * Target count of the most recently initialized run; writeLogFooter falls back to it when
	 * sessionDeviceCounts has no entry for the session.
	 */
	private int deviceCount = 0;
	/* Device count per session ID, stored when the session is initialized */
	private Hashtable<String, Integer> sessionDeviceCounts = new Hashtable<String, Integer>();

	/**
	 * Session ID to the threads of that session; read by the cleaner thread while other calls
	 * change it.
	 */
	Hashtable<String, ArrayList<DeviceRegistrationThread>> commonSessionsDictionary = new Hashtable<String, ArrayList<DeviceRegistrationThread>>();
	DeviceRegistrationSessionCleanerThread cleanerThread;

	/**
	 * Each instance starts its own cleaner thread at once, which scans commonSessionsDictionary
	 * right away and then every thirty minutes.
	 */
	public DeviceRegistrationServiceImpl() {
		DeviceRegistrationSessionCleanerThread cleanerThread = new DeviceRegistrationSessionCleanerThread(this);
		cleanerThread.start();
	}

	/**
	 * Synchronized because createOperationLogFile writes logFileName and deviceCount, and those
	 * values are read again below within this same call.
	 */
	@Override
	public synchronized String initializeOperation(Hashtable<String, CommunicationProps> devicesInfo, String userName, String serialNumber, DeviceRegistrationModel deviceRegistration,
			ArrayList<String> targetMOIDS, Object... operationParams) {

		MultisetManager.markDevices(targetMOIDS, "false");

		// Initialize common session
		String commonSessionID = initializeGeneralSession(userName, serialNumber, deviceRegistration, targetMOIDS);
		// The session gets an empty thread list before any thread is added, so startOperation can
		// find it even when no devices are given.
		registerDeviceRegistrationSession(commonSessionID);
		// deviceCount was set from targetMOIDS.size() in createOperationLogFile, so this stores
		// the target count, not the devicesInfo count.
		sessionDeviceCounts.put(commonSessionID, deviceCount);

		// Convert communication Information
		Hashtable<String, CommunicationInfo> commInfos = convertCommunicationInfo(devicesInfo);
		// Split devices by agent ID
		Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> agentsDictionary = splitDevicesByAgents(commInfos);
		// Register Operation threads
		registerOperationThreads(commonSessionID, agentsDictionary, deviceRegistration, operationParams);

		// The caller must pass this ID to startOperation; threads do nothing before that.
		return commonSessionID;
	}

	/**
	 * Not synchronized; it iterates and edits the same list the cleaner thread reads.
	 */
	@Override
	public void startOperation(String commonSessionID) {
		// Check if session exists;
		if (!commonSessionsDictionary.containsKey(commonSessionID)) {
			LOG.error("No initialized session for this operation!");
		} else {
			// Check if each thread is initialized and can start its execution on the assigned Agent
			ArrayList<DeviceRegistrationThread> operationThreads = commonSessionsDictionary.get(commonSessionID);
			// Failed threads are gathered first and removed after the loop, since removing from
			// operationThreads while the for-each runs would throw
			// ConcurrentModificationException.
			ArrayList<DeviceRegistrationThread> failedOperationThreads = new ArrayList<DeviceRegistrationThread>();

			// Remove threads that cannot be started on Agent
			for (DeviceRegistrationThread operationThread : operationThreads) {
				// init() is called on every thread; a thread that ends finished with a non-empty
				// error message counts as unable to run on its agent.
				operationThread.init();
				if (operationThread.isFinished() && operationThread.getErrorMessage() != null && operationThread.getErrorMessage().length() > 0) {
					failedOperationThreads.add(operationThread);
					LOG.error("One device registration operation cannot be initiated on the Agent, error: " + operationThread.getErrorMessage());
					LOG.error("Devices for this agent will be skipped.");
				}
			}

			// Unregister threads with errors from Agent initialization
			for (DeviceRegistrationThread failedOperationThread : failedOperationThreads) {
				unregisterDeviceRegistrationThread(failedOperationThread);
			}

			// operationThreads is the same list object stored in commonSessionsDictionary, so its
			// size already reflects the removals above.
			if (operationThreads.size() == 0) {
				if (failedOperationThreads.size() > 0) {
					// All threads of a session share one log file name, so the first failed thread
					// supplies it for the footer.
					String logFileName = failedOperationThreads.get(0).getLogFileName();
					writeLogFooter(commonSessionID, logFileName);
					LOG.error("Device Registration process was not started: " + commonSessionID);
					return;
				} else {
					LOG.error("There are no operation threads for session: " + commonSessionID);
				}
			}

			// Start each thread
			// because of possible change in the operation treads after the failed operation
			// registration, operation treads are re-initiaized
			operationThreads = commonSessionsDictionary.get(commonSessionID);
			for (DeviceRegistrationThread operationThread : operationThreads) {
				// When the list is empty and nothing failed, this loop simply starts nothing after
				// the error log.
				operationThread.start();
			}
		}
	}

	/**
	 * Returns true when every thread is finished, when the list is empty, or when the session is
	 * unknown. Each call that returns true writes a footer, which writeLogFooter skips when no
	 * thread supplied a log name.
	 */
	@Override
	public boolean isOperationFinished(String commonSessionID) {
		boolean result = true;
		String fileName = null;
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			ArrayList<DeviceRegistrationThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			for (DeviceRegistrationThread msetThread : msetThreads) {
				// The log name comes from the first thread in the list; the break below stops at
				// the first thread still running.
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
	 * An unknown session yields true, an empty thread list yields false, and otherwise the first
	 * thread whose getOperationResult() is false ends the check with false.
	 */
	@Override
	public boolean isOperationSuccessful(String commonSessionID) {
		boolean result = true;
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			ArrayList<DeviceRegistrationThread> deviceRegistrationThreads = commonSessionsDictionary.get(commonSessionID);
			if (deviceRegistrationThreads.size() == 0) return false;
			for (DeviceRegistrationThread maThread : deviceRegistrationThreads) {
				boolean res = maThread.getOperationResult();
				if (!res) {
					result = res;
					return result;
				}
			}
		} else {
			LOG.error("No initialized session for this opeartion!");
		}

		return result;
	}

	@Override
	public void closeOperationSession(String commonSessionID) {
		unregisterDeviceRegistrationSession(commonSessionID);
	}

	private void registerDeviceRegistrationSession(String commonSessionID) {
		if (!commonSessionsDictionary.containsKey(commonSessionID)) {
			ArrayList<DeviceRegistrationThread> threads = new ArrayList<DeviceRegistrationThread>();
			commonSessionsDictionary.put(commonSessionID, threads);
		}
	}

	/**
	 * Clears the list before removing it, so a caller still holding the list sees it empty. Called
	 * by closeOperationSession and by the cleaner thread.
	 */
	private void unregisterDeviceRegistrationSession(String commonSessionID) {
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			ArrayList<DeviceRegistrationThread> threads = commonSessionsDictionary.get(commonSessionID);
			threads.clear();
			commonSessionsDictionary.remove(commonSessionID);
			sessionDeviceCounts.remove(commonSessionID);
		}
	}

	/**
	 * If the session is missing, a new list is created for it, so registration works even without
	 * registerDeviceRegistrationSession.
	 */
	private void registerDeviceRegistrationThread(String commonSessionID, DeviceRegistrationThread thread) {
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			ArrayList<DeviceRegistrationThread> threads = commonSessionsDictionary.get(commonSessionID);
			threads.add(thread);
		} else {
			ArrayList<DeviceRegistrationThread> threads = new ArrayList<DeviceRegistrationThread>();
			threads.add(thread);
			commonSessionsDictionary.put(commonSessionID, threads);
		}
	}

	/**
	 * Matches threads by getId(), not by reference; the break right after remove keeps the
	 * for-each from continuing over the changed list.
	 */
	private void unregisterDeviceRegistrationThread(DeviceRegistrationThread thread) {
		String commonSessionID = thread.getCommonSessionID();

		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			ArrayList<DeviceRegistrationThread> threads = commonSessionsDictionary.get(commonSessionID);
			for (DeviceRegistrationThread regThread : threads) {
				if (regThread.getId() == thread.getId()) {
					threads.remove(regThread);
					break;
				}
			}
		}
	}

	/**
	 * The log file is named from the time, user and serial number, not from the session ID, so the
	 * two are linked only through the threads.
	 */
	private String initializeGeneralSession(String userName, String serialNumber, DeviceRegistrationModel deviceRegistration, ArrayList<String> targetMOIDS) {
		String commonSessionID = generateSessionID();
		// Initialize operation logging file
		createOperationLogFile(userName, serialNumber, deviceRegistration, targetMOIDS);

		return commonSessionID;
	}

	private String generateSessionID() {
		UUID commonSession = UUID.randomUUID();
		return commonSession.toString();
	}

	/**
	 * Two timestamps are taken: one formatted for the file name, one for the header text.
	 */
	private void createOperationLogFile(String userName, String serialNumber, DeviceRegistrationModel deviceRegistration, ArrayList<String> targetMOIDS) {
		// prepare file name
		String fndts = generateFileNameDTS();
		String logdts = generateLogDTS();
		logFileName = getLogFileName(fndts, userName, serialNumber);
		deviceCount = targetMOIDS.size();
		// create header
		writeLogHeader(logFileName, logdts, userName, deviceRegistration, targetMOIDS);
	}

	// Converters

	private Hashtable<String, CommunicationInfo> convertCommunicationInfo(Hashtable<String, CommunicationProps> devicesInfo) {
		Hashtable<String, CommunicationInfo> commInfos = new Hashtable<String, CommunicationInfo>();
		for (Entry<String, CommunicationProps> deviceInfo : devicesInfo.entrySet()) {
			String moid = deviceInfo.getKey();

			CommunicationInfo commInfo = Converter.createCommunicationInfo(deviceInfo.getValue());
			Converter.logCommSettings("Initialize device registration operation.", commInfo, LOG);
			commInfos.put(moid, commInfo);
		}
		return commInfos;
	}

	/**
	 * Groups devices by the ID of the agent returned for each MOID. For example MOIDs A and B on
	 * agent 3 and C on agent 7 give {3: [A, B], 7: [C]}. Hashtable order is unspecified, so list
	 * order can differ from the input.
	 */
	private Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> splitDevicesByAgents(Hashtable<String, CommunicationInfo> commInfos) {
		Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> agentsDictionary = new Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>>();

		for (Map.Entry<String, CommunicationInfo> commInfo : commInfos.entrySet()) {

			String moid = commInfo.getKey();
			Agent agent = AgentClientFactory.getAgent(moid);
			Integer agentID = agent.getId();

			if (agentsDictionary.containsKey(agentID)) {
				ArrayList<Map.Entry<String, CommunicationInfo>> deviceList = agentsDictionary.get(agentID);
				deviceList.add(commInfo);
			} else {
				ArrayList<Map.Entry<String, CommunicationInfo>> deviceList = new ArrayList<Map.Entry<String, CommunicationInfo>>();
				deviceList.add(commInfo);
				agentsDictionary.put(agentID, deviceList);
			}
		}

		return agentsDictionary;
	}

	/**
	 * Creates one RegisterDeviceThread per agent group; every group holds at least one device, so
	 * get(0) always has an entry.
	 */
	private void registerOperationThreads(String commonSessionID, Hashtable<Integer, ArrayList<Entry<String, CommunicationInfo>>> agentsDictionary,
			DeviceRegistrationModel deviceRegistrationDetails, Object... operationParams) {
		for (Entry<Integer, ArrayList<Entry<String, CommunicationInfo>>> agentDeviceEntry : agentsDictionary.entrySet()) {

			ArrayList<Entry<String, CommunicationInfo>> devicesList = agentDeviceEntry.getValue();

			// The first MOID of the group identifies the thread's agent, since all devices in the
			// group share it.
			String moID = devicesList.get(0).getKey();
			ArrayList<CommunicationInfo> commInfo = new ArrayList<CommunicationInfo>();
			for (Entry<String, CommunicationInfo> moidDeviceEntry : devicesList)
				commInfo.add(moidDeviceEntry.getValue());

			DeviceRegistrationThread operationThread = null;

			String opError = "";
			opError = "Cannot initialize Register Device operation, ";
			operationThread = new RegisterDeviceThread(commonSessionID, moID, commInfo, this, logFileName, deviceRegistrationDetails);

			// Register thread with commonSessionID info
			registerDeviceRegistrationThread(commonSessionID, operationThread);
		}
	}

	// LOG file methods
	private String generateFileNameDTS() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		return KMLogFile.FILE_NAME_DATE_FORMAT.format(calendar.getTime());
	}

	private String generateLogDTS() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		return KMLogFile.DATE_FORMAT.format(calendar.getTime());
	}

	/**
	 * Builds names like "<dts>,id@<hex
	 * nanoTime>,op@DeviceRegistration,user@admin,sn@<serial>.log". The hex nanoTime keeps two runs
	 * started within the same formatted time apart.
	 */
	private String getLogFileName(String dts, String userName, String serialNumber) {
		StringBuilder fileName = new StringBuilder(dts);
		// log id
		long nanoTime = System.nanoTime();
		String hexLogId = Long.toHexString(nanoTime);
		fileName.append(',').append("id@").append(hexLogId);
		fileName.append(',').append("op@").append(OPERATION_LOGNAME);

		// log user name
		if (userName != null) {
			fileName.append(',').append("user@").append(userName);
		}

		// log user serial number info
		if ((serialNumber != null) && (!serialNumber.isEmpty())) {
			// A serial over 50 characters is cut to 50, then back to its last space with "..."
			// added. For example, 60 characters whose last space in the first 50 is at index 42
			// become 42 characters plus "...". With no space after index 0 the 50 characters stay
			// as they are.
			final int MAX_SERIAL_NUMBER_LENGTH = 50;
			if (serialNumber.length() > MAX_SERIAL_NUMBER_LENGTH) {
				serialNumber = serialNumber.substring(0, MAX_SERIAL_NUMBER_LENGTH);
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
	 * The user name is written encrypted with DESCrypto, not in clear text.
	 */
	private void writeLogHeader(String logName, String dts, String userName, DeviceRegistrationModel deviceRegistration, ArrayList<String> targetMOIDS) {
		String br = "\r\n";
		StringBuilder sb = new StringBuilder();

		sb.append("Device Registration process started: ").append(dts).append(br).append(br);
		sb.append("Information: ").append(br).append("------------").append(br);

		sb.append("User name: ").append(DESCrypto.encrypt(userName)).append(br);

		// Any failure while fetching device properties is only logged; whatever was appended
		// before it is still written below.
		try {
			sb.append("Target devices: ").append(br);

			for (String moid : targetMOIDS) {
				// 5003: model name, 4003: IP address
				String targetModelName = (String) MultisetManager.getPropRmiServer().getDeviceProp(moid, DeviceProperty.DEV_MODELNAME);
				String targetIPAddress = (String) MultisetManager.getPropRmiServer().getDeviceProp(moid, DeviceProperty.DB_IPADDRESS);
				sb.append("    ").append(targetModelName).append("(").append(targetIPAddress).append(")").append(br);
			}

			sb.append("Device Registration action: ").append("register").append(br);
			sb.append("------------").append(br).append(br);

			sb.append("Device registration process: ").append(br).append(br);
		} catch (Exception ex) {
			LOG.warn("Cannot write log header.", ex);
		}
		// false makes writeLog decode these bytes with the platform default charset, the same one
		// getBytes() used here.
		writeLog(sb.toString().getBytes(), logName, false);
	}

	/**
	 * Concatenates the logs of every thread in the session in list order.
	 */
	@Override
	public String getLogCSV(String commonSessionID) {
		StringBuilder result = new StringBuilder();

		ArrayList<DeviceRegistrationThread> deviceRegistrationThreads = commonSessionsDictionary.get(commonSessionID);
		for (DeviceRegistrationThread operationThread : deviceRegistrationThreads) {
			result.append(operationThread.getOperationLog());
		}
		LOG.info("getLogCSV: " + commonSessionID + ": " + result.length());
		return result.toString();
	}

	/**
	 * Public and unsynchronized, so threads can also trigger the footer; an empty or null log name
	 * skips it entirely.
	 */
	public void writeLogFooter(String commonSessionID, String logFileName) {
		if ((logFileName == null) || (logFileName.isEmpty())) {
			return;
		}

		int successful = 0;
		// The key includes the double quotes, so only the quoted word Success in a thread log
		// counts.
		String key = "\"Success\"";
		// Check if session exists;
		if (!commonSessionsDictionary.containsKey(commonSessionID)) {
			LOG.error("No initialized session for this device registration operation!");
		} else {
			ArrayList<DeviceRegistrationThread> deviceRegistrationThreads = commonSessionsDictionary.get(commonSessionID);
			for (DeviceRegistrationThread operationThread : deviceRegistrationThreads) {
				String msg = operationThread.getOperationLog();
				int pos = 0;
				// The decrement cancels the increment of the first do pass, so each thread adds
				// exactly the number of matches found. Example: matches at 20 and 50 give -1+1,
				// then +1 and +1 for a total of 2. The first search starts at key.length(), not at
				// 0.
				successful--;
				do {
					successful++;
					pos = msg.indexOf(key, pos + key.length());
				} while (pos > -1);
			}
		}

		// Success is judged against the target MOID count stored for this session, not against the
		// number of threads.
		Integer sessionDeviceCount = sessionDeviceCounts.get(commonSessionID);
		writeLogFooter(logFileName, sessionDeviceCount != null ? sessionDeviceCount : deviceCount, successful);
	}

	// without exceptions
	private void writeLogFooter(String logName, int total, int successful) {
		String br = "\r\n";
		StringBuilder sb = new StringBuilder();

		// Succeeded only when the count of "Success" entries equals the target total exactly; more
		// or fewer both report failure.
		if (total == successful)
			sb.append(br).append("Device Registration Process succeeded.").append(br);
		else
			sb.append(br).append("Device Registration Process failed.").append(br);

		sb.append(br).append("Total number of target devices: " + total).append(br);
		sb.append("Number of target devices that were successfully set: " + successful).append(br);
		writeLog(sb.toString().getBytes(), logName);
	}

	/**
	 * Synchronized with the private writeLog, so header, thread and footer writes to the same file
	 * do not interleave.
	 */
	public synchronized void writeLog(byte[] log, String fileName) {
		writeLog(log, fileName, true);
	}

	/**
	 * Appends when the file exists and creates it otherwise. The text is always written as UTF-8,
	 * whatever charset it was decoded from.
	 */
	private synchronized void writeLog(byte[] log, String fileName, boolean bytesInUTF8) {
		File di = new File(DEVICE_REGISTRATION_LOG_LOCATION);
		// mkdir creates only the last directory level, so the NetAdmin home and its log folder
		// must already exist.
		if (!di.exists()) di.mkdir();

		FileOutputStream stream = null;
		OutputStreamWriter osw = null;
		File logFile = new File(DEVICE_REGISTRATION_LOG_LOCATION + fileName);
		boolean isExists = false;
		if (logFile.exists()) {
			isExists = true;
		}
		try {
			stream = new FileOutputStream(logFile, isExists);
			osw = new OutputStreamWriter(stream, "UTF-8");

			String s = bytesInUTF8 ? new String(log, "UTF-8") : new String(log);
			osw.write(s);
			osw.flush();
			// Closing the writer also closes the stream; nulling both afterwards keeps the finally
			// block from closing them again.
			osw.close();
			stream = null;
			osw = null;
		} catch (IOException ex) {
			LOG.error("Cannot write device registration log, error occured. ", ex);
		} finally {
			try {
				if (osw != null) {
					osw.close();
				} else if (stream != null) {
					stream.close();
				}
			} catch (IOException ex) {
				LOG.error("Cannot close device registration log. ", ex);
			}
			stream = null;
			osw = null;
		}
	}

	/**
	 * Inner thread that removes idle sessions from the service it was given.
	 */
	class DeviceRegistrationSessionCleanerThread extends Thread {
		DeviceRegistrationServiceImpl listener;
		// 30 min
		long closeThreadTimeout = 30 * 60 * 1000;
		/**
		 * Set by killDeviceRegistrationsSessionCleaner; checked only at the top of the loop, so
		 * the loop ends only after the current sleep.
		 */
		boolean killCleaner = false;

		public DeviceRegistrationSessionCleanerThread(DeviceRegistrationServiceImpl listener) {
			this.listener = listener;
		}

		public void killDeviceRegistrationsSessionCleaner() {
			killCleaner = true;
		}

		@Override
		public void run() {
			while (!killCleaner) {
				// One timestamp per pass; a finished thread keeps its session alive until
				// closeThreadTimeout has passed since getFinishedDTS().
				long currentTime = System.currentTimeMillis();
				ArrayList<String> sessionsToRemove = new ArrayList<String>();
				try {
					for (Entry<String, ArrayList<DeviceRegistrationThread>> sessionEntry : listener.commonSessionsDictionary.entrySet()) {
						// A session with an empty thread list never sets this, so it is removed on
						// the next pass.
						boolean sessionAlive = false;
						// Find alive threads
						ArrayList<DeviceRegistrationThread> operationThreadsList = sessionEntry.getValue();
						for (DeviceRegistrationThread thread : operationThreadsList)
							if (!thread.isFinished() || (currentTime - thread.getFinishedDTS() < closeThreadTimeout)) {
								sessionAlive = true;
								break;
							}
						if (!sessionAlive) {
							sessionsToRemove.add(sessionEntry.getKey());
						}
					}
					// Removal happens after the scan so the dictionary is not changed while it is
					// being iterated.
					for (String sessionID : sessionsToRemove) {
						listener.unregisterDeviceRegistrationSession(sessionID);
					}
					sleep(closeThreadTimeout);
				} catch (InterruptedException ex) {
					LOG.error("Error occured while cleaning Device Registration Sessions. ", ex);
				} catch (ConcurrentModificationException ex) {
					LOG.warn("Device Registration Sessions changed while cleaning, retrying. ", ex);
				}
			}
		}
	}
}

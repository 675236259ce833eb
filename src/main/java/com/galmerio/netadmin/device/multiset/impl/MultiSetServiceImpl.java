/*
 * Runs multi-set operations, which copy device settings from a source device or a template file
 * onto many target printers through remote agents. initializeMultiset converts each target's
 * communication settings and groups the targets by agent and then by device-group file. It
 * registers one unstarted MultisetThread per group under a new session ID. isRebootNeeded (called
 * by checkRebootOption) or initMultiset then opens the agent sessions, and startMultiset starts
 * the threads plus a checker that writes the log footer once all of them finish. The session
 * dictionary, the current log file name and the device count are instance state shared by these
 * calls. A cleaner thread drops stale sessions every 12 hours.
 */
package com.galmerio.netadmin.device.multiset.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.multiset.checker.AddressBookChecker;
import com.galmerio.netadmin.device.multiset.checker.AuthenticationSettingsChecker;
import com.galmerio.netadmin.device.multiset.checker.DefaultSettingsChecker;
import com.galmerio.netadmin.device.multiset.checker.DocumentBoxChecker;
import com.galmerio.netadmin.device.multiset.checker.IChecker;
import com.galmerio.netadmin.device.multiset.checker.NetworkGroupsChecker;
import com.galmerio.netadmin.device.multiset.checker.NetworkSettingsChecker;
import com.galmerio.netadmin.device.multiset.checker.RemoteServicesChecker;
import com.galmerio.netadmin.device.multiset.checker.SystemSettingsChecker;
import com.galmerio.netadmin.device.multiset.checker.UserListChecker;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi;
import com.galmerio.netadmin.device.polling.PausableThreadPoolExecutor;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceMultisetDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.ArrayOfMultiSetFeature;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.CheckFileResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResultEx;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultisetResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.RebootOption;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.TemplateFile;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.TemplateFileEx;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.UserUpdateParams;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Service object that keeps multi-set sessions in memory between calls. One instance serves every
 * session, so its non-static fields describe whichever session was initialized most recently.
 */
public class MultiSetServiceImpl implements MultiSetServiceApi {

	private static final Log LOG = LogFactory.getLog(MultiSetServiceImpl.class.getSimpleName());
	
	/**
	 * Platform line separator, used for the header, reboot note and footer text; per-device CSV
	 * lines and error texts use "\r\n" instead.
	 */
	private static final String CRLF = System.getProperty("line.separator");	
	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
	/**
	 * Ends with a separator, so file names are appended straight to it, both here and in
	 * scheduleMultiset's temp folder.
	 */
	private static final String MULTISET_HOME = NETADMIN_HOME + File.separator + "multiset" + File.separator;
	private static final String OP_TYPE_MULTISET = "MultiSet";
	private static final String OP_TYPE_DEVICE_CONFIGURATION = "DeviceConfiguration";
	/**
	 * writeLog picks this folder for manual runs and the next one for automatic runs; each ends
	 * with a separator so a log name is appended directly.
	 */
	private static final String LOG_FOLDER_MULTISET = NETADMIN_HOME + File.separator + "log" + File.separator + OP_TYPE_MULTISET + File.separator;
	private static final String LOG_FOLDER_DEVICE_CONFIGURATION = NETADMIN_HOME + File.separator + "log" + File.separator + OP_TYPE_DEVICE_CONFIGURATION + File.separator;
	
	private static final String PID_NPDMREFRESH = "PID_NPDMREFRESH";
	/**
	 * These three polling IDs are suspended for every device of a running thread and resumed in
	 * its finally block; refreshStatus refreshes only the status one.
	 */
	private static final String PID_NPDMSTATUS = "PID_NPDMSTATUS";
	private static final String PID_NPDMTONER = "PID_NPDMTONER";
	private static final String PID_NPDMCOUNTER = "PID_NPDMCOUNTER";

	/**
	 * Written as device status before a run starts; MultisetThread.init skips devices already
	 * showing it, so two sessions don't configure the same device at once.
	 */
	private static final String STATUS_CONFIGURING = "Configuring";
	
	private static ModelHandler modelHandler = ModelHandler.getModelHandler();	
	/**
	 * Injected through setScheduler; scheduleMultiset calls it, so it must be set before any job
	 * is scheduled.
	 */
	private KMScheduler scheduler;
	/**
	 * Copy of the log name taken by the last writeLogFooter before it clears logFileName, so
	 * getLogResultFilePath can still report it; empty until a footer is written.
	 */
	private String logResultFileName = "";
	/**
	 * Log name of the most recently initialized session, shared by checkRebootOption and
	 * writeLogFooter. A second initializeMultiset before the first footer replaces it, and
	 * writeLogFooter sets it back to null.
	 */
	private String logFileName = null;
	/**
	 * Target count for the footer, set by initializeMultiset from targetMOIDS (not from
	 * devicesInfo), and left unchanged for "Temporary Init Mset." sessions.
	 */
	private int deviceCount = 0;
	/**
	 * Maps a session ID to its worker threads. Hashtable locks itself on each call; the completion
	 * checker and footer write also lock it as a whole, while the per-session lists are locked
	 * separately when they are iterated or changed.
	 */
	private Hashtable<String, ArrayList<MultisetThread>> commonSessionsDictionary =
							new Hashtable<String, ArrayList<MultisetThread> >();
	/**
	 * Display names keyed by MultiSetFeature.toString(); initializeMultiset uses them to list the
	 * features in the log header.
	 */
	private static Hashtable<String, String> featureStrings = new Hashtable<String, String>();

	static {
		featureStrings.put("SYSTEM_SETTINGS", "System Settings");
		featureStrings.put("NETWORK_SETTINGS", "Network Settings");
		featureStrings.put("DEFAULT_SETTINGS", "Default Settings");
		featureStrings.put("AUTH_SETTINGS", "Authentication Settings");
		featureStrings.put("USER_LIST", "User List");
		featureStrings.put("ADDRESS_BOOK", "Address Book");
		featureStrings.put("DOCUMENT_BOX", "Document Box");
		featureStrings.put("NETWORK_GROUPS", "Network Groups");
		featureStrings.put("VMB", "Virtual Mail Box");
		featureStrings.put("ACCOUNT_LIST", "Account List");
		featureStrings.put("DEVICE_ACCOUNTS_SETTINGS", "Device Accounts Settings");
		featureStrings.put("REMOTE_SETTINGS", "Remote Services Settings");
	}
	
	public MultiSetServiceImpl() {
		// Each constructed service starts its own cleaner over its own session dictionary; the
		// cleaner's first pass runs 12 hours after construction.
		MultisetSessionCleanerThread cleanerThread = new MultisetSessionCleanerThread(this);
		cleanerThread.start();
		LOG.info("MultiSetServiceImpl is inited, MultisetSessionCleanerThread is started.");
	}

	public void setScheduler(KMScheduler scheduler) {
		this.scheduler = scheduler;
	}

	/**
	 * Returns the device-group file of a model, the same key initializeMultiset uses to split
	 * devices into threads; returns "" for a null or empty name or when no model handler exists.
	 */
	@Override
	public String getGroupNumber(String modelName) {
		if (modelName == null || modelName.isEmpty()) {
			LOG.error("getGroupNumber: modelName is NULL");
			return "";
		}

		String devFile = "";
		if (modelHandler != null) {
			// The model returned by the handler is used directly, so modelName must be one the
			// handler knows.
			ModelHandler.Model model = modelHandler.getModel(modelName);
			devFile = model.getDevFile();
		}		
		return devFile;
	}

	/**
	 * Asks a model-specific checker, in target mode, about every MultiSetFeature constant.
	 * Features with no checker give false and are left out, so the result holds only features a
	 * checker confirms; an empty list comes back for a null or empty model name.
	 */
	@Override
	public ArrayList<MultiSetFeature> getTargetSupportedFeatures(String modelName) {
		ArrayList<MultiSetFeature> result = new ArrayList<MultiSetFeature>();

		if (modelName == null || modelName.isEmpty()) {
			LOG.error("getTargetSupportedFeatures: modelName is NULL");
			return result;
		}

		for (MultiSetFeature feature : MultiSetFeature.values()) {
			LOG.info("getTargetSupportedFeatures: feature:" + feature);
			if (isDeviceSupportsSettings(feature, modelName, true)) {
				LOG.info("getTargetSupportedFeatures: supported feature:" + feature);
				result.add(feature);
			}
		}

		return result;
	}

	/**
	 * Same check as getTargetSupportedFeatures but in source mode and for one feature; false for a
	 * null or empty model name.
	 */
	@Override
	public boolean isSourceSupportFeature(MultiSetFeature feature, String modelName) {
		boolean result = false;

		if (modelName == null || modelName.isEmpty()) {
			LOG.warn("isSourceSupportFeature(): modelName is null!");
			return result;
		}

		result = isDeviceSupportsSettings(feature, modelName, false);
		LOG.info("isSourceSupportFeature() = " + Boolean.toString(result) + ", feature = [" + feature.name() + "], modelName = " + modelName);

		return result;
	}

	/**
	 * Uses the model-less checker, so the answer depends on the feature alone and not on any
	 * device model.
	 */
	@Override
	public boolean isFeatureSupportOverride(MultiSetFeature feature) {
		boolean result = false;

		if (feature == null) {
			LOG.warn("isFeatureSupportOverride(): feature is null!");
			return result;
		}

		IChecker checker = getChecker(feature);
		result = checker.isOverrideSupported();
		LOG.info("isFeatureSupportOverride() = " + Boolean.toString(result)
			+ ", feature = [" + feature.name() + "]");

		return result;
	}

	
	/**
	 * isTarget chooses between the checker's target and source answers; a feature without a
	 * checker counts as unsupported, so callers get false rather than an exception.
	 */
	private boolean isDeviceSupportsSettings(MultiSetFeature feature, String modelName, boolean isTarget) {
		boolean result = false;
		
		IChecker checker = getChecker(feature, modelName);
		LOG.info("isDeviceSupportsSettings() checker = " + checker);
		
		if (checker != null) {
			if (isTarget) {
				result = checker.isSupportedAsTarget();
			} else {
				result = checker.isSupportedAsSource();
			}
		}
		
		return result;
	}
	
	/**
	 * Builds a fresh checker per call with no model; each of the nine listed features maps to its
	 * own checker class, and any other feature yields null.
	 */
	private IChecker getChecker(MultiSetFeature feature) {	
		IChecker checker = null;

		switch (feature) {
		case DEFAULT_SETTINGS: checker = new DefaultSettingsChecker(); break;
		case SYSTEM_SETTINGS: checker = new SystemSettingsChecker(); break;
		case NETWORK_SETTINGS: checker = new NetworkSettingsChecker(); break;
		case ADDRESS_BOOK: checker = new AddressBookChecker(); break;
		case DOCUMENT_BOX: checker = new DocumentBoxChecker(); break;
		case USER_LIST: checker = new UserListChecker(); break;
		case AUTH_SETTINGS: checker = new AuthenticationSettingsChecker(); break;
		case NETWORK_GROUPS: checker = new NetworkGroupsChecker(); break;
		case REMOTE_SETTINGS: checker = new RemoteServicesChecker(); break;
		default: break;
		}

		return checker;
	}

	/**
	 * Same mapping as the model-less overload, but each checker receives the model name so its
	 * answer is specific to that model; unlisted features give null.
	 */
	private IChecker getChecker(MultiSetFeature feature, String modelName) {	
		IChecker checker = null;
		
		switch (feature) {
		case DEFAULT_SETTINGS: checker = new DefaultSettingsChecker(modelName); break;
		case SYSTEM_SETTINGS: checker = new SystemSettingsChecker(modelName); break;
		case NETWORK_SETTINGS: checker = new NetworkSettingsChecker(modelName); break;
		case ADDRESS_BOOK: checker = new AddressBookChecker(modelName); break;
		case DOCUMENT_BOX: checker = new DocumentBoxChecker(modelName); break;
		case USER_LIST: checker = new UserListChecker(modelName); break;
		case AUTH_SETTINGS: checker = new AuthenticationSettingsChecker(modelName); break;
		case NETWORK_GROUPS: checker = new NetworkGroupsChecker(modelName); break;
		case REMOTE_SETTINGS: checker = new RemoteServicesChecker(modelName); break;
		default: break;
		}

		return checker;
	}
	
	/**
	 * Stores a template under the multiset folder. It creates the folder if missing (one level, so
	 * the home folder must exist), checks the name length, rejects names that resolve outside the
	 * folder, and refuses to overwrite; only a full write returns OK.
	 */
	@Override
	public SaveResult saveMSetSettings(String fileName, byte[] settings) {
		SaveResult result = SaveResult.Unknown;
		
		File dir = new File(MULTISET_HOME);
		if (!dir.exists()) {
			boolean isDirExists = dir.mkdir();
			if (!isDirExists) {
				LOG.error("saveMSetSettings: Multiset directory is not found and cannot be created: " +
					dir.getAbsolutePath());
				return SaveResult.NO_DIRECTORY;
			}
		}

		// Length rule traced: with a 60-character home path and a 200-character name, 60 - 3 + 200
		// = 257 > 255, so it is rejected; a 198-character name gives 255 and passes.
		if (MULTISET_HOME.length() - 3 + fileName.length() > 255) {
			LOG.error("saveMSetSettings: file name length is exceed 255 characters");
			return SaveResult.ERROR_MAX_FILE_NAME_LENGTH;
		}

		// The containment check runs before any file access, so "../x.xml" (resolving to the home
		// folder) or "" (resolving to the multiset folder itself) returns CANNOT_SAVE instead of
		// writing there.
		File template = new File(MULTISET_HOME + fileName);
		if (!isInsideDirectory(dir, template)) {
			LOG.error("saveMSetSettings: file name points outside the Multiset directory: " + fileName);
			return SaveResult.CANNOT_SAVE;
		}
		// An existing template is reported as FILE_EXISTS and left untouched; callers must pick
		// another name to save again.
		if (template.exists()) {
			LOG.warn("saveMSetSettings: Multiset file is already exists: " + template.getAbsolutePath());
			return SaveResult.FILE_EXISTS;
		} else {
			FileOutputStream stream = null;
			try {
				stream = new FileOutputStream(template);
				stream.write(settings);
				stream.flush();
				stream.close();				
				LOG.info("saveMSetSettings: Multiset file is saved: " + template.getAbsolutePath());
				stream = null;
			} catch (IOException ex) {
				LOG.error("saveMSetSettings: IOException: " + ex.getMessage());
				stream = null;
				return SaveResult.CANNOT_SAVE;
			}				
			result = SaveResult.OK;
		}
					
		return result;
	}

	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved first.
	 * Path.startsWith matches whole name elements, so a sibling such as "multiset2" is not inside
	 * "multiset"; the folder itself is excluded. An IOException counts as outside.
	 */
	private static boolean isInsideDirectory(File dir, File file) {
		try {
			java.nio.file.Path base = dir.getCanonicalFile().toPath();
			java.nio.file.Path path = file.getCanonicalFile().toPath();
			return !path.equals(base) && path.startsWith(base);
		} catch (IOException ex) {
			LOG.error("isInsideDirectory: IOException: " + ex.getMessage());
			return false;
		}
	}

	/**
	 * Method takes the feature from the source device.
	 */
	@Override
	public LoadFeatureResultEx getMultisetFeaturesFromDevice(String moid, CommunicationProps deviceInfo, 
				List<MultiSetFeature> features) {
		// Loads the chosen features from a source device through the agent that owns moid. It
		// returns null when the agent client throws ConnectException, otherwise whatever the
		// dispatcher returns, null included; a null result is only logged.
		LoadFeatureResultEx result = null;

		LOG.info("getMultisetFeaturesFromDevice(), moid=[" + moid + "],");
		LOG.info("features:");
		for (MultiSetFeature feature : features) {
			LOG.info("[" + feature + "]");
		}

		DeviceMultisetDispatcher msetDispatcher = null;

		try {
			msetDispatcher = AgentClientFactory.getCachedClient(moid).getDeviceMultisetDispatcher();
		} catch (ConnectException ex) {
			LOG.error("getMultisetFeaturesFromDevice(), Cannot load settings, agent is not connected.");
			return null;
		}

		// Converts the stored communication properties into the agent's wire form before the
		// request.
		CommunicationInfo commInfo = Converter.createCommunicationInfo(deviceInfo);
		Converter.logCommSettings("getMultisetFeaturesFromDevice(), Get Multi-set features from source device.",
				commInfo, LOG);
		
		result = msetDispatcher.getMultisetFeaturesFromDevice(commInfo, features);
		if (result == null) {
			LOG.warn("getMultisetFeaturesFromDevice(), Cannot load settings.");
		} else {
			LOG.info("getMultisetFeaturesFromDevice(), Settings loaded.");
		}

		return result;
	}

	/**
	 * Loads one feature through the device's agent and returns the dispatcher's result unchanged.
	 * It counts as loaded only for SUCCESS with non-empty feature bytes; other outcomes are just
	 * logged. A ConnectException from the agent lookup returns null.
	 */
	@Override
	public LoadFeatureResult getMultisetFeatureFromDeviceAdvanced(String moid, CommunicationProps deviceInfo, MultiSetFeature feature) {
		LoadFeatureResult result = null;

		LOG.info("getMultisetFeatureFromDeviceAdvanced(), moid=[" + moid + "], feature=[" + feature + "]");

		DeviceMultisetDispatcher msetDispatcher = null;

		try {
			msetDispatcher = AgentClientFactory.getCachedClient(moid).getDeviceMultisetDispatcher();
		} catch (ConnectException ex) {
			LOG.error("getMultisetFeatureFromDeviceAdvanced(), Cannot load settings, agent is not connected.");
			return null;
		}

		CommunicationInfo commInfo = Converter.createCommunicationInfo(deviceInfo);
		Converter.logCommSettings("getMultisetFeatureFromDeviceAdvanced(), Get Multi-set feature from source device.",
				commInfo, LOG);
		
		result = msetDispatcher.getMultisetFeatureFromDeviceAdvanced(commInfo, feature);
		if (result.getResult().equals(LoadResult.SUCCESS)
							&& result.getFeature() != null
							&& result.getFeature().length != 0) {
			LOG.info("getMultisetFeatureFromDeviceAdvanced(), Settings loaded.");
		} else {
			LOG.warn("getMultisetFeatureFromDeviceAdvanced(), Cannot load settings."
					+ " result=[" + result.getResult().name() + "]");
		}

		return result;
	}
	
	/**
	 * Checks a single-feature template with a locally created dispatcher, with no agent lookup.
	 * Results other than OK, INVALID and NO_FEATURE are returned without a log line.
	 */
	@Override
	public TemplateFile checkMultisetTemplate(byte[] multisetTemplate, MultiSetFeature feature, String targetModelName) {
		TemplateFile result = null;

		LOG.info("checkMultisetTemplate(), Checking Multiset Template file... feature=[" + feature + "],"
				+" targetModelName=" + targetModelName);

		DeviceMultisetDispatcher msetDispatcher = new DeviceMultisetDispatcher();
		result = msetDispatcher.checkMultisetTemplate(multisetTemplate, feature, targetModelName);
		
		if (result == TemplateFile.OK) {
			LOG.info("checkMultisetTemplate(), File correct.");
		} else if (result == TemplateFile.INVALID) {
			LOG.info("checkMultisetTemplate(), Invalid template file.");
		} else if (result == TemplateFile.NO_FEATURE) {
			LOG.info("checkMultisetTemplate(), File doesn't contain necessary feature.");
		}
		
		return result;
	}

	/**
	 * Checks Multiset template
	 */
	@Override
	public CheckFileResult checkMultisetTemplateEx(byte[] template, List<MultiSetFeature> features, String targetModelName) {
		// Checks a template against several features with a local dispatcher. For NOT_ALL_FEATURES
		// it also logs which features the file lacks, or a warning when the result carries no
		// list.
		CheckFileResult result = null;

		LOG.info("checkMultisetTemplateEx(), Checking Multiset Template file... targetModelName=" + targetModelName);
		LOG.info("Features to check:");
		for (MultiSetFeature feature : features) {
			LOG.info("[" + feature + "]");
		}

		DeviceMultisetDispatcher msetDispatcher = new DeviceMultisetDispatcher();
		result = msetDispatcher.checkMultisetTemplateEx(template,
				features, targetModelName);
		
		if (result.getResult() == TemplateFileEx.OK) {
			LOG.info("checkMultisetTemplateEx(), File correct.");
		} else if (result.getResult() == TemplateFileEx.INVALID) {
			LOG.info("checkMultisetTemplateEx(), Invalid template ZIP file.");
		} else if (result.getResult() == TemplateFileEx.NO_FEATURE) {
			LOG.info("checkMultisetTemplateEx(), File doesn't contain any necessary feature.");
		} else if (result.getResult() == TemplateFileEx.NOT_ALL_FEATURES) {
			LOG.info("checkMultisetTemplateEx(), File doesn't contain all necessary features.");
			LOG.info("Missed features:");
			ArrayOfMultiSetFeature missedFeatures = result.getMissedFeatures();
			if (missedFeatures != null) {
				for (MultiSetFeature feature : missedFeatures.getMultiSetFeature())
					LOG.info("[" + feature + "]");
			} else {
				LOG.warn("checkMultisetTemplateEx(), cannot determine missed features.");
			}
		}

		return result;
	}		

	/**
	 * Asks the device's agent whether the device has a hard disk. The MOID is set on the converted
	 * settings first, so the agent knows which device is meant; a lost agent connection gives
	 * false.
	 */
	@Override
	public boolean isHddAvailable(CommunicationProps commProps, String moid) {
		boolean result = true;
		try {
			DeviceMultisetDispatcher msetDispatcher = AgentClientFactory.getCachedClient(moid).getDeviceMultisetDispatcher();
			CommunicationInfo commInfo = Converter.createCommunicationInfo(commProps);
			commInfo.getAdditionalParams().setMOID(moid);
			result = msetDispatcher.isHddAvailable(commInfo);
		} catch (ConnectException ex) {
			LOG.error("isHddAvailable(), Cannot load settings, agent is not connected.");
			return false;
		}
		
		return result;
	}
	
	/**
	 * Timestamp for log file names in the default time zone; writeLogHeader uses the separate
	 * DATE_FORMAT text from generateLogDTS.
	 */
	private String generateFileNameDTS() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		return KMLogFile.FILE_NAME_DATE_FORMAT.format(calendar.getTime());
	}

	private String generateLogDTS() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		return KMLogFile.DATE_FORMAT.format(calendar.getTime());
	}	
	
	private String getLogFileName(String dts, String userName, String serialNumber, MultiSetFeature feature,
			String commonSessionID, boolean isAutomatic) {

		StringBuilder fname = new StringBuilder(dts);
		fname.append(',');
		fname.append("id@").append(commonSessionID);
		fname.append(',');
		fname.append("op@");
		// The op tag and writeLog's folder choice both follow isAutomatic, so a name and the
		// folder holding it agree.
		if (isAutomatic) {
			fname.append(OP_TYPE_DEVICE_CONFIGURATION);
		} else {
			fname.append(OP_TYPE_MULTISET);
		}
		if (userName != null) {
			fname.append(',');
			fname.append("user@").append(userName);
		}
		if (serialNumber != null && !serialNumber.isEmpty()) {
			// A serial over 50 characters is cut to 50, then back to its last space with "..."
			// added. Example: 60 characters with a space at index 40 give 40 characters plus "..."
			// (43 in all); with no space, exactly 50 characters and no ellipsis.
			final int MAX_SERIAL_NUMBER_LENGTH = 50;
			if (serialNumber.length() > MAX_SERIAL_NUMBER_LENGTH) {
				serialNumber = serialNumber.substring(0, MAX_SERIAL_NUMBER_LENGTH);
				int pos = serialNumber.lastIndexOf(" ");
				if (pos > 0) {
					serialNumber = serialNumber.substring(0, pos) + "...";
				}
			}			
			fname.append(',');
			fname.append("sn@").append(serialNumber);
		}
		if (feature != null) {
			fname.append(',');
			fname.append("ftr@").append(feature.value());
		}
		fname.append(".log");
		
		return fname.toString();
	}

	/**
	 * Writes the session's opening block: start time, user, source (device or template file), the
	 * feature text, each target as model(IP), and whether the run was scheduled.
	 */
	private void writeLogHeader(String logName, String dts, String userName, String sourceMOID, 
			String templateFile, String feature, ArrayList<String> targetMOIDS, boolean isScheduled, 
			boolean isAutomatic) {
		StringBuilder sb = new StringBuilder();
		sb.append("Multiset started: ").append(dts).append(CRLF).append(CRLF);
		sb.append("Information: ").append(CRLF).append("------------").append(CRLF);
		sb.append("User name: ").append(userName).append(CRLF);
		
		try {
			// A source MOID wins over a template file; with neither, no source line is written.
			if (sourceMOID != null && !sourceMOID.isEmpty()) {
				Printer printer = ManagedObjectCache.getPrinter(sourceMOID);
				if (printer != null) {
					sb.append("Source device: ").append(printer.getModelName()).append("(").
					append(printer.getIpAddress()).append(")").append(CRLF);
				} else {
					// On a cache miss the model name and IP come from the property server, so the
					// header still names the device.
					LOG.error("writeLogHeader: Printer is NULL in the Cache: " + sourceMOID);
					String sourceModelName = 
							(String)MultisetManager.getPropRmiServer().getDeviceProp(sourceMOID,
							DeviceProperty.DEV_MODELNAME);
					String sourceIPAddress = 
							(String)MultisetManager.getPropRmiServer().getDeviceProp(sourceMOID,
							DeviceProperty.DB_IPADDRESS);
					sb.append("Source device: ").append(sourceModelName).append("(").
					append(sourceIPAddress).append(")").append(CRLF);
				}
			} else if (templateFile != null && !templateFile.isEmpty()) {
				File file = new File(templateFile);
				String fileName = "";
				// The full path is added in parentheses only when the given string holds a
				// separator. Example: "/tmp/a.xml" gives "a.xml(/tmp/a.xml)", while "a.xml" gives
				// just "a.xml".
				if (templateFile.contains("\\") || templateFile.contains("/")) {
					fileName += "(";
					fileName += file.getAbsolutePath();
					fileName += ")";
				}
				sb.append("Source template file: ").append(file.getName()).append(fileName).
					append(CRLF);
			}
			if (feature != null && !"".equals(feature)) {
				sb.append("Settings to copy: ").append(feature).append(CRLF);
			}
			
			sb.append("Target devices: ").append(CRLF);
			
			for (String moId: targetMOIDS) {
				Printer printer = ManagedObjectCache.getPrinter(moId);
				if (printer != null) {
					sb.append("    ").append(printer.getModelName()).append("(").
							append(printer.getIpAddress()).append(")").append(CRLF);
				} else {
					LOG.error("writeLogHeader: Printer is NULL in the Cache: " + moId);
					String targetModelName = 
							(String)MultisetManager.getPropRmiServer().getDeviceProp(moId,
							DeviceProperty.DEV_MODELNAME);
					String targetIPAddress = 
							(String)MultisetManager.getPropRmiServer().getDeviceProp(moId,
							DeviceProperty.DB_IPADDRESS);
					sb.append("    ").append(targetModelName).append("(").
							append(targetIPAddress).append(")").append(CRLF);
				}
			}
			
			if (isScheduled) {
				sb.append("Scheduled Multiset process. ").append(CRLF);	
			} else {
				sb.append("Immediate Multiset process. ").append(CRLF);
			}
			sb.append("------------").append(CRLF).append(CRLF);
		} catch (Exception ex) {
			LOG.error("writeLogHeader: " + ex.getMessage(), ex);
		}
		
		sb.append("Multiset process: ").append(CRLF);
		
		// getBytes() here uses the platform charset, so passing false makes writeLog decode with
		// that same charset before re-encoding to UTF-8.
		this.writeLog(sb.toString().getBytes(), logName, false, isAutomatic);
	}

	/**
	 * Footer for a manual (non-automatic) run; see the two-argument overload.
	 */
	public void writeLogFooter(String commonSessionID) {
		this.writeLogFooter(commonSessionID, false);
	}

	/**
	 * Writes the device totals for the log named by logFileName. It returns early when that name
	 * is null or empty, and after each footer the name is cleared, so a session gets one footer
	 * per initializeMultiset.
	 */
	@Override
	public void writeLogFooter(String commonSessionID, boolean isAutomatic) {
		if (logFileName == null || logFileName.isEmpty()) {
			LOG.error("writeLogFooter: [" + commonSessionID + "] auto: " + isAutomatic +
				" LogFileName is NULL");
			return;
		}

		LOG.info("writeLogFooter: [" + commonSessionID + "] auto: " + isAutomatic);
		
		// Saved before logFileName is cleared at the end, so getLogResultFilePath still points at
		// this session's log.
		logResultFileName = logFileName;
		
		int successful = 0;

		if (commonSessionID == null) {
			LOG.error("writeLogFooter: commonSessionID is NULL");
		} else {

			ArrayList<MultisetThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			if (msetThreads == null) {
				LOG.error("writeLogFooter: [" + commonSessionID + "] - Session NOT found");
				return; // a closed session's checker: the name is another session's by now
			} else {				
				try {	
					synchronized (msetThreads) {
						
						// A device counts as successful only if all its lines are "Succeeded" or
						// "Not set". Example: one device with a "Succeeded" line and a "Failed"
						// line maps to false and adds nothing to successful.
						Map<String, Boolean> modelToSettingStatus = new HashMap<>();
						for (MultisetThread msetThread : msetThreads) {
							// Fields are split on every comma and keep their quotes: the first is
							// the model, the second the IP, the fifth the status. A line with
							// fewer than five fields, such as the single "" from a thread with no
							// log, throws; the catch below logs it and successful stays 0, because
							// counting happens only after the map is built.
							String msg = msetThread.getMultisetLog();
							String[] lines = msg.split("\\r?\\n");
							for (String ln : lines) {
								String[] parts = ln.split(",");
								String modelNameStr = parts[0];
								String ipAddress = parts[1];
								String statusStr = parts[4];
								boolean logStatus = "\"Succeeded\"".equals(statusStr) ||
										"\"Not set\"".equals(statusStr);
										
								// Lines from several threads for the same model and IP merge into
								// one key, so each device is counted at most once, whatever number
								// of lines it produced.
								String deviceKey = String.format("%s (%s)", modelNameStr, ipAddress);
								
								Boolean multisetStatus = modelToSettingStatus.get(deviceKey);
								if (multisetStatus != null) {
								    // A device counts as failed once any of its lines failed
									if (multisetStatus && !logStatus) {
										modelToSettingStatus.put(deviceKey, logStatus);
									}
								} else {
									modelToSettingStatus.put(deviceKey, logStatus);
								}
							}
						}
						
						// Count the devices that were set successfully
						for (Map.Entry<String, Boolean> e : modelToSettingStatus.entrySet()) {
							if (e.getValue()) {
								successful++;
							}
						}
					}
					
				} catch (Exception ex) {
					LOG.error("writeLogFooter: [" + commonSessionID + "] " + ex.getMessage(),
						ex);
				}
			}
		}

		// total is deviceCount from initializeMultiset, not the number of keys seen, so devices
		// with no log line count as unsuccessful.
		LOG.info("writeLogFooter: [" + commonSessionID + "] total: " + deviceCount
			+ ", successful: " + successful + ", auto: " + isAutomatic);
		StringBuilder sb = new StringBuilder();
		sb.append(CRLF).append("Total number of target devices: " + deviceCount).append(CRLF);
		sb.append("Number of target devices that were successfully set: " +	successful).append(CRLF).append(CRLF);
		
		this.writeLog(sb.toString().getBytes(), logFileName, isAutomatic);
		logFileName = null;		
	}

	/**
	 * Joins the manual multiset log folder with the last footer's log name; before any footer the
	 * name is "", giving just the folder path.
	 */
	@Override
	public String getLogResultFilePath() {
		return LOG_FOLDER_MULTISET + logResultFileName;
	}
		
	/**
	 * @return Returns true if agent must restart itself to apply changes
	 */
	public boolean checkRebootOption(String commonSessionID, boolean isAutomatic) {

		// Calls isRebootNeeded, which runs init on every thread of the session, and turns its
		// answer into a sentence in the current log. It returns true only for NETWORK_AUTO and
		// DEVICE_AUTO, and that value is meant to be passed to startMultiset as autoRestart.
		boolean autoRestart = false;
		
		StringBuilder sb = new StringBuilder();
		RebootOption rebootOption = isRebootNeeded(commonSessionID);
		switch (rebootOption) {
		case NO:
			sb.append("Multi-Set changes will be applied without restarting target devices.");
			autoRestart = false;
		    break;
		case NETWORK_YES:
			sb.append("Target network interfaces should be manually restarted to apply Multi-Set changes after the Multi-Set process is completed.");
			autoRestart = false;
			break;
		case DEVICE_YES:
			sb.append("Target devices should be manually restarted to apply Multi-Set changes after the Multi-Set process is completed.");
			autoRestart = false;
			break;
		case NETWORK_AUTO:
			sb.append("Target network interfaces will be automatically restarted to apply Multi-Set changes.");
			autoRestart = true;
			break;
		case DEVICE_AUTO:
			sb.append("Target devices will be automatically restarted to apply Multi-Set changes.");
			autoRestart = true;
			break;
		// Any other option adds no sentence; the two line breaks below are still written.
		default:
			break;
		}

		LOG.info("checkRebootOption: [" + commonSessionID + "] " + sb.toString());
		sb.append(CRLF).append(CRLF);		
		
		this.writeLog(sb.toString().getBytes(), logFileName, isAutomatic);

		return autoRestart;
	}

	/**
	 * Single-feature, immediate form; it wraps the feature in a list through the overload below.
	 */
	@Override
	public String initializeMultiset(Hashtable<String, CommunicationProps> devicesInfo, byte[] multisetTemplate,
			boolean isOverride, String userName, String serialNumber, String sourceMOID, String templateFile,
			MultiSetFeature feature, ArrayList<String> targetMOIDS) {
		return initializeMultiset(devicesInfo, multisetTemplate, isOverride, userName, serialNumber, sourceMOID,
									templateFile, feature, targetMOIDS, false);
	}

	/**
	 * Wraps the one feature in a list, so the log name gets that feature's tag.
	 */
	@Override
	public String initializeMultiset(Hashtable<String, CommunicationProps> devicesInfo, byte[] multisetTemplate,
			boolean isOverride, String userName, String serialNumber, String sourceMOID, String templateFile,
			MultiSetFeature feature, ArrayList<String> targetMOIDS, boolean isScheduled) {
		List<MultiSetFeature> features = new ArrayList<MultiSetFeature>();
		features.add(feature);
		return initializeMultiset(devicesInfo, multisetTemplate, isOverride, userName, serialNumber, sourceMOID, templateFile,
				features, targetMOIDS, isScheduled);
	}

	/**
	 * Fixes isAutomatic to false, so logs go to the manual multiset folder.
	 */
	@Override
	public String initializeMultiset(Hashtable<String, CommunicationProps> devicesInfo, byte[] multisetTemplate,
			boolean isOverride, String userName, String serialNumber, String sourceMOID, String templateFile,
			List<MultiSetFeature> features, ArrayList<String> targetMOIDS, boolean isScheduled) {
		return initializeMultiset(devicesInfo, multisetTemplate, isOverride, userName, serialNumber, sourceMOID,
				templateFile, features, targetMOIDS, isScheduled, false);
	}
	
	/**
	 * Initialize multiset session
	 * for 'multitargets change' multiset field
	 */
	@Override
	public String initializeMultiset(Hashtable<String, CommunicationProps> devicesInfo, byte[] multisetTemplate,
			boolean isOverride, String userName, String serialNumber, String sourceMOID, String templateFile,
			List<MultiSetFeature> features, ArrayList<String> targetMOIDS,
			boolean isScheduled, boolean isAutomatic) {
		// Builds a session without starting it: writes the header, converts settings, groups
		// devices, and registers unstarted threads. The returned ID is what initMultiset or
		// isRebootNeeded, then startMultiset, isMultisetFinished and closeMultisetSession expect.
		long timeStartInitializeMultiset = System.currentTimeMillis();
		// The ID is the current nanoTime in hex; registerMSetSession keeps an existing entry, so a
		// repeated value would add threads to the older session.
		String commonSessionID = Long.toHexString(System.nanoTime());
		LOG.info("initializeMultiset: [" + commonSessionID + "] template: " + templateFile);
		MultisetManager.markDevices(targetMOIDS, "false"); // Clear Multiset Success flag

		String fndts = generateFileNameDTS();	
		String logdts = generateLogDTS();
		// The feature appears in the log name only when exactly one is given; with two or more, or
		// none, the name has no ftr@ field.
		MultiSetFeature logNameFeature = features.size() == 1 ? features.get(0) : null;
		// Each thread created below copies this value, so its later writes go to this session's
		// file even after the shared field changes.
		logFileName = getLogFileName(fndts, userName, serialNumber, logNameFeature, commonSessionID, isAutomatic);
		LOG.info("initializeMultiset: [" + commonSessionID + "] log: " + logFileName);
		
		//temporary init sessions get no log header
		if (!"Temporary Init Mset.".equals(serialNumber)) {
			// In the temporary case deviceCount keeps its earlier value, so a footer for such a
			// session reports the previous session's count.
			deviceCount = targetMOIDS.size();
			LOG.info("initializeMultiset: [" + commonSessionID + "] devices: " + deviceCount);

			String featureStr = "";
			for (MultiSetFeature feature: features) {
				if (!featureStr.isEmpty()) {
					featureStr += ", ";
				}
				// Joins display names with ", ". Example: SYSTEM_SETTINGS and ADDRESS_BOOK give
				// "System Settings, Address Book".
				featureStr += featureStrings.get(feature.toString());
			}
			long timeStart = System.currentTimeMillis();
			writeLogHeader(logFileName, logdts, userName, sourceMOID, templateFile, featureStr,
					targetMOIDS, isScheduled, isAutomatic);
			long timeResult = System.currentTimeMillis()-timeStart;
			LOG.info("initializeMultiset: [" + commonSessionID + "]"
				+ " Write log header completed in " + (timeResult / 1000) + " sec"); 
		}
					
		long timeStart = System.currentTimeMillis();
		
		Hashtable<String, CommunicationInfo> commInfos = new Hashtable<String, CommunicationInfo>();
		
		//convert communication settings of each device
		for (Map.Entry<String, CommunicationProps> deviceInfo : devicesInfo.entrySet()) {
			String moid = deviceInfo.getKey();
				
			CommunicationInfo commInfo = Converter.createCommunicationInfo(deviceInfo.getValue());
			commInfo.getAdditionalParams().setMOID(moid);			

			// The cached base model name set here is what decides the device's group further down.
			Printer dmData = MultisetManager.getPrinterFromCache(moid);
			commInfo.getAdditionalParams().setBaseModelName(dmData.getBasedModelName());
			
			Converter.logCommSettings("Initialize Multi-Set", commInfo, LOG);

			commInfos.put(moid, commInfo);
		}
		long timeResult = System.currentTimeMillis()-timeStart;
		LOG.info("initializeMultiset: [" + commonSessionID + "] Convert communication settings"
				+ " completed in " + (timeResult / 1000) + " sec");
		
		//split devices on lists by Agents
		LOG.info("initializeMultiset: [" + commonSessionID + "] Split devices by Agents...");
		Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> agentsDictionary =
				new Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> ();

		for (Map.Entry<String, CommunicationInfo> commInfo : commInfos.entrySet()) {	
			String moid = commInfo.getKey();				
			
			// Devices are keyed by their agent's ID, so each thread's devices are all reached
			// through one agent.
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

		LOG.info("initializeMultiset: [" + commonSessionID + "] Register Multi-Set session...");
		// Registering before any thread exists means a session with no threads still appears as an
		// empty list rather than as missing.
		registerMSetSession(commonSessionID);

		//Split each list of devices on sublists by device groups and create Multiset threads
		for (Map.Entry<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> agentDeviceEntry : 
			agentsDictionary.entrySet()) {

			LOG.info("initializeMultiset: [" + commonSessionID + "] Split devices by Groups for agent " +
					agentDeviceEntry.getKey());
			ArrayList<Map.Entry<String, CommunicationInfo>> devicesList = agentDeviceEntry.getValue();

			Map<String, List<CommunicationInfo>> devicesGroups =
					new HashMap<String, List<CommunicationInfo>>();

			for (Map.Entry<String, CommunicationInfo> moidDeviceEntry : devicesList) {
				CommunicationInfo devCommInfo = moidDeviceEntry.getValue();

				String basedModelName = devCommInfo.getAdditionalParams().getBaseModelName();
				ModelHandler.Model model = modelHandler.getModel(basedModelName);
				// The model's device-group file is the grouping key; a device whose model gives a
				// null or empty name joins no group and so no thread, though deviceCount still
				// includes it.
				String groupName = model.getDevFile();
				if (groupName != null && !groupName.isEmpty()) {										
					if (devicesGroups.containsKey(groupName)) {			
						List<CommunicationInfo> groupDevices = devicesGroups.get(groupName);
						groupDevices.add(devCommInfo);
					} else {
						ArrayList<CommunicationInfo> groupDevices = new ArrayList<CommunicationInfo>();
						groupDevices.add(devCommInfo);					
						devicesGroups.put(groupName, groupDevices);
						LOG.info("initializeMultiset: [" + commonSessionID + "] The new group: " + groupName);
					}
				}						
			}
			
			LOG.info("initializeMultiset: [" + commonSessionID + "] Create threads to Multi-Set"
				+ " for agent " + agentDeviceEntry.getKey());
			
			for (Map.Entry<String, List<CommunicationInfo>> entry : devicesGroups.entrySet()) {
				// The thread reaches its agent through the first device's MOID; every device in
				// the list shares that agent, so any of them would do.
				String moID = entry.getValue().get(0).getAdditionalParams().getMOID();
				ArrayList<CommunicationInfo> commInfo = new ArrayList<CommunicationInfo> ();
				commInfo.addAll(entry.getValue());
				
				LOG.info("initializeMultiset: [" + commonSessionID + "] New MultisetThread"
					+ " for agent " + agentDeviceEntry.getKey()
					+ " and group " + entry.getKey());
				
				// Threads share the same template bytes and feature list and are not started here;
				// startMultiset starts them.
				MultisetThread msetThread = new MultisetThread(commonSessionID, moID, commInfo,
						multisetTemplate, this, logFileName, isOverride, features, isAutomatic);
				registerMultisetThread(commonSessionID, msetThread);
			}
		}
			
		long timeResultInitializeMultiset = System.currentTimeMillis()-timeStartInitializeMultiset;
		LOG.info("initializeMultiset: [" + commonSessionID + "]"
			+ " completed in " + (timeResultInitializeMultiset / 1000) + " sec");
		
		return commonSessionID;
	}

	/**
	* Init multiset session
	*/
	@Override
	public void initMultiset(String commonSessionID) {
		// Runs init on every thread of the session so each opens its agent session, then removes
		// threads flagged as failed. A null ID or unknown session is only logged.
		if (commonSessionID == null) {
			LOG.error("initMultiset: commonSessionID is NULL");
		} else {
			ArrayList<MultisetThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			if (msetThreads == null) {
				LOG.error("initMultiset: [" + commonSessionID + "] - Session NOT found");
			} else {				
				try {
					ArrayList<MultisetThread> failedMsetThreads = new ArrayList<MultiSetServiceImpl.MultisetThread> ();
					synchronized (msetThreads) {
						for (MultisetThread msetThread : msetThreads) {
							long timeStartInitMultisetThread = System.currentTimeMillis();
							// init is called one thread at a time while the list is locked, so the
							// total time is the sum of every agent's setup.
							msetThread.init();
							long timeResult = System.currentTimeMillis()-timeStartInitMultisetThread;
							LOG.info("initMultiset: [" + commonSessionID + "]"
								+ " Init " + msetThread.getName() + " - completed in " +
								(timeResult / 1000) + " sec");

							// Drop threads whose init failed
							if (msetThread.isMultiSetFinished() &&
									msetThread.getErrorMessage() != null &&
									msetThread.getErrorMessage().length() > 0) {
								failedMsetThreads.add(msetThread);
								LOG.error("initMultiset: [" + commonSessionID + "]"
									+ " Skipped: One multiset session cannot be inited"
									+ " on the Agent, error: " + msetThread.getErrorMessage());
							}
						}

					}
					// Removal happens after the loop because changing the list inside the for-each
					// would throw ConcurrentModificationException.
					for (MultisetThread failedMsetThread : failedMsetThreads) {
						unregisterMultisetThread(failedMsetThread);
					}
				} catch (Exception ex) {
					LOG.error("initMultiset: [" + commonSessionID + "] - " + ex.getMessage(),
						ex);
				}
			}
		}		
	}
	
	/**
	* Inits the multiset session and returns the reboot option of its first thread
	*/
	@Override
	public RebootOption isRebootNeeded(String commonSessionID) {
		// Calls init on every thread again (replacing each thread's agent session ID), drops
		// failed threads as initMultiset does, then asks the first remaining thread. A null ID,
		// unknown session, empty list or any exception all give NO.
		RebootOption result = RebootOption.NO;
		
		if (commonSessionID == null) {
			LOG.error("isRebootNeeded: commonSessionID is NULL");
		} else {
			ArrayList<MultisetThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			if (msetThreads == null) {
				LOG.error("isRebootNeeded: [" + commonSessionID + "] - Session NOT found");
			} else {				
				try {
					ArrayList<MultisetThread> failedMsetThreads = new ArrayList<MultiSetServiceImpl.MultisetThread> ();
					synchronized (msetThreads) {
						for (MultisetThread msetThread : msetThreads) {
							long timeStartInitMultisetThread = System.currentTimeMillis();
							msetThread.init();							
							long timeResult = System.currentTimeMillis()-timeStartInitMultisetThread;
							LOG.info("isRebootNeeded: [" + commonSessionID + "]"
								+ " Init " + msetThread.getName() + " - completed in " + 
								(timeResult / 1000) + " sec");
							
							// Drop threads whose init failed
							if (msetThread.isMultiSetFinished() &&
									msetThread.getErrorMessage() != null &&
									msetThread.getErrorMessage().length() > 0) {
								failedMsetThreads.add(msetThread);
								LOG.error("isRebootNeeded: [" + commonSessionID + "]"
									+ " Skipped: One multiset session cannot be inited"
									+ " on the Agent. Error: " + msetThread.getErrorMessage());
							}							
						}
					}
					for (MultisetThread failedMsetThread : failedMsetThreads) {
						unregisterMultisetThread(failedMsetThread);
					}					
					
					// Read again because the session may have been removed meanwhile; the list
					// itself may also now be empty after the removals above.
					msetThreads = commonSessionsDictionary.get(commonSessionID);
					if (msetThreads == null) {
						LOG.error("isRebootNeeded: [" + commonSessionID + "]"
							+ " Second time - Session NOT found");
					}
					else if (msetThreads.size() == 0) {
						LOG.error("isRebootNeeded: [" + commonSessionID + "] threads is emppty");
					}
					else {
						// Only the first thread's agent is asked. Example: two agents, the first
						// answering NO and the second DEVICE_AUTO, give NO for the whole session.
						MultisetThread msetThread = msetThreads.get(0);
						result = msetThread.getRebootOption();
						
						LOG.info("isRebootNeeded: [" + commonSessionID + "] result: " + result.name());
					}
				} catch (Exception ex) {
					LOG.error("isRebootNeeded: [" + commonSessionID + "] - " + ex.getMessage(),
						ex);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Starts all threads of the multiset session and a checker that waits
	 * for their completion.
	 * 
	 * @param commonSessionID
     *            unique id of multiset session
	 * @param autoRestart
     *            if this flag is true targets will restart automaticaly after
     *            success apply of Restart flag
	 */
	@Override
	public void startMultiset(String commonSessionID, boolean autoRestart, boolean isAutomatic) {

		// Sets each thread's restart flag and starts it, then starts one completion checker. A
		// Java thread can be started once, so calling this twice for a session throws
		// IllegalThreadStateException. With an empty list, the checker finds the session finished
		// at its first check.
		if (commonSessionID == null) {
			LOG.error("startMultiset: commonSessionID is NULL");
		} else {
			ArrayList<MultisetThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			if (msetThreads == null) {
				LOG.error("startMultiset: [" + commonSessionID + "] - Session NOT found");
			} else {
				for (MultisetThread msetThread : msetThreads) {
					// Must come before start(), because run passes the flag to the agent once,
					// when it starts the agent-side multiset.
					msetThread.setAutoRestart(autoRestart);
					msetThread.start();
				}				
				/*
				 * Checks every 10 seconds whether all threads of the session have finished
				 * (MultisetThread.isMultiSetFinished()) and stops once they have.
				 */
				MultisetCompletitionChecker.initialize(this, commonSessionID, isAutomatic);				
			}
		}
	}
	
	/**
	 * One per started session: it checks the session about every 10 seconds, and the check itself
	 * writes the footer when all threads are done.
	 */
	private final static class MultisetCompletitionChecker extends Thread {
		private static final Log LOG = LogFactory.getLog(MultisetCompletitionChecker.class.getSimpleName());
		private final String sessionId;
		private final MultiSetServiceImpl service;
		private final boolean isAutomatic;

		private MultisetCompletitionChecker(final MultiSetServiceImpl service, String sessionId, boolean isAutomatic) {
			this.service = service;
			this.sessionId = sessionId;
			this.isAutomatic = isAutomatic;
		}

		/**
		 * Starts the checker at once; nothing here keeps a reference to it, so interruption is the
		 * way it ends early.
		 */
		protected static void initialize(final MultiSetServiceImpl service, String sessionId, boolean isAutomatic) {
			LOG.info("initialize: starting");
			final MultisetCompletitionChecker instance = new MultisetCompletitionChecker(service, sessionId, isAutomatic);
			instance.start();
		}

		/**
		 * Sleeps before each check, so the footer comes at least 10 seconds after startMultiset.
		 */
		@Override
		public void run() {
			boolean isFinished = false;
			while (!isFinished) {
				try {
					Thread.sleep(10*1000);
					
					//The session dictionary is used from several threads,
					//so the check runs under its lock.
					synchronized(service.commonSessionsDictionary) {
						// Java monitors are reentrant, so the nested lock on the same dictionary
						// inside isMultisetFinished doesn't block this thread.
						isFinished = service.isMultisetFinished(sessionId, isAutomatic);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
			LOG.info("run: finished: " + isFinished);
		}
	}	
	
	/**
	 * Manual-run form of the check, so a footer written from here goes to the manual log folder.
	 */
	@Override
	public boolean isMultisetFinished(String commonSessionID) {
		return this.isMultisetFinished(commonSessionID, false);
	}
		
	/*
	 * Looks through the threads of the session and checks their status (MultisetThread.isMultiSetFinished()).
	 * If all threads finished work, Multiset is considered as completed and the log footer is written.
	 */	
	@Override
	public boolean isMultisetFinished(String commonSessionID, boolean isAutomatic) {
		// result starts true, so a null ID or an unknown session counts as finished and also leads
		// to the footer call. Every true result calls writeLogFooter, which writes once and then
		// finds its log name cleared.
		boolean result = true;
		if (commonSessionID == null) {
			LOG.error("isMultisetFinished: commonSessionID is NULL");
		} else {
			ArrayList<MultisetThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			if (msetThreads != null) {
				// One unfinished thread is enough for false; no other thread is checked after it.
				for (MultisetThread msetThread : msetThreads) {
					if(!msetThread.isMultiSetFinished()) {
						result = false;
						break;
					}
				}
			} else {
				LOG.error("isMultisetFinished: [" + commonSessionID + "] - Session NOT found");
			}
		}
		if (result) {
			LOG.info("isMultisetFinished: [" + commonSessionID + "] - FINISHED");

			//Multiset process is considered to be completed - write Log Footer Information.
			// under the checker's lock: a job polling at the same moment then finds the name cleared
			synchronized (commonSessionsDictionary) {
				this.writeLogFooter(commonSessionID, isAutomatic);
			}
		} else {
			LOG.info("isMultisetFinished: [" + commonSessionID + "] - IN PROGRESS");
		}
		
		return result;
	}
	
	/**
	 * True unless some thread reports failure; a null ID or unknown session also gives true.
	 * getMultisetResult reads a result that run assigns only after its agent session ends, so this
	 * is meant for finished sessions.
	 */
	@Override
	public boolean isMultisetSuccessful(String commonSessionID) {
		boolean result = true;
		if (commonSessionID == null) {
			LOG.error("isMultisetSuccessful: commonSessionID is NULL");
		} else {
			ArrayList<MultisetThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			if (msetThreads != null) {
				for (MultisetThread msetThread : msetThreads) {
					boolean res = msetThread.getMultisetResult();
					if (!res) {
						result = res;
						break;
					}
				}
			} else {
				LOG.error("isMultisetSuccessful: [" + commonSessionID + "] - Session NOT found");
			}
		}
		LOG.info("isMultisetSuccessful for " + commonSessionID + ": " + result);
		return result;
	}

	/**
	* If user decided to cancel the task
	*/
	@Override
	public void cancelMultisetSession(String commonSessionID) {
		// Only marks the threads; each running thread passes the request to its agent at its next
		// 10-second poll.
		LOG.info("cancelMultisetSession(), commonSessionID=[" + commonSessionID + "].");
		this.cancelMSetSession(commonSessionID);
		LOG.info("cancelMultisetSession(), Canceling commonSessionID=[" + commonSessionID + "]...");
	}
	
	/**
	* Close multiset session
	*/
	@Override
	public void closeMultisetSession(String commonSessionID) {
		// Removes the session, after which the status, footer and CSV methods no longer find it.
		LOG.info("closeMultisetSession: [" + commonSessionID + "]...");
		this.unregisterMSetSession(commonSessionID);		
	}
	
	/**
	 * Return CSV string included detail multiset log
	 *
	 * @param sessionId multiset session unique identifier 
	 */
	@Override
	public String getMultiSetLogCSV(String sessionId) {
		// Concatenates each thread's decoded log in list order; threads without a log add "". The
		// ID must name a registered session, because the list is iterated directly.
		StringBuilder result = new StringBuilder();
		ArrayList<MultisetThread> msetThreads = commonSessionsDictionary.get(sessionId);
		for (MultisetThread msetThread : msetThreads) {
			result.append(msetThread.getMultisetLog());
		}
		return result.toString();
	}
	
	/**
	 * Does nothing when the ID is already registered, so an existing thread list is kept.
	 */
	private void registerMSetSession(String commonSessionID) {
		
		if (!commonSessionsDictionary.containsKey(commonSessionID)) {						
			ArrayList<MultisetThread> threads = new ArrayList<MultisetThread> ();							
			commonSessionsDictionary.put(commonSessionID, threads);
		}
	}
	
	/**
	 * The list is cleared before removal, so any code still holding it sees no threads; the thread
	 * objects themselves keep running.
	 */
	private void unregisterMSetSession(String commonSessionID) {

		if (commonSessionID == null) {
			LOG.error("unregisterMSetSession: commonSessionID is NULL");
		} else {
			ArrayList<MultisetThread> threads = commonSessionsDictionary.get(commonSessionID);
			if (threads == null) {
				LOG.error("unregisterMSetSession: [" + commonSessionID + "] - Session NOT found");
			} else {
				threads.clear();
				commonSessionsDictionary.remove(commonSessionID);
				LOG.info("unregisterMSetSession: [" + commonSessionID + "] - Session was REMOVED");
			}
		}
	}
	
	/**
	 * Sets the cancel request on every thread of the session; repeated calls are absorbed by each
	 * thread's canceling flag.
	 */
	private void cancelMSetSession(String commonSessionID) {
		if (commonSessionID == null) {
			LOG.error("cancelMSetSession: commonSessionID is NULL");
		} else {
			ArrayList<MultisetThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
			if (msetThreads == null) {
				LOG.error("cancelMSetSession: [" + commonSessionID + "] - Session NOT found");
			} else {
				for (MultisetThread msetThread : msetThreads) {
					msetThread.cancel();
				}				
			}
		}
	}
	
	/**
	 * Method add multiset thread to list of threads
	 * @param commonSessionID
	 * @param thread
	 */
	private void registerMultisetThread(String commonSessionID, MultisetThread thread) {
		
		// Adds under the list's lock, the lock the init and footer loops hold, so a thread isn't
		// added while they iterate; a missing session gets a new list.
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			ArrayList<MultisetThread> threads = commonSessionsDictionary.get(commonSessionID);
			synchronized(threads) {
				threads.add(thread);
			}
		} else {						
			ArrayList<MultisetThread> threads = new ArrayList<MultisetThread> ();
			threads.add(thread);			
			commonSessionsDictionary.put(commonSessionID, threads);
		}
	}
	
	/**
	 * Matches by Thread.getId and stops right after the first removal, so the iterator isn't
	 * advanced past a changed list.
	 */
	private void unregisterMultisetThread(MultisetThread thread) {
		
		String commonSessionID = thread.getCommonSessionID();
		
		if (commonSessionsDictionary.containsKey(commonSessionID)) {
			ArrayList<MultisetThread> threads = commonSessionsDictionary.get(commonSessionID);
			synchronized(threads) {
				for (MultisetThread regThread : threads) {
					if (regThread.getId() == thread.getId()) {
						threads.remove(regThread);
						break;
					}
				}
			}
		}
	}	
		
	/**
	 * Both overloads lock this service, so writes from threads of every session are serialized and
	 * one write's text doesn't interleave with another's.
	 */
	private synchronized void writeLog(byte[] log, String fileName, boolean isAutomatic)
	{
		this.writeLog(log, fileName, true, isAutomatic);
	}

	/**
	 * Appends the text to a log in the folder chosen by isAutomatic. The bytes are decoded as
	 * UTF-8 or with the platform charset, and the file is always written as UTF-8. A null array
	 * writes nothing, and errors are logged, not thrown.
	 */
	private synchronized void writeLog(byte[] log, String fileName, boolean bytesInUTF8, boolean isAutomatic) {
		if (log == null) {
			LOG.error("writeLog: '" + fileName + "' length is NULL");
			return;
		}

		LOG.info("writeLog: '" + fileName + "' length: " + log.length);
		String logFolder = "";
		if (isAutomatic) {
			logFolder = LOG_FOLDER_DEVICE_CONFIGURATION;
		} else {
			logFolder = LOG_FOLDER_MULTISET;
		}

		File dir = new File(logFolder);
		if (!dir.exists()) {
			// mkdir creates only the last folder, so the log folder's parent must already exist
			// for the write to succeed.
			dir.mkdir();
		}

		File logFile = new File(logFolder + fileName);
		boolean isExists = false;
		if (logFile.exists()) {
			isExists = true;
		}

		FileOutputStream stream = null;
		OutputStreamWriter osw = null;
		try {
			// Appends when the file exists, so the header, per-thread lines and footer build up
			// one file.
			stream = new FileOutputStream(logFile, isExists);
			osw = new OutputStreamWriter(stream, "UTF-8");
			String s = bytesInUTF8 ? new String(log, "UTF-8"): new String(log);
			osw.write(s);

		} catch (Exception ex) {
			LOG.error("writeLog: '" + fileName + "' ERROR: " + ex.getMessage(), ex);
		} finally {
			if (osw != null) {
				try	{
					osw.flush();
					osw.close();
				} catch (IOException e) {}					
			}
			stream = null;
			osw = null;
		}
	}
	
	/**
	 * Lets each MultisetThread log through this class's logger with its own prefix.
	 */
	void writeSelfInfo(String message) {
		LOG.info(message);
	}

	void writeSelfWarn(String message) {
		LOG.warn(message);
	}

	/**
	 * Single-feature form; it wraps the feature in a list.
	 */
	@Override
	public boolean scheduleMultiset (ArrayList<String> moidsArray, byte[] multisetTemplate,
			boolean autoRestart, Date date, boolean override, String userID, String serialNumber, String sourceMOID,
			String templateFileLocation, MultiSetFeature selectedFeature) {
		List<MultiSetFeature> features = new ArrayList<MultiSetFeature>();
		features.add(selectedFeature);
		return scheduleMultiset(moidsArray, multisetTemplate, autoRestart, date, override, userID, serialNumber,
				sourceMOID, templateFileLocation, features);
	}

	/**
	 * Saves the template to multiset/temp/<uuid>.xml and schedules a SetPropertyJob carrying all
	 * parameters as strings. It returns true once scheduled, or false on an I/O error or any
	 * exception inside the try. The argument check throws IllegalArgumentException to the caller
	 * instead.
	 */
	@Override
	public boolean scheduleMultiset (ArrayList<String> moidsArray, byte[] multisetTemplate,
			boolean autoRestart, Date date, boolean override, String userID, String serialNumber, String sourceMOID,
			String templateFileLocation, List<MultiSetFeature> features) {

		if (moidsArray == null || moidsArray.size() == 0 || multisetTemplate == null ||
				multisetTemplate.length == 0) {
			throw new IllegalArgumentException("Cannot schedule multi-set. Invalid parameters.");
		}

		try {
			LOG.info("scheduleMultiset()...");

			StringBuilder sb = new StringBuilder();
			for (String moid: moidsArray) {
				// Joins MOIDs with "#". Example: ["a","b","c"] becomes "a#b#c".
				if (sb.length() == 0) sb.append(moid);
				else sb.append("#").append(moid);					
			}
			
			// Scheduled runs use a random UUID as the ID, unlike the hex nanoTime IDs of
			// initializeMultiset, and it names both the temp file and the job.
			UUID commonSession = UUID.randomUUID();
			String commonSessionID = commonSession.toString();
			LOG.info("scheduleMultiset(), commonSessionID=[" + commonSessionID + "]");

			File msetHomeDir = new File(MULTISET_HOME);
			if (!msetHomeDir.exists()) {
				msetHomeDir.mkdir();
			}
			String directory = MULTISET_HOME + "temp" + File.separator;
			File dir = new File(directory);
			if (!dir.exists()) {
				dir.mkdir();
			}
			String fileName = directory + commonSessionID + ".xml";
			File template = new File(fileName);
			// A leftover file with the same name is replaced, so the job reads the bytes written
			// here.
			if (template.exists()) {
				template.delete();
			}
			FileOutputStream stream = null;
			try {
				stream = new FileOutputStream(template);
				stream.write(multisetTemplate);
				stream.flush();
				stream.close();				
				LOG.info("scheduleMultiset(), commonSessionID=[" + commonSessionID 
						+ "], saved template=[" + template + "].");
				stream = null;
			} catch (IOException ex) {
				LOG.error("scheduleMultiset(), commonSessionID=[" + commonSessionID + "], ", ex);
				stream = null;
				return false;
			}

			LOG.error("scheduleMultiset(), commonSessionID=[" + commonSessionID + "], set parameters");
			HashMap jobMap = new HashMap();
			jobMap.put("moids", sb.toString());
			jobMap.put("filename", fileName);
			jobMap.put("autoRestart", Boolean.toString(autoRestart));
			jobMap.put("override", Boolean.toString(override));
			jobMap.put("user", userID);
			jobMap.put("sn", serialNumber);
			jobMap.put("source", sourceMOID);
			jobMap.put("file", templateFileLocation);
			String featuresStr = "";
			for (MultiSetFeature feature : features) {
				// Joins feature values with "$$$". Example: two features give "<first>$$$<second>"
				// in list order.
				if (!featuresStr.isEmpty()) featuresStr += "$$$";
				featuresStr += feature.value();
			}
			jobMap.put("feature", featuresStr);

			LOG.error("scheduleMultiset(), commonSessionID=[" + commonSessionID + "], Schedule Multiset job.");
			String jobName = "msetJob" + commonSessionID;
			// A null scheduler throws here, and that lands in the catch below and returns false.
			scheduler.scheduleJob(jobName, OP_TYPE_MULTISET, SetPropertyJob.class, jobMap, date, true);
			LOG.info("scheduleMultiset(), Multi-Set process is scheduled to run at " + date.toString());

			return true;

		} catch (Exception ex) {
			LOG.error("scheduleMultiset: " + ex.getMessage(), ex);
			return false;
		}		
	}
	
	/**
	 * Returns the model name and the host name of the device.
	 * @param moid Device MOID.
	 * @return
	 */
	private String[] getDeviceAdditionalProps(String moid) {
		// Returns [base model name or, if empty, model name; host name], with "" for missing
		// values. These fill the Configuring-device log line written in init.
		String[] result = new String[2];
		
	  	// get the device model name
	  	DeviceAccessor da = (DeviceAccessor) MOClassFactory.getInstance().getAccessor(moid);
	  	String modelName = (String)da.getProperty(DeviceProperty.DEV_BASEDMODELNAME, null);
	  	if(modelName == null || modelName.isEmpty()) {
	  		modelName = (String)da.getProperty(DeviceProperty.DEV_MODELNAME, null);
	  	}
	  	result[0] = modelName==null?"":modelName;
		String hostName = (String)da.getProperty(DeviceProperty.DEV_HOSTNAME, null);		
		result[1] = hostName==null?"":hostName;
	  	
	  	// The accessor is returned to the factory once both properties are read.
	  	MOClassFactory.getInstance().freeAccessor(da);	  	
		
		return result;		
	}		
	
	/**
	 * true suspends and false resumes the status, toner and counter polls for one device; without
	 * a polling manager it only logs.
	 */
	private void suspendPolling(boolean suspend, String moid) {

		PollingManager pollingManager = MultisetManager.getPollingManager();
		
		if (pollingManager == null) {
			LOG.error("Multi-set Impl, suspendPolling(): PollingManager is NULL. Moid: " + moid);
			return;
		}

		if (suspend) {
			pollingManager.suspend(moid, PID_NPDMSTATUS);
			pollingManager.suspend(moid, PID_NPDMTONER);
			pollingManager.suspend(moid, PID_NPDMCOUNTER);
		} else {
			pollingManager.resume(moid, PID_NPDMSTATUS);
			pollingManager.resume(moid, PID_NPDMTONER);
			pollingManager.resume(moid, PID_NPDMCOUNTER);				
		}		
	}
	
	/**
	 * Refreshes only the status poll, so a device's shown status moves off Configuring after its
	 * run.
	 */
	private void refreshStatus(String moid) {
		PollingManager pollingManager = MultisetManager.getPollingManager();		 
		if (pollingManager == null) {
			LOG.error("Multi-set Impl, suspendPolling(): PollingManager is NULL. Moid: " + moid);
			return;
		}
		pollingManager.refresh(moid, PID_NPDMSTATUS);			
	}
		
	/**
	 * Works one group of devices on one agent. It is built unstarted, init opens the agent
	 * session, and run executes and polls it. run's finally refreshes statuses, resumes polling
	 * and sets the finished flag that the session checker waits for.
	 */
	private static class MultisetThread extends Thread {
		
		String commonSessionID;	
		String moid; 
		ArrayList<CommunicationInfo> commInfoList; 
		byte[] multisetTemplate;
		/**
		 * The owning service, used for logging, writing to the session log, polling control and
		 * device property lookups.
		 */
		MultiSetServiceImpl listener;
		String logFile = "";
		DeviceMultisetDispatcher msetDispatcher;
		RebootOption rebootOptions;
		boolean isAutoRestart = false;
		boolean isOverride = false;
		/**
		 * Set only at the very end of run; the completion checker, footer logic and cleaner all
		 * read it.
		 */
		boolean isMultiSetFinished = false;
		/**
		 * Construction time; the cleaner compares it with its 12-hour limit, so an unstarted
		 * thread still ages from when it was built.
		 */
		long startedTime = 0;
		/**
		 * "" until handleExceptions stores a message; initMultiset and isRebootNeeded treat a
		 * non-empty text as failure.
		 */
		String errorMessage = "";
		MultisetResult multisetResult;
		/**
		 * Filled once from the agent after the run; used for the file log, the footer count and
		 * getMultiSetLogCSV.
		 */
		byte[] multisetLog = null;
		DeviceMultisetDispatcher.MultisetStatus processStatus =
				DeviceMultisetDispatcher.MultisetStatus.UNKNOWN;
		/**
		 * Stays "Unknown" until init gets a session from the agent; run and getRebootOption skip
		 * agent calls while it has this value.
		 */
		String agentSessionID = "";
		/**
		 * cancel is a one-shot request that run consumes; canceling stays true so later cancel
		 * calls don't repeat it.
		 */
		boolean cancel = false;
		boolean canceling = false;
		/**
		 * Set when init removed every device as Configuring; run then skips the agent and
		 * getMultisetResult reports false.
		 */
		boolean isNoDevices = false;
		private final String UNKNOWN_SESSION_ID = "Unknown";		
		private List<MultiSetFeature> features;
		private boolean isAutomatic;
		
		/**
		 * The thread name carries the session ID and first device's MOID, or a nanoTime suffix
		 * when the list is empty, and prefixes every log line this thread writes.
		 */
		public MultisetThread(String commonSessionID, String moid, ArrayList<CommunicationInfo> commInfo, 
				byte[] multisetTemplate, MultiSetServiceImpl listener, String logFile,
				boolean isOverride, List<MultiSetFeature> features, boolean isAutomatic) {
			startedTime = System.currentTimeMillis();
			this.commonSessionID = commonSessionID;
			this.moid = moid;
			this.commInfoList = commInfo;
			this.multisetTemplate = multisetTemplate;
			this.listener = listener;
			this.logFile = logFile;
			this.isOverride = isOverride;
			this.agentSessionID = UNKNOWN_SESSION_ID;
			this.features = features;
			this.isAutomatic = isAutomatic;
			
			if(commInfoList != null && commInfoList.size() > 0) {
				this.setName("MultisetThread-" + commonSessionID + "-" +
						commInfoList.get(0).getAdditionalParams().getMOID());
			}
			else { //Default thread name
				this.setName("MultisetThread-" + commonSessionID + "-" +
						Long.toHexString(System.nanoTime()));
			}
		}
		
		/**
		 * Method initialize multiset process on Agent
		 */
		public void init() {			
			// Opens the agent session. It removes devices already Configuring, writing a Failed
			// line for each, then sends the remaining devices, template and features to the agent.
			// Any exception goes to handleExceptions and leaves agentSessionID unchanged.
			try {
				this.msetDispatcher =
						AgentClientFactory.getCachedClient(this.moid).getDeviceMultisetDispatcher();
				
				List<String> moids = new ArrayList<String> ();
				for (CommunicationInfo commInfo: commInfoList) {
					moids.add(commInfo.getAdditionalParams().getMOID());
				}
				
				long timeStartStatus = System.currentTimeMillis();
				//load device statuses
				PDeviceDelegate pDeviceDelegate = MultisetManager.getPDeviceDelegate();
				// Statuses for all of the thread's devices come from one call, keyed by MOID.
				Map<String, String> mapStatus = pDeviceDelegate.getStatus(moids);
				long timeResultStatus = System.currentTimeMillis()-timeStartStatus;
				logInfo("init: Load devices statuses completed in "+ timeResultStatus +" ms");
				
				//Multiset must be cancel for devices with Configuring status
				ArrayList<CommunicationInfo> configuringDevices = new ArrayList<CommunicationInfo>(); 
				// Collected first and removed in a second loop, because removing inside the
				// for-each would throw ConcurrentModificationException.
				for (CommunicationInfo ci : commInfoList) {
					String status = mapStatus.get(ci.getAdditionalParams().getMOID());
					if (status != null && status.equals(STATUS_CONFIGURING)) {
						configuringDevices.add(ci);
					}
				}
				for (CommunicationInfo ciToRemove : configuringDevices) {
					String[] additionalProps = listener.getDeviceAdditionalProps(
							ciToRemove.getAdditionalParams().getMOID());
					StringBuilder sb = new StringBuilder();
					// The line is quoted CSV: model, IP, host, "Failed", reason. It goes to the
					// session log file but not into multisetLog, so the footer's device count
					// doesn't see it.
					sb.append("\"").append(additionalProps[0]).append("\",");
					sb.append("\"").append(ciToRemove.getIPAddress()).append("\",");
					sb.append("\"").append(additionalProps[1]).append("\",");
					sb.append("\"").append("Failed").append("\",");
					sb.append("\"").append("Device is configuring now.").append("\"\r\n");
					listener.writeLog(sb.toString().getBytes(), this.logFile, isAutomatic);

					// Removed devices are left out of run, so their polling and status, which
					// belong to the other session, stay untouched here.
					this.commInfoList.remove(ciToRemove);
				}
				// With no devices left, no agent session is opened and isNoDevices marks the
				// thread.
				if (this.commInfoList.size() > 0) {
					this.agentSessionID =
							this.msetDispatcher.initMultisetSession(this.commInfoList, this.multisetTemplate, features);
				}
				else {
					this.isNoDevices = true;
				}
			} catch (Exception ex) {
				logWarn("ERROR: init: " + ex.getMessage());
				handleExceptions(ex);
			}
		}
		
		/**
		 * Without an agent session the answer is NO; otherwise the agent decides. The local
		 * variable shadows the field, which stays unset.
		 */
		public RebootOption getRebootOption() {
			/*
			 * Each Multiset session runs on its own Agent, so the reboot option
			 * is asked from the Agent session.
			 */
			RebootOption rebootOptions = RebootOption.NO;			
			if (!this.agentSessionID.equals(UNKNOWN_SESSION_ID)) {				
				rebootOptions =
						this.msetDispatcher.isRestartNeeded(this.agentSessionID);
				logInfo("isRestartNeeded: " + rebootOptions.name());
			}
			return rebootOptions;
		}
		
		public void setAutoRestart(boolean isAutoRestart) {
			this.isAutoRestart = isAutoRestart;
		}
		
		/**
		 * Marks the devices Configuring (polling suspended, status saved and cached) before any
		 * agent call. Agent work runs only with a known agent session and remaining devices. The
		 * finally block always refreshes statuses, resumes polling and sets the finished flag,
		 * even after an error.
		 */
		@Override
		public void run() {
			try {
				long timeStartSuspend = System.currentTimeMillis();
				//disable polling for all devices in Multi-Set session
				for (CommunicationInfo ci : commInfoList) {		
					listener.suspendPolling(true, ci.getAdditionalParams().getMOID());
				}
				long timeResultSuspend = System.currentTimeMillis()-timeStartSuspend;
				logInfo("Suspending Polling completed in "+ timeResultSuspend + " ms");
				
				long timeStartConfiguring = System.currentTimeMillis();
				//update status to Configuring
				List<String> moids = new ArrayList<String> ();
				for (CommunicationInfo commInfo: commInfoList) {
					moids.add(commInfo.getAdditionalParams().getMOID());
				}
				PDeviceDelegate pDeviceDelegate = MultisetManager.getPDeviceDelegate();
				// Saving Configuring is what makes another session's init skip these devices while
				// this run is active.
				pDeviceDelegate.setStatus(STATUS_CONFIGURING, moids);				
				long timeResultConfiguring = System.currentTimeMillis()-timeStartConfiguring;				
				logInfo("Saving Configuring Status completed in "
					+ timeResultConfiguring + " ms");

				//save status to cache
				long timeStartCacheConfiguring = System.currentTimeMillis();
				for (String moid : moids) {
					Printer printer = ManagedObjectCache.getPrinter(moid);
					if (printer != null) {
						printer.setDeviceStatus(STATUS_CONFIGURING);
					}
				}				
				long timeResultCacheConfiguring = System.currentTimeMillis()-timeStartCacheConfiguring;				
				logInfo("Set Configuring Status in cache completed in "
					+ timeResultCacheConfiguring + " ms");
				
				if (!this.agentSessionID.equals(UNKNOWN_SESSION_ID) && !this.isNoDevices) {
					logInfo("Starting Multi-Set on Agent...");
					//start multiset process on Agent
					this.msetDispatcher.startMultiset(this.agentSessionID, this.isAutoRestart,
							this.isOverride);
					
					this.processStatus = this.msetDispatcher.getMultisetStatus();
					// A FAILED status only writes a connection-lost message; the polling loop
					// below still runs.
					if (this.processStatus == DeviceMultisetDispatcher.MultisetStatus.FAILED) {
						handleExceptions(new ConnectException());
					}
					
					/*
					 * Poll the Agent until the session is finished, passing on
					 * a pending cancel request.
					 */
					boolean isInProgress = true;						
					while (isInProgress) {
						// Each pass sleeps first, so even a quick agent run costs at least 10
						// seconds; an interruption reaches the outer catch and is logged as an
						// unexpected exception.
						Thread.sleep(10*1000); //Wait for 10 seconds
						isInProgress = !msetDispatcher.isMultisetFinished(this.agentSessionID);
						
						this.processStatus = this.msetDispatcher.getMultisetStatus();
						if (this.processStatus == DeviceMultisetDispatcher.MultisetStatus.FAILED) {
							handleExceptions(new ConnectException());
						}
						
						// Resetting the flag forwards a cancel to the agent once, however many
						// polls follow.
						if (this.cancel) {
							this.cancel = false;
							this.msetDispatcher.cancelMultiset(this.agentSessionID);
						}
					}
					this.multisetResult = this.msetDispatcher.getMultisetResult(this.agentSessionID);
					if (this.multisetResult == null) {
						logInfo("ERROR: Multi-Set result is NULL");
						// A missing result becomes an unsuccessful one, so getMultisetResult has
						// an object to read.
						this.multisetResult = new MultisetResult();
						this.multisetResult.setIsSuccessful(false);					
						this.multisetResult.setMessage("");
					}

					// When the template changed a device's login or password, the stored
					// communication properties are updated so later connections use the new
					// credentials; empty new values keep the old ones.
					if (multisetResult.getDeviceUserUpdateParams() != null) {
						PropRmiServer propRmiServer = MultisetManager.getPropRmiServer();
						//if the login and the password was changed by multiset template
						for (UserUpdateParams userUpdateParams : multisetResult.getDeviceUserUpdateParams().getUserUpdateParams()) {
							String deviceMOID = userUpdateParams.getDeviceId();
							LOG.debug("Update communication properties for the MOID = " + deviceMOID);
							CommunicationProps communicationProps = propRmiServer.getCommunicationProps(deviceMOID);
							if (userUpdateParams.getNewLogin() != null && !"".equals(userUpdateParams.getNewLogin())) {
								LOG.debug("Update communication properties for the MOID = " + deviceMOID + "; Login updated");
								communicationProps.setLoginUserName(userUpdateParams.getNewLogin());
							}
							if (userUpdateParams.getNewPassword() != null && !"".equals(userUpdateParams.getNewPassword())) {
								LOG.debug("Update communication properties for the MOID = " + deviceMOID + "; Password updated");
								communicationProps.setLoginPassword(userUpdateParams.getNewPassword());
							}
							propRmiServer.setCommunicationProps(deviceMOID, communicationProps);
						}
					}
					logInfo("Receiving Multi-Set Log from Agent...");					
					// The log is fetched only while none is held, then appended to the session
					// file and kept for the footer and CSV.
					if (this.multisetLog == null || this.multisetLog.length == 0) {
						this.multisetLog = this.msetDispatcher.getMultisetLog(this.agentSessionID);
						if (this.multisetLog != null) {
							logInfo("getMultisetLog: log size: " + this.multisetLog.length);
							this.listener.writeLog(this.multisetLog, this.logFile, isAutomatic);
						}						
					}
					logInfo("Closing Multi-Set Agent session...");
					this.msetDispatcher.closeMultiset(this.agentSessionID);					

					logInfo("MULTI-SET FINISHED");
				}				
			} catch (Exception ex) {
				logWarn("Error occured while execute Multiset session. " + ex.getMessage());	 		
				handleExceptions(ex);				
			}
			finally {
				// ThreadPoolExecutor adds threads past its core size only when the queue rejects a
				// task, and this queue is unbounded, so at most two refreshes run at once.
				BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();
				PausableThreadPoolExecutor poolExecutor = new PausableThreadPoolExecutor(2, 5, 10,
						TimeUnit.SECONDS, blockingQueue);
				// Idle workers, core ones included, exit after 10 seconds, so the pool's threads
				// end once the refreshes are done.
				poolExecutor.allowCoreThreadTimeOut(true);
					
				logInfo("Refreshing Status of Devices...");					
				//refresh statuses of devices in Multi-Set session
				long timeRefreshingStart = System.currentTimeMillis();		        
				for (CommunicationInfo ci : commInfoList) {
					if(ci != null && ci.getAdditionalParams() != null) {
						try {					
			            	// The task is a Thread subclass but is handed over as a Runnable; a
			            	// pool worker calls its run, so the name given to it is not the
			            	// running thread's name.
			            	poolExecutor.execute(new RefreshStatusTask(listener, ci.getAdditionalParams().getMOID()));
						}
						catch (Exception ex) {
							LOG.error(this.commonSessionID + ": " + this.agentSessionID 
									+ ": refreshStatus failed: " + ci.getAdditionalParams().getMOID(),
									ex);
						}
					}
					else {
						LOG.error(this.commonSessionID + ": " + this.agentSessionID 
								+ ": CommunicationInfo failed: " + ci);
					}
				}
	            // The queue empties when workers take the last tasks, not when they finish, so up
	            // to two refreshes may still be running when polling resumes.
	            while ( poolExecutor.getQueue().size() > 0) {
	            	try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					}
	            }
				logInfo("Refreshing Status of Devices: completed at "
						+ (System.currentTimeMillis()-timeRefreshingStart) + " ms");					

				logInfo("Resuming Polling of Devices...");					
				long timeResumePollingStart = System.currentTimeMillis();
				// Resumes the same devices that were suspended; each failure is logged so the
				// other devices still resume.
				for (CommunicationInfo ci : commInfoList) {
					if(ci != null && ci.getAdditionalParams() != null) {
						try {
							listener.suspendPolling(false, ci.getAdditionalParams().getMOID());
						}
						catch (Exception ex) {
							LOG.error(this.commonSessionID 
									+ ": " + this.agentSessionID 
									+ ": resume Polling failed: " + ci.getAdditionalParams().getMOID(),
									ex);
						}
					}
					else {
						LOG.error(this.commonSessionID + ": " + this.agentSessionID 
								+ ": CommunicationInfo failed: " + ci);
					}
				}
				logInfo("Resuming Polling of Devices: completed at "
						+ (System.currentTimeMillis()-timeResumePollingStart) + " ms");
				
				// Set last, so the completion checker sees the thread finished only after statuses
				// were refreshed and polling resumed.
				this.isMultiSetFinished = true;	
			}
		}

		/**
		 * Refresh work for one device, run on the pool in run's finally; exceptions are logged so
		 * one failing device doesn't affect the others.
		 */
		class RefreshStatusTask extends Thread {
			private MultiSetServiceImpl listener = null;
			private String moid = null;
			
			public RefreshStatusTask(MultiSetServiceImpl listener, String moid) {
				super("RefreshStatusTask-" + moid);
				this.listener = listener;
				this.moid = moid;
			}
			
			@Override
			public void run() {
				try {
					listener.refreshStatus(moid);
				}
				catch (Exception ex) {
					LOG.error("RefreshStatusTask: " + ex.getMessage(), ex);
				}
			}
		}
		
		/**
		 * Precondition: for a thread with devices, multisetResult must have been assigned, which
		 * run does after its agent session ends. Example: if init found every device Configuring,
		 * this returns false and the session counts as unsuccessful.
		 */
		public boolean getMultisetResult() {			
			if (!this.isNoDevices) {
				logInfo("getMultisetResult(), isSuccessful="
						+ Boolean.toString(this.multisetResult.isIsSuccessful()));
				return this.multisetResult.isIsSuccessful();
			}
			logInfo("getMultisetResult(), isSuccessful=" + Boolean.toString(false));
			logInfo("getMultisetResult(), No devices for session.");			
			return false;
		}
		
		public String getCommonSessionID() {
			return this.commonSessionID;
		}
		
		public String getErrorMessage() { 
			logInfo("getErrorMessage(), errorMessage="
				+ (this.errorMessage == null ? "<null>" : this.errorMessage));
			return this.errorMessage;
		}
		
		public boolean isMultiSetFinished() {
			return this.isMultiSetFinished;
		}
		
		public long getStartedTime() { return this.startedTime; } 
		
		/**
		 * Decodes the agent's log as UTF-8; with no log it returns "", which adds nothing to
		 * getMultiSetLogCSV.
		 */
		public String getMultisetLog() {
			String log = "";			
			if (this.multisetLog == null) {
				logWarn("getMultisetLog: ERROR multisetLog is NULL");
			}
			else {				
				try {
					logInfo("getMultisetLog: log size: " + this.multisetLog.length);
					log = new String(this.multisetLog, "UTF-8");
				} catch (Exception ex) {
					logWarn("getMultisetLog: ERROR: " + ex.getMessage());					
				}
			}
			return log;
		}
		
		/**
		 * Locks this thread object so two concurrent calls can't both record a new request.
		 */
		public void cancel() {
			synchronized(this) {
				if (this.canceling) {
					logInfo("this session is already canceling...");
				}
				else {
					logInfo("cancelling this session...");
					this.cancel = true;
					this.canceling = true;
				}
			}
		}
		
		/**
		 * Prefixes the thread name and agent session ID so lines of parallel threads in the shared
		 * logger can be told apart.
		 */
		private void logInfo(String message) {
			this.listener.writeSelfInfo(this.getName()
				+ "(" + this.agentSessionID + ") " + message);
		}
		
		private void logWarn(String message) {
			this.listener.writeSelfWarn(this.getName()
				+ "(" + this.agentSessionID + ") " + message);
		}

		/**
		 * Writes a user-facing failure text to this thread's log file and keeps it as
		 * errorMessage, replacing any earlier one. A ConnectException gives a connection-lost text
		 * naming the agent when it is found; anything else includes the exception's text.
		 */
		private void handleExceptions(Exception ex) {
			Agent agent = AgentClientFactory.getAgent(moid);			
			String agentInfo = "";
	    	if (agent != null) agentInfo = agent.getName() + " (" + agent.getAddress() + ") ";
			String errLog ="The Multi-set operation cannot be completed.\r\n";
			if (ex instanceof ConnectException) {
				errLog += "Connection with the " + agentInfo + " Agent is lost.\r\n";
				errLog += "Please check the connection with the Agent.\r\n";
				this.errorMessage = errLog;
			} else {
				errLog += "Unexpected exception is occurred during Multi-set process.\r\n";
				errLog += "Exception: " + ex.toString() + "\r\n";
				this.errorMessage = errLog;
			}
			// UTF-8 is a charset every Java platform supports, so the encoding step succeeds and
			// writeLog receives the text.
			byte[] errorLogArray = null;			
			try {
				errorLogArray = errLog.getBytes("UTF-8");
			} catch (Exception e) {				
			} finally {								
				listener.writeLog(errorLogArray, logFile, isAutomatic);	
			}				
		}
	}	
	
	/**
	 * Every 12 hours it removes each session that has no thread both unfinished and younger than
	 * 12 hours. Example: a session whose only unfinished thread was built 13 hours ago is removed,
	 * while one 2-hour-old unfinished thread keeps its whole session.
	 */
	private static class MultisetSessionCleanerThread extends Thread {
		private static final Log LOG = LogFactory.getLog(MultisetSessionCleanerThread.class.getSimpleName());
		MultiSetServiceImpl listener;
		/**
		 * The same value is both the sleep period and the age limit: 12 × 60 × 60 × 1000 =
		 * 43,200,000 ms.
		 */
		long closeThreadTimeout = 43200000; // Cleaner wakes up every 12 hours and removes outdated sessions.
		boolean killCleaner = false;

		public MultisetSessionCleanerThread(MultiSetServiceImpl listener){
			this.listener = listener;
		}

		/**
		 * The flag is checked only between sleeps, so the cleaner can keep sleeping for up to 12
		 * hours after this call.
		 */
		public void killMultisetSessionCleaner() {
			this.killCleaner = true;
		}

		@Override
		public void run() {
			while(!this.killCleaner){
				try{
					//sleep until the next check
					sleep(closeThreadTimeout);

					// One timestamp for the whole pass, so every thread is measured against the
					// same moment.
					long currentTime = System.currentTimeMillis();
					ArrayList<String> sessionsToRemove = new ArrayList<String>();
					for (Map.Entry<String, ArrayList<MultisetThread>> sessionEntry : listener.commonSessionsDictionary.entrySet()) {
						boolean sessionAlive = false;
						ArrayList<MultisetThread> multisetList = sessionEntry.getValue();
						for (MultisetThread thread : multisetList){
							if (!thread.isMultiSetFinished() &&
									(currentTime - thread.getStartedTime() < closeThreadTimeout)) {
								sessionAlive = true;
								break;
							}
						}

						// A session with an empty thread list has no live thread either, so it is
						// removed too.
						if(!sessionAlive){
							sessionsToRemove.add(sessionEntry.getKey());
						}
					}

					// Removal happens after the loop so the dictionary isn't changed while its
					// entry set is iterated.
					for (String sessionID : sessionsToRemove){
						listener.unregisterMSetSession(sessionID);
					}


				} catch (InterruptedException e){
					// An interruption is logged and the loop continues; only
					// killMultisetSessionCleaner ends it.
					LOG.error("Error occured while cleaning Multiset Sessions. ", e);
				}
			}

		}
	}
}

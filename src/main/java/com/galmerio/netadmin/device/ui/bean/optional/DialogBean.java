/*
 * Backs a dialog that applies optional-function license keys to one selected printer. setSelRows
 * records the selected device key and the session user; loadDeviceInformation turns that key into
 * a managed-object id, display name, communication info and the agent's dispatcher.
 * loadDeviceInformation must run before setLicenseKey, because the worker thread reads moid and
 * dispatcher. setLicenseKey starts a background thread that builds the request and drives the
 * dispatcher through init, start, polling, result, log and close. The thread stores its outcome in
 * fields that the UI reads through the getters, while the volatile flags report progress.
 */
package com.galmerio.netadmin.device.ui.bean.optional;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.optional.Converter;
import com.galmerio.netadmin.device.optional.OptionalFunctionResult;
import com.galmerio.netadmin.device.optional.OptionalFunctionThread;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.AgentClient;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.OptionalFunctionDispatcher;
import com.galmerio.netadmin.device.service.stubs.optional.ActivationMode;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfOptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.optional.OperationResult;
import com.galmerio.netadmin.device.service.stubs.optional.OptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.OptionalFunctionType;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.model.Agent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DialogBean {
	/**
	 * Logger named by a fixed category string rather than by class.
	 */
	private static final Log LOG = LogFactory.getLog("Optional.DialogBean");
	
	/**
	 * Compared case-insensitively with the submitted key; a match selects trial activation and
	 * sends no activation code.
	 */
	private static final String TRIAL = "TRIAL";
	
	private CommunicationInfo communicationInfo = null;
	private OptionalFunctionDispatcher dispatcher = null;
	private OptionalFunctionResult optionalFunctionResult = null;
	private OperationResult operationResultLoading = null;
	private OperationResult operationResultSetting = null;
	
	private String userId = null;
	/**
	 * selRows is the current device key and selRowsOld the previous one; both start empty, so the
	 * first selection never counts as a change.
	 */
	private String selRows = "";
	private String selRowsOld = "";
	private String moid = "";
	private String deviceNameIP = "";
	/**
	 * Comma-separated OptionalFunctionType constant names; each piece goes to valueOf unchanged,
	 * so a space after a comma makes that name fail.
	 */
	private String functionIDs = "";
    /**
     * Set to "RAN" on the caller's thread once the worker has been launched, and cleared when
     * read.
     */
    private String activateState = "";
    /**
     * Written by the worker thread, and true only after a successful run whose log mentions a
     * restart.
     */
    private boolean isDeviceRestarting = false;
    
	/**
	 * Volatile so that UI threads polling these flags see writes made by the worker thread.
	 */
	private volatile boolean isLoadingInProgress = false;
	private volatile boolean isSettingInProgress = false;
	
	/**
	 * True while either the loading or the setting operation is flagged as running.
	 */
	public boolean isInProgress() {
		return isLoadingInProgress || isSettingInProgress;
	}
	
	public void setLoadingInProgress(boolean isLoadingInProgress) {
		this.isLoadingInProgress = isLoadingInProgress;
	}

	public boolean isLoadingInProgress() {
		return this.isLoadingInProgress;
	}
	
	public void setSettingInProgress(boolean isSettingInProgress) {
		this.isSettingInProgress = isSettingInProgress;
	}

	public boolean isSettingInProgress() {
		return this.isSettingInProgress;
	}
	
	public void setOperationResultLoading(OperationResult operationResultLoading) {
		this.operationResultLoading = operationResultLoading;
	}
	
	public OperationResult getOperationResultLoading() {
		return this.operationResultLoading;
	}
	
	public void setOperationResultSetting(OperationResult operationResultSetting) {
		this.operationResultSetting = operationResultSetting;
	}
	
	public OperationResult getOperationResultSetting() {
		return this.operationResultSetting;
	}
	
	public boolean isDeviceRestarting() {
		return this.isDeviceRestarting;
	}
	
	/** 
	 * Sets the selected device key and remembers the previous one.
	 *
	 * @param selRows 
	 */
	public void setSelRows(String selRows) {
		LOG.info("setSelRows: " + this.selRows + " -> " + selRows);
		// The old value must be saved before the overwrite, so isSelRowsChanged can compare the
		// two.
		this.selRowsOld = this.selRows;
		this.selRows = selRows;
		
		// The user id comes from the session's DeviceMgnBean; if that bean is missing, the
		// selection still changes but userId keeps its earlier value.
		DeviceMgnBean dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		
		if (dmgBean == null) {
			LOG.error("setDeviceId: DeviceMgnBean is NULL");
			return;
		}
		
		this.userId = dmgBean.getUserId();
	}
	
	public boolean isSelRowsChanged() {
		// Example: old "" and new "P1" gives false; old "p1" and new "P1" gives false; old "P1"
		// and new "P2" gives true.
		if ((selRowsOld != null) && (!selRowsOld.isEmpty()) && (!selRowsOld.equalsIgnoreCase(this.selRows))) {
			return true;
		}
		
		return false;
	}
	
	public void loadDeviceInformation() {
		LOG.info("loadDeviceInformation: " + this.selRows);
		// Syncing the old key here makes isSelRowsChanged false until a different key is set
		// again.
		this.selRowsOld = this.selRows;
		
		Printer printer = ManagedObjectCache.getPrinter(this.selRows);
		moid = printer.getMoId();
		// Display text is the model name followed by the IP address in parentheses.
		deviceNameIP = FeatureSupport.getCorrectModelName(printer) + " (" + printer.getIpAddress() + ")";
		
		PropRmiServer propServer = DelegateManager.getPropRmiServer();
		CommunicationProps commProps = propServer.getCommunicationProps(moid);
		communicationInfo = Converter.createCommunicationInfo(commProps);
		
		// The dispatcher comes from the cached client of the device's agent and is reused by
		// setLicenseKey.
		Agent agent = AgentClientFactory.getAgent(moid);
		AgentClient agentClient = AgentClientFactory.getCachedClient(agent);
		dispatcher = agentClient.getOptionalFunctionDispatcher();
		
		LOG.info("loadDeviceInformation: " + moid + " | " + deviceNameIP);
	}

	public String getMoid() {
		return this.moid;
	}
	
	public CommunicationInfo getCommunicationInfo() {
		return this.communicationInfo;
	}

	public OptionalFunctionDispatcher getDispatcher() {
		return this.dispatcher;
	}
	
	public String getDeviceNameIP() {
		return this.deviceNameIP;
	}
	
    /**
     * @param functionIDs Comma separated IDs of optional functions 
     */
    public void setFunctionIDs(String functionIDs) {
        this.functionIDs = functionIDs;
    }
	
    /**
     * @return Always returns an empty string.
     */
	public String getFunctionIDs() {
		return "";
	}
	
    /**
     * @param licenseKey License key value or "TRIAL"
     */
    public void setLicenseKey(final String licenseKey) {
    	// The flag is set on the calling thread before the worker starts, so isInProgress is
    	// already true when the UI polls right after this call.
    	setSettingInProgress(true);
    	
		new Thread() {
			public void run() {
				try {
					// Clears the previous run's result and restart flag, so getLogCSV and
					// isDeviceRestarting do not report stale data mid-run.
					optionalFunctionResult = null;
					isDeviceRestarting = false;
					
					Calendar calendarStart = Calendar.getInstance(TimeZone.getDefault());
					
					// Start...
					LOG.info("setLicenseKey: " + functionIDs + " with " + (TRIAL.equalsIgnoreCase(licenseKey) ? licenseKey : "****"));
					String licenseKeyString = licenseKey;
					ActivationMode activationMode = ActivationMode.OFFICIAL;
					
					// Any value other than TRIAL is sent as the activation code with OFFICIAL
					// mode.
					if (TRIAL.equalsIgnoreCase(licenseKey)) {
						activationMode = ActivationMode.TRIAL;
						licenseKeyString = null;
					}
					
			    	List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> listDevicesFunctions = new ArrayList<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>();
			    	Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions = new HashMap<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>();
					
					// With no IDs, the list and the map stay empty and init still gets called with
					// an empty list.
					if ((functionIDs != null) && (!functionIDs.isEmpty())) {
						String[] ids = functionIDs.split(",");

						PropRmiServer propServer = DelegateManager.getPropRmiServer();
						CommunicationProps commProps = propServer.getCommunicationProps(moid);
						// Builds one entry for this device: the key is its communication info, and
						// the value holds one OptionFunction per ID, each with the same code and
						// mode.
						KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 deviceFunctions = new KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1();
						deviceFunctions.setKey(Converter.createCommunicationInfo(commProps));
						ArrayOfOptionFunction functionArray = new ArrayOfOptionFunction();
						
						for (String functionId : ids) {
							// valueOf throws on an unknown name; that exception lands in the outer
							// catch, so operationResultSetting is left as it was.
							OptionalFunctionType optionalFunctionType = OptionalFunctionType.valueOf(functionId);
							OptionFunction optionFunction = new OptionFunction();
							optionFunction.setActivationCode(licenseKeyString);
							optionFunction.setLicense(activationMode);
							optionFunction.setType(optionalFunctionType);
							
							functionArray.getOptionFunction().add(optionFunction);
						}							

						deviceFunctions.setValue(functionArray);
						listDevicesFunctions.add(deviceFunctions);
						// The map keyed by moid is later handed to OptionalFunctionResult for
						// building the log.
						mapDevicesFunctions.put(moid, deviceFunctions);
					}
					
					try {
						LOG.info("setLicenseKey: " + moid + " - Init");
						String sessionId = dispatcher.init(listDevicesFunctions);
						
						// An empty session id ends the run early; finally still clears the setting
						// flag, but no result is stored.
						if ((sessionId == null) || (sessionId.isEmpty())) {
							LOG.error("setLicenseKey: init: sessionId is NULL or empty");
							return;
						}

						LOG.info("setLicenseKey: " + moid + ": " + sessionId + " - Start");
						dispatcher.start(sessionId);
						
						LOG.info("setLicenseKey: " + moid + ": " + sessionId + " - Wait");
						boolean isCompleted = false;
						
						// Polls every ten seconds and stops only when isCompleted returns true; an
						// interrupt merely shortens one wait.
						while (!isCompleted) {
							try {
								OptionalFunctionThread.sleep(10000);
							} catch (InterruptedException ie) {
								// Ignore when wakeup
							}

							isCompleted = dispatcher.isCompleted(sessionId);
						}
						
						LOG.info("setLicenseKey: " + moid + ": " + sessionId + " - Get Result");
						operationResultSetting = dispatcher.getResult(sessionId);
						
						// A null result is replaced by a failed one, so the code below and the UI
						// always have a result to read.
						if (operationResultSetting == null) {
							LOG.error("setLicenseKey: Operation result is NULL");
							operationResultSetting = new OperationResult();
							operationResultSetting.setIsSuccessful(false);
							operationResultSetting.setMessage("Operation result is NULL");
						}
												
						if (operationResultSetting.isIsSuccessful()) {
							LOG.info("setLicenseKey: " + moid + ": " + sessionId + " - Result Success: ");
						}
						else {
							LOG.error("setLicenseKey: " + moid + ": " + sessionId + " - Result Failed: " + operationResultSetting.getMessage());
						}
						
						LOG.info("setLicenseKey: " + moid + ": " + sessionId + " - Get Log");
						byte[] operationLog = dispatcher.getLog(sessionId);

						if (operationLog != null) {
							LOG.info("setLicenseKey: " + moid + ": " + sessionId + " - Log: " + new String(operationLog, "UTF-8"));
						}
						else {
							LOG.error("setLicenseKey: " + moid + ": " + sessionId + " - Log is NULL");
						}
						
						// Marks a restart when a successful run's UTF-8 log contains "estart" past
						// its first character, which matches both "Restart" and "restart".
						if ((operationResultSetting.isIsSuccessful()) && (operationLog != null) && (operationLog.length > 0)) {
							String logResult = new String(operationLog, "UTF-8");
							
							if (logResult.indexOf("estart") > 0) {
								isDeviceRestarting = true;
							}
						}
						
						LOG.info("setLicenseKey: " + moid + ": " + sessionId + " - Close");
						// The session is closed before the local result object is built from the
						// values already fetched.
						dispatcher.close(sessionId);
						LOG.info("setLicenseKey: " + moid + ": " + sessionId + " - Completed");
						
						// Combines user, device functions, agent id, result and raw log, then
						// writes a log file stamped with the start time captured before the
						// request was built.
						optionalFunctionResult = new OptionalFunctionResult(userId, mapDevicesFunctions);
						Agent agent = AgentClientFactory.getAgent(moid);
						Integer agentId = agent.getId();
						optionalFunctionResult.processOperationResult(agentId, operationResultSetting, "", operationLog);
						optionalFunctionResult.createLogFile(calendarStart);
					} catch (Exception ex) {
						// Any exception from the dispatcher calls or from result processing
						// becomes a failed result whose message holds the moid and the exception
						// text.
						LOG.error("setLicenseKey: Operation result is NULL");
						operationResultSetting = new OperationResult();
						operationResultSetting.setIsSuccessful(false);
						operationResultSetting.setMessage("dispatcher: " + moid + " - " + ex.getMessage());
						LOG.error("setLicenseKey: dispatcher: " + moid + " - " + ex.getMessage(), ex);
					}
				} catch (Exception ex) {
					LOG.error("setLicenseKey: run: " + moid + " - " + ex.getMessage(), ex);
				} finally {
					// Runs on every path, including the early return and an enum lookup failure,
					// so the dialog never stays stuck in progress.
					setSettingInProgress(false);
				}
			}
		}.start();
		
		// Set whether or not the worker later succeeds; it only signals that a run was launched.
		activateState = "RAN";
    }
    
    /**
     * @return Activate State string, which is either an empty string or "RAN".
     */
    public String getActivateState() {
    	// A read-once value: the first call after a launch returns "RAN" and later calls return ""
    	// until the next launch.
    	String tmp = activateState;
    	
    	activateState = "";
    	
        return tmp;
    }
    
    /**
     * @param activateState Activate State
     */
    public void setActivateState(String activateState) {
    }
    
    /**
     * @return Always returns an empty string.
     */
	public String getLicenseKey() {
		return "";
	}
	
	public String getLogCSV() {
		// Gives "" before any finished run and when a run failed before its result object was
		// built.
		if (optionalFunctionResult == null) {
			LOG.error("getLogCSV: optionalFunctionResult is NULL");
			return "";
		}
		
		return optionalFunctionResult.getLogCSV();
	}
}

/*
 * Drives a multi-step web wizard that copies device settings ("features") from one source device,
 * or from a template file, onto groups of target printers through a MultiSetServiceApi service.
 * processDmgBeanData4LV first groups the user's chosen devices into devicesDict by the group
 * number the service reports. setSelectedGroups then fills targetList and the feature choices, and
 * the page calls setAction with step names that load source devices, read settings, check reboot,
 * start, cancel or retry a session. The settings payload travels between steps in msetFeatureToSet
 * and the running session in multisetSessionID, while the action, action result, save result and
 * upload result getters return their value once and then clear it. The schedule fields supply the
 * date used when the run is not set to "now".
 */
package com.galmerio.netadmin.device.ui.bean.multiset;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.AuthenticationErrorType;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResultEx;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadResult;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.RebootOption;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.TemplateFile;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.TemplateFileEx;
import com.galmerio.netadmin.device.ui.bean.DeviceList;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import org.apache.commons.fileupload.DefaultFileItem;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MsetWizardBean {

	private static final Log log = LogFactory.getLog(MsetWizardBean.class.getSimpleName());
	/**
	 * Platform line separator, used only to break the DOCUMENT_BOX diagnostic log text into one
	 * line per target printer.
	 */
	private static final String CRLF = System.getProperty("line.separator");

	public static final String BUNDLE_COMMON = "com.galmerio.netadmin.device.ui.common";
	public static final String BUNDLE_MULTISET = "com.galmerio.netadmin.device.ui.multiset";
	
	/**
	 * The constructor builds labels for both modes with the enum names as values, so
	 * setSelectedMode can turn a posted value back into a mode with valueOf; choosing CUSTOM
	 * clears any selected features.
	 */
	public static enum MultiSetMode {QUICK, CUSTOM};
	
	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
	/**
	 * Always ends with a separator. Server templates are listed from this folder,
	 * checkMultisetFile reads only files whose canonical path lies under it, and
	 * getMaxFileNameLength subtracts its length.
	 */
	private static final String MULTISET_HOME = NETADMIN_HOME + File.separator + "multiset" + File.separator;

	/**
	 * Obtained lazily through getService; most methods test it for null first, but
	 * isOverrideSupported and the cancelMultiSet action use it directly, so an earlier step must
	 * have set it.
	 */
	private MultiSetServiceApi multiSetServer;
	
	// Constant for Authentication settings
	public static final int OVERRIDE_AUTH = 1;
	/**
	 * These values, or 0 for neither, are the int action passed to the two loading methods:
	 * OVERRIDE_AUTH replaces the stored login name, password and possibly the auth mode,
	 * OVERRIDE_AUTH_CC replaces only the CC admin login, and 0 keeps the stored communication
	 * properties.
	 */
	public static final int OVERRIDE_AUTH_CC = 2;
	
	private ArrayList<SelectItem> modes = null;
	/**
	 * Maps a group number returned by the service to the printers of that group, keeping at most
	 * one printer per model name; getGroups turns it into the group choices and setSelectedGroups
	 * reads it back by key.
	 */
	private Hashtable<String, ArrayList<Printer>> devicesDict;
	private MultiSetMode selectedMode = MultiSetMode.QUICK;
	/**
	 * Keys of devicesDict picked by the user; getSelectedGroup returns only the first one.
	 */
	private String[] selectedGroups;
	
	// Parameters for selected sources
	private String source = "device";
	/**
	 * Read with Boolean.valueOf, so only "true" in any letter case means override; null or empty
	 * also counts as false.
	 */
	private String overrideTarget = "true";
	
	private ArrayList<LVColumnItem> columns;
	
	/**
	 * Candidate source devices rebuilt by initSources; the loading methods and getSelSrcDevice
	 * search it by moid, so a source id that is not in this list is never found.
	 */
	private ArrayList<Printer> devicesList;
	// List of printers selected by user
	private ArrayList<Printer> fullTargetList;
	// List of needed printers
	private ArrayList<Printer> targetList;
	// List of printers for retry
	private ArrayList<Printer> retryList;
	
	// Settings for Selection tab
	// Column IDs
	private static final int COL_DISPLAY_NAME = Property.DEVICE_DISPLAY_NAME.getId();
	private static final int COL_IP_ADDRESS = Property.IP_ADDRESS.getId();
	private static final int COL_MODEL_NAME = Property.MODEL_NAME.getId();
	private static final int COL_HOST_NAME = Property.HOST_NAME.getId();
	
	/**
	 * Set as a side effect of isZipFile; the public setter ignores its argument, so only template
	 * checks change it.
	 */
	public boolean iszipfile = false;

	// Id of the selected source device to deploy multiset from
	private String srcDeviceId = "";
	
	// Selected multiset features id list
	private String[] selectedFeatures;

	// List of Settingss , sources supported by target devices 
	private ArrayList<SelectItem> features;

	// Multiset features to set
	// Used between "load source device settings" and "check reboot" steps. 
	// Initialized during the "load source device settings" action. After 
	// every "check reboot" event current value is overridden. 
	// Used for initialization of multiset session during multiset session
	// starts
	private byte[] msetFeatureToSet = null;

	// Specifies on the UI which action will be performed. For more 
	// information see setAction and getAction methods of this UI managed bean.
	private String action = "";
	
	//  Variable to store result of the action execution. 
	private String actionResult = "";

	// Flag of saving multiset settings in the file
	private String saveResult = "";
	
	// Session ID
	private String multisetSessionID = "";

	// Show success of the multiset operation. Initialization of this field
	// cannot be performed before finished execution of the startMultiset action.
	private boolean multisetResult;

	// File name template
	private String serverTemplateFile = "";
	
	// Temporary object for creation of the templates.
	private Object  localTemplateFile = null;

	// Location of the template file. Can be location "Server" or "Local"
	private String templateFileLocation = "";
	
	/**
	 * Raw bytes of the template being validated; when the check accepts them they become
	 * msetFeatureToSet.
	 */
	private byte[] templateToCheck = null;
	
	// Compare result of the UploadListener.
	private String uploadResult = "";
	
	/**
	 * Both are compared with selectSchedule ignoring case; any other value, including the initial
	 * empty string, takes the non-"now" branches in setAction and startMultiset.
	 */
	private String RUN_NOW = "now";
	private String RUN_LATER = "later";
	
	// Admin login, pass for feature loading
	private String adminLogin;
	/**
	 * The password getters return "", so stored credentials are never sent back to the page;
	 * values arrive only through the setters.
	 */
	private String adminPass;
	private String adminCCPass;
	
	// Auth Mode Switch for feature loading
	private Integer authMode = 2;
	
	// Authentication Mode Switch support status
	private boolean isAuthModeSwitchSupported = false;

	// Flag, indicating of multiset work interruption.
	private boolean canceled;

	// Flag indicating of required restart
	private boolean needReboot;
	
	// Selected Settingss
	private String selectedFeatureDescription = "";
	
	// Content of the multiset log
	private String logResultFileName = "";
	private String logResultFileContent = "";
	
	/**
	 * Filled from the service once a session finishes; null means no log was returned, which
	 * checkResultForRetry treats as having no retry list.
	 */
	private String multiSetLogCSV;
	
	// control of the radio button
	private boolean isGroup=false;
	
	// loaded password flag
	private boolean cannotLoadPasswords=false;

	// Constructor
	public MsetWizardBean() {
		// Created multiset modes - QUICK and CUSTOM
		modes = new ArrayList<SelectItem>();
		// Values are enum names so they round-trip through setSelectedMode; labels come from the
		// multiset bundle.
		modes.add(new SelectItem(MultiSetMode.QUICK.name(), LocalizeString.getString(BUNDLE_MULTISET, "mset_quick_mode", null)));
		modes.add(new SelectItem(MultiSetMode.CUSTOM.name(), LocalizeString.getString(BUNDLE_MULTISET, "mset_custom_mode", null)));
		
		populateScheduleUI();
		devicesDict = new Hashtable<String, ArrayList<Printer>>();
		// columns must exist before initLVColumns appends to it on the next line.
		columns = new ArrayList<LVColumnItem>();
		initLVColumns();
		devicesList = new ArrayList<Printer>();
		targetList = new ArrayList<Printer>();
	}
	
	// Set all variables to the start values
	private void clearMSetValues() {
		// Called from processDmgBeanData4LV at the start of each run. source becomes "" here, not
		// "device", so getSrcInfo and the session calls treat the source as a template until
		// setSource is called.
		action = "";
		actionResult = "";
		selectedMode = MultiSetMode.QUICK;
		selectedGroups = new String[0];  //clear group command
		// Parameters for selected sources
		source = "";
		overrideTarget = "true";
		srcDeviceId = "";
		selectedFeatures = new String[0];
		multisetSessionID = "";
		msetFeatureToSet = null;
		saveResult = "";
		// true keeps isMultisetError false and isRetryAvailable false until loadMultisetResult
		// asks the service.
		multisetResult = true;
		serverTemplateFile = "";
		localTemplateFile = null;
		templateFileLocation = "";
		templateToCheck = null;
		uploadResult = "";
		canceled = false;
		needReboot = false;
		multiSetLogCSV = null;
		cannotLoadPasswords = false;
		
		// retryList goes back to null rather than to an empty list; isRetryAvailable and
		// checkResultForRetry handle both.
		if (retryList != null) {
			retryList.clear();
			retryList = null;
		}
		if(devicesDict != null) { 
			devicesDict.clear();
		} else {
			devicesDict = new Hashtable<String, ArrayList<Printer>>();
		}
		
		if(devicesList != null) { 
			devicesList.clear();
		} else {
			devicesList = new ArrayList<Printer>();
		}
		
		if(targetList != null) {
			targetList.clear();
		} else {
			targetList = new ArrayList<Printer>();
		}
		
		if (fullTargetList != null) {
			fullTargetList.clear();
		} else {
			fullTargetList = new ArrayList<Printer>();
		}
		
		if(features != null) {
			features.clear();
		} else {
			features = new ArrayList<SelectItem>();
		}
		
		// The schedule fields are blanked and then populateScheduleUI, at the end, sets day, month
		// and year back to today, so these nulls never reach the page.
		wizTime = "";
		
		wizDay = null;
		wizMonth = null;
		wizYear = null;
		
		wizTimeFull = "";
		
		populateScheduleUI();
	}
	
	public boolean isGroup() {
		return isGroup;
	}
	
	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}
	
	/**
	 * Each column is keyed by its property id as text, the same text stored in sortColumn, and
	 * takes its width from readColumnWidths under that key.
	 */
	private void initLVColumns() {
		LinkedHashMap<String, String> colWidths = readColumnWidths("DEVICES_LIST_VIEW");
		columns.add(new LVColumnItem(COL_DISPLAY_NAME + "", LocalizeString.getString(BUNDLE_MULTISET, "mset_dispname", null), "", "mset_dispname", "true",  colWidths.get(COL_DISPLAY_NAME + "")));
		columns.add(new LVColumnItem(COL_IP_ADDRESS + "", LocalizeString.getString(BUNDLE_MULTISET, "mset_idpadd", null), "", "mset_idpadd", "true", colWidths.get(COL_IP_ADDRESS + "")));
		columns.add(new LVColumnItem(COL_MODEL_NAME + "", LocalizeString.getString(BUNDLE_MULTISET, "mset_modelname", null), "", "mset_modelname", "true", colWidths.get(COL_MODEL_NAME + "")));
		columns.add(new LVColumnItem(COL_HOST_NAME + "", LocalizeString.getString(BUNDLE_MULTISET, "mset_hostname", null), "", "mset_hostname", "true", colWidths.get(COL_HOST_NAME + "")));
	}
	
	// Returns default column widths
	private LinkedHashMap<String, String> readColumnWidths(String listView) {
		// Every column gets the fixed width "60"; the keys match the id strings built in
		// initLVColumns, so each lookup finds a value.
		LinkedHashMap<String, String>retVal = new LinkedHashMap<String, String>();
		retVal.put(COL_DISPLAY_NAME + "", "60");
		retVal.put(COL_IP_ADDRESS + "", "60");
		retVal.put(COL_MODEL_NAME + "", "60");
		retVal.put(COL_HOST_NAME + "", "60");
		return retVal;
	}
	
	public boolean getIszipfile(){
		return this.iszipfile;
	}
	
	public void setIszipfile(boolean iszipfile){
	}
		
	// Initialize array of all sources as devices registered in the NetAdmin
	// This fuction processes "Select source" action of the multiset session deploy
	private boolean isNewSortCol = true;
	/**
	 * Rebuilds devicesList with every device that can act as source for at least one selected
	 * feature. Devices come from a fresh cache of all devices, sorted only when the sort column or
	 * order changed, and must pass the status, managed, network and manufacturer filters before
	 * the per-feature checks. With an empty selectedFeatures array no feature loop runs and the
	 * list stays empty.
	 */
	private void initSources() {
		log.info("initSources: Get sources support: " + selectedFeatures);

		if(devicesList != null) { 
			devicesList.clear();
		} else {
			devicesList = new ArrayList<Printer>();
		}
		
		if (multiSetServer == null) {
			multiSetServer = getService();
		}
		
		DeviceManagementCache dmCache = new DeviceManagementCache();
		dmCache.applyCriteria("KMNETADMIN.ALLDEVICES", false);
		// The IP column is sorted by IP_ADDRESS_FOR_SORTING rather than by its display id; an
		// empty sortColumn falls back to the IP column.
		if (isNewAsc || isNewSortCol) {
			try {	
				if(sortColumn == null || sortColumn.isEmpty()) {
					sortColumn = COL_IP_ADDRESS + "";
				}
				// A non-numeric sortColumn throws here; the empty catch below swallows it, so the
				// list keeps the cache's own order.
				int col = Integer.parseInt(sortColumn);
				dmCache.setSortOrder(ascending);
				dmCache.sortByColumn((col == COL_IP_ADDRESS ? Property.IP_ADDRESS_FOR_SORTING.getId():col));

			} catch (Throwable th1) {}
		}
		
		if (dmCache != null) {
			ArrayList<Printer>listCache = (ArrayList) dmCache.getObjects();
		
			Iterator<Printer> it=listCache.iterator();
		
			while(it.hasNext()){//find to list MultiSet format supported device
				Printer device = it.next();
		
				// Devices that are upgrading, configuring or not connected, unmanaged, or not on a
				// network connection are never offered as source; isNotConnectedDevices checks the
				// same three statuses on targets.
				if(device != null && !"upgrading".equalsIgnoreCase(device.getDeviceStatus())
			         	&& !"configuring".equalsIgnoreCase(device.getDeviceStatus())
			         	&& !"not connected".equalsIgnoreCase(device.getDeviceStatus())
			         	&& "true".equalsIgnoreCase(device.getManaged())
			         	&& device.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name())
			         	&& FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(device))
			  	) {
				
					// Set as soon as any one selected feature is supported, so a device qualifies
					// if it can supply at least one of them, not all.
					boolean support = false;
				for (int i = 0; i < selectedFeatures.length; i++) {
					boolean isSupported = multiSetServer.isSourceSupportFeature(MultiSetFeature.fromValue(selectedFeatures[i]), FeatureSupport.getCorrectModelName(device));
						if(isSupported) {
							// DOCUMENT_BOX needs more than model support: the device must report a
							// hard disk of "yes" or a non-empty fax port 1 firmware. Example:
							// features [DOCUMENT_BOX, X], hard disk "no", fax firmware empty:
							// DOCUMENT_BOX is skipped by continue, X is checked next and the
							// device is added if X is supported.
							if(MultiSetFeature.fromValue(selectedFeatures[i]) == MultiSetFeature.DOCUMENT_BOX) {
								log.info("initSources: Additional check for Document Box fetaure...");
								boolean isSupportDocBox = false;
								StringBuilder sb = new StringBuilder();
								sb.append("Device ").append(device.getModelName()).append(" (").append(device.getIpAddress()).append("), HDD/SSD = ");
								String hardDisk = device.getHardDisk();
								sb.append(hardDisk == null ? "":hardDisk);
								if("yes".equalsIgnoreCase(hardDisk)) {
									isSupportDocBox = true;
								} else {
									sb.append(", Fax Firmware = ");
									String faxFirmware = device.getFaxPort1Firmware();
									sb.append(faxFirmware == null ? "":faxFirmware);
									if(faxFirmware != null && !faxFirmware.isEmpty()) {
										isSupportDocBox = true;
									}
								}
								log.info("initSources: DOCUMENT_BOX: " + sb.toString());
								if(!isSupportDocBox) {
									log.info("initSources: Source device cannot support Document Box feature.");
									continue;
								} else {
									log.info("initSources: Document Box feature is supported for source device.");
								}
							}
							if (isSupported) {
								support = true;
								break;
							}
						}
					}

					// The feature loop breaks on the first success, so each device is added at
					// most once.
					if(support)
						devicesList.add(device);
				}
			}
		}
	}

	// Set property to initialize list od devices
	public void processDmgBeanData4LV() {
		// Starts a new wizard run: clearMSetValues wipes all state, then target candidates are
		// taken either from every device of the device manager's current group (group mode) or
		// from the devices the user selected there. Nothing is filled when that bean is not in the
		// session.
		log.info("processDmgBeanData4LV...");
		clearMSetValues();
		DeviceMgnBean dmg = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
		if(dmg != null) {
			ArrayList listCache = new ArrayList();
			
			// Group mode copies the current group's search filter, status filter and group id into
			// a separate DeviceMgnBean and loads the whole group from it.
			if(isGroup())
			{
				DeviceMgnBean dmg2 = new DeviceMgnBean();
				if(dmg.getDmCache().getSearchFilter(dmg.getCurGroupId()) != null)
				{
					dmg2.getDmCache().putSearchFilter(dmg.getCurGroupId(),dmg.getDmCache().getSearchFilter(dmg.getCurGroupId()));
					dmg2.setShowSearch(dmg.getShowSearch());
				}

				DeviceList deviceList=dmg2.getDevices();						
				deviceList.setStatusFilterValue(dmg.getStatusFilter());	
				deviceList.setGroupId(dmg.getCurGroupId());
				deviceList.setStart(0);
				// Start 0 with a display count equal to the cache size puts every device of the
				// group on one page, so the list is complete.
				deviceList.setDisplayCount(dmg.getDmCache().size());
				deviceList.loadDevicesFromCache(true);
				listCache=deviceList.getList();
	
			}
			else
			{
				listCache=dmg.getSelectDeviceList();
			}
			
			// Parse list from DeviceMgnBean and group the devices by their Multi-Set group name
			Iterator it=listCache.iterator();
			while(it.hasNext()){
				Device deviceBean=(Device) it.next();
				Printer printer=deviceBean.getDmData();
				// Only managed network devices that pass the manufacturer check are considered;
				// others are dropped silently.
				if ("true".equalsIgnoreCase(printer.getManaged()) && printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name())
						&& FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(printer))) {
					if(multiSetServer == null) {
						multiSetServer = getService();
					}
					ArrayList<MultiSetFeature> features = multiSetServer.getTargetSupportedFeatures(FeatureSupport.getCorrectModelName(printer));
					log.info("MsetWizardBean > features:" +features);
					// A device whose model supports no target feature, or that has no group
					// number, is skipped and never becomes a target.
					if (features == null || features.size() == 0) {
						continue;
					}
					
					String groupName = multiSetServer.getGroupNumber(FeatureSupport.getCorrectModelName(printer));
					if (groupName == null || groupName.isEmpty()) {
						continue;
					}
					
					// Within a group only the first printer of each model name is kept. Example:
					// two printers of model A and one of model B in group "3" give
					// devicesDict["3"] = [A, B], while all three go into fullTargetList. A printer
					// with a null model name never matches and is always added.
					if (devicesDict.containsKey(groupName)) {
						ArrayList<Printer> groupDevices = devicesDict.get(groupName);
						
						boolean isModelExists = false;
						Iterator<Printer> iter = groupDevices.iterator();
						while(iter.hasNext()) {
							Printer prn = iter.next();
							String mn = printer.getModelName();
							if (mn != null){
								if (prn.getModelName().equals(mn)) {
									isModelExists = true;
									break;
								}
							}
						}
						
						if (!isModelExists){
							groupDevices.add(printer);
						}
					} else { 
						ArrayList<Printer> groupDevices = new ArrayList<Printer>();
						groupDevices.add(printer);
						devicesDict.put(groupName, groupDevices);
					}
					// fullTargetList keeps every qualifying printer, repeated models included;
					// prepareTargetDevices later picks targets from it by based model name.
					fullTargetList.add(printer);
				}
			}
			log.info("processDmgBeanData4LV: selected groups size: " + devicesDict.size());
		}
	}
	
	public void setGroups(ArrayList<SelectItem> aList) {
	}
	
	/**
	 * Builds one choice per group: the value is the group key, the label the model names joined
	 * with ", " in list order. Hashtable key order is not fixed, so the choices are sorted by
	 * label with compareString.
	 */
	public ArrayList<SelectItem> getGroups() {
		ArrayList<SelectItem> result = new ArrayList<SelectItem>();
		for(Enumeration en = devicesDict.keys();en.hasMoreElements();) {
			String key = (String)en.nextElement();
			String value = "";
			ArrayList<Printer> devices = devicesDict.get(key);
			for(Iterator<Printer> it = devices.iterator(); it.hasNext();) {
				Printer printer = it.next();
				if(value.isEmpty()) {
					value = printer.getModelName();
				} else {
					value += ", " + printer.getModelName();
				}
			}
			SelectItem item = new SelectItem(key, value);
			result.add(item);
		}
		
		Comparator comp = new Comparator() { 
		       public int compare(Object obj1, Object obj2){
		    	   SelectItem si1 = (SelectItem)obj1;
		    	   SelectItem si2 = (SelectItem)obj2;
		    	   String s1 = si1.getLabel();
		    	   String s2 = si2.getLabel();
		    	   return compareString(s1,s2);     
		       } 
		    };
		    
		Collections.sort(result, comp);
 		return result;
	}
	
	/**
	 * Compares as integers when both strings parse, otherwise case-insensitively as text. Example:
	 * "10" and "9" give 10 - 9 = 1, so "9" sorts first, while text order would put "10" first;
	 * "M1, M2" against "m3" compares as text and comes first.
	 */
	int compareString(String s1, String s2){
		try{
			int i1 = Integer.parseInt(s1);
			int i2 = Integer.parseInt(s2);
			return i1 - i2;
		}catch(NumberFormatException e){
			return s1.compareToIgnoreCase(s2);
		}
	}
	
	// Convert moid id to com.galmerio.netadmin.device.properties.vo.CommunicationProps
	private CommunicationProps convertToCommunicationProps(String moid){
		PropRmiServer propService = DelegateManager.getPropRmiServer();
		
		return propService.getCommunicationProps(moid);
	}
	
	// Prepare array of sources, supported by target devices
	private void initSourceSettings(List<String> modelNames) {
		// Rebuilds features as the union of target-supported features over modelNames, keeping
		// first-seen order. It reads targetList for the DOCUMENT_BOX check, so targets must be
		// prepared first, which setSelectedGroups does.
		if(features == null) {
			features = new ArrayList<SelectItem>();
		}
		if(multiSetServer == null) {
			multiSetServer = getService();
		}
		features.clear();
		// iterate over all selected devices to calculate all unique supported source
		for(String modelName : modelNames) {
			ArrayList<MultiSetFeature> supportedFeatures = multiSetServer.getTargetSupportedFeatures(modelName);
			log.info("supportedFeatures: " + modelName + " > " + supportedFeatures);
			for (MultiSetFeature feature : supportedFeatures) {
				log.info("initSourceSettings: " + modelName + " > " + feature.name());
				
				if(feature == MultiSetFeature.DOCUMENT_BOX) {
					log.info("initSourceSettings: Additional check for Document Box feature...");
					boolean isSupportDocBox = false;
					StringBuilder sbLog = new StringBuilder();
					// Scans targets in order. Support turns on at the first printer with a hard
					// disk of "yes" or non-empty fax firmware and stays on for later ones; the
					// scan stops at the first supported printer that reports a box type, and
					// whether that type is "yes" decides. Example: printer 1 hard disk "no", fax
					// empty; printer 2 hard disk "yes", box type "no": support ends false and
					// DOCUMENT_BOX is left out. If no supported printer reports a box type,
					// support stays true.
					for(Printer printer : targetList) {
						sbLog.append(CRLF).append(printer.getModelName()).append(" ").append(printer.getIpAddress());
						String hardDisk = printer.getHardDisk();
						sbLog.append(" HDD: ").append(hardDisk==null ? "":hardDisk);
						String faxFirmware = printer.getFaxPort1Firmware();
						sbLog.append(" Fax: ").append(faxFirmware==null ? "":faxFirmware);
						sbLog.append(" isAvailable = ");
						String availableBox = printer.getAvailableBoxType();
						sbLog.append(availableBox==null ? "":availableBox);
						boolean isAvailable = "yes".equalsIgnoreCase(availableBox);
						if("yes".equalsIgnoreCase(hardDisk)) {
							isSupportDocBox = true;
						} else if(faxFirmware != null && !faxFirmware.isEmpty()) {
							isSupportDocBox = true;
						}
						
						log.info("initSourceSettings: DOCUMENT_BOX: " + sbLog.toString());
						
						if(isSupportDocBox && (availableBox != null)) {
							isSupportDocBox = isAvailable;
							break;
						}
					}
					log.info("initSourceSettings: Check DOCUMENT_BOX: " + sbLog.toString());
					if(!isSupportDocBox) {
						log.info("initSourceSettings: Target devices cannot support Document Box feature.");
						continue;
					} else {
						log.info("initSourceSettings: Document Box feature is supported for target devices.");
					}
				}
				
				// if feature is not presents in the list - add it to them, localize and set in the variable
				boolean addFeature = true;
				// A feature offered by several models appears once, matched on its value string.
				for(SelectItem item : features) {
					if(item.getValue().equals(feature.value())) {
						addFeature = false;
						break;
					}
				}
				if(addFeature) {
					String locFeature = null;
					try {
						// The label key is "mset_" plus the lowercased enum name; if the lookup
						// throws or gives null, the feature is not offered.
						locFeature = LocalizeString.getString(BUNDLE_MULTISET, "mset_" + feature.toString().toLowerCase(), null);
						log.info("initSourceSettings locFeature == " + locFeature);
						log.debug("initSourceSettings feature == " + (feature == null? "null" : feature.toString()));
					} catch (Exception ex) {
						log.error(ex);
						log.error("initSourceSettings exception feature == " + (feature == null? "null" : feature.toString()));
					}
					if(locFeature != null) {
						features.add(new SelectItem(feature.value(), locFeature));
					}
				}
			}
		}
	}
	
	/**
	 * Reads one feature, selectedFeatures[0], from the chosen source device. The source is found
	 * by the moid in srcDeviceId within devicesList, and its stored communication properties are
	 * overridden per action before the service call. A SUCCESS with non-empty bytes stores them in
	 * msetFeatureToSet; an unknown source yields an UNEXPECTED_ERROR result with
	 * cannotReadPassword false and no service call.
	 */
	private LoadFeatureResult getMultisetFeatureFromDevice(int action) {
		if(multiSetServer == null) {
			multiSetServer = getService();
		}
		
		// do wait before, because cannot find srcMoId
		if(!isDeviceIdSet) {
			// setSrcDeviceId may arrive separately from this action, so the method waits 500 ms
			// and then polls isDeviceIdSet up to four more times at 500 ms, about 2.5 s at most.
			// If the flag never turns true it goes on with whatever srcDeviceId holds.
			try {
				Thread.sleep(500);
			} catch(Exception e) {}
			
			// waiting for isDeviceIdSet = true
			int counter = 0;
			while(counter < 4 && !isDeviceIdSet) {
				try {
					log.info("getMultisetFeatureFromDevice: waiting for DeviceId: cnt: " + counter);
					Thread.sleep(500);
				} catch (InterruptedException ex) {
					log.error("getMultisetFeatureFromDevice: Waiting for DeviceId is failed.");
				} finally {
					counter++;
				}
			}
		}
		
		// Lowering the flag makes the next load wait again for a fresh setSrcDeviceId.
		if(isDeviceIdSet) {
			isDeviceIdSet = false;
		}
		
		String srcMoId = getMoIDFromSelSrcDevice();
		Printer srcDevice = null;
		if (srcMoId != null && !srcMoId.isEmpty()) {
			for (Printer device : devicesList) {
				if (srcMoId.equals(device.getMoId())) {
					srcDevice = device;
					break;
				}
			}
		}
		
		if (srcDevice != null) {
			String moid = srcDevice.getMoId();
			String feature = selectedFeatures[0];
			
			// Credentials typed on the page replace the stored ones only for this call;
			// saveNewAuthSettings persists them later if the load succeeds.
			CommunicationProps commProps  = (DelegateManager.getPropRmiServer()).getCommunicationProps(moid);
			
			// Set authentication
			if(action == OVERRIDE_AUTH) {
				commProps.setLoginUserName(adminLogin);
				commProps.setLoginPassword(adminPass);
				if(isAuthModeSwitchSupported) {
					commProps.setAuthModeSwitch(authMode);
				}
			} else if(action == OVERRIDE_AUTH_CC) {
				commProps.setCommandCenterAdminLogin(adminCCPass);
			}
			LoadFeatureResult featureResult = multiSetServer.getMultisetFeatureFromDeviceAdvanced(moid, commProps, MultiSetFeature.fromValue(feature));
			// msetFeatureToSet keeps its previous value when the load fails or returns no bytes.
			if (featureResult.getResult().equals(LoadResult.SUCCESS) && featureResult.getFeature() != null && featureResult.getFeature().length > 0) {
				msetFeatureToSet = featureResult.getFeature();
			}
			return featureResult;
		} else {
			LoadFeatureResult failRes = new LoadFeatureResult();
			failRes.setResult(LoadResult.UNEXPECTED_ERROR);
			failRes.setCannotReadPassword(false);
			return failRes;
		}
	}
	
	/**
	 * Same flow as getMultisetFeatureFromDevice, but requests every selected feature at once
	 * through featuresArrayToList and returns the extended result type; setAction uses it whenever
	 * other than exactly one feature is selected.
	 */
	private LoadFeatureResultEx getMultisetFeaturesFromDevice(int action) {
		if(multiSetServer == null) {
			multiSetServer = getService();
		}
		
		// do wait before, because cannot find srcMoId
		if(!isDeviceIdSet) {
			try {
				Thread.sleep(500);
			} catch(Exception e) {}
			
			// waiting for isDeviceIdSet = true
			int counter = 0;
			while(counter < 4 && !isDeviceIdSet) {
				try {
					log.info("getMultisetFeaturesFromDevice: waiting for DeviceId: cnt: " + counter);
					Thread.sleep(500);
				} catch (InterruptedException ex) {
					log.error("getMultisetFeaturesFromDevice: Waiting for DeviceId is failed.");
				} finally {
					counter++;
				}
			}
		}
		
		if(isDeviceIdSet) {
			isDeviceIdSet = false;
		}
		
		String srcMoId = getMoIDFromSelSrcDevice();
		Printer srcDevice = null;
		if (srcMoId != null && !srcMoId.isEmpty()) {
			for (Printer device : devicesList) {
				if (srcMoId.equals(device.getMoId())) {
					srcDevice = device;
					break;
				}
			}
		}
		
		if (srcDevice != null) {
			String moid = srcDevice.getMoId();
			
			CommunicationProps commProps  = (DelegateManager.getPropRmiServer()).getCommunicationProps(moid);
			
			// Set authentication
			if(action == OVERRIDE_AUTH) {
				commProps.setLoginUserName(adminLogin);
				commProps.setLoginPassword(adminPass);
				if(isAuthModeSwitchSupported) {
					commProps.setAuthModeSwitch(authMode);
				}
			} else if(action == OVERRIDE_AUTH_CC) {
				commProps.setCommandCenterAdminLogin(adminCCPass);
			}
			List<MultiSetFeature> features = featuresArrayToList(); 
			
			LoadFeatureResultEx featureResult = multiSetServer.getMultisetFeaturesFromDevice(moid, commProps, features);
			if (featureResult.getResult().equals(LoadResult.SUCCESS) && featureResult.getFeature() != null && featureResult.getFeature().length > 0) {
				msetFeatureToSet = featureResult.getFeature();
			}
		
			return featureResult;
		} else {
			LoadFeatureResultEx failRes = new LoadFeatureResultEx();
			failRes.setResult(LoadResult.UNEXPECTED_ERROR);
			failRes.setCannotReadPassword(false);
			return failRes;
		}
	}
	
	public boolean isAuthModeSwitchSupportedForSrcDevice() {
		return isAuthModeSwitchSupported;
	}
	
	/**
	 * srcDeviceId holds fields separated by "$$$" and the moid is the first. Example: "m1$$$b$$$c"
	 * gives "m1"; a value without the separator, null or empty gives "".
	 */
	private String getMoIDFromSelSrcDevice() {
		String result = "";
		if(srcDeviceId != null && !srcDeviceId.isEmpty()) {
			int position = srcDeviceId.indexOf("$$$");
			if(position > -1) {
				result = srcDeviceId.substring(0, position);
			}
		}
		return result;
	}
	
	// Returns selected source Printer
	public Printer getSelSrcDevice() {
		// Returns the devicesList entry with that moid, or null, logged as an error, when none
		// matches.
		String srcMoId = getMoIDFromSelSrcDevice();
		if (srcMoId != null && !srcMoId.isEmpty()) {
			for (Printer device : devicesList) {
				if (srcMoId.equals(device.getMoId())) {
					return device;
				}
			}
		}
		//if printer is not found then it will return null
		log.error("getSelSrcDevice: Printer was not found: " + srcMoId);
		return null;
	}
	
	// Wrapper method for saving multiset settings into the file.
	// Filename parameter is initialized from setting file name on user interface.
	private void saveSettingsToFile(String fileName) {
		// Triggered by setFileName. Sends the current msetFeatureToSet to the service under
		// fileName and keeps the result text for one read through getSaveResult.
		log.info("saveSettingsToFile: filename : " +fileName);
		if(multiSetServer == null) {
			multiSetServer = getService();
		}
		log.info("saveSettingsToFile: multisetServer : " +multiSetServer);
		MultiSetServiceApi.SaveResult result = multiSetServer.saveMSetSettings(fileName, msetFeatureToSet);
		log.info("saveSettingsToFile: msetFeatureToSet : " + msetFeatureToSet);
		log.info("saveSettingsToFile: result : " + result);
		saveResult = result.toString();
	}
	
	// Return name of the currently selected source depending on the source type: server or local.
	private String getSrcInfo() {
		// For a device source, shows the third and second "$$$" fields as "third (second)", e.g.
		// "m1$$$b$$$c" gives "c (b)"; fewer than three fields give "". Any other source value
		// shows the template name.
		String result = "";
		if ("device".equals(source)) {
			// process device file name
			if(srcDeviceId != null && !srcDeviceId.isEmpty()) {
				// remove op system info and moid
				String[] array = srcDeviceId.split("\\$\\$\\$");
				if(array.length >= 3) {
					StringBuilder sb = new StringBuilder();
					sb.append(array[2]).append(" (").append(array[1]).append(")");
					result = sb.toString(); 
				}
			}
		} else { //if we using "Local" or "Server", then in additional info lets type template name
			result = getTemplateName();
		}
	
		return result;
	}
	
	// Prepare array of target devices, necessary for multiset session
	private void prepareTargetDevices(ArrayList<Printer> devGroup) {
		// Appends to targetList every printer of fullTargetList whose based model name equals that
		// of some printer in devGroup; null based names never match. It does not clear the list,
		// so setSelectedGroups sets it to null first and calls this once per group, accumulating
		// all groups. Example: devGroup has one printer with based name "B"; fullTargetList has
		// two "B" printers and one "C": both "B" printers are added.
		if(targetList == null) {
			targetList = new ArrayList<Printer>();
		}
		
		for (Printer allCollectionPrinter : fullTargetList) {
			String basedModelName = allCollectionPrinter.getBasedModelName();
			if (basedModelName != null) {
				for (Printer printerInGroup : devGroup) {
					if (basedModelName.equals(printerInGroup.getBasedModelName())) {
						targetList.add(allCollectionPrinter);
						break;
					}
				}
			}
		}
	}
	
	// Initialize multiset session.
	private void initMultiset() {
		// Creates the real session: one communication-properties entry and one moid per target,
		// plus their serial numbers joined by single spaces, e.g. "S1 S2". The returned id goes to
		// multisetSessionID, which checkReboot, startMultiset, cancel, clean and the finished poll
		// then use.
		if(multiSetServer == null) {
			multiSetServer = getService();
		}
		PropRmiServer propServer = DelegateManager.getPropRmiServer();
		
		Hashtable<String, CommunicationProps> multisetDevicesTable = new Hashtable<String, CommunicationProps>();
		StringBuilder serialNumber = new StringBuilder();
		
		// this list is added in the new async method 'initializeMultiset'
		ArrayList<String> targetMoids = new ArrayList<String>();
		
		for (Printer printer : targetList) {
			String moid = printer.getMoId();
			CommunicationProps commProps = propServer.getCommunicationProps(moid);
			multisetDevicesTable.put(moid, commProps);
			// added for the new async method 'initializeMultiset'
			targetMoids.add(moid);
			
			// allowing multiple target devices
			if (serialNumber.length() > 0) {
				serialNumber.append(' ');
			}
			serialNumber.append(printer.getSerialNumber());
				
		}
		boolean overrideValue = false;
		if(overrideTarget != null && overrideTarget.length() > 0) {
			overrideValue = Boolean.valueOf(overrideTarget);
		}
		String userID = DeviceMgnBean.getUserProfile().getId();
		
		// Four service calls: one feature or several, crossed with a device source (source null or
		// containing "device"), which passes the source moid and an empty template name, or a
		// template source, which passes an empty moid and getTemplateName(). checkRebootSimple and
		// scheduleMultiset follow the same split.
		if(isSingleFeatureSelected()) {
			if(source == null || source.contains("device")) {
				multisetSessionID = multiSetServer.initializeMultiset(multisetDevicesTable, msetFeatureToSet, 
						overrideValue, userID, serialNumber.toString(), getMoIDFromSelSrcDevice(), "", MultiSetFeature.fromValue(selectedFeatures[0]), targetMoids);
			} else {
				multisetSessionID = multiSetServer.initializeMultiset(multisetDevicesTable, msetFeatureToSet, 
						overrideValue, userID, serialNumber.toString(), "", getTemplateName(), MultiSetFeature.fromValue(selectedFeatures[0]), targetMoids);
			}
		} else {
			if(source == null || source.contains("device")) {
				multisetSessionID = multiSetServer.initializeMultiset(multisetDevicesTable, msetFeatureToSet, 
						overrideValue, userID, serialNumber.toString(), getMoIDFromSelSrcDevice(), "", featuresArrayToList(), targetMoids,false);
			} else {
				multisetSessionID = multiSetServer.initializeMultiset(multisetDevicesTable, msetFeatureToSet, 
						overrideValue, userID, serialNumber.toString(), "", getTemplateName(), featuresArrayToList(), targetMoids,false);
			}
		}
		
		log.info("initMultiset: Session ID: " + multisetSessionID);
	}

	// Check whether application restart machine.
	private RebootOption checkReboot() {
		// Depends on initMultiset having set multisetSessionID; setAction runs it directly before
		// this in the "now" branch.
		RebootOption result = RebootOption.NO;
		if(multiSetServer == null) {
			multiSetServer = getService();
		}
		result = multiSetServer.isRebootNeeded(multisetSessionID);
		return result;
	}
	
	// Checks the reboot need with a temporary session for the first target device
	private RebootOption checkRebootSimple() {
		
		// Used for runs not set to "now": builds a throwaway session from only the first target
		// (the loop breaks after one) with a fixed serial text, asks whether a reboot is needed
		// and closes it, leaving multisetSessionID untouched. An empty targetList gives an empty
		// table.
		RebootOption result = RebootOption.NO;
		if(multiSetServer == null) {
			multiSetServer = getService();
		}
		PropRmiServer propServer = DelegateManager.getPropRmiServer();
		
		Hashtable<String, CommunicationProps> multisetDevicesTable = new Hashtable<String, CommunicationProps>();
		
		// this list is added in the new async method 'initializeMultiset'
		ArrayList<String> targetMoids = new ArrayList<String>();
		
		for(Printer p:targetList)
		{
			String moid = p.getMoId();
			CommunicationProps commProps = propServer.getCommunicationProps(moid);
			multisetDevicesTable.put(moid, commProps);
			targetMoids.add(moid);
			break;
		}
		
		boolean overrideValue = false;
		if(overrideTarget != null && overrideTarget.length() > 0) {
			overrideValue = Boolean.valueOf(overrideTarget);
		}
		String userID = DeviceMgnBean.getUserProfile().getId();
		String serialNumber = "Temporary Init Mset.";
		String tempSession = "";
		
			if(isSingleFeatureSelected()) {
				if(source == null || source.contains("device")) {
					tempSession = multiSetServer.initializeMultiset(multisetDevicesTable, msetFeatureToSet, 
							overrideValue, userID, serialNumber, getMoIDFromSelSrcDevice(), "", MultiSetFeature.fromValue(selectedFeatures[0]), targetMoids);
				} else {
					tempSession = multiSetServer.initializeMultiset(multisetDevicesTable, msetFeatureToSet, 
							overrideValue, userID, serialNumber, "", getTemplateName(), MultiSetFeature.fromValue(selectedFeatures[0]), targetMoids);
				}
			} else {
				if(source == null || source.contains("device")) {
					tempSession = multiSetServer.initializeMultiset(multisetDevicesTable, msetFeatureToSet, 
							overrideValue, userID, serialNumber, getMoIDFromSelSrcDevice(), "", featuresArrayToList(), targetMoids,false);
				} else {
					tempSession = multiSetServer.initializeMultiset(multisetDevicesTable, msetFeatureToSet, 
							overrideValue, userID, serialNumber, "", getTemplateName(), featuresArrayToList(), targetMoids,false);
				}
			}
		result = multiSetServer.isRebootNeeded(tempSession);
		multiSetServer.closeMultisetSession(tempSession);
		return result;
	}
	
	/**
	 * Runs the session at once when selectSchedule is "now" in any case; otherwise schedules it.
	 * setAction sets actionResult to "OK" before calling, so a failed schedule here replaces that
	 * with "fail".
	 */
	private void startMultiset(boolean restartNeeded) {
		if (multiSetServer == null) {
			multiSetServer = getService();
		}
		if (selectSchedule.equalsIgnoreCase(RUN_NOW)) {
			multiSetServer.startMultiset(multisetSessionID, restartNeeded, false);
		} else if (!scheduleMultiset(restartNeeded)) {
			log.error("startMultiset: Cannot schedule multiset.");
			actionResult = "fail";
		}
	}

	// Check whether multiset settings has been successfully applied.
	public boolean isMultisetFinished() {
		// Polled by the page. Once the service reports the session finished it fetches the CSV
		// log; if that is null or empty it reads the service's log result file into
		// logResultFileName and logResultFileContent instead. Either way checkResultForRetry then
		// rebuilds the retry list from the CSV.
		boolean result = false;
		if (multiSetServer == null) {
			multiSetServer = getService();
		}
		if (multisetSessionID != null && multisetSessionID.length() > 0) {
			result = multiSetServer.isMultisetFinished(multisetSessionID);
		}
		
		if(result) {
			multiSetLogCSV = multiSetServer.getMultiSetLogCSV(multisetSessionID);
			if(multiSetLogCSV == null || multiSetLogCSV.isEmpty()) {
				log.error("isMultisetFinished: multiSetLogCSV is Null or Empty");
				String logResultFilePath = multiSetServer.getLogResultFilePath();
				if(logResultFilePath == null) {
					log.error("isMultisetFinished: logResultFilePath is NULL");
				} else {
					log.info("isMultisetFinished: Loading Log file: " + logResultFilePath);
					File logResultFile = new File(logResultFilePath);
					
					if(logResultFile.exists() && logResultFile.isFile()) {
						logResultFileName = logResultFile.getName();
						logResultFileContent = readFileText(logResultFile);
						if(logResultFileContent == null) {
							log.error("isMultisetFinished: Loaded Log file content is NULL");
						} else {
							log.info("isMultisetFinished: Loaded Log file: length: " + logResultFileContent.length());
						}
					} else {
						log.error("isMultisetFinished: logResultFile is not exist or not a file");
					}
				}
				
			}
		
			checkResultForRetry();
		}
		return result;
	}
	
	public String getLogResultFileName() {
		return logResultFileName;
	}
	
	public String getLogResultFileContent() {
		return logResultFileContent;
	}
	
	/**
	 * Reads the file as UTF-8 line by line and ends every line with the platform separator, so
	 * "a\r\nb" becomes "a", separator, "b", separator. Read errors are logged and the text
	 * gathered so far is returned; a null file returns "".
	 */
	private String readFileText(File file) {
		if(file == null) {
			log.error("readFileText: file is NULL");
			return "";
		}
		FileInputStream fis = null;
		StringBuilder sb = new StringBuilder();
		    try {
		       fis = new FileInputStream(file);
		 
		       BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
		 
		       String strLine;
		       /* Read File Line By Line */
		       while ((strLine = br.readLine()) != null)
		       {
		           sb.append(strLine).append(System.getProperty("line.separator"));
		       }
		     } catch (FileNotFoundException e) {
		       log.error("readFileText: FileNotFoundException: " + file.getName());  
		     } catch (IOException e) {
		    	log.error("readFileText: IOException: " + file.getName());   
		     } catch (Exception ex) {
		    	log.error("readFileText: " + file.getName() + ": " + ex.getMessage(), ex);  
		     } finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
					}
				}
			}		
		return sb.toString();
	}
	
	/**
	 * Retry is offered only after loadMultisetResult reported failure and at least one target
	 * lacks a success line in the log.
	 */
	public boolean isRetryAvailable() {
		return retryList !=  null && retryList.size() > 0 && !multisetResult;
	}
	
	// Collects the target devices which were not successfully deployed
	private void checkResultForRetry() {
		
		// The retry list starts as a copy of targetList, and each CSV line ending with the success
		// marker removes the first target whose quoted based model name, IP address and host name
		// open that line. Example: a line starting "B","ip1","h1" and ending with the Succeeded
		// marker removes the target with those three values; targets without such a line stay for
		// retry.
		if(multiSetLogCSV == null) {
			retryList = null;
			return; // nothing to do
		}
		
		// retryList = clone of the targetList
		retryList = (ArrayList<Printer>) targetList.clone();
		
		// "\r\n" here is a set of delimiter characters, so CR, LF or both end a line and empty
		// lines are skipped.
		StringTokenizer st = new StringTokenizer(multiSetLogCSV, "\r\n", false);
		while(st.hasMoreTokens()) {
			String line = st.nextToken();
			// this check depends on the non-localized log text
			if(line.endsWith("\"Multi-Set Process\",\"Succeeded\",\"\"")) {
				// remove successfully deployed devices
				// iterate over devices and compare
				for(Printer printer:targetList) {
					StringBuilder key = new StringBuilder(100);
					key.append("\"").append(printer.getBasedModelName()).append("\",\"").append(printer.getIpAddress()).append("\",\"").append(printer.getHostName()).append("\"");
					if(line.startsWith(key.toString())) {
						retryList.remove(printer);
						break;
					}
				}
			}
		}
	}
	
	public void loadMultisetResult() {
		if (multiSetServer == null) {
			multiSetServer = getService();
		}
			
		// multisetResult feeds isMultisetError and isRetryAvailable.
		multisetResult = multiSetServer.isMultisetSuccessful(multisetSessionID); 	
		log.info("Multiset result == "  + multisetResult);
	}
	
	private void killMsetSession() {
		if (multiSetServer == null) {
			multiSetServer = getService();
		}
			
		// Closes the session that initMultiset created; used by the "cleanMultiset" action.
		multiSetServer.closeMultisetSession(multisetSessionID); 	
	}

	/**
	 * Compares the last three characters, ignoring case, with "ZIP" and also stores the answer in
	 * iszipfile. Example: "set.zip" gives true, "set.xml" false; names under four characters give
	 * false.
	 */
	private boolean isZipFile(String filename){
		if(filename != null && filename.length() >= 4){
			String templateName = filename.substring(filename.length() - 3, filename.length());
			iszipfile = templateName.toUpperCase().equals("ZIP");
			return templateName.toUpperCase().equals("ZIP");
			
		} else {
			iszipfile = false;
			return false;
		}
	}
	
	// Check server and local templates file for multiset settings in correct format.
	private String checkMultisetFile() {

		// Validates the chosen template and returns a result string: a template result name,
		// "file_access_error", or INVALID by default. Location text containing "Server" means a
		// file path under MULTISET_HOME, "Local" an uploaded file item; a zip is checked against
		// all selected features, any other file against selectedFeatures[0]. An accepted template
		// becomes msetFeatureToSet.
		if (multiSetServer == null) {
			multiSetServer = getService();
		}
		String result = TemplateFileEx.INVALID.toString();

		
		// workaround to fix multithread 
		if(templateFileLocation == null || templateFileLocation.isEmpty()) {
				// The location may be set by another request; this polls up to 20 times at 250 ms,
				// about 5 s, then continues with whatever value is present. The server path and
				// local file waits below work the same way.
				int counter = 0;
				while(counter < 20 && (templateFileLocation == null || templateFileLocation.isEmpty())) {
					try {
						log.info("checkMultisetFile: waiting for templateFileLocation: cnt: " + counter);
						Thread.sleep(250);
					} catch (InterruptedException ex) {
						log.error("checkMultisetFile: Waiting for templateFileLocation is failed.");
					} finally {
						counter++;
					}
				}
		}
		
		if(templateFileLocation == null) {
			log.error("checkMultisetFile: templateFileLocation is null!");
		}
		
		if (templateFileLocation == null || templateFileLocation.isEmpty()) {
			log.error("templateFileLocation is null or empty! ");
		}
		
		else if (templateFileLocation.contains("Server")) {
			// Multiset template from "Server"
			

			// workaround to fix multithread 
			if(serverTemplateFile == null || serverTemplateFile.isEmpty()) { 
				log.warn("checkMultisetFile: serverTemplateFile is null or empty");
				if(serverTemplateFile == null || serverTemplateFile.isEmpty()) {
					int counter = 0;
					while(counter < 20 && (serverTemplateFile == null || serverTemplateFile.isEmpty())) {
						try {
							log.info("checkMultisetFile: waiting for serverTemplateFile: cnt: " + counter);
							Thread.sleep(250);
						} catch (InterruptedException ex) {
							log.error("checkMultisetFile: Waiting for serverTemplateFile is failed.");
						} finally {
							counter++;
						}
					}
				}
			}
			
			if(serverTemplateFile == null) {
				log.error("checkMultisetFile: serverTemplateFile is null!!!");
				return result;
			}
			
			
			File serverFile = new File(serverTemplateFile);
			log.info("Server Template file to check: " + serverTemplateFile);

			// Only an existing file whose canonical path lies under MULTISET_HOME is read;
			// anything else returns "file_access_error".
			if (serverFile.exists() && isInMultisetHome(serverFile)) {

				FileInputStream in = null;
				try {
					in = new FileInputStream(serverFile);
					templateToCheck = new byte[(int) serverFile.length()];
					int checker = in.read(templateToCheck);
					in.close();
					in = null;
					// Validation happens only when the whole file was read in one call; a short
					// read leaves the result INVALID.
					if (checker == serverFile.length()) 
						{
							// select target model name or empty for all
							String targetModelName = "";
							// The first target's model name is passed to the service, or "" when
							// there are no targets.
							if(targetList != null && targetList.size() > 0) {
								targetModelName = FeatureSupport.getCorrectModelName(targetList.get(0));
							}
							if(isZipFile(serverFile.getName())) {
							
								result  = multiSetServer.checkMultisetTemplateEx(templateToCheck, featuresArrayToList(), targetModelName).getResult().name();
							
							} else {
								TemplateFile tmpResult = multiSetServer.checkMultisetTemplate(templateToCheck, MultiSetFeature.fromValue(selectedFeatures[0]), targetModelName);
								result = TemplateFileEx.fromValue(tmpResult.name()).toString();
							
							}
		
						// The result string is matched against OK and NOT_ALL_FEATURES; on a match
						// the checked bytes become the payload that initMultiset and
						// scheduleMultiset send. Other results keep the previous payload.
						if (result == TemplateFileEx.OK.toString() || result == TemplateFileEx.NOT_ALL_FEATURES.toString()) {
							msetFeatureToSet = null;
							msetFeatureToSet = templateToCheck;
						}
	
					}
				} catch (Exception e) {
					log.error("checkMultisetFile: Cannot read Multiset file from server, error: " + e.getMessage());

				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e1) {
						}
					}
				}
			} else {
				result = "file_access_error";
			}
		} else if (templateFileLocation.contains("Local")) {
			// Multiset template from "Local"
			
			// workaround to fix multithread 
			if(localTemplateFile == null) { 
				log.error("checkMultisetFile: localTemplateFile is null");
				if(localTemplateFile == null) {
					int counter = 0;
					while(counter < 20 && localTemplateFile == null) {
						try {
							log.info("checkMultisetFile: waiting for localTemplateFile: cnt: " + counter);
							Thread.sleep(250);
						} catch (InterruptedException ex) {
							log.error("checkMultisetFile: Waiting for localTemplateFile is failed.");
						} finally {
							counter++;
						}
					}
				}
			}
			
			if(localTemplateFile == null ) {
				log.error("checkMultisetFile: localTemplateFile is null!!!");
			}

			// Only a DefaultFileItem is read; any other object, or null after the wait, leaves the
			// result INVALID.
			if (localTemplateFile instanceof DefaultFileItem) {
				DefaultFileItem fItem = (DefaultFileItem) localTemplateFile;
				log.info("checkMultisetFile: Local Templated file to check: " + fItem.getName());

				InputStream in = null;
				try {
					in = fItem.getInputStream();
					templateToCheck = new byte[(int) fItem.getSize()];
					int checker = IOUtils.read(in, templateToCheck);
					in.close();
					in = null;
					// As for server files, validation needs the full upload size to have been
					// read.
					if (checker == fItem.getSize()) {
						// select target model name or empty for all
						String targetModelName = "";
						if(targetList != null && targetList.size() > 0) {
							targetModelName = FeatureSupport.getCorrectModelName(targetList.get(0));
						}
					
						if(isZipFile(fItem.getName())) {
							
							result  = multiSetServer.checkMultisetTemplateEx(templateToCheck, featuresArrayToList(), targetModelName).getResult().name();
						
						} else {
							result = multiSetServer.checkMultisetTemplate(templateToCheck, MultiSetFeature.fromValue(selectedFeatures[0]), targetModelName).name();
						
						}
						
						if (result == TemplateFileEx.OK.toString() || result == TemplateFileEx.NOT_ALL_FEATURES.toString()) {
							msetFeatureToSet = null;
							msetFeatureToSet = templateToCheck;
						}
					}
				} catch (Exception e) {
					log.error("Cannot read Multiset file from local client, error: " + e.getMessage());
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e1) {
						}
					}
				}
			}
		} else {
			log.error("Undefined templateFileLocation: " + templateFileLocation);
		}
		return result;
	}

	private boolean isInMultisetHome(File file) {
		try {
			// The separator is appended so a sibling folder sharing the prefix fails: with home
			// "/h/multiset", "/h/multiset2/x.zip" fails while "/h/multiset/x.zip" passes.
			// Canonical paths resolve "..", so "/h/multiset/../x.zip" becomes "/h/x.zip" and
			// fails. An unresolvable path returns false.
			String base = new File(MULTISET_HOME).getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			log.error("isInMultisetHome: Cannot resolve path: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Lists templates from MULTISET_HOME as choices whose value is the absolute path, which
	 * setServerTemplateFile stores and checkMultisetFile later reads. With one feature selected,
	 * names ending in xml or zip in any case are shown; with several or none, only zip names. A
	 * missing folder gives an empty list.
	 */
	public ArrayList<SelectItem> getServerFiles() {
		ArrayList<SelectItem> result = new ArrayList<SelectItem>();
		File files = new File(MULTISET_HOME);
		if (files.exists()) {
			FilenameFilter ff = new FilenameFilter() {
				
				public boolean accept(File dir, String name) {
					String ext = "";
					if(isSingleFeatureSelected())
					{
						if (name.toLowerCase().endsWith("xml")){
							ext = "xml";
							return name.toLowerCase().endsWith(ext);
						}
						else if (name.toLowerCase().endsWith("zip")){
							ext = "zip";
							return name.toLowerCase().endsWith(ext);
						}
					}
					else{
						ext="zip";
					}
					if (ext.equals("")) {
						return false;
					}
					
					return name.toLowerCase().endsWith(ext);
				}
			};
			File[] fileList = files.listFiles(ff);
			for (File file : fileList) {
				SelectItem si = new SelectItem(file.getAbsolutePath(), file.getName());
				result.add(si);
			}
		}
		return result;
	}
	
	/**
	 * Registers a later run with the service instead of opening a session, sending the payload,
	 * target moids and space-joined serial numbers with the same four-way split as initMultiset.
	 * Without a non-empty payload it logs and returns false without calling the service.
	 */
	private boolean scheduleMultiset(boolean autoRestart) {
		if (msetFeatureToSet != null && msetFeatureToSet.length != 0) {
			// parseWizTime returns null unless selectSchedule is "later" and wizTimeFull parses,
			// and that null date is passed on as it is.
			Date date=parseWizTime(wizTimeFull, selectSchedule);
			StringBuilder serialNumber = new StringBuilder();
			ArrayList<String> moids = new ArrayList<String>();
			for (Printer printer : targetList) {
				String moid = printer.getMoId();
				moids.add(moid);
				// allowing multiple target devices
				if (serialNumber.length() > 0) {
					serialNumber.append(' ');
				}
				serialNumber.append(printer.getSerialNumber());
			}
			if (multiSetServer == null) {
				multiSetServer = getService();
			}
			boolean result = false;
			boolean overrideValue = false;
			if(overrideTarget != null && overrideTarget.length() > 0) {
				overrideValue = Boolean.valueOf(overrideTarget);
			}
			String userID = DeviceMgnBean.getUserProfile().getId();
			
			if(isSingleFeatureSelected()) {
				if(source == null || source.contains("device")) {
					result = multiSetServer.scheduleMultiset(moids, msetFeatureToSet, autoRestart, date, 
							overrideValue, userID, serialNumber.toString(), getMoIDFromSelSrcDevice(), "", MultiSetFeature.fromValue(selectedFeatures[0]));
				} else {
					result = multiSetServer.scheduleMultiset(moids, msetFeatureToSet, autoRestart, date, 
							overrideValue, userID, serialNumber.toString(), "", getTemplateName(), MultiSetFeature.fromValue(selectedFeatures[0]));
				}
			} else {
				if(source == null || source.contains("device")) {
					result = multiSetServer.scheduleMultiset(moids, msetFeatureToSet, autoRestart, date, 
							overrideValue, userID, serialNumber.toString(), getMoIDFromSelSrcDevice(), "", featuresArrayToList());
				} else {
					result = multiSetServer.scheduleMultiset(moids, msetFeatureToSet, autoRestart, date, 
							overrideValue, userID, serialNumber.toString(), "", getTemplateName(), featuresArrayToList());
				}
			}
			return result;
		} 
		else {
			log.error("Cannot schedule multiset: no multiset properties to set.");
			return false;
		}
	}
	
	private Date parseWizTime(String timeString, String nowLater) {
		SimpleDateFormat df = null;
		Date dateSet = null;
		
		// Pattern "HH:mm dd MM yy": hour and minute joined by a colon, then day, month and
		// two-letter-pattern year separated by spaces, the same layout getLocalizedScheduledDTS
		// splits. A parse failure is logged and returns null; any nowLater other than "later" in
		// any case returns null without parsing.
		df = new SimpleDateFormat("HH:mm dd MM yy");
		
		if (nowLater.equalsIgnoreCase(RUN_LATER)) {
			try {
				dateSet = df.parse(timeString);
			} catch (ParseException e) {
				log.error("parseWizTime: ", e);
				return null;
			}
		}
		
		return dateSet;
	}
	
	// Uncheck previously saved setting, if they does not supported by new selected source.
	private void uncheckSavedMSETSettings() {
		// Clears the selection to an empty array; a null selection is left null.
		if(selectedFeatures == null) {
			return;
		}
		selectedFeatures = new String[0];
	}
	
	// Set selected multiset mode to the variable
	public void setSelectedMode(String mode) {
		// valueOf throws IllegalArgumentException for any value other than "QUICK" or "CUSTOM".
		selectedMode = MultiSetMode.valueOf(mode);
		if(selectedMode == MultiSetMode.CUSTOM) {
			// remove selection for templates
			uncheckSavedMSETSettings();
		}
	}

	// Get selected multiset mode from variable 
	public String getSelectedMode() {
		return selectedMode.name();
	}
	
	public String getLocalizedMultiSetMode() {
		for(SelectItem item : modes) {
			if(item.getValue().equals(getSelectedMode())) {
				return item.getLabel();
			}
		}
		// Falls back to the raw enum name when no choice matches.
		return getSelectedMode();
	}
	
	// Check whether selected QUIK modes
	public boolean isQuickMode() {
		return selectedMode == MultiSetMode.QUICK;
	}

	// Get the first selected multiset group
	public String getSelectedGroup() {
		// null when nothing is selected.
		if(selectedGroups == null || selectedGroups.length == 0) {
			return null;
		} else 
		return selectedGroups[0];
	}
	
	//Initialize array of devices in the selected group and array of sources, suported by these devices 
	public void setSelectedGroups(String[] groups) {
		// A null array leaves the previous selection and targets untouched. Otherwise targetList
		// is rebuilt from scratch for the given groups, and each group's first printer supplies
		// the model name; each key must exist in devicesDict with at least one printer, which
		// processDmgBeanData4LV guarantees for the keys it creates. initSourceSettings runs after
		// the loop so the DOCUMENT_BOX check sees all targets.
		if (groups == null)
		{
			return;
		}
		this.targetList = null; 
		this.selectedGroups = groups;
		// initialize targetList
		ArrayList<String> modelNames = new ArrayList<String>(groups.length);
		for(String group : groups) {
			ArrayList<Printer> devGroup = devicesDict.get(group);
			String modelName = FeatureSupport.getCorrectModelName(devGroup.get(0));
			prepareTargetDevices(devGroup);
			modelNames.add(modelName);
		}
		//call initSourceSettings(modelNames), which initialized features variable with list of sources, supported by all selected target devices
		initSourceSettings(modelNames);
	}

	// Get selected groups to the variable
	public String[] getSelectedGroups() {
		return selectedGroups;
	}

	// Get selected source from the variable
	public String getSource() {
		return source;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public String getOverrideTarget() {
		return overrideTarget;
	}
	
	public void setOverrideTarget(String overrideTarget) {
		this.overrideTarget = overrideTarget;
	}
	
	// Call initSources method() depending on the isNewAsc flag. 
	public ArrayList<Printer> getDevicesList() {
	
		// The source list is rebuilt only when the sort column or order changed since the last
		// build; initSources reads the same flags to decide on sorting, so they are cleared only
		// afterwards.
		if(isNewAsc || isNewSortCol) {
			initSources();
			isNewAsc = false;
			isNewSortCol = false;
		}
	
		return devicesList;
	}
	
	public void setDevicesList(ArrayList<Printer> devicesList) {
		this.devicesList = devicesList;
	}
	
	public ArrayList<LVColumnItem> getColumns() {
		return columns;
	}
	
	public void setColumns(ArrayList<LVColumnItem> columns) {
		this.columns = columns;
	}

	public String getSrcDeviceId() {
		return srcDeviceId;
	}
	/**
	 * Package-private handshake flag: the setter below raises it, and the two loading methods wait
	 * for it and then lower it.
	 */
	boolean isDeviceIdSet = false;
	public void setSrcDeviceId(String srcDeviceId) {
		this.srcDeviceId = srcDeviceId;
		isDeviceIdSet = true;
	}
	
	// Return list of all mupltiset modes
	public ArrayList<SelectItem> getModes() {
		return modes;
	}
	
	// Return list of Settingss supported by previously selected source.
	public ArrayList<SelectItem> getFeatures() {
		return features;
	}
	
	public void setFeatures(ArrayList<SelectItem> settings) {
		this.features = settings;
	}

	// Returns currently selected Settingss.
	public String[] getSelectedFeatures() {
		return selectedFeatures;
	}
	
	/**
	 * Sets currently selected Settingss.
	 * @param selectedSettings - ID array of multiset Settingss
	 */
	public void setSelectedFeatures(String[] selectedSettings) {
		selectedFeatures = selectedSettings;
	}

	/**
	 * Exactly one selected feature picks the single-feature service calls, the single-feature load
	 * and xml templates in getServerFiles; zero or several take the multi-feature paths.
	 */
	public boolean isSingleFeatureSelected() {
		return selectedFeatures != null && selectedFeatures.length == 1;
	}
	
	/**
	 * Selects every offered feature value in list order; used by the quick-mode action. A null
	 * features list leaves the selection unchanged.
	 */
	private void selectAllFeatures() {
		if (features != null) {
			String[] selFeatures = new String[features.size()];
			for (int i = 0; i < features.size(); i++) {
				SelectItem feature = features.get(i);
				selFeatures[i] = feature.getValue().toString();
			}
			setSelectedFeatures(selFeatures);
		}
	}

	/**
	 * Converts each selected value with MultiSetFeature.fromValue, keeping order; selectedFeatures
	 * must not be null.
	 */
	private ArrayList<MultiSetFeature> featuresArrayToList() {
		ArrayList<MultiSetFeature> features = new ArrayList<MultiSetFeature>(selectedFeatures.length);
		for(String feature: selectedFeatures) {
			features.add(MultiSetFeature.fromValue(feature));
		}
		return features;
	}
	
	
	
	/**
	 * True when the service says any selected feature supports overriding target settings; false
	 * for an empty or null selection.
	 */
	public boolean isOverrideSupported() {
		if(selectedFeatures != null && selectedFeatures.length > 0) {
			for(String feature: selectedFeatures) {
				if(multiSetServer.isFeatureSupportOverride(MultiSetFeature.fromValue(feature))) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Blocks the request for 10 s and then returns the outcome "success"; an interruption is
	 * printed and still returns "success".
	 */
	public String loadMSetFeatures() {
	
	try { 
		Thread.sleep(10000);		
	}
	catch (InterruptedException e) {
		e.printStackTrace();
	}
	return "success";
}
	// Returns executed action
	public String getAction() {
		// Read-once: returns the last stored action and clears it, so a second read in the same
		// page gives "".
		String act = action;
		action = "";
		return act;
	}
	
	// NOTE: THIS METOD IS EXTREMELY IMPORTANT!!!!!
	//
	// Implement work with the multiple actions on each page of Multi-Set wizard.
	public void setAction(String action) {
		// The page sets this property to run a wizard step, and actionResult is what it reads back
		// afterwards. Protected steps are refused when checkPermission fails, and then neither the
		// stored action nor any other state changes.
		log.info("setAction: " + action);
		
		DeviceMgnBean dmgBean = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
		if (!checkPermission(dmgBean.getPermissions(), action)) {
			log.error("User does not have permission to perform this operation (Multi-Set)");
			return;
		}
		
		// Stored before dispatch because saveNewAuthSettings reads this field to choose which
		// credentials to save.
		this.action = action;
		
		if("loadSrcDevices".equals(action)) {
			isNewAsc = true;
			initSources();
			isNewAsc = false;
			actionResult = "success";
		} else if("skipStepsForQuickMode".equals(action)) {
			// Quick mode: select all offered features, use a device source, and recurse into
			// "loadSrcDevices", which replaces the stored action and sets actionResult to
			// "success".
			selectAllFeatures();
			setSource("device");
			setAction("loadSrcDevices");
		} else if(action != null  && action.indexOf("loadMSetSettings") == 0) {
			// Any action starting with "loadMSetSettings" loads settings: the exact names ending
			// in "Auth" and "AuthCC" choose the credential override, any other name keeps stored
			// credentials with act 0.
			int act = 0;
			if(action.equals("loadMSetSettingsAuth")) {
				act = OVERRIDE_AUTH;
			} else if(action.equals("loadMSetSettingsAuthCC")) {
				act = OVERRIDE_AUTH_CC;
			}
			LoadResult result;
			AuthenticationErrorType authErrType;
			cannotLoadPasswords = false;
			
			if(isSingleFeatureSelected()) {
				LoadFeatureResult loadResult = getMultisetFeatureFromDevice(act);
				result = loadResult.getResult();
				authErrType = loadResult.getAuthenticationErrorType();
				cannotLoadPasswords = loadResult.isCannotReadPassword();
			} else {
				LoadFeatureResultEx loadResult = getMultisetFeaturesFromDevice(act);
				result = loadResult.getResult();
				authErrType = loadResult.getAuthenticationErrorType();
				cannotLoadPasswords = loadResult.isCannotReadPassword();
			}
			
			// SUCCESS gives "success"; an authentication error gives "failAuthCC" for the CC
			// password or "failAuth" for a user name and password, and also sets
			// isAuthModeSwitchSupported, which decides whether the next load and
			// saveNewAuthSettings send authMode. Any other result gives "fail".
			if(result.equals(LoadResult.SUCCESS)) {
				actionResult = "success";
			} else if(result.equals(LoadResult.AUTHENTICATION_ERROR) && authErrType.equals(AuthenticationErrorType.COMMAND_CENTER_PASSWORD)) {
				actionResult = "failAuthCC";
			} else if(result.equals(LoadResult.AUTHENTICATION_ERROR) && authErrType.equals(AuthenticationErrorType.USERNAME_PASSWORD)) {
				actionResult = "failAuth";
				// Set authentication support to the FALSE, because MFP produces AUTHENTICATION_ERROR (Guest User eror) 
				// each time, no matter - the Auth Mode Switch is supported by device or not
				isAuthModeSwitchSupported  = false;
				log.error("setAction: AUTHENTICATION: USERNAME_PASSWORD: AuthModeSwitch set to False");
			} else if(result.equals(LoadResult.AUTHENTICATION_ERROR) && authErrType.equals(AuthenticationErrorType.USERNAME_PASSWORD_USE_LOCAL)) {
				actionResult = "failAuth";
				// Here we ensure, that device supports Auth Mode Switch, because MFP produce AUTHENTICATION_ERROR (LOCAL USER eror) 
				// only, if Auth Mode Switch is truly supported by the device
				isAuthModeSwitchSupported  = true;
				log.error("setAction: AUTHENTICATION: USE_LOCAL: AuthModeSwitch set to True");
				
				//reset of incorrect setting for GDI3
				Printer printer = getSelSrcDevice();
				
				if(printer != null && printer.getBasedModelName() != null && !printer.getBasedModelName().isEmpty()) {
					// The source's controller generation is looked up from its based model name;
					// GDI3 sets the switch back to false even after a USE_LOCAL error.
					FeatureSupport.Generation generation = FeatureSupport.getGeneration(FeatureSupport.getSimpleController(printer.getBasedModelName()));
					
					if(FeatureSupport.Generation.GDI3 == generation) {
						isAuthModeSwitchSupported  = false;
						log.error("setAction: AUTHENTICATION: USE_LOCAL: AuthModeSwitch was changed from True to False for GDI3");
					}
				}
				
				
			} else {
				actionResult = "fail";
			}
			
			// Credentials typed by the user are written to the device record only when a load that
			// used them succeeded.
			if((action.equals("loadMSetSettingsAuth") || action.equals("loadMSetSettingsAuthCC")) && actionResult.equals("success"))
				saveNewAuthSettings();
			action = "loadMSetSettingsAuth";
		} else if("checkReboot".equals(action)) {
			
			// For "now", creates the real session that startMultiset will run and checks reboot on
			// it; otherwise only a temporary session answers and no session id is kept.
			// actionResult becomes the RebootOption name.
			if(selectSchedule.equalsIgnoreCase(RUN_NOW)) {
				initMultiset();
				RebootOption reboot = checkReboot();
				actionResult = reboot.name();
			}
			else {
				RebootOption reboot = checkRebootSimple();
				actionResult = reboot.name();
			}
		} else if("startMultiset.reboot".equals(action)) {
			// needReboot is remembered so a later "retry" restarts with the same choice.
			needReboot = true;
			actionResult = "OK";
			startMultiset(needReboot);
		} else if("startMultiset".equals(action)) {
			needReboot = false;
			actionResult = "OK";
			startMultiset(needReboot);
		} else if("cleanMultiset".equals(action)) {
			killMsetSession();
			actionResult = "OK";
		} else if("checkMSetTemplate".equals(action)) {
			actionResult = checkMultisetFile();
		} else if("cleanTemplate".equals(action)) {
			actionResult = "OK";
		} else if("cancelMultiSet".equals(action)) {
			canceled = true;
			// Needs multiSetServer and a session id from an earlier step; the canceled flag is
			// what isCanceled reports to the page.
			multiSetServer.cancelMultisetSession(multisetSessionID);
		} else if("retry".equals(action)) {
			// clear all parameters and begin multiset again
			targetList = retryList;
			// Retry: the targets still lacking success become the new targetList, result and log
			// state are reset, and a new session is created for them and started with the previous
			// reboot choice.
			multisetResult = true;
			canceled = false;
			multiSetLogCSV = null;
			retryList = null;
			// start same logic as for "startMultiset"
			initMultiset();
			
			// Unlike the first run, the retry path calls the service's initMultiset on the new
			// session id before starting it.
			multiSetServer.initMultiset(multisetSessionID);
			// start
			actionResult = "OK";
			startMultiset(needReboot);
		}
	}
	
	// Return executed last action flag.
	public String getActionResult() {
		// Read-once like getAction: the result is cleared after it is returned.
		String actResult = actionResult;
		actionResult = "";
		return actResult;
	}
	
	/**
	 * The setter ignores its argument, so a posted value cannot overwrite the result.
	 */
	public void setActionResult(String actionResult) {
		
	}

	/**
	 * Writes the credentials from the page to the source device's record through a DeviceAccessor:
	 * MO_ID selects the record, then login name, password and possibly auth mode for
	 * "loadMSetSettingsAuth", or the CC login for "loadMSetSettingsAuthCC", and updateObject
	 * saves. Failures are logged and otherwise ignored; the accessor is handed back to the factory
	 * in finally whenever both were obtained.
	 */
	private void saveNewAuthSettings() {
		DeviceAccessor accessor = null;
		MOClassFactory mofactory = null;
		String moid = getMoIDFromSelSrcDevice();
		
		try
		{
			mofactory = MOClassFactory.getInstance();
			accessor = (DeviceAccessor) mofactory.getAccessor("DEVICE", null);
			accessor.setProperty(DeviceProperty.MO_ID, null, moid);
			
			if(action.equals("loadMSetSettingsAuth")) {
				log.info("saveNewAuthSettings(): Save new User name and Password");  
				accessor.setProperty(DeviceProperty.DB_LOGINUSERNAME, null, adminLogin);
				accessor.setProperty(DeviceProperty.DB_LOGINPASSWORD, null, adminPass);
				
				// Auth mode is saved only when the last load showed that the device supports the
				// switch.
				if(isAuthModeSwitchSupportedForSrcDevice()) {
					log.info("saveNewAuthSettings(): Save new auth mode");   
					accessor.setProperty(DeviceProperty.DB_AUTHMODESWITCH, null, authMode);
				}
			} else if(action.equals("loadMSetSettingsAuthCC")) {
				log.info("saveNewAuthSettings(): Save new Command Center password");  
				accessor.setProperty(DeviceProperty.DB_COMMANDCENTERADMINLOGIN, null, adminCCPass); 
			}
			
			accessor.updateObject();
		}
		catch(Exception e)
		{
			log.error("saveNewAuthSettings(): Cannot set new authentication settings to the database for moid - " + moid);
			return;
		}
		finally 
		{
			if (accessor != null && mofactory != null)
				mofactory.freeAccessor(accessor); 
		}
		
	}
	
	// Return name of multiset file. 
	public String getFileName() {
		// Always "", so the file name field starts blank; a value posted to setFileName triggers
		// the save.
		return "";
	}
	
	// Set name for multiset file to save multiset settings.
	public void setFileName(String fileName) {
		saveSettingsToFile(fileName);
	}
	
	// Return saving result of multiset settings as String.
	public String getSaveResult() {
		String result = saveResult;
		saveResult = "";
		return result;
	}
	
	public void setSaveResult(String saveResult) {
	}

	// Check permission for action
	private boolean checkPermission(ArrayList permissions, String action) {
		
		// Only loading settings, reboot checks, starts and retry need a permission; every other
		// action is allowed. A protected action passes when any permission id equals one of the
		// four ids below, ignoring case; a null list refuses it.
		if (!action.startsWith("loadMSetSettings") && !action.equals("checkReboot") && !action.startsWith("startMultiset") && !action.equals("retry"))
			return true;
		
		if (permissions != null) {
			for (int i=0; i<permissions.size(); i++) {
				Permission p = (Permission)permissions.get(i);
				String permission = p.getId();
				
				if (permission != null) {
					if (permission.equalsIgnoreCase("npdm") ||
						permission.equalsIgnoreCase("npdm_devices") ||
						permission.equalsIgnoreCase("npdm_device_props") ||
						permission.equalsIgnoreCase("npdm_full_ctrl_multiset")) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/*************** Schedule Wizard ****************/
	private String wizTime = "";
	private String wizDay;
	private String wizMonth;
	private String wizYear;
	public List<SelectItem> wizDayList = null;
	public List<SelectItem> wizMonthList = null;
	public List<SelectItem> wizYearList = null;
	/**
	 * Full schedule text in the "HH:mm dd MM yy" layout, set by the page and read by parseWizTime
	 * and getLocalizedScheduledDTS.
	 */
	public String wizTimeFull = "";
	
	public void setWizTime(String value) {
		wizTime = value;
	}
	
	public String getWizTime() {
		return wizTime;
	}
	
    public void setWizDay(String value){
		wizDay = value;
	}
	
	public String getWizDay(){
		return wizDay;
	}
	
	public void setWizMonth(String value) {
		wizMonth = value;
	}
	
	public String getWizMonth(){
		return wizMonth;
	}
	
	public void setWizYear(String value) {
		wizYear = value;
	}
	
	public String getWizYear(){
		return wizYear;
	}
	
	 /**
	* Get and Set for the select list of the days displayed
	*/
    public void setWizDayList(List<SelectItem> alist){
    	wizDayList = alist;
	}
	
    public List<SelectItem> getWizDayList(){
		return wizDayList;
	}

	/**
	* Get and Set for the select list of the months displayed
	*/
    public void setWizMonthList(List<SelectItem> alist){
		wizMonthList = alist;
	}
	
    public List<SelectItem> getWizMonthList(){
		return wizMonthList;
	}
	
    /**
	* Get and Set for the select list of the years displayed
	*/
    public void setWizYearList(List<SelectItem> alist){
		wizYearList = alist;
	}
	
    public List<SelectItem> getWizYearList(){
		return wizYearList;
	}

    
    /**
     * This is the full parsed time that will be used for TASKING, the inputtted String from populating the fields
     */
    public void setWizTimeFull(String s){
		wizTimeFull = s;
	}
	
	public String getWizTimeFull(){
		return wizTimeFull;
	}
	
	
	/**
	 * Splits wizTimeFull on spaces into time, day, month and year, and the time on ":", then
	 * formats that moment for the request locale. Text without exactly four parts returns
	 * localizedWizTime instead; a time without exactly one colon uses hour and minute 0.
	 */
	public String getLocalizedScheduledDTS(){
		String[] tArray = wizTimeFull.split(" ");
		
		
		if (tArray.length == 4) {
			String time = tArray[0];
			String day= tArray[1];
			String month= tArray[2];
			String year= tArray[3];
			
			String hour = "0";
			String minute = "0";
			String[] tiArray  = time.split(":");
			if(tiArray.length == 2) {
				hour = tiArray[0];
				minute = tiArray[1];
			}
			
			FacesContext context = FacesContext.getCurrentInstance();
			// A request without a locale falls back to the JVM default.
			Locale locale = context.getExternalContext().getRequestLocale();
			if(locale == null) {
				locale = Locale.getDefault();
			}
			
			Calendar calendar  = Calendar.getInstance();
			// Calendar months are zero-based, hence month - 1; seconds keep the current values,
			// but only the date and a short time are printed.
			calendar.set(Integer.parseInt(year), Integer.parseInt(month)-1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute));
			
			String locDate = "";
			
			// Japanese locales get the FULL date style, others LONG; an empty result falls back to
			// LONG. The time always uses the SHORT style.
			if(locale == Locale.JAPAN || locale == Locale.JAPANESE || "ja".equalsIgnoreCase(locale.getLanguage())) {
		
				locDate = DateFormat.getDateInstance(DateFormat.FULL, locale).format(calendar.getTime());
			} else {
				// other not-japanese countries
				locDate = DateFormat.getDateInstance(DateFormat.LONG, locale).format(calendar.getTime());
			}
			if(locDate.isEmpty()) {
				// getDateInstance returns empty date
				locDate = DateFormat.getDateInstance(DateFormat.LONG, locale).format(calendar.getTime());
			}
			
			String locTime = DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(calendar.getTime());
			return locDate + " " + locTime;
		}
		
		return localizedWizTime;
	}
	
	/**
	 * Compared with RUN_NOW and RUN_LATER ignoring case; the initial "" is neither, so checkReboot
	 * uses the temporary session, startMultiset schedules, and parseWizTime gives a null date.
	 */
	public String selectSchedule = "";
	
	public void setSelectSchedule(String s){
		selectSchedule = s;
		
		log.info("Scheduled to run --> " + selectSchedule);
	}
	
	public String getSelectSchedule(){
		return selectSchedule;
	}

	
	/**
	 * Sets day and year to today, then builds the day, month and year choices from
	 * semicolon-separated bundle strings, each item using the same text as value and label.
	 */
	public void populateScheduleUI(){
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		setWizDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
		setWizYear(String.valueOf(calendar.get(Calendar.YEAR)));
		
		wizDayList = new ArrayList();
		wizMonthList = new ArrayList();
		wizYearList = new ArrayList();
		wizTimeFull = "";
		
		String days = LocalizeString.getString(BUNDLE_MULTISET, "mset_days", null);
		String [] noOfdays = days.split(";");
	

		for(int i = 0; i <noOfdays.length; i++){
			SelectItem day = new SelectItem();
			String val = noOfdays[i];
			day.setLabel(val);
			day.setValue(val);
			wizDayList.add(day);
		}
		
		// The month choice is picked by the current Calendar month used as an index into this
		// list, so the bundle must list months in calendar order with at least twelve entries.
		String months = LocalizeString.getString(BUNDLE_MULTISET, "mset_months", null);
		String [] monthArr = months.split(";");
	
		for(int i = 0; i <monthArr.length; i++){
			SelectItem month = new SelectItem();
			String val = monthArr[i];
			month.setLabel(val);
			month.setValue(val);
			wizMonthList.add(month);
		}
		
		//Month selected
		setWizMonth(monthArr[calendar.get(Calendar.MONTH)]);
		
		String years = LocalizeString.getString(BUNDLE_MULTISET, "mset_years", null);
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		
		String [] yearArr = years.split(";");
		

		for(int i = 0; i <yearArr.length; i++){
			SelectItem year = new SelectItem();
			String val = yearArr[i];
			
			// Every year entry must be an integer or this throws; years before the current one are
			// left out, while days and months are not filtered.
			int inYear = Integer.parseInt(val);
			
			if(inYear >= curYear){
				year.setLabel(val);
				year.setValue(val);
				wizYearList.add(year);
			}
		
		}
	}
	
	/**
	 * Set by the page and returned by getLocalizedScheduledDTS when wizTimeFull does not split
	 * into four parts.
	 */
	private String localizedWizTime = "";
	public void setLocalizedWizTime(String localizedWizTime){
		this.localizedWizTime = localizedWizTime;
		log.info("Localized WizTime= " + localizedWizTime);
	}
	
	public String getLocalizedWizTime() {
		// Removes every ":00 ": "10:00:00 AM" becomes "10:00 AM", and "10:00 AM" would become "10
		// AM".
		return localizedWizTime.replaceAll(":00 ", " ");
	}
	
	// Target Devices ------------------>
	public ArrayList<String> getTargetList()
	{
		// Display strings "model (ip)" in target order.
		ArrayList<String> result = new ArrayList<String>();
		
		for(Printer p:targetList)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(p.getModelName()).append(" (").append(p.getIpAddress()).append(")");
			result.add(sb.toString());
		}
		
		return result;
	}
	
	public void setTargetList(ArrayList<Printer> targetList)
	{
	}
	
	public String getSourceInfo()
	{
		return getSrcInfo();
	}
	
	public void setSourceInfo(String srcDeviceIdent)
	{
		
	}
	
	public boolean isNotConnectedDevices()
	{
		boolean result = false;
		// True when any target is upgrading, configuring or not connected, the statuses
		// initSources excludes from sources.
		for(Printer p:targetList){
			if("upgrading".equalsIgnoreCase(p.getDeviceStatus())
			 	|| "configuring".equalsIgnoreCase(p.getDeviceStatus())
			 	|| "not connected".equalsIgnoreCase(p.getDeviceStatus()))
			{	result = true; break; }
		}
		return result;
	}
	
	/**
	 * Returns true if error occurs in the multiset
	 * @return
	 */
	public boolean isMultisetError()
	{
		boolean result = false;
		// The inverse of multisetResult, which clearMSetValues and retry set to true and
		// loadMultisetResult sets from the service.
		if(multisetResult == false){ result = true; }
		log.info("com.galmerio.netadmin.device.ui.bean.multiset.MsetWizardBean.isMultisetError() == " + result);
		return result;
	}
	
	public String getServerTemplateFile() {
		log.info("getServerTemplateFile()");
		return serverTemplateFile;
	}

	public void setServerTemplateFile(String serverTemplateFile) {
		log.info("setServerTemplateFile()");
		// Selecting a server file marks the upload as "OK" even for an empty value;
		// checkMultisetFile checks the file later.
		this.serverTemplateFile = serverTemplateFile;
		uploadResult = "OK";
		log.info("Server template file is set. " + serverTemplateFile);
	}

	public Object getLocalTemplateFile() {
		log.info("getLocalTemplateFile()");
		return localTemplateFile;
	}

	public void setLocalTemplateFile(Object localTemplateFile) {
		log.info("setLocalTemplateFile()");
		this.localTemplateFile = localTemplateFile;
		// A null upload is reported as "ERROR", which getUploadResult turns into dropping the
		// file.
		if(this.localTemplateFile != null) {
			uploadResult = "OK";
			log.info("Local template file is uploaded.");
		} else {
			uploadResult = "ERROR";
			log.warn("Cannot upload local template file.");
		}
	}
	
	public String getTemplateFileLocation() {
		log.info("getTemplateFileLocation()");
		return templateFileLocation;
	}

	public void setTemplateFileLocation(String templateFileLocation) {
		log.info("setTemplateFileLocation()");
		this.templateFileLocation = templateFileLocation;
		// Only the substrings "Server" and "Local" matter, here and in checkMultisetFile and
		// getTemplateName.
		if(this.templateFileLocation.contains("Server")) {
			log.info("Server template switch...");
		} else if(this.templateFileLocation.contains("Local")) {
			log.info("Local template switch...");
		} else {
			log.warn("Unknown template switch...");
		}
		
	}
	
	public String getTemplateName() {
		String result = "";

		// Server templates are named by the full stored path; local uploads by the last component
		// of the client's file name, which FilenameUtils.getName cuts after either slash or
		// backslash; otherwise the placeholder "File name". The local branch casts, so the stored
		// object must be a DefaultFileItem.
		if(templateFileLocation.contains("Server") && !serverTemplateFile.isEmpty()) {
			result = serverTemplateFile;
		} else if(templateFileLocation.contains("Local") && localTemplateFile != null) {
			result = ((DefaultFileItem)localTemplateFile).getName();
			if(result != null) {
				result = FilenameUtils.getName(result);
			}
		} else {
			result = "File name";
		}
      return result;
	}

	public String getUploadResult() {
		log.info("getUploadResult()...");
		String result = "";
		// Read-once: the result is returned and the field set to null; an "ERROR" result also
		// drops the uploaded file.
		if(uploadResult != null && uploadResult.length() > 0) {
			result = uploadResult;
			uploadResult = null;
			if(result.contains("ERROR")) {
				localTemplateFile = null;
			}
		}
		log.info("getUploadResult() result=" + result);
		return result;
	}

	public void setUploadResult(String importResult) {
	}

	public String getUploadAction() {
		return "";
	}

	public void setUploadAction(String uploadAction) {
		log.info("setUploadAction(), Try to clean previous template files...");
		// Posting the upload action clears server path, local file, location and checked bytes
		// before the new upload is stored.
		cleanTemplateFileBeforeUpload();
	}
	
	public void setAdminLogin(String value) {
		adminLogin = value;
	}
	
	public String getAdminLogin() {
		// The credential getters return "" so the page never shows stored values.
		return "";
	}
	
	public void setAdminPass(String value) {
		adminPass = value;
	}
	
	public String getAdminPass() {
		return "";
	}
	
	public void setAdminCCPass(String value) {
		adminCCPass = value;
	}
	
	public String getAdminCCPass() {
		return "";
	}
	
	public void setAuthMode(Integer value) {
		authMode = value;
	}
	
	public Integer getUseLocalAuth() {
		// Always 2, the same value authMode starts with.
		return new Integer(2);
	}
	
	public boolean isCanceled() {
		return canceled;
	}
	
	public void setCanceled(boolean value) {
		canceled = value;
	}
	
	public String getCSVLog() {
		if(multiSetLogCSV == null) {
			log.error("getCSVLog: multiSetLogCSV is NULL");
			return "";
		}
		log.info("getCSVLog: multiSetLogCSV length: " + multiSetLogCSV.length());
		return multiSetLogCSV;
	}
	
	public MultiSetServiceApi getService() {
		// Fetches the service from DelegateManager once and reuses it for the life of the bean.
		if (multiSetServer == null) {
			multiSetServer = DelegateManager.getMultiSetService();
		}
		return multiSetServer;
	}
	
	
	// Current Column For Sorting
	private String sortColumn = "";
	// Sorting order of Columns
	private boolean ascending = true;
	/**
	 * Starts true; the "loadSrcDevices" action also raises it to force a sorted rebuild.
	 */
	private boolean isNewAsc = true; // Was sort order changed

	public String getSortColumn() {
		return sortColumn;
	}
	
	public void setSortColumn(String newValue) {
		// Null, empty or the same column in any case changes nothing; a new column marks the
		// source list for rebuilding.
		if(newValue != null && newValue.length() > 0) {
			if(! newValue.equalsIgnoreCase(sortColumn)) {
				this.sortColumn = newValue;
				isNewSortCol = true;
			}
		}
	}
	
	public boolean isAscending() {
		return ascending;
	}
	
	public void setAscending(boolean newValue) {
		// Only a real change of order marks the list for rebuilding.
		if(ascending != newValue) {
			ascending = newValue;
			isNewAsc = true;
		}
	}
	
	public String getSelectedFeatureDescription() 
	{
		
		// Several features show a general template prompt; one feature shows it with that
		// feature's label, looked up by "mset_" plus the feature value rather than the lowercased
		// enum name used in initSourceSettings.
		if(selectedFeatures.length > 1)
			selectedFeatureDescription = LocalizeString.getString(BUNDLE_MULTISET,"mset_select_template_text", null); 
		else{
			String settingsParam = "mset_" + selectedFeatures[0]; 
			String localizeSettingsParam = LocalizeString.getString(BUNDLE_MULTISET, settingsParam, null);
			selectedFeatureDescription = LocalizeString.getString(BUNDLE_MULTISET, "mset_select_template_text_param", new String[]{localizeSettingsParam + ""});
		}
		
		return selectedFeatureDescription;
	}
	
	public void setSelectedFeatureDescription(String selectedFeatureDescription) {
		this.selectedFeatureDescription = selectedFeatureDescription;
	}

	// Check and clean previously uploaded templated file.
	private void cleanTemplateFileBeforeUpload() {
		// Resets all template inputs so that checkMultisetFile cannot pick up a file from a
		// previous upload.
		serverTemplateFile = "";
		localTemplateFile = null;
		templateFileLocation = "";
		templateToCheck = null;
		log.info("Previous templates are cleaned.");
	}
	
	public int getMaxFileNameLength() {
		// Example: a MULTISET_HOME of 40 characters gives 255 - 40 + 3 = 218.
		return 255 - MULTISET_HOME.length() + 3;
	}
	
	public String getErrorMaxFileNameLength() {
		// The error text carries the same computed limit as getMaxFileNameLength.
		return LocalizeString.getString(BUNDLE_COMMON, "error_max_file_name_length", new String[]{getMaxFileNameLength() + ""});
	}
	
	public boolean getCannotLoadPasswords() {
		return cannotLoadPasswords;
	}
	
	public void setCannotLoadPasswords(boolean cannotLoadPasswords) {
		this.cannotLoadPasswords = cannotLoadPasswords;
	}
	
}

/*
 * Wraps one Printer record for display: its getters turn raw printer fields into table-ready text,
 * icon file names, status groups and feature-support flags. Getters read dmData directly or go
 * through getText, which renames a few raw values and then looks them up in the npdm localization
 * bundle. Icon names are worked out from the managed flag, status and connection type whenever a
 * printer is assigned, and are then held in fields. Feature checks pass either the corrected model
 * name or a lazily cached DeviceController to FeatureSupport. Most getters assume dmData has been
 * set, through the one-argument constructor or setDmData.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.local.LocalizeUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Device {

	/**
	 * Source record for every getter. It stays null after the no-argument constructor, and most
	 * getters then throw NullPointerException.
	 */
	protected Printer dmData;
	/**
	 * Both icon fields start as "" and are overwritten by updateIcon whenever a printer is
	 * assigned.
	 */
	protected String icon = "";
	protected String iconByConnection = "";
	
	/**
	 * Filled on first use by getSimpleController. Nothing here clears it afterward.
	 */
	private DeviceController simpleController = null;
	
	private static final Log LOG = LogFactory.getLog(Device.class);
	
	/**
	 * Leaves dmData null and both icons empty; setDmData must be called before the getters are
	 * used.
	 */
	public Device() {
	}
	
	public Device(Printer moData) {
		this.dmData = moData;
		// Icons are worked out once here, so the printer's managed flag and connection type must
		// be non-null at this point.
		updateIcon();
	}
	
	public Printer getDmData() {
		return dmData;
	}

	public void setDmData(Printer moData) {
		this.dmData = moData;
		// Recomputing icons here keeps them matched to the newly assigned printer.
		updateIcon();
	}
	
	public String getIcon() {
		return icon;
	}

	public void setIcon(String newValue) {
		
		this.icon = null;
		this.icon = newValue;
	}
	
	public String getIconByConnection() {
		return iconByConnection;
	}

	public void setIconByConnection(String newValue) {
		
		this.iconByConnection = null;
		this.iconByConnection = newValue;
	}


    /**
     * colId is matched against Property ids in order. Columns that need formatting or localization
     * go to the getters in this class. Any other id goes through Property.getById and the value's
     * toString. An unknown id, or a property whose value is null, gives "".
     */
    public String getData(int colId) {
    	
    	String data = null;

    	if (colId == Property.IP_ADDRESS.getId() || colId == Property.IP_ADDRESS_FOR_SORTING.getId()) {
    		data = dmData.getIpAddress();
    	} else if (colId == Property.SYS_UP_TIME.getId()) {
    		data = getSysUpTime(dmData.getSysUpTime());
    	} else if (colId == Property.CONNECTION_TYPE.getId()) {
    		data = getConnectionType();
    	} else if(colId == Property.LAST_CONNECTION.getId()) {
    		data = getLastConnected();
    	} else if(colId == Property.DEVICE_STATUS.getId()){
    		data = getDeviceStatus();
    	} else if (colId == Property.COLOR_MONO.getId()) {
    		data = getColorMono();
    	} else if (colId == Property.HYPAS_EMB_API.getId()) {
    		data = getHypasEmbApi();
    	} else if (colId == Property.BROWSER_FIRMWARE.getId()) {
            data = getBrowserFirmware();
    	} else if (colId == Property.KMWS_CONNECTION_MODE.getId()) {
    		data = getConnectionMode();
    	} else {
    		// Generic path: the property reads its own value out of dmData.
    		Property property = Property.getById(colId);
    		if (property != null && property.getValue(dmData) != null) {
    			data = property.getValue(dmData).toString();
    		}
    	}
    	// a missing value may also arrive as the literal text "null"
    	if(data == null || "null".equalsIgnoreCase(data)){
    		data = "";
    	}
    	
    	return data;
    }
    
    /**
     * 
     * @return DNS标识
     */
    public String getAddress() {
    	// Stays null if the delegate call fails, and is then handled the same as a missing
    	// setting.
    	DeviceCommValue deviceCommValue = null;
    	try {
    		AdminManagerDelegate adminDelegate = DelegateManager.getAdminManagerDelegate();
			deviceCommValue = adminDelegate.getDeviceComm();
		} catch (AdminDelegateException e) {
			LOG.error("adminDelegate.getDeviceComm() error.", e);
		}
    	
    	if (deviceCommValue == null) {
    		LOG.info("deviceCommValue = null");
    	} else {
    		LOG.info("deviceCommValue.getDeviceCommMode() = " + deviceCommValue.getDeviceCommMode());
    	}
    	
		// With the static-IP communication mode, the IP address is always used. Any other mode, or
		// no setting at all, prefers the fully qualified name and falls back to the IP when that
		// name is null or empty.
		if (deviceCommValue != null && deviceCommValue.getDeviceCommMode() == DeviceCommValue.DEVICE_COMM_STATIC_IP){
			return dmData.getIpAddress();
		} else {
			LOG.info("dmData.getIpAddress(), getFullyQualifiedName() = "+dmData.getIpAddress()+","+dmData.getFullyQualifiedName());
			if(dmData.getFullyQualifiedName()!=null && dmData.getFullyQualifiedName().length()>0){
				return dmData.getFullyQualifiedName();
			} else {
				return dmData.getIpAddress();
			}
		}
    }
    
    /**
     * 
     * @return KM-SNMPS名称
     */
    public String getAgentName(){
    	// Gives "" when there is no network record. Otherwise it reads the agent's name through
    	// the network record.
    	if(dmData.getNetwork()!=null){
    		return dmData.getNetwork().getAgent().getName();
    	}else{
    		return "";
    	}
    }
    
    /**
     * 
     * @return 设备名称
     */
    public String getDeviceDisplayName() {
		// A null display name becomes "", so the UI never shows the word null.
		return dmData.getDisplayName() == null ? "" : dmData.getDisplayName();
	}
	
    /**
     * 
     * @return 设备开机时间
     */
	public String getSysUpTime() {
		// Formats the raw uptime counter through the static helper below.
		return getSysUpTime(dmData.getSysUpTime());
	}
	
	/**
	 * 
	 * @return 设备状态
	 */
	public String getDeviceStatus() {
		// The raw status text is localized through getText; the group used for icons comes from
		// getStatusGroup instead.
		return getDeviceStatus(dmData.getDeviceStatus());
	}
	
	public String getOperationPanelLang() {
		return getOperationPanelLang(dmData.getOperationPanelLangName());
	}
	
	public String getDefaultInput() {
		return getDefaultInput(dmData.getDefaultInputName());
	}
	
	/**
	 * Each of these option getters goes through getText. Null or empty values become "", and other
	 * values are shown localized when the bundle has a key for them.
	 */
	public String getStapler() {
    	return getText(dmData.getStapler());
    }
    
    public String getPanelLock() {
    	return getText(dmData.getPanelLock());
    }
    
    public String getDuplexMode() {
    	return getText(dmData.getDuplexMode());
    }
    
    public String getPunch() {
    	return getText(dmData.getPunch());
    }
    
    public String getEcoPrint() {
    	return getText(dmData.getEcoPrint());
    }
    
    public String getBuzzer() {
    	return getText(dmData.getBuzzer());
    }
    
    public String getKir() {
    	return getText(dmData.getKir());
    }
    
    public String getAutoSleep() {
    	return getText(dmData.getAutoSleep());
    }
    
    public String getDuplexer() {
    	return getText(dmData.getDuplexer());
    }
    
    public String getHardDisk() {
    	return getText(dmData.getHardDisk());
    }
    
    /**
     * 
     * @return 设备彩黑白机信息
     */
    public String getColorMono() {
    	// For example, a raw value of "Black & White" is first turned into "monochrome" by
    	// getText, and only then looked up.
    	return getText(dmData.getColorMono());
    }
    
    /**
     * These plain getters show the stored text without localization, with null changed to "".
     */
    public String getDeviceDomain(){
    	return dmData.getDeviceDomain() == null ? "" : dmData.getDeviceDomain();
    }
    
    public String getPanelFirmware(){
    	return dmData.getPanelFirmware() == null ? "" : dmData.getPanelFirmware();
    }
    
    public String getScanSystemFirmware(){
    	return dmData.getScanSystemFirmware() == null ? "" : dmData.getScanSystemFirmware();
    }

    public String getHypasEmbApi(){
    	return dmData.getHypasEmbApi() == null ? "" : dmData.getHypasEmbApi();
    }

    public String getBrowserFirmware(){
    	return dmData.getBrowserFirmware() == null ? "" : dmData.getBrowserFirmware();
    }
    public String getConnectionMode(){
    	return dmData.getConnectionMode() == null ? "" : dmData.getConnectionMode();
    }
    
    /**
     * 
     * @return 品牌名称
     */
    public String getBrandName() {
		// Only fills in a brand when the stored one is null or empty and the model name starts
		// with "Galmerio" or "GALMERIO". Otherwise the stored value, possibly null or empty, is
		// returned.
		String brandName = dmData.getBrandName();
		if (brandName == null || brandName.length() == 0) {
			String modelName = dmData.getModelName();
			if (modelName != null) {
				if (modelName.startsWith("Galmerio")
					|| modelName.startsWith("GALMERIO")) {
					brandName = "GALMERIO";
				}
			}
		}
		return brandName;
	}
    
    /**
     * 
     * @return 连接类型（本地/网络连接）
     */
    public String getConnectionType(){
    	// The connection type must not be null, because equals is called on it. The match against
    	// the enum constant names is case-sensitive, unlike isNetworkDevice. Any other value gives
    	// the localized unknown label.
    	String connectionType = dmData.getConnectionType();
    	if (connectionType.equals(Printer.CONNECTION_TYPE.USB.name())) {
    		return getLocalizedString(CONNECTION_TYPE_USB);
		} else if (connectionType.equals(Printer.CONNECTION_TYPE.LPT.name())) {
			return getLocalizedString(CONNECTION_TYPE_LPT);
		} else if (connectionType.equals(Printer.CONNECTION_TYPE.NETWORK.name())) {
			return getLocalizedString(CONNECTION_TYPE_NETWORK);
		}
    	
    	return getLocalizedString(CONNECTION_TYPE_UNKNOWN);
    }

    public String getTonerLevelBlack() {
    	return getTonerValue(Property.BLACK_TONNER_LEVEL);
    }
    
    public String getTonerLevelCyan() {
    	return getTonerValue(Property.CYAN_TONER_LEVEL);
    }
    
    public String getTonerLevelMagenta() {
    	return getTonerValue(Property.MAGENTA_TONER_LEVEL);
    }
    
    public String getTonerLevelYellow() {
    	return getTonerValue(Property.YELLOW_TONER_LEVEL);
    }
    
    /**
     * Shared by the four toner getters. A null value gives "", and anything else is shown through
     * toString, with no unit or formatting added.
     */
    private String getTonerValue(Property property) {
    	Object value = property.getValue(dmData);
		if (value == null) {
			return "";
		} else {
			return value.toString();
		}
    }
    
	/**
	 * Only writes a log line for this device and always returns null.
	 */
	public String update() {
		
		LOG.info("update: " + getLogPrefix());
				
		return null;
	}
	
	private void updateIcon() {
		
		// getIconByStatus calls equalsIgnoreCase on the managed flag, and getIconByConnection
		// calls equals on the connection type, so both must be non-null.
		icon = getIconByStatus(dmData.getManaged(), dmData.getDeviceStatus());
		iconByConnection = getIconByConnection(dmData.getConnectionType());
	}
	
	/**
	 * The managed check comes first, so an unmanaged device always gets the same icon whatever its
	 * status. Example: managed "true" with status "Paper Jam" is grouped as critical and gives
	 * "red_printer.png". A status that falls into the unknown group gives "white_printer.png".
	 */
	public String getIconByStatus(String isManaged, String dmStatus) {

		String statusGroup = getStatusGroup(dmStatus);
		// Always empty here, so every name below is just colour plus "_printer.png".
		String linkLocalSuffix = "";

		if (!isManaged.equalsIgnoreCase("true")) {
			return "um_printer.png";
		} else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_READY)) {
			return "green_printer" + linkLocalSuffix + ".png";
		} else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_CRITICAL)) {
			return "red_printer" + linkLocalSuffix + ".png";
		} else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_NOT_CONNECTED)) {
			return "gray_printer" + linkLocalSuffix + ".png";
		} else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_WARNING)) {
			return "yellow_printer" + linkLocalSuffix + ".png";
		} else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_UPGRADING)) {
			return "fwug_printer" + linkLocalSuffix + ".png";
		} else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_CONFIGURING)) {
			return "configuring_printer" + linkLocalSuffix + ".png";
		} else if (statusGroup.equalsIgnoreCase(STATUS_FILTER_PRINTING)) {
			return "printing_printer" + linkLocalSuffix + ".png";
		} else {
			return "white_printer" + linkLocalSuffix + ".png";
		}
	}
	
	public String getIconByConnection(String connectionType) {

		// The match is case-sensitive, against the enum constant names. Any type that isn't
		// matched gets the yellow printer icon, not a connection icon.
		if (connectionType.equals(Printer.CONNECTION_TYPE.USB.name())) {
			return "conn_type_usb.png";
		} else if (connectionType.equals(Printer.CONNECTION_TYPE.LPT.name())) {
			return "conn_type_lpt.png";
		} else if (connectionType.equals(Printer.CONNECTION_TYPE.NETWORK.name())) {
			return "conn_type_network.png";
		} else {
			return "yellow_printer.png";
		}
	}
	
	public boolean isNetworkDevice(){
		// Unlike getConnectionType, this ignores case and handles a null type, which gives false.
		return Printer.CONNECTION_TYPE.NETWORK.name().equalsIgnoreCase(dmData.getConnectionType());
	}
	
	public boolean isHasNetwork(){
		return dmData.getNetwork() != null;
	}
	
	/**
	 * Raw status texts as reported for a device. getStatusGroup matches them, ignoring case, to
	 * sort each status into a filter group.
	 */
	public final static String STATUS_READY = "Ready";
	public final static String STATUS_NOT_CONNECTED = "Not Connected";
	
	public final static String STATUS_OFFLINE = "Offline";
	
	public final static String STATUS_PRINTING = "Printing";
	public final static String STATUS_REFRESHING = "Refreshing";
	public final static String STATUS_CONFIGURING = "Configuring";
	public final static String STATUS_UPGRADING = "Upgrading";

	public final static String STATUS_NEEDS_ATTENTION = "Needs Attention";
	public final static String STATUS_CALL_FOR_SERVICE = "Call for service";
	public final static String STATUS_WASTE_TONER = "Waste Toner";
	public final static String STATUS_PAPER_JAM = "Paper Jam";
	public final static String STATUS_COVER_OPEN = "Cover Open";
	// paper statuses
	public final static String STATUS_ADD_PAPER = "Add Paper";
	public final static String STATUS_LOW_PAPER = "Low Paper";
	// toner statuses
	public final static String STATUS_ADD_TONER = "Add Toner";
	public final static String STATUS_LOW_TONER = "Low Toner";
	// staples
	public final static String STATUS_ADD_STAPLES = "Add Staples";
	public final static String STATUS_LOW_STAPLES = "Low Staples";

	/**
	 * Group ids returned by getStatusGroup and compared by getIconByStatus. no_status and
	 * any_alert are never returned by getStatusGroup.
	 */
	public final static String STATUS_FILTER_UNKNOWN = "unknown";
	public final static String STATUS_FILTER_NOSTATUSFILTER = "no_status";
	public final static String STATUS_FILTER_READY = "ready";
	public final static String STATUS_FILTER_WARNING = "warning";
	public final static String STATUS_FILTER_CRITICAL = "critical";
	public final static String STATUS_FILTER_NOT_CONNECTED = "not_connected";
	public final static String STATUS_FILTER_ANYALERT = "any_alert";
	public final static String STATUS_FILTER_PRINTING = "printing";
	public final static String STATUS_FILTER_UPGRADING = "upgrading";
	public final static String STATUS_FILTER_CONFIGURING = "configuring";
	
	/**
	 * Localization keys, already in the lowercase underscore form that getLocalizedString builds.
	 */
	private static final String CONNECTION_TYPE_USB = "connection_type_usb";
	private static final String CONNECTION_TYPE_LPT = "connection_type_lpt";
	private static final String CONNECTION_TYPE_NETWORK = "connection_type_network";
	private static final String CONNECTION_TYPE_UNKNOWN = "connection_type_unknown";
	
	/**
	 * Exact names are tested first and substrings after, so the order decides the group. Any text
	 * containing "Add " is critical, for example "Add Staples". Text containing "Low " is a
	 * warning, for example "Low Toner". The substring tests are case-sensitive, so "low toner"
	 * falls through to unknown. Null or empty input also gives unknown.
	 */
	public static String getStatusGroup(String dmStatus) {
		
		if(dmStatus == null || dmStatus.isEmpty()){
			return STATUS_FILTER_UNKNOWN;
		}

		else if (STATUS_READY.equalsIgnoreCase(dmStatus)) {
			return STATUS_FILTER_READY;
		} else if (STATUS_NOT_CONNECTED.equalsIgnoreCase(dmStatus)) {
			return STATUS_FILTER_NOT_CONNECTED;
		} else if (STATUS_PRINTING.equalsIgnoreCase(dmStatus)
				|| STATUS_REFRESHING.equalsIgnoreCase(dmStatus)) {
			return STATUS_FILTER_PRINTING;
		} else if (STATUS_CONFIGURING.equalsIgnoreCase(dmStatus)) {
			return STATUS_FILTER_CONFIGURING;
		} else if (STATUS_PAPER_JAM.equalsIgnoreCase(dmStatus)
				|| STATUS_COVER_OPEN.equalsIgnoreCase(dmStatus)
				|| STATUS_OFFLINE.equalsIgnoreCase(dmStatus)
				|| STATUS_NEEDS_ATTENTION.equalsIgnoreCase(dmStatus)
				|| STATUS_WASTE_TONER.equalsIgnoreCase(dmStatus)
				|| STATUS_CALL_FOR_SERVICE.equalsIgnoreCase(dmStatus)
				|| dmStatus.indexOf("Add ") >= 0
		) {
			return STATUS_FILTER_CRITICAL;
		} else if (dmStatus.indexOf("Low ") >= 0) {
			return STATUS_FILTER_WARNING;
		} else if (STATUS_UPGRADING.equalsIgnoreCase(dmStatus)) {
			return STATUS_FILTER_UPGRADING;
		}

		return STATUS_FILTER_UNKNOWN;

	}
	
	public static String getDefaultInput(String dmDefInput) {
		return getText(dmDefInput);
	}

    public static String getDeviceStatus(String dmStatus) {
		return getText(dmStatus);
	}
    
    public static String getOperationPanelLang(String dmLangName) {
		return getText(dmLangName);
	}

	/**
	 * 
	 * @param time
	 *            the time in hundredths of a second
	 * @return a string with the formatted time value (days,hours:minutes:seconds)
	 */
	public static String getSysUpTime(long time) {
		
		// The input is in hundredths of a second, so one day is 8,640,000 units, one hour 360,000
		// and one minute 6,000. Example: 12345678 gives 1 day with 3705678 left. That is 10 hours
		// with 105678 left, then 17 minutes with 3678 left, and 36 seconds, so the result is
		// "1,10:17:36".
		int d = (int) (time / 8640000L);

		int s = (int) (time - (d * 8640000));
		if (s < 0)
			s = 0;
		int h = s / 360000;

		s -= (h * 360000);
		if (s < 0)
			s = 0;
		int m = s / 6000;

		s -= (m * 6000);
		if (s < 0)
			s = 0;
		// s / 100 is integer division, so the leftover hundredths are cut off before rounding.
		s = Math.round(s / 100);

		return "" + d + "," + h + ":" + m + ":" + s;
	}
	
	public String getMemory() {
		// The stored value is divided by 1024 with integer division. For example, 2048 shows as
		// "2" and 1000 shows as "0". Null or values below 1 show as "".
		Long mem = dmData.getMemory();
		if(mem != null && mem >= 1){
			return "" + mem/1024;
		}else{
			return "";
		}
	}
	
	public static String getText(String dmDataText) {
		
		// Steps run in order. "black & white" is renamed, then tray names are normalized, then the
		// result is localized. When localization gives null, the renamed text is shown unchanged.
		if (dmDataText != null && dmDataText.length() > 0) {
			if (dmDataText.equalsIgnoreCase("black & white")) {
				dmDataText = "monochrome";
			}
			String text = localizeCassetteName(normalizeMPTrayNames(dmDataText));
			
			return text==null?dmDataText:text;
		} else {
			return "";
		}
	}
	
	public static String normalizeMPTrayNames(String input) {
		String result = input;
		// Any name containing "Bypass" or "Multi" is collapsed to "MP Tray", which
		// getLocalizedString then looks up as the key "mp_tray".
		if (input != null && (input.contains("Bypass") || input.contains("Multi"))) {
			result = "MP Tray";
		}
		return result;
	}
	
	public static String localizeCassetteName(String dmDataText) {
		StringBuilder sb = new StringBuilder();
		// This branch runs only for names holding EF, BF or PF and a parenthesis. The part from
		// the first "(" on is kept as it is, and only the part before it is localized. Example:
		// "Cassette 3(PF-791)" looks up "cassette_3" and adds "(PF-791)" after the result. Any
		// name containing "EF" uses the envelope feeder key instead.
		if(hasOptionInputModelName(dmDataText) && dmDataText.indexOf("(") != -1){
			String optionName = dmDataText.substring(dmDataText.indexOf("("));
			
			String cassetteName;
			if(dmDataText.indexOf("EF") != -1){
				cassetteName = ENFEEDER_ID;
			}else{
				cassetteName = dmDataText.substring(0, dmDataText.indexOf("("));
			}
			String localized = getLocalizedString(cassetteName);
			if(localized == null ){
				localized = cassetteName;
			}
			
			sb.append(localized).append(optionName);
			return sb.toString();
		}else{
			// Other names are looked up whole, and callers handle a null result by keeping the
			// text they passed in.
			return getLocalizedString(dmDataText);
		}
	}
	
	private static String getLocalizedString(String text){
		// Keys are built by lowercasing and changing spaces to underscores, so "Low Toner" becomes
		// "low_toner". Null text throws NullPointerException here.
		return LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", text.toLowerCase().replace(' ', '_'), null);
	}
	
	private static boolean hasOptionInputModelName(String name){
	    return (name.indexOf("EF") != -1 || name.indexOf("BF") != -1 || name.indexOf("PF") != -1);
	}
	
	/**
	 * Builds the same key form as getLocalizedString after tray normalization, but without
	 * getText's "black & white" renaming. Null or empty input gives "".
	 */
	public static String getTextId(String dmDataText) {
		if (dmDataText != null && dmDataText.length() > 0) {
			dmDataText = normalizeMPTrayNames(dmDataText);
			return dmDataText.toLowerCase().replace(' ', '_');
		} else {
			return "";
		}
	}
	
	private String getLogPrefix() {
		// Used to mark log lines with the device's IP address, model name and id, in square
		// brackets.
		return "[" + dmData.getIpAddress() + ", " + dmData.getModelName() + ", " + dmData.getMoId() + "] ";
	}
	
	private static final String ENFEEDER_ID = "envelope_feeder";

	/**
	 * Lazily creates the DeviceController for this device's model.
	 *
	 * @return DeviceController
	 */
	private DeviceController getSimpleController() {
		// The controller is looked up once, from the corrected model name, and then reused by
		// every controller-based feature check below.
		if (simpleController == null){

			simpleController = FeatureSupport.getSimpleController(FeatureSupport.getCorrectModelName(dmData));
		}
		return simpleController;
	}
	
	/**
	 * @return Retrieve whether Device Panel is supported
	 */
	public boolean isDevicePanelSupported() {
		// Several checks go through FeatureSupport with the corrected model name on each call and
		// no caching. The controller-based checks below share the cached controller instead.
		return FeatureSupport.isDevicePanelSupported(FeatureSupport.getCorrectModelName(dmData));
	}
	
	/**
	 * @return Retrieve whether Digital Note is supported
	 */
	public boolean isDigitalNoteSupported() {
		return FeatureSupport.isDigitalNoteSupported(FeatureSupport.getCorrectModelName(dmData));
	}
	
	/**
	 * @return Retrieve whether setting up a certificate is supported
	 */
	public boolean isCertificateSetupSupported() {
		return FeatureSupport.isCertificateSetupSupported(FeatureSupport.getCorrectModelName(dmData));
	}

	/**
	 * @return True if command center password is supported on selected device.
	 */	
	public boolean isCenterPasswordSupported(){
		return FeatureSupport.isCommandCenterPasswordSupported(getSimpleController());
	}
	
	/**
	 * @return True if command center is supported on selected device.
	 */	
	public boolean isCommandCenterSupported(){
		return FeatureSupport.isCommandCenterSupported(getSimpleController());
	}
	
	/**
	 * @return True if multiset is supported on selected device.
	 */
	public boolean isMultiSetSupported() {
		return FeatureSupport.isMultiSetSupported(getSimpleController());
	}
	
	/**
	 * @return Retrieves if manage application is supported
	 */
	public boolean isManageAppSupported() {
		return FeatureSupport.isManageAppSupported(getSimpleController());
	}
	
	public boolean isOptionalFunctionSupported() {
		return FeatureSupport.isOptionalFunctionSupported(getSimpleController());
	}
	
	/**
	 * @return True if restart is supported on selected device.
	 */	
	public boolean isRestartSupported(){
		return FeatureSupport.isRestartSupported(getSimpleController());
	}
	
	/**
	 * @return True if firmware upgrade is supported on selected device.
	 */	
	public boolean isFirmwareUpgradeSupported(){
		return FeatureSupport.isFirmwareUpgradeSupported(getSimpleController());
	}
	
	/**
	 * @return True if sending data is supported on selected device.
	 */	
	public boolean isSendDataSupported(){
		return FeatureSupport.isSendDataSupported(getSimpleController());
	}
	
	/**
	 * @return <code>true</code> if registering the device is supported
	 */
	public boolean isRegisterDeviceSupported() {
		// This check, unlike the others, passes the whole printer record rather than a model name
		// or controller.
		return FeatureSupport.isRegisterDeviceSupported(this.dmData);
	}
	
	/**
	 * @return True if the device manufacturer is GALMERIO
	 */	
	public boolean isManufacturerGALMERIO(){
		return FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(dmData));
	}
	
	public String getLastConnected() {
		String result = "";
		// This is the only getter here that tolerates a null dmData, returning "" instead of
		// throwing.
		if(dmData != null && dmData.getLastConnectedStatusDependant() != null){
			result = LocalizeUtil.convertTimeToString(dmData.getLastConnectedStatusDependant());
		}
		return result;
	}
}

/*
 * Backs a JSF page that shows and edits one managed device, identified by moId. startCommunication
 * picks the address to contact and gets the property server through lookUp. Getters then fetch
 * value objects (supplies, settings, status, monitoring, communication data, event log, 3D
 * troubleshooting data) from that server on first use and cache them until an apply or
 * reloadDeviceProperties clears them. Editable values use paired fields: a getter copies the
 * device value into both the current and the ...Old field, and a setMain... setter stores an edit
 * unless it is the "nochange" sentinel. setSubmitButton then writes only the groups whose values
 * differ, and outcomes travel through communicationErr and setDevicePropsErr.
 */
package com.galmerio.netadmin.device.ui.bean;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwaresDigester;
import com.galmerio.netadmin.device.properties.vo.AlertData;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.CurrentStatus;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.properties.vo.Opanel;
import com.galmerio.netadmin.device.properties.vo.SupplyProps;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceRestartDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicerestart.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicerestart.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicerestart.SessionResult;
import com.galmerio.netadmin.device.ui.core.CusDeviceProp;
import com.galmerio.netadmin.device.properties.threed.KM3DGenerator;
import com.galmerio.netadmin.device.ui.util.DeviceRestartServiceUtils;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.galmerio.netadmin.device.properties.vo.SnmpClass;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.MediaSource;
import com.galmerio.netadmin.framework.core.NetAdmin;
import javax.servlet.ServletContext;
import com.galmerio.netadmin.device.properties.vo.Serial;
import java.util.Iterator;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.PaperSizeCounter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.target.delegate.TargetDelegateException;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.interfaces.PropRmiInterface;
import com.galmerio.netadmin.device.properties.threed.K3Distance;
import com.galmerio.netadmin.device.properties.threed.K3DistanceXMLHandler;
import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.SAXException;
import com.galmerio.netadmin.device.properties.vo.ApplyProp;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.core.CustPropsXMLHandler;
import com.galmerio.netadmin.device.ui.core.LVXMLHandler;
import javax.faces.model.SelectItem;
import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Vector;
import com.galmerio.netadmin.device.properties.vo.DetailedCounters;
import com.galmerio.netadmin.util.ui.local.LocalizeUtil;

/**
 * Uses state inherited from DevicePropBean: propServer (the remote property server every loader
 * calls), communicationErr (the connection result getErrorPage maps to a page), setDevicePropsErr
 * and errorProps (the outcome of an apply), and the CYCLE_ unit constants. Most getters load a
 * cached value object lazily and treat null as "not loaded or load failed", so they retry the load
 * on the next call.
 */
public class SingleDevicePropBean extends DevicePropBean {

    private static final Log logger = LogFactory.getLog("SingleDevicePropBean");

    /**
     * Value setSubmitCommunication receives for the don't-show-again choice on the not-connected
     * page; it switches showNotConnectMsg off and saves the user preferences.
     */
    private final String NO_ERR_COMMUNICATION_TIMEOUT_MSG = "no_connect_err_msg";


    /**
     * SKIP and RETRY are the other two actions setSubmitCommunication accepts; all three are
     * compared ignoring case.
     */
    private final String SKIP = "skip";

    private final String RETRY = "retry";

    /**
     * Sentinel that every getMain... getter returns and every setMain... setter ignores,
     * case-insensitively. An input bound to a Main property that the user leaves untouched
     * therefore does not overwrite the loaded value. A real value equal to "nochange" can never be
     * applied.
     */
    private final String NOCHANGE = "nochange";


    /**
     * Tab ids. setRefresh pins the selected tab only when its argument equals one of these
     * ignoring case, and loadThreeDTrouble may switch to TROUBLESHOOTING_TAB on its own.
     */
    public final static String SUPPLIES_TAB = "supplies";

    public final static String DEVICE_TAB = "device";

    public final static String TROUBLESHOOTING_TAB = "troubleshooting";

    /**
     * setRefresh matches this value, "mornitoring", ignoring case, so that exact spelling is what
     * selects the monitoring tab.
     */
    public final static String MONITORING_TAB = "mornitoring";

    public final static String SNMP_TAB = "snmp";

    public final static String ADVANCED_TAB = "advanced";

    public final static String COMMUNICATION_TAB = "communication";

    public final static String DETAILED_COUNTERS_TAB = "detailed_counters";


    /**
     * Polling ids handed to refresh and on to propServer.refreshDB; haveError uses
     * PID_NPDMALERTANDSTATUS.
     */
    public final static String PID_NPDMREFRESH = "PID_NPDMREFRESH";

    public final static String PID_NPDMALERTANDSTATUS = "PID_NPDMALERTANDSTATUS";


    /**
     * Parsed at most once, on the first isWiseCore4 call, through loadFwDigester.
     */
    private File firmwaresFile = new File(FirmwareUpgrade.CONF_DIR + "Firmwares.xml");

    /**
     * Matched ignoring case against deviceSettings.colorMono; getMonoPageCount hides its count for
     * such devices.
     */
    private static final String BLACK_WHITE_DEVICE = "Black & White";


    /**
     * Cached value objects loaded from propServer for moId. Null means not yet loaded or the last
     * load failed. The getters call the matching load method whenever they find null, so a failing
     * server is asked again on every access. setSubmitButton("apply") and reloadDeviceProperties
     * set them back to null to force fresh data.
     */
    private SupplyProps supProps = null;

    /**
     * Native 3D generator, created only by loadKcMV3D and only on Windows or when os.name is
     * empty. On other systems it stays null, and troubleshooting images are never drawn.
     */
    private KM3DGenerator mv3d = null;

    private String distXMLFileName = "K3Distance.xml";

    private String propsXMLFileName = "AllColumnsList.xml";

    /**
     * K3Distance entries read from K3Distance.xml in the constructor; getDist searches them by
     * vendor id and group id.
     */
    private ArrayList dists = new ArrayList();


    /**
     * Set only by startCommunication, since setMoId ignores its argument. Every server call and
     * every alert and accessor operation uses it as the device key.
     */
    private String moId = "";


    private Opanel operationPanel = null;

    private DeviceSetting deviceSettings = null;

    private CurrentStatus curProps = null;

    private Monitoring monitoring = null;

    private CommunicationProps communicationProps = null;

    /**
     * 3D troubleshooting data from loadThreeDTroubleServer. setTroubleshootingIdx reads its ids
     * directly, so it relies on loadThreeDTrouble having succeeded first.
     */
    private ThreeDTrouble device3D = null;

    private EventLog eventLog = null;

	/**
	 * Filled only by loadPaperSizeCounters. getPaperSizeCounters iterates it without a null check,
	 * so that load has to come first.
	 */
	private Map<String, String> mapPaperSizeCounters = null;

	/**
	 * Null when the server returned no entries, because loadSubUnitSerials turns an empty map into
	 * null; isSubUnitSerialsAvailable and getLocalizedSubUnitSerials rely on that.
	 */
	private Map<String, String> mapSubUnitSerials = null;


	/**
	 * Index 0 is the network name (SSID), 1 the connection status and 2 the signal strength, as
	 * getWifiNetworkName and the two localized getters read them.
	 */
	private String[] wifiProps = {"", "", ""};

    /**
     * After localizeAllWifiProperties runs, this is the same array object as wifiProps, with
     * entries 1 and 2 replaced by localized text.
     */
    private String[] localizedWifiProps = {"", "", ""};


    /**
     * Both flags are set as a side effect of loadToner. monoPrinter becomes false only when the
     * supply data reports four or more toner levels, and tonerLevelSupported becomes false when it
     * reports none.
     */
    private boolean monoPrinter = true;

    private boolean tonerLevelSupported = true;

    /**
     * -100 marks a level that has not been read. The ...S getters and the style getters load only
     * when they see it, while the plain getters always read again.
     */
    private int tonerB = -100;

    private int tonerC = -100;

    private int tonerM = -100;

    private int tonerY = -100;

    /**
     * Editable device settings. Each getter overwrites its field from deviceSettings and copies it
     * into the matching ...Old field. setMain... setters put the user's edit here, and
     * isDeviceSettingsChanged compares the two fields.
     */
    private String hostName = "";

    private String domain = "";

    private String ipAddress = "";

    private String sysLocation = "";

    private String assetNum = "";

    private String description = "";


    private String displayName = "";

    private String equipmentId = "";


    /**
     * Snapshot taken by the last getter call. An apply sends only fields whose current value
     * differs from it, and resetDeviceSettingsValues afterwards empties both sides.
     */
    private String hostNameOld = "";

    private String domainOld = "";

    private String sysLocationOld = "";

    private String assetNumOld = "";

    private String descriptionOld = "";


    private String displayNameOld = "";

    private String equipmentIdOld = "";


    /**
     * hostNameSettable is recomputed on each isHostNameSettable call. domainVisible is set by
     * startCommunication and is true only when the device communication mode is not static IP.
     */
    private boolean hostNameSettable = false;

    private boolean domainVisible = false;

    /**
     * Communication settings in the same current/Old pattern, loaded from communicationProps.
     * Timeout and retries are held as strings, with the timeout in seconds; it is converted to and
     * from milliseconds at the server boundary.
     */
    private String readCommunity = "";

    private String writeCommunity = "";

    private String readCommunityOld = "";

    private String writeCommunityOld = "";

    private String snmpTimeout = "";

    private String snmpTimeoutOld = "";

    private String snmpRetries = "";

    private String snmpRetriesOld = "";

    /**
     * Boxed so the change check can use equals; the getter falls back to 0 when the server has no
     * value.
     */
    private Integer securityLevel = 0;

    private Integer securityLevelOld = 0;

    /**
     * "MD5" and "DES" are also the fallbacks the hash and encryption getters use when
     * communicationProps or its value is missing.
     */
    private String hash = "MD5";

    private String hashOld = "MD5";

    private String encryption = "DES";

    private String encryptionOld = "DES";

    private String username = "";

    private String usernameOld = "";

    /**
     * Holds the real password, while getPassword returns only a mask. Both this field and
     * passwordOld fall back to "admin" when the server gives nothing.
     */
    private String password = "";

    private String passwordOld = "";

    private Integer snmpVersion = 1;

    private Integer snmpVersionOld = 1;


	/**
	 * Localized result of the last SNMP test, or the empty or null value setTestSNMP last
	 * received.
	 */
	private String				testSNMP			= null;

	private String tcpipPort = "";

	private String tcpipPortOld = "";

	private boolean ssl = false;

	private boolean sslOld = false;

    private String commandCenterAdminLogin = "";

    private String commandCenterAdminLoginOld = "";

    private String loginUserName = "";

    private String loginUserNameOld = "";

    private String loginPassword = "";

    private String loginPasswordOld = "";

    /**
     * Defaults to 1, like the getter's fallback. setMainAuthModeSwitch parses new values without
     * catching a non-numeric one.
     */
    private Integer authModeSwitch = 1;

    private Integer authModeSwitchOld = 1;


    /**
     * Name of the generated event-log file, set by setEventLog so the page can link to it.
     */
    private String eventLogLink = "";


    /**
     * Set when setAutoUpdate("true") reloads the status.
     */
    private boolean autoUpdated = false;


    /* These members are used in trouble shooting */
    private String image = null;

    /**
     * Index, held as a string, into troubleShootings for the alert being shown. The navigation and
     * loading code parse it with Integer.parseInt, and loadTroubleshootingErr clamps it to the
     * last entry without writing it back.
     */
    private String troubleshootingIdx = "0";

    /**
     * Alert table of the current old-module alert; its digits become part of the generated image
     * file name.
     */
    private int currentAlert[] = null;

    private boolean update3DImg = false;

    /**
     * Troubleshooting text number from the 3D generator for old-module devices. -1 means none and
     * makes the err and advice getters return empty text.
     */
    private int troubleshootingStringIdx = -1;

    /**
     * Alert shown for new-module devices. setRefresh and loadThreeDTroubleServer clear it, and
     * loadTroubleshootingErr sets it.
     */
    private AlertData currentAlertData = null;

    /**
     * Distinct alert codes gathered by load3DInfoAndErr; clear3DTroubleshootingParam empties the
     * list at the start of every loadThreeDTrouble.
     */
    private ArrayList<AlertData.AlertDataCodes> troubleShootings = new ArrayList<AlertData.AlertDataCodes>();


    /**
     * Custom properties in the order the XML lists them; customPropsOld holds copies taken right
     * after loading. The apply code pairs the two lists by index, so they must keep the same
     * length and order.
     */
    private ArrayList<CusDeviceProp> customProps = new ArrayList<CusDeviceProp>();

    private ArrayList<CusDeviceProp> customPropsOld = new ArrayList<CusDeviceProp>();

    /**
     * manageDevice and manageDeviceOld follow the current/Old pattern through isManaged and
     * setMainManagedS.
     */
    private boolean manageDevice = true;

    private boolean manageDeviceOld = true;

    /**
     * Polling switches held as "true" or "false" strings; getEnableDisableString turns them into
     * "enabled" or "disabled" when they are applied.
     */
    private String enableStatusPolling = "true";

    private String enableCounterPolling = "true";

    private String enableTonerPolling = "true";

    private String enableFirmwarePolling = "true";

    private String enableStatusPollingOld = "true";

    private String enableCounterPollingOld = "true";

    private String enableTonerPollingOld = "true";

    private String enableFirmwarePollingOld = "true";

    /**
     * Polling intervals and units held as strings. For status, counter and toner polling,
     * resetMonitoringValues restores exactly these defaults.
     */
    private String statusPolling = "2";

    private String counterPolling = "30";

    private String tonerPolling = "5";

    private String firmwarePolling = "24";

    private String statusPollingOld = "2";

    private String counterPollingOld = "30";

    private String tonerPollingOld = "5";

    private String firmwarePollingOld = "24";

    private String statusPollingUnit = CYCLE_SECOND;

    private String counterPollingUnit = CYCLE_MINUTE;

    private String tonerPollingUnit = CYCLE_HOUR;

    private String firmwarePollingUnit = CYCLE_HOUR;

    private String statusPollingUnitOld = CYCLE_SECOND;

    private String counterPollingUnitOld = CYCLE_MINUTE;

    private String tonerPollingUnitOld = CYCLE_HOUR;

    private String firmwarePollingUnitOld = CYCLE_HOUR;


    /**
     * View flags, "1" or "0", for the sections of the device settings;
     * cleanDeviceSettingsSectionFlags resets them.
     */
    private String settable = "1";

    private String nonsettable = "0";


    private String custom = "1";

    private String firmware = "0";

    private String firmwaredetails = "0";

    private String counters = "0";

    private String features = "0";


    /**
     * Set by setRefresh and cleared only through setUpdatedByRefresh.
     */
    private boolean updatedByRefresh = false;


    /**
     * Display name from the stored printer record. It is used when the device settings have none,
     * and in log lines.
     */
    private String cacheDisplayName = "";

    /**
     * lookUpaddress is the address used to reach the device (a host name or an IP, chosen in
     * startCommunication). address is the one shown, set by lookUp on success or by updateAddress
     * otherwise.
     */
    private String lookUpaddress = "";

    private String address = "";

    /**
     * Outcome page chosen by setSubmitCommunication.
     */
    private String nextPage = "";


    /**
     * The string "true" or "false", initialised from the SHOW_DEVICE_NC_MSG user preference;
     * getErrorPage shows the not-connected page only while it is "true".
     */
    private String showNotConnectMsg = "true";

    /**
     * Set by setSubmitButton after an apply, from the final result code and the host-name fields.
     */
    private String hostNameChangedMsg = "";

    private String selectedTabId = SUPPLIES_TAB;

    /**
     * Once true, loadThreeDTrouble no longer switches the tab to troubleshooting;
     * cleanForcedSelectedTabId clears it.
     */
    private boolean forcedSelectedTabId = false;

    private boolean needToCheck;

    /**
     * One-shot flag, read and cleared by isAlertSuppressingListCleared.
     */
    private boolean alertSuppressingListCleared = false;


    /**
     * Rows of the detailed counter tables, filled by fillCountersArrays only for networked color
     * devices and null otherwise.
     */
    private ArrayList<CounterRowEntry> functionCounters;

    private ArrayList<CounterRowEntry> paperSizeCounters;

    /**
     * Comma-separated column widths, built on the first read while empty.
     */
    private String fnCountersColWidth = "";

    private String psCountersColWidth = "";


    /**
     * Created and parsed once, by loadFwDigester.
     */
    private FirmwaresDigester fwDigester = null;

    /**
     * Set by loadDeviceSettings: showHostName when the settings contain a host name, showEqId when
     * they contain an equipment id.
     */
    public boolean showHostName;

    public boolean showEqId;


    /**
     * Loads the status if needed. A missing or empty status, or one equal to "Not Connected" after
     * trimming and in any case, counts as disconnected, and so does a failed load.
     */
    public boolean isDeviceConnected(){
        if (curProps == null)
            loadStatus();
        if (curProps == null)
            return false;
        String deviceStatus = curProps.getDevStatus();

        return (deviceStatus != null && deviceStatus.length() > 0)
                && !"Not Connected".toLowerCase().equalsIgnoreCase(deviceStatus.trim().toLowerCase());
    }

    public boolean isNeedToCheck() { return needToCheck; }

    public void setNeedToCheck(boolean needToCheck) { this.needToCheck = needToCheck; }


    /**
     * Must run inside a JSF request, because it reads the current FacesContext. It loads the
     * K3Distance table from the web application's conf resource and the user's
     * not-connected-message preference.
     */
    public SingleDevicePropBean() {
        logger.info("SingleDevicePropBean creating...");

        FacesContext context = FacesContext.getCurrentInstance();

        // The resource path is built with File.separator. A missing resource reaches the parser as
        // null, the error is logged, and dists stays empty.
        loadDistsFromXML(context.getExternalContext().getResourceAsStream(File.separator + "conf" + File.separator + distXMLFileName));

        // A missing preference keeps the default "true".
        String showMsg = DeviceMgnBean.getUserPreferencesText(DeviceMgnBean.getUserProfile().getId(), "SHOW_DEVICE_NC_MSG");
        if (showMsg != null)
            showNotConnectMsg = showMsg;
    }


    /**
     * setLogInfo lets the page write a line into this logger; getLogInfo always returns "".
     */
    public void setLogInfo(String info) { logger.info("" + info); }

    public String getLogInfo() { return ""; }


    public String getSelectedTabId() { return selectedTabId; }

    public void setSelectedTabId( String newValue) { selectedTabId = newValue; }


    /**
     * Reads back the selected tab; the property pairs with setForcedSelectedTabId, which writes
     * it.
     */
    public String getForcedSelectedTabId() { return selectedTabId; }

    /**
     * Ignores null or empty input. Otherwise it selects the tab and pins it against the automatic
     * switch in loadThreeDTrouble.
     */
    public void setForcedSelectedTabId( String newValue) {
        if (newValue == null || newValue.length() <= 0)
            return;
        selectedTabId = newValue;
        forcedSelectedTabId = true;
    }


    /**
     * Corrects the model name from the based and reported names and passes it to FeatureSupport's
     * manufacturer check. Returns false when the settings cannot be loaded.
     */
    public boolean isGalmerioPrinter(){
        if(deviceSettings == null)
            loadDeviceSettings();
        if(deviceSettings == null) {
            logger.error("isGalmerioPrinter: deviceSettings is NULL");
            return false;
        }
        final String basedModelName = deviceSettings.getBasedModelName();
        final String modelName = deviceSettings.getmodelName();
        final String correctModelName = FeatureSupport.getCorrectModelName(basedModelName, modelName);
        return FeatureSupport.isManufacturerGALMERIO(correctModelName);
    }


    /**
     * Applies the same model-name correction as isGalmerioPrinter, maps the model to a simple
     * controller and asks FeatureSupport.isCommandCenterSupported about that controller.
     */
    public boolean isCommandCenterSupported() {
        if (deviceSettings == null)
            loadDeviceSettings();

        if (deviceSettings == null) {
            logger.error("isCommandCenterSupported: deviceSettings is NULL");
            return false;
        }

        final String basedModelName = deviceSettings.getBasedModelName();
        final String modelName = deviceSettings.getmodelName();

        final String correctModelName = FeatureSupport.getCorrectModelName(basedModelName, modelName);
        final DeviceController simpleController = FeatureSupport.getSimpleController(correctModelName);
        return FeatureSupport.isCommandCenterSupported(simpleController);
    }


    public String getCacheDisplayName(){
        return cacheDisplayName;
    }


    /*
     * Override base bean function
     */
    public boolean isMonitoringViewOnly(){
        // from base bean
        return (! isHasNetwork())  || super.isMonitoringViewOnly();
    }


    /**
     * Forces view-only when isHasNetwork is false, as the monitoring and device-setting overrides
     * do. getNetworkName returns "" when settings cannot be loaded, so this happens only when
     * settings do load but report a null network name.
     */
    public boolean isSNMPViewOnly() {
        // from base bean
        return (! isHasNetwork()) || super.isSNMPViewOnly();
    }


    public boolean isDeviceSettingViewOnly(){
        // from base bean
        return (! isHasNetwork()) || super.isDeviceSettingViewOnly();
    }


    /**
     * loadThreeDTrouble starts by setting image to the no3dimage.gif placeholder, so after a load
     * image is never empty. Troubleshooting counts as available only when generate3DImage replaced
     * the placeholder with a real file name.
     */
    public boolean isTroubleShootingAvailable() {
        if (image == null || image.length() <= 0) {
            loadThreeDTrouble();
        }

        if (image != null && image.length() > 0) {
            if (image.indexOf("no3dimage.gif") >= 0)
                return false;
            else
                return true;
        } else {
            return false;
        }
    }


    public boolean isCustomPropAvailable() {
        logger.info("isCustomPropAvailable: ...");
        // For non-Galmerio devices the custom properties are cleared before reporting that none are
        // available.
        if (!isGalmerioPrinter()) {
            cleanCustomProps();
            return false;
        }

        // getCustomProps loads and filters the list on its first call, so this check may trigger
        // XML parsing and a settings load.
        if (getCustomProps().size() > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * String form of the opposite of isTroubleShootingAvailable: "true" when the placeholder is
     * shown or nothing was loaded, "false" when a generated image exists.
     */
    public String getDef3DImg() {
        if (image == null || image.length() <= 0) {
            loadThreeDTrouble();
        }

        if (image != null && image.length() > 0) {
            if (image.indexOf("no3dimage.gif") >= 0)
                return "true";
            else
                return "false";
        } else {
            return "true";
        }
    }


    /**
     * Write-only trigger: the getter returns "" so the bound field never carries an old value.
     */
    public String getRefresh() { return ""; }


    /**
     * Values that are empty, "false" or "none" (in any case) do nothing; a null value throws from
     * length().
     */
    public void setRefresh(String newValue) {
        logger.info("setRefresh: newValue: " + newValue);
        if(!(newValue.length() > 0 && !newValue.equalsIgnoreCase("false") && !newValue.equalsIgnoreCase("none"))) return;

        // Marks the page as refreshed and drops the current new-module alert, then makes sure a
        // property server exists; in that case lookUp is called with a null address.
        updatedByRefresh = true;
        currentAlertData = null;

        if (propServer == null) {
            propServer = lookUp(null);
        }
        if( newValue.equalsIgnoreCase(SUPPLIES_TAB) ||
            newValue.equalsIgnoreCase(DEVICE_TAB) ||
            newValue.equalsIgnoreCase(TROUBLESHOOTING_TAB) ||
            newValue.equalsIgnoreCase(MONITORING_TAB) ||
            newValue.equalsIgnoreCase(SNMP_TAB) ||
            newValue.equalsIgnoreCase(ADVANCED_TAB) ||
            newValue.equalsIgnoreCase(COMMUNICATION_TAB) ||
            newValue.equalsIgnoreCase(DETAILED_COUNTERS_TAB)) {

            // A recognised tab name pins that tab; any other non-empty value only triggers the
            // refresh.
            setForcedSelectedTabId(newValue);
        }
        // Calls the base setter directly, bypassing this class's override, so a refresh never runs
        // the apply logic.
        super.setSubmitButton("refresh");
    }


    public boolean isUpdatedByRefresh() { return updatedByRefresh; }

    public void setUpdatedByRefresh(boolean newValue) { updatedByRefresh = newValue; }


    public String getNotConnectedMsg() {
        return LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
                "msg_not_connected", null);
    }


    public String getNotConnectedRefreshMsg() {

        return LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
                "msg_not_connected2", null);
    }


    public String getHostNameChangedMsg() { return hostNameChangedMsg; }


    /**
     * Apply handler. "ok" and "apply" write each changed group to propServer in the order
     * communication, monitoring, device settings. The results are then folded into
     * setDevicePropsErr: 1 success, 3 failure, 6 partial, 80 timeout, 120 no server. Only "apply"
     * afterwards drops every cache so the page reloads from the device.
     */
    public void setSubmitButton(String newValue) {
        logger.info("setSubmitButton: " + newValue);

        // The base class stores the value first; the checks below read it back through
        // getSubmitButton.
        super.setSubmitButton(newValue);
        String submit = getSubmitButton();

        if(submit.equalsIgnoreCase("none")) return;

        if(submit.equalsIgnoreCase("ok") || submit.equalsIgnoreCase("apply")) {
            // Without a property server nothing is written and the result is 120.
            if(propServer == null) {
                logger.error("apply single device prop, prop server is null");
                setDevicePropsErr = 120;
                return;
            }
            // Starts as success; each failing step below overwrites it with 3, and the final block
            // may refine it.
            setDevicePropsErr = 1;
            String errSNMP = null;
            String errSetting = null;
            String errMonitoring = null;
            ArrayList props = null;

            // Every field of communicationProps is overwritten from the bean's current values, not
            // only the changed one. Afterwards, whether or not the write worked,
            // resetCommunicationValues empties the current and Old fields together, so the next
            // check starts clean.
            if(isCommunicationChanged()) {
                logger.info("setSubmitButton: Communication is changed...");
                if(communicationProps == null) {
                    loadCommunication();
                }
                if(communicationProps == null) {
                    logger.error("setSubmitButton: CommunicationProps is NULL");
                    setDevicePropsErr = 3;
                } else {
                    try {
                    // An empty port keeps the port communicationProps already had; a non-numeric
                    // one throws and is caught below.
                    if (tcpipPort != null && !tcpipPort.isEmpty())
                        communicationProps.setTcpipPort(Integer.parseInt(tcpipPort));

                    // SSL goes over as the text "true" or "false".
                    communicationProps.setSsl(ssl ? "true" : "false");
                    communicationProps.setCommandCenterAdminLogin(commandCenterAdminLogin);

                    communicationProps.setSnmpVersion(snmpVersion);
                    communicationProps.setReadCommunity(readCommunity);
                    communicationProps.setWriteCommunity(writeCommunity);

                    communicationProps.setUsername(username);
                    communicationProps.setPassword(password);
                    communicationProps.setSecurityLevel(securityLevel);
                    communicationProps.setHash(hash);
                    communicationProps.setEncryption(encryption);

                    // timeout is entered in seconds and stored in milliseconds
                    int n = 0;
                    if (snmpTimeout != null && snmpTimeout.length() > 0)
                        n = Integer.parseInt(snmpTimeout);
                    // For example, "30" becomes 30000 and an empty timeout sends 0.
                    communicationProps.setTimeout((long)n*1000);

                    // n is reused here: empty retries give 0 rather than the timeout value left in
                    // n.
                    if (snmpRetries != null && snmpRetries.length() > 0)
                        n = Integer.parseInt(snmpRetries);
                    else
                        n = 0;
                    communicationProps.setRetry(n);

                    communicationProps.setLoginUserName(loginUserName);
                    communicationProps.setLoginPassword(loginPassword);
                    communicationProps.setAuthModeSwitch(authModeSwitch);

                    try {
                        // A non-null string from the server is an error message; it is weighed
                        // with the others after all groups have run.
                        errSNMP = (String)propServer.setCommunicationProps( moId, communicationProps);
                    } catch(NullPointerException npe) {
                        logger.error("propServer.setSnmp() NullPointerException");
                        setDevicePropsErr = 3;
                    } catch(Exception e) {
                        logger.error("propServer.setSnmp() Exception");
                        setDevicePropsErr = 3;
                    }
                    } catch(NumberFormatException nfe) {
                        logger.error("setSubmitButton: invalid number in communication settings");
                        setDevicePropsErr = 3;
                    }
                }

                // set original value to show that changed setting was applied.
                resetCommunicationValues();
            }

            // Monitoring is written the same way: every field is copied, one server call is made,
            // and resetMonitoringValues runs afterwards.
            if(isMonitoringChanged()) {
                logger.info("setSubmitButton: Monitoring is changed...");
                if(monitoring == null) {
                    loadMonitoring();
                }
                if(monitoring == null) {
                    logger.error("setSubmitButton: Monitoring is NULL");
                    setDevicePropsErr = 3;
                } else {
                    try {
                        // The managed flag goes to the server as "enabled" or "disabled".
                        if(manageDevice) {
                            monitoring.setManaged("enabled");
                        } else {
                            monitoring.setManaged("disabled");
                        }
                        // Each switch is sent as "enabled" or "disabled" through
                        // getEnableDisableString.
                        monitoring.setstatusEnabled(getEnableDisableString(enableStatusPolling));
                        monitoring.setcounterEnabled(getEnableDisableString(enableCounterPolling));
                        monitoring.settonerEnabled(getEnableDisableString(enableTonerPolling));
                        monitoring.setfwEnabled(getEnableDisableString(enableFirmwarePolling));

                        // Intervals and units are passed as the strings held, with no validation
                        // here.
                        monitoring.setstatusTime(statusPolling);
                        monitoring.setcountersTime(counterPolling);
                        monitoring.settonerTime(tonerPolling);
                        monitoring.setfwTime(firmwarePolling);

                        monitoring.setstatusUnit(statusPollingUnit);
                        monitoring.setcounterUnit(counterPollingUnit);
                        monitoring.settonerUnit(tonerPollingUnit);
                        monitoring.setfwUnit(firmwarePollingUnit);

                        logger.info(monitoring.getManaged() + ", " + monitoring.getstatusEnabled() + ", " + monitoring.getcounterEnabled() + ", " + monitoring.gettonerEnabled() + ", " + monitoring.getfwEnabled());
                        logger.info("propServer.setMonitoring( " + moId + " )...");
                        errMonitoring = (String)propServer.setMonitoring(moId, monitoring);
                        logger.info("errMonitoring = " + errMonitoring);
                        logger.info("propServer.setMonitoring( " + moId + " ) done");
                    } catch(NullPointerException npe) {
                        logger.error("propServer.setMonitoring() NullPointerException");
                        setDevicePropsErr = 3;
                    } catch(RemoteException re) {
                        logger.error("propServer.setMonitoring() RemoteException");
                        setDevicePropsErr = 3;
                    } catch(Exception e) {
                        logger.error("propServer.setMonitoring() Exception");
                        setDevicePropsErr = 3;
                    }
                }

                // set original value to show that changed setting was applied.
                resetMonitoringValues();
            }

            if(isDeviceSettingsChanged()) {
                logger.info("setSubmitButton(): Device Settings are changed...");

                // Only changed fields become ApplyProp entries. The list is kept in props so a
                // partial failure can expose it through errorProps.
                props = generateDeviceSettingsApplyList();

                try {
                    logger.info("propServer.setDevSetting() moid:" + moId + " props:"
                            + props );
                    // A non-null return is an error text, and its content decides the final code
                    // below.
                    errSetting = (String)propServer.setDevSetting(moId, props);
                    logger.info("errSetting = " + errSetting);
                    logger.info("propServer.setDevSetting() done");
                } catch(NullPointerException npe) {
                    logger.error("propServer.setDevSetting() NullPointerException", npe);
                    setDevicePropsErr = 3;
                } catch(RemoteException re) {
                    logger.error("propServer.setDevSetting() RemoteException", re);
                    setDevicePropsErr = 3;
                } catch(Exception e) {
                    logger.error("propServer.setDevSetting() Exception", e);
                    setDevicePropsErr = 3;
                }

                // set original value to show that changed setting was applied.
                resetDeviceSettingsValues();
            }

            // The error strings are ranked. A device-settings "Timeout" gives 80, and a
            // device-settings "Partial Error" gives 6 and publishes the sent list. Anything else,
            // including an error from the communication or monitoring write alone, gives 3.
            if(errSNMP != null || errSetting != null || errMonitoring != null) {
                if (errSetting != null && errSetting.contains("Timeout"))
                    setDevicePropsErr = 80;
                else if (errSetting != null && errSetting.contains("Partial Error")) {
                    errorProps = props;
                    setDevicePropsErr = 6;
                } else
                    setDevicePropsErr = 3;
            }

            // Picks the host-name notice from the final code: 1 gives msg_sethostname_active and
            // 80 gives msg_sethostname_old_new, in each case only when hostName differs from
            // hostNameOld at this point.
            hostNameChangedMsg = "";
            if (setDevicePropsErr == 1) {
                if (!hostName.equals(hostNameOld))
                    hostNameChangedMsg = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", "msg_sethostname_active", null);
            } else if (setDevicePropsErr == 80 && !hostName.equals(hostNameOld))
                hostNameChangedMsg = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", "msg_sethostname_old_new", null);

            // Reset
            if(submit.equalsIgnoreCase("apply")) {
                // Only "apply" clears the caches and custom properties here; "ok" keeps them.
                // custom is set back to "1".
                supProps = null;
                deviceSettings = null;
                operationPanel = null;
                curProps = null;
                monitoring = null;
                communicationProps = null;
                eventLog = null;
                mv3d = null;
                troubleshootingIdx = "0";
                cleanCustomProps();
                custom = "1";
            }
        }
    }


    /**
     * True only when the user has just switched the device from managed to unmanaged and the
     * device list in the session's deviceMgn bean is set to hide unmanaged devices.
     */
    public boolean isUnmanagedSet() {
        DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        if( manageDevice != manageDeviceOld &&
            ! manageDevice &&
            ("false").equalsIgnoreCase(devMgn.getDevices().getShowUnmanaged()) ) {

            logger.info("isUnmanagedSet: true");
            return true;
        } else {
            return false;
        }
    }


    public String getRestart(){
        return("");
    }


    /**
     * Restarts the device through the agent's restart dispatcher. It builds one CommunicationInfo
     * from communicationProps, loading them if needed, sends it, and logs each session status. Any
     * exception is logged and swallowed, and nothing is returned to the view.
     */
    public void setRestart(String value){

        logger.info("DEVICE PROPERTIES: setRestart: moid: " + moId + ", value: " + value);
        try{
            DeviceRestartDispatcher deviceRestartDispatcher = AgentClientFactory.getCachedClient(moId).getDeviceRestartDispatcher();
            ArrayOfCommunicationInfo arrayOfCommunicationInfo = new ArrayOfCommunicationInfo();
            List<CommunicationInfo> listCommunicationInfo = arrayOfCommunicationInfo.getCommunicationInfo();

            if(communicationProps == null)
                loadCommunication();
            if(communicationProps == null) {
                logger.error("setRestartButton() Error: communicationProps is NULL.");
                return;
            }

            CommunicationInfo communicationInfo = DeviceRestartServiceUtils.createCommunicationInfo(communicationProps);

            DeviceRestartServiceUtils.logCommSettings("Restart Device.", communicationInfo, logger);

            // The request carries a list, here holding only this device.
            listCommunicationInfo.add(communicationInfo);

            List<SessionResult> listSessionResult = deviceRestartDispatcher.restartDevices(arrayOfCommunicationInfo);

            // An empty result is only logged.
            if(listSessionResult == null || listSessionResult.size() < 1) {
                logger.error("setRestartButton() Error: result of Restart Device is NULL.");
            }

            for (SessionResult sessionResult : listSessionResult) {
                logger.info("#Device Properties# Restart Device Result: " + sessionResult.getSessionStatus().name());
            }

        }catch(Exception e){
            logger.error("setRestartButton() Error: " + e.getMessage(), e);

        }

    }



	/**
	 * Returns the value of restart supported.
	 * @return the associated boolean value
	 */
	public boolean isRestartSupported ()
	{
		// Checks in this order: the status is loaded and not "Not Connected", the settings are
		// loaded, and the model name and system firmware are present. Only then does the agent's
		// dispatcher decide. Each failed step, and any exception, returns false.
		logger.info("#Device Properties# Is restart supported? ...");
		if (null == curProps) {
			loadStatus();
		}
		if (null == curProps) {
			logger.error("isRestartSupported() Error: curProps is NULL.");
			return false;
		}
		String deviceStatus = curProps.getDevStatus();
		// An empty status also counts as unsupported.
		if (null == deviceStatus || deviceStatus.length() <= 0) {
			logger.error("isRestartSupported() Error: deviceStatus is NULL.");
			return false;
		}
		if ("Not Connected".toLowerCase().equalsIgnoreCase(deviceStatus.trim().toLowerCase())) {
			logger.info("isRestartSupported() No. Status is Not Connected.");
			return false;
		}
		if (null == deviceSettings) {
			loadDeviceSettings();
		}
		if (null == deviceSettings) {
			logger.error("isRestartSupported() Error: deviceSettings is NULL.");
			return false;
		}
		try {
			DeviceRestartDispatcher deviceRestartDispatcher = AgentClientFactory
					.getCachedClient(moId).getDeviceRestartDispatcher();
			String modelName = deviceSettings.getmodelName();
			if (null == modelName || modelName.length() < 1) {
				logger.error("isRestartSupported() Error: modelName is NULL.");
				return false;
			}
			String systemFirmware = deviceSettings.getsystemFirm();
			if (null == systemFirmware || systemFirmware.length() < 1) {
				logger.error("isRestartSupported() Error: systemFirmware is NULL.");
				return false;
			}
			// The dispatcher decides from the model name and system firmware alone.
			boolean result = deviceRestartDispatcher.isRestartSupported(modelName, systemFirmware);
			logger.info("#Device Properties# Is restart supported? - " + result);
			return result;
		}
		catch (Exception e) {
			logger.error("isRestartSupported() Error: " + e.getMessage(), e);
			return false;
		}
	}


	/**
	 * Returns the value of auto updated.
	 * @return the associated boolean value
	 */
	public boolean isAutoUpdated ()
	{
		return autoUpdated;
	}


	/**
	 * Sets the value of auto updated.
	 * @param newValue the new value
	 */
	public void setAutoUpdated (boolean newValue)
	{
		autoUpdated = newValue;
	}


	/**
	 * Returns the value of auto update.
	 */
	public String getAutoUpdate ()
	{
		return "";
	}


	/**
	 * Sets the value of auto update.
	 * @param newValue the new value
	 */
	public void setAutoUpdate (String newValue)
	{
		// Only "true" (in any case) does anything. It reloads the status even when one is cached,
		// because loadStatus always fetches. A null value throws.
		if (newValue.equalsIgnoreCase("true")) {
			// call device status
			loadStatus();
			autoUpdated = true;
		}
	}


	/**
	 * Returns the value of mo id.
	 */
	public String getMoId ()
	{
		return moId;
	}


	/**
	 * Ignores the given mo id.
	 * @param newValue the new value
	 */
	public void setMoId (String newValue)
	{
	}


	/**
	 * Returns the value of panel msg string.
	 */
	public String getPanelMsgString ()
	{
		// Flattens getPanelMsg into a comma-separated string. With the shapes getPanelMsg returns,
		// an empty list or [""] gives ",,,", and ["", "Ready"] gives ",,Ready,". Three or four
		// entries would give four fields, e.g. "a,b,c,".
		String s = "";
		ArrayList msgs = getPanelMsg();

		int count = msgs.size();
		if (msgs.size() > 4) {
			count = 4;
		}

		if (count == 0) {
			s = ",,,";
		}

		else if (count == 1) {
			s = "," + msgs.get(0).toString().trim() + ",,";
		}

		else if (count == 2) {
			s = "," + msgs.get(0).toString().trim() + "," + msgs.get(1).toString().trim() + ",";
		}

		else if (count == 3) {
			s = msgs.get(0).toString().trim() + "," + msgs.get(1).toString().trim() + ","
				+ msgs.get(2).toString().trim() + ",";
		}

		else if (count == 4) {
			for (int i = 0; i < count; i++) {
				s = s + msgs.get(i).toString().trim();
				if (i < (count - 1)) {
					s = s + ",";
				}
			}
		}

		return s;
	}


	/**
	 * Handler to load firmwaresDigester
	 * @param firmwaresFile : firmwares.xml file
	 */
	public void loadFwDigester (File firmwaresFile)
	{
		// Creates and parses the digester only on the first call; later calls ignore the file
		// passed in.
		if (null == fwDigester) {
			fwDigester = new FirmwaresDigester();
			fwDigester.parseFirmwaresXml(firmwaresFile);
		}
	}


	/**
	 * Returns the operation panel messages to display.
	 */
	public ArrayList getPanelMsg ()
	{
		// Builds the full four-line panel in msgs but returns msgs2, a shorter list. No messages
		// give [""], and one or two messages give ["", first message]. Three or four give the
		// first non-null, non-empty message alone, or an empty list when there is none.
		ArrayList<String> msgs = new ArrayList<String>();
		ArrayList<String> msgs2 = new ArrayList<String>();

		// A failed panel load, or a panel without messages, gives an empty list.
		if (operationPanel == null) {
			loadOperationPanel();
		}

		if (operationPanel == null) {
			logger.info("operationPanel is null");
			return msgs;
		}

		if (operationPanel.getpanelMessage() == null) {
			logger.error("operationPanel error = " + operationPanel.geterrorCode() + " : "
				+ operationPanel.geterrorMessage());
			return msgs;
		}

		int count = operationPanel.getpanelMessage().size();
		// Process at most 4 messages.
		if (count > 4) {
			count = 4;
		}

		if (count == 0) {
			for (int i = 0; i < 4; i++) {
				msgs.add("");
			}
			msgs2.add("");
		}

		else if (count == 1) {
			msgs.add("");
			if (operationPanel.getpanelMessage().get(0) != null) {
				// Only in the single-message case is "not connected" (in any case) replaced with
				// localized text.
				if (operationPanel.getpanelMessage().get(0).toString().equalsIgnoreCase(
					"not connected")) {
					msgs.add(LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm",
						"not_connected", null));
				} else {
					msgs.add(operationPanel.getpanelMessage().get(0).toString());
				}
			} else {
				msgs.add("");
			}
			msgs.add("");
			msgs.add("");

			msgs2.add("");
			msgs2.add(msgs.get(1));
		}

		else if (count == 2) {
			msgs.add("");
			if (operationPanel.getpanelMessage().get(0) != null) {
				msgs.add(operationPanel.getpanelMessage().get(0).toString());
			} else {
				msgs.add("");
			}

			if (operationPanel.getpanelMessage().get(1) != null) {
				msgs.add(operationPanel.getpanelMessage().get(1).toString());
			} else {
				msgs.add("");
			}

			msgs.add("");

			msgs2.add("");
			msgs2.add(msgs.get(1));
		}

		else {
			for (int i = 0; i < count; i++) {
				if (operationPanel.getpanelMessage().get(i) != null) {
					msgs.add(operationPanel.getpanelMessage().get(i).toString());
				} else {
					msgs.add("");
				}
			}

			// Only the first non-empty message is returned.
			for (int i = 0; i < count; i++) {
				if (operationPanel.getpanelMessage().get(i) != null
					&& !operationPanel.getpanelMessage().get(i).toString().isEmpty()) {
					msgs2.add(operationPanel.getpanelMessage().get(i).toString());
					return msgs2;
				}
			}
		}

		return msgs2;
	}


	/**
	 * Returns the value of device status.
	 */
	public String getDeviceStatus ()
	{
		// Unmanaged devices show no status and skip the load. Otherwise the raw status is
		// translated through Device.getText, and a missing one gives "".
		if (!manageDevice) {
			logger.debug("device is unmanaged.");
			return "";
		}

		if (curProps == null) {
			loadStatus();
		}

		if (curProps == null) {
			logger.info("curProps is null");
			return "";
		}

		if (curProps.getDevStatus() == null) {
			logger.debug("curProps error = " + curProps.getErrorCode() + " : "
				+ curProps.getErrorMessage());
		}

		return (curProps.getDevStatus() == null) ? "" : Device.getText(curProps.getDevStatus());
	}


	/**
	 * Returns the value of sys up time.
	 */
	public String getSysUpTime ()
	{
		// Returns "" when the base class reports no connection or the device is unmanaged.
		// Otherwise it formats the uptime, treating a missing or non-numeric value as 0, which
		// shows as "0,0:0:0".
		if (!isConnected()) {
			logger.debug("device is not connected. error code: " + communicationErr);
			return "";
		}

		if (!manageDevice) {
			logger.debug("device is unmanaged.");
			return "";
		}

		if (curProps == null) {
			loadStatus();
		}

		if (curProps == null) {
			logger.info("curProps is null");
			return "";
		}

		// The uptime arrives as an object and is parsed from its text.
		Object time = curProps.getSysUptime();
		int result = 0;
		if (time != null) {
			result = checkForNumberFormatException(time.toString());
		}
		return getSysUpTimeString(result);
	}


	/**
	 * Parses the given time, returning 0 if it is not a number.
	 */
	private int checkForNumberFormatException (String time)
	{
		// Values beyond the int range also fail to parse and give 0.
		int result = 0;
		try {
			result = Integer.parseInt(time);
		}
		catch (NumberFormatException e) {
			// Do nothing.
		}
		return result;
	}


	/**
	 * Returns the value of mono printer.
	 * @return the associated boolean value
	 */
	public boolean isMonoPrinter ()
	{
		return monoPrinter;
	}


	/**
	 * Sets the value of mono printer.
	 * @param newValue the new value
	 */
	public void setMonoPrinter (boolean newValue)
	{
		monoPrinter = newValue;
	}


	/**
	 * Returns the value of encryption.
	 */
	public String getEncryption ()
	{
		// Pattern shared by the communication getters. Load communicationProps if needed, fall
		// back to a default when they or the value are missing, then copy the result into both the
		// current and the Old field. Each call therefore discards an edit made through
		// setMainEncryption, so edits count only when they arrive after the last getter call.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			encryption = "DES";
			encryptionOld = encryption;
			return encryption;
		}

		if (communicationProps.getEncryption() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		encryption = (communicationProps.getEncryption() == null) ? "DES" : communicationProps
			.getEncryption();
		encryptionOld = encryption;
		return encryption;
	}


	/**
	 * Ignores the given encryption.
	 * @param encryption the new encryption
	 */
	public void setEncryption (String encryption)
	{
	}


	/**
	 * Returns the value of main encryption.
	 */
	public String getMainEncryption ()
	{
		// Always the sentinel, so an input bound here starts as "nochange", and setMainEncryption
		// leaves encryption alone unless the user supplies a value.
		return NOCHANGE;
	}


	/**
	 * Sets the value of main encryption.
	 * @param newValue the new value
	 */
	public void setMainEncryption (String newValue)
	{
		logger.info("SingleDevicePropBean::setMainEncryption()");
		logger.info("newValue = " + newValue);
		// Null or the sentinel (in any case) keeps the loaded value.
		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		encryption = newValue;
	}


	/**
	 * Returns the value of hash.
	 */
	public String getHash ()
	{
		// Same pattern as getEncryption, with "MD5" as the fallback.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			hash = "MD5";
			hashOld = hash;
			return hash;
		}

		if (communicationProps.getHash() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		hash = (communicationProps.getHash() == null) ? "MD5" : communicationProps.getHash();
		hashOld = hash;
		return hash;
	}


	/**
	 * Ignores the given hash.
	 * @param hash the new hash
	 */
	public void setHash (String hash)
	{
	}


	/**
	 * Returns the value of main hash.
	 */
	public String getMainHash ()
	{
		return NOCHANGE;
	}


	/**
	 * Sets the value of main hash.
	 * @param newValue the new value
	 */
	public void setMainHash (String newValue)
	{
		logger.info("SingleDevicePropBean::setMainHash()");
		logger.info("newValue = " + newValue);
		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		hash = newValue;
	}


	/**
	 * Returns the value of security level.
	 */
	public Integer getSecurityLevel ()
	{
		// Same pattern, with 0 as the fallback level.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			securityLevel = 0;
			securityLevelOld = securityLevel;
			return securityLevel;
		}

		if (communicationProps.getSecurityLevel() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		securityLevel = (communicationProps.getSecurityLevel() == null) ? 0 : communicationProps
			.getSecurityLevel().intValue();
		securityLevelOld = securityLevel;
		return securityLevel;
	}


	/**
	 * Ignores the given security level.
	 * @param securityLevel the new security level
	 */
	public void setSecurityLevel (Integer securityLevel)
	{
	}


	/**
	 * Returns the value of main security level.
	 */
	public String getMainSecurityLevel ()
	{
		return NOCHANGE;
	}


	/**
	 * Sets the value of main security level.
	 * @param newValue the new value
	 */
	public void setMainSecurityLevel (String newValue)
	{
		logger.info("SingleDevicePropBean::setMainSecurityLevel()");
		logger.info("newValue = " + newValue);
		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		try {
			// A non-numeric level is logged and falls back to 0 rather than keeping the previous
			// value.
			securityLevel = Integer.parseInt(newValue);
		}
		catch (Exception e) {
			logger.error("Set security level error.", e);
			securityLevel = 0;
		}
	}


	/**
	 * Returns the value of password.
	 */
	public String getPassword ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			// Missing data falls back to "admin" for both fields, so they still compare equal.
			password = "admin";
			passwordOld = password;
			return password;
		}

		if (communicationProps.getPassword() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		password = (communicationProps.getPassword() == null) ? "admin" : communicationProps.getPassword();
		passwordOld = password;
		// The mask is returned instead of the password, which stays only in the fields.
		return "********";
	}


	/**
	 * Ignores the given password.
	 * @param password the new password
	 */
	public void setPassword (String password)
	{
	}


	/**
	 * Returns the value of main password.
	 */
	public String getMainPassword ()
	{
		return NOCHANGE;
	}


	/**
	 * Sets the  value of main password.
	 * @param newValue the new value
	 */
	public void setMainPassword (String newValue)
	{
		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}
		password = newValue;
	}


	/**
	 * Returns the value of username.
	 */
	public String getUsername ()
	{
		// Same pattern, with an empty name as the fallback.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			username = "";
			usernameOld = username;
			return username;
		}

		if (communicationProps.getUsername() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		username = (communicationProps.getUsername() == null) ? "" : communicationProps
			.getUsername();
		usernameOld = username;
		return username;
	}


	/**
	 * Ignores the given username.
	 * @param username the new username
	 */
	public void setUsername (String username)
	{
	}


	/**
	 * Returns the value of main username.
	 */
	public String getMainUsername ()
	{
		return NOCHANGE;
	}


	/**
	 * Sets the  value of main username.
	 * @param newValue the new value
	 */
	public void setMainUsername (String newValue)
	{
		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}
		username = newValue;
	}


	/**
	 * Returns the value of snmp version.
	 */
	public Integer getSnmpVersion ()
	{
		// Same pattern, with version 1 as the fallback.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			snmpVersion = 1;
			snmpVersionOld = snmpVersion;
			return snmpVersion;
		}

		if (communicationProps.getSnmpVersion() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		snmpVersion = (communicationProps.getSnmpVersion() == null) ? 1 : communicationProps
			.getSnmpVersion().intValue();
		snmpVersionOld = snmpVersion;
		return snmpVersion;
	}


	/**
	 * Ignores the given snmp version.
	 * @param snmpVersion the new snmp version
	 */
	public void setSnmpVersion (Integer snmpVersion)
	{
	}


	/**
	 * Returns the value of main snmp version.
	 */
	public String getMainSnmpVersion ()
	{
		return NOCHANGE;
	}


	/**
	 * Sets the  value of main snmp version.
	 * @param newValue the new value
	 */
	public void setMainSnmpVersion (String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainSnmpVersion()");
		logger.debug("newValue = " + newValue);
		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		try {
			// A non-numeric version is logged and falls back to 1.
			snmpVersion = Integer.parseInt(newValue);
		}
		catch (Exception e) {
			logger.debug("set security level error = " + e.getMessage());
			snmpVersion = 1;
		}
	}


	/**
	 * Get TCP/IP Port
	 */
	public String getTcpipPort ()
	{
		// The port is held as a string, with "9100" as the fallback when nothing is known.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			tcpipPort = "9100";
			tcpipPortOld = tcpipPort;
			return tcpipPort;
		}

		tcpipPort = (communicationProps.getTcpipPort() == null) ? "9100" : communicationProps
			.getTcpipPort().toString();
		tcpipPortOld = tcpipPort;
		return tcpipPort;
	}


	/**
	 * Ignores the given TCP/IP Port
	 * @param tcpipPort
	 */
	public void setTcpipPort (String tcpipPort)
	{
	}


	/**
	 * Get Main TCP/IP Port
	 */
	public String getMainTcpipPort ()
	{
		return NOCHANGE;
	}


	/**
	 * Set Main TCP/IP Port
	 * @param tcpipPort
	 */
	public void setMainTcpipPort (String tcpipPort)
	{
		if (tcpipPort == null || tcpipPort.equalsIgnoreCase(NOCHANGE)) {
			return;
		}
		this.tcpipPort = tcpipPort;
	}


	/**
	 * Get SSL
	 */
	public boolean getSsl ()
	{
		// The SSL state is loaded as text and converted here.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			ssl = false;
			sslOld = ssl;
			return ssl;
		}

		// Boolean.valueOf gives true only for "true" in any case; null or any other text gives
		// false.
		ssl = Boolean.valueOf(communicationProps.getSsl());

		sslOld = ssl;
		return ssl;
	}


	/**
	 * Ignores the given SSL
	 * @param ssl
	 */
	public void setSsl (boolean ssl)
	{
	}


	/**
	 * Check if SSL is supported
	 */
	public boolean isSslSupported ()
	{
		// Feature checks like this one read flags from communicationProps and answer false when
		// they cannot be loaded.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isSslSupported();
		}
	}


	/**
	 * Get Main SSL
	 */
	public String getMainSsl ()
	{
		return NOCHANGE;
	}


	/**
	 * Set Main SSL
	 * @param ssl
	 */
	public void setMainSsl (String ssl)
	{
		if (ssl == null || ssl.equalsIgnoreCase(NOCHANGE)) {
			return;
		}
		// As in getSsl, only "true" (in any case) turns SSL on.
		this.ssl = Boolean.valueOf(ssl);
	}


	public boolean isAuthSwitchSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isAuthModeSwitchSupported();
		}
	}


	/**
	 * Get command Center Admin Login
	 */
	public String getCommandCenterAdminLogin ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			commandCenterAdminLogin = "";
			commandCenterAdminLoginOld = commandCenterAdminLogin;
			return commandCenterAdminLogin;
		}

		commandCenterAdminLogin = (communicationProps.getCommandCenterAdminLogin() == null) ? ""
			: communicationProps.getCommandCenterAdminLogin();
		commandCenterAdminLoginOld = commandCenterAdminLogin;
		// Masked unless empty, so the page can show whether an admin login is set without showing
		// it.
		return (commandCenterAdminLogin.isEmpty()) ? "" : "********";
	}


	/**
	 * Ignores the given Command Center Admin Login
	 * @param commandCenterAdminLogin
	 */
	public void setCommandCenterAdminLogin (String commandCenterAdminLogin)
	{
	}


	/**
	 * Get Main Command Center Admin Login
	 */
	public String getMainCommandCenterAdminLogin ()
	{
		return NOCHANGE;
	}


	/**
	 * Set Main Command Center Admin Login
	 * @param commandCenterAdminLogin
	 */
	public void setMainCommandCenterAdminLogin (String commandCenterAdminLogin)
	{
		if (commandCenterAdminLogin == null || commandCenterAdminLogin.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		this.commandCenterAdminLogin = commandCenterAdminLogin;
	}


	public boolean isCommandCenterAdminLoginSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isCommandCenterAdminPasswordSupported();
		}
	}


	public boolean isGeneralSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isGeneralSupported();
		}
	}


	/**
	 * Get Login UserName
	 */
	public String getLoginUserName ()
	{
		// Same pattern for the login user name, which is returned unmasked.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			loginUserName = "";
			loginUserNameOld = loginUserName;
			return loginUserName;
		}

		loginUserName = (communicationProps.getLoginUserName() == null) ? "" : communicationProps
			.getLoginUserName();
		loginUserNameOld = loginUserName;
		return loginUserName;
	}


	/**
	 * Ignores the given Login Username
	 * @param loginUserName
	 */
	public void setLoginUserName (String loginUserName)
	{
	}


	/**
	 * Get Main Login Username
	 */
	public String getMainLoginUserName ()
	{
		return NOCHANGE;
	}


	/**
	 * Set Main Login Username
	 * @param loginUserName
	 */
	public void setMainLoginUserName (String loginUserName)
	{
		if (loginUserName == null || loginUserName.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		this.loginUserName = loginUserName;
	}


	/**
	 * Get Login Password
	 */
	public String getLoginPassword ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			loginPassword = "";
			loginPasswordOld = loginPassword;
			return loginPassword;
		}

		loginPassword = (communicationProps.getLoginPassword() == null) ? "" : communicationProps
			.getLoginPassword();
		loginPasswordOld = loginPassword;
		// The login password is masked in the same way as the admin login.
		return loginPassword.isEmpty() ? "" : "********";
	}


	/**
	 * Ignores the given Login Password
	 * @param loginPassword
	 */
	public void setLoginPassword (String loginPassword)
	{
	}


	/**
	 * Get Main Login Password
	 */
	public String getMainLoginPassword ()
	{
		return NOCHANGE;
	}


	/**
	 * Set Main Login Password
	 * @param loginPassword
	 */
	public void setMainLoginPassword (String loginPassword)
	{
		if (loginPassword == null || loginPassword.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		this.loginPassword = loginPassword;
	}


	/**
	 * Get Auth Mode Switch
	 */
	public Integer getAuthModeSwitch ()
	{
		// Same pattern, with mode 1 as the fallback.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			authModeSwitch = 1;
			authModeSwitchOld = authModeSwitch;
			return authModeSwitch;
		}

		authModeSwitch = (communicationProps.getAuthModeSwitch() == null) ? 1 : communicationProps
			.getAuthModeSwitch().intValue();
		authModeSwitchOld = authModeSwitch;
		return authModeSwitch;
	}


	/**
	 * Ignores the given Auth Mode Switch
	 * @param authModeSwitch
	 */
	public void setAuthModeSwitch (Integer authModeSwitch)
	{
	}


	/**
	 * Get Main Auth Mode Switch
	 */
	public String getMainAuthModeSwitch ()
	{
		return NOCHANGE;
	}


	/**
	 * Set Main Auth Mode Switch
	 * @param authModeSwitch
	 */
	public void setMainAuthModeSwitch (String authModeSwitch)
	{
		if (authModeSwitch == null || authModeSwitch.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		// Unlike setMainSecurityLevel, a non-numeric value is not caught here, and the
		// NumberFormatException reaches the caller.
		this.authModeSwitch = Integer.parseInt(authModeSwitch);
	}


	public boolean isLoginSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isLoginSupported();
		}
	}


	/**
	 * Returns the result of the last SNMP test.
	 * @return String with result of test
	 */
	public String getTestSNMP ()
	{
		return testSNMP;
	}


	/**
	 * Runs the SNMP test when a non-empty value is given.
	 * @param newValue the test trigger value
	 */
	public void setTestSNMP (String newValue)
	{
		// Any non-empty value runs the test against the values currently held, unsaved edits
		// included, and stores a localized success or failure text. An empty or null value is
		// stored as it is, which clears the result.
		if (newValue != null && newValue.length() > 0) {
			List<String> results = testSNMPCommunication();
			if (results != null && !results.isEmpty()) {
				testSNMP = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
					"snmp_test_fail", null);
			} else {
				testSNMP = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
					"snmp_test_success", null);
			}
		} else {
			testSNMP = newValue;
		}
	}


	/**
	 * Test the SNMP communication values.
	 * @return the errors of the test; empty on success
	 */
	private List<String> testSNMPCommunication ()
	{

		// Copies the current, possibly edited, SNMP fields into a SnmpClass and asks propServer to
		// test them for this one device; a non-empty result list means failure. The timeout goes
		// over in milliseconds, so "5" becomes 5000. A missing server or a bad number ends in the
		// catch and gives a one-entry failure list.
		SnmpClass testValues = new SnmpClass();
		testValues.setSnmpVersion(this.snmpVersion);
		testValues.setReadCom(this.readCommunity);
		testValues.setWriteCom(this.writeCommunity);
		testValues.setUsername(this.username);
		testValues.setPassword(this.password);
		testValues.setSecurityLevel(this.securityLevel);
		testValues.setHash(this.hash);
		testValues.setEncryption(this.encryption);
		List<String> results;
		try {
		long timeout = 0;
		if (snmpTimeout != null && snmpTimeout.length() > 0) {
			// A timeout or retries value that is not a number throws here, inside the try, and
			// the test fails.
			timeout = Long.parseLong(this.snmpTimeout);
		}
		testValues.setTimeout(timeout * 1000);
		int retries = 0;
		if (snmpRetries != null && snmpRetries.length() > 0) {
			retries = Integer.parseInt(this.snmpRetries);
		}
		testValues.setRetry(retries);

			logger.info("Testing the SNMP settings.");
			List<String> moIds = new ArrayList<String>(1);
			moIds.add(this.moId);
			results = propServer.testSnmp(moIds, testValues);
		}
		catch (Exception e) {
			logger.error("Exception during SNMP testing.", e);
			results = new ArrayList<String>(1);
			results.add("Exception during SNMP testing.");
		}
		return results;
	}


	/**
	 * Index 3 is black when the device reports four or more toner levels, and loadToner maps black
	 * to entry 0 when there are fewer. The level is always read again here, unlike in
	 * getTonerBlackS.
	 */
	public String getTonerBlack ()
	{
		tonerB = -100;
		tonerB = loadToner(3);
		return getTonerValue(tonerB);
	}


	/**
	 * Returns the black toner level string, if toner levels are supported.
	 */
	public String getTonerBlackS ()
	{
		// Reuses the level read by getTonerBlack unless it is still -100. An empty string hides
		// the level when loadToner found no toner data.
		if (tonerB == -100) {
			tonerB = loadToner(3);
		}

		if (tonerLevelSupported) {
			return getTonerString(tonerB);
		} else {
			return "";
		}
	}


	/**
	 * Cyan, magenta and yellow use indexes 0, 1 and 2 of the toner list. On a mono device
	 * loadToner answers 0 for them, and the ...S getters return "".
	 */
	public String getTonerCyan() {
		tonerC = -100;
		tonerC = loadToner(0);
		return getTonerValue(tonerC);
	}


	public String getTonerCyanS() {
		if (tonerC == -100) {
			tonerC = loadToner(0);
		}
		return (monoPrinter == true) ? "" : getTonerString(tonerC);
	}


	public String getTonerMagenta() {
		tonerM = -100;
		tonerM = loadToner(1);
		return getTonerValue(tonerM);
	}


	public String getTonerMagentaS() {
		if (tonerM == -100) {
			tonerM = loadToner(1);
		}
		return (monoPrinter == true) ? "" : getTonerString(tonerM);
	}


	public String getTonerYellow() {
		tonerY = -100;
		tonerY = loadToner(2);
		return getTonerValue(tonerY);
	}


	public String getTonerYellowS() {
		if (tonerY == -100) {
			tonerY = loadToner(2);
		}
		return (monoPrinter == true) ? "" : getTonerString(tonerY);
	}



	/**
	 * Reading the black level first makes sure tonerLevelSupported reflects the loaded supply
	 * data.
	 */
	public String getBlackTonerStyle() {
		if (tonerB == -100) {
			tonerB = loadToner(3);
		}
		return (tonerLevelSupported == true) ? "headBlack" : "headGray";
	}


	/**
	 * The yellow read refreshes monoPrinter; mono devices get the gray heading.
	 */
	public String getColorTonerStyle() {
		if (tonerY == -100) {
			tonerY = loadToner(2);
		}
		return (monoPrinter == true) ? "headGray" : "headBlack";
	}


	/**
	 * get In-Tray List
	 */
	public ArrayList getMediaInputs() {

		// Returns one MediaSource per tray, counted from the tray model-name list. If any of the
		// six supply lists is null the poll has failed, and an empty list comes back. Shorter
		// lists or null entries fall back to the localized "unknown" for names, sizes and types,
		// and to "0" for level and max.
		ArrayList<MediaSource> inputs = new ArrayList<MediaSource>();

		inputs.clear();

		// Supplies are loaded on first use and shared with the toner getters and getStaplerStatus.
		if (null == supProps) {
			loadSupplyProp();
		}

		if (null == supProps) {

			logger.debug("supProps is null");

			return inputs;
		}

		if (supProps.getinModelName() == null
				|| supProps.getinPaperSize() == null
				|| supProps.getinMediaType() == null
				|| supProps.getmediaName() == null
				|| supProps.getinLevel() == null
				|| supProps.getinMax() == null) {

			logger.debug("supProps error = " + supProps.geterrorCode() + " : "
					+ supProps.geterrorMessage());

			return inputs;
		}

		String inModelName = "";
		String inPaperSize = "";
		String inMediaType = "";
		String level = "";
		String max = "";

		// The localized word stands in for every missing field, with "unknown" when the bundle has
		// none.
		String unknown = LocalizeString.getString(
				"com.galmerio.netadmin.device.ui.common", "unknown", null);
		if (unknown == null) {
			unknown = "unknown";
		}

		int nCount = supProps.getinModelName().size();
		int startCount = 95; // offset added to the tray index in the media source id
		for (int i = 0; i < nCount; i++) {
			if (i < supProps.getinModelName().size()
					&& supProps.getinModelName().get(i) != null) {

				// Tray names pass through Device.normalizeMPTrayNames here and through
				// Device.getText when the MediaSource is built.
				inModelName = supProps.getinModelName().get(i).toString();
				inModelName = Device.normalizeMPTrayNames(inModelName);
			} else {
				inModelName = unknown;
			}

			if (i < supProps.getinPaperSize().size()
					&& supProps.getinPaperSize().get(i) != null) {
				inPaperSize = supProps.getinPaperSize().get(i).toString();
				if (inPaperSize != null && inPaperSize.length() > 0) {
					// The lookup key is the size lowercased with spaces turned into underscores,
					// so "Letter R" becomes "letter_r". When the lookup returns null or empty, the
					// raw text stays.
					final String localizePaperSize = LocalizeString.getString(
							"com.galmerio.netadmin.device.ui.npdm",
							inPaperSize.toLowerCase().replace(' ', '_'), null);
					if (localizePaperSize != null
							&& localizePaperSize.length() > 0) {
						inPaperSize = localizePaperSize;
					}
				} else {
					inPaperSize = unknown;
				}
			} else {
				inPaperSize = unknown;
			}

			if (i < supProps.getmediaName().size()
					&& supProps.getmediaName().get(i) != null) {
				inMediaType = supProps.getmediaName().get(i).toString();
			} else {
				inMediaType = unknown;
			}

			// Levels and maxima keep the device's text, with "0" for missing ones.
			if (i < supProps.getinLevel().size()
					&& supProps.getinLevel().get(i) != null) {
				level = supProps.getinLevel().get(i).toString();
			} else {
				level = "0";
			}

			if (i < supProps.getinMax().size()
					&& supProps.getinMax().get(i) != null) {
				max = supProps.getinMax().get(i).toString();
			} else {
				max = "0";
			}

			logger.info("trayName: " + inModelName + ", paperSize: "
					+ inPaperSize + ", typeName: " + inMediaType);
			
			// A raw "Unknown" from the device is replaced with the localized word.
			if(inPaperSize.equalsIgnoreCase("Unknown")){
				inPaperSize = unknown;
			}
			
			// startCount + i is int addition done before the concatenation, so tray 2 named
			// "Cassette 1" gets the id "97Cassette 1".
			inputs.add(new MediaSource(startCount + i + inModelName,
					Device.getText(inModelName), inPaperSize,
					Device.getText(inMediaType), level, max));
		}
		return inputs;
	}


	/**
	 * get Stapler Status
	 */
	public String getStaplerStatus() {
		// Translated stapler status from the supply data, or "" when there is none.
		String rtnvalue = "";
		if (null == supProps) {
			loadSupplyProp();
		}
		if (null == supProps) {
			logger.debug("supProps is null");
			return rtnvalue;
		}
		if (null == supProps.getstapler()) {
			return rtnvalue;
		}

		rtnvalue = supProps.getstapler();
		return Device.getText(rtnvalue);
	}


	public boolean isUpdate3DImg() {
		return update3DImg;
	}


	public void setUpdate3DImg(final boolean newValue) {
		this.update3DImg = newValue;
	}


	public String getTroubleshootingIdx() {
		return troubleshootingIdx;
	}


	/**
	 * "-1" resets to the first alert and reloads its text without redrawing. Any other value
	 * becomes the index: the generator is set up again, the alert is loaded and a new image is
	 * drawn. device3D and mv3d are read directly, so this works only after loadThreeDTrouble has
	 * succeeded.
	 */
	public void setTroubleshootingIdx(final String newValue) {

		logger.info("setTroubleshootingIdx: " + newValue);

		if (newValue.equals("-1")) {
			troubleshootingIdx = "0";
			loadTroubleshootingErr();
			update3DImg = false;
		} else {
			troubleshootingIdx = newValue;

			String dataPath = "";
			String imagePath = "";
			FacesContext context =  FacesContext.getCurrentInstance();
			ServletContext ctxt =  (ServletContext)context.getExternalContext().getContext();
			dataPath = NetAdmin.getModelSupportDirectory() + File.separator + "kcmv3ddata" + File.separator;
			imagePath = ctxt.getRealPath(File.separator + "kcmv3ddata");

			// The image root is the real path up to "kcmv3ddata", so "C:\web\kcmv3ddata" gives
			// "C:\web\"; generate3DImage appends "images\" to it.
			final int n = imagePath.lastIndexOf("kcmv3ddata");
			
			logger.debug("data path = " + dataPath);
			logger.debug("image path = " + imagePath);

			final int vendorId = device3D.getVendorId();
			final int groupId = device3D.getModelId();

			// Ids of 0 mean there is no model data; nothing is drawn and update3DImg keeps its
			// value.
			if (vendorId == 0 || groupId == 0) {
				return;
			}

			final int deviceInstalled = device3D.getOptionFlag();

			// Same setup as in load3DInfoAndErr, with the same background (98,151,193) and
			// highlight (255,0,0) colors and the distance from getDist.
			mv3d.setup3D(device3D.getModelName(), dataPath, vendorId, groupId,
					deviceInstalled, 0, getDist(vendorId, groupId), 98, 151, 193,
					255,
					0, 0);

			// The alert is loaded before drawing, so the image name carries its tip index and
			// alert digits.
			loadTroubleshootingErr();
			generate3DImage(imagePath.substring(0, n));
			update3DImg = true;
		}
	}


	public ArrayList getTroubleshootings() {
		return troubleShootings;
	}


	public String getTroubleshootingCount() {
		return String.valueOf(troubleShootings.size());
	}


	/**
	 * New-module devices take the title from the troubleshootingnew bundle using the current
	 * alert's BlnTitleId. Old-module devices use the key "err" plus the tip index, e.g. 12 gives
	 * "err12". An image that is still empty triggers a full 3D load first.
	 */
	public String getCurTroubleshootingErr() {

		if (image == null || image.length() <= 0) {
			this.loadThreeDTrouble();
		}

		if (device3D != null && device3D.isNewModule()) {
			if (this.currentAlertData != null) {
				logger.info("CurTroubleshootingErr: BlnTitleId: " + currentAlertData.getBlnTitleId());
				return LocalizeString.getString("com.galmerio.netadmin.device.ui.troubleshootingnew", this.currentAlertData.getBlnTitleId(), null);
			}
			return "";
		}

		if (troubleshootingStringIdx < 0) {
			return "";
		}

		return LocalizeString.getString(
				"com.galmerio.netadmin.device.ui.troubleshooting",
				"err" + troubleshootingStringIdx, null);
	}


	public String getCurTroubleshootingAdvice() {

		if (device3D != null && device3D.isNewModule()) {
			if (this.currentAlertData != null) {
				logger.info("CurTroubleshootingAdvice: BlnTitleId: " + currentAlertData.getBlnTitleId());
				String advice = LocalizeString.getString("com.galmerio.netadmin.device.ui.troubleshootingnew", this.currentAlertData.getBlnBodyId(), null);
				if (advice == null) {
					return "";
				} else if (advice.contains("{0}")) {
					String buttonName = LocalizeString.getString("com.galmerio.netadmin.device.ui.troubleshootingnew", this.currentAlertData.getButtonId(), null);
					advice = advice.replace("{0}", buttonName);
				}
				return advice;
			}
			return "";
		}

		if (troubleshootingStringIdx < 0) {
			return "";
		}

		return LocalizeString.getString(
				"com.galmerio.netadmin.device.ui.troubleshooting", "advice"
				+ troubleshootingStringIdx, null);
	}


	/**
	 * Arrow images for stepping through troubleShootings: up is disabled at index 0 or below, down
	 * at the last index.
	 */
	public String getCurTroubleshootingUpImg() {
		final int idx = Integer.parseInt(troubleshootingIdx);
		if (idx <= 0) {
			return "../images/button/up_disabled.png";

		} else {
			return "../images/button/up.png";
		}
	}


	public String getCurTroubleshootingDownImg() {
		final int idx = Integer.parseInt(troubleshootingIdx);
		if (idx >= (troubleShootings.size() - 1)) {
			return "../images/button/down_disabled.png";

		} else {
			return "../images/button/down.png";
		}
	}


	// event log
	public String getEventLogLink() {
		return eventLogLink;
	}


	// hyper link click
	public void setEventLogLink(final String newValue) {
		this.eventLogLink = newValue;
	}


	// button click
	public String getEventLog() {
		return "";
	}


	/**
	 * Writes eventLog.html next to the web application's index.html and points eventLogLink at it.
	 * "get" loads the event log and passes on any load error. Every other value passes "", which
	 * also makes generateEventLogFile write only the error notice. A null value throws.
	 */
	public void setEventLog(final String newValue) {
		logger.debug("SingleDevicePropBean::setEventLog()");
		logger.debug("newValue = " + newValue);

		final FacesContext context = javax.faces.context.FacesContext.getCurrentInstance();
		final ServletContext ctxt =  (ServletContext)context.getExternalContext().getContext();
		final String realPath = ctxt.getRealPath("index.html");
		// The directory is cut at the last backslash. With no backslash in the path, n is -1 and
		// filePath is just "eventLog.html".
		final int n = realPath.lastIndexOf("\\");
		final String fileName = "eventLog.html";
		final String filePath = realPath.substring(0, n + 1) + fileName;

		logger.debug("filePath = " + filePath);

		String errorString = null;

		// Only "get" (in any case) loads the log.
		if (newValue.equalsIgnoreCase("get")) {
			if (eventLog == null) {
				loadEventLog();
			}

			if (eventLog == null) {
				errorString = "propServer.getEventLog(" + moId + ") = null";
			} else if (eventLog.geteventLog() == null) {
				errorString = eventLog.geterrorMessage();

				logger.debug("eventLog error = " + eventLog.geterrorCode()
						+ " : " + errorString);
			}

		} else {
			errorString = "";
		}

		// The file is rewritten on every call.
		generateEventLogFile(filePath, errorString, eventLog);

		eventLogLink = fileName;

		logger.debug("generate event log done: " + eventLogLink);
	}


	/**
	 ***************************************************************************
	 * DEVICE PROPERTY 機器　プロパティー 機器プロパティー
	 ***************************************************************************
	 */

	public String getMainDisplayName() {
		// Device settings section. Each property has a Main pair, whose getter returns the
		// sentinel and whose setter stores edits, and a plain pair, whose getter loads and takes
		// the snapshot and whose setter ignores the bound value.
		return NOCHANGE;
	}


	/**
	 * The Main setters in this section ignore null and the sentinel; otherwise they store the edit
	 * as the value compared with its baseline at apply time.
	 */
	public void setMainDisplayName(final String newValue) {
		logger.info("SingleDevicePropBean::setMainDisplayName()");
		logger.info("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		displayName = newValue;

	}


	/**
	 * Prefers the name from the device settings and otherwise uses cacheDisplayName from the
	 * printer record; either way the result becomes the baseline displayNameOld.
	 */
	public String getDisplayName() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings == null) {
			logger.debug("deviceSettings == null");
		}

		// displayName is read from the settings' field directly rather than through a getter.
		if (deviceSettings != null && deviceSettings.displayName != null) {
			displayName = deviceSettings.displayName;
		} else {
			displayName = cacheDisplayName;
		}

		displayNameOld = displayName;
		return displayName;
	}


	public void setDisplayName(final String newValue) {

	}


	// for hostname
	public void setShowHostName(final boolean showHostName) {
		this.showHostName = showHostName;
	}


	public boolean isShowHostName() {
		return this.showHostName;
	}


	public boolean isDomainVisible() {
		return domainVisible;
	}


	public String getMainHostName() {
		return NOCHANGE;
	}


	public void setMainHostName(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainHostName()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		hostName = newValue;
	}


	/**
	 * "" stands in for a missing host name, so any name the user enters counts as a change.
	 */
	public String getHostName() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.hostName != null) {
			hostName = deviceSettings.hostName;

		} else {
			hostName = "";
		}

		hostNameOld = hostName;

		return hostName;
	}


	public void setHostName(final String newValue) {

	}


	/**
	 * Settable unless the host-name attribute is "readonly" in any case; without settings it is
	 * false.
	 */
	public boolean isHostNameSettable() {
		hostNameSettable = false;

		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings == null) {
			logger.debug("deviceSettings) = null");

			hostNameSettable = false;
			return hostNameSettable;
		}

		logger.debug("deviceSettings.gethostNameAttrib() = "
				+ deviceSettings.gethostNameAttrib());

		if (deviceSettings.gethostNameAttrib().equalsIgnoreCase("readonly")) {
			hostNameSettable = false;
		} else {
			hostNameSettable = true;
		}

		return hostNameSettable;
	}


	public String getMainDomain() {
		return NOCHANGE;
	}


	public void setMainDomain(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainDomain()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		domain = newValue;
	}


	/**
	 * Domain follows the host-name pattern: "" when absent, with a snapshot taken.
	 */
	public String getDomain() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.domainName != null) {
			domain = deviceSettings.domainName;

		} else {
			domain = "";
		}

		domainOld = domain;

		return domain;
	}


	public void setDomain(final String newValue) {

	}


	public String getMainIpAddress() {
		return NOCHANGE;
	}


	public void setMainIpAddress(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainIpAddress()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		ipAddress = newValue;
	}


	/**
	 * Unlike the other getters, this keeps the previous ipAddress when settings are missing and
	 * takes no snapshot, and the IP is never part of an apply. updateAddress falls back to it, so
	 * while no settings are loaded it sees the value startCommunication stored.
	 */
	public String getIpAddress() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		// the current ipAddress is kept when the settings have none
		if (deviceSettings != null && deviceSettings.ipAddress != null) {
			ipAddress = deviceSettings.ipAddress;
		}

		return ipAddress;
	}


	public void setIpAddress(final String newValue) {

	}


	public String getMainSysLocation() {
		return NOCHANGE;
	}


	public void setMainSysLocation(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainSysLocation()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		sysLocation = newValue;
	}


	public String getSysLocation() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.sysLocation != null) {
			sysLocation = deviceSettings.sysLocation;

		} else {
			sysLocation = "";
		}

		sysLocationOld = sysLocation;

		return sysLocation;
	}


	public void setSysLocation(final String newValue) {

	}


	/**
	 * Settable only when the settings load and the attribute is present and not "readonly".
	 */
	public boolean isSysLocationSettable() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings == null) {
			return false;
		}

		if (deviceSettings.sysLocationAttrib == null) {
			return false;
		}

		if (deviceSettings.sysLocationAttrib.equalsIgnoreCase("readonly")) {
			return false;
		}

		return true;
	}


	public String getMainAssetNum() {
		return NOCHANGE;
	}


	public void setMainAssetNum(final String newValue) {
		logger.info("SingleDevicePropBean::setMainAssetNum()");
		logger.info("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		assetNum = newValue;
	}


	/**
	 * Asset number, equipment id and description follow the same steps: load, fall back to "",
	 * take the snapshot.
	 */
	public String getAssetNum() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.assetNumber != null) {
			assetNum = deviceSettings.assetNumber;

		} else {
			assetNum = "";
		}

		assetNumOld = assetNum;

		return assetNum;
	}


	public void setAssetNum(final String newValue) {

	}


	public String getMainEquipmentId() {
		return NOCHANGE;
	}


	public void setMainEquipmentId(final String newValue) {
		logger.info("SingleDevicePropBean::setMainEquipmentId()");
		logger.info("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		equipmentId = newValue;
	}


	public String getEquipmentId() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.eqid != null) {
			equipmentId = deviceSettings.eqid;

		} else {
			equipmentId = "";
		}

		equipmentIdOld = equipmentId;

		return equipmentId;
	}


	public boolean isShowEqId() {
		return showEqId;
	}


	/**
	 * Writes the same field isShowEqId reads, under a different property name.
	 */
	public void setSupportEqId(final boolean showEqId) {
		this.showEqId = showEqId;
	}


	/**
	 * Returns false when settings are missing, or when the equipment id itself is null or equals
	 * "readonly" in any case.
	 */
	public boolean isEqIdSettable() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings == null) {
			return false;
		}

		if (deviceSettings.eqid == null) {
			return false;
		}

		if (deviceSettings.eqid.equalsIgnoreCase("readonly")) {
			return false;
		}

		return true;
	}


	public void setEquipmentId(final String newValue) {

	}


	public String getMainDescription() {
		return NOCHANGE;
	}


	public void setMainDescription(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainDescription()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase(NOCHANGE)) {
			return;
		}

		description = newValue;
	}


	public String getDescription() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.dbDescription != null) {
			description = deviceSettings.dbDescription;

		} else {
			description = "";
		}

		descriptionOld = description;

		return description;
	}


	public void setDescription(final String newValue) {

	}


	/**
	 * Read-only values such as serial number, MAC address, model and brand are returned without a
	 * snapshot, and their setters discard input.
	 */
	public String getSerialNum() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.serialNum != null) {
			return deviceSettings.serialNum;

		} else {
			return "";
		}
	}


	public void setSerialNum(final String newValue) {

	}


	/**
	 * makeMacAddressPreview adds the dashes only when the stored address has none.
	 */
	public String getMacAddr() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		String result = "";
		if (deviceSettings != null && deviceSettings.macAddress != null) {
			result = deviceSettings.macAddress;

		} else {
			result = "";
		}

		// Formatting mac address.
		return makeMacAddressPreview(result);
	}


	// Inserts a hyphen after every two characters of a MAC address without hyphens
	public static String makeMacAddressPreview(String macaddress) {
		// Each insertion point counts the dashes already added: 2, 5, 8 and so on (i + 2(i+1)).
		// For "AABBCCDDEEFF", cnt is 5 and the result is "AA-BB-CC-DD-EE-FF". Odd lengths keep the
		// last three characters together ("ABCDE" gives "AB-CDE"). Null, empty or already dashed
		// input comes back unchanged.
		if (macaddress != null && !"".equals(macaddress)
				&& macaddress.indexOf("-") == -1) {
			int cnt = macaddress.length() / 2 - 1;
			for (int i = 0; i < cnt; i++) {
				macaddress = macaddress.substring(0, i + 2 * (i + 1)) + "-"
						+ macaddress.substring(i + 2 * (i + 1));
			}
		}
		return macaddress;
	}


	public void setMacAddr(final String newValue) {

	}


	public String getModelName() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.modelName != null) {
			return deviceSettings.modelName;

		} else {
			return "";
		}
	}


	public void setModelName(final String newValue) {

	}


	public String getBrandName() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.brandName != null) {
			return deviceSettings.brandName;

		} else {
			return "";
		}
	}


	public void setBrandName(final String newValue) {

	}



	/**
	 * Firmware getters load the settings if needed and return the stored version string, or ""
	 * when it is absent.
	 */
	public String getSysFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.systemFirm != null) {
			return deviceSettings.systemFirm;
		} else {
			return "";
		}
	}


	public void setSysFirmware(final String newValue) {

	}


	public String getEngineFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.engineFirm != null) {
			return deviceSettings.engineFirm;
		} else {
			return "";
		}
	}


	/**
	 * The firmware getters below differ only in the settings field they read.
	 */
	public String getProductLinePlatformFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.productLinePlatformFirm != null) {
			return deviceSettings.productLinePlatformFirm;
		} else {
			return "";
		}
	}


	public void setProductLinePlatformFirmware(final String newValue) {

	}


	public String getExtensionServicePlatformFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.extensionServicePlatformFirm != null) {
			return deviceSettings.extensionServicePlatformFirm;
		} else {
			return "";
		}
	}


	public void setExtensionServicePlatformFirmware(final String newValue) {

	}


	public String getCommonBasicAppFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.commonBasicAppFirm != null) {
			return deviceSettings.commonBasicAppFirm;
		} else {
			return "";
		}
	}


	public void setCommonBasicAppFirmware(final String newValue) {

	}


	public String getSystemSetAppFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.systemSetAppFirm != null) {
			return deviceSettings.systemSetAppFirm;
		} else {
			return "";
		}
	}


	public void setSystemSetAppFirmware(final String newValue) {

	}


	public String getMaintenaceAppFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.maintenaceAppFirm != null) {
			return deviceSettings.maintenaceAppFirm;
		} else {
			return "";
		}
	}


	public void setMaintenaceAppFirmware(final String newValue) {

	}


	public String getCopyAppFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.copyAppFirm != null) {
			return deviceSettings.copyAppFirm;
		} else {
			return "";
		}
	}


	public void setCopyAppFirmware(final String newValue) {

	}


	
	/**
	 * Same pattern in compact form; the matching setters discard their value.
	 */
	public String getPrintAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.printAppFirm != null ) ? deviceSettings.printAppFirm : "";
	}

	public void setPrintAppFirmware(String newValue) {
		// Do nothing
	}

	
	public String getSendAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.sendAppFirm != null ) ? deviceSettings.sendAppFirm : "";
	}

	public void setSendAppFirmware(String newValue) {
		// Do nothing
	}

	
	public String getBoxAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.boxAppFirm != null ) ? deviceSettings.boxAppFirm : "";
	}

	public void setBoxAppFirmware(String newValue) {
		// Do nothing
	}

	
	public String getFaxAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.faxAppFirm != null ) ? deviceSettings.faxAppFirm : "";
	}

	public void setFaxAppFirmware(String newValue) {
		// Do nothing
	}

	
	public String getWebpageAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.webpageAppFirm != null ) ? deviceSettings.webpageAppFirm : "";
	}

	public void setWebpageAppFirmware(String newValue) {
		// Do nothing
	}


	public String getAuthAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.authAppFirm != null ) ? deviceSettings.authAppFirm : "";
	}

	public void setAuthAppFirmware(String newValue) {
		// Do nothing
	}


	public String getExternalPrintAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.externalPrintAppFirm != null ) ? deviceSettings.externalPrintAppFirm : "";
	}

	public void setExternalPrintAppFirmware(String newValue) {
		// Do nothing
	}

	
	public String getServiceCooperationAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.serviceCooperationAppFirm != null ) ? deviceSettings.serviceCooperationAppFirm : "";
	}

	public void setServiceCooperationAppFirmware(String newValue) {
		// Do nothing
	}

	
	public String getPanelControlAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.panelControlAppFirm != null ) ? deviceSettings.panelControlAppFirm : "";
	}

	public void setPanelControlAppFirmware(String newValue) {
		// Do nothing
	}

	
	public String getPackageVersionFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.packageVersionFirm != null ) ? deviceSettings.packageVersionFirm : "";
	}

	public void setHomeAppFirmware(String newValue) {
		// Do nothing
	}

	public String getHomeAppFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.homeAppFirm != null ) ? deviceSettings.homeAppFirm : "";
	}

	public void setPackageVersionFirmware(String newValue) {
		// Do nothing
	}

	
	public String getNicFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.nicVersion != null ) ? deviceSettings.nicVersion : "";
	}

	public void setNicFirmware(String newValue) {
		// Do nothing
	}

	/**
	 * Availability flags simply test whether the version string is non-empty.
	 */
	public boolean isNicFirmwareAvailable() {
		
		return ( getNicFirmware().length() > 0 );
	}

	
	public String getFaxPort1Firmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.faxPort1Firm != null ) ? deviceSettings.faxPort1Firm : "";
	}

	public void setPort1Firmware(String newValue) {
		// Do nothing
	}

	public String getFaxPort2Firmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.faxPort2Firm != null ) ? deviceSettings.faxPort2Firm : "";
	}

	public void setPort2Firmware(String newValue) {
		// Do nothing
	}

	/**
	 * True when either fax port reports a version.
	 */
	public boolean isFaxFirmwareAvailable() {
		
		return ( getFaxPort1Firmware().length() > 0 || getFaxPort2Firmware().length() > 0 );
	}

	
	public String getScannerFirmware() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		
		// The raw value is logged before the fallback to "".
		logger.info("deviceSettings.scannerFirm = " + (deviceSettings != null ? deviceSettings.scannerFirm : null));
		return ( deviceSettings != null && deviceSettings.scannerFirm != null ) ? deviceSettings.scannerFirm : "";
	}

	public void setScannerFirmware(String newValue) {
		// Do nothing
	}

	public boolean isScannerFirmwareAvailable() {
		
		return ( getScannerFirmware().length() > 0 );
	}

	
	
	/**
	 * Panel and browser firmware are each split into two properties by the firmware type of a
	 * prefix. The first six characters (five for the browser) go to isWiseCore4. The ...WC4 getter
	 * returns the version only when that check passes, and the plain getter only when it does not.
	 */
	public String getPanelFirmwareWC4() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		
		logger.info("deviceSettings.panelFirm = " + (deviceSettings != null ? deviceSettings.panelFirm : null));
		if ( deviceSettings != null && deviceSettings.panelFirm != null ) {
			// An empty version is never classified; it goes to getPanelFirmware, which then
			// returns "" as well.
			return !deviceSettings.panelFirm.equals("") && isWiseCore4(deviceSettings.panelFirm.substring(0, Math.min(6, deviceSettings.panelFirm.length())) ) ? deviceSettings.panelFirm : "";
		}
		return "";
	}

	public void setPanelFirmwareWC4(String newValue) {
		// Do nothing
	}


	/**
	 * Decided only by whether a product-line platform firmware version exists, not by the type
	 * check.
	 */
	public boolean isWiseCore4Available() {
		 if (getProductLinePlatformFirmware().length() > 0) {
		    return true;
		  } else {
		    return false;
		  }
		
	}

	 
	 public String getPanelFirmware() {
		  
		  if(deviceSettings == null) loadDeviceSettings();
		  
		  logger.info("deviceSettings.panelFirm = " + (deviceSettings != null ? deviceSettings.panelFirm : null));
		  if(deviceSettings != null && deviceSettings.panelFirm != null) {
		   return !deviceSettings.panelFirm.equals("") && isWiseCore4(deviceSettings.panelFirm.substring(0, Math.min(6, deviceSettings.panelFirm.length()))) ? "": deviceSettings.panelFirm;
		  }
		  return "";
		 }

		 public void setPanelFirmware(String newValue) {
		  // Do nothing
		 }

		 public boolean isPanelFirmwareAvailable() {
		  
		  return ( getPanelFirmware().length() > 0 );
		 }

		
		 public String getHypasEmbApi() {
			  
		     if(deviceSettings == null) loadDeviceSettings();
		   
		     logger.info("deviceSettings.hypasEmbApi = " + (deviceSettings != null ? deviceSettings.hypasEmbApi : null));
		     return (deviceSettings != null && deviceSettings.hypasEmbApi != null) ? deviceSettings.hypasEmbApi : "";
		 }

		
		 public void setHypasEmbApi(String newValue) {
		   // Do nothing
		 }

			 
		 public boolean isHypasEmbApiAvailable() {
				  
		    return (getHypasEmbApi().length() > 0);
	     }

		 
		public String getBrowserFirmwareWC4() {

			if (deviceSettings == null)
				loadDeviceSettings();
			
			logger.info("deviceSettings.browserWc4 = " + (deviceSettings != null ? deviceSettings.browserFirm : null));

			if (deviceSettings != null && deviceSettings.browserFirm != null) {
				// The browser check uses the first five characters.
				return !deviceSettings.browserFirm.equals("") && isWiseCore4(deviceSettings.browserFirm.substring(0, Math.min(5, deviceSettings.browserFirm.length())))? deviceSettings.browserFirm : "";
			}
			return "";
		}


		public void setBrowserFirmwareWC4(String newValue) {
		// Do nothing
		}


		public String getBrowserFirmware() {

			if (deviceSettings == null)
				loadDeviceSettings();
			
			logger.info("deviceSettings.browserFirm = " + (deviceSettings != null ? deviceSettings.browserFirm : null));

			if (deviceSettings != null && deviceSettings.browserFirm != null) {
				return !deviceSettings.browserFirm.equals("") && isWiseCore4(deviceSettings.browserFirm.substring(0, Math.min(5, deviceSettings.browserFirm.length())))
						? "" : deviceSettings.browserFirm;
			}

			return "";
		}

		 
	 /**
	  * Makes sure firmwaresFile has been parsed once, then asks FirmwareUpgrade for the type of
	  * the given version prefix; the comparison with the type string ignores case.
	  */
	 public boolean isWiseCore4(String fw) {
		 
		 loadFwDigester(firmwaresFile);
		 String fwtype = FirmwareUpgrade.getFuFirmwareType(fw);
		 if("WISECORE4".equalsIgnoreCase(fwtype)) {
			
			 return true;
		 }
			 
	 return false;
	 }

	 
	public void setBrowserFirmware(String newValue) {
	// Do nothing
	}


	public boolean isBrowserFirmwareAvailable() {

		return (getBrowserFirmware().length() > 0);
	}


	public String getConnectionMode() {

		if ( deviceSettings == null ) loadDeviceSettings();
		// Connection mode, registration status and remote-services state pass through unchanged,
		// with "" for missing values.
		return ( deviceSettings != null && deviceSettings.getConnectionMode() != null ) ? deviceSettings.getConnectionMode() : "";
	}


	public String getDeviceRegistrationStatus() {

		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.getDeviceRegistrationStatus() != null ) ? deviceSettings.getDeviceRegistrationStatus() : "";
	}


	public String getRemoteServicesEnabled() {

		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.getRemoteServicesEnabled() != null ) ? deviceSettings.getRemoteServicesEnabled() : "";
	}

	
	
	
	/**
	 * Counter getters show a missing value, or the literal text "null", as ""; otherwise the value
	 * is concatenated with "" to turn it into a string.
	 */
	public String getPageCount() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.pageCount != null && !deviceSettings.pageCount.equals( "null" ) ) ? deviceSettings.pageCount + "" : "";
	}

	public void setPageCount(String newValue) {
		// Do nothing
	}

	
	public String getMonoPageCount() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		// Devices whose colorMono is "Black & White" (in any case) show no separate mono count.
		if(deviceSettings != null && BLACK_WHITE_DEVICE.equalsIgnoreCase(deviceSettings.colorMono)){
			return "";
		}else
		return ( deviceSettings != null && deviceSettings.monoPageCount != null && !deviceSettings.monoPageCount.equals( "null" ) ) ? deviceSettings.monoPageCount + "" : "";
	}

	public void setMonoPageCount(String newValue) {
		// Do nothing
	}

	
	public String getSingleColorPageCount() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.singleColorPageCount != null && !deviceSettings.singleColorPageCount.equals( "null" ) ) ? deviceSettings.singleColorPageCount + "" : "";
	}

	public void setSingleColorPageCount(String newValue) {
		// Do nothing
	}

	
	public String getFullColorPageCount() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.fullColorPageCount != null && !deviceSettings.fullColorPageCount.equals( "null" ) ) ? deviceSettings.fullColorPageCount + "" : "";
	}

	public void setFullColorPageCount(String newValue) {
		// Do nothing
	}

	
	public String getCounterPrintedPrinterTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedPrinterTotal != null && !deviceSettings.counterPrintedPrinterTotal.equals( "null" ) ) ? deviceSettings.counterPrintedPrinterTotal + "" : "";
	}

	public void setCounterPrintedPrinterTotal(String newValue) {
		// Do nothing
	}

	
	public String getCounterPrintedCopierTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedCopierTotal != null && !deviceSettings.counterPrintedCopierTotal.equals( "null" ) ) ? deviceSettings.counterPrintedCopierTotal + "" : "";
	}

	public void setCounterPrintedCopierTotal(String newValue) {
		// Do nothing
	}

	
	public String getCounterPrintedFaxTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedFaxTotal != null && !deviceSettings.counterPrintedFaxTotal.equals( "null" ) ) ? deviceSettings.counterPrintedFaxTotal + "" : "";
	}

	public void setCounterPrintedFaxTotal(String newValue) {
		// Do nothing
	}

	
	public String getCounterPrintedDuplexTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedDuplexTotal != null && !deviceSettings.counterPrintedDuplexTotal.equals( "null" ) ) ? deviceSettings.counterPrintedDuplexTotal + "" : "";
	}

	public void setCounterPrintedDuplexTotal(String newValue) {
		// Do nothing
	}

	
	public String getCounterPrintedTotalFullColorHigh() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedTotalFullColorHigh != null && !deviceSettings.counterPrintedTotalFullColorHigh.equals( "null" ) ) ? deviceSettings.counterPrintedTotalFullColorHigh + "" : "";
	}

	public void setCounterPrintedTotalFullColorHigh(String newValue) {
		// Do nothing
	}

	
	public String getCounterPrintedTotalFullColorMiddle() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedTotalFullColorMiddle != null && !deviceSettings.counterPrintedTotalFullColorMiddle.equals( "null" ) ) ? deviceSettings.counterPrintedTotalFullColorMiddle + "" : "";
	}

	public void setCounterPrintedTotalFullColorMiddle(String newValue) {
		// Do nothing
	}

	
	public String getCounterPrintedTotalFullColorLow() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterPrintedTotalFullColorLow != null && !deviceSettings.counterPrintedTotalFullColorLow.equals( "null" ) ) ? deviceSettings.counterPrintedTotalFullColorLow + "" : "";
	}

	public void setCounterPrintedTotalFullColorLow(String newValue) {
		// Do nothing
	}

	
	public String getCounterScannedTotal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterScannedTotal != null && !deviceSettings.counterScannedTotal.equals( "null" ) ) ? deviceSettings.counterScannedTotal + "" : "";
	}

	public void setCounterScannedTotal(String newValue) {
		// Do nothing
	}

	
	public String getCounterScannedCopier() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterScannedCopier != null && !deviceSettings.counterScannedCopier.equals( "null" ) ) ? deviceSettings.counterScannedCopier + "" : "";
	}

	public void setCounterScannedCopier(String newValue) {
		// Do nothing
	}

	
	public String getCounterScannedFax() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterScannedFax != null && !deviceSettings.counterScannedFax.equals( "null" ) ) ? deviceSettings.counterScannedFax + "" : "";
	}

	public void setCounterScannedFax(String newValue) {
		// Do nothing
	}

	
	public String getCounterScannedOther() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterScannedOther != null && !deviceSettings.counterScannedOther.equals( "null" ) ) ? deviceSettings.counterScannedOther + "" : "";
	}

	public void setCounterScannedOther(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeA3() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeA3 != null && !deviceSettings.counterSizeA3.equals( "null" ) ) ? deviceSettings.counterSizeA3 + "" : "";
	}

	public void setCounterSizeA3(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeB4() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeB4 != null && !deviceSettings.counterSizeB4.equals( "null" ) ) ? deviceSettings.counterSizeB4 + "" : "";
	}

	public void setCounterSizeB4(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeA4() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeA4 != null && !deviceSettings.counterSizeA4.equals( "null" ) ) ? deviceSettings.counterSizeA4 + "" : "";
	}

	public void setCounterSizeA4(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeB5() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeB5 != null && !deviceSettings.counterSizeB5.equals( "null" ) ) ? deviceSettings.counterSizeB5 + "" : "";
	}

	public void setCounterSizeB5(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeA5() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeA5 != null && !deviceSettings.counterSizeA5.equals( "null" ) ) ? deviceSettings.counterSizeA5 + "" : "";
	}

	public void setCounterSizeA5(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeLedger() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeLedger != null && !deviceSettings.counterSizeLedger.equals( "null" ) ) ? deviceSettings.counterSizeLedger + "" : "";
	}

	public void setCounterSizeLedger(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeFolio() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeFolio != null && !deviceSettings.counterSizeFolio.equals( "null" ) ) ? deviceSettings.counterSizeFolio + "" : "";
	}

	public void setCounterSizeFolio(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeLegal() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeLegal != null && !deviceSettings.counterSizeLegal.equals( "null" ) ) ? deviceSettings.counterSizeLegal + "" : "";
	}

	public void setCounterSizeLegal(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeLetter() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeLetter != null && !deviceSettings.counterSizeLetter.equals( "null" ) ) ? deviceSettings.counterSizeLetter + "" : "";
	}

	public void setCounterSizeLetter(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeStatement() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeStatement != null && !deviceSettings.counterSizeStatement.equals( "null" ) ) ? deviceSettings.counterSizeStatement + "" : "";
	}

	public void setCounterSizeStatement(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeOther1() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeOther1 != null && !deviceSettings.counterSizeOther1.equals( "null" ) ) ? deviceSettings.counterSizeOther1 + "" : "";
	}

	public void setCounterSizeOther1(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeOther2() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeOther2 != null && !deviceSettings.counterSizeOther2.equals( "null" ) ) ? deviceSettings.counterSizeOther2 + "" : "";
	}

	public void setCounterSizeOther2(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeBanner1() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeBanner1 != null && !deviceSettings.counterSizeBanner1.equals( "null" ) ) ? deviceSettings.counterSizeBanner1 + "" : "";
	}

	public void setCounterSizeBanner1(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeBanner2() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeBanner2 != null && !deviceSettings.counterSizeBanner2.equals( "null" ) ) ? deviceSettings.counterSizeBanner2 + "" : "";
	}

	public void setCounterSizeBanner2(String newValue) {
		// Do nothing
	}

	
	public String getCounterSizeOther() {
		
		if ( deviceSettings == null ) loadDeviceSettings();
		return ( deviceSettings != null && deviceSettings.counterSizeOther != null && !deviceSettings.counterSizeOther.equals( "null" ) ) ? deviceSettings.counterSizeOther + "" : "";
	}

	public void setCounterSizeOther(String newValue) {
		// Do nothing
	}

	
	/**
	 * Fetches the map from propServer on every call and keeps it for isPaperSizeCountersAvailable
	 * and getPaperSizeCounters; propServer must already be set.
	 */
	public Map<String, String> loadPaperSizeCounters() {

		mapPaperSizeCounters = propServer.loadPaperSizeCounters( moId );
		return mapPaperSizeCounters;
	}

	
	public boolean isPaperSizeCountersAvailable() {
		
		if ( mapPaperSizeCounters != null && mapPaperSizeCounters.size() > 0 ) return true;
		else return false;
	}

	
	/**
	 * An empty result becomes null, so the availability check and getLocalizedSubUnitSerials treat
	 * it as absent.
	 */
	public void loadSubUnitSerials() {

		mapSubUnitSerials = propServer.getSubUnitSerials( moId );
		if ( mapSubUnitSerials.isEmpty() ) mapSubUnitSerials = null;
	}


	/**
	 * Reloads the serials on every call, so this is also what refreshes the map
	 * getLocalizedSubUnitSerials reads.
	 */
	public boolean isSubUnitSerialsAvailable() {
		
		loadSubUnitSerials();
		if ( mapSubUnitSerials != null && mapSubUnitSerials.size() > 0 ) return true;
		else return false;
	}

	
	/**
	 * Each entry becomes a Serial whose data id is the converted key and whose label id adds
	 * "_label". The key "Document Feeder" gives "document_feeder" and "document_feeder_label", and
	 * the label text is looked up in the npdm bundle under the data id.
	 */
	public List<Serial> getLocalizedSubUnitSerials() {
		
		List<Serial> result = new ArrayList<Serial>();
		
		String localizedSubUnitSerial = null;
		
		// Without an earlier isSubUnitSerialsAvailable or loadSubUnitSerials call the map is null
		// and the list is empty.
		if ( mapSubUnitSerials != null ) {
			
			@SuppressWarnings( "unchecked" )
			Iterator it = mapSubUnitSerials.entrySet().iterator();
			
			while ( it.hasNext() ) {
				
				@SuppressWarnings( "unchecked" )
				Map.Entry pairs = (Map.Entry)it.next();
				String keyString = pairs.getKey().toString().trim();
				
				localizedSubUnitSerial = LocalizeString.getString( "com.galmerio.netadmin.device.ui.npdm", keyConverter( keyString ), null );
				
				Serial serial = new Serial();
				serial.setLabelId( keyConverter( keyString ) + "_label" );
				serial.setLabelValue(localizedSubUnitSerial);
				serial.setDataId( keyConverter( keyString ) );
				serial.setDataValue( pairs.getValue().toString() );
				
				result.add( serial );
			}
		}
		
		return result;
	}

	
	/**
	 * Lowercases and turns each space into an underscore, without trimming.
	 */
	private String keyConverter(String value) {

		return value.toLowerCase().replace( " ", "_" );
	}
 
	
	public List<PaperSizeCounter> getPaperSizeCounters()
	{
		List<PaperSizeCounter> listCounters = new ArrayList<PaperSizeCounter>();
		
		String paperSizeKey = "";
		// Keys come in the map's own iteration order.
		for(String key: mapPaperSizeCounters.keySet())
		{
			paperSizeKey = key;
			//localize paper sizes
			String localizePaperSize = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", paperSizeKey.trim().toLowerCase(), null);
			if (localizePaperSize != null && localizePaperSize.length() > 0)
				paperSizeKey = localizePaperSize; 
			PaperSizeCounter counter = new PaperSizeCounter(paperSizeKey, mapPaperSizeCounters.get(key));
			listCounters.add(counter);
		}
		return listCounters;
	}

	
	private void checkLoadDeviceSettings()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
	}

	public String getCounterDuplex1sided()
	{
		// These counter getters use checkLoadDeviceSettings for the same load-on-null step.
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterDuplex1sided!=null && !deviceSettings.counterDuplex1sided.equals("null")) ? deviceSettings.counterDuplex1sided+"" : "";
	}

	public String getCounterDuplex2sided()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterDuplex2sided!=null && !deviceSettings.counterDuplex2sided.equals("null")) ? deviceSettings.counterDuplex2sided+"" : "";
	}

	public String getCounterDuplexTotal()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterDuplexTotal!=null && !deviceSettings.counterDuplexTotal.equals("null")) ? deviceSettings.counterDuplexTotal+"" : "";
	}

	public String getCounterCombineNone()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterCombineNone!=null && !deviceSettings.counterCombineNone.equals("null")) ? deviceSettings.counterCombineNone+"" : "";
	}

	public String getCounterCombine2in1()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterCombine2in1!=null && !deviceSettings.counterCombine2in1.equals("null")) ? deviceSettings.counterCombine2in1+"" : "";
	}

	public String getCounterCombine4in1()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterCombine4in1!=null && !deviceSettings.counterCombine4in1.equals("null")) ? deviceSettings.counterCombine4in1+"" : "";
	}

	public String getCounterCombineTotal()
	{
		checkLoadDeviceSettings();
		
		return (deviceSettings!=null && deviceSettings.counterCombineTotal!=null && !deviceSettings.counterCombineTotal.equals("null")) ? deviceSettings.counterCombineTotal+"" :"";
	}

	public String getColorMono()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.colorMono!=null) ? Device.getText(deviceSettings.colorMono) : "";
	}

	public void setColorMono(String newValue)
	{
	}

	public String getPrintSpeed()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		// Print speed and memory are shown raw; the other hardware fields are translated through
		// Device.getText.
		return (deviceSettings!=null && deviceSettings.printSpeed != null) ? deviceSettings.printSpeed+"" : "";
	}

	public void setPrintSpeed(String newValue)
	{
	}
	
	public String getDuplexer()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.duplexer!=null) ? Device.getText(deviceSettings.duplexer) : "";
	}

	public void setDuplexer(String newValue)
	{
	}

	public String getMemory()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.memory!=null) ? deviceSettings.memory+"" : "";
	}

	public void setMemory(String newValue)
	{
	}

	
	public String getStapler()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.stapler!=null) ? Device.getText(deviceSettings.stapler) : "";
	}

	public void setStapler(String newValue)
	{
		
	}

	public String getPunch()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.punch!=null) ? Device.getText(deviceSettings.punch) : "";
	}

	public void setPunch(String newValue)
	{
		
	}

	public String getHardDisk()
	{
		if (deviceSettings == null)
		{
			loadDeviceSettings();
		}
		return (deviceSettings!=null && deviceSettings.hardDisk!=null) ? Device.getText(deviceSettings.hardDisk) : "";
	}

	public void setHardDisk(String newValue)
	{
		
	}

	public Boolean isWifiCardAttached()
	{
		// Calls propServer directly on every call, without a null check or caching.
		return propServer.isWifiCardAttached(moId);
	}

	/**
	 * Fetches the Wi-Fi values, compares the raw status at index 1 with "Not Connected" ignoring
	 * case, then localizes them. The three Wi-Fi getters show fresh values only after this has
	 * run.
	 */
	public Boolean isWifiStatusNotConnected()
	{
		boolean result = false;
		
		wifiProps = propServer.getWifiProperties(moId);
		result = wifiProps[1].equalsIgnoreCase("Not Connected");

		localizeAllWifiProperties();
		return result;
	}

	public void localizeAllWifiProperties()
	{
		// Assigns the same array, so the localization below also overwrites entries 1 and 2 of
		// wifiProps. Keys go through keyConverter, so "Not Connected" becomes "not_connected", and
		// a missing translation becomes "".
		localizedWifiProps = wifiProps;
		for (int i = 1; i < localizedWifiProps.length; i++) //exclude SSID
		{
			localizedWifiProps[i] = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", keyConverter(wifiProps[i]), null);
			if (localizedWifiProps[i] == null)
				localizedWifiProps[i] = "";
		}
		
	}

	public String getWifiNetworkName()
	{
		return localizedWifiProps[0];
	}

	public String getLocalizedWifiConnectionStatus()
	{
		return localizedWifiProps[1];
	}

	public String getLocalizedSignalStrength()
	{
		return localizedWifiProps[2];
	}

	public List<Serial> getSubUnitSerials()
	{
		return getLocalizedSubUnitSerials();
	}

	public void setSubUnitSerials(String newValue)
	{
	}

	/**
	 * Builds the custom property list only while it is empty. It parses CustColumnsList.xml into
	 * the column definitions, then AllColumnsList.xml (from the real path, or from the resource
	 * when the file is missing) into customProps. loadCustomPropsData then fills and filters the
	 * values, and every entry is copied into customPropsOld as the baseline for change detection.
	 */
	public ArrayList getCustomProps()
	{
		logger.debug("SingleDevicePropBean::getCustomProps()");
		
		if (customProps.isEmpty())
		{
			logger.debug("customProps is empty");
			// Needs a current FacesContext to find the XML files.
			FacesContext context = FacesContext.getCurrentInstance();
			ArrayList<LVColumnItem> allCusList = new ArrayList<LVColumnItem>();
			
			InputStream custColumnsStream = context.getExternalContext().getResourceAsStream(File.separator + "conf" + File.separator + "CustColumnsList.xml");
			loadFullCustomPropsFromXML(custColumnsStream, allCusList);
			// Closed here, because loadFullCustomPropsFromXML leaves the stream open.
			if (custColumnsStream != null) {
				try {
					custColumnsStream.close();
				} catch (IOException e) {
					logger.error("getCustomProps IOException", e);
				}
			}
			
			try 
			{
				context = FacesContext.getCurrentInstance();
				ServletContext servletContext = (ServletContext)context.getExternalContext().getContext();
				String realPath = servletContext.getRealPath(File.separator + "conf" + File.separator + propsXMLFileName);
				
				// The FileInputStream is closed by the finally block in loadCustomPropsFromXML.
				FileInputStream fis = new FileInputStream(realPath);
				loadCustomPropsFromXML(fis, allCusList);
			} 
			catch (FileNotFoundException e) 
			{
				logger.error("getCustomProps() FileNotFoundException");
				loadCustomPropsFromXML(context.getExternalContext().getResourceAsStream(File.separator + "conf" + File.separator + propsXMLFileName), allCusList);		
			}

			loadCustomPropsData();
			
			// The baseline copies are rebuilt from scratch, so their indexes match customProps
			// after filtering.
			for (int i = 0; i < customPropsOld.size(); i++)
			{
				customPropsOld.get(i).clear();
			}
			customPropsOld.clear();

			for (int i = 0; i < customProps.size(); i++)
			{	
				CusDeviceProp cProp = customProps.get(i);
				// A separate object per entry, so edits through setCustomPropsS change customProps
				// but not the baseline.
				CusDeviceProp cPropOld = new CusDeviceProp(cProp.getId(), cProp.getName(), cProp.getValue());
				customPropsOld.add(cPropOld);
			
			}
			allCusList.clear();
			allCusList = null;
		}
		logger.debug("customProps.size() = "+customProps.size());
		return customProps;
	}

	public String getCustomPropsS()
	{
		return NOCHANGE;
	}

	/**
	 * Expects "id:value,id:value", e.g. "12:On,15:Off". Entries without exactly one colon are
	 * skipped, ids not in customProps are ignored and the first match wins, so values cannot
	 * contain ':' or ','. A null value throws.
	 */
	public void setCustomPropsS(String newValue)
	{
		logger.debug("SingleDevicePropBean::setCustomPropsS()");
		logger.debug("newValue = "+newValue);
		
		// The value is split on "," first and then each part on ":".
		String[] props = newValue.split(",");
		for (int i = 0; i < props.length; i++)
		{
			String[] params = (props[i]).split(":");
			if (params.length == 2)
			{
				for (int j = 0; j < customProps.size(); j++)
				{
					CusDeviceProp prop = customProps.get(j);
					if (prop.getId().equals(params[0]))
					{
						prop.setValue(params[1]);
						break;
					}			
				}
			}
		}
	}

	/**
	 * True whenever the network name is non-null, which includes the "" returned when settings
	 * cannot be loaded.
	 */
	public boolean isHasNetwork()
	{
		return (getNetworkName() != null);
	}

	public String getNetworkName()
	{
		// Returns "" when settings cannot be loaded, and otherwise the stored value, which may be
		// null.
		if (deviceSettings == null)
			loadDeviceSettings();
		
		if (deviceSettings == null)
			return "";
		
		return deviceSettings.getNetworkName();
	}

	/**
	 * Only the literal "Local Network" (in any case) is localized; other names are shown as
	 * stored.
	 */
	public String getLocalizedNetworkName()
	{
		String netName = getNetworkName();
		if (netName == null)
			return "";
		else if (netName.equalsIgnoreCase("Local Network"))
			return LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "local_network", null);
		else
			return netName;
	}

	/**
	 * TPM values come straight from propServer on every call.
	 */
	public Boolean isTPMSupported()
	{
		return propServer.isTPMSupported(moId);
	}

	public String getTpmStatus()
	{
		return propServer.getTpmStatus(moId);
	}

	public String getTpmManufacturer()
	{
		return propServer.getTpmManufacturer(moId);
	}

	public String getTpmManufacturerVersion()
	{
		return propServer.getTpmManufacturerVersion(moId);
	}

	public String getTpmVersion()
	{
		return propServer.getTpmVersion(moId);
	}

	
	public String getAgentName()
	{
		// Agent name and address pass the settings' values through, with "" only when the settings
		// are missing.
		if (deviceSettings == null)
			loadDeviceSettings();
		if (deviceSettings == null)
			return "";
		
		return deviceSettings.getAgentName();
	}

	/**
	 * Gives the same value as getAgentName, but "" instead of null when the name is missing.
	 */
	public String getLocalizedAgentName()
	{
		if (deviceSettings == null)
			loadDeviceSettings();
		if (deviceSettings == null || deviceSettings.getAgentName() == null)
			return "";
		else
			return getAgentName();
	}

	public String getAgentAddress()
	{
		if (deviceSettings == null)
			loadDeviceSettings();
		
		if (deviceSettings == null)
			return "";
		
		return deviceSettings.getAgentAddress();
	}

	public String getMainReadCommunity()
	{
		return NOCHANGE;
	}

	public void setMainReadCommunity(String newValue)
	{
		// Ignores null and the sentinel like the other Main setters; readCommunity is sent only
		// when it differs from readCommunityOld.
		if (newValue!=null && !newValue.equalsIgnoreCase(NOCHANGE))
			readCommunity = newValue;
	}

	public String getReadCommunity()
	{
		// Same pattern as the other SNMP getters: without communication data both fields become
		// "".
		if (communicationProps == null)
		{
			loadCommunication();
		}
		if (communicationProps == null)
		{
			readCommunity = "";
			readCommunityOld = "";
			return readCommunity;
		}
		if (communicationProps.getReadCommunity()==null)
			logger.debug("snmp error = "+communicationProps.getErrorMsg());
			
		readCommunity = (communicationProps.getReadCommunity()==null)?"":communicationProps.getReadCommunity(); 
		readCommunityOld = readCommunity;
		return readCommunity;
	}

	public void setReadCommunity(String newValue)
	{
	}

	public String getMainWriteCommunity()
	{
		return NOCHANGE;
	}

	public void setMainWriteCommunity(String newValue)
	{
		if (newValue!=null && !newValue.equalsIgnoreCase(NOCHANGE))
			writeCommunity = newValue;
	}

	public String getWriteCommunity()
	{
		if (communicationProps == null)
		{
			loadCommunication();
		}
		if (communicationProps == null)
		{
			writeCommunity = "";
			writeCommunityOld = "";
			return writeCommunity;
		}
		if (communicationProps.getWriteCommunity()==null)
			logger.debug("snmp error = "+communicationProps.getErrorMsg());
		
		writeCommunity = (communicationProps.getWriteCommunity()==null)?"":communicationProps.getWriteCommunity();
		writeCommunityOld = writeCommunity;

		// the write community is masked for display
		return (writeCommunity.isEmpty())?"":"********";
	}

	public void setWriteCommunity(String newValue)
	{
	}

	public String getMainSnmpTimeout()
	{
		return NOCHANGE;
	}

	public void setMainSnmpTimeout(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainSnmpTimeout()");
		logger.debug("newValue = "+newValue);
		if (newValue!=null && !newValue.equalsIgnoreCase(NOCHANGE))
			snmpTimeout = newValue;
	}

	public String getSnmpTimeout()
	{
		if (communicationProps == null)
		{
			loadCommunication();
		}
		if (communicationProps == null)
		{
			snmpTimeout = "";
			snmpTimeoutOld = "";
			return snmpTimeout;
		}
		//check load snmp error...
		if (communicationProps.getTimeout()==null)
			logger.debug("snmp error = "+communicationProps.getErrorMsg());
		
		// Stored in milliseconds and shown in whole seconds by long division, so 5000 gives "5"
		// and 2500 gives "2"; setSubmitButton multiplies by 1000 again.
		snmpTimeout = (communicationProps.getTimeout()==null)?"":String.valueOf(communicationProps.getTimeout()/1000L);
		snmpTimeoutOld = snmpTimeout;

		return snmpTimeout;
	}

	public void setSnmpTimeout(String newValue)
	{
	}

	public String getMainSnmpRetries()
	{
		return NOCHANGE;
	}

	public void setMainSnmpRetries(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainSnmpRetries()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && !newValue.equalsIgnoreCase(NOCHANGE))
			snmpRetries = newValue;
	}

	public String getSnmpRetries()
	{
		if (communicationProps == null)
		{
			loadCommunication();
		}
		if (communicationProps == null)
		{
			snmpRetries = "";
			snmpRetriesOld = "";
			return snmpRetries;
		}
		if (communicationProps.getRetry()==null)
			logger.debug("snmp error = "+communicationProps.getErrorMsg());
		
		// A missing retry count becomes "", which the apply turns into 0.
		snmpRetries = (communicationProps.getRetry()==null)?"":String.valueOf(communicationProps.getRetry());
		snmpRetriesOld = snmpRetries;
		return snmpRetries;
	}

	public void setSnmpRetries(String newValue)
	{
	}

	public String getMainManagedS()
	{
    	return NOCHANGE;
	}

    
	public void setMainManagedS(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainManagedS()");
		logger.debug("newValue = "+newValue);
		// Any non-empty value other than the sentinel and "false" marks the device as managed.
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase(NOCHANGE))
		{
			if (newValue.equalsIgnoreCase("false"))
				manageDevice = false;
			else
				manageDevice = true;
		}
	}

	/**
	 * Localized yes or no for the managed flag. isManaged loads monitoring when it is missing, and
	 * English words cover missing translations.
	 */
	public String getManagedS()
	{
    	if (monitoring == null)
        {
        	isManaged();
        }
    	
    	String yes = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "yes", null);
    	if (yes == null)
    		yes = "yes";
    	String no = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "no", null);
    	if (no == null)
    		no = "no";
   
    	return manageDevice ? yes : no;
	}

	public String getConnectionType() {
		if (deviceSettings == null)
            loadDeviceSettings();
		
		// Translates "connection_type_" plus the lowercased type, so "USB" gives the key
		// "connection_type_usb".
		return (deviceSettings != null && deviceSettings.getConnectionType() != null)
				? Device.getText("connection_type_" + deviceSettings.getConnectionType().toLowerCase())
				: "";
	}

	
	public boolean isNetworkDevice() {
		if (deviceSettings == null)
            loadDeviceSettings();
		
		if (deviceSettings == null || deviceSettings.getConnectionType() == null)
		{
			logger.error("isNetworkDevice: deviceSettings or connection type is NULL");
			return false;
		}
		
	    // A network device only when the type equals the NETWORK enum name, ignoring case.
	    if (Printer.CONNECTION_TYPE.NETWORK.name().equalsIgnoreCase(deviceSettings.getConnectionType())) 
	    	return true;

	    return false;
	}

	
	public void setManagedS(String newValue)
	{
	}

	/**
	 * Loads monitoring if needed and derives the managed flag. It is true when there is no
	 * monitoring data or no managed value, and false only for "disabled" in any case. The result
	 * also becomes manageDeviceOld, and the polling getters call this to load monitoring.
	 */
	public boolean isManaged()
	{
		if (monitoring == null)
        {
        	loadMonitoring();
        }
    	if (monitoring == null)
        {
        	logger.debug("monitoring is null");
        	manageDevice = true;
        }
        else
        {
            manageDevice = monitoring.getManaged() == null || monitoring.getManaged().equalsIgnoreCase("disabled") == false;
        }
		manageDeviceOld = manageDevice;
		return manageDevice;
	}

	/**
	 * Sets the flag directly; setMainManagedS is the sentinel-aware path.
	 */
	public void setManaged(boolean newValue)
	{
		logger.debug("SingleDevicePropBean::setManageDevice()");
		logger.debug("newValue = "+newValue);
		manageDevice = newValue;
	}

	public String getMainEnableStatusPolling()
	{
		return NOCHANGE;
	}

	public void setMainEnableStatusPolling(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainEnableStatusPolling()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase(NOCHANGE))
		{
			enableStatusPolling = newValue;
		}
	}

	/**
	 * For an unmanaged device the shown switch is forced to "false", while the Old value keeps the
	 * device's real setting. If the device had status polling enabled, the two differ,
	 * isMonitoringChanged reports a change and the next apply sends "disabled". Without monitoring
	 * data it returns "false" and leaves the fields alone.
	 */
	public String getEnableStatusPolling()
	{
		if (monitoring == null)
        {
        	isManaged();
        }
    	if (monitoring == null)
        {
    		return  "false";
        }
    	if (manageDevice == false)
    	{
    		logger.debug("manageDevice = false, turn off enableStatusPolling");
    		enableStatusPolling =  "false";
    		enableStatusPollingOld = (monitoring.getstatusEnabled()!=null && monitoring.getstatusEnabled().equalsIgnoreCase("disabled"))?"false":"true"; 
    	}
    	else
    	{
    		enableStatusPolling = (monitoring.getstatusEnabled()!=null && monitoring.getstatusEnabled().equalsIgnoreCase("disabled"))?"false":"true";
    		enableStatusPollingOld = enableStatusPolling;
    	}
    	
		return enableStatusPolling;
	}

	public void setEnableStatusPolling(String newValue)
	{
	}

	public String getMainEnableCounterPolling()
	{
		return NOCHANGE;
	}

	public void setMainEnableCounterPolling(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainEnableCounterPolling()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase(NOCHANGE))
		{
			enableCounterPolling = newValue;
		}
	}

	/**
	 * Same handling as getEnableStatusPolling, for counter polling.
	 */
	public String getEnableCounterPolling()
	{
		if (monitoring == null)
        {
        	isManaged();
        }
    	if (monitoring == null)
        {
    		return  "false";
        }
    	if (manageDevice == false)
    	{
    		logger.info("manageDevice = false, turn off enableTonerPolling");
    		enableCounterPolling =  "false";
    		enableCounterPollingOld = (monitoring.getcounterEnabled()!=null && monitoring.getcounterEnabled().equalsIgnoreCase("disabled"))?"false":"true"; 
    	}
    	else
    	{
    		enableCounterPolling = (monitoring.getcounterEnabled()!=null && monitoring.getcounterEnabled().equalsIgnoreCase("disabled"))?"false":"true";
    		enableCounterPollingOld = enableCounterPolling;
    	}
    	
		return enableCounterPolling;
	}

	public void setEnableCounterPolling(String newValue)
	{
	}

	public String getMainEnableTonerPolling()
	{
		return NOCHANGE;
	}

	public void setMainEnableTonerPolling(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainEnableTonerPolling()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase(NOCHANGE))
		{
			enableTonerPolling = newValue;
		}
	}

	/**
	 * Same handling as getEnableStatusPolling, for toner polling.
	 */
	public String getEnableTonerPolling()
	{
		if (monitoring == null)
        {
        	isManaged();
        }
    	if (monitoring == null)
        {
    		return  "false";
        }
    	if (manageDevice == false)
    	{
    		logger.debug("manageDevice = false, turn off enableTonerPolling");
    		enableTonerPolling =  "false";
    		enableTonerPollingOld = (monitoring.gettonerEnabled()!=null && monitoring.gettonerEnabled().equalsIgnoreCase("disabled"))?"false":"true"; 
    	}
    	else
    	{
    		enableTonerPolling = (monitoring.gettonerEnabled()!=null && monitoring.gettonerEnabled().equalsIgnoreCase("disabled"))?"false":"true";
    		enableTonerPollingOld = enableTonerPolling;
    	}
    	
		return enableTonerPolling;
	}

	public void setEnableTonerPolling(String newValue)
	{
	}

	public String getMainEnableFirmwarePolling()
	{
		return NOCHANGE;
	}

	
	public void setMainEnableFirmwarePolling(String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainEnableFirmwarePolling()");
		logger.debug("newValue = "+newValue);
		
		if (newValue!=null && newValue.length() > 0 && !newValue.equalsIgnoreCase(NOCHANGE))
		{
			enableFirmwarePolling = newValue;
		}
	}

	/**
	 * Same handling as getEnableStatusPolling, for firmware polling.
	 */
	public String getEnableFirmwarePolling()
	{
		if (monitoring == null)
        {
        	isManaged();
        }
    	if (monitoring == null)
        {
    		return  "false";
        }
    	if (manageDevice == false)
    	{
    		logger.debug("manageDevice = false, turn off enableFirmwarePolling");
    		enableFirmwarePolling =  "false";
    		enableFirmwarePollingOld = (monitoring.getfwEnabled()!=null && monitoring.getfwEnabled().equalsIgnoreCase("disabled"))?"false":"true"; 
    	}
    	else
    	{
    		enableFirmwarePolling = (monitoring.getfwEnabled()!=null && monitoring.getfwEnabled().equalsIgnoreCase("disabled"))?"false":"true";
    		enableFirmwarePollingOld = enableFirmwarePolling;
    	}
    	
		return enableFirmwarePolling;
	}


    public void setEnableFirmwarePolling(String newValue) {
    }

    
    // status polling
    public String getMainStatusPolling() {
        return NOCHANGE;
    }


    public void setMainStatusPolling(String newValue) {
        logger.debug("SingleDevicePropBean::setMainStatusPolling()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase(NOCHANGE)) {
            return;
        } 
        
        this.statusPolling = newValue;
    }


    /**
     * Missing monitoring gives "0" without changing the fields; otherwise the interval is copied
     * into statusPolling and its Old snapshot.
     */
    public String getStatusPolling() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "0";
        }
        
        statusPolling = (monitoring.getstatusTime() == null ? "0" : monitoring.getstatusTime().toString());
        statusPollingOld = statusPolling;
        return statusPolling;
    }


    public void setStatusPolling(String newValue) {
    }


    // counter polling
    public String getMainCounterPolling() {
        return NOCHANGE;
    }


    public void setMainCounterPolling(String newValue) {
        logger.debug("SingleDevicePropBean::setCounterPolling()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase(NOCHANGE)) {
            return;
        }

        this.counterPolling = newValue;
    }


    /**
     * Same as getStatusPolling, for the counter interval.
     */
    public String getCounterPolling() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "0";
        }

        counterPolling = (monitoring.getcountersTIme() == null ? "0" : monitoring.getcountersTIme().toString());
        counterPollingOld = counterPolling;
        return counterPolling;
    }


    public void setCounterPolling(String newValue) {
    }


    // toner polling
    public String getMainTonerPolling() {
        return NOCHANGE;
    }


    public void setMainTonerPolling(String newValue) {
        logger.debug("SingleDevicePropBean::setTonerPolling()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase(NOCHANGE)) {
            return;
        }

        this.tonerPolling = newValue;
    }


    public String getTonerPolling() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "0";
        }

        tonerPolling = (monitoring.gettonerTime() == null ? "0" : monitoring.gettonerTime().toString());
        tonerPollingOld = tonerPolling;
        return tonerPolling;
    }


    public void setTonerPolling(String newValue) {
    }


    // firmware polling
    public String getMainFirmwarePolling() {
        return NOCHANGE;
    }


    public void setMainFirmwarePolling(String newValue) {
        logger.debug("SingleDevicePropBean::setMainFirmwarePolling()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase(NOCHANGE)) {
            return;
        }
        
        this.firmwarePolling = newValue;
    }


    public String getFirmwarePolling() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "0";
        }

        firmwarePolling = (monitoring.getfwTime() == null ? "0" : monitoring.getfwTime().toString());
        firmwarePollingOld = firmwarePolling;
        return firmwarePolling;
    }


    public void setFirmwarePolling(String newValue) {
    }


    // status unit
    public String getMainStatusPollingUnit() {
        return NOCHANGE;
    }


    public void setMainStatusPollingUnit(String newValue) {
        logger.debug("SingleDevicePropBean::setMainStatusPollingUnit()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase(NOCHANGE)) {
            return;
        }

        this.statusPollingUnit = newValue;
    }


    /**
     * The unit falls back to CYCLE_MINUTE here, while the field starts as CYCLE_SECOND.
     */
    public String getStatusPollingUnit() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return CYCLE_MINUTE;
        }

        statusPollingUnit = (monitoring.getstatusUnit() == null ? CYCLE_MINUTE : monitoring.getstatusUnit());
        statusPollingUnitOld = statusPollingUnit;
        return statusPollingUnit;
    }


    public void setStatusPollingUnit(String newValue) {
    }


    // counter unit
    public String getMainCounterPollingUnit() {
        return NOCHANGE;
    }


    public void setMainCounterPollingUnit(String newValue) {
        logger.debug("SingleDevicePropBean::setMainCounterPollingUnit()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase(NOCHANGE)) {
            return;
        }
        
        this.counterPollingUnit = newValue;
    }


    /**
     * Same as getStatusPollingUnit, for the counter unit.
     */
    public String getCounterPollingUnit() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return CYCLE_MINUTE;
        }

        counterPollingUnit = (monitoring.getcounterUnit() == null ? CYCLE_MINUTE : monitoring.getcounterUnit());
        counterPollingUnitOld = counterPollingUnit;
        return counterPollingUnit;
    }


    public void setCounterPollingUnit(String newValue) {
    }


    // toner unit
    public String getMainTonerPollingUnit() {
        return NOCHANGE;
    }


    public void setMainTonerPollingUnit(String newValue) {
        logger.debug("SingleDevicePropBean::setMainTonerPollingUnit()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase(NOCHANGE)) {
            return;
        }
        
        this.tonerPollingUnit = newValue;
    }


    /**
     * Toner and firmware units fall back to CYCLE_HOUR.
     */
    public String getTonerPollingUnit() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return CYCLE_HOUR;
        }

        tonerPollingUnit = (monitoring.gettonerUnit() == null ? CYCLE_HOUR : monitoring.gettonerUnit());
        tonerPollingUnitOld = tonerPollingUnit;
        return tonerPollingUnit;
    }


    public void setTonerPollingUnit(String newValue) {
    }


    // firmware unit
    public String getMainFirmwarePollingUnit() {
        return NOCHANGE;
    }


    public void setMainFirmwarePollingUnit(String newValue) {
        logger.debug("SingleDevicePropBean::setMainFirmwarePollingUnit()");
        logger.debug("newValue = " + newValue);
        
        if (newValue == null
                || newValue.length() <= 0 
                || newValue.equalsIgnoreCase(NOCHANGE)) {
            return;
        }
        
        this.firmwarePollingUnit = newValue;
    }


    public String getFirmwarePollingUnit() {
        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return CYCLE_HOUR;
        }

        firmwarePollingUnit = (monitoring.getfwUnit() == null ? CYCLE_HOUR : monitoring.getfwUnit());
        firmwarePollingUnitOld = firmwarePollingUnit;
        return firmwarePollingUnit;
    }


    public void setFirmwarePollingUnit(String newValue) {
    }


    // get information about next uploads
    public String getNextStatusPolling() {
    	// Shows the next poll time only for a connected, managed device with a scheduled time. The
    	// server value is parsed as epoch milliseconds into a Timestamp and formatted by
    	// DeviceMgnBean.getTimeString.
    	if(!isConnected()) {
            logger.debug("device is not connected. error code: " + communicationErr);
    		return "";
    	}

        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "";
        }

        if (manageDevice == false) {
            return "";
        }

        if (monitoring.getnexttatusTime() == null) {
            return "";
        }

    	Timestamp time = new Timestamp(Long.parseLong(monitoring.getnexttatusTime().toString()));
    	String s = DeviceMgnBean.getTimeString(time);
    	time = null;
    	
    	return s;
    }


    /**
     * Same checks as getNextStatusPolling, for the counter poll and, below, the toner and firmware
     * polls.
     */
    public String getNextCounterPolling() {
    	if(!isConnected()) {
            logger.debug("device is not connected. error code: " + communicationErr);
    		return "";
    	}

        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "";
        }

        if (manageDevice == false) {
            return "";
        }

        if (monitoring.getnextcountersTime() == null) {
            return "";
        }
        
    	Timestamp time = new Timestamp(Long.parseLong(monitoring.getnextcountersTime().toString()));
    	String s = DeviceMgnBean.getTimeString(time);
    	time = null;
    	return s;
    }


    public String getNextTonerPolling() {
    	if(!isConnected()) {
            logger.debug("device is not connected. error code: " + communicationErr);
    		return "";
    	}

        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "";
        }

        if (manageDevice == false) {
            return "";
        }

        if (monitoring.getnexttonerTime() == null) {
            return "";
        }

    	Timestamp time = new Timestamp(Long.parseLong(monitoring.getnexttonerTime().toString()));
    	String s = DeviceMgnBean.getTimeString(time);
    	time = null;
    	return s;
    }


    public String getNextFirmwarePolling() {
    	if(!isConnected()) {
            logger.debug("device is not connected. error code:" + communicationErr);
    		return "";
    	}

        if (monitoring == null) {
            isManaged();
        }

        if (monitoring == null) {
            return "";
        }

        if (manageDevice == false) {
            return "";
        }

        if (monitoring.getnextfwTime() == null) {
            return "";
        }

    	Timestamp time = new Timestamp(Long.parseLong(monitoring.getnextfwTime().toString()));
    	String s = DeviceMgnBean.getTimeString(time);
    	time = null;
    	return s;
    }

    
    /**
     * @return image
     */
    public String getImage() {
        return image;
    }


    /**
     * @return dist members list
     */
    public ArrayList getDistList() {
        // The distance list the constructor filled; replacing it changes what getDist finds.
        return dists;
    }


    /**
     * Set list of distributions to dist members list
     */
    public void setDistList(ArrayList newValue) {
        dists = newValue;
    }


    /**
     * @return settable true
     */
    public String getSettable() {
        return settable;
    }


    /**
     * set to settable true or false
     */
    public void setSettable(String newValue) {
        settable = newValue;
    }


    /**
     * @return settable false
     */
    public String getNonsettable() {
        return nonsettable;
    }


    /**
     * set to settable false
     */
    public void setNonsettable(String newValue) {
        nonsettable = newValue;
    }


    /**
     * @return custom icon usage true
     */
    public String getCustom() {
        return custom;
    }


    /**
     * set to custom icon usage true or false
     */
    public void setCustom(String newValue) {
        custom = newValue;
    }


    /**
     * @return firmware view selected
     */
    public String getFirmware() {
        return firmware;
    }


    /**
     * set to firmware view selected
     */
    public void setFirmware(String newValue) {
        firmware = newValue;
    }


    /**
     * @return firmware details view selected
     */
    public String getFirmwaredetails() {
        return firmwaredetails;
    }


    /**
     * set to firmware details view selected
     */
    public void setFirmwaredetails(String newValue) {
        firmwaredetails = newValue;
    }


    /**
     * @return counters view selected
     */
    public String getCounters() {
        return counters;
    }


    /**
     * set to counters view selected
     */
    public void setCounters(String newValue) {
        counters = newValue;
    }


    /**
     * @return features view selected
     */
    public String getFeatures() {
        return features;
    }


    /**
     * set to features view selected
     */
    public void setFeatures(String newValue) {
        features = newValue;
    }


    /**
     * @return address
     */
    public String getAddress() {
        // Falls back to lookUpaddress until lookUp or updateAddress fills address;
        // reloadDeviceProperties empties it again.
        if(address == null || address.length() <= 0) {
            address = this.lookUpaddress;
        }
        
        return address;
    }

    
    /**
     * deviceAddress
     */
    public String getDeviceAddress() {
        return this.lookUpaddress;
    }


    /**
     * set deviceAddress
     */
    public void setDeviceAddress(String newDeviceAddress) {
        logger.info("setDeviceAddress: "+newDeviceAddress);

        this.lookUpaddress = newDeviceAddress;
    }

    
    /**
     * submitCommunication
     */
    public String getSubmitCommunication() {
        return "";
    }


    /**
     * set submitCommunication
     */
    public void setSubmitCommunication(String newValue) {
        // Handles the choices on the not-connected page. Don't-show saves the preference and
        // continues, and skip just continues. Retry looks the device up again at lookUpaddress and
        // picks the next page from communicationErr. A null value throws.
        logger.info("setSubmitCommunication: newValue: " + newValue);

        if(newValue.equalsIgnoreCase(NO_ERR_COMMUNICATION_TIMEOUT_MSG)) { // No Show It Again checkbox
            showNotConnectMsg = "false";
            
            DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
            devMgn.saveToUserPreferences();

            nextPage = "deviceProp.faces";
        } else if(newValue.equalsIgnoreCase(SKIP)) {
            nextPage = "deviceProp.faces";
            
        } else if(newValue.equalsIgnoreCase(RETRY)) {
            logger.info("Retry: "+lookUpaddress);

            // lookUp resets communicationErr, which the branches below read.
            this.propServer = lookUp(lookUpaddress);

            // 80 means the device still does not answer.
            if(this.communicationErr == 80) {
                // device is not connected
                nextPage = "devicePropErrNC2.faces";

            } else if(this.communicationErr == 1) {
                // After a successful retry the new address is written to the device's stored
                // record, with moId and MAC address rewritten from the record itself. Failures are
                // only logged, and the accessor is always released.
                DeviceAccessor accessorRetry = null;
                
                MOClassFactory mofactory = MOClassFactory.getInstance();

                try {
                    accessorRetry = (DeviceAccessor)mofactory.getAccessor(moId, true);
                    String macAddress = (String)accessorRetry.getProperty(DeviceProperty.DEV_MACADDRESS, null);
                    
                    accessorRetry.setProperty(DeviceProperty.MO_ID, null, moId);
                    accessorRetry.setProperty(DeviceProperty.DEV_MACADDRESS, null, macAddress);
                    accessorRetry.setProperty(DeviceProperty.DB_IPADDRESS, null, lookUpaddress);

                    accessorRetry.updateObject();
                } catch(Exception ex) {
                    logger.error("Retry: address:"+lookUpaddress+" commErr: "+communicationErr+" Error: "+ex.getMessage(), ex);
                } finally {
                    if(accessorRetry != null && mofactory != null) {
                        mofactory.freeAccessor(accessorRetry);
                    }
                }

                // The page continues even if updating the stored address failed.
                nextPage = "deviceProp.faces";

            } else {
                // go back to error page
                nextPage = getErrorPage();
            }
        }
    }

    
    

    /**
     * nextPage
     */
    public String getNextPage() {
        return nextPage;
    }

    
    public void setNextPage(String newValue) {
        nextPage = newValue;
    }


    

    /*
     *  Get ErrorPage for the current error code
     */
    public String getErrorPage() {
        // Maps communicationErr to a page: 120 to the RMI error page, 80 and 1000 to the
        // not-connected page while showNotConnectMsg is "true", 81 to the second not-connected
        // page, 82 to the invalid-address page and 83 to the name-resolution page. Anything else,
        // including 1, goes to the properties page.
        if(this.communicationErr == 120) {
            String plugname = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "device_prop", null);
            if(plugname != null && plugname.length() > 0) {
                try {
                    // URL-encoded as UTF-8 so the name can travel as a query parameter.
                    plugname = URLEncoder.encode(plugname, "UTF-8");
                } catch(UnsupportedEncodingException e) {
                    logger.error(e);
                }

                return "msgGeneralRMIErr.faces?plugname="+plugname;

            } else {
                return "msgGeneralRMIErr.faces";
            }
            
        } else if (this.communicationErr == 80) {
            // device is not connected
            if(showNotConnectMsg.equalsIgnoreCase("true")) {
                return "devicePropErrNC.faces";
            } else {
                return "deviceProp.faces";
            }

        } else if(this.communicationErr == 81) {
            return "devicePropErrNC2.faces";

        } else if(this.communicationErr == 82) {
            // invalid IP address
            return "devicePropErrIVD.faces";

        } else if(this.communicationErr == 83) {
            // name resolution failed
            return "devicePropErrNR.faces";
        
        } else if(this.communicationErr == 1000) {
            // unknown connection error
            if(showNotConnectMsg.equalsIgnoreCase("true")) {
                return "devicePropErrNC.faces";
            } else {
                return "deviceProp.faces";
            }

        } else {
            // all other errors
            return "deviceProp.faces";
        }
    }


    /**
     * showNotConnectMsg
     */
    public String getShowNotConnectMsg() {
        return this.showNotConnectMsg;
    }

    
    public void setShowNotConnectMsg(String newValue) {
        showNotConnectMsg = newValue;
    }


    
    
    public boolean isPropServerLoaded() {
    	return propServer == null;
    }

    
    /**
     * Gray when the polling controls are view-only, the device is unmanaged, or polling is paused.
     */
    public String getPollingCtrlStyle() {
        if(!isMonitoringViewOnly() && this.manageDevice && !isPollingInPause()) {
            return "text";
        } else {
            return "graytext";
        }
    }


    @Override
    public boolean isEventLogAvailable() {
        if(!super.isEventLogAvailable()) {
            return false;
        }
        
        try {
            if (eventLog==null) {
                loadEventLog();
            }
            if (eventLog == null) {
                return false;
            } 

            if (eventLog.geteventLog() == null 
                    && eventLog.geterrorMessage() != null
                    && (eventLog.geterrorMessage().equalsIgnoreCase("Not supported value")
                        || eventLog.geterrorMessage().equalsIgnoreCase("General Error"))) {
                logger.debug("eventLog.geteventLog() return null && eventLog.geterrorMessage() == Not supported property");
                return false;
            } 
        }
        catch(Exception ex){
            logger.error("propServer.getEventLog(" + moId + ") Exception.", ex);
            return false;
        }
        return true;
    }


    /**
     * Entry point for a device. moId is stored first, because lookUp and the later loads depend on
     * it. Then the stored printer record is read, the address to contact is chosen, and lookUp
     * connects. In static-IP mode, or when the mode cannot be read, the stored IP is used;
     * otherwise the host name comes from the record, then the network interface with the printer's
     * MAC, then the sys name.
     */
    public void startCommunication(String moId) {
        this.moId = moId;
        Printer printer = DelegateManager.getPDeviceDelegate().getPrinter(moId);
        
        this.ipAddress = printer.getIpAddress();

        this.cacheDisplayName = printer.getDisplayName() == null ? "" : printer.getDisplayName();

        logger.info("startComm: "+moId+"|"+ipAddress+"|"+cacheDisplayName+"|"+printer.getBasedModelName() + "|" + printer.getHostName() + "|" + printer.getSysName() + "|"+ printer.getFullyQualifiedName());

        //-- check the device communication mode
        DeviceCommValue deviceCommValue = null;
        
        try {
            // Reading the communication mode is best effort. A failure leaves it null, which the
            // check below treats as static mode.
            deviceCommValue = DelegateManager.getAdminManagerDelegate().getDeviceComm();
            
            if(deviceCommValue == null) {
                logger.error("startComm: deviceCommValue is NULL");
            }
        } catch(Exception ex) {
            logger.error("startComm: getDeviceComm: "+ex.getMessage(), ex);
        }


        this.domainVisible = false;
        if(deviceCommValue != null && 
                (deviceCommValue.getDeviceCommMode() != DeviceCommValue.DEVICE_COMM_STATIC_IP)) {
        	
        	
            // not static IP mode
            this.domainVisible = true;

            String hostname = printer.getHostName();

            // With no host name in the record, the code searches for the network interface whose
            // MAC address equals the printer's, using an exact equals comparison.
            if(hostname == null || hostname.isEmpty()) {
                logger.error("startComm: Host is EMPTY");

                // try get hostname from NetworkInterface
                String mac = printer.getMacAddress();
                NetworkInterface netInterfaceCurrent = null;
                Collection<NetworkInterface> netInterfaceSet = null;
	        	try {
					netInterfaceSet = DelegateManager.getNetworkInterfaceDelegate().getNetworkInterfaces(printer.getMoId());
				} catch (TargetDelegateException e) {
					logger.error("Cannot load networkInterfaces list", e);
					e.printStackTrace();
				}
	        	if (netInterfaceSet!=null) {
		        	for (NetworkInterface netInterface : netInterfaceSet) {
		                if (mac.equals(netInterface.getMacAddress())) {
		                    netInterfaceCurrent = netInterface;
		                    break;
		                }
		            }
	        	}
                if(netInterfaceCurrent != null) {
                    hostname = netInterfaceCurrent.getHostName();
                    logger.info("startComm: Host found: "+hostname);
                }
            }

            // The sys name is the last resort, even if it is empty too.
            if(hostname == null || hostname.isEmpty()) {
                // if the host name is empty, use the SysName
                hostname = printer.getSysName();
                logger.warn("startComm: Host is EMPTY. Using SysName: "+hostname);
            }

            this.hostName = hostname;
            // The resolved host name becomes both the editable value and its baseline, so it is
            // not reported as a change.
            this.hostNameOld = this.hostName;
            this.lookUpaddress = hostname;

            logger.info("startComm: Volatile mode: "+this.lookUpaddress);

            
        } else {
            // static IP 
            this.lookUpaddress = this.ipAddress;
            logger.info("startComm: Static mode: "+this.lookUpaddress);
        }

        // propServer is replaced by whatever lookUp returns, even when the connection check
        // failed.
        propServer = lookUp(lookUpaddress);
    }

    
    /**
     * Marks a device whose connection lookUp has just verified. refresh trusts that mark once and
     * then clears it, so later refreshes check the connection again.
     */
    private Map<String, Boolean> connectionStatusMap = new HashMap<String, Boolean >();

    /**
     * With no property server it only tries to connect. Otherwise the first refresh after a
     * successful lookUp goes straight to refreshDB. Later ones call checkConnection first and
     * refresh only on success, mapping the error text to communicationErr (80, 82, 83 or 1000). A
     * RemoteException from checkConnection sets 120.
     */
    public void refresh(String pollingid) {    	        	        	
    	logger.info("Refresh: "+moId+"|"+this.lookUpaddress+"|"+pollingid+"|"+cacheDisplayName);
    	
		if(propServer == null) {
			propServer = lookUp(lookUpaddress);
		}	        
		
		else {
			try {
				String connectMsg = null;
				
				// == works here because lookUp stores the Boolean.TRUE instance; a missing entry
				// is null and takes the checking path.
				if(connectionStatusMap.get(moId) ==Boolean.TRUE){
					try {
						// The code is set to success before refreshDB, and failures inside
						// refreshDB are only logged without changing it.
						communicationErr = 1;		
						logger.info("Refresh: DB: Starting... "+moId+"|"+this.getAddress());
						long timeStart = System.currentTimeMillis();
						propServer.refreshDB(moId,pollingid);                                            
						long time = System.currentTimeMillis() - timeStart;
						logger.info("Refresh: DB: Finished: "+moId+"|"+this.getAddress()+" Time: "+time + " ms");
					} catch(RemoteException ex) {
						logger.error("Refresh: DB: RemoteException: "+moId+"|"+this.getAddress());					
					} catch(Exception ex) {
						logger.error("Refresh: DB: "+moId+"|"+this.getAddress()+" "+ex.getMessage(), ex);
	                }	                
					
					connectionStatusMap.put(moId,Boolean.FALSE);					
				}else {
					
				
				logger.info("Refresh: Check connection: "+moId+"|"+this.getAddress());
				// The connection is checked against the displayed address from getAddress.
				connectMsg = (String)propServer.checkConnection(this.getAddress(), moId);
				if(connectMsg == null) {
					try {
	                	communicationErr = 1;
	                		                	
	                	logger.info("Refresh: DB: Starting... "+moId+"|"+this.getAddress());
	                	long timeStart = System.currentTimeMillis();
	                	propServer.refreshDB(moId,pollingid);	        
	                	long time = System.currentTimeMillis() - timeStart;
	                	logger.info("Refresh: DB: Finished: "+moId+"|"+this.getAddress()+" Time: "+time + " ms");
	                } catch(RemoteException ex) {
	                	logger.error("Refresh: DB: RemoteException: "+moId+"|"+this.getAddress());
	                } catch(Exception ex) {
	                	logger.error("Refresh: DB: "+moId+"|"+this.getAddress()+" "+ex.getMessage(), ex);
	                }
				} else if (connectMsg.equalsIgnoreCase("Communication Error")) {
	            	communicationErr = 80;
	            }
	            else if (connectMsg.equalsIgnoreCase("Invalid IP Address Error")) {
	            	communicationErr = 82;
	            } else if (connectMsg.equalsIgnoreCase("Name Resolution Error")) {
	            	communicationErr = 83;
	            } else {
	            	communicationErr = 1000;
	            }
				
				}
				
			} catch(RemoteException e1) { // rmi error
                logger.error("Refresh: ERR_SERVER_NOTFOUND");
                communicationErr = 120;
            } 
		}        
    }


	/**
	 * Drops every cached value object and derived value, then reloads the supplies, the 3D
	 * troubleshooting data and the monitoring state at once.
	 */
	public void reloadDeviceProperties() {
		// Properties
		supProps = null;
		deviceSettings = null;
		operationPanel = null;
		curProps = null;
		monitoring = null;
		communicationProps = null;
		eventLog = null;
		mv3d = null;
		// the detailed counters' rows too, which only a color device's settings fill again
		functionCounters = paperSizeCounters = null;

		troubleshootingIdx = "0";
		// the toner levels the ...S getters keep are read again, not the last device's
		tonerB = tonerC = tonerM = tonerY = -100;

		cleanCustomProps();
		address = "";
		// will try to connect and reload data

		loadSupplyProp();
		loadThreeDTrouble();
		isManaged();
	}


	/**
	 * Gets the property server from DelegateManager and checks the connection to the given
	 * address. The server is returned even when the check fails; it is null only when
	 * DelegateManager has none. communicationErr records the outcome: 1, 80, 82, 83, 1000, or 120
	 * when the server is missing or throws.
	 */
	public PropRmiInterface lookUp(String lookUpaddress) {
		logger.info("lookUp: " + lookUpaddress);

		// Because propServer is cleared first, updateAddress cannot load device settings on a
		// failure, and its getIpAddress uses any cached settings or else the ipAddress field.
		this.propServer = null;
		PropRmiServer propServerInterface = null;

		try {
			propServerInterface = DelegateManager.getPropRmiServer();
			if (propServerInterface == null) {
				logger.error("propServerInterface is NULL");
				communicationErr = 120;
				updateAddress(propServerInterface);
				return propServerInterface;
			}
			// A null result from checkConnection means the device answered.
			String err = (String) propServerInterface.checkConnection(lookUpaddress, moId);
			if (err == null) {
				communicationErr = 1;
				// Only the current moId stays marked as verified.
				if (connectionStatusMap != null) {
					connectionStatusMap.clear();
				} else {
					connectionStatusMap = new HashMap<String, Boolean>();
				}
				connectionStatusMap.put(moId, Boolean.TRUE);

				DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
				// While the user is in the new-devices group, the device list is reloaded from
				// cache and the map's device list is flagged for a reset.
				if (devMgn.getCurGroupId().startsWith("KMNETADMIN.ALLDEVICES.NEWDEVICES")) {
					devMgn.getDevices().loadDevicesFromCache(true);
					devMgn.getMap().setResetDevicesList(true);
				}

				// address becomes the address that answered.
				address = lookUpaddress;

				logger.info("lookUp: " + lookUpaddress + " - OK");
			} else {
				logger.error("lookUp: checkConnection result: " + err);
				if (err.equalsIgnoreCase("Communication Error")) {
					communicationErr = 80;
				} else if (err.equalsIgnoreCase("Invalid IP Address Error")) {
					communicationErr = 82;
				} else if (err.equalsIgnoreCase("Name Resolution Error")) {
					communicationErr = 83;
				} else {
					communicationErr = 1000;
				}
				updateAddress(propServerInterface);
			}
		} catch (Exception ex) {
			logger.error("lookUp: " + ex.getMessage(), ex);
			communicationErr = 120;
			updateAddress(propServerInterface);
		}

		return propServerInterface;
	}


	/**
	 * Linear search of dists; 2.0 is returned when no entry matches the vendor and group ids.
	 */
	private float getDist(int vendorId, int groupId) {
		K3Distance dist;
		for (int i = 0; i < dists.size(); i++) {
			dist = (K3Distance) dists.get(i);
			if (dist.getVendorId() == vendorId && dist.getGroupId() == groupId) {
				return dist.getValue();
			}
		}
		return (float) 2.0;
	}


	public void loadDistsFromXML(InputStream xmlFile) {
		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(true);
			factory.setNamespaceAware(false);
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			// Every error is logged and swallowed, so dists keeps any entries added before the
			// failure.
			parser.parse(xmlFile, new K3DistanceXMLHandler(dists));

		} catch (SAXException e) {
			logger.error("loadDistsFromXML SAXException", e);
		} catch (IllegalArgumentException e) {
			logger.error("loadDistsFromXML IllegalArgumentException", e);
		} catch (IOException e) {
			logger.error("loadDistsFromXML IOException", e);
		} catch (Exception e) {
			logger.error("loadDistsFromXML Exception", e);
		} finally {
			if (xmlFile != null) {
				try {
					xmlFile.close();
				} catch (IOException e) {
					logger.error("loadDistsFromXML IOException", e);
				}
			}
		}
	}


	/**
	 * Splits a count in hundredths of a second (8640000 per day) into days, hours, minutes and
	 * seconds: 9006100 gives 1 day, 1 hour, 1 minute and 1 second, i.e. "1,1:1:1". s / 100 is
	 * integer division, so seconds are truncated. Zero or negative input gives "0,0:0:0".
	 */
	private String getSysUpTimeString(int sysUpTime) {
		int d, h, m, s;

		if (sysUpTime <= 0) {
			return "0,0:0:0";
		}

		d = sysUpTime / 8640000;
		s = sysUpTime - d * 8640000;
		h = s / 360000;
		s -= h * 360000;
		m = s / 6000;
		s -= m * 6000;

		s = Math.round(s / 100);

		return d + "," + h + ":" + m + ":" + s;
	}


	/**
	 * Fetches the device settings, clearing the field first so a failure leaves null. It also
	 * refreshes the device list when the new-devices group is open, sets showEqId and
	 * showHostName, and builds the detailed counter rows for networked color devices.
	 * isNetworkDevice runs after deviceSettings is assigned, so it does not load again.
	 */
	private void loadDeviceSettings() {
		logger.error("loadDeviceSettings: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.deviceSettings = null;

		if (this.propServer == null) {
			logger.error("loadDeviceSettings: propServer is null");
			return;
		}

		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		// Same new-devices refresh as in lookUp; it runs on every settings load.
		if (devMgn.getCurGroupId().startsWith("KMNETADMIN.ALLDEVICES.NEWDEVICES")) {
			devMgn.getDevices().loadDevicesFromCache(true);
			devMgn.getMap().setResetDevicesList(true);
		}

		try {
			this.deviceSettings = (DeviceSetting) this.propServer.getDevSetProps(moId);
			if (deviceSettings != null) {
				if (deviceSettings.eqid == null)
					showEqId = false;
				else
					showEqId = true;
				if (deviceSettings.hostName == null)
					showHostName = false;
				else
					showHostName = true;

				// Detailed counter rows are built only for networked devices whose colorMono is
				// "Color"; other devices keep null rows.
				if (this.isNetworkDevice() && "Color".equalsIgnoreCase(this.deviceSettings.colorMono)) {
					this.fillCountersArrays(deviceSettings);
				}
			}
		} catch (NullPointerException e) {
			logger.error("loadDeviceSettings: moid: " + moId + " " + e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error("loadDeviceSettings: moid: " + moId + " " + e.getMessage(), e);
		} catch (Exception e) {
			logger.error("loadDeviceSettings: moid: " + moId + " " + e.getMessage(), e);
		}
	}


	/**
	 * Same shape as the other loaders: clear the cache, give up when propServer is null, otherwise
	 * fetch and log how long the call took. Exceptions are logged and leave the field null.
	 */
	private void loadSupplyProp() {
		logger.info("Load Supply: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.supProps = null;

		if (this.propServer == null) {
			logger.error("Load Supply: propServer is NULL");
			return;
		}

		try {
			logger.info("Load Supply: Starting... Get Supply: " + moId + "|" + getAddress());
			long timeStart = System.currentTimeMillis();
			this.supProps = (SupplyProps) this.propServer.getSupProps(moId);
			long time = System.currentTimeMillis() - timeStart;
			logger.info("Load Supply: Finished Get Supply: " + moId + "|" + getAddress() + " Time: " + time + " ms");
		} catch (RemoteException ex) {
			logger.error("Load Supply: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Supply: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}


	/**
	 * The monitoring, communication, panel and status loaders follow the same clear, check and
	 * fetch shape.
	 */
	private void loadMonitoring() {
		logger.info("Load Monitor: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.monitoring = null;

		if (this.propServer == null) {
			logger.error("Load Monitor: propServer is NULL");
			return;
		}		

		try {
			this.monitoring = (Monitoring) this.propServer.getMonitoring(moId);
		} catch (RemoteException ex) {
			logger.error("Load Monitor: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Monitor: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}


	private void loadCommunication() {
		logger.info("Load Comm: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.communicationProps = null;

		if (this.propServer == null) {
			logger.error("Load Comm: propServer is NULL");
			return;
		}
		
		try {
			this.communicationProps = this.propServer.getCommunicationProps(moId);
		} catch (RemoteException ex) {
			logger.error("Load Comm: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Comm: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}


	/**
	 * The server returns either an EventLog or an error text; anything other than an EventLog
	 * leaves the cache null.
	 */
	private void loadEventLog() {
		logger.info("Load Event: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.eventLog = null;

		if (this.propServer == null) {
			logger.error("Load Event: propServer is NULL");
			return;
		}		

		try {
			Object temp = this.propServer.getEventLog(moId);
			if (temp instanceof EventLog) {
				eventLog = (EventLog) temp;
			} else {
				logger.error("Error generated while getting the event log: " + (String) temp);
				eventLog = null;
			}
		} catch (RemoteException ex) {
			logger.error("Load Event: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Event: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}


	// return true if we will try to generate the troubleshooting
	private boolean loadThreeDTroubleServer() {
		logger.info("Load 3DProps: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		// The 3D data and the current alert are both cleared first. False is returned when the
		// server is missing or fails, or when the data has an error code above 0 or lacks the
		// model id, vendor id or option flag.
		this.device3D = null;
		
		currentAlertData = null;

		if (this.propServer == null) {
			logger.error("Load 3DProps: propServer is NULL");
			return false;
		}

		try {
			logger.info("Load 3DProps: Starting... " + moId + "|" + getAddress());
			long timeStart = System.currentTimeMillis();
			this.device3D = this.propServer.get3DProps(moId);
			long time = System.currentTimeMillis() - timeStart;
			logger.info("Load 3DProps: Finished: " + moId + "|" + getAddress() + " Time: " + time + " ms");
			// Unwanted alerts are purged right after loading, before the checks below.
			device3D.purgeUnwantedAlerts();
		} catch (RemoteException ex) {
			logger.error("Load 3DProps: RemoteException: " + moId + "|" + getAddress());
			this.device3D = null;
			return false;
		} catch (Exception ex) {
			logger.error("Load 3DProps: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
			this.device3D = null;
			return false;
		}

		if (device3D == null) {
			logger.error("Load 3DProps: device3D is NULL");
			return false;
		}
		if (device3D.getErrorCode() > 0) {
			logger.error("Load 3DProps: Error Code: " + device3D.getErrorCode() + " Message: " + device3D.getErrorMessage());
			return false;
		}
		// The ids are boxed, and a null id or option flag ends the load with false.
		if (device3D.getModelId() == null) {
			logger.error("Load 3DProps: ModelId is NULL. Message: " + device3D.getModelIdMessage());
			return false;
		}
		if (device3D.getVendorId() == null) {
			logger.error("Load 3DProps: VendorId is NULL. Message: " + device3D.getVendorIdMessage());
			return false;
		}
		if (device3D.getOptionFlag() == null) {
			logger.error("Load 3DProps: Option Flag is NULL. Message: " + device3D.getOptionFlagMessage());
			return false;
		}

		return true;
	}


	/**
	 * Creates the generator only once. It is created unconditionally when os.name is empty, and on
	 * systems whose name contains "Window" or "window"; elsewhere it stays null. realPath appears
	 * only in the log messages.
	 */
	private void loadKcMV3D() {
		logger.info("Load KcMV3D ...");
		String osString = System.getProperty("os.name");
		String realPath = "";
		String sysArchString = System.getProperty("sun.arch.data.model");

		if (mv3d == null) {
			try {
				if (osString == null || osString.length() <= 0) {
					mv3d = new KM3DGenerator();
				} else {
					mv3d = null;

					//for windows
					if (osString.indexOf("Window") >= 0 || osString.indexOf("window") >= 0) {					
						// The library name depends on the data model, "32" or "64"; other values
						// leave realPath empty but still create the generator.
						if(sysArchString.equals("32")){
							realPath = NetAdmin.getModelSupportDirectory() + File.separator + "KcMV3Da.dll";
						}
						else if(sysArchString.equals("64")){
							realPath = NetAdmin.getModelSupportDirectory() + File.separator + "KcMV3Da64.dll";
						}
						mv3d = new KM3DGenerator();
					}
				}

			} catch (UnsatisfiedLinkError e) {
				logger.error("loadKcMV3D UnsatisfiedLinkError, path = " + realPath, e);
			} catch (SecurityException e) {
				logger.error("loadKcMV3D SecurityException, path = " + realPath, e);
			} catch (Exception e) {
				logger.error("loadKcMV3D Exception, path = " + realPath, e);
			}
		}
	}


	/**
	 * Replaces the alert list with only its state-code entries.
	 */
	private void removeAlertCodes() {
		ArrayList<AlertData> stateCode = new ArrayList<AlertData>();

		for (AlertData ad : device3D.getAlerts()) {
			if (ad.isStateCode()) {
				stateCode.add(ad);
			}
		}

		device3D.setAlerts(stateCode);
	}
	

	/**
	 * Sets up the generator for the device and branches on its return value. Above 0x00040000 the
	 * device counts as a new module: only state-code alerts are kept, the alert vector size
	 * becomes 6 and the generator fills in extra alert data. Otherwise the last state-code alert
	 * is removed. The remaining alert codes are then added to troubleShootings without duplicates.
	 */
	private void load3DInfoAndErr(String dataPath) {

		int bgColorR = 98;
		int hlColorR = 255;
		int bgColorG = 151;
		int hlColorG = 0;
		int bgColorB = 193;
		int hlColorB = 0;

		int vendorId, modelId, ret;

		// The boxed ids are unboxed here, after loadThreeDTroubleServer has checked them for null.
		vendorId = device3D.getVendorId().intValue();
		modelId = device3D.getModelId().intValue();

		// Zero ids mean no model data, so nothing is set up and troubleShootings stays as it was
		// cleared.
		if (vendorId == 0 || modelId == 0)
			return;

		if (mv3d == null)
			loadKcMV3D();

		if (mv3d == null) {
			return;
		}

		// mv3d is not null right now
		// initialise library

		ret = mv3d.setup3D(device3D.getModelName(), dataPath, device3D.getVendorId(), device3D.getModelId(), device3D.getOptionFlag(), 0, getDist(device3D.getVendorId(),
				device3D.getModelId()), bgColorR, bgColorG, bgColorB, hlColorR, hlColorG, hlColorB);

		if (ret > 0x00040000) {
			device3D.setNewModule(true);
			this.removeAlertCodes();
			device3D.setAlertVectorSize(6);
			mv3d.populateExtraAlertInfo(device3D);
		} else {
			device3D.setNewModule(false);
			// Only the last state-code alert found is removed; when there is none, remove(null)
			// removes nothing unless the list holds a null entry.
			AlertData stateCode = null;
			for (AlertData ad : device3D.getAlerts()) {
				if (ad.isStateCode()) {
					stateCode = ad;
				}
			}
			device3D.getAlerts().remove(stateCode);
		}

		if (!device3D.getAlerts().isEmpty()) {

			// Adding the troubleshootings to the ArrayList
			for (int i = 0; i < device3D.getAlerts().size(); i++) {
				AlertData.AlertDataCodes alertDataCodes = device3D.getAlerts().get(i).getAlert();
				// contains relies on AlertDataCodes equality, so a repeated code appears only
				// once.
				if (!troubleShootings.contains(alertDataCodes))
					troubleShootings.add(alertDataCodes);
			}

			int nAlert[];
			AlertData.AlertDataCodes alertDataCodes;
							
			if (!device3D.isNewModule()) {
				// Old module only. Each code is tried on the generator from last to first, so
				// removals do not shift entries not yet visited. A tip id of 255 asks for the next
				// error instead, and a result of 65535 or more, or a negative one, drops that
				// code.
				for (int j = (troubleShootings.size() - 1); j >= 0; j--) {
					// Setting the Alert Table using the MV3dSetAlertTable function
					alertDataCodes = troubleShootings.get(j);
					nAlert = alertDataCodes.getAlertTable();
					
					this.alertValuesFromDevice = nAlert;

					mv3d.MV3DSetAlertTable(nAlert, 1);

					int sIdx = mv3d.MV3DGetTroubleTipID();

					if (sIdx == 255) {
						sIdx = mv3d.MV3DGoNextError();
					}
					if (sIdx >= 65535 || sIdx < 0) {
						troubleShootings.remove(j);
					}

				}
			}
		}
	}


	/**
	 * Resolves the alert at troubleshootingIdx, clamped to the last entry ("7" with three alerts
	 * uses index 2). New-module devices store that alert's data and hand it to the generator.
	 * Old-module devices load its table into the generator, keep it in currentAlert for the image
	 * name and read the tip index: 255 is replaced by the next error, and 65535 or more becomes
	 * -1.
	 */
	private void loadTroubleshootingErr() {

		if (troubleShootings.size() <= 0) {
			troubleshootingStringIdx = -1;
			return;
		}

		// A negative index clears the tip.
		int idx = Integer.parseInt(troubleshootingIdx);

		if (idx < 0) {
			troubleshootingStringIdx = -1;
			return;
		}

		if (idx >= troubleShootings.size()) {
			idx = troubleShootings.size() - 1;
		}

		AlertData.AlertDataCodes params = troubleShootings.get(idx);
		int nAlert[] = params.getAlertTable();

		StringBuilder sb = new StringBuilder();

		sb.append(params.toString());

		if (sb.length() > 0) {
			sb.insert(0, "\nAlert Array: \n");
			logger.info(sb.toString());
		}

		// Code to set the current alert data for the new MV3D module:
		if (device3D.isNewModule()) {
			currentAlertData = device3D.getAlertData(troubleShootings.get(idx));
			mv3d.setDeviceInformation(currentAlertData);
		} else {
			this.alertValuesFromDevice = nAlert;

			// set the alerts
			mv3d.MV3DSetAlertTable(nAlert, 1);
			currentAlert = nAlert;

			troubleshootingStringIdx = mv3d.MV3DGetTroubleTipID();

			if (troubleshootingStringIdx == 255) {
				troubleshootingStringIdx = mv3d.MV3DGoNextError();
			}
			logger.info("Troubleshooting String Idx = " + troubleshootingStringIdx);

			if (troubleshootingStringIdx >= 65535) {
				troubleshootingStringIdx = -1;
			}
		}
	}


	private int [] alertValuesFromDevice = null;

		
	
	
	/**
	 * Full troubleshooting load. It clears the previous state and image, and stops for devices
	 * that fail isGalmerioPrinter or whose 3D data cannot be loaded. It then sets up the generator
	 * and alerts, draws the image, and switches to the troubleshooting tab when alerts exist and
	 * no tab is pinned.
	 */
	private void loadThreeDTrouble() {
		logger.info("Load 3DTrouble: " + moId);
		clear3DTroubleshootingParam();

		if (isGalmerioPrinter() == false) {
			// do nothing
			logger.info("Load 3DTrouble: Not Galmerio printer -> exit.");
			return;
		}

		if (loadThreeDTroubleServer() == false) {
			return;
		}

		// Zero ids mean the device has no model data for the generator.
		int modelId = device3D.getModelId();
		int vendorId = device3D.getVendorId();

		if (modelId == 0 || vendorId == 0) {
			logger.error("Load 3DTrouble: venderId: " + modelId + ", groupId: " + vendorId + " -> exit");
			return;
		}

		// Set the file path to the data xml file
		String dataPath = NetAdmin.getModelSupportDirectory() + File.separator + "kcmv3ddata" + File.separator;

		// Set the file path to the image file
		FacesContext context = FacesContext.getCurrentInstance();
		// The image root comes from the real path of the web application's kcmv3ddata directory;
		// generate3DImage receives the part before that name.
		ServletContext servletContext = (ServletContext) context.getExternalContext().getContext();
		String imagePath = servletContext.getRealPath(File.separator + "kcmv3ddata");
		int n = imagePath.lastIndexOf("kcmv3ddata");
		// Sets up the generator and collects alerts; when no generator could be created, the
		// method stops before drawing.
		load3DInfoAndErr(dataPath);

		if (mv3d == null) {
			logger.error("Load 3DTrouble: mv3d is NULL -> exit");
			return;
		}

		if (!device3D.getAlerts().isEmpty()) {
			loadTroubleshootingErr();
		} else {
			// if there are no alerts, set a default alert table
			int[] nAlert = { 5, 1001, 10, 1, 0 };
			mv3d.MV3DSetAlertTable(nAlert, 1);
		}

		// Generate the 3D image
		generate3DImage(imagePath.substring(0, n));
		
		// isTroubleShootingAvailable sees the image generated just above, so it does not load
		// again.
		if(!forcedSelectedTabId){
			if(this.isTroubleShootingAvailable() && troubleShootings.size()>0)
				this.selectedTabId=TROUBLESHOOTING_TAB;
		}
		
		logger.info("Load 3DTrouble: selectedTabId = " + selectedTabId);
	}


	/**
	 * The file name is built from moId (with '.' and '?' turned into '_', uppercased), the tip
	 * index (with '-' as '_') and the alert digits. moId "a.b", index -1 and alerts {5,1} give
	 * "KCMV3D_A_B__1_51.JPG". The file goes to path + "images\", and the page refers to it as
	 * "../images/" + name.
	 */
	private void generate3DImage(String path) {
		String objId = moId.replace('.', '_');
		objId = objId.replace('?', '_');
		objId = objId.toUpperCase();

		String tbs = troubleshootingStringIdx + "";
		tbs = tbs.replace('-', '_');

		String imgFileName = "KCMV3D_" + objId + "_" + tbs + "_" + getAlertNumString() + ".JPG";

		String imgPath = path + "images\\" + imgFileName;
		mv3d.generate3D(imgPath, 200, 200);

		image = "../images/" + imgFileName;
	}


	/**
	 * Digits are joined without separators, so {1,23} and {12,3} both give "123"; a null table
	 * gives "".
	 */
	private String getAlertNumString() {
		StringBuilder sb = new StringBuilder();
		if (currentAlert != null) {
			for (int i : currentAlert) {
				sb.append(i);
			}
		} else {
			sb.append("");
		}
		return sb.toString();
	}


	/**
	 * Resets the troubleshooting state and tries to delete the previous image. image holds the
	 * relative web path "../images/...", which java.io.File resolves against the working
	 * directory, and the result is only logged. Finally image points at the placeholder.
	 */
	private void clear3DTroubleshootingParam() {
		mv3d = null;
		troubleShootings.clear();
		troubleshootingStringIdx = -1;
		alertValuesFromDevice = null;

		if (image != null && image.indexOf("no3dimage.gif") < 0) {

			try {
				File f = new File(image);
				boolean result = f.delete();
				logger.info("f.delete() = " + result);
			} catch (SecurityException e) {
				logger.warn("delete image file SecurityException");
			} catch (Exception e) {
				logger.warn("delete image file Exception");
			}
		}

		image = "../images/no3dimage.gif";
	}


	/**
	 * Unlike the other loaders, the panel request also passes the displayed address.
	 */
	private void loadOperationPanel() {
		logger.info("Load Panel: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.operationPanel = null;

		if (this.propServer == null) {
			logger.error("Load Panel: propServer is NULL");
			return;
		}	

		try {
			this.operationPanel = (Opanel) this.propServer.getOpProps(moId, getAddress());
		} catch (RemoteException e) {
			logger.error("Load Panel: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Panel: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}
		

	private void loadStatus() {
		logger.info("Load Status: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.curProps = null;

		if (this.propServer == null) {
			logger.error("Load Status: propServer is NULL");
			return;
		}		

		try {
			this.curProps = (CurrentStatus) this.propServer.getCurProps(moId);
		} catch (RemoteException e) {
			logger.error("Load Status: RemoteException: " + moId + "|" + getAddress());
			this.curProps = null;
		} catch (Exception ex) {
			logger.error("Load Status: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
			this.curProps = null;
		}
	}


    /**
     * Creates one ApplyProp per changed field, holding its property id, label and new value.
     * Custom properties are compared by position with customPropsOld, which getCustomProps built
     * in the same order. When nothing differs the list is empty.
     */
    private ArrayList generateDeviceSettingsApplyList()
    {
        logger.info("generateDeviceSettingsApplyList: " + moId + "|" + getAddress() + "|" + cacheDisplayName);
        ArrayList<ApplyProp> props = new ArrayList<ApplyProp>();

        if(!displayName.equals(displayNameOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(DeviceProperty.DB_DEVICEDISPLAYNAME);
            p.setpropName("Display Name");
            p.setpropValue(displayName);
            props.add(p);
        }
        // Host name, domain, location, asset number, description and equipment id use the same
        // test, each with its own device property id.
        if(!hostName.equals(hostNameOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(DeviceProperty.DEV_HOSTNAME);
            p.setpropName("Host Name");
            p.setpropValue(hostName);
            props.add(p);
        }
        if(!domain.equals(domainOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(DeviceProperty.DB_DOMAIN);
            p.setpropName("Domain Name");
            p.setpropValue(domain);
            props.add(p);
        }
        if(!sysLocation.equals(sysLocationOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(DeviceProperty.DEV_SYSLOCATION);
            p.setpropName("sysLocation");
            p.setpropValue(sysLocation);
            props.add(p);
        }
        if(!assetNum.equals(assetNumOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(DeviceProperty.DEV_ASSETNUMBER);
            p.setpropName("Asset Number");
            p.setpropValue(assetNum);
            props.add(p);
        }
        if(!description.equals(descriptionOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(DeviceProperty.DB_DESCRIPTION);
            p.setpropName("Description");
            p.setpropValue(description);
            props.add(p);
        }
        if(!equipmentId.equals(equipmentIdOld))
        {
            ApplyProp p = new ApplyProp();
            p.setpropID(DeviceProperty.DEV_EQUIPMENTID);
            p.setpropName("Equipment ID");
            p.setpropValue(equipmentId);
            props.add(p);
        }
        // Relies on customPropsOld being at least as long as customProps, which holds while both
        // come from the same getCustomProps load.
        for(int i = 0; i < customProps.size(); ++i)
        {
            CusDeviceProp cProp = customProps.get(i);
            CusDeviceProp cPropOld = customPropsOld.get(i);
            {
                logger.info("generateDeviceSettingsApplyList: " + cPropOld.getValue() + " --> " + cProp.getValue());
                if(!cProp.getValue().equals(cPropOld.getValue()))
                {
                    ApplyProp p = new ApplyProp();
                    p.setpropID(cProp.getPropId());
                    p.setpropName(cProp.getName());
                    p.setpropValue(cProp.getValue());
                    logger.info("generateDeviceSettingsApplyList: "+p.getpropID()+", "+p.getpropName()+", "+p.getpropValue());
                    props.add(p);
                }
            }
        }

        return props;
    }


    /**
     * Any pair that differs triggers the communication write. The fields hold the real values, so
     * the masks the getters return play no part.
     */
    private boolean isCommunicationChanged()
    {
        if(!tcpipPort.equals(tcpipPortOld)) return true;
        if(ssl != sslOld) return true;
        if(!commandCenterAdminLogin.equals(commandCenterAdminLoginOld)) return true;
        if(!snmpVersion.equals(snmpVersionOld)) return true;
        if(!snmpTimeout.equals(snmpTimeoutOld)) return true;
        if(!snmpRetries.equals(snmpRetriesOld)) return true;
        if(!readCommunity.equals(readCommunityOld)) return true;
        if(!writeCommunity.equals(writeCommunityOld)) return true;
        if(!username.equals(usernameOld)) return true;
        if(!password.equals(passwordOld)) return true;
        if(!securityLevel.equals(securityLevelOld)) return true;
        if(!hash.equals(hashOld)) return true;
        if(!encryption.equals(encryptionOld)) return true;
        if(!loginUserName.equals(loginUserNameOld)) return true;
        if(!loginPassword.equals(loginPasswordOld)) return true;
        if(!authModeSwitch.equals(authModeSwitchOld)) return true;

        return false;
    }


    /**
     * Device-settings change check; it is also true when any custom property value changed.
     */
    private boolean isDeviceSettingsChanged()
    {
        if(!hostName.equals(hostNameOld)) return true;
        if(!domain.equals(domainOld)) return true;
        if(!sysLocation.equals(sysLocationOld)) return true;
        if(!assetNum.equals(assetNumOld)) return true;
        if(!description.equals(descriptionOld)) return true;
        if(!equipmentId.equals(equipmentIdOld)) return true;
        if(!displayName.equals(displayNameOld)) return true;

        for(int i = 0; i < customProps.size(); ++i)
        {
            CusDeviceProp cProp = customProps.get(i);
            CusDeviceProp cPropOld = customPropsOld.get(i);
            if(!cProp.getValue().equals(cPropOld.getValue())) return true;
        }

        return false;
    }


    /**
     * Monitoring change check, covering the managed flag and the firmware polling values too.
     */
    private boolean isMonitoringChanged()
    {
        if(manageDevice != manageDeviceOld) return true;
        if(!enableStatusPolling.equals(enableStatusPollingOld)) return true;
        if(!enableCounterPolling.equals(enableCounterPollingOld)) return true;
        if(!enableTonerPolling.equals(enableTonerPollingOld)) return true;
        if(!enableFirmwarePolling.equals(enableFirmwarePollingOld)) return true;
        if(!statusPolling.equals(statusPollingOld)) return true;
        if(!counterPolling.equals(counterPollingOld)) return true;
        if(!tonerPolling.equals(tonerPollingOld)) return true;
        if(!firmwarePolling.equals(firmwarePollingOld)) return true;
        if(!statusPollingUnit.equals(statusPollingUnitOld)) return true;
        if(!counterPollingUnit.equals(counterPollingUnitOld)) return true;
        if(!tonerPollingUnit.equals(tonerPollingUnitOld)) return true;
        if(!firmwarePollingUnit.equals(firmwarePollingUnitOld)) return true;

        return false;
    }


    /**
     * Empties customProps and refills it from the XML through CustPropsXMLHandler, which also
     * receives the column definitions; the stream is closed in every case.
     */
    private void loadCustomPropsFromXML(InputStream xmlFile, ArrayList<LVColumnItem> fullCusProps)
    {
        logger.debug("SingleDevicePropBean::loadCustomPropsFromXML()");

        //first clean
        for(int i = 0; i < customProps.size(); ++i)
        {
            customProps.get(i).clear();
        }
        customProps.clear();

        //and then read from xml
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(true);
            factory.setNamespaceAware(false);
            // external general entities are not resolved
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            SAXParser parser = factory.newSAXParser();
            parser.parse(xmlFile, new CustPropsXMLHandler(customProps, fullCusProps));
            logger.debug("customProps.size() = "+customProps.size());
        }
        catch(SAXException e)
        {
            logger.error("loadCustomPropsFromXML SAXException", e);
        }
        catch(IllegalArgumentException e)
        {
            logger.error("loadCustomPropsFromXML IllegalArgumentException", e);
        }
        catch(IOException e)
        {
            logger.error("loadCustomPropsFromXML IOException", e);
        }
        catch(Exception e)
        {
            logger.error("loadCustomPropsFromXML Exception", e);
        }
        finally
        {
            if (xmlFile != null)
            {
                try
                {
                    xmlFile.close();
                }
                catch(IOException e)
                {
                    logger.error("loadCustomPropsFromXML IOException", e);
                }
            }
        }
    }


    /**
     * Parses column definitions into arrList with a validating parser; unlike
     * loadCustomPropsFromXML it leaves closing the stream to the caller.
     */
    public void loadFullCustomPropsFromXML(InputStream custPropsxmlFile, ArrayList<LVColumnItem> arrList)
    {
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(true);
            factory.setNamespaceAware(false);
            // external general entities are not resolved
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            SAXParser parser = factory.newSAXParser();
            parser.parse(custPropsxmlFile, new LVXMLHandler(arrList));
        }
        catch(SAXException e)
        {
            logger.error("loadFullCustomPropsFromXML SAXException", e);
        }
        catch(IllegalArgumentException e)
        {
            logger.error("loadFullCustomPropsFromXML IllegalArgumentException", e);
        }
        catch(IOException e)
        {
            logger.error("loadFullCustomPropsFromXML IOException", e);
        }
        catch(Exception e)
        {
            logger.error("loadFullCustomPropsFromXML Exception", e);
        }

    }


    /**
     * Fills each custom property from the device settings and sets its read-only state from the
     * matching attribute: null makes it read-only, "NotSupported" removes it, "ReadOnly" makes it
     * read-only, anything else makes it writable. Duplex mode is also read-only unless a duplexer
     * reports "yes". Panel lock is removed on non-network devices, and auto sleep when its value
     * is empty or "hidden".
     */
    private void loadCustomPropsData()
    {
        logger.debug("SingleDevicePropBean::loadCustomPropsData()");
        if(deviceSettings == null)loadDeviceSettings();

        if(deviceSettings == null)
        {
            logger.debug("deviceSettings is null");
            return;
        }

        // Computed once, since removing properties does not change it.
        boolean isNetworkDevice = isNetworkDevice();

        // iterate backwards so unsupported properties can be removed in place
        for(int i = customProps.size()-1; i >= 0; --i)
        {
            CusDeviceProp p = customProps.get(i);
            // Every property that stays ends up with this empty choice list.
            ArrayList<SelectItem> data = new ArrayList<SelectItem>();

            {
                // Each branch parses the id again; an id that matches none of these properties
                // keeps the value and read-only state it already had.
                if (Integer.parseInt(p.getId()) == Property.DEFAULT_INPUT_NAME.getId())
                {
                    String attr = deviceSettings.getdefaultInAttrib();

                    logger.debug("deviceSettings.getdefaultInAttrib() = "+attr);
                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdefaultInput() == null ? "" : deviceSettings.getdefaultInput().toString();
                    logger.info("deviceSettings.getDefaultInput() = " + value);
                    p.setValue(Device.getText(value));
                }
                else if (Integer.parseInt(p.getId()) == Property.DUPLEX_MODE.getId())
                {
                    if(deviceSettings == null)loadDeviceSettings();
                    String attr = deviceSettings.getduplexModeAttrib();

                    logger.debug("deviceSettings.getduplexModeAttrib() = "+attr);
                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly") ||
                                 deviceSettings.duplexer == null ||
                                 deviceSettings.duplexer.equalsIgnoreCase("yes") == false)
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getduplexMode() == null ? "" : deviceSettings.getduplexMode();
                    p.setValue(Device.getText(value));
                    logger.debug("deviceSettings.getDuplexMode() = "+value);
                }
                else if (Integer.parseInt(p.getId()) == Property.OPERATION_PANEL_LANG_NAME.getId())
                {
                    String attr = deviceSettings.getpanelLanguageAttrib();
                    logger.debug("deviceSettings.getpanelLanguageAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getpanelLanguage() == null ? "" : deviceSettings.getpanelLanguage().toString();
                    logger.info("deviceSettings.getPanelLanguage() = "+value);
                    p.setValue(Device.getText(value));
                }
                else if (Integer.parseInt(p.getId()) == Property.PANEL_LOCK.getId())
                {
                    String attr = deviceSettings.getpanelLockAttrib();
                    logger.debug("deviceSettings.getpanelLockAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else if(attr.equalsIgnoreCase("NotSupported"))
                    {
                        customProps.remove(i);
                        continue;
                    }
                    else
                    {
                        if (isNetworkDevice == false)//hide
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }
                    String value = deviceSettings.getpanelLock() == null ? "" : deviceSettings.getpanelLock();
                    logger.info("getpanelLock: value: "+value);
                    value = Device.getText(value);
                    logger.info("getpanelLock: value translated: "+value);
                    p.setValue(value);
                }
                else if (Integer.parseInt(p.getId()) == Property.AUTO_SLEEP.getId())
                {
                    String attr = deviceSettings.getdevAutoSleepAttrib();

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdevAutoSleep();
                    logger.info("loadCustomPropsData: Auto Sleep: "+value);
                    if (value == null || value.isEmpty() || value.equalsIgnoreCase("hidden"))
                    {
                        customProps.remove(i);
                        continue;
                    }
                    else
                    {
                        value = Device.getText(value);
                    }
                    p.setValue(value);
                }
                else if (Integer.parseInt(p.getId()) == Property.SLEEP_TIMER.getId())
                {
                    String attr = deviceSettings.getsleepTimerAttrib();

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getsleepTimer() == null ? "" : deviceSettings.getsleepTimer().toString();
                    // The text "null" from the server becomes an empty value.
                    if (value.equals("null"))
                    {
                        value = "";
                    }
                    p.setValue(value);
                    logger.debug("deviceSettings.getsleepTimer() = "+value);
                }
                else if (Integer.parseInt(p.getId()) == Property.BUZZER.getId())
                {
                    String attr = deviceSettings.getdevBuzzerAttrib();
                    logger.debug("deviceSettings.getdevBuzzerAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdevBuzzer() == null ? "" : deviceSettings.getdevBuzzer();
                    p.setValue(Device.getText(value));
                    logger.debug("deviceSettings.getDevBuzzer() = "+value);
                }
                else if (Integer.parseInt(p.getId()) == Property.KIR.getId())
                {
                    String attr = deviceSettings.getkirAttrib();
                    logger.debug("deviceSettings.getkirAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdevKir() == null ? "" : deviceSettings.getdevKir();
                    p.setValue(Device.getText(value));
                    logger.debug("deviceSettings.getDevKir() = "+value);
                }
                else if (Integer.parseInt(p.getId()) == Property.ECO_PRINT.getId())
                {
                    String attr = deviceSettings.getdevEcoPrintAttrib();
                    logger.debug("deviceSettings.getdevEcoPrintAttrib() = "+attr);

                    if(attr == null)
                    {
                        p.setReadOnly(true);
                    }
                    else
                    {
                        if(attr.equalsIgnoreCase("NotSupported"))
                        {
                            customProps.remove(i);
                            continue;
                        }
                        else if (attr.equalsIgnoreCase("ReadOnly"))
                        {
                            p.setReadOnly(true);
                        }
                        else
                        {
                            p.setReadOnly(false);
                        }
                    }

                    String value = deviceSettings.getdevEcoPrint() == null ? "" : deviceSettings.getdevEcoPrint();
                    p.setValue(Device.getText(value));
                    logger.debug("deviceSettings.getdevEcoPrint() = "+value);
                }
                p.setDataList(data);
            }
        }
    }


    /**
     * Only "true" in any case means enabled; anything else, "false" included, is sent as disabled.
     */
    private String getEnableDisableString(String s)
    {
      if(s.equalsIgnoreCase("true"))return "enabled";
      return "disabled";
    }


    /**
     * Unpins the tab and returns to supplies.
     */
    public void cleanForcedSelectedTabId()
    {
      forcedSelectedTabId = false;
      selectedTabId = SUPPLIES_TAB;
    }


    /**
     * Bar value: -1 and -2 give "0", -3 gives "5", 0..100 the level itself, and anything else "0".
     */
    private String getTonerValue(int toner)
    {
        if(toner == -1)return "0";
        if(toner == -2)return "0";
        if(toner == -3)return "5";
        if(toner >= 0 && toner <= 100)return toner+"";
        return "0";
    }


    /**
     * Label: -1 and -2 give "?", -3 gives "5%", 0..100 a percentage, and anything else "0%". A
     * level of 0 shows "?" on the models isOrionGDI matches.
     */
    private String getTonerString(int toner)
    {
        if(toner == -1)return "?";
        if(toner == -2)return "?";
        if(toner == -3)return "5%";
        if(toner >= 0 && toner <= 100){
        	if (toner == 0 && isOrionGDI()) return "?";
        	return toner+"%";
        }
        return "0%";
    }

    
    /**
     * Compares against two model names ignoring case, using the display name only when the model
     * name is null; without settings it returns false.
     */
    private boolean isOrionGDI() {
    	boolean result = false;
    	if (deviceSettings != null) {
    		if (deviceSettings.getmodelName() != null) {
    			if (deviceSettings.getmodelName().equalsIgnoreCase("taskalfa 180") ||
    			deviceSettings.getmodelName().equalsIgnoreCase("taskalfa 220")) {
    				result = true;
    			}
    		} else if (deviceSettings.getdisplayName() != null) {
    			if (deviceSettings.getdisplayName().equalsIgnoreCase("taskalfa 180") ||
    			deviceSettings.getdisplayName().equalsIgnoreCase("taskalfa 220")) {
    				result = true;
    			}
    		}
    	}
    	return result;
    }


  /**
   * Besides returning a level, this sets monoPrinter and tonerLevelSupported, so those flags are
   * only meaningful after a call. Returns 0 when no data is available, and -1 for a colour device
   * that fails isGalmerioPrinter().
   */
  private int loadToner(int toner)
  {
    if(supProps == null)
    {
      loadSupplyProp();
    }
    if(supProps != null)
    {
      logger.debug("supProps.gettonerLevel() = " + supProps.gettonerLevel());
      // On a failed polling attempt, the toner level is null; and instead the
      // error is reported. In that case, just return zero for the toner level.
      if(supProps.gettonerLevel() == null)
      {
        logger.debug("supProps error = " + supProps.geterrorCode() + " : " 
                + supProps.geterrorMessage());
        return 0;
      }
      // Four or more levels mean a color device, and the caller's index is used directly: 0 cyan,
      // 1 magenta, 2 yellow, 3 black, as the getters pass them. A device that fails
      // isGalmerioPrinter gives -1, which the getters show as "0" or "?".
      if(supProps.gettonerLevel().size() >= 4)
      {
        monoPrinter = false;
        tonerLevelSupported = true;
        //processing for SNMP TonerSet polling.
        if(!isGalmerioPrinter())
        {
          return -1;
        }
        Object obj = supProps.gettonerLevel().get(toner);
        if(obj != null)
        {
          // Levels arrive as objects and are parsed from their text; a non-numeric level throws to
          // the getter.
          return Integer.parseInt(obj.toString());
        }
        logger.debug("supProps.gettonerLevel().get(" + toner + ") = null");
        return 0;
      }
      else if(supProps.gettonerLevel().size() > 0)
      {
        monoPrinter = true;
        tonerLevelSupported = true;
        if(toner == 3)
        {
          Object obj = supProps.gettonerLevel().get(0);
          if(obj != null)
          {
            return Integer.parseInt(obj.toString());
          }
          logger.debug("supProps.gettonerLevel().get(0) = null");
          return 0;
        }
      }
      else
      {
        // No levels at all means mono with toner levels unsupported.
        monoPrinter = true;
        tonerLevelSupported = false;
      }
    }
    else
    {
      logger.debug("supProps is null");
    }
    return 0;
  }


  private String tonerContainerNameBlack = " ";

  private String tonerContainerNameCyan = " ";

  private String tonerContainerNameMagenta = " ";

  private String tonerContainerNameYellow = " ";

  /**
   * Reloaded from the server by each of the four container-name getters.
   */
  private Vector tonerContainerNames = null;


  private static String TONER_CONTAINER = "Toner Container";

  private static String TONER_CARTRIDGE = "Cartridge";

  private static String TONER_KIT = "Kit";

  private static String TONER = "Toner";


  /** Loads the toner container names from the property server */
  private Vector loadTonerContainerNames()
  {
    // Starts as an empty Vector, so callers get an empty list when there is no server or the call
    // throws a RemoteException.
    tonerContainerNames = new Vector();

    if (propServer != null)
    {
      try
      {
        // The server result is cast to a Vector of names.
        tonerContainerNames =
                (Vector)propServer.getTonerContainerName(moId);
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
        return tonerContainerNames;
      }
    }
    
    return tonerContainerNames;
  }


  /**
   * Validates the toner container name and returns it if valid.
   * Returns null if the toner container name contains "Toner Container",
   * "Cartridge", "Toner", "Kit" or "/" else it returns the
   * toner container name itself.
   */
  private String getValidContainerNames(String inputName)
  {
    // The checks are case-sensitive, and "Toner" alone already rejects any name containing "Toner
    // Container". So "ABC-1K" is kept, while "Toner Kit" and "A/B" are not.
    if (!inputName.contains(TONER_CONTAINER) &&
        !inputName.contains(TONER_CARTRIDGE) &&
        !inputName.contains(TONER) &&
        !inputName.contains(TONER_KIT) &&
        !inputName.contains("/"))
    {
      return inputName;
    }
    return null;
  }


  /** Get the tonerContainerName for the BLACK toner */
  public String getTonerContainerNameBlack()
  {
    // Black comes from entry 0 when there are exactly two names and from entry 3 when there are
    // more than four; with one, three or four names it stays blank. A rejected name also shows as
    // " ".
    tonerContainerNameBlack = " ";

    //load the container names
    tonerContainerNames = loadTonerContainerNames();

    //check for the container name from vector
    if (tonerContainerNames.size() == 2)
    {
      tonerContainerNameBlack =
              getValidContainerNames((String)tonerContainerNames.get(0));
    }
    else if (tonerContainerNames.size() > 4)
    {
      tonerContainerNameBlack =
              getValidContainerNames((String)tonerContainerNames.get(3));
    }

    return tonerContainerNameBlack != null ? tonerContainerNameBlack : " ";
  }


  /** Set the tonerContainerName for the BLACK toner */
  public void setTonerContainerNameBlack(String tonerContainerNameBlack)
  {
    this.tonerContainerNameBlack = tonerContainerNameBlack;
  }


  /** Get the tonerContainerName for the CYAN toner */
  public String getTonerContainerNameCyan()
  {
    // Two names mean mono and no cyan; from three names on, cyan is entry 0.
    tonerContainerNameCyan = " ";

    //load the container names
    tonerContainerNames = loadTonerContainerNames();

    if (tonerContainerNames.size() == 2)
    {
      //monochrome case: no cyan container
      tonerContainerNameCyan = null;
    }
    else if (tonerContainerNames.size() > 1)
    {
      tonerContainerNameCyan =
              getValidContainerNames((String)tonerContainerNames.get(0));
    }

    return tonerContainerNameCyan != null ? tonerContainerNameCyan : " ";
  }


  /** Set the tonerContainerName for the CYAN toner */
  public void setTonerContainerNameCyan(String tonerContainerNameCyan)
  {
    this.tonerContainerNameCyan = tonerContainerNameCyan;
  }


  /** Get the tonerContainerName for the MAGENTA toner */
  public String getTonerContainerNameMagenta()
  {
    // Magenta is entry 1 once there are three or more names.
    tonerContainerNameMagenta = " ";

    //load the container names
    tonerContainerNames = loadTonerContainerNames();

    if (tonerContainerNames.size() == 2)
    {
      tonerContainerNameMagenta = null;
    }
    else if (tonerContainerNames.size() > 2)
    {
      tonerContainerNameMagenta =
              getValidContainerNames((String)tonerContainerNames.get(1));
    }

    return tonerContainerNameMagenta != null ? tonerContainerNameMagenta : " ";
  }


  /** Set the tonerContainerName for the MAGENTA toner */
  public void setTonerContainerNameMagenta(String tonerContainerNameMagenta)
  {
    this.tonerContainerNameMagenta = tonerContainerNameMagenta;
  }


  /** Get the tonerContainerName for the YELLOW toner */
  public String getTonerContainerNameYellow()
  {
    // Yellow is entry 2 once there are four or more names.
    tonerContainerNameYellow = " ";

    //load the container names
    tonerContainerNames = loadTonerContainerNames();

    if (tonerContainerNames.size() == 2)
    {
      //monochrome case: no yellow container
      tonerContainerNameYellow = null;
    }
    else if (tonerContainerNames.size() > 3)
    {
      tonerContainerNameYellow =
              getValidContainerNames((String)tonerContainerNames.get(2));
    }

    return tonerContainerNameYellow != null ? tonerContainerNameYellow : " ";
  }


  /** Set the tonerContainerName for the YELLOW toner */
  public void setTonerContainerNameYellow(String tonerContainerNameYellow)
  {
    this.tonerContainerNameYellow = tonerContainerNameYellow;
  }


  /**
   * Writes an event log file as HTML, so that it looks like formatted data
   * in a web browser.
   */
  public void generateEventLogFile(String filePath, String errorString, EventLog eventLog) {
      // Writes a small HTML page with the title, IP address, display name (the field, or
      // cacheDisplayName when it is empty) and file path. After that comes either the localized
      // error notice, when errorString is non-null, or a two-column table of page count and
      // message for each event. Write errors are logged, and the writer is always closed.
      String title = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "title", null);
      String eventLogLabel = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", "event_log", null);
      String ipLabel = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", "ip_address", null);
      String displayNameLabel = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", "display_name", null);
      String pageCount = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", "page_count",null);
      String filePathLabel = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", "file_path", null);
      OutputStreamWriter fileWriter = null;
      try {
          File file = new File(filePath);
          fileWriter = new OutputStreamWriter(new FileOutputStream(file), DeviceMgnBean.ENCODING);

          // HTML header
          fileWriter.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n");
          fileWriter.write("<html>\r\n");
          fileWriter.write("<head>\r\n");
          fileWriter.write("   <meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">\r\n");
          fileWriter.write("   <title>" + title + " " + eventLogLabel + "</title>\r\n");
          fileWriter.write("</head>\r\n");

          // HTML body
          fileWriter.write("<body bgcolor=\"#ffffff\" text=\"#000000\">\r\n");
          fileWriter.write("   <p>\r\n");
          fileWriter.write("      <font face=\"Verdana, sans-serif, Arial, Helvetica\" size=\"4\">\r\n");
          fileWriter.write("      <b>" + title + " " + eventLogLabel + "</b>\r\n");
          fileWriter.write("   </p>\r\n");
          fileWriter.write("   <p>\r\n");
          fileWriter.write("      <font face=\"Verdana, sans-serif, Arial, Helvetica\" size=\"2\">\r\n");

          // Values that come from the device or the file system are escaped; labels from the
          // bundles are written as they are.
          fileWriter.write("      <b>" + ipLabel + ": " + escapeHtml(ipAddress) + "</b><br>\r\n");
          if (displayName != null && displayName.length() > 0) {
              fileWriter.write("      <b>" + displayNameLabel + ": " + escapeHtml(displayName) + "</b><br>\r\n");
          } else {
              fileWriter.write("      <b>" + displayNameLabel + ": " + escapeHtml(cacheDisplayName) + "</b><br>\r\n");
          }
          fileWriter.write("      <b>" + filePathLabel + ": " + escapeHtml(filePath) + "</b>\r\n");
          fileWriter.write("   </p><br>\r\n");

          // Any non-null errorString, even "", selects the notice; the raw error text is only
          // logged.
          if (errorString != null) {
              String err = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
                      "err_eventlog",
                      null);
              if (err != null) {
                  fileWriter.write("   <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;" +
                          "color:black;font-size:12px;\">\r\n");
                  fileWriter.write("      " + err + "\r\n");
                  fileWriter.write("   </span><br>\r\n");

              }
              logger.warn("event log error = " + errorString);
          } else if (eventLog != null) {

              // The table is written only when there is no error string and a log object exists.
              fileWriter.write("   <table width=\"80%\" cellpadding=\"2px\" cellspacing=\"0\" border=\"1\">\r\n");
              // Column headers
              fileWriter.write("      <tr>\r\n");
              fileWriter.write("         <td width=\"20%\">\r\n");
              fileWriter.write("            <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;color:black;font-size:12px;font-weight:bold;\">\r\n");
              // Page Count
              fileWriter.write("                  " + pageCount + "\r\n");
              fileWriter.write("            </span>\r\n");
              fileWriter.write("         </td>\r\n");
              fileWriter.write("         <td width=\"80%\">\r\n");
              fileWriter.write("            <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;color:black;font-size:12px;font-weight:bold;\">\r\n");
              // Log Message
              fileWriter.write("               " + eventLogLabel + "\r\n");
              fileWriter.write("            </span>\r\n");
              fileWriter.write("         </td>\r\n");
              fileWriter.write("      </tr>\r\n");
              // Data cells
              for (int i = 0; i < eventLog.geteventLog().size(); i++) {
                  // Each entry is a Vector whose first element is the page count and whose second
                  // is the message.
                  Vector v = (Vector)eventLog.geteventLog().get(i);
                  fileWriter.write("      <tr>\r\n");
                  fileWriter.write("         <td width=\"20%\">\r\n");
                  fileWriter.write("            <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;color:black;font-size:12px;\">\r\n");
                  fileWriter.write("               " + escapeHtml(v.get(0).toString()) + "\r\n");
                  fileWriter.write("            </span>\r\n");
                  fileWriter.write("         </td>\r\n");
                  fileWriter.write("         <td width=\"80%\">\r\n");
                  fileWriter.write("            <span style=\"font-family: Verdana, sans-serif, Arial, Helvetica;color:black;font-size:12px;\">\r\n");
                  fileWriter.write("               " + escapeHtml(v.get(1).toString()) + "\r\n");
                  fileWriter.write("            </span>\r\n");
                  fileWriter.write("         </td>\r\n");
                  fileWriter.write("      </tr>\r\n");
              }
              fileWriter.write("   </table>\r\n");
          }
          fileWriter.write("</body>\r\n");
          fileWriter.write("</html>\r\n");
      } catch (IOException e) {
          logger.error("write event log IOException", e);
      } catch (Exception e) {
          logger.error("write event log Exception", e);
      } finally {
          if (fileWriter != null) {
              try {
                  fileWriter.close();
              } catch (IOException e) {
                  logger.error("write event log IOException", e);
              }
          }
      }
  }


  /** Encodes plain text for inclusion in HTML content. */
  private static String escapeHtml(String text)
  {
    // Replaces the five HTML-special characters with entities, so a<b & 'c' becomes a&lt;b &amp;
    // &#39;c&#39;; null stays null.
    if (text == null)
    {
      return null;
    }
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }


  /** Updates the device address value */
  private void updateAddress(PropRmiInterface propServerTmp)
  {
    // Chooses the address to show after a failed lookUp. In static-IP mode, or when no server is
    // given, it is the IP. Otherwise it is the server's fully qualified name for moId, falling
    // back to the IP when that name is empty or the call fails. A mode that cannot be read is
    // treated like a non-static mode.
    logger.info("updateAddress: ..."  );
    DeviceCommValue deviceCommValue = null;

    // Fetch the deviceCommValue
    try
    {
      // Failures to read the mode are logged and treated like a non-static mode.
      AdminManagerDelegate adminDelegate = DelegateManager.getAdminManagerDelegate();
      deviceCommValue =  adminDelegate.getDeviceComm();
    }
    catch (AdminDelegateException ex)
    {
      logger.error("updateAddress: AdminDelegateException: " + ex);
    }

    if (deviceCommValue == null)
    {
      logger.error("updateAddress: deviceCommValue is NULL");
    }
    else
    {
      logger.info("updateAddress: DeviceCommMode: " + deviceCommValue.getDeviceCommMode());
    }
    // exit early with the IP address if static IP addressing is used
    if (deviceCommValue != null &&
        deviceCommValue.getDeviceCommMode() == DeviceCommValue.DEVICE_COMM_STATIC_IP)
    {
      // In static-IP mode the address is the IP, even when a name is known.
      address = getIpAddress();
      logger.info("updateAddress: static IP: " + address);
      return;
    }

    // at this point another mode is used or we weren't able to load the deviceCommValue

    // bail out if the propServer is null
    if (propServerTmp == null)
    {
      logger.error("propServer is NULL");
      address = getIpAddress();
      logger.info("updateAddress: " + address);
      return;
    }

    // now attempt to get the FQN address, falling back to the IP address if it's not available
    Object fqn = null;
    try
    {
      // The fully qualified name may come back as any object; its text is what gets used.
      fqn = propServerTmp.getFQN(moId);
    }
    catch (NullPointerException e)
    {
      logger.error("updateAddress: getFQN: NullPointerException", e);
    }
    catch (RemoteException e)
    {
      logger.error("updateAddress: getFQN: RemoteException", e);
    }
    catch (Exception e)
    {
      logger.error("updateAddress: getFQN: ", e);
    }
    logger.info("updateAddress: getFQN: " + fqn);

    if (fqn != null && fqn.toString().length() > 0)
    {
      address = fqn.toString();
    }
    else
    {
      address = getIpAddress();
    }

    logger.info("updateAddress: Result: " + address);
  }


  /**
   * Resets the section flags; custom becomes "0" here, although its field starts at "1".
   */
  public void cleanDeviceSettingsSectionFlags ()
   {
     settable = "1";
     nonsettable = "0";
     custom = "0";
     firmware = "0";
     counters = "0";
     features = "0";
   }


  //Clean ArrayList
  private void cleanCustomProps()
  {
    // Clears every element before clearing the lists, for both the live and the baseline copies.
    for ( int i=0; i < customProps.size(); i++)
    {
      CusDeviceProp propsElem = customProps.get(i);
      propsElem.clear();
    }

    for ( int i=0; i < customPropsOld.size(); i++)
    {
      CusDeviceProp propsElem = customPropsOld.get(i);
      propsElem.clear();
    }

    customProps.clear();
    customPropsOld.clear();
  }


  /**
   * Empties these communication fields and their baselines so they compare equal. SNMP version,
   * user name, password, security level, hash and encryption are left untouched.
   */
  private void resetCommunicationValues()
  {
    readCommunity = "";
    readCommunityOld = "";

    writeCommunity = "";
    writeCommunityOld = "";

    snmpTimeout = "";
    snmpTimeoutOld = "";

    snmpRetries = "";
    snmpRetriesOld = "";

    tcpipPort = "";
    tcpipPortOld = "";

    ssl = false;
    sslOld = false;

    commandCenterAdminLogin = "";
    commandCenterAdminLoginOld = "";

    loginUserName = "";
    loginUserNameOld = "";

    loginPassword = "";
    loginPasswordOld = "";

    authModeSwitch = 1;
    authModeSwitchOld = 1;
  }


  /**
   * Empties every device-setting field and baseline, including ipAddress, which has no baseline.
   */
  private void resetDeviceSettingsValues()
  {
    hostName =  "";
    domain = "";
    ipAddress = "";
    sysLocation = "";
    assetNum = "";
    description = "";
    displayName = "";
    equipmentId = "";

    hostNameOld =  "";
    domainOld = "";
    sysLocationOld = "";
    assetNumOld = "";
    descriptionOld = "";
    displayNameOld = "";
    equipmentIdOld = "";
  }


  /**
   * Restores the status, counter and toner polling values and their baselines to the field
   * defaults; firmware polling and the managed flag are left untouched.
   */
  private void resetMonitoringValues()
  {
    // Data Polling Information
    enableStatusPolling = "true";
    enableCounterPolling = "true";
    enableTonerPolling = "true";

    enableStatusPollingOld = "true";
    enableCounterPollingOld = "true";
    enableTonerPollingOld = "true";

    statusPolling = "2";
    counterPolling = "30";
    tonerPolling = "5";

    statusPollingOld = "2";
    counterPollingOld = "30";
    tonerPollingOld = "5";

    statusPollingUnit = CYCLE_SECOND;
    counterPollingUnit = CYCLE_MINUTE;
    tonerPollingUnit = CYCLE_HOUR;

    statusPollingUnitOld = CYCLE_SECOND;
    counterPollingUnitOld = CYCLE_MINUTE;
    tonerPollingUnitOld = CYCLE_HOUR;
  }


  /**
   * Refreshes alerts and status for this device and loads the status, then reports whether
   * troubleShootings, which only loadThreeDTrouble fills, holds any alert.
   */
  public boolean haveError()
  {
    // Clears needToCheck before refreshing.
    setNeedToCheck(false);
    // When no server is set, refresh only reconnects and no data is refreshed.
    refresh(PID_NPDMALERTANDSTATUS);
    getDeviceStatus();

    ArrayList alerts = getTroubleshootings();
    if(!alerts.isEmpty())
    {
      return true;
    }

    return false;
  }


  public String getClearAlertSuppressingList() { return ""; }


  /**
   * Needs the base class's alert-configuration permission. It then deletes every alert whose
   * source is this moId and raises the one-shot flag.
   */
  public void setClearAlertSuppressingList(String value)
  {
    logger.info("setClearAlertSuppressingList() :: " + moId + " :: Clear Suppressing Alert List ...");

    if (!isAlertConfAvailable())
    {
      logger.error("There are no permission for performing this operation (Clear Alert Suppressing List)");
      return;
    }

    // ---------------------------
    // Deleting alerts.
    // ---------------------------

    // Delete all alerts related to this MO.
    int numAlerts = DelegateManager.getAlertDelegate().deleteAlertsBySourceMoId(moId);

    // Only a positive count is logged.
    if(numAlerts > 0)
    {
      logger.info("setClearAlertSuppressingList() :: " + moId +
          " :: Deleted " + numAlerts + " alerts.");
    }

    alertSuppressingListCleared = true;
  }


  public void setAlertSuppressingListCleared(boolean value) { alertSuppressingListCleared = value; }

  /**
   * Returns the flag and clears it, so only the first read after a clear sees true.
   */
  public boolean isAlertSuppressingListCleared()
  {
    boolean tmp = alertSuppressingListCleared;
    alertSuppressingListCleared = false;
    return tmp;
  }


  /** Returns whether or not an element is in the array. */
  private boolean isArrayContainsString(String[] array, String value)
  {
    for (String arrValue : array)
    {
      //Remove possible spaces from arrValue then compare
      if (arrValue.replace(" ", "").equalsIgnoreCase(value))
        return true;
    }
    return false;
  }


    /**
     * Builds the detailed counter rows. The function rows (copier, printer, fax, total) are always
     * created. Paper-size rows are created only when the device supports paper-size counters, one
     * per supported size. A total given as the text "null" is passed as null, which the row setter
     * ignores, so the cell shows "-".
     */
    private void fillCountersArrays(DeviceSetting deviceSettings)
    {
        functionCounters = null;
        paperSizeCounters = null;
        if (deviceSettings == null
                || deviceSettings.getDetailedCounters() == null)
        {
            logger.error("fillCountersArrays(): setting or detailedCounters is null");
            return;
        }
        final DetailedCounters tempCounters = deviceSettings
                .getDetailedCounters();
        logger.info("fillCountersArrays() FunctionCountersSupported: "
                + tempCounters.isFunctionCountersSupported()
                + " PaperSizeCountersSupported: "
                + tempCounters.isPaperSizeCountersSupported()
                + " DetailedFullColorSupported: "
                + tempCounters.isDetailedFullColorSupported());

        // Row objects for every size are created up front; only the supported ones are added.
        final CounterRowEntry tempCopier = new CounterRowEntry();
        final CounterRowEntry tempPrinter = new CounterRowEntry();
        final CounterRowEntry tempFax = new CounterRowEntry();
        final CounterRowEntry tempTotal = new CounterRowEntry();

        final CounterRowEntry tempA3 = new CounterRowEntry();
        final CounterRowEntry tempA4 = new CounterRowEntry();
        final CounterRowEntry tempA5 = new CounterRowEntry();
        final CounterRowEntry tempB4 = new CounterRowEntry();
        final CounterRowEntry tempB5 = new CounterRowEntry();
        final CounterRowEntry tempFolio = new CounterRowEntry();
        final CounterRowEntry tempLedger = new CounterRowEntry();
        final CounterRowEntry tempLegal = new CounterRowEntry();
        final CounterRowEntry tempLetter = new CounterRowEntry();
        final CounterRowEntry tempStatement = new CounterRowEntry();
        final CounterRowEntry tempBanner1 = new CounterRowEntry();
        final CounterRowEntry tempBanner2 = new CounterRowEntry();
        final CounterRowEntry tempOther1 = new CounterRowEntry();
        final CounterRowEntry tempOther2 = new CounterRowEntry();

        tempCopier.setKey(LocalizeString.getString(
                "com.galmerio.netadmin.device.ui.npdm",
                "counters_function_copier", null));
        tempCopier.setBlackWhite(tempCounters.getCopierBlackWhite());
        tempCopier.setFullColor(tempCounters.getCopierFullColor());
        tempCopier.setFullColorL1(tempCounters.getCopierFullColorL1());
        tempCopier.setFullColorL2(tempCounters.getCopierFullColorL2());
        tempCopier.setFullColorL3(tempCounters.getCopierFullColorL3());
        tempCopier.setSingleColor(tempCounters.getCopierSingleColor());
        // Function totals come from the settings' totals, and the literal "null" becomes null, so
        // the row keeps "-".
        tempCopier.setTotal("null".equals(deviceSettings
                .getCounterPrintedCopierTotal()) ? null : deviceSettings
                .getCounterPrintedCopierTotal());

        tempPrinter.setKey(LocalizeString.getString(
                "com.galmerio.netadmin.device.ui.npdm", "printer", null));
        tempPrinter.setBlackWhite(tempCounters.getPrinterBlackWhite());
        tempPrinter.setFullColor(tempCounters.getPrinterFullColor());
        tempPrinter.setFullColorL1(tempCounters.getPrinterFullColorL1());
        tempPrinter.setFullColorL2(tempCounters.getPrinterFullColorL2());
        tempPrinter.setFullColorL3(tempCounters.getPrinterFullColorL3());
        tempPrinter.setSingleColor(tempCounters.getPrinterSingleColor());
        tempPrinter.setTotal("null".equals(deviceSettings
                .getCounterPrintedPrinterTotal()) ? null : deviceSettings
                .getCounterPrintedPrinterTotal());

        tempFax.setKey(LocalizeString.getString(
                "com.galmerio.netadmin.device.ui.npdm", "fax", null));
        tempFax.setBlackWhite(tempCounters.getFaxBlackWhite());
        tempFax.setFullColor(tempCounters.getFaxFullColor());
        tempFax.setFullColorL1(tempCounters.getFaxFullColorL1());
        tempFax.setFullColorL2(tempCounters.getFaxFullColorL2());
        tempFax.setFullColorL3(tempCounters.getFaxFullColorL3());
        tempFax.setSingleColor(tempCounters.getFaxSingleColor());
        tempFax.setTotal("null".equals(deviceSettings.getCounterPrintedFaxTotal()) ? null
                : deviceSettings.getCounterPrintedFaxTotal());

        tempTotal.setKey(LocalizeString.getString(
                "com.galmerio.netadmin.device.ui.npdm", "total", null));
        // The total row takes the overall page counts: mono, full color, the three full-color
        // levels (low as L1, middle as L2, high as L3) and single color.
        tempTotal.setBlackWhite("null".equals(deviceSettings.getmonoPageCount()) ? null
                : deviceSettings.getmonoPageCount());
        tempTotal.setFullColor("null".equals(deviceSettings
                .getfullColorPageCount()) ? null : deviceSettings
                .getfullColorPageCount());
        tempTotal.setFullColorL1("null".equals(deviceSettings
                .getCounterPrintedTotalFullColorLow()) ? null : deviceSettings
                .getCounterPrintedTotalFullColorLow());
        tempTotal.setFullColorL2("null".equals(deviceSettings
                .getCounterPrintedTotalFullColorMiddle()) ? null
                : deviceSettings.getCounterPrintedTotalFullColorMiddle());
        tempTotal.setFullColorL3("null".equals(deviceSettings
                .getCounterPrintedTotalFullColorHigh()) ? null : deviceSettings
                .getCounterPrintedTotalFullColorHigh());
        tempTotal.setSingleColor("null".equals(deviceSettings
                .getsingleColorPageCount()) ? null : deviceSettings
                .getsingleColorPageCount());
        tempTotal.setTotal(deviceSettings.getpageCount());

        // Function rows always come in the order copier, printer, fax, total.
        functionCounters = new ArrayList<CounterRowEntry>();
        functionCounters.add(tempCopier);
        functionCounters.add(tempPrinter);
        functionCounters.add(tempFax);
        functionCounters.add(tempTotal);

        if (tempCounters.isPaperSizeCountersSupported())
        {
            // Paper-size rows follow a fixed order: A3, A4, A5, B4, B5, Folio, Ledger, Legal,
            // Letter, Statement, Banner1, Banner2, Other1, Other2.
            paperSizeCounters = new ArrayList<CounterRowEntry>();
            if (tempCounters.isA3CountersSupported())
            {
                tempA3.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "a3", null));
                tempA3.setBlackWhite(tempCounters.getA3BlackWhite());
                tempA3.setFullColor(tempCounters.getA3FullColor());
                tempA3.setFullColorL1(tempCounters.getA3FullColorL1());
                tempA3.setFullColorL2(tempCounters.getA3FullColorL2());
                tempA3.setFullColorL3(tempCounters.getA3FullColorL3());
                tempA3.setSingleColor(tempCounters.getA3SingleColor());
                tempA3.setTotal(deviceSettings.getCounterSizeA3());
                paperSizeCounters.add(tempA3);
            }
            if (tempCounters.isA4CountersSupported())
            {
                tempA4.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "a4", null));
                tempA4.setBlackWhite(tempCounters.getA4BlackWhite());
                tempA4.setFullColor(tempCounters.getA4FullColor());
                tempA4.setFullColorL1(tempCounters.getA4FullColorL1());
                tempA4.setFullColorL2(tempCounters.getA4FullColorL2());
                tempA4.setFullColorL3(tempCounters.getA4FullColorL3());
                tempA4.setSingleColor(tempCounters.getA4SingleColor());
                tempA4.setTotal(deviceSettings.getCounterSizeA4());
                paperSizeCounters.add(tempA4);
            }
            if (tempCounters.isA5CountersSupported())
            {
                tempA5.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "a5", null));
                tempA5.setBlackWhite(tempCounters.getA5BlackWhite());
                tempA5.setFullColor(tempCounters.getA5FullColor());
                tempA5.setFullColorL1(tempCounters.getA5FullColorL1());
                tempA5.setFullColorL2(tempCounters.getA5FullColorL2());
                tempA5.setFullColorL3(tempCounters.getA5FullColorL3());
                tempA5.setSingleColor(tempCounters.getA5SingleColor());
                tempA5.setTotal(deviceSettings.getCounterSizeA5());
                paperSizeCounters.add(tempA5);
            }
            if (tempCounters.isB4CountersSupported())
            {
                tempB4.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "b4", null));
                tempB4.setBlackWhite(tempCounters.getB4BlackWhite());
                tempB4.setFullColor(tempCounters.getB4FullColor());
                tempB4.setFullColorL1(tempCounters.getB4FullColorL1());
                tempB4.setFullColorL2(tempCounters.getB4FullColorL2());
                tempB4.setFullColorL3(tempCounters.getB4FullColorL3());
                tempB4.setSingleColor(tempCounters.getB4SingleColor());
                tempB4.setTotal(deviceSettings.getCounterSizeB4());
                paperSizeCounters.add(tempB4);
            }
            if (tempCounters.isB5CountersSupported())
            {
                tempB5.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "b5", null));
                tempB5.setBlackWhite(tempCounters.getB5BlackWhite());
                tempB5.setFullColor(tempCounters.getB5FullColor());
                tempB5.setFullColorL1(tempCounters.getB5FullColorL1());
                tempB5.setFullColorL2(tempCounters.getB5FullColorL2());
                tempB5.setFullColorL3(tempCounters.getB5FullColorL3());
                tempB5.setSingleColor(tempCounters.getB5SingleColor());
                tempB5.setTotal(deviceSettings.getCounterSizeB5());
                paperSizeCounters.add(tempB5);
            }
            if (tempCounters.isFolioCountersSupported())
            {
                tempFolio.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "folio", null));
                tempFolio.setBlackWhite(tempCounters.getFolioBlackWhite());
                tempFolio.setFullColor(tempCounters.getFolioFullColor());
                tempFolio.setFullColorL1(tempCounters.getFolioFullColorL1());
                tempFolio.setFullColorL2(tempCounters.getFolioFullColorL2());
                tempFolio.setFullColorL3(tempCounters.getFolioFullColorL3());
                tempFolio.setSingleColor(tempCounters.getFolioSingleColor());
                tempFolio.setTotal(deviceSettings.getCounterSizeFolio());
                paperSizeCounters.add(tempFolio);
            }
            if (tempCounters.isLedgerCountersSupported())
            {
                tempLedger.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "ledger", null));
                tempLedger.setBlackWhite(tempCounters.getLedgerBlackWhite());
                tempLedger.setFullColor(tempCounters.getLedgerFullColor());
                tempLedger.setFullColorL1(tempCounters.getLedgerFullColorL1());
                tempLedger.setFullColorL2(tempCounters.getLedgerFullColorL2());
                tempLedger.setFullColorL3(tempCounters.getLedgerFullColorL3());
                tempLedger.setSingleColor(tempCounters.getLedgerSingleColor());
                tempLedger.setTotal(deviceSettings.getCounterSizeLedger());
                paperSizeCounters.add(tempLedger);
            }
            if (tempCounters.isLegalCountersSupported())
            {
                tempLegal.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "legal", null));
                tempLegal.setBlackWhite(tempCounters.getLegalBlackWhite());
                tempLegal.setFullColor(tempCounters.getLegalFullColor());
                tempLegal.setFullColorL1(tempCounters.getLegalFullColorL1());
                tempLegal.setFullColorL2(tempCounters.getLegalFullColorL2());
                tempLegal.setFullColorL3(tempCounters.getLegalFullColorL3());
                tempLegal.setSingleColor(tempCounters.getLegalSingleColor());
                tempLegal.setTotal(deviceSettings.getCounterSizeLegal());
                paperSizeCounters.add(tempLegal);
            }
            if (tempCounters.isLetterCountersSupported())
            {
                tempLetter.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "letter", null));
                tempLetter.setBlackWhite(tempCounters.getLetterBlackWhite());
                tempLetter.setFullColor(tempCounters.getLetterFullColor());
                tempLetter.setFullColorL1(tempCounters.getLetterFullColorL1());
                tempLetter.setFullColorL2(tempCounters.getLetterFullColorL2());
                tempLetter.setFullColorL3(tempCounters.getLetterFullColorL3());
                tempLetter.setSingleColor(tempCounters.getLetterSingleColor());
                tempLetter.setTotal(deviceSettings.getCounterSizeLetter());
                paperSizeCounters.add(tempLetter);
            }
            if (tempCounters.isStatementCountersSupported())
            {
                tempStatement.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "statement",
                        null));
                tempStatement.setBlackWhite(tempCounters
                        .getStatementBlackWhite());
                tempStatement.setFullColor(tempCounters.getStatementFullColor());
                tempStatement
                        .setFullColorL1(tempCounters.getStatementFullColorL1());
                tempStatement
                        .setFullColorL2(tempCounters.getStatementFullColorL2());
                tempStatement
                        .setFullColorL3(tempCounters.getStatementFullColorL3());
                tempStatement
                        .setSingleColor(tempCounters.getStatementSingleColor());
                tempStatement.setTotal(deviceSettings.getCounterSizeStatement());
                paperSizeCounters.add(tempStatement);
            }
            if (tempCounters.isBanner1CountersSupported())
            {
                tempBanner1.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "banner1", null));
                tempBanner1.setBlackWhite(tempCounters.getBanner1BlackWhite());
                tempBanner1.setFullColor(tempCounters.getBanner1FullColor());
                tempBanner1.setFullColorL1(tempCounters.getBanner1FullColorL1());
                tempBanner1.setFullColorL2(tempCounters.getBanner1FullColorL2());
                tempBanner1.setFullColorL3(tempCounters.getBanner1FullColorL3());
                tempBanner1.setSingleColor(tempCounters.getBanner1SingleColor());
                tempBanner1.setTotal(deviceSettings.getCounterSizeBanner1());
                paperSizeCounters.add(tempBanner1);
            }
            if (tempCounters.isBanner2CountersSupported())
            {
                tempBanner2.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "banner2", null));
                tempBanner2.setBlackWhite(tempCounters.getBanner2BlackWhite());
                tempBanner2.setFullColor(tempCounters.getBanner2FullColor());
                tempBanner2.setFullColorL1(tempCounters.getBanner2FullColorL1());
                tempBanner2.setFullColorL2(tempCounters.getBanner2FullColorL2());
                tempBanner2.setFullColorL3(tempCounters.getBanner2FullColorL3());
                tempBanner2.setSingleColor(tempCounters.getBanner2SingleColor());
                tempBanner2.setTotal(deviceSettings.getCounterSizeBanner2());
                paperSizeCounters.add(tempBanner2);
            }

            if (tempCounters.isOther1CountersSupported())
            {
                // Other1 and Other2 use the "other_double" and "other_single" labels.
                tempOther1.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "other_double",
                        null));
                tempOther1.setBlackWhite(tempCounters.getOther1BlackWhite());
                tempOther1.setFullColor(tempCounters.getOther1FullColor());
                tempOther1.setFullColorL1(tempCounters.getOther1FullColorL1());
                tempOther1.setFullColorL2(tempCounters.getOther1FullColorL2());
                tempOther1.setFullColorL3(tempCounters.getOther1FullColorL3());
                tempOther1.setSingleColor(tempCounters.getOther1SingleColor());
                tempOther1.setTotal(deviceSettings.getCounterSizeOther1());
                paperSizeCounters.add(tempOther1);
            }
            if (tempCounters.isOther2CountersSupported())
            {
                tempOther2.setKey(LocalizeString.getString(
                        "com.galmerio.netadmin.device.ui.npdm", "other_single",
                        null));
                tempOther2.setBlackWhite(tempCounters.getOther2BlackWhite());
                tempOther2.setFullColor(tempCounters.getOther2FullColor());
                tempOther2.setFullColorL1(tempCounters.getOther2FullColorL1());
                tempOther2.setFullColorL2(tempCounters.getOther2FullColorL2());
                tempOther2.setFullColorL3(tempCounters.getOther2FullColorL3());
                tempOther2.setSingleColor(tempCounters.getOther2SingleColor());
                tempOther2.setTotal(deviceSettings.getCounterSizeOther2());
                paperSizeCounters.add(tempOther2);
            }
        }
    }


    /**
     * Null unless fillCountersArrays built the rows.
     */
    public ArrayList<CounterRowEntry> getDetailedCountersByFunction()
    {
        return functionCounters;
    }


    /**
     * Also null when the device does not support paper-size counters.
     */
    public ArrayList<CounterRowEntry> getDetailedCountersByPaperSize()
    {
        return paperSizeCounters;
    }


    /**
     * Sort state is not kept: the setters discard their input, and the getters return fixed
     * values.
     */
    public void setCountersAscending(boolean countersAscending)
    {

    }


    public boolean isCountersAscending()
    {
        return false;
    }


    public void setCountersSortColumn(String countersSortColumn)
    {

    }


    public String getCountersSortColumn()
    {
        return "";
    }


    /**
     * While empty, builds eight "120" entries joined by commas ("120,120,...,120"); a value set
     * through the setter is kept.
     */
    public String getFnCountersColWidth()
    {
        if (fnCountersColWidth == null || fnCountersColWidth.isEmpty())
        {
            fnCountersColWidth = "";
            for (int i = 0; i < 8; i++)
            {
                if (!fnCountersColWidth.isEmpty())
                {
                    fnCountersColWidth += ",";
                }
                fnCountersColWidth += "120";
            }
        }
        return fnCountersColWidth;
    }


    public void setFnCountersColWidth(String fnCountersColWidth)
    {
        this.fnCountersColWidth = fnCountersColWidth;
    }


    public String getPsCountersColWidth()
    {
        if (psCountersColWidth == null || psCountersColWidth.isEmpty())
        {
            psCountersColWidth = "";
            for (int i = 0; i < 8; i++)
            {
                if (!psCountersColWidth.isEmpty())
                {
                    psCountersColWidth += ",";
                }
                psCountersColWidth += "120";
            }
        }
        return psCountersColWidth;
    }


    public void setPsCountersColWidth(String psCountersColWidth)
    {
        this.psCountersColWidth = psCountersColWidth;
    }


    /**
     * Does not load settings, so it is false until they have been loaded.
     */
    public boolean isDetailedFullColorSupported()
    {
        if (deviceSettings == null
                || deviceSettings.getDetailedCounters() == null)
        {
            return false;
        }
        return deviceSettings.getDetailedCounters()
                .isDetailedFullColorSupported();
    }


    /**
     * Loads settings if needed. Detailed counters are supported only for networked color devices
     * whose settings carry detailed counters that report support.
     */
    public boolean isDetailedCountersSupported()
    {
        if (deviceSettings == null)
        {
            loadDeviceSettings();
        }
        boolean isDetailedCountersSupported = false;
        if (deviceSettings != null
                && isNetworkDevice()
                && "Color".equalsIgnoreCase(deviceSettings.colorMono) && deviceSettings
                .getDetailedCounters() != null)
        {
            isDetailedCountersSupported = deviceSettings.getDetailedCounters()
                    .isDetailedCountersSupported();
        }
        logger.info("isDetailedCountersSupported: "
                + isDetailedCountersSupported);
        return isDetailedCountersSupported;
    }


    public String getLastConnected()
    {
        if (deviceSettings == null)
        {
            loadDeviceSettings();
        }
        // LocalizeUtil formats the last-connected time; without settings the result is "".
        return deviceSettings != null ? LocalizeUtil
                .convertTimeToString(deviceSettings.getLastConnected()) : "";
    }


    /**
     * One row of a detailed counter table. It is an inner (non-static) class, so each instance
     * belongs to a bean. Setters ignore null and keep the previous text, and getters show "-" for
     * an empty value.
     */
    public class CounterRowEntry
    {
        /**
         * Empty text, which the getters display as "-".
         */
        private String DEFAULT_VALUE = "";

        private String key;
        private String blackWhite = DEFAULT_VALUE;
        private String fullColor = DEFAULT_VALUE;
        private String fullColorL1 = DEFAULT_VALUE;
        private String fullColorL2 = DEFAULT_VALUE;
        private String fullColorL3 = DEFAULT_VALUE;
        private String singleColor = DEFAULT_VALUE;
        private String total = DEFAULT_VALUE;

        public String getKey()
        {
            return key;
        }

        public void setKey(String key)
        {
            this.key = key;
        }

        public String getBlackWhite()
        {
            return (blackWhite == null || blackWhite.isEmpty()) ? "-"
                    : blackWhite;
        }

        /**
         * Accepts any object and stores its text; null is ignored.
         */
        public void setBlackWhite(Object blackWhite)
        {
            if (blackWhite != null)
                this.blackWhite = blackWhite.toString();
        }

        public String getFullColor()
        {
            return (fullColor == null || fullColor.isEmpty()) ? "-" : fullColor;
        }

        public void setFullColor(Object fullcolor)
        {
            if (fullcolor != null)
                this.fullColor = fullcolor.toString();
        }

        public String getFullColorL1()
        {
            return (fullColorL1 == null || fullColorL1.isEmpty()) ? "-"
                    : fullColorL1;
        }

        public void setFullColorL1(Object fullcolorL1)
        {
            if (fullcolorL1 != null)
                this.fullColorL1 = fullcolorL1.toString();
        }

        public String getFullColorL2()
        {
            return (fullColorL2 == null || fullColorL2.isEmpty()) ? "-"
                    : fullColorL2;
        }

        public void setFullColorL2(Object fullcolorL2)
        {
            if (fullcolorL2 != null)
                this.fullColorL2 = fullcolorL2.toString();
        }

        public String getFullColorL3()
        {
            return (fullColorL3 == null || fullColorL3.isEmpty()) ? "-"
                    : fullColorL3;
        }

        public void setFullColorL3(Object fullcolorL3)
        {
            if (fullcolorL3 != null)
                this.fullColorL3 = fullcolorL3.toString();
        }

        public String getSingleColor()
        {
            return (singleColor == null || singleColor.isEmpty()) ? "-"
                    : singleColor;
        }

        public void setSingleColor(Object singleColor)
        {
            if (singleColor != null)
                this.singleColor = singleColor.toString();
        }

        public String getTotal()
        {
            return (total == null || total.isEmpty()) ? "-" : total;
        }

        public void setTotal(Object total)
        {
            if (total != null)
                this.total = total.toString();
        }
    }
}
